/*
 * Shows topics in a list that ends in one footer row. getItemViewType marks the position equal to
 * data.size() as the footer, onCreateViewHolder inflates the footer or topic layout by that type,
 * and onBindViewHolder fills only the topic rows from the base adapter's data list. Each cover url
 * is built by prefixing ApiManager.IMG_DEFAULT_URL to the item's stored path.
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
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.zgg.commonlibrary.glide.GlideHelper;

/**
 * Topic rows (cover, name, introduction) followed by one footer row, so getItemCount() is data + 1:
 * SweetFragment inserts a page at getItemCount() - 1 and has topics when getItemCount() > 1.
 */
public class SweetArticleAdapter extends BaseRecyclerAdapter<SweetArticleBean, SweetArticleAdapter.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    public SweetArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 topics, positions 0 to 2 are topics and position 3 is the footer. With no topics,
        // position 0 is the footer alone.
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_list_footer : R.layout.item_sweet_article;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The footer has no item behind it, so getItem(data.size()) would throw
        // IndexOutOfBoundsException. Returning before super also leaves the footer without the row
        // click listener.
        if (getItemViewType(position) == TYPE_FOOTER) return;
        // super sets the row click listener, which reports holder.getAdapterPosition(), so a
        // tapped topic's position is also its index in data.
        super.onBindViewHolder(holder, position);
        SweetArticleBean item = getItem(position);
        // The stored cover is a path, and the full url is the image base url plus that path.
        GlideHelper.loadImage(mContext, holder.ivPic, ApiManager.IMG_DEFAULT_URL + item.getZtfm());
        holder.tvTitle.setText(item.getZtname());
        holder.tvContent.setText(item.getZtjj());
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    /**
     * Serves both row types. Footer rows are never bound, so its fields are only read on topic
     * rows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvTitle, tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
