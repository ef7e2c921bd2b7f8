/*
 * Shows a list of image paths followed by one extra cell for adding an image. Each bind decides
 * whether its cell is an image or the add cell by comparing its position with the data size. Taps
 * are then routed to either showDetail or addImage on the registered OnClickImageListener.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.zgg.commonlibrary.glide.GlideHelper;

public class SelectImageAdapter extends BaseRecyclerAdapter<String, SelectImageAdapter.ShowImageHolder> {


    /**
     * Receives taps for both kinds of cell; the click handlers call it without a null check, so it
     * has to be set before any cell is tapped.
     */
    private OnClickImageListener listener;

    public void setListener(OnClickImageListener listener) {
        this.listener = listener;
    }

    public SelectImageAdapter(Context context) {
        super(context);
    }


    @Override
    public ShowImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_image, parent, false);

        return new ShowImageHolder(view);
    }


    @Override
    public int getItemCount() {
        // One more than the data size, or 1 when data is null. For example, 3 images give 4 cells:
        // positions 0 to 2 are images and position 3 is the add cell.
        return data != null ? data.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(final ShowImageHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Captured once at bind time, so both click handlers report the position the cell had when
        // it was bound.
        final int adapterPosition = holder.getAdapterPosition();

        if (adapterPosition == data.size()) {// ---------- 最后一个

            holder.tv_add.setVisibility(View.VISIBLE);

            holder.rl_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 添加图片
                    listener.addImage(adapterPosition);
                }
            });

            // Clears any picture left over from a recycled image cell.
            holder.iv_image.setImageDrawable(null);
            holder.rl_image.setBackgroundResource(R.drawable.show_image_bg);

        } else {// ----------- 正常图片


            GlideHelper.loadImage(mContext, holder.iv_image, data.get(position));

            holder.tv_add.setVisibility(View.GONE);
            holder.rl_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showDetail(adapterPosition);
                }
            });
            // Removes the add-cell background that a recycled holder may still carry.
            holder.rl_image.setBackgroundResource(0);
        }
    }

    class ShowImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.rl_image)
        RelativeLayout rl_image;
        @BindView(R.id.tv_add)
        TextView tv_add;

        public ShowImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    /**
     * showDetail gets an image index below data.size(); addImage gets data.size() as it was at
     * bind time.
     */
    public interface OnClickImageListener {
        void showDetail(int position);

        void addImage(int position);
    }

}
