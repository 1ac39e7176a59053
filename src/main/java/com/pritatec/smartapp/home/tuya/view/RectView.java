/*
 * Places device icons at random spots inside a container, trying to keep each new one from
 * overlapping those already placed. Each getRect call makes a child-sized rectangle
 * (cWidth×cHeight) inside the container (fWidth×fHeight) and adds it to a list kept across calls.
 * It then hands the device, the rectangle and the whole list to the listener.
 */
package com.pritatec.smartapp.home.tuya.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import com.pritatec.smartapp.widget.utils.LogUtils;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Random;

/**
 * @description 自定义随机矩形
 */

public class RectView {
    // 用来保存已有的四边形
    private ArrayList<Rect> mRectArrayList = new ArrayList<>();
    /**
     * Called synchronously at the end of every getRect.
     */
    private onRectListener mRectListener;
    /**
     * The f values are the container size and the c values the child size, in the same units as
     * the Rect coordinates.
     */
    private int fWidth, fHeight, cWidth, cHeight;//view宽高
    private Context mContext;


    public RectView(Context mContext, int fWidth, int fHeight, int cWidth, int cHeight, onRectListener rectListener) {
        this.mContext = mContext;
        this.mRectListener = rectListener;
        this.fWidth = fWidth;
        this.fHeight = fHeight;
        this.cWidth = cWidth;
        this.cHeight = cHeight;
    }

    //通过mRects.add(mRect)和判断左右矩形是否交叉通过createRect()生成每一块矩形
    public void getRect(DeviceBean deviceBean) {
        Rect rect;
        rect = createRect();
        // Only one retry is made after an overlap, and the second rectangle is kept whether or not
        // it also overlaps.
        if (rect != null) {
            if (isIntersect(rect)) {              //判断是否产生交叉
                rect = createRect();
            }
        }
        // When the context is not an Activity, a null rectangle is still added and passed on, so
        // listeners must accept null.
        mRectArrayList.add(rect);
        mRectListener.showScanResult(deviceBean, rect, mRectArrayList);
    }

    //不看交叉点,在可视区范围内获取一个图像。
    //生成扫描中型图像
    private Rect createRect() {
        if (!(mContext instanceof Activity)) {
            return null;
        }
        // randomInt takes nextInt(max) modulo (max - min + 1), then adds min. For example, with
        // fWidth 500 and cWidth 100, randomInt(10, 400) gives 10 to 400, so the right edge stays
        // within 500. fWidth - cWidth must be positive, or Random.nextInt throws.
        int leftX = randomInt(10, fWidth - cWidth);
        int leftY = randomInt(10, fHeight - cHeight);
        Rect rect = new Rect(leftX, leftY, leftX + cWidth, leftY + cHeight);
        LogUtils.d("搜索子设备后显示的坐标--->leftX={},leftY{},(cWidth + leftX)={},(cHeight + leftY)", leftX, leftY, (cWidth + leftX), (cHeight + leftY));
        return rect;
    }

    /**
     * 生成minNum到maxNum之间的随机数
     */
    private static int randomInt(int minNum, int maxNum) {
        // mRandom.nextInt(max)表示生成[0,max)范围内的随机数
        return new Random().nextInt(maxNum) % (maxNum - minNum + 1) + minNum;

    }

    // 检查是否有重叠区域
    private boolean isIntersect(Rect rect) {
        // Rectangles that only share an edge are not treated as intersecting; only real
        // overlapping area counts.
        for (Rect r : mRectArrayList) {
            if (Rect.intersects(rect, r)) {
                return true;
            }
        }
        return false;
    }

    //图像生成接口
    public interface onRectListener {
        /**
         * Receives the live list, so any change the listener makes affects later overlap checks.
         */
        void showScanResult(DeviceBean deviceBean, Rect rect, ArrayList<Rect> mRectArrayList);
    }
}
