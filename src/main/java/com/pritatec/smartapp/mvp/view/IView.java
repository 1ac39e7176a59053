package com.pritatec.smartapp.mvp.view;

/**
 * IView
 * <p>
 * This is an view layer of MVP
 */
public interface IView {
}
