// Stand-in for the CZXing scanner library: the frame drawn over the camera preview.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScanBoxView extends View {
    private final Paint paint = new Paint();
    private int cornerColor = 0xFF00FF00, borderColor = 0xFFFFFFFF;
    private List<Integer> lineColors = new ArrayList<>();
    private String notice = "";
    private boolean flashIcon = true;

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setScanNoticeText(String text) { notice = text; invalidate(); }
    public void invisibleFlashLightIcon() { flashIcon = false; invalidate(); }
    public void setCornerColor(int color) { cornerColor = color; invalidate(); }
    public void setBorderColor(int color) { borderColor = color; invalidate(); }
    public void setScanLineColor(List<Integer> colors) { lineColors = colors; invalidate(); }

    public Rect getScanBoxRect() {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        int side = Math.min(w, h) * 2 / 3, left = (w - side) / 2, top = (h - side) / 3;
        return new Rect(left, top, left + side, top + side);
    }

    /**
     * Only the border, two corner marks and the notice are drawn; the scan-line colors and the
     * flash-icon flag are stored but never drawn, unlike the library's box, which animates a scan
     * line and shows a flashlight icon.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getScanBoxRect();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawRect(r, paint);
        paint.setColor(cornerColor);
        paint.setStrokeWidth(6);
        canvas.drawLine(r.left, r.top, r.left + 40, r.top, paint);
        canvas.drawLine(r.left, r.top, r.left, r.top + 40, paint);
        canvas.drawLine(r.right, r.bottom, r.right - 40, r.bottom, paint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - 40, paint);
        paint.setStrokeWidth(1);
        if (!notice.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(notice, r.left, r.bottom + 40, paint);
        }
    }
}
