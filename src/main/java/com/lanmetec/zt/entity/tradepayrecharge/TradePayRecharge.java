package com.lanmetec.zt.entity.tradepayrecharge;

import java.io.Serializable;

/*
 * 营业员为客户办理完预约或者取消预约业务，需要给客户进行一次交费缴费
 */
public class TradePayRecharge implements Serializable {

}
