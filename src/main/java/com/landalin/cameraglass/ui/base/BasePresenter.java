/*
 * Holds the attached view and one Rx subscription. dropView clears the view, lets the subclass
 * release its resources, then disposes the subscription if it is still active.
 */
package com.landalin.cameraglass.ui.base;

import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends IView> implements IPresenter<V> {

    protected Disposable disposable;
    protected V view;

    protected abstract void releaseResource();

    @Override
    public void dropView() {
        view = null;
        releaseResource();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        disposable = null;
    }

    protected boolean isViewAvailable(){
        return view != null;
    }

    @Override
    public void takeView(V iView) {
        view = iView;
    }
}
