/*
 * Generic RecyclerView adapter that subclasses drive through a few hooks: the item count from
 * getDataCount, holders from getViewHolder (optionally chosen per view type) and row content from
 * each holder's setData. The adapter remembers the parent and context of the latest
 * onCreateViewHolder, so getContext and inflateLayout only work once the first holder has been
 * created. A tap reaches the listener only when a holder's onClick calls performItemClick, because
 * the default onClick does nothing.
 */
package com.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter base: rows come from getViewHolder, count from getDataCount; each bound row carries its
 * position as tag and reports taps to its holder, which hands them on through performItemClick.
 */
public abstract class BaseRecycleAdapter extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {

    /**
     * Set in onCreateViewHolder and null until the first holder is created.
     */
    private Context context;
    private ViewGroup parent;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public abstract BaseViewHolder getViewHolder();

    public abstract int getDataCount();

    /**
     * The default ignores viewType; override it to build different holders for the values
     * getViewType returns.
     */
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder();
    }

    public int getViewType(int position) {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void performItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, view);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Inflates against the last parent without attaching, so the row gets that parent's layout
     * params while RecyclerView does the attaching itself.
     */
    public View inflateLayout(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public void updateViewVisibitity(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public boolean isValidString(String value) {
        // Whitespace-only input counts as empty, e.g. "  " gives false.
        return value != null && !value.trim().isEmpty();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        this.context = parent.getContext();
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each bind refreshes the tag, so a recycled view carries the position it is bound to now,
        // not the one it was created for.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(holder);
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void setData(int position);

        /**
         * Empty by default; a subclass that overrides it decides which taps reach
         * performItemClick.
         */
        @Override
        public void onClick(View view) {
        }
    }

    public class LoadMoreViewHolder extends BaseViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position) {
        }
    }
}
