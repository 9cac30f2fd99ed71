/*
 * Holds app-wide pay flags and keys, plus three mutable static strings holding the current trade
 * id, the submitted amount and the chosen number for any code that reads them.
 */
package com.lanmetec.zt.utils;

public class Constant {

    // 支付宝支付结果方式标志
    public static final int SDK_PAY_FLAG = 1;
    public static final String APP_ID="YOUR_WECHAT_APP_ID";
    public static String TRADEID="";
    public static String OrderMoney="";//下单后提交的金额
    public static String CheckedNumber="";//选择的号码
    public static final String ZhifubaoPaySign="ZhifubaoPaySign";//支付宝支付加签的获取
    public static final String PayStatus="PayStatus";

    public static final int PaySucceed=1;

    public static final int PayFail=2;
}
