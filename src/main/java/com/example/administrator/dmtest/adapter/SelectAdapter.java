/*
 * Lists strings as radio buttons with a single selection that can also be toggled off. The index
 * in last is shared by every row. A click updates it, reports it to the inherited
 * onItemViewClickListener, and then a full refresh makes each row recompute its checked state from
 * it.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;

public class SelectAdapter extends BaseRecyclerAdapter<String, SelectAdapter.SelectViewHolder> {
    /**
     * Selected position, or -1 when nothing is selected.
     */
    private int last=-1;


    public SelectAdapter(Context context) {
        super(context);
    }

    // 单独设置选中的位置
    public SelectAdapter(Context context,int last) {
        super(context);
        this.last=last;
    }
    /**
     * Only stores the index; rows reflect it after their next bind, so the caller has to refresh
     * the adapter.
     */
    public void setLast(int last) {
        this.last = last;
    }


    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_select, parent, false);

        return new SelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.rbTitle.setText(getItem(holder.getAdapterPosition()));
        holder.rbTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RadioButton's own click never unchecks it, so a repeat tap on the selected row
                // is handled here by setting last to -1 and unchecking explicitly. For example,
                // with last 1, a tap on row 3 sets last to 3, the listener gets 3, and the refresh
                // unchecks row 1. Tapping row 3 again passes -1.
                if (last == holder.getAdapterPosition()) {// 取消选中
                    last=-1;
                    holder.rbTitle.setChecked(false);
                } else {
                    holder.rbTitle.setChecked(true);
                    last=holder.getAdapterPosition();
                }

                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(holder.itemView, last);
                }
                notifyDataSetChanged();
            }
        });

        // Set from last on every bind, so recycled buttons do not keep a stale check.
        holder.rbTitle.setChecked(last==holder.getAdapterPosition());

    }

    class SelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_title)
        RadioButton rbTitle;

        public SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }
}
