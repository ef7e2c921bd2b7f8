/*
 * Binds SquareCommentBean items, read through public fields, to item_square_comment rows: a
 * circular avatar, the name, the time formatted by TimeUtils.getSquareTime, the text and the like
 * count. A tap hands the row's bean to an optional listener, so the liking happens in the caller.
 * Item animation is switched off.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.SquareCommentBean;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.TimeUtils;

/**
 * Comments on a square: the writer's avatar and name, the time, the text and the likes. A tap on
 * a row likes that comment (onItemClickListener).
 */
public class SquareCommentAdapter extends BaseRecyclerAdapter<SquareCommentBean, SquareCommentAdapter.ViewHolder> {
    /**
     * It may stay null, and taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public SquareCommentAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SquareCommentBean bean = getItem(position);
        GlideHelper.loadCircleImage(mContext, holder.ivIcon, bean.headurl);
        holder.tvName.setText(bean.nname);
        // Uses getSquareTime rather than the dateToString used by the other comment rows.
        holder.tvDate.setText(TimeUtils.getSquareTime(bean.create_time));
        holder.tvContent.setText(bean.content);
        holder.tvLike.setText(bean.num);
        // Each bind replaces the click listener, so a recycled row never keeps the callback of its
        // previous item.
        holder.itemView.setOnClickListener(v -> {
            // Reads the bean by getAdapterPosition when the tap happens, so the listener gets the
            // row's current item even after the list has shifted.
            if (onItemClickListener != null) onItemClickListener.onItemClick(getItem(holder.getAdapterPosition()));
        });
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    /**
     * The callback receives the bean, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(SquareCommentBean bean);
    }

    /**
     * Looks up the five child views once when the row is created, so binds do not search the
     * layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName, tvDate, tvContent, tvLike;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvLike = itemView.findViewById(R.id.tv_like);
        }
    }
}
