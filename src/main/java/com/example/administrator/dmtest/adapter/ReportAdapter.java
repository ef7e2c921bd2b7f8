/*
 * Shows a list of title strings in which at most one row is highlighted. setSelectPosition stores
 * the chosen index and redraws every row. Each bind then compares its own position with that index
 * to pick the row's background and decide whether its divider shows.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;

public class ReportAdapter extends BaseRecyclerAdapter<String, ReportAdapter.ViewHolder> {

    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until a
     * caller sets one.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // Redraws all rows, not only the new one, because the previously highlighted row also has
        // to revert.
        this.notifyDataSetChanged();
    }


    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        String title = getItem(position);
        holder.tvTitle.setText(title);
        // Typeface is reset to normal on every bind because holders are reused for other rows.
        holder.tvTitle.setTypeface(Typeface.DEFAULT);

        if (selectPosition == position) {
            //  选中项换背景色并隐藏分隔线
            holder.ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.viewColor));
            holder.line.setVisibility(View.GONE);

        } else {
            // Both branches set the background and the divider, so a recycled holder that was
            // highlighted does not keep that look. For example, with selectPosition 2, row 2 gets
            // viewColor and no line, and every other row gets white with a line.
            holder.line.setVisibility(View.VISIBLE);
            holder.ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;// title
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }
}
