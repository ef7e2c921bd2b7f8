/*
 * Binds HomeMoreResultBean items to item_home_more rows, showing the merchant's name from getSname
 * and location from getSlocation in two text views. Rows are inflated with the parent's context,
 * the base class's bind runs before the fields are set, and item animation is switched off.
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
import com.example.administrator.dmtest.bean.HomeMoreResultBean;

/**
 * Merchant rows: name and address.
 */
public class HomeMoreAdapter extends BaseRecyclerAdapter<HomeMoreResultBean, HomeMoreAdapter.ViewHolder> {

    public HomeMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_more, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Calls the base bind first, then overwrites both text fields, so a recycled row never
        // shows the previous merchant.
        super.onBindViewHolder(holder, position);
        HomeMoreResultBean item = getItem(position);
        holder.tvName.setText(item.getSname());
        holder.tvAddress.setText(item.getSlocation());
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    /**
     * Finds both text views once, when the row is made.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
