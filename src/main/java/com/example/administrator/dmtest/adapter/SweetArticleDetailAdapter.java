/*
 * Binds each article in the base adapter's data list to one item_sweet_article_detail row. There
 * is no footer, so row positions and getItem indices match one to one. Taps reach the listener set
 * on the base adapter, and rows are not animated.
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
 * The articles of a topic: cover, title, signature, author and the like and comment counts.
 */
public class SweetArticleDetailAdapter extends BaseRecyclerAdapter<ArticleDetailBean, SweetArticleDetailAdapter.ViewHolder> {

    public SweetArticleDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sweet_article_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ArticleDetailBean bean = getItem(position);
        // Unlike SweetArticleAdapter, the cover field goes to Glide as it is, with no base url
        // prefix.
        GlideHelper.loadImage(mContext, holder.ivPic, bean.getFmtp());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvDes.setText(bean.getWzqm());
        // An article without a user shows an empty author name instead of throwing
        // NullPointerException.
        holder.tvName.setText(bean.getUser() == null ? "" : bean.getUser().getNname());
        holder.tvLike.setText(bean.getDzcount());
        holder.tvMessage.setText(bean.getPlcount());
    }

    @Override
    protected boolean useItemAnimation() {
        // false stops the base adapter from replaying the fade-in on every bind, which would
        // otherwise happen each time a row scrolls back into view.
        return false;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so binding only sets contents and never searches the
         * view tree again.
         */
        final ImageView ivPic;
        final TextView tvTitle, tvDes, tvName, tvLike, tvMessage;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLike = itemView.findViewById(R.id.tv_like);
            tvMessage = itemView.findViewById(R.id.tv_message);
        }
    }
}
