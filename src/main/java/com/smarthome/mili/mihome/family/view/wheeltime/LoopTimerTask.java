/*
 * Runs one step of a LoopView fling per timer tick: it moves totalScrollY by the current velocity,
 * slows the velocity by 20, asks the handler to redraw, and once the velocity is spent cancels the
 * timer and posts a smooth scroll to align on an item.
 */
package com.smarthome.mili.mihome.family.view.wheeltime;

import com.smarthome.mili.mihome.publics.view.LoopView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 惯性滚动计时任务
 */
public final class LoopTimerTask extends TimerTask {

    float velocity;
    final LoopView loopView;
    final float initialVelocity;
    final Timer timer;

    public LoopTimerTask(LoopView loopView, float velocity, Timer timer) {
        this.loopView = loopView;
        this.initialVelocity = velocity;
        this.timer = timer;
        // Marker value that run() compares against to know it is on its first call, when the real
        // starting velocity is chosen.
        this.velocity = 2.147484E09F;
    }

    @Override
    public final void run() {
        // 首次运行时限制初速度
        if (velocity == 2.147484E09F) {
            // The first run caps the starting velocity at 2000 in either direction.
            if (Math.abs(this.initialVelocity) > 2000f) {
                if (this.initialVelocity > 0f) {
                    this.velocity = 2000f;
                } else {
                    this.velocity = -2000f;
                }
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0f && Math.abs(velocity) <= 20f) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL);
            return;
        }
        // Each run moves velocity/100 pixels, so 2000 moves 20 px per run; for a velocity under
        // 100 in size the int cast gives 0.
        int delta = (int) ((velocity * 10f / 1000f));
        loopView.totalScrollY -= delta;
        if (!loopView.isLoop) {
            // Without looping, totalScrollY is clamped at the first item (-positon items of height
            // lineSpacing*textHeight) or the last one and the velocity set to ±40, which the step
            // below cuts to ±20, so the next run stops and aligns.
            if (loopView.totalScrollY <= (int) ((-loopView.positon) * (loopView.lineSpacing * loopView.textHeight))) {
                velocity = 40f;
                loopView.totalScrollY = (int) ((-loopView.positon) * (loopView.lineSpacing * loopView.textHeight));
            } else if (loopView.totalScrollY >= (int) ((loopView.arrayList.size() - 1 - loopView.positon) * (loopView.lineSpacing * loopView.textHeight))) {
                loopView.totalScrollY = (int) ((loopView.arrayList.size() - 1 - loopView.positon) * (loopView.lineSpacing * loopView.textHeight));
                velocity = -40f;
            }
        }
        if (velocity < 0.0f) {
            velocity += 20f;
        } else {
            velocity -= 20f;
        }
        loopView.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
