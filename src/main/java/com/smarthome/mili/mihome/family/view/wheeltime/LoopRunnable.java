/*
 * Wraps the selection callback in a Runnable: when run, it passes LoopView.getSelectItem's result
 * for the held view to that view's loopListener.
 */
package com.smarthome.mili.mihome.family.view.wheeltime;

import com.smarthome.mili.mihome.publics.view.LoopView;

/**
 * 通知监听当前选中的条目
 */
public final class LoopRunnable implements Runnable {

    final LoopView loopView;

    public LoopRunnable(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void run() {
        loopView.loopListener.onItemSelect(LoopView.getSelectItem(loopView));
    }
}
