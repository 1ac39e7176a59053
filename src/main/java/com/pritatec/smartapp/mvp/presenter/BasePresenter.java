/*
 * Base presenter that holds the view given at construction and returns it from getView();
 * subclasses supply destroy().
 */
package com.pritatec.smartapp.mvp.presenter;

import com.pritatec.smartapp.mvp.view.IView;

public abstract class BasePresenter implements IPresenter {

    private IView mView;

    public BasePresenter(IView mView) {
        this.mView = mView;
    }

    public IView getView() {
        return mView;
    }
}
