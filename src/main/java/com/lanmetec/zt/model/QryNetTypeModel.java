/*
 * Builds a QryNetTypeService from the Context and forwards a product code to its submitinfo. It
 * returns the list of SalesPromotionNetTypeEntity objects exactly as the service gives them.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;
import com.lanmetec.zt.service.QryNetTypeService;

import java.util.List;

public class QryNetTypeModel extends Model {
	private QryNetTypeService service;
	public QryNetTypeModel(Context context) {
		super();
		this.context = context;
		this.service = new QryNetTypeService(context);
	}
	
	public List<SalesPromotionNetTypeEntity> RequestQryNetType(String productCode){
		
		return service.submitinfo(productCode);
	}
	

}
