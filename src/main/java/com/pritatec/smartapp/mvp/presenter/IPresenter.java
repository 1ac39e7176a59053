/*
 * Presenter-layer contract of the MVP setup, with a single destroy() teardown hook.
 */
package com.pritatec.smartapp.mvp.presenter;

/**
 * IPresenter
 * <p>
 * This is an presenter layer of MVP
 * <p>
 */
public interface IPresenter {

    void destroy();
}
