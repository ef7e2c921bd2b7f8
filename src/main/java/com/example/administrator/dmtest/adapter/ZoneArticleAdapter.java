/*
 * Lists a column's articles followed by a blank spacer row. Positions below data.size() are
 * articles bound from the base adapter's data list. The position equal to data.size() is a footer
 * built in code rather than inflated. onBindViewHolder skips the footer, so only article rows
 * carry the base click listener.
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
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.zgg.commonlibrary.glide.GlideHelper;

/**
 * The articles of a column (cover, title, signature, author) followed by one empty footer row, so
 * getItemCount() is data + 1: callers insert a page at getItemCount() - 1 and have data when
 * getItemCount() > 1.
 */
public class ZoneArticleAdapter extends BaseRecyclerAdapter<ArticleDetailBean, ZoneArticleAdapter.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    public ZoneArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 articles, positions 0 and 1 are articles and 2 is the footer. An empty list shows
        // the footer alone.
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = new View(mContext);
            // The spacer is 24dp tall, converted to pixels through the screen density: 24 × 3.0
            // gives 72 px on a density-3.0 screen, and the int cast drops any fraction. It gets
            // RecyclerView.LayoutParams directly because it is not inflated against parent.
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (24 * mContext.getResources().getDisplayMetrics().density)));
            // The plain View has no children or id, so the ViewHolder lookups all return null.
            // This is harmless because footer rows return before any field is used.
            return new ViewHolder(footer);
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_zone_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Returning before super keeps getItem from indexing past the list and leaves the spacer
        // untappable.
        if (getItemViewType(position) == TYPE_FOOTER) return;
        super.onBindViewHolder(holder, position);
        ArticleDetailBean bean = getItem(position);
        GlideHelper.loadImage(mContext, holder.ivPic, bean.getFmtp());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvDes.setText(bean.getWzqm());
        // A missing user leaves the author name empty instead of throwing NullPointerException.
        holder.tvName.setText(bean.getUser() == null ? "" : bean.getUser().getNname());
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvTitle, tvDes, tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
