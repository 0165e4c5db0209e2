/*
 * Base activity that fixes the creation order for subclasses. The optional hook runs first, then
 * the layout from getActivityLayoutId is set, then ButterKnife binds views, then initialize runs.
 * The binding is released in onDestroy.
 */
package com.landalin.cameraglass.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    Unbinder bind;

    /**
     * called before {@link #setContentView(int)}
     * @param savedInstanceState
     */
    protected void initBeforeSetContent(Bundle savedInstanceState){}

    /**
     *
     * @return layout res id
     */
    protected abstract int getActivityLayoutId();

    /**
     * initialize after {@link #setContentView(int)} and after {@link Unbinder}
     * @param savedInstanceState
     */
    protected abstract void initialize(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeSetContent(savedInstanceState);
        setContentView(getActivityLayoutId());
        // Binding has to come after setContentView, because the views it looks up exist only once
        // the layout has been inflated.
        bind = ButterKnife.bind(this);
        initialize(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }
}
