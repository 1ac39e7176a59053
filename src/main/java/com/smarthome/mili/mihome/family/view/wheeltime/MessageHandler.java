/*
 * Carries the wheel's timer tasks back to the thread that owns this Handler, where each message
 * code either redraws the LoopView, starts its smooth scroll to align on an item, or reports the
 * item now selected.
 */
package com.smarthome.mili.mihome.family.view.wheeltime;

import android.os.Handler;
import android.os.Message;

import com.smarthome.mili.mihome.publics.view.LoopView;

/**
 * 滚轮消息处理
 */
public final class MessageHandler extends Handler {

    //标识
    static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    static final int WHAT_SMOOTH_SCROLL = 2000;
    static final int WHAT_ITEM_SELECTED = 3000;

    final LoopView loopView;

    public MessageHandler(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == WHAT_INVALIDATE_LOOP_VIEW) {
            loopView.invalidate();
        }
        if (msg.what == WHAT_SMOOTH_SCROLL) {
            LoopView.smoothScroll(loopView);
        } else if (msg.what == WHAT_ITEM_SELECTED) {
            loopView.onItemSelected();
        }
        super.handleMessage(msg);
    }
}
