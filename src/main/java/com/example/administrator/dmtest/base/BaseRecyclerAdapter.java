package com.example.administrator.dmtest.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over data, one row per item; an adapter that adds rows of its own (a footer)
 * counts them itself. A tap on a row goes to onItemViewClickListener.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected List<T> data = new ArrayList<>();
    protected OnItemViewClickListener onItemViewClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Shows a copy of list in place of the rows; null shows none.
     */
    public void loadData(List<T> list) {
        data = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void insertData(int position, List<T> list) {
        if (list == null) return;
        data.addAll(position, list);
        notifyDataSetChanged();
    }

    public void insertFirst(T item) {
        data.add(0, item);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onViewClick(holder.itemView, holder.getAdapterPosition());
            }
        });
        if (useItemAnimation()) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in));
        }
    }

    protected abstract boolean useItemAnimation();

    public interface OnItemViewClickListener {
        void onViewClick(View view, int position);
    }
}
