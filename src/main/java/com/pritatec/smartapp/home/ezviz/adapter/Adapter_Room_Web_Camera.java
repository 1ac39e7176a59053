/*
 * Binds camera devices to list rows. Each row shows the device name, a height that depends on
 * whether the device count is odd or even, a default background for offline or encrypted devices,
 * and optionally a snapshot fetched from the camera. Items are read as EZDeviceInfo whatever T is.
 * Snapshot requests run only after setIsRequestPic(true) and only for unencrypted devices; the
 * request runs on an IO thread and the image is shown on the main thread. Tapping the detail icon
 * opens the device detail screen with the device and its mirror and defence support flags.
 */
package com.pritatec.smartapp.home.ezviz.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.smartapp.home.ezviz.activity.EzvizDeviceDetailActivity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.recyclerview.CommonAdapter;
import com.smarthome.mili.mihome.family.view.RoundImageView;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Adapter_Room_Web_Camera<T> extends CommonAdapter<T> implements View.OnClickListener{
    private ImageLoader mImageLoader;
    /**
     * Off by default, so rows bound before setIsRequestPic(true) show no snapshot until they are
     * bound again.
     */
    private boolean mIsRequestPic = false;

    public Adapter_Room_Web_Camera(int[] itemLayoutId) {
        super(itemLayoutId);
        // Initializes the shared ImageLoader singleton with default settings from the application
        // context on every construction.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(AppHolder.getContext());
        ImageLoader.getInstance().init(configuration);
        mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public void fillData(ViewHolder holder, final int position, final int itemType) {
        EZDeviceInfo deviceInfo = (EZDeviceInfo) getItem(position);
        String deviceName = deviceInfo.getDeviceName();
        TextView tvName = (TextView) holder.getView(R.id.tv_web_camera_name);
        tvName.setText(deviceName);

        RoundImageView roundImageView = (RoundImageView) holder.getView(R.id.riv_bg_pic);
        mImageLoader.cancelDisplayTask(roundImageView);
        roundImageView.setTag(R.id.riv_bg_pic, deviceInfo);
        // 摄像头个数为奇数时条目加高，最后一个使用大背景图
        // 1 取出当前item所属的父容器，获取其中的线性容器布局参数，将其重新设置一份
        LinearLayout llWebWrapper = (LinearLayout) holder.getView(R.id.item_web_camera_wrapper);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llWebWrapper.getLayoutParams();
        // 2 跟据奇数，偶数要平均分配，分为大小两种条目
        int mRecordDataCount = getDataList().size();
        // Row height depends on the total count, not the position. With 4 devices every row is
        // 120dp; with 3, every row is 155dp and the last, position 2, gets the big default
        // background.
        if(mRecordDataCount % 2 == 0) { // 偶数按照正常分配
            if(layoutParams == null) layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dip2px(llWebWrapper.getContext(), 120));
            else layoutParams.height = UIHelper.dip2px(llWebWrapper.getContext(), 120);
            // A status other than 1, or an encryption flag of 1, gets the default picture in place
            // of a snapshot. While snapshots are requested, every row shows it until its own arrives.
            if(mIsRequestPic || deviceInfo.getStatus() != 1 || deviceInfo.getIsEncrypt() == 1) roundImageView.setImageResource(R.drawable.icon_ezviz_default_small_bg);
        } else { // 奇数按不同情况分配
            if(layoutParams == null) layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dip2px(llWebWrapper.getContext(), 155));
            else layoutParams.height = UIHelper.dip2px(llWebWrapper.getContext(), 155);
            if(mIsRequestPic || deviceInfo.getStatus() != 1 || deviceInfo.getIsEncrypt() == 1) {
                if(position == mRecordDataCount - 1) { // 确保最后一个设备才能被设为大的
                    roundImageView.setImageResource(R.drawable.icon_ezviz_default_big_bg);
                } else {
                    roundImageView.setImageResource(R.drawable.icon_ezviz_default_small_bg);
                }
            }
        }
        // The params are applied on every bind because RecyclerView reuses holders, so a row keeps
        // no height from an earlier odd or even count.
        llWebWrapper.setLayoutParams(layoutParams);

        // 未加密的设备才请求第一帧预览图
        if(mIsRequestPic && deviceInfo.getIsEncrypt() != 1) {
            Observable.create((ObservableEmitter<String> emitter) -> {
                if(emitter.isDisposed()) return;
                try {
                    // The call returns the picture URL and runs on the IO scheduler. A
                    // BaseException becomes onError, which only logs.
                    emitter.onNext(EZOpenSDK.getInstance().captureCamera(deviceInfo.getDeviceSerial(), deviceInfo.getCameraNum()));
                } catch (BaseException e) {
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(picUrl -> {
                        if(roundImageView.getTag(R.id.riv_bg_pic) == deviceInfo) mImageLoader.displayImage(picUrl, roundImageView);
                    }, throwable -> {
                        LogUtils.d("获取萤石摄像头第一帧图片失败");
                    });
        }

        ImageView ivDetail = (ImageView) holder.getView(R.id.iv_detail);
        // The position is kept on the view and read back on click to look up the item.
        ivDetail.setTag(position);
        ivDetail.setOnClickListener(e -> {
            // 点击之后进入摄像头的详情页
            Intent intent = new Intent(e.getContext(), EzvizDeviceDetailActivity.class);
            int index = (int) e.getTag();
            intent.putExtra("deviceInfo", (EZDeviceInfo) getItem(index));
            intent.putExtra("isSupportMirror", ((EZDeviceInfo) getItem(index)).isSupportMirrorCenter());
            intent.putExtra("isSupportDefence", ((EZDeviceInfo) getItem(index)).isSupportDefence());
            e.getContext().startActivity(intent);
        });
    }

    public void setIsRequestPic(boolean isRequestPic) {
        mIsRequestPic = isRequestPic;
    }
}
