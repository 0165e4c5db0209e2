/*
 * Base adapter that inflates every row from one layout resource and hands the finding and filling
 * of views to a ViewHolderBase. A new row view gets a fresh holder stored as its tag. When that
 * view is reused, the holder is read back from the tag instead of searching the view tree again.
 */
package com.landalin.cameraglass.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * ArrayAdapter that binds its rows through a {@link ViewHolderBase}
 *
 * @param <T>
 */
public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * The layout id given to the constructor, used for both normal rows and drop-down rows.
     */
    protected int resId;
    protected LayoutInflater mLayoutInflater;
    protected Context context;

    public BaseArrayAdapter(Context context, int id, List<T> items) {
        super(context, id, items);
        this.resId = id;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolderBase viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(resId, null);
            viewHolder = getViewHolder();
            viewHolder.findViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view carries the holder that was stored when it was first inflated here.
            viewHolder = (ViewHolderBase) convertView.getTag();
        }
        viewHolder.setData(position);

        return convertView;
    }

    protected abstract ViewHolderBase getViewHolder();

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolderBase viewHolder;
        // getDropDownViewHolder() is called here to test for null and again below to obtain the
        // holder. An override must therefore return a non-null holder on both calls.
        if (getDropDownViewHolder() == null)
        {
            return getView(position, convertView, parent);
        }
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(resId, null);
            viewHolder = getDropDownViewHolder();
            viewHolder.findViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderBase) convertView.getTag();
        }
        viewHolder.setData(position);

        return convertView;
    }

    /**
     * Override to return a holder for drop-down rows. With the default null, drop-down rows are
     * the rows of getView.
     */
    protected ViewHolderBase getDropDownViewHolder() {
        return null;
    }

    protected interface ViewHolderBase {
        void findViews(View view);

        void setData(int pos);
    }
}
