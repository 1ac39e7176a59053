/*
 * Shows a QR code for one stored network device and lets the user save it as an image. initData
 * loads the device record by the deviceId extra and closes the screen if none exists. initViewData
 * builds the code text in createDevQrCode, which relies on getModel and getMac, and encodes it
 * into a bitmap. The save button copies the code's layout view to storage on a worker thread and
 * reports the outcome through a Handler, so the toast appears on the main thread.
 */
package com.smarthome.mili.mihome.family.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.zxing.QREncoder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.utils.PhotoUtils;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

/**
 * Description
 * 二维码页面
 */

public class HomeControlMenuSystemQrCode extends BaseActivity {


    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.ll_qrCode_View)
    LinearLayout llQrCodeView;
    @BindView(R.id.iv_qrCode_img)
    ImageView ivQrCodeImg;
    @BindView(R.id.tv_qrCode_saveImg)
    TextView tvQrCodeSaveImg;

    private String deviceId;//设备唯一编码
    private String modelid;//设备modelid
    private Bitmap codeBitmap = null;
    private ObjNetDevice objNet;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_control_menusys_qrcode);
        loadView();
    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("deviceId");//设备唯一编码
        objNet = SQLiteHelpers.getNetDeviceOne(mContext, deviceId);
        // Without a record the screen shows an error toast and finishes, and modelid stays null.
        if (objNet == null) {
            showToastB(R.string.initException);
            finish();
            return;
        }
        modelid = objNet.getModelid();//设备modelid
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(objNet.getName() + getString(R.string.qrCodeD));
        String contentes = createDevQrCode();
        //根据字符串信息生成二维码
        if (contentes.equals("")) {
            ivQrCodeImg.setImageResource(R.drawable.bg_refresh_qrcode_error);
        } else {
            codeBitmap = new QREncoder().encodeAsBitmap(contentes);
            ivQrCodeImg.setImageBitmap(codeBitmap);
        }
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvQrCodeSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDoingDialog(getString(R.string.doingSubmit));
                // Saving runs off the main thread; the thread only sends message codes, and
                // handler shows the toasts.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PhotoUtils.SaveBitmapFromView(mContext, llQrCodeView);
                        } catch (Exception e) {
                            LogUtils.d("保存图片", "失败:" + e.getMessage());
                            // 0x100 reports failure and returns, so the success code 0x101 is sent
                            // only when saving threw nothing.
                            handler.sendEmptyMessage(0x100);
                            return;
                        }
                        handler.sendEmptyMessage(0x101);
                    }
                }).start();
            }
        });
    }

    /**
     * Created as a field during construction on the main thread, so its messages are handled
     * there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissDoingDialog();
            switch (msg.what) {
                case 0x100:
                    showToastB(getString(R.string.doingFail));
                    break;
                case 0x101:
                    showToastB(getString(R.string.doingSuccess));
                    break;
            }
        }
    };

    //创建设备二维码
    public String createDevQrCode() {
        // These two model ids get a fixed format built from the lock MAC; all others get the
        // general format below.
        if ("02C301".equals(modelid) || "02C304".equals(modelid)) {
            return "vender=m1&type=02C301&model=N01&comm=1&mac=" + objNet.getLockMac();
        } else {
            // Example: modelid "010013" gives vender=M&type=010013&model=MS-G9112M&comm=1&sn=
            // followed by the uuid, then &mac= followed by deviceId.
            StringBuffer mQrContent = new StringBuffer("");
            mQrContent.append("vender=M&type=").append(modelid);
            mQrContent.append("&model=").append(getModel());//厂商型号
            mQrContent.append("&comm=1");
            mQrContent.append("&sn=");
            if (objNet != null) {
                mQrContent.append(objNet.getUuid());
            }
            mQrContent.append("&mac=").append(getMac());
            return mQrContent.toString();
        }
    }

    private String getMac() {
        // Switching on a String throws NullPointerException when modelid is null, so initData must
        // have set it first. Only model "020304" takes the stored MAC; every other model uses
        // deviceId.
        switch (modelid) {
            case "020304":
                return objNet.getMac();
        }
        return deviceId;
    }

    private String getModel() {
        // Maps a model id to its model string; several ids share one, and an unknown id yields an
        // empty string, which leaves the model parameter empty in the code text.
        switch (modelid) {
            case "010202":
                return "MS-T9995W";
            case "010002":
            case "010012":
                return "MS-G5112G";
            case "010013":
                return "MS-G9112M";
            case "010004":
                return "MS-G5112B";
            case "010001":
                return "MS-G5112F";
            case "011006":
            case "014006":
            case "014007":
                return "MS-E6731W";
            case "014015":
                return "MS-E9431W";
            case "020304":
                return "ML8-WX82";
            case "022117":
                return "MS-P7792W";
        }
        return "";
    }
}
