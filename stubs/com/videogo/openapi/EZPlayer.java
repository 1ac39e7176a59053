// Stand-in for the Ezviz camera SDK: the player; it "plays" a camera by drawing a plain frame (serial and time) and reports to the handler.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.widget.CustomRect;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EZPlayer {
    static final int REALPLAY_SUCCESS = 102, REALPLAY_FAIL = 103, TALK_SUCCESS = 113, TALK_FAIL = 114;
    static final int PLAYBACK_FINISH = 201, PLAYBACK_SUCCESS = 205, PLAYBACK_FAIL = 206;
    private final EZOpenSDK sdk;
    private final String serial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder holder;
    private String verifyCode;
    private boolean sound, talking, live;
    private EZDeviceRecordFile playback;
    private long position, wallStart;
    private int rate = 1;
    private boolean paused;
    private FileOutputStream record;
    private String recordPath;
    private EZOpenSDKListener.EZStreamDownloadCallback downloadCallback;

    EZPlayer(EZOpenSDK sdk, String serial, int cameraNo) {
        this.sdk = sdk;
        this.serial = serial;
        this.cameraNo = cameraNo;
    }

    static Bitmap drawFrame(EZOpenSDK.Camera c, long time) {
        Bitmap bmp = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.DKGRAY);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setTextSize(16);
        canvas.drawText(c.info.getDeviceName(), 10, 24, p);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time), 10, 170, p);
        return bmp;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        this.holder = holder;
        draw();
        return true;
    }

    public void setPlayVerifyCode(String code) {
        verifyCode = code;
    }

    private void send(int what, Object obj) {
        if (handler != null) handler.obtainMessage(what, obj).sendToTarget();
    }

    private EZOpenSDK.Camera check() throws BaseException {
        EZOpenSDK.Camera c = sdk.camera(serial);
        if (c.info.getStatus() != 1) throw new BaseException("device offline", 400901);
        if (c.info.getIsEncrypt() == 1 && verifyCode == null) throw new BaseException("verify code missing", 400035);
        if (c.info.getIsEncrypt() == 1 && !verifyCode.equals(c.verifyCode)) throw new BaseException("verify code wrong", 400036);
        return c;
    }

    private void draw() {
        if (holder == null || (!live && playback == null)) return;
        try {
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) return;
            canvas.drawBitmap(drawFrame(sdk.camera(serial), getOSDTime().getTimeInMillis()), 0, 0, null);
            holder.unlockCanvasAndPost(canvas);
        } catch (Exception ignored) {
        }
    }

    public boolean startRealPlay() {
        try {
            check();
        } catch (BaseException e) {
            send(REALPLAY_FAIL, e.getErrorInfo());
            return false;
        }
        live = true;
        draw();
        send(REALPLAY_SUCCESS, null);
        return true;
    }

    public boolean stopRealPlay() {
        live = false;
        return true;
    }

    /**
     * Only a flag is set here; no audio plays.
     */
    public boolean openSound() {
        sound = true;
        return true;
    }

    public boolean closeSound() {
        sound = false;
        return true;
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        try {
            check();
        } catch (BaseException e) {
            send(PLAYBACK_FAIL, e.getErrorInfo());
            return false;
        }
        playback = file;
        position = file.getStartTime().getTimeInMillis();
        wallStart = System.currentTimeMillis();
        paused = false;
        scheduleEnd();
        draw();
        send(PLAYBACK_SUCCESS, null);
        return true;
    }

    public boolean startPlayback(Calendar start, Calendar stop) {
        return startPlayback(new EZDeviceRecordFile(start, stop));
    }

    private void scheduleEnd() {
        if (handler == null) return;
        handler.removeMessages(PLAYBACK_FINISH);
        if (playback != null && !paused)
            handler.sendEmptyMessageDelayed(PLAYBACK_FINISH, Math.max(0, (playback.getStopTime().getTimeInMillis() - position) / rate));
    }

    private void settle() {
        position = getOSDTime().getTimeInMillis();
        wallStart = System.currentTimeMillis();
    }

    public boolean stopPlayback() {
        if (handler != null) handler.removeMessages(PLAYBACK_FINISH);
        playback = null;
        return true;
    }

    public boolean pausePlayback() {
        if (playback == null || paused) return false;
        settle();
        paused = true;
        scheduleEnd();
        return true;
    }

    public boolean resumePlayback() {
        if (playback == null || !paused) return false;
        wallStart = System.currentTimeMillis();
        paused = false;
        scheduleEnd();
        return true;
    }

    public boolean seekPlayback(Calendar time) {
        if (playback == null) return false;
        position = Math.max(playback.getStartTime().getTimeInMillis(), Math.min(time.getTimeInMillis(), playback.getStopTime().getTimeInMillis()));
        wallStart = System.currentTimeMillis();
        scheduleEnd();
        draw();
        return true;
    }

    public boolean setPlaybackRate(EZConstants.EZPlaybackRate playbackRate) {
        if (playback != null) settle();
        rate = playbackRate.speed;
        scheduleEnd();
        return true;
    }

    public Calendar getOSDTime() {
        Calendar c = Calendar.getInstance();
        if (playback != null) {
            long t = paused ? position : position + (System.currentTimeMillis() - wallStart) * rate;
            c.setTimeInMillis(Math.min(t, playback.getStopTime().getTimeInMillis()));
        }
        return c;
    }

    public Bitmap capturePicture() {
        if (!live && playback == null) return null;
        try {
            return drawFrame(sdk.camera(serial), getOSDTime().getTimeInMillis());
        } catch (BaseException e) {
            return null;
        }
    }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        downloadCallback = callback;
    }

    private void writeFrame() throws IOException {
        Bitmap frame = capturePicture();
        if (frame != null) frame.compress(Bitmap.CompressFormat.JPEG, 70, record);
    }

    /**
     * This stub writes JPEG frames into the file, one at start and one at stop, not the video the
     * real player records.
     */
    public boolean startLocalRecordWithFile(String path) {
        if ((!live && playback == null) || record != null) return false;
        try {
            record = new FileOutputStream(path);
            recordPath = path;
            writeFrame();
            return true;
        } catch (IOException e) {
            record = null;
            return false;
        }
    }

    public boolean stopLocalRecord() {
        if (record == null) return false;
        try {
            writeFrame();
            record.close();
            if (downloadCallback != null) downloadCallback.onSuccess(recordPath);
        } catch (IOException e) {
            if (downloadCallback != null) downloadCallback.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_WRITE);
        }
        record = null;
        return true;
    }

    /**
     * This stub only checks the arguments. The real player zooms the displayed picture to the
     * given region.
     */
    public void setDisplayRegion(boolean enable, CustomRect original, CustomRect current) throws BaseException {
        if (enable && (original == null || current == null)) throw new BaseException("region missing", 400002);
    }

    /**
     * Only a flag is set here; no audio is sent or received.
     */
    public void setVoiceTalkStatus(boolean talk) {
        talking = talk;
    }

    /**
     * Reports success to the handler without opening any audio channel.
     */
    public boolean startVoiceTalk() {
        try {
            check();
            talking = true;
            send(TALK_SUCCESS, null);
            return true;
        } catch (BaseException e) {
            send(TALK_FAIL, e.getErrorInfo());
            return false;
        }
    }

    public boolean stopVoiceTalk() {
        talking = false;
        return true;
    }

    public void release() {
        stopLocalRecord();
        stopPlayback();
        live = false;
        handler = null;
        holder = null;
    }
}
