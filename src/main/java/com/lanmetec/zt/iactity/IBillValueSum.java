/*
 * Adds start and end hooks to the per-usage callbacks; both hooks receive the whole list of
 * BillValueSumEntity around a data animation.
 */
package com.lanmetec.zt.iactity;

import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumEntity;

import java.util.List;

public interface IBillValueSum extends IBVS{
    /**
     * 数据动画开始回调
     */
    void startModel(List<BillValueSumEntity> entities);

    /**
     * 数据动画结束回调
     */
    void endModel(List<BillValueSumEntity> entities);
}
