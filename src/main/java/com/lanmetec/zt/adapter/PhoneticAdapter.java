/*
 * Binds voice-call records to PhoneticItemView rows with five bordered cells: call type, start
 * time, duration, other number and long-distance type. A row is inflated from item_view_phonetic
 * only when none is recycled, given a white background, and its TextViews are cached in a
 * HolderView tag. Every bind resets each cell's border drawable and rewrites all five texts.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.noticethequery.Phonetic;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.view.PhoneticItemView;

import java.util.List;

public class PhoneticAdapter extends BaseNewAdapter<Phonetic> {

    /**
     * This is assigned only at inflation. For recycled rows it still points to the last inflated
     * view, and setTextContent is called on it with the recycled row's TextView.
     */
    private PhoneticItemView itemView;
    private HolderView mHolder;

    public PhoneticAdapter(List<Phonetic> list, Context context) {
        super(list,context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = inflater.inflate(R.layout.item_view_phonetic, null);
            // The cast requires the layout root to be a PhoneticItemView, or ClassCastException is
            // thrown.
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

        Phonetic phonetic = data.get(i);

        mHolder.callTypeName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.callTypeName,phonetic.getCallTypeName());
        mHolder.startTime.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.startTime,phonetic.getStartTime());

        mHolder.callDuration.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        // The duration is the only field that is transformed: it passes through
        // ActivityUtil.formatSecond before display, while the other four cells show the entity's
        // values as received.
        itemView.setTextContent(mHolder.callDuration, ActivityUtil.formatSecond(phonetic.getCallDuration()));

        mHolder.otherNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.otherNumber,phonetic.getOtherNumber());

        mHolder.longTypeName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        itemView.setTextContent(mHolder.longTypeName,phonetic.getLongTypeName());
        return view;
    }
    /**
     * Holds the five cell TextViews, taken from the item view's getters.
     */
    private class HolderView{
        TextView callTypeName,startTime,callDuration,otherNumber,longTypeName;
    }
}
