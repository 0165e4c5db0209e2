/*
 * RecyclerView adapter base. It creates holders from one layout through getViewHolder and binds
 * each position by passing that position's item to BaseViewHolder.setData. The list passed in is
 * used directly, and each mutating method sends the matching notify call so that only the affected
 * rows update.
 */
package com.landalin.cameraglass.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * May be null; getItemCount and getItems handle that case, and addAll, clear and swap do
     * nothing when it is null.
     */
    private List<T> mObjects;

    public BaseRecyclerViewAdapter(Context context, List<T> objects) {
        this.context = context;
        this.mObjects = objects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.setData(mObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return (mObjects == null) ? 0 : mObjects.size();
    }

    public void setList(List<T> data) {
        mObjects = data;
        notifyDataSetChanged();
    }

    public void add(T object) {
        mObjects.add(object);
        // The count is read after the add, so the last index is the new item's position. For a
        // list that held 3 items, this notifies position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addAll(List<T> objects) {
        // The size before adding is the first new position. For example, 3 old items plus 2 new
        // ones notify the range 3 to 4.
        int pos = getItemCount();
        if (mObjects != null) {
            mObjects.addAll(objects);
            notifyItemRangeInserted(pos, objects.size());
        }
    }

    public void clear() {
        if (mObjects != null) {
            // The count is taken before clearing, because afterwards it would be 0.
            int count = getItemCount();
            mObjects.clear();
            notifyItemRangeRemoved(0, count);
        }
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyItemInserted(index);
    }

    public T getItem(int index) {
        return mObjects.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void remove(T object) {
        // The index must be found before removal, because the item is gone from the list
        // afterwards. indexOf and remove(Object) both act on the first equal item.
        int index = getPosition(object);
        mObjects.remove(object);
        notifyItemRemoved(index);
    }

    public int getPosition(T object) {
        return mObjects.indexOf(object);
    }

    public void sort(Comparator<? super T> comparator) {
        Collections.sort(mObjects, comparator);
        notifyItemRangeChanged(0, getItemCount());
    }

    public void swap(List<T> objects) {
        if (mObjects != null) {
            mObjects.clear();
            mObjects.addAll(objects);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents without sending any notify call, so the caller has to notify the
     * adapter itself.
     */
    public void swapWithoutNotifyDataSetChange(List<T> objects){
        if (mObjects != null){
            mObjects.clear();
            mObjects.addAll(objects);
        }
    }

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder getViewHolder(View view);

    public List<T> getItems() {
        if (mObjects == null) {
            mObjects = new ArrayList<>();
        }
        return mObjects;
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void setData(T data);
    }
}
