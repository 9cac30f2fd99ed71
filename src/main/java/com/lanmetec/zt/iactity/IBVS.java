/*
 * Callback contract that takes one BillValueSumEntity per usage kind: domestic calls, mobile data
 * and text messages, each through its own method.
 */
package com.lanmetec.zt.iactity;

import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumEntity;

public interface IBVS {

    /**
     * 国内通话
     * @param bean
     */
    void voiceInfo(BillValueSumEntity bean);

    /**
     * 手机上网
     */
    void flowInfo(BillValueSumEntity bean);

    /**
     * 短信信息
     */
    void smsInfo(BillValueSumEntity bean);
}
