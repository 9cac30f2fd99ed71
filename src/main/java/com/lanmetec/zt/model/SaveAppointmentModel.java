/*
 * Passes six appointment strings (phone, user name, date, detailed time, sales man and warehouse)
 * to SaveAppointmentService.submitinfo in that order and returns its String reply. All six are
 * Strings, so a swapped argument would not be caught by the compiler.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.SaveAppointmentService;

public class SaveAppointmentModel extends Model {
	private SaveAppointmentService service;
	
	public SaveAppointmentModel(Context context) {
		super();
		this.context = context;
		this.service = new SaveAppointmentService(context);
	}
	
	public String RequestSaveAppointment(String phone,String userName,String date,String detailedTime,String salesMan,String wareHouse){
		
		return service.submitinfo(phone,userName,date,detailedTime,salesMan,wareHouse);
	}
	

}
