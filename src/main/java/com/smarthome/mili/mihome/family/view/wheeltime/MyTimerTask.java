/*
 * Scrolls a LoopView to a given item index from a Timer thread, moving a fixed amount per run
 * until the distance is used up, then posting a smooth scroll to align it.
 */
package com.smarthome.mili.mihome.family.view.wheeltime;

import com.smarthome.mili.mihome.publics.view.LoopView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 移动到指定条目的计时任务
 */
public final class MyTimerTask extends TimerTask {

    float remaining;
    float speed;
    final LoopView loopView;
    final int target;
    final Timer timer;

    public MyTimerTask(LoopView loopView, int target, Timer timer) {
        this.loopView = loopView;
        this.target = target;
        this.timer = timer;
        remaining = 2.147484E09F;
        speed = 0.0f;
    }

    @Override
    public final void run() {
        // 首次运行时计算到目标条目的距离和方向
        if (remaining == 2.147484E09F) {
            // Distance is the item difference times the item height: target 5 from item 2 with
            // height 60 gives 180 and speed -1000, so each run adds 10 to totalScrollY and takes
            // 10 off remaining.
            remaining = (target - LoopView.getSelectItem(loopView)) * loopView.lineSpacing * loopView.textHeight;
            if (target > LoopView.getSelectItem(loopView)) {
                speed = -1000f;
            } else {
                speed = 1000f;
            }
        }
        if (Math.abs(remaining) < 1f) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL);
            return;
        }
        int step = (int) ((speed * 10f / 1000f));
        // The last step is shortened to what remains, e.g. remaining 5 gives step -5, so remaining
        // reaches 0 instead of overshooting.
        if (Math.abs(remaining) < Math.abs(step)) {
            step = (int) -remaining;
        }
        loopView.totalScrollY -= step;
        remaining += step;
        loopView.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
