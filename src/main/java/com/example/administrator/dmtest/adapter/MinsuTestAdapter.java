/*
 * Lists the OptionBean entries of a question as text rows and highlights one of them. setSelectNum
 * stores an index and rebinds every row. onBindViewHolder compares each position with that index
 * and sets the row's selected state and its white or dark text. Nothing here changes selectNum on
 * a tap, so the caller sets it and reads it back with getSelectNum.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.TestBean;

/**
 * The options of one quiz question; selectNum is the highlighted option, -1 none.
 */
public class MinsuTestAdapter extends BaseRecyclerAdapter<TestBean.OptionBean, MinsuTestAdapter.ViewHolder> {
    /**
     * -1 matches no position, so no row is highlighted at the start.
     */
    private int selectNum = -1;

    public MinsuTestAdapter(Context context) {
        super(context);
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        // Refreshes the whole list, so both the old and the new highlighted rows are redrawn.
        notifyDataSetChanged();
    }

    public int getSelectNum() {
        return selectNum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_minsu_test, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        boolean selected = position == selectNum;
        holder.tvOption.setText(getItem(position).content);
        // The selected state and the text colour change together. For example, with selectNum 2
        // only the third row is selected with white text.
        holder.tvOption.setSelected(selected);
        holder.tvOption.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.text_dark));
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;

        ViewHolder(View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tv_option);
        }
    }
}
