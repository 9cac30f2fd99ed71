/*
 * Binds call-detail entries to PhoneticItemView rows made of five bordered text cells, filled in
 * order from the entity's getText1 to getText5. A new row is inflated from item_view_phonetic and
 * given a white background, and its five TextViews are cached in a HolderView tag. A recycled row
 * reads that tag instead of looking them up again.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.NewBillXiangDanEntity;
import com.lanmetec.zt.view.PhoneticItemView;

import java.util.List;

public class NewBillXiangDanAdapter extends BaseNewAdapter<NewBillXiangDanEntity> {
    /**
     * This is assigned only when a row is inflated. On a recycled row it still points to the most
     * recently inflated view, and setTextContent is called on it with the recycled row's own
     * TextView as the argument.
     */
    private PhoneticItemView itemView;
    private HolderView mHolder;

    public NewBillXiangDanAdapter(List<NewBillXiangDanEntity> list, Context context) {
        super(list,context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = inflater.inflate(R.layout.item_view_phonetic, null);
            // The layout's root must be a PhoneticItemView, or this cast throws
            // ClassCastException.
            itemView = (PhoneticItemView) view;
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            mHolder = new HolderView();
            mHolder.callTypeName = itemView.getmText_CallTypeName();
            mHolder.startTime = itemView.getmText_StartTime();
            mHolder.callDuration = itemView.getmText_CallDuration();
            mHolder.otherNumber = itemView.getmText_OtherNumber();
            mHolder.longTypeName = itemView.getmText_LongTypeName();
            view.setTag(mHolder);
        }else {
            mHolder = (HolderView)view.getTag();
        }

        NewBillXiangDanEntity phonetic = data.get(i);

        // On every bind, each cell gets a new border drawable from resources before its text is
        // set. text1 goes to the call-type cell, text2 to start time, text3 to duration, text4 to
        // the other number and text5 to the long-type cell.
        mHolder.callTypeName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.callTypeName,phonetic.getText1());
        mHolder.startTime.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.startTime,phonetic.getText2());

        mHolder.callDuration.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.callDuration,phonetic.getText3());

        mHolder.otherNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.otherNumber,phonetic.getText4());

        mHolder.longTypeName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.longTypeName,phonetic.getText5());
        return view;
    }
    /**
     * Holds the five cell TextViews, which are taken from the PhoneticItemView getters rather than
     * found by id.
     */
    private class HolderView{
        TextView callTypeName,startTime,callDuration,otherNumber,longTypeName;
    }
}
