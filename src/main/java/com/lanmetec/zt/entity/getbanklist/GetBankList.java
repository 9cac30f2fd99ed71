package com.lanmetec.zt.entity.getbanklist;

import java.io.Serializable;

/**
 * 说明: 银行类型
 */
public class GetBankList implements Serializable {

}
