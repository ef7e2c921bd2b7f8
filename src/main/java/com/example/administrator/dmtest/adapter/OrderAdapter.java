/*
 * Binds OrderBean items to item_order rows: the order number, a status label, the formatted
 * creation date and the pay type. statusText turns status codes into the displayed labels, and pay
 * type "1" is shown with the WeChat Pay label.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.OrderBean;
import com.zgg.commonlibrary.utils.TimeUtils;

/**
 * Order rows: number, status, date and pay type.
 */
public class OrderAdapter extends BaseRecyclerAdapter<OrderBean, OrderAdapter.ViewHolder> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OrderBean item = getItem(position);
        holder.tvOrderNo.setText(item.getOrderNo());
        holder.tvStatus.setText(statusText(item.getStatus()));
        holder.tvTime.setText(TimeUtils.dateToString(item.getCreate_time()));
        // "1".equals(...) does not throw on a null pay type. Any code other than "1" is shown as
        // it is.
        holder.tvPayType.setText("1".equals(item.getPayType()) ? "微信支付" : item.getPayType());
    }

    private static String statusText(String status) {
        // A String switch needs a non-null status. NOTPAY, PAID and USED have their own labels,
        // and every other code, known or not, shows the completed label.
        switch (status) {
            case "NOTPAY":
                return "待付款";
            case "PAID":
                return "待体验";
            case "USED":
                return "待评价";
            default:
                return "已完成";
        }
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNo, tvStatus, tvTime, tvPayType;

        ViewHolder(View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPayType = itemView.findViewById(R.id.tv_pay_type);
        }
    }
}
