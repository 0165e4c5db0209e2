/*
 * Marker type that bounds the view parameter of presenters; it declares no methods.
 */
package com.landalin.cameraglass.ui.base;

public interface IView {
}
