/*
 * Shows and edits one air-conditioner endpoint, whose id arrives in the launching Intent together
 * with an optional "from" marker. initData loads the endpoint row and decodes its value into an
 * AirCtrlArgs, which is copied into the turnOn/mode/temperature/volume/direction fields.
 * refreshTurnOn then redraws every indicator from those fields. Each control sends the whole
 * edited AirCtrlArgs through MiLinkSuperApi and commits the field only when the call returns 0.
 * Status events for the same device replace the object and redraw. When opened from a scene,
 * leaving the screen posts the edited settings as a scene action instead of only closing.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAirControl extends BaseActivity {

	@BindView(R.id.iv_home_air_control_back)
	ImageView ivHomeAirControlBack;
	@BindView(R.id.iv_home_air_control_menu)
	ImageView ivHomeAirControlMenu;

	@BindView(R.id.tv_home_air_control_title)
	TextView tvHomeAirControlTitle;

	@BindView(R.id.iv_home_air_control_icon)
	ImageView ivHomeAirControlIcon;
	@BindView(R.id.iv_home_air_control_numLeft)
	ImageView ivHomeAirControlNumLeft;
	@BindView(R.id.iv_home_air_control_numRight)
	ImageView ivHomeAirControlNumRight;
	@BindView(R.id.iv_home_air_control_fx)
	ImageView ivHomeAirControlFx;
	@BindView(R.id.iv_home_air_control_fl)
	ImageView ivHomeAirControlFl;
	@BindView(R.id.ll_home_air_control_num)
	LinearLayout llHomeAirControlNum;
	@BindView(R.id.tv_home_air_control_hint)
	TextView tvHomeAirControlHint;
	@BindView(R.id.tv_home_air_control_progress)
	SeekBar tvHomeAirControlProgress;
	@BindView(R.id.tv_home_air_control_open)
	MyTextViewForScale tvHomeAirControlOpen;
	@BindView(R.id.tv_home_air_control_close)
	MyTextViewForScale tvHomeAirControlClose;
	@BindView(R.id.tv_home_air_control_auto)
	MyTextViewForScale tvHomeAirControlAuto;
	@BindView(R.id.tv_home_air_control_model)
	MyTextViewForScale tvHomeAirControlModel;
	@BindView(R.id.tv_home_air_control_dir)
	MyTextViewForScale tvHomeAirControlDir;
	@BindView(R.id.tv_home_air_control_vol)
	MyTextViewForScale tvHomeAirControlVol;
	/**
	 * Title text, replaced by the endpoint name in initData and again in onResume.
	 */
	private String name = "Air";
	private boolean turnOn;
	private int mode;
	private int direction;
	private int volume;
	/**
	 * Endpoint row; initData and onResume reload it from SQLite, and the scene path of the back
	 * button reloads it again before use.
	 */
	private ObjEndpoint objAri = null;

	private String endpointId = ""; // 对应的endpointId

	/**
	 * Position in the DevHelp arrays that the mode button steps from; refreshMode keeps it equal
	 * to mode.
	 */
	private int modeNum = 0;

	/**
	 * Placeholder that initData overwrites from the decoded arguments before any view reads it.
	 */
	private int temperature = 11;

	/**
	 * Position in DevHelp.volumeArray that the volume button steps from, derived from volume by
	 * refreshVolume.
	 */
	private int volumeNum = 0;

	/**
	 * Position in DevHelp.directionArray that the direction button steps from, derived from
	 * direction by refreshDirection.
	 */
	private int directionNum = 0;

	private String from = "";

	/**
	 * Single shared command object: each button mutates it, sends it whole, and on failure
	 * restores only the field it changed.
	 */
	private AirCtrlArgs airCtr;// 空调对象

	/**
	 * Set after any accepted command or temperature send; in scene mode the back button only posts
	 * a scene action when this is true.
	 */
	private boolean isOperation = false;

	@Override
	public void initView(Bundle savedInstanceState) {
		this.setContentLayout(R.layout.activity_home_air_control);
		this.loadView();
	}

	/**
	 * Runs before initViewData, so the fields are filled before refreshView reads them; an unknown
	 * endpoint closes the screen at once.
	 */
	@Override
	protected void initData() {
		endpointId = getIntent().getStringExtra("endpointId");
		from = getIntent().getStringExtra("from");
		objAri = SQLiteHelpers.getEndpointOne(mContext, endpointId);
		//获取实体数据
		if (objAri == null) {
			finish();
			return;
		}
		//endpoint!=null
		name = objAri.getName();
		airCtr = AirCtrlArgs.parse(objAri.getValue());
		// When the stored value cannot be decoded, defaults are built: off (turnOn is still false
		// here), volume 0, 25 degrees, direction 0, mode 1.
		if (airCtr == null) {
			airCtr = new AirCtrlArgs(turnOn);
			airCtr.setVolume(0);
			airCtr.setTemperature(25);
			airCtr.setDirection(0);
			airCtr.setMode(1);
		}

		turnOn = airCtr.isTurnOn();
		mode = airCtr.getMode();
		temperature = airCtr.getTemperature();
		volume = airCtr.getVolume();
		direction = airCtr.getDirection();

		LogUtils.d(TAG + "空调初始化数据", "turnOn==" + turnOn + "==mode==" + mode + "==temperature==" + temperature + "==volume==" + volume + "==direction==" + direction);
	}

	@Override
	protected void initViewData() {
		tvHomeAirControlTitle.setText(name);
		//刷新UI界面
		this.refreshView();
	}

	/**
	 * Every command handler follows one pattern: change airCtr, send it, and on a result of 0 copy
	 * the value into the field and redraw.
	 */
	@Override
	protected void initOnClick() {
		//进入菜单
		ivHomeAirControlMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HomeControlMenuActivity.gotoHomeControlMenuActivity(HomeAirControl.this, objAri.getFid(), endpointId, objAri.getKeytype());
			}
		});
		// 返回按钮
		ivHomeAirControlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled so a second tap cannot post the scene action or call finish twice.
				ivHomeAirControlBack.setClickable(false);

				// Outside the scene flow the handler goes straight to finish; commands already
				// went to the device as each control was used.
				if (from != null && from.equals("Scene")) { //来自情景的设置
					if (!isOperation) {
						finish();
						return;
					}
					showDoingDialog(getString(R.string.doingSubmit), 3000);

					// Reloaded here so the device type and fid read below come from the current
					// row.
					objAri = SQLiteHelpers.getEndpointOne(mContext, endpointId);
					ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
					actionObjEntityCtrl.setAir(airCtr);
					// 判断是否是红外
					if (objAri.getDevtype().intValue() == 40) {
						// For devtype 40 the value of the endpoint that getEndpointForIraddres
						// finds for the same fid is attached as iraddr.
						ObjEndpoint entity = SQLiteHelpers.getEndpointForIraddres(mContext, objAri.getFid());
						if (entity != null) {
							actionObjEntityCtrl.setIraddr(entity.getValue());
						}
					}

					// Posts the current airCtr, plus its hex form, as the scene's action for this
					// endpoint, then falls through to finish.
					SceneHelp.postEvenForSceneAction(objAri, actionObjEntityCtrl, airCtr.toHexValue());
				}

				finish();
			}
		});
		tvHomeAirControlProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			// Only sends when the finger is lifted, so dragging does not flood the device; it also
			// forces power on. A failed send shows a toast but keeps the new temperature.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				airCtr.setTemperature(temperature);
				airCtr.setTurnOn(true);

				isOperation = true;

				int rela = MiLinkSuperApi.requestAirControl(endpointId, airCtr);

				if (rela != 0) {
					showToastB(R.string.failDoing);
				}
				LogUtils.d("空调--进度条--停止", "==tem==" + temperature);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				LogUtils.d("空调--进度条--滑动", "==progress==" + progress + "==tem==" + temperature);
				// Any progress above 0 set by the user switches the display to the "on" drawable
				// set before the digits are redrawn.
				if (fromUser && progress > 0) {
					if (!turnOn) {
						turnOn = true;
						refreshTurnOn();
					}
				}
				// The bar is offset from 16 degrees: progress 9 gives 16 + 9 = 25.
				temperature = progress + 16;
				refreshTemp(temperature);
			}
		});
		tvHomeAirControlOpen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field and the display change only after the send succeeds; on failure airCtr
				// is put back to the previous turnOn.
				airCtr.setTurnOn(true);
				int rela = MiLinkSuperApi.requestAirControl(endpointId, airCtr);
				if (rela == 0) {
					turnOn = true;
					refreshTurnOn();

					isOperation = true;
				} else {
					airCtr.setTurnOn(turnOn);
					showToastB(R.string.failDoing);
				}
			}
		});
		tvHomeAirControlClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				airCtr.setTurnOn(false);
				int rela = MiLinkSuperApi.requestAirControl(endpointId, airCtr);
				if (rela == 0) {
					turnOn = false;
					refreshTurnOn();

					isOperation = true;
				} else {
					airCtr.setTurnOn(turnOn);
					showToastB(R.string.failDoing);
				}
			}
		});
		tvHomeAirControlModel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!turnOn) {
					airCtr.setTurnOn(true);
				}
				// Steps to the next of five positions, wrapping: modeNum 4 gives (4 + 1) % 5 = 0,
				// so DevHelp.modeArray[0] is sent.
				int newMode = (modeNum + 1) % 5;
				airCtr.setMode(DevHelp.modeArray[newMode]);
				int rela = MiLinkSuperApi.requestAirControl(endpointId, airCtr);
				if (rela == 0) {
					isOperation = true;

					mode = DevHelp.modeArray[newMode];
					turnOn = true;
					refreshTurnOn();
				} else {
					// Rollback restores the mode only; a power-on set just above stays in airCtr.
					airCtr.setMode(mode);
					showToastB(R.string.failDoing);
				}
			}
		});
		tvHomeAirControlDir.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!turnOn) {
					airCtr.setTurnOn(true);
				}
				// Four positions wrap the same way; refreshDirection maps a direction of 128 to
				// position 3, so the next tap goes to (3 + 1) % 4 = 0.
				int newDirection = (directionNum + 1) % 4;
				airCtr.setDirection(DevHelp.directionArray[newDirection]);
				int rela = MiLinkSuperApi.requestAirControl(endpointId, airCtr);
				if (rela == 0) {
					isOperation = true;

					direction = DevHelp.directionArray[newDirection];
					turnOn = true;
					refreshTurnOn();
				} else {
					airCtr.setDirection(direction);
					showToastB(R.string.failDoing);
				}
			}
		});
		tvHomeAirControlVol.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!turnOn) {
					airCtr.setTurnOn(true);
				}
				// Seven positions; a volume of 133 is position 6, so the next tap wraps to (6 + 1)
				// % 7 = 0, i.e. DevHelp.volumeArray[0].
				int newVolume = (volumeNum + 1) % 7;
				int oldVolume = airCtr.getVolume();
				airCtr.setVolume(DevHelp.volumeArray[newVolume]);
				int rela = MiLinkSuperApi.requestAirControl(endpointId, airCtr);
				if (rela == 0) {
					isOperation = true;

					volume = DevHelp.volumeArray[newVolume];
					turnOn = true;
					refreshTurnOn();
				} else {
					airCtr.setVolume(oldVolume);
					showToastB(R.string.failDoing);
				}
			}
		});
	}

	/**
	 * Single redraw entry used both after loading and after each status event.
	 */
	private void refreshView() {
		refreshTurnOn();
	}

	/**
	 * Stops the fan-icon cycle so the Runnable is no longer posted on the Handler after the
	 * activity is gone.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (r != null) {
			mHandler.removeCallbacks(r);
		}
	}

	/**
	 * Only the title is refreshed, picking up a rename made elsewhere; a missing endpoint is
	 * ignored here rather than closing the screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		objAri = SQLiteHelpers.getEndpointOne(mContext, endpointId);
		//获取实体数据
		if (objAri == null) {
			return;
		}

		name = objAri.getName();

		tvHomeAirControlTitle.setText(name);
	}

	/**
	 * The value is clamped to 16..30, so the tens digit is always 1 to 3 and two image views are
	 * enough.
	 */
	private void refreshTemp(int tem) {
		if (tem < 16) {
			tem = 16;
		} else if (tem > 30) {
			tem = 30;
		}
		// 温度图片显示两位数
		if (turnOn) {
			// Digits become drawable names: 25 gives icon_air_control_num_2 and
			// icon_air_control_num_5; the off branch uses the icon_air_close_num_ set.
			int numLeft = tem / 10;
			int numRight = tem % 10;
			int left = ResourcesUtils.getDrawableId(mActivity, "icon_air_control_num_" + numLeft);
			int right = ResourcesUtils.getDrawableId(mActivity, "icon_air_control_num_" + numRight);
			ivHomeAirControlNumLeft.setBackgroundResource(left);
			ivHomeAirControlNumRight.setBackgroundResource(right);
		} else {
			int numLeft = tem / 10;
			int numRight = tem % 10;
			int left = ResourcesUtils.getDrawableId(mActivity, "icon_air_close_num_" + numLeft);
			int right = ResourcesUtils.getDrawableId(mActivity, "icon_air_close_num_" + numRight);
			ivHomeAirControlNumLeft.setBackgroundResource(left);
			ivHomeAirControlNumRight.setBackgroundResource(right);
		}

		// Moves the bar to match the clamped value: 25 gives progress 9.
		tvHomeAirControlProgress.setProgress(tem - 16);
	}

	/**
	 * Picks the mode icon from the on or off set; an unknown mode is shown as mode 1 and both mode
	 * fields are reset to 1 locally, without touching airCtr.
	 */
	private void refreshMode() {
		LogUtils.d(TAG + "控制模式", "mode=" + mode + "==modeNum==" + modeNum + "==turnOn==" + turnOn);
		modeNum = mode;
		if (turnOn) {
			switch (modeNum) {
			case 0:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_auto);
				break;
			case 1:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_cool);
				break;
			case 2:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_hot);
				break;
			case 3:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_xeransis);
				break;
			case 4:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_blast);
				break;
			default:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_cool);
				modeNum = 1;
				mode = 1;
				break;
			}
		} else {
			switch (modeNum) {
			case 0:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_auto_close);
				break;
			case 1:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_cool_close);
				break;
			case 2:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_hot_close);
				break;
			case 3:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_xeransis_close);
				break;
			case 4:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_blast_close);
				break;
			default:
				ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_cool_close);
				modeNum = 1;
				mode = 1;
				break;
			}
		}
	}

	/**
	 * Direction values 0, 1, 2 and 128 are drawn; any other value resets direction and
	 * directionNum to 0.
	 */
	private void refreshDirection() {
		LogUtils.d(TAG + "控制风量", "volume=" + volume + "==volumeNum==" + volumeNum + "==turnOn==" + turnOn);
		directionNum = direction;
		if (turnOn) {
			switch (directionNum) {
			case 0:
				ivHomeAirControlFx.setBackgroundResource(R.drawable.icon_air_control_swing);
				break;
			case 1:
				ivHomeAirControlFx.setBackgroundResource(R.drawable.icon_air_control_hor);
				break;
			case 2:
				ivHomeAirControlFx.setBackgroundResource(R.drawable.icon_air_control_ver);
				break;
			// The device value 128 is stored as position 3 so the button's modulo-4 stepping stays
			// inside the array.
			case 128:
				directionNum = 3;
				ivHomeAirControlFx.setBackgroundResource(R.drawable.icon_air_control_swingstop);
				break;
			default:
				ivHomeAirControlFx.setBackgroundResource(R.drawable.icon_air_control_swing);
				directionNum = 0;
				direction = 0;
				break;
			}
		} else {
			switch (directionNum) {
			case 0:
				ivHomeAirControlFx.setBackgroundResource(R.drawable.icon_air_control_swingstop);
				break;
			case 1:
				ivHomeAirControlFx.setBackgroundResource(R.drawable.icon_air_control_hor_close);
				break;
			case 2:
				ivHomeAirControlFx.setBackgroundResource(R.drawable.icon_air_control_ver_close);
				break;
			case 128:
				directionNum = 3;
				ivHomeAirControlFx.setBackgroundResource(R.drawable.icon_air_control_swingstop);
				break;
			default:
				ivHomeAirControlFx.setBackgroundResource(R.drawable.icon_air_control_swingstop);
				directionNum = 0;
				direction = 0;
				break;
			}
		}
	}

	Handler mHandler = new Handler();
	// 自动风量时循环切换风量图标
	Runnable r = new Runnable() {
		@Override
		public void run() {
			num++;
			switch (num % 6) {
			case 0:
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_stop);
				break;
			case 1:
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_breeze);
				break;
			case 2:
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_low);
				break;
			case 3:
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_middle);
				break;
			case 4:
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_high);
				break;
			case 5:
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_strong);
				break;
			default:
				break;
			}
			mHandler.postDelayed(this, 500);
		}
	};
	private int num = 0;

	/**
	 * Device volumes 128..133 map to positions 1..6 with fixed icons; 0 or any unknown value
	 * becomes position 0 and starts the animated cycle.
	 */
	private void refreshVolume() {
		LogUtils.d(TAG + "控制风向", "direction=" + direction + "==directionNum==" + directionNum + "==turnOn==" + turnOn);
		// Pending runs are always cleared first, so at most one animation chain is active and
		// fixed icons are not overwritten.
		if (r != null) {
			mHandler.removeCallbacks(r);
		}
		if (turnOn) {
			volumeNum = volume;
			switch (volumeNum) {
			case 0:
				volumeNum = 0;
				mHandler.postDelayed(r, 500);
				break;
			case 128:
				volumeNum = 1;
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_stop);
				break;
			case 129:
				volumeNum = 2;
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_breeze);
				break;
			case 130:
				volumeNum = 3;
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_low);
				break;
			case 131:
				volumeNum = 4;
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_middle);
				break;
			case 132:
				volumeNum = 5;
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_high);
				break;
			case 133:
				volumeNum = 6;
				ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_strong);
				break;
			default:
				volumeNum = 0;
				volume = 0;
				mHandler.postDelayed(r, 500);
				break;
			}
		} else {
			// When off, volume and volumeNum are set to 1 locally only; airCtr keeps its own
			// volume, and the next volume tap steps from position 1 to 2.
			ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_stop);
			volumeNum = 1;
			volume = 1;
		}
	}

	/**
	 * Every part chooses its on or off drawables from turnOn, so a power change must redraw all
	 * four.
	 */
	private void refreshTurnOn() {
		LogUtils.d(TAG + "控制开关", "==turnOn==" + turnOn);
		// 刷新温度
		refreshTemp(temperature);
		// 刷新风向
		refreshDirection();
		// 刷新风量
		refreshVolume();
		// 刷新模式
		refreshMode();
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventSubscribe event) {
		super.onEventMainThread(event);
		LogUtils.d("空调--订阅--", "arg1" + event.getArg1());

		// 遍历状态，只处理同一设备的状态
		for (EndpointStatus status : event.getArg1()) {
			String endpointIdNew = status.getId();
			String value = status.getValue();

			// Ids are compared by the segment after the first underscore: "x_12" and "y_12" match.
			// An id without an underscore throws, and the empty catch skips that status.
			String[] statusIdParts = endpointIdNew.split("_");
			String[] endpointIdParts = endpointId.split("_");
			try {
				if (statusIdParts[1].equals(endpointIdParts[1])) {
					// A status value that cannot be decoded is ignored, leaving the current state
					// on screen.
					AirCtrlArgs args = AirCtrlArgs.parse(value);
					if (args != null) {
						airCtr = args;
						turnOn = airCtr.isTurnOn();
						mode = airCtr.getMode();
						temperature = airCtr.getTemperature();
						volume = airCtr.getVolume();
						direction = airCtr.getDirection();
						// 刷新视图
						refreshView();

						LogUtils.d("空调--订阅--更新", "==direction==" + direction + "==volume==" + volume + "==temperature==" + temperature + "==mode==" + mode + "==turnOn==" + turnOn);
					}
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A returned result with request code 2000 and RESULT_OK closes this screen as well.
		if (requestCode == HomeControlMenuActivity.DEVICE_TYPE_REQUEST_CODE && resultCode == RESULT_OK) {
			finish();
		}
	}
}
