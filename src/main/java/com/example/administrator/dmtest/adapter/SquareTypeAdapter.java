/*
 * Shows a list of SquareBean entries in a RecyclerView as four kinds of card, choosing the kind
 * from each bean's typeSquare. onCreateViewHolder inflates the layout for that kind.
 * onBindViewHolder dispatches on the holder's class to one of the set...Data methods, which fill
 * text, images and the like icon and attach click handlers. Those handlers report to an optional
 * OnSquareDealListener, and whole-row clicks go to an optional OnItemViewClickListener. The
 * adapter keeps the caller's list, not a copy, so loadData and insertData change the caller's list
 * too, and each redraws the whole list. Daily cards also start a lunar calendar request on each
 * bind and fill their date views when it answers.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.bean.LunarBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.example.administrator.dmtest.widget.TextViewVertical;
import com.github.promeg.pinyinhelper.Pinyin;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class SquareTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Same list object the constructor was given; loadData clears and refills it in place.
     */
    private List<SquareBean> list;
    private Context mContext;
    /**
     * Optional; every card handler checks it for null before calling, so card buttons do nothing
     * until it is set.
     */
    private OnSquareDealListener squareDealListener;
    private ViewGroup.LayoutParams params;
    public void setSquareDealListener(OnSquareDealListener squareDealListener){
        this.squareDealListener = squareDealListener;
    }
    /**
     * Stores data by reference, so the caller's later changes to that list show here after a
     * notify call.
     */
    public SquareTypeAdapter(Context context, List<SquareBean> data) {
        this.list = data;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // viewType is the bean's typeSquare: 1 gives the daily layout, 2 the white card, 3 the
       // DaoLan card, and any other value, such as 0 or 4, falls through to the picture-and-text
       // layout.
       if(viewType == 1){
           View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily,parent,false);
           return new DailyViewHolder(view);
       }else if(viewType == 2){
           View view = LayoutInflater.from(mContext).inflate(R.layout.item_white_card, parent,false);
           return new WhiteCardViewHolder(view);
       }else if(viewType == 3){
           View view = LayoutInflater.from(mContext).inflate(R.layout.item_square,parent,false);
           return new DaoLanViewHolder(view);
       }else {
           View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic_text,parent,false);
           return new PicTextViewHolder(view);
       }
    }

    @Override
    public int getItemViewType(int position) {
        // The returned number picks the layout in onCreateViewHolder; any value outside 1 to 3
        // selects the picture-and-text card.
        return getItem(position).typeSquare;
    }


    /**
     * Inserts at pos, where pos may equal the size to append: with five items, pos 5 adds after
     * the last one, while pos 6 or -1 is ignored, as is null data. The whole list is redrawn, not
     * only the inserted range.
     */
    public void insertData(int pos, List<SquareBean> data) {
        if (pos >= 0 && pos <= list.size() && data != null) {
            list.addAll(pos, data);
            notifyDataSetChanged();
        }
    }

    public void loadData(List<SquareBean> data) {
        // Null leaves the current items in place; an empty list clears them.
        if (data == null) return;
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class, not viewType, and the item is read at the holder's current
        // adapter position instead of the position argument.
        if(holder instanceof DailyViewHolder){
            setDailyData((DailyViewHolder) holder, getItem(holder.getAdapterPosition()));
        }else if(holder instanceof WhiteCardViewHolder){
            setWhiteCardData((WhiteCardViewHolder) holder, getItem(holder.getAdapterPosition()));
        }else if(holder instanceof DaoLanViewHolder){
            setDaoLanData((DaoLanViewHolder) holder, getItem(holder.getAdapterPosition()));
        }else if(holder instanceof PicTextViewHolder){
            setPicTextData((PicTextViewHolder) holder,getItem(holder.getAdapterPosition()));
        }
        // The row click reads the position when clicked, so it reports where the row is at that
        // moment; each bind replaces the previous listener.
        holder.itemView.setOnClickListener(view -> {
            if(onItemViewClickListener != null)
            onItemViewClickListener.onViewClick(holder.itemView,holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 图文
     * @param holder
     * @param item
     */
    private void setPicTextData(PicTextViewHolder holder,SquareBean item){
        String content = item.content;
        // The text before the first dash is the label and everything after that dash is the title:
        // "Spring-Rain-falls" gives label "Spring" and title "Rain-falls", because the substring
        // starts one past the label.
        String label = content.split("-")[0];
        holder.tvName.setTypeface(Typeface.DEFAULT);
        // The title font is read from the app assets on each bind and only the vertical title uses
        // it; the name is reset to the default face so a reused holder does not keep another one.
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),"fonts/title_regular.ttf");
        holder.tvTitle.setTypeface(typeFace);
        holder.tvName.setText(item.nname);
        holder.tvContent.setText(label);
        holder.tvTitle.setText(content.substring(label.length()+1,content.length()));
        GlideHelper.loadCircleImage(mContext,holder.ivIcon,item.headurl);
        GlideHelper.loadCircleImage(mContext,holder.ivBg,item.img);
        // The label's pinyin is put on separate lines by the "\n" separator and lowercased.
        holder.tv_pinyin.setText(Pinyin.toPinyin(label,"\n").toLowerCase());
         // Share, collect and like use this bind-time position. The bottom image looks its
         // position up again when clicked.
         int position = holder.getAdapterPosition();
        holder.fb_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    squareDealListener.onShareClick(getItem(position));
                }
            }
        });
        holder.fb_collect.setOnClickListener(v -> {
            if(squareDealListener != null){
                squareDealListener.onLabelClick(position, getItem(position));
            }
        });
        holder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    squareDealListener.onLikeClick( position,getItem(position));
                }
            }
        });
        // Unlike the buttons above, this handler reads the holder's position at click time.
        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });

       // likes is compared as text: any value other than exactly "0" shows ic_add_star, and "0"
       // shows ic_add_star_befor.
       if(!item.likes.equals("0")){
           setIcon( holder.fb_like,R.drawable.ic_add_star);
       }else {
           setIcon( holder.fb_like,R.drawable.ic_add_star_befor);
       }
    }

    /**
     *岛岚card
     * @param holder
     * @param item
     */
    private void setDaoLanData(DaoLanViewHolder holder, SquareBean item) {
       holder.tvName.setText(item.nname);
       holder.tvContent.setText(item.content);
        holder.tvDate.setText(TimeUtils.getSquareTime(item.create_time));
        // Typefaces are reset on every bind so a recycled holder does not keep a face set
        // elsewhere.
        holder.tvName.setTypeface(Typeface.DEFAULT);
        holder.tvContent.setTypeface(Typeface.DEFAULT);
        holder.tvDate.setTypeface(Typeface.DEFAULT);
       GlideHelper.loadCircleImage(mContext,holder.ivIcon,item.headurl);
        String img = item.img;
        // Images come as one string: null or empty hides the grid, "a.jpg,b.jpg" fills two cells
        // through loadData, and a string without a comma goes whole to insertFirst.
        if(!TextUtils.isEmpty(img)){
            holder.recyclerView.setVisibility(View.VISIBLE);
            // A new three-column layout manager and ShowImageAdapter are made on every bind,
            // replacing whatever a recycled holder had.
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            ShowImageAdapter imageAdapter = new ShowImageAdapter(mContext);
            holder.recyclerView.setAdapter(imageAdapter);
            if(img.contains(",")){
                imageAdapter.loadData(Arrays.asList(img.split(",")));
            }else {
                imageAdapter.insertFirst(img);
            }
        }else {
            holder.recyclerView.setVisibility(View.GONE);
        }
        // Share, collect, like, the like count and the message count all use this bind-time
        // position.
        int position = holder.getAdapterPosition();
        holder.fb_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    squareDealListener.onShareClick(getItem(position));
                }
            }
        });
        holder.fb_collect.setOnClickListener(v -> {
            if(squareDealListener != null){
                squareDealListener.onLabelClick(position, getItem(position));
            }
        });
        holder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    squareDealListener.onLikeClick( position,getItem(position));
                }
            }
        });
        // Tapping the like count acts like the like button, with the same position and item.
        holder.tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    squareDealListener.onLikeClick( position,getItem(position));
                }
            }
        });
        holder.tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    squareDealListener.onMessageClick(getItem(position));
                }
            }
        });
        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });
        if(!item.likes.equals("0")){
            setIcon( holder.fb_like,R.drawable.ic_add_star);
        }else {
            setIcon( holder.fb_like,R.drawable.ic_add_star_befor);
        }
        // num is shown as the like count unless it is exactly "0", when the text is blanked; the
        // comment count is likewise blank for null, empty or "0".
        if(!item.num.equals("0")){
            holder.tv_like.setText(item.num);
        }else {
            holder.tv_like.setText("");
        }
        String commentNum = item.commentNum;
        if(!TextUtils.isEmpty(commentNum) && !commentNum.equals("0")){
            holder.tv_message.setText(commentNum);
        }else {
            holder.tv_message.setText("");
        }
    }


    /**
     * White cards show only the content and the like state; tv_like gets the default face but no
     * text here, so it keeps whatever its layout or an earlier bind left.
     */
    private void setWhiteCardData(WhiteCardViewHolder holder, SquareBean item) {
        holder.tvContent.setText(item.content);
        holder.tv_like.setTypeface(Typeface.DEFAULT);
        // Read once here and reused by the like handler at click time.
        int position = holder.getAdapterPosition();
        holder.fb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    squareDealListener.onLikeClick( position,getItem(position));
                }
            }
        });
        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });
        if(!item.likes.equals("0")){
            setIcon( holder.fb_like,R.drawable.ic_add_star);
        }else {
            setIcon( holder.fb_like,R.drawable.ic_add_star_befor);
        }
    }

    /**
     * 每日一记
     * @param holder
     * @param item
     */
    private void setDailyData(DailyViewHolder holder, SquareBean item) {
      holder.tvContent.setText(item.content);
      holder.tvName.setText(item.nname);
        GlideHelper.loadCircleImage(mContext,holder.ivIcon,item.headurl);
        // The lunar request runs on every bind. Its views are filled only once the answer arrives,
        // and only if the holder still shows this item then.
        String date = TimeUtils.dateToString(item.create_time);
        // create_time is formatted by TimeUtils.dateToString into the date the lunar request
        // takes, and a new CommonModel is obtained for each bind.
        CommonModel.newInstance().getLunarData(date, new OtherObserver<LunarBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void onSuccess(LunarBean bean) {
                // Only status 0 fills the views, and only while the holder still shows this item.
                // Other statuses, errors and completion leave the previous text in place.
                if (bean.getStatus() == 0 && getItem(holder.getAdapterPosition()) == item) {
                    LunarBean.ResultBean resultBean = bean.getResult();
                    // The year line is ganzhi, then the zodiac in brackets, then 年: ganzhi "G" and
                    // shengxiao "S" give "G[S]年".
                    holder.tv_lunaryear.setText(resultBean.getGanzhi()+"["+resultBean.getShengxiao()+"]年");
                    holder.tv_lunar_day.setText("农历" + resultBean.getLunarmonth() + resultBean.getLunarday());
                    holder.tv_day.setText(resultBean.getDay());
                    // The month gets a slash prefix so it reads after the day: day "5" and month
                    // "3" show "5" and "/3".
                    holder.tv_month.setText("/"+ resultBean.getMonth());
                    List<String> suici = resultBean.getHuangli().getSuici();
                    // Only the second and third suici entries are joined, so the list needs at
                    // least three.
                    holder.tv_lunar_date.setText(suici.get(1) + suici.get(2));
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            protected void onFinish() {

            }
        });
        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(squareDealListener != null){
                    // Position read at click time, like the row click.
                    squareDealListener.onBottomClick(getItem(holder.getAdapterPosition()));
                }
            }
        });
    }

    /**
     * Returns null instead of throwing for an index outside 0 to size-1: with three items, 2
     * returns the last one, while 3 or -1 return null. Callers that pass getAdapterPosition get
     * null once the holder has left the adapter.
     */
    public SquareBean getItem(int position){
        if(position >=0 && position <= getItemCount() - 1){
            return list.get(position);
        }
        return null;
    }

    private void setIcon(FloatingActionButton fb_like, int id) {
        // Replaces the button's image with the drawable for id, taken from the adapter's context
        // resources.
        fb_like.setImageDrawable(mContext.getResources().getDrawable(id));
    }

    /**
     * Card action callbacks. Position arguments are the bind-time position taken in the set...Data
     * methods, and bottom-image clicks pass only the item.
     */
    public interface OnSquareDealListener {
        void onShareClick(SquareBean bean);

        /**
         * Fired by the like button and, on DaoLan cards, also by the like count.
         */
        void onLikeClick(int position,SquareBean bean);

        void onMessageClick(SquareBean bean);

        /**
         * Fired by the collect button.
         */
        void onLabelClick(int position, SquareBean bean);

        void onBottomClick(SquareBean bean);
    }

    /**
     * Holder for type 3; ButterKnife.bind in the constructor fills the fields through the matching
     * _ViewBinding class.
     */
    class DaoLanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_message)
        TextView tv_message;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.fb_collect)
        FloatingActionButton fb_collect;
        @BindView(R.id.fb_like)
        FloatingActionButton fb_like;
        @BindView(R.id.fb_share)
        FloatingActionButton fb_share;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;
        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        public DaoLanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the default type, meaning any typeSquare other than 1, 2 or 3.
     */
    class PicTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextViewVertical tvTitle;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.fb_collect)
        FloatingActionButton fb_collect;
        @BindView(R.id.fb_like)
        FloatingActionButton fb_like;
        @BindView(R.id.fb_share)
        FloatingActionButton fb_share;
        @BindView(R.id.tv_pinyin)
        TextView tv_pinyin;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;
        public PicTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for type 2.
     */
    class WhiteCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.fb_like)
        FloatingActionButton fb_like;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;
        public WhiteCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for type 1; setDailyData fills its lunar fields later, when the request answers.
     */
    class DailyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_lunaryear)
        TextView tv_lunaryear;
        @BindView(R.id.tv_lunar_date)
        TextView tv_lunar_date;
        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.tv_lunar_day)
        TextView tv_lunar_day;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;
        public DailyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Optional row-click listener; the null check happens on each click, so it can be set or
     * replaced at any time.
     */
    private OnItemViewClickListener onItemViewClickListener;
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
       this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        /**
         * Receives the row view and its adapter position at click time, which is -1 if the holder
         * has left the adapter.
         */
        void onViewClick(View v, int position);
    }
}
