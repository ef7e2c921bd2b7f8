/*
 * Each item is an image URL string, which bind passes to GlideHelper.loadImage for the single
 * ImageView of an item_show_image tile. Tiles are inflated with mContext, the base class's bind
 * runs first, and item animation is switched off.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.zgg.commonlibrary.glide.GlideHelper;

/**
 * A post's pictures by URL, one tile each.
 */
public class ShowImageAdapter extends BaseRecyclerAdapter<String, ShowImageAdapter.ViewHolder> {

    public ShowImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_show_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The URL is used as it is, with no prefix added.
        GlideHelper.loadImage(mContext, holder.ivImage, getItem(position));
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    /**
     * Holds the tile's one ImageView, found once when the tile is made.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
