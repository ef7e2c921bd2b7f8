/*
 * Binds PublishBean items to item_publish rows: a label for the post's kind, the formatted
 * creation date and the text. The kind number indexes KINDS directly, and item animation is
 * switched off.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.PublishBean;
import com.zgg.commonlibrary.utils.TimeUtils;

/**
 * The user's posts of every kind: the kind, the date and the text.
 */
public class PublishAdapter extends BaseRecyclerAdapter<PublishBean, PublishAdapter.ViewHolder> {
    /**
     * Indexed by getKind(): 1 is comment, 2 is article and 3 is square, while 0 gives an empty
     * label. Any other kind throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] KINDS = {"", "评论", "文章", "广场"};

    public PublishAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PublishBean item = getItem(position);
        // For example, kind 2 shows 文章.
        holder.tvKind.setText(KINDS[item.getKind()]);
        holder.tvTime.setText(TimeUtils.dateToString(item.getCreate_time()));
        holder.tvContent.setText(item.getContent());
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKind, tvTime, tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvKind = itemView.findViewById(R.id.tv_kind);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
