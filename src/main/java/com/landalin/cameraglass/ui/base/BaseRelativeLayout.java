/*
 * Base compound view. Every constructor runs setup, which inflates getLayoutId into this layout,
 * binds the child views with ButterKnife and then calls init with the context and attributes.
 * Because setup runs inside the constructor, subclass overrides of getLayoutId and init execute
 * before the subclass's field initialisers have run.
 */
package com.landalin.cameraglass.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

public abstract class BaseRelativeLayout extends RelativeLayout {
    public BaseRelativeLayout(Context context) {
        super(context);
        setup(context, null);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        // attachToRoot true makes the inflated views children of this layout.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        init(context, attrs);
    }

    protected abstract @LayoutRes int getLayoutId();

    protected abstract void init(Context context, AttributeSet attrs);
}
