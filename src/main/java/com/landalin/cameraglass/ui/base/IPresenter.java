/*
 * Contract for attaching a view with takeView and detaching it with dropView.
 */
package com.landalin.cameraglass.ui.base;

public interface IPresenter<T extends IView> {
    void takeView(T iView);

    void dropView();
}
