/*
 * Binds SMS records to SmsItemView rows with three bordered cells: start time, other number and
 * serial number. A row is inflated from item_view_sms only when none is recycled, given a white
 * background, and its TextViews are cached in a HolderView tag that later binds read back.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.noticethequery.Smslist;
import com.lanmetec.zt.view.SmsItemView;

import java.util.List;

public class SmsAdapter extends BaseNewAdapter<Smslist> {

    /**
     * This is assigned only at inflation. On recycled rows it still points to the last inflated
     * view, and setTextContent is called on it with that row's own TextView.
     */
    private SmsItemView itemView;
    private HolderView mHolder;

    public SmsAdapter(List<Smslist> list, Context context) {
        super(list,context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = inflater.inflate(R.layout.item_view_sms, null);
            // The layout root must be an SmsItemView, or this cast throws ClassCastException.
            itemView = (SmsItemView) view;
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            mHolder = new HolderView();
            mHolder.startTime = itemView.getmText_StartTime();
            mHolder.otherNumber = itemView.getmText_OtherNumber();

            mHolder.serialNumber = itemView.getmText_SerialNumber();
            view.setTag(mHolder);
        }else {
            mHolder = (HolderView)view.getTag();
        }

        Smslist smslist = data.get(i);

        // Each cell gets a new border drawable from resources on every bind, before its text is
        // written through setTextContent.
        mHolder.startTime.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.startTime,smslist.getStartTime());

        mHolder.otherNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.otherNumber,smslist.getOtherNumber());

        mHolder.serialNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.serialNumber,smslist.getSerialNumber());
        return view;
    }
    /**
     * Holds the three cell TextViews, taken from the SmsItemView getters.
     */
    private class HolderView{
        TextView startTime,otherNumber,serialNumber;
    }

}
