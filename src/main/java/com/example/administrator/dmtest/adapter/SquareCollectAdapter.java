/*
 * Lists SquareCollectBean items, each with an image, a title and a checkbox, with at most one
 * index marked checked. The adapter only reports checkbox taps together with their position and
 * item. The owner decides the selection and passes it back through setSelectItem, which redraws
 * all rows.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.SquareCollectBean;
import com.zgg.commonlibrary.glide.GlideHelper;

public class SquareCollectAdapter extends BaseRecyclerAdapter<SquareCollectBean, SquareCollectAdapter.ViewHolder> {
    /**
     * Index of the checked row, or -1 for none.
     */
    private int selectItem = -1;

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // A full refresh is needed so the previously checked row is unchecked as well.
        this.notifyDataSetChanged();
    }

    public SquareCollectAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_collect, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SquareCollectBean item = getItem(position);
        GlideHelper.loadImage(mContext, holder.ivIcon, item.img);
        holder.tvName.setText(item.title);

        // Recomputed on every bind so recycled checkboxes drop stale state; for example,
        // selectItem 0 checks only row 0.
        holder.cbChoice.setChecked(selectItem == holder.getAdapterPosition());

        // A CheckBox toggles itself on click, but this handler leaves selectItem untouched. The
        // box therefore shows the toggled state until the listener calls setSelectItem or the row
        // is bound again.
        holder.cbChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onCheckboxClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.cb_choice)
        CheckBox cbChoice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the holder's adapter position at the moment of the tap, and bean is the item
         * at that position.
         */
        void onCheckboxClick(int position, SquareCollectBean bean);
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }
}
