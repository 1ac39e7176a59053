/*
 * Runs the intercom screen for a community door device. It plays an incoming-call ring, shows the
 * device video through ViewPageAndVideoView, and offers monitoring, talk, hands-free, snapshot and
 * door-open buttons. The launch extras pick a device list, a start index and a mode: modes 1 and 2
 * are call flows that ring and start video on the first resume, and any other value is plain
 * monitoring. The video view reports back through onVideoSucc, onPlayError and onOpenDoor, which
 * update button enablement and labels. Button labels double as state, so click handlers compare
 * text to choose the next action, and stop requests close the page only after a delay.
 */
package com.smarthome.mili.mihome.community.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsatra.dongsdk.DongSDKProxy;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.community.enums.PlayMonitorEnum;
import com.smarthome.mili.mihome.community.utils.DeviceCapabilityHelp;
import com.smarthome.mili.mihome.community.view.ViewPageAndVideoView;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DongHttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback target for the video view and as the Handler.Callback for the NotifyHandler
 * that delivers the delayed dismiss and finish messages.
 */
public class VideoCallContextActivity extends BaseActivity implements DongHttpCallbackHelp.DongDeviceCallBackRegist, Handler.Callback {
	@BindView(R.id.ml_monitoring)
	MyLinearLayout mlMonitoring;
	@BindView(R.id.tv_monitoring)
	TextView tvMonitoring;
	@BindView(R.id.lr_open_lock)
	MyLinearLayout mlOpenLock;
	@BindView(R.id.tv_open_lock)
	TextView tvOpenLock;
	@BindView(R.id.ml_snap)
	MyLinearLayout mlSnap;
	@BindView(R.id.tv_snap)
	TextView tvSnap;
	@BindView(R.id.ml_hands_free)
	MyLinearLayout mlHandsFree;
	@BindView(R.id.tv_hands_free)
	TextView tvHandsFree;
	@BindView(R.id.ml_call)
	MyLinearLayout mlCall;
	@BindView(R.id.tv_call)
	TextView tvCall;
	@BindView(R.id.videoView)
	ViewPageAndVideoView videoView;

	/**
	 * Holds the device list unpacked from the launch extras; the video view pages through this
	 * same list, so a page index maps directly to an element here.
	 */
	private List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> devieceInfoList;
	/**
	 * Holds the device currently shown: it is set from the start position, then replaced on every
	 * page swipe, and is the target of door-open and the settings screen.
	 */
	private CommunityUserServiceBeam.CommunityUserServiceItemBeam userServiceItemBeam;

	@BindView(R.id.title_iti_back_img)
	ImageView titleItiBackImg;
	@BindView(R.id.title_iti_text)
	TextView titleItiText;
	@BindView(R.id.title_iti_img)
	ImageView titleItiImg;
	@BindView(R.id.title_img_layout)
	RelativeLayout titleImgLayout;
	@BindView(R.id.title_layout)
	LinearLayout titleLayout;
	@BindView(R.id.butlayout)
	LinearLayout butlayout;

	/**设备位子*/
	private int position;
	/**判断一些页面的状态 1：呼叫  2：被叫  3：监视*/
	private int type;


	/**
	 * Opens monitoring mode from an activity, passing the community id that the settings button
	 * later reads; no "type" extra is put, so initData reads the Bundle default 0 and takes the
	 * monitoring branch.
	 */
	public static void startVideoCallContextActivity(int commity_id,Activity context, List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> devieceInfoList, int position) {
		Intent intent = new Intent(context, VideoCallContextActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("devieceInfoList", (Serializable) devieceInfoList);
		bundle.putInt("position", position);
		bundle.putInt("community_id", commity_id);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Opens the screen with an explicit mode. NEW_TASK is added so that a Context that is not an
	 * Activity can also launch it.
	 */
	public static void startVideoCallContextActivity(Context context, List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> devieceInfoList, int position, int type) {
		Intent intent = new Intent(context, VideoCallContextActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("devieceInfoList", (Serializable) devieceInfoList);
		bundle.putInt("position", position);
		bundle.putInt("type", type);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 状态栏透明
		initWindowBar();
		StatusBarUtil.setRootViewFitsSystemWindows(this, false);
		StatusBarUtil.setStatusBarColor(this, AppHolder.getColor(R.color.cfcfcf));
		mHandler = new NotifyHandler(this);
	}

	/**
	 * 接听
	 * 判断是否为被叫或者来电的。
	 * 接听之后直接播放视频
	 *
	 */
	private boolean isBeiJiao = true;

	/**
	 * The isBeiJiao flag lets the ring and auto-start run on the first resume only, so returning
	 * from the settings screen or the background does not ring again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!isBeiJiao) {
			return;
		} else {
			isBeiJiao = false;
		}
		// For call flows the monitoring button becomes a hang-up button, and the label set here is
		// what onViewClicked later tests to pick stopVideo over stopCall.
		if (type == 1 || type == 2) {
			defaultCallMediaPlayer();
			tvMonitoring.setText(getString(R.string.turn_down));
			videoView.startVideo();
			titleItiImg.setVisibility(View.INVISIBLE);
			if (type == 2) {
				videoView.beijiaoTC();
			}
		}
	}

	/**
	 * Releases the ring before leaving. If a push flag is set, it reopens the message list with
	 * isPush=1, then resets the flag so the next destroy does not repeat it.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopRing();
		MainActivityBase.isVideoInto = false;
		if (PublicCache.getInfoPush().equals("1")) {
			Intent intent = new Intent(mContext, NewsDevice.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("isPush", 1);
			startActivity(intent);
		}
		if (mHandler != null) {
			mHandler.destroy();
			mHandler = null;
		}
		PublicCache.setInfoPush("0");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Shared teardown for the back paths and call errors: it releases the video helper and stops
	 * the ring, and it is called before the delayed finish so audio stops at once.
	 */
	private void destroy_2() {
		videoView.unDideoHelp();
		stopRing();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleLayout(R.layout.title_back_title_img_white_jinrushi);
		setContentLayout(R.layout.activity_video_call_context);
		loadView();
	}

	@Override
	protected void initOnClick() {
	}

	/**
	 * The extras must contain a non-empty list; otherwise it returns early, and position, type and
	 * the video view stay unset.
	 */
	@Override
	protected void initData() {
		Bundle extras = getIntent().getExtras();
		devieceInfoList = (List<CommunityUserServiceBeam.CommunityUserServiceItemBeam>) extras.getSerializable("devieceInfoList");
		if (devieceInfoList == null || devieceInfoList.size() == 0) {
			return;
		}
		position = extras.getInt("position");
		type = extras.getInt("type");
		// The swipe callback keeps userServiceItemBeam and the title in step with the page; the
		// incoming-call callback retitles with the caller's name.
		videoView.setOnViewPagerSlidingCallback(new ViewPageAndVideoView.OnViewPagerSlidingCallback() {
			@Override
			public void isCallOrMonitor(int pos) {
				LogUtils.d(TAG + "滑动设备回调", "pos==" + pos);
				userServiceItemBeam = devieceInfoList.get(pos);
				titleItiText.setText(devieceInfoList.get(pos).getName());
			}

			@Override
			public void OnGatewayGetCallinInfo(int monitorState, int nGatewayID, String acDeviceID) {
				//根据设备类型显示来电设备的名称
				String des;
				// Intercom units of the qukou, tikou and menqian kinds are looked up in the local
				// database by their zero-padded id. The first match's name is used, and if nothing
				// matches the raw id is shown.
				if (nGatewayID == PlayMonitorEnum.qukou.getnType() || nGatewayID == PlayMonitorEnum.tikou.getnType()) {
					//如果是区口机或梯口机来电
					List<ObjCommunityUserServiceItemEntity> objCommunityUserServiceItemEntities = SQLiteHelpers.getCommunityDevIdItemDeviceAll(mContext, String.format("%09d", Long.parseLong(acDeviceID)));
					if (!objCommunityUserServiceItemEntities.isEmpty()) {
						titleItiText.setText(objCommunityUserServiceItemEntities.get(0).getName());
					} else {
						des = acDeviceID;
						titleItiText.setText(des);
					}

				} else if (nGatewayID == PlayMonitorEnum.menqian.getnType()) {
					//如果是门前机来电
					List<ObjCommunityUserServiceItemEntity> objCommunityUserServiceItemEntities = SQLiteHelpers.getCommunityDevIdItemDeviceAll(mContext, String.format("%09d", Long.parseLong(acDeviceID)));
					if (objCommunityUserServiceItemEntities.isEmpty()){
						des = acDeviceID;
						titleItiText.setText(des);
					}else {
						titleItiText.setText(objCommunityUserServiceItemEntities.get(0).getName());
					}

				} else {
					des = acDeviceID;
					titleItiText.setText(des);
				}
			}
		});
		// The callback is set before setData, so any page event raised while the data loads
		// already finds a listener.
		videoView.setData(mActivity, devieceInfoList, position, type);
		userServiceItemBeam = devieceInfoList.get(position);
		videoView.setDongDeviceCallBackRegist(this);
		titleItiBackImg.setImageResource(R.drawable.public_back_white);
		titleItiText.setText(devieceInfoList.get(position).getName());
		titleItiText.setTextColor(AppHolder.getColor(R.color.white));
		titleItiImg.setImageResource(R.drawable.public_more_white);
		titleImgLayout.setBackgroundResource(R.color.cfcfcf);

		//如果是呼叫的话
		if (type == 1 || type == 2) {
			isViewClick(true, true, true, true, true);
		} else {
			isViewClick(true, false, false, false, false);
		}
		// The microphone permission is requested here because the talk and hands-free actions need
		// audio capture.
		verifyPermission();
	}

	private void verifyPermission() {
		String permissions[] = new String[]{Manifest.permission.RECORD_AUDIO};
		String errhint[] = new String[]{getString(R.string.permiss_hint_MKF)};
		requestPermissionMore(permissions, errhint, 900);
	}

	/**
	 * Holds the portrait height of the video. It is recorded on the first maxView, before the
	 * height becomes MATCH_PARENT, and miniView restores it.
	 */
	private int videoHeight;

	/**
	 * 横屏时全屏显示视频
	 */
	public void maxView() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
		// The height is only captured while still zero, so turning to landscape again does not
		// overwrite the portrait value with the full-screen one.
		if (videoHeight == 0) videoHeight = videoView.getHeight();
		layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
		videoView.setLayoutParams(layoutParams);
		titleLayout.setVisibility(View.GONE);
		videoView.maxView();
		butlayout.setVisibility(View.GONE);
		StatusBarUtil.setTranslucentStatus(this);
	}

	/**
	 * 竖屏时恢复视频原来的大小
	 */
	public void miniView() {
		videoView.miniView();
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
		layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = videoHeight;
		videoView.setLayoutParams(layoutParams);
		titleLayout.setVisibility(View.VISIBLE);
		butlayout.setVisibility(View.VISIBLE);
		StatusBarUtil.setStatusBarColor(this, AppHolder.getColor(R.color.cfcfcf));
	}

	private boolean dealWithError = false;

	/**
	 * Back with no repeat mirrors the title back button: if video is on, it stops it and finishes
	 * 5000 ms later; otherwise it finishes at once.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			destroy_2();
			if (videoView.isVideoOn()) {
				videoView.stopVideo();
				showDoingDialog(getString(R.string.wait_stop_video), true);
				videoView.postDelayed(new Runnable() {
					@Override
					public void run() {
						dismissDoingDialog();
						// The runnable removes itself before finishing so it is not left queued on
						// the view.
						videoView.removeCallbacks(this);
						finish();
					}
				}, 5000);
				return false;
			} else {
				finish();
			}
		}
		return false;
	}

	/**
	 * The layouts' selected state serves as the enabled flag. Open-lock, snapshot and call test
	 * it; monitoring and hands-free check labels or video state instead.
	 */
	@OnClick({R.id.ml_monitoring, R.id.title_iti_back_img, R.id.lr_open_lock, R.id.ml_snap, R.id.ml_hands_free, R.id.ml_call, R.id.title_iti_img})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_iti_back_img:
				//返回键
				destroy_2();
				if (videoView.isVideoOn()) {
					videoView.stopVideo();
					showDoingDialog(getString(R.string.wait_stop_video), true);
					videoView.postDelayed(new Runnable() {
						@Override
						public void run() {
							dismissDoingDialog();
							videoView.removeCallbacks(this);
							finish();
						}
					}, 5000);
				} else {
					finish();
				}
				break;
			case R.id.lr_open_lock:
				//开锁
				if (mlOpenLock.isSelected()) {
					// Works only once isViewClick has enabled the lock button. The device id is
					// narrowed to int for the SDK call.
					DongSDKProxy.requestDOControl((int) userServiceItemBeam.getDd_deviceid());
				}
				break;
			case R.id.ml_monitoring:
				//监视
				if (type == 1 || type == 2) {
					if (tvMonitoring.getText().toString().equals(getString(R.string.turn_down))) {
						videoView.stopVideo();
						stopRing();
						showDoingDialog(getString(R.string.wait_stop_call), true);
						tvMonitoring.postDelayed(new Runnable() {
							@Override
							public void run() {
								dismissDoingDialog();
								tvMonitoring.removeCallbacks(this);
								finish();
							}
						}, 5000);
					} else {
						videoView.stopCall();
						stopRing();
						showDoingDialog(getString(R.string.wait_stop_call), true);
						tvMonitoring.postDelayed(new Runnable() {
							@Override
							public void run() {
								dismissDoingDialog();
								tvMonitoring.removeCallbacks(this);
								finish();
							}
						}, 5000);
					}
					return;
				}
				// In monitoring the label has three states: monitoring starts the video,
				// monitoring_stop stops it, and monitoring_shutdown (set once talk begins) stops
				// the call.
				if (!tvMonitoring.getText().toString().equals(getString(R.string.monitoring_shutdown))) {
					if (!videoView.isVideoOn()) {
						//开启
						isVideoSuccess = false;
						isShowYD = true;
						// Resets the countdown that mRunnable decrements each second, giving the
						// device about nine ticks to deliver video before the wait dialog closes.
						time = 9;
						videoView.startVideo();
						showDoingDialog(getString(R.string.wait_start_video), true);
						mHandler.postDelayed(mRunnable, 1000);
					} else {
						isViewClick(true, false, false, false, false);
						tvMonitoring.setText(getString(R.string.monitoring));
						videoView.stopVideo();
						showDoingDialog(getString(R.string.wait_stop_video), true);
						// Clearing isShowYD keeps a countdown that is still running from showing
						// the "device not responding" toast after a stop chosen by the user.
						isShowYD = false;
						mlMonitoring.postDelayed(new Runnable() {
							@Override
							public void run() {
								// Resetting isVideoSuccess after the stop lets the next
								// onVideoSucc act again.
								isVideoSuccess = false;
								dismissDoingDialog();
								tvMonitoring.removeCallbacks(this);
							}
						}, 5000);
					}
				} else {
					if (tvMonitoring.getText().toString().equals(getString(R.string.monitoring_shutdown))) {
						videoView.stopCall();
						tvMonitoring.setText(getString(R.string.monitoring));
						isViewClick(true, false, false, false, false);
						showDoingDialog(getString(R.string.wait_stop_call), true);
						tvMonitoring.postDelayed(new Runnable() {
							@Override
							public void run() {
								isVideoSuccess = false;
								dismissDoingDialog();
								tvMonitoring.removeCallbacks(this);
							}
						}, 5000);
					}
				}
				break;
			case R.id.ml_snap:
				//抓拍
				if (mlSnap.isSelected()) {
					showToastB(R.string.hint_collection_bitmap);
					videoView.sevePicture();
				}
				break;
			case R.id.ml_hands_free:
				//免提
				if (!videoView.isVideoOn()) {
					return;
				}
				// The label shows the action a tap will take: hands_free means the speaker is off,
				// and the handler turns it on and switches the label to receiver.
				if (tvHandsFree.getText().toString().equals(getString(R.string.hands_free))) {
					videoView.openSpeaker();
					tvHandsFree.setText(getString(R.string.receiver));
				} else {
					videoView.closeSpeaker();
					tvHandsFree.setText(getString(R.string.hands_free));
				}
				break;
			case R.id.ml_call:
				//通话
				if (type == 1 || type == 2) {
					stopRing();
				}
				// Talk starts only when the button is enabled and no call is running. The button
				// is then disabled, so a second tap has no effect until isViewClick enables it
				// again.
				if (mlCall.isSelected() && !videoView.isCall()) {
					//如果没有通话，就开始通话，正在通话的时候不进行任何操作
					videoView.startCall();
					notClick(mlCall, tvCall);
					tvMonitoring.setText(getString(R.string.monitoring_shutdown));
					//如果原来是免提的话，那么调用免提功能
					if (tvHandsFree.getText().toString().equals(getString(R.string.receiver))) {
						videoView.openSpeaker();
					} else {
						videoView.closeSpeaker();
					}
				}
				break;
			case R.id.title_iti_img:
				//跳转到设别的详情
				int community_id = getIntent().getIntExtra("community_id", 0);

				// The community id is only present when the page was opened through the first
				// start method; otherwise it is 0.
				VideoCallInfoSettingActivity.open(this, userServiceItemBeam,community_id, DeviceCapabilityHelp.YUN);
				break;
		}
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rotation is ignored unless the video view reports it can change size, so the layout is
		// not resized when no video is showing.
		if (!videoView.isOnChanged()) return;
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 这里是横屏显示
			maxView();
		} else {
			// 这里是竖屏显示
			miniView();
		}
	}

	/**
	 * Named onClick but not a click listener: it marks a button enabled and darkens its text, and
	 * notClick does the reverse.
	 */
	private void onClick(MyLinearLayout mLinlayout, TextView textview) {
		mLinlayout.setSelected(true);
		textview.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
	}

	private void notClick(MyLinearLayout mLinlayout, TextView textview) {
		mLinlayout.setSelected(false);
		textview.setTextColor(AppHolder.getColor(R.color.c8c8b8a));
	}

	/**
	 * Sets all five action buttons in one call, in the order monitoring, open-lock, snapshot,
	 * call, hands-free.
	 */
	private void isViewClick(boolean monitoring, boolean openLock, boolean snap, boolean call, boolean ll_hands_free) {
		if (monitoring) {
			onClick(mlMonitoring, tvMonitoring);
		} else {
			notClick(mlMonitoring, tvMonitoring);
		}
		if (openLock) {
			onClick(mlOpenLock, tvOpenLock);
		} else {
			notClick(mlOpenLock, tvOpenLock);
		}
		if (snap) {
			onClick(mlSnap, tvSnap);
		} else {
			notClick(mlSnap, tvSnap);
		}
		if (call) {
			onClick(mlCall, tvCall);
		} else {
			notClick(mlCall, tvCall);
		}
		if (ll_hands_free) {
			onClick(mlHandsFree, tvHandsFree);
		} else {
			notClick(mlHandsFree, tvHandsFree);
		}
	}

	@Override
	protected void initViewData() {
	}

	@Override
	public void onAuthenticate(int retval) {
	}

	@Override
	public void onViewError(int errorCode) {
	}

	private int time = 9;
	private boolean isVideoSuccess = false;
	private NotifyHandler mHandler;

	/**
	 * The isVideoSuccess guard makes repeated success callbacks act only once. It is cleared again
	 * by the stop runnables and handleMessage.
	 */
	@Override
	public void onVideoSucc() {
		if (isVideoSuccess) {
			return;
		} else {
			isVideoSuccess = true;
		}
		videoView.setVideoOn(true);
		// Cancels the startup countdown so the "device not responding" toast cannot appear after
		// video has arrived.
		mHandler.removeCallbacks(mRunnable);
		isViewClick(true, true, true, true, true);
		videoView.startTime();
		//如果是来电将设备按钮的播放状态设备为取消播放
		if (type == 2 || type == 1) {
			tvMonitoring.setText(getString(R.string.turn_down));
		} else {
			tvMonitoring.setText(getString(R.string.monitoring_stop));
		}
		//关闭dialog
		dismissDoingDialog();
	}

	/**
	 * Ticks once a second. Starting from 9, the ninth run brings time to 0, which closes the
	 * dialog, shows the toast if video is still off, and resets time to 9.
	 */
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			time--;
			// The next tick is posted before the zero check, so the removeCallbacks below is what
			// cancels that freshly posted tick on the last run.
			mHandler.postDelayed(mRunnable, 1000);
			if (time == 0) {
				time = 9;
				dismissDoingDialog();
				if (!videoView.isVideoOn() && isShowYD) showToastB(getString(R.string.dev_not_post));
				mHandler.removeCallbacks(mRunnable);
			}
		}
	};
	private boolean isShowYD = false;

	private MediaPlayer mediaPlayer;

	/**
	 * Plays the bundled alarm once. When it completes, looping is turned on and it restarts, so it
	 * keeps ringing until stopRing releases it.
	 */
	public void defaultCallMediaPlayer() {
		AssetFileDescriptor afd = null;
		try {
			afd = getAssets().openFd("ALARM.WAV");
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(mp -> {
				mediaPlayer.setLooping(true);
				mediaPlayer.start();
			});
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (afd != null) {
				try {
					afd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Nulls the player after release, so a later call does nothing; onDestroy, destroy_2 and the
	 * 580 event may all reach this.
	 */
	public void stopRing() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * The values 17 and 18 are also sent as raw numbers in onPlayError, so changing either
	 * constant means changing those calls too.
	 */
	private final int MSG_DELAY_DISMISS_DIALOG = 17;
	private final int MSG_DELAY_FINISH = 18;

	/**
	 * Both messages clear isVideoSuccess and close the dialog; MSG_DELAY_FINISH also closes the
	 * page.
	 */
	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
			case MSG_DELAY_DISMISS_DIALOG:
				isVideoSuccess = false;
				dismissDoingDialog();
				break;
			case MSG_DELAY_FINISH:
				isVideoSuccess = false;
				dismissDoingDialog();
				finish();
				break;
		}

		return false;
	}

	/**
	 * 580 停止铃声，581 关闭页面
	 *
	 * @param eventMessage
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventMessage eventMessage) {
		super.onEventMainThread(eventMessage);
		if (eventMessage.getCode() == 580) {
			stopRing();
		} else if (eventMessage.getCode() == 581) {
			finish();
		}
	}

	/**
	 * 播放错误的回调
	 *
	 * @param errorCode
	 */
	@Override
	public void onPlayError(int errorCode, String errorStr) {
		LogUtils.d("设备播放异常error------------->识别码：" + errorCode);
		this.isShowYD = false;
		// In call flows each error code reaches the guarded block only once: dealWithError stops a
		// repeat from scheduling a second delayed finish.
		if (errorCode == 2) {
			isViewClick(true, false, false, false, false);
			if (type == 2 || type == 1) {
				if (dealWithError) {
					return;
				}
				dealWithError = true;
				showDoingDialog(getString(R.string.wait_stop_video), false);
				videoView.stopVideo();
				if (mHandler != null) {
					// The literal 18 is MSG_DELAY_FINISH, so handleMessage closes the page 5000 ms
					// later.
					mHandler.sendEmptyMessageDelayed(18, 5000);
				}
				destroy_2();
			} else {
				showDoingDialog(getString(R.string.wait_stop_video), true);
				tvMonitoring.setText(getString(R.string.monitoring));
				videoView.stopVideo();
				this.isShowYD = false;
				if (mHandler != null) {
					mHandler.sendEmptyMessageDelayed(MSG_DELAY_DISMISS_DIALOG, 3000);
				}
			}
		} else if (errorCode == 3) {
			// For code 3, call flows keep every button enabled while the page waits to close;
			// monitoring drops back to only the monitoring button and dismisses after 3000 ms
			// through message 17.
			showDoingDialog(getString(R.string.dialog_busy));
			tvMonitoring.setText(getString(R.string.monitoring));
			if (type == 2 || type == 1) {
				isViewClick(true, true, true, true, true);
				if (dealWithError) {
					return;
				}
				dealWithError = true;
				videoView.stopVideo();
				if (mHandler != null) {
					mHandler.sendEmptyMessageDelayed(18, 5000);
				}
				destroy_2();
			} else {
				isViewClick(true, false, false, false, false);
				videoView.stopVideo();
				if (mHandler != null) {
					mHandler.sendEmptyMessageDelayed(17, 3000);
				}
			}
		} else if (errorCode == 4) {
			// For code 4 the label becomes monitoring_stop. In monitoring mode it stops the call
			// rather than the video, then dismisses after 3000 ms.
			showDoingDialog(getString(R.string.dialog_audio_busy));
			tvMonitoring.setText(getString(R.string.monitoring_stop));
			if (type == 2 || type == 1) {
				isViewClick(true, true, true, true, true);
				if (dealWithError) {
					return;
				}
				dealWithError = true;
				videoView.stopVideo();
				if (mHandler != null) {
					mHandler.sendEmptyMessageDelayed(18, 5000);
				}
				destroy_2();
			} else {
				isViewClick(true, false, false, false, false);
				videoView.stopCall();
				if (mHandler != null) {
					mHandler.sendEmptyMessageDelayed(17, 3000);
				}
			}
		}
	}

	@Override
	public void onOpenDoor(int retval) {
		// Only a result of 0 shows the open-door toast; any other value is ignored with no
		// feedback.
		if (retval == 0) {
			showToastB(R.string.hint_open);
		}
	}
}
