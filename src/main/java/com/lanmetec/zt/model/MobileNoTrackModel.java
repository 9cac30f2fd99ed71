package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.qresharingphoneaddress.MobileNoTrackEntity;
import com.lanmetec.zt.service.MobileNoTrackSerice;

/**
 * 异地补卡-老号新密-号码归属地查询
 */
public class MobileNoTrackModel extends Model {
	/**
	 * One MobileNoTrackSerice is created per model and reused.
	 */
	private MobileNoTrackSerice service;
	    
	public MobileNoTrackModel(Context context) {
	     this.context = context;
	     service = new MobileNoTrackSerice(context);
	}
	/**
	 * The phone number is forwarded unchanged; the entity comes straight from the service.
	 */
	public MobileNoTrackEntity RequestMobileNoTrack(String phonenumber){
		return service.submitinfo(phonenumber);
	}
}
