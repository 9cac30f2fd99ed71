/*
 * Lists orders as five-column rows built by OrdersItemView: order id, accept date, fee, status and
 * a "查看" operation cell. A row is inflated only when none is recycled, given a white background,
 * and its TextViews are cached in a HolderView tag. Each bind reapplies the border drawable to
 * every cell and rewrites all five texts.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.querytradeinfo.TradeLists;
import com.lanmetec.zt.utils.NumberUtils;
import com.lanmetec.zt.view.OrdersItemView;

import java.util.List;

public class ShowOrdersAdapter extends BaseNewAdapter<TradeLists> {

    private OrdersItemView itemView;
    private HolderView mHolder;

    public ShowOrdersAdapter(List<TradeLists> list, Context context) {
        super(list,context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_orders_info_list, null);
            // The layout root must be an OrdersItemView, or the cast throws ClassCastException.
            // The cells are reached through its getters, not by id.
            itemView = (OrdersItemView) view;
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            mHolder = new HolderView();

            mHolder.ordersNumber = itemView.getOrdersNumber();
            mHolder.ordersTime = itemView.getOrdersTime();
            mHolder.ordersMoney = itemView.getOrdersMoney();
            mHolder.ordersStatus = itemView.getOrdersStatus();

            mHolder.ordersOperation = itemView.getOrdersOperation();
            view.setTag(mHolder);
        }else {
            mHolder = (HolderView)view.getTag();
        }

        TradeLists orders = data.get(i);
        mHolder.ordersNumber.setBackground(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        // The toString().trim() calls need non-null fields; a null id or date throws
        // NullPointerException.
        mHolder.ordersNumber.setText(orders.getSubscribeId().toString().trim());

        mHolder.ordersTime.setBackground(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        mHolder.ordersTime.setText(orders.getAcceptDate().toString().trim());

        mHolder.ordersMoney.setBackground(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        // The fee string is trimmed, passed to NumberUtils.format, and shown with "元" appended.
        mHolder.ordersMoney.setText(NumberUtils.format(orders.getFeeSum().toString().trim()) + "元");

        mHolder.ordersStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        // The state code is trimmed and then parsed, so " 4 " becomes 4. Text that is not a number
        // throws NumberFormatException.
        int actId = Integer.parseInt(orders.getSubscribeStateCode().toString().trim());
        // SubscribeStateCode（0-待支付 1- 审核中  2-驳回  3-审核中  4-待收货 5-待退款  6- 交易取消  7-已取消 8-交易完成）
        String imei = "";
        // Codes 1 and 3 both map to 审核中. Any code outside 0 to 8, such as 9 or -1, falls through
        // to 未知, so the status cell is always written on a bind.
        if(actId == 0){
             imei = "待支付";
        }else if(actId == 1 || actId == 3){
             imei = "审核中";
        }else if(actId == 2){
             imei = "驳回";
        }else if(actId == 4){
             imei = "待收货";
        }else if(actId == 5){
             imei = "待退款";
        }else if(actId == 6){
             imei = "交易取消";
        }else if(actId == 7){
             imei = "已取消";
        }else if(actId == 8){
             imei = "交易完成";
        }else {
            imei = "未知";
        }
        mHolder.ordersStatus.setText(imei);

        // The operation cell gets the same text and colour on every row, whatever the order's
        // state.
        mHolder.ordersOperation.setBackground(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
        mHolder.ordersOperation.setTextColor(context.getResources().getColor(R.color.check_text_color));
        mHolder.ordersOperation.setText("查看");
        return view;
    }
    class HolderView{
       TextView ordersNumber,ordersTime,ordersMoney,ordersStatus,ordersOperation;
    }
}
