/*
 * Binds SquareCollectBean items to item_square_collect_manage tiles, loading the public img field
 * into the icon and showing the title field as the name. Tiles are inflated with mContext, the
 * base class's bind runs before the fields are set, and item animation is switched off.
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
import com.example.administrator.dmtest.bean.SquareCollectBean;
import com.zgg.commonlibrary.glide.GlideHelper;

/**
 * The user's collections as tiles: cover and name. A tap goes to onItemViewClickListener.
 */
public class SquareCollectManageAdapter extends BaseRecyclerAdapter<SquareCollectBean, SquareCollectManageAdapter.ViewHolder> {

    public SquareCollectManageAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_collect_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SquareCollectBean item = getItem(position);
        // img is used as a complete address; unlike the project adapters, no prefix is added.
        GlideHelper.loadImage(mContext, holder.ivIcon, item.img);
        holder.tvName.setText(item.title);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    /**
     * Finds the icon and the name views once, when the tile is made.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
