/*
 * Shows HomeProjectBean rows with a name and a picture loaded from ApiManager.IMG_DEFAULT_URL
 * joined to the item's image path, followed by one footer view. getItemCount, getItemViewType and
 * onCreateViewHolder together keep the footer at index data.size(). Binding skips the footer, so
 * getItem is only called for positions that hold data.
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
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.zgg.commonlibrary.glide.GlideHelper;

/**
 * Project rows (picture and name) followed by one footer row, so getItemCount() is data + 1:
 * callers insert a page at getItemCount() - 1 and have data when getItemCount() > 1.
 */
public class FileProjectAdapter extends BaseRecyclerAdapter<HomeProjectBean, FileProjectAdapter.ViewHolder> {
    /**
     * View type of the footer; data rows use 0.
     */
    private static final int TYPE_FOOTER = 1;

    public FileProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Always one more than the data, so an empty list still shows the footer.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the data is the footer. For example, with 3 items, positions 0
        // to 2 are rows and position 3 is the footer.
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_list_footer : R.layout.item_file_project;
        // Both layouts share one ViewHolder. On the footer, ivPic and tvName hold whatever
        // findViewById finds in item_list_footer, and bind never uses them.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Returns before super and getItem, because the footer index has no data entry to look up.
        if (getItemViewType(position) == TYPE_FOOTER) return;
        super.onBindViewHolder(holder, position);
        HomeProjectBean item = getItem(position);
        holder.tvName.setText(item.getName());
        // The image address is the fixed prefix followed by the item's relative path.
        GlideHelper.loadImage(mContext, holder.ivPic, ApiManager.IMG_DEFAULT_URL + item.getImgUrl());
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
