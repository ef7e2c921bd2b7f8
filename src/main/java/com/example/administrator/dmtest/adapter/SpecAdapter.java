/*
 * Shows topic names as item_spec rows and marks one of them with the viewColor background.
 * setSelectPosition stores the index and rebinds every row. Each bind compares its position with
 * the index, and a tap does not change it, so the caller decides which row is chosen.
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

/**
 * Single-choice list of topic names; selectPosition is the highlighted row, -1 none.
 */
public class SpecAdapter extends BaseRecyclerAdapter<String, SpecAdapter.ViewHolder> {

    /**
     * -1 matches no position, so no row is marked at the start.
     */
    private int selectPosition = -1;

    public SpecAdapter(Context context) {
        super(context);
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // Refreshes the whole list, so the previously marked row goes back to white.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tvTitle.setText(getItem(position));
        // Every row sets its background, white when not chosen, so a recycled view never keeps an
        // old highlight.
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(selectPosition == position ? R.color.viewColor : R.color.white));
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
