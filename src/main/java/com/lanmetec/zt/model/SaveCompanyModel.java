/*
 * Forwards a company name and ID number to SaveCompanyService.submitinfo, created from the
 * Context. It returns the SaveCompanyEntity result as is, with no checks on either value.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.savecompany.SaveCompanyEntity;
import com.lanmetec.zt.service.SaveCompanyService;

public class SaveCompanyModel extends Model {
	private SaveCompanyService service;
	public SaveCompanyModel(Context context) {
		super();
		this.context = context;
		this.service = new SaveCompanyService(context);
	}
	
	
	
	public SaveCompanyEntity RequestSaveCompany(String companyName,String psptId){
		
		return service.submitinfo(companyName,psptId);
	}
	

}
