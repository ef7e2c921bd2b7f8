/*
 * Binds CommentBean items to item_comment rows: a circular avatar loaded through GlideHelper, the
 * name, the formatted creation date, the text and the like count. A tap hands the row's bean to an
 * optional listener, so the liking itself happens in the caller. Data access through getItem and
 * mContext is inherited from BaseRecyclerAdapter, and item animation is switched off.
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
import com.example.administrator.dmtest.bean.CommentBean;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.TimeUtils;

/**
 * Comments of a project or an article: the writer's avatar and name, the date, the text and the
 * likes. A tap on a row likes that comment (onItemClickListener).
 */
public class CommentAdapter extends BaseRecyclerAdapter<CommentBean, CommentAdapter.ViewHolder> {
    /**
     * It may stay null, and taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public CommentAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentBean bean = getItem(position);
        GlideHelper.loadCircleImage(mContext, holder.ivIcon, bean.getHeadurl());
        holder.tvName.setText(bean.getNname());
        holder.tvTime.setText(TimeUtils.dateToString(bean.getCreate_time()));
        holder.tvContent.setText(bean.getContent());
        holder.tvLike.setText(bean.getDzcount());
        // Each bind replaces the click listener, so a recycled row never keeps the callback of the
        // item it showed before.
        holder.itemView.setOnClickListener(v -> {
            // Reads the item by getAdapterPosition when the tap happens instead of capturing
            // position, so the listener gets the row's current bean even after inserts or removals
            // have shifted it.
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
        void onItemClick(CommentBean bean);
    }

    /**
     * Looks up the five child views once when the row is created, so binds do not search the
     * layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName, tvTime, tvContent, tvLike;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvLike = itemView.findViewById(R.id.tv_like);
        }
    }
}
