/*
 * Forwards seven card-payment fields to CardPayService in the order they arrive and returns the
 * service's response code string. The constructor must run first, since it creates the service.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.CardPayService;

public class CardPayModel extends Model{
	private CardPayService service;
	
	public CardPayModel(Context context) {
        this.context = context;
        service = new CardPayService(context);
    }
	
	public String RequestRespCode(String card_id,String card_type,String card_num,String flow_type,String submitorder,String submitorder_cash,String submitorder_discount){
		return service.getRespCode(card_id, card_type, card_num, flow_type, submitorder,submitorder_cash,submitorder_discount);
	}
}
