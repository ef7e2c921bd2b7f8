/*
 * Binds a feed of SquareBean posts: author name, avatar, text, formatted time, an optional
 * picture, and like and comment counters. Taps on the collect button, the like counter, the
 * comment counter and the bottom image are forwarded to one OnSquareDealListener, which may be
 * absent. Counters and the like flag arrive as strings, and "0" is treated as nothing to show.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.SquareBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.TimeUtils;

public class SquareAdapter extends BaseRecyclerAdapter<SquareBean, SquareAdapter.ViewHolder> {


    /**
     * Optional; every click handler checks it for null, so taps do nothing until one is set.
     */
    private OnSquareDealListener squareDealListener;

    public void setSquareDealListener(OnSquareDealListener squareDealListener) {
        this.squareDealListener = squareDealListener;
    }

    public SquareAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        SquareBean item = getItem(position);

        holder.tvName.setText(item.nname);
        holder.tvContent.setText(item.content);
        holder.tvDate.setText(TimeUtils.getSquareTime(item.create_time));
        GlideHelper.loadCircleImage(mContext, holder.ivIcon, item.headurl);

        // The picture is optional: an empty or null img hides ivPic with GONE so the row
        // collapses, and a recycled holder does not show the previous post's picture.
        if (!TextUtils.isEmpty(item.img)) {
            holder.ivPic.setVisibility(View.VISIBLE);
            GlideHelper.loadImage(mContext, holder.ivPic, item.img);
        } else {
            holder.ivPic.setVisibility(View.GONE);
        }

        // Each handler reads the holder's current position when clicked, so a row that moved
        // after binding hands on its own post.
        holder.fb_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onLabelClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()));
                }
            }
        });

        // Like taps are taken from the counter text, not from fb_like; fb_like only gets its icon
        // below.
        holder.tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onLikeClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()));
                }
            }
        });

        // The comment and bottom handlers pass only the post, without its position.
        holder.tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onMessageClick(getItem(holder.getAdapterPosition()));
                }
            }
        });

        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareDealListener != null) {
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });

//likes 为 0 表示未点赞
        if (!item.likes.equals("0")) {
            // Any value other than "0" shows ic_add_star, and "0" shows ic_add_star_befor; likes
            // must not be null, since equals is called on it.
            setIcon(holder.fb_like, R.drawable.ic_add_star);
        } else {
            setIcon(holder.fb_like, R.drawable.ic_add_star_befor);
        }


        // num is shown as it is unless it is "0", which leaves the counter blank; for example,
        // "12" shows 12 and "0" shows nothing. Both branches set the text, so recycled rows do not
        // keep an old count.
        if (!item.num.equals("0")) {// 点赞
            holder.tv_like.setText(item.num);
        } else {
            holder.tv_like.setText("");
        }

        String commentNum = item.commentNum;
        // A null or empty commentNum is treated like "0" and gives blank text.
        if (!TextUtils.isEmpty(commentNum) && !commentNum.equals("0")) {// 评论
            holder.tv_message.setText(commentNum);
        } else {
            holder.tv_message.setText("");
        }

    }

    /**
     * Resolves the drawable from the adapter context's resources and sets it on the given button.
     */
    private void setIcon(FloatingActionButton fb, int resid) {

        fb.setImageDrawable(mContext.getResources().getDrawable(resid));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_pic)
        RoundedImageView ivPic;

        @BindView(R.id.tv_message)
        TextView tv_message;// 评论
        @BindView(R.id.tv_like)
        TextView tv_like;// 点赞

        @BindView(R.id.fb_collect)
        FloatingActionButton fb_collect;
        @BindView(R.id.fb_like)
        FloatingActionButton fb_like;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onLabelClick and onLikeClick receive the position read at click time plus the post;
     * onMessageClick and onBottomClick receive only the post.
     */
    public interface OnSquareDealListener {
        void onLabelClick(int position, SquareBean bean);

        void onLikeClick(int position, SquareBean bean);

        void onMessageClick(SquareBean bean);

        void onBottomClick(SquareBean bean);

        void onShareClick(SquareBean bean);
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }
}
