/*
 * Snaps a LoopView onto the nearest item after scrolling stops: from the leftover offset it works
 * out how far to move, then each timer run moves a tenth of what remains and asks for a redraw,
 * and at zero it cancels the timer and posts the item-selected message.
 */
package com.smarthome.mili.mihome.family.view.wheeltime;

import com.smarthome.mili.mihome.publics.view.LoopView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 回滚对齐计时任务
 */
public final class MTimer extends TimerTask {

    int remaining;
    int step;
    final LoopView loopView;
    final int offset;
    final Timer timer;

    public MTimer(LoopView loopView, int offset, Timer timer) {
        this.loopView = loopView;
        this.offset = offset;
        this.timer = timer;
        this.remaining = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        // 首次运行时计算需要回滚的距离
        if (remaining == Integer.MAX_VALUE) {
            if (offset < 0) {
                // With item height h = lineSpacing*textHeight, an offset past half an item rolls
                // on to the next item, otherwise back: for h 60, offset 40 gives remaining 20,
                // offset 10 gives -10 and offset -40 gives -20.
                if (-offset > (loopView.lineSpacing * loopView.textHeight / 2)) {
                    remaining = (int) (-loopView.lineSpacing * loopView.textHeight - offset);
                } else {
                    remaining = -offset;
                }
            } else {
                if (offset > (loopView.lineSpacing * loopView.textHeight / 2)) {
                    remaining = (int) (loopView.lineSpacing * loopView.textHeight - offset);
                } else {
                    remaining = -offset;
                }
            }
        }
        // The step is at least one pixel and never larger than remaining, so remaining ends
        // exactly at 0 and the check below fires.
        step = (int) (remaining * 0.1f);
        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        if (Math.abs(remaining) <= 0) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
            return;
        }
        loopView.totalScrollY += step;
        loopView.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
        remaining -= step;
    }
}
