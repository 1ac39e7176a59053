/*
 * Shows, for each network device in one room, the accounts that share it, and lets the user remove
 * one of them. initData reads the room id, builds the adapter and makes a local entry for the
 * current user. initViewData loads the room's devices from the local database and sends one owner
 * query per device. Each onQueryDeviceOwner reply fills listChild under that device id, hands both
 * collections to the adapter and expands every group. A removal arrives as an EventMessage and is
 * confirmed in a dialog; its ids are kept in deleteDevId/deleteuserId so onDeleteDeviceOwner can
 * prune the child rows and, once they are empty, the device group.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.ProductOwnerEntity;
import com.pritatec.milink.https.entity.ProductOwnerUserEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BEL_FamilyMemberManage;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceInfo;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyMemberManageActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackDeviceOwner {

	@BindView(R.id.elv_fmm_list)
	ExpandableListView elvFmmList;
	@BindView(R.id.title_normalHint)
	TextView titleNormalHint;
	@BindView(R.id.title_backBack)
	ImageView titleBackBack;
	@BindView(R.id.title_stytle_normal)
	RelativeLayout titleStytleNormal;
	@BindView(R.id.ll_noDevice_view)
	LinearLayout llNoDeviceView;

	/**
	 * Comes from the "roomid" string extra, which Long.parseLong turns into a number; a null or
	 * non-numeric extra makes it throw NumberFormatException.
	 */
	private long roomid = 0;// 房间id
	private List<ObjNetDevice> listFather = Collections.synchronizedList(new ArrayList<ObjNetDevice>());
	/**
	 * Maps a device id to its child rows; each row is a map with the keys nick, phone, id and
	 * device, and the first row of every group is mySelf.
	 */
	private HashMap<String, ArrayList<HashMap<String, String>>> listChild = new HashMap<String, ArrayList<HashMap<String, String>>>();
	/**
	 * Together with deleteuserId, set when a removal is confirmed and read back in
	 * onDeleteDeviceOwner; only one pending removal is held, so a second confirmation before the
	 * reply overwrites both.
	 */
	private String deleteDevId = "";
	private long deleteuserId = 0;
	/**
	 * Local row put at index 0 of every group; its account is the user name plus a suffix string,
	 * and its id is fixed at 9999.
	 */
	private ProductOwnerUserEntity mySelf;
	private Adapter_BEL_FamilyMemberManage adapt = null;

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleLayout(R.layout.title_back_title);
		setContentLayout(R.layout.activity_family_member_manage);
		loadView();
		// Registering here is what routes the owner query and delete replies to onQueryDeviceOwner
		// and onDeleteDeviceOwner.
		HttpCallbackHelp.getInstance().registHttpCallbackDeviceOwner(this);
	}

	@Override
	protected void initData() {
		roomid = Long.parseLong(getIntent().getStringExtra("roomid"));

		elvFmmList.setGroupIndicator(null);// 去掉group左边的箭头
		adapt = new Adapter_BEL_FamilyMemberManage(mContext, listFather, listChild);
		elvFmmList.setAdapter(adapt);

		mySelf = new ProductOwnerUserEntity();
		mySelf.setAccount(UserCache.getUserName() + "(" + getString(R.string.area_mine) + ")");
		mySelf.setId(9999L);
		mySelf.setNickname(UserCache.getUserNickName());

	}

	/**
	 * 视图展示
	 */
	@Override
	protected void initViewData() {
		titleNormalHint.setText(R.string.familyMemberManage);
		// Replaces the list the adapter was built with; the adapter receives this list through
		// setNewData in onQueryDeviceOwner.
		listFather = SQLiteHelpers.getNetDeviceListForRoomId(mContext, roomid);
		for (int i = 0; i < listFather.size(); i++) {
			// Replies come back one per device, and each one redraws and re-expands the whole
			// list.
			MiLinkSuperApi.requestQueryDeviceOwner(listFather.get(i).getDevid());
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
		elvFmmList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning true consumes group taps, so groups stay expanded as
				// onQueryDeviceOwner left them.
				return true;
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adapt != null) {
			adapt.onDestory();
		}
	}

	/**
	 * 
	 * MiLinkSuperApi.requestQueryDeviceOwner(String deviceID)回调
	 * 
	 * @param code
	 *            错误码，0 表示成功
	 * @param entity
	 *            ProductOwnerEntity
	 */
	@Override
	public void onQueryDeviceOwner(int code, ProductOwnerEntity entity) {
		LogUtils.d(TAG + "--回调--设备成员", "arg1--" + code + "--arg2" + entity);
		if (code == 0) {
			if (entity != null) {
				List<ProductOwnerUserEntity> userlist = entity.getUser();// 子节点数据集合
				if (userlist == null) {
					userlist = new ArrayList<ProductOwnerUserEntity>();
				}
				// Puts the current user first, so a device whose reply has no users still shows
				// one row.
				userlist.add(0, mySelf);
				ArrayList<HashMap<String, String>> groupCont = new ArrayList<HashMap<String, String>>();// 封装子节点list
				for (int j = 0; j < userlist.size(); j++) {
					HashMap<String, String> userRow = new HashMap<String, String>();
					userRow.put("nick", userlist.get(j).getNickname());//--用户名
					userRow.put("phone", userlist.get(j).getAccount());//--用户id
					// The id is stored as text, e.g. 9999L becomes "9999", which is the form
					// onDeleteDeviceOwner compares against.
					userRow.put("id", userlist.get(j).getId() + "");
					userRow.put("device", entity.getDevid());// --设备id
					groupCont.add(userRow);
				}
				// Keyed by the device id in the reply; a repeat reply for the same device replaces
				// its rows instead of adding to them.
				listChild.put(entity.getDevid(), groupCont);
			}
		} else {
			// On failure listChild is left as it was, but the list is still refreshed and expanded
			// below.
			getErrorMessage(code);
		}
		if (adapt != null) {
			adapt.setNewData(listFather, listChild);
		}
		// Runs after every reply, so groups filled by later replies open as well.
		for (int z = 0; z < listFather.size(); z++) {
			elvFmmList.expandGroup(z,true);// 刷新后默认展开列表
		}

		if (listFather.size() <= 0) {
			llNoDeviceView.setVisibility(View.VISIBLE);
			elvFmmList.setVisibility(View.GONE);
		} else {
			llNoDeviceView.setVisibility(View.GONE);
			elvFmmList.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * MiLinkSuperApi.requestDeleteDeviceOwner(String deviceID,long userID)
	 * 回调
	 * 
	 * @param code
	 *            错误码，0 表示成功
	 */
	@Override
	public void onDeleteDeviceOwner(int code) {
		// Closed before the code is checked, so failures and successes both end the progress
		// dialog.
		dismissDoingDialog();
		if (code != 0) {
			getErrorMessage(code);
		} else {
			List<String> list = new ArrayList<>();

			ArrayList<HashMap<String, String>> groupCont = listChild.get(deleteDevId);
			boolean isRemovedAllChild = false;
			for (int i = 0; i < groupCont.size(); i++) {
				// Ids are compared as strings: a deleteuserId of 42 becomes "42" and matches the
				// "id" value written in onQueryDeviceOwner.
				if(("" + deleteuserId).equals(groupCont.get(i).get("id"))){
					groupCont.remove(i);//删除子条目
					listChild.put(deleteDevId, groupCont);
					// The group can reach zero rows only once every row, including the mySelf row
					// at index 0, has been removed.
					if(groupCont.size() == 0) {
						isRemovedAllChild = true;
					}
				}
			}

			//删除父条目
			if(isRemovedAllChild) {
				for(ObjNetDevice device : listFather) {
					if(device.getDevid().equals(deleteDevId)) {
						listFather.remove(device);
					}
				}
			}

			if (adapt != null) {
				// The collections were changed in place; the adapter is only told to redraw.
				adapt.notifyDataSetChanged();
			}
		}
		// Also runs when the delete failed, so the empty view always matches the current device
		// list.
		if (listFather.size() <= 0) {
			llNoDeviceView.setVisibility(View.VISIBLE);
			elvFmmList.setVisibility(View.GONE);
		} else {
			llNoDeviceView.setVisibility(View.GONE);
			elvFmmList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final EventMessage event) {
		super.onEventMainThread(event);
		// Only event code 521 starts a removal; the event carries the device id in getMessage and
		// the user id in getCodeLong.
		if (event.getCode() == 521) {
			showNormalDialog(getString(R.string.hintDeleteRoomNumber), getString(R.string.queRen),
					new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							//萤石设备不允许删除成员
							DaoEzvizDeviceInfo daoEzvizDeviceInfo = new DaoEzvizDeviceInfo();
							List<EZDeviceInfo> ezDeviceInfos = daoEzvizDeviceInfo.queryAll(UserCache.getUserName());

							// If the device id matches the serial of any stored device for this
							// user, a toast is shown and no request is sent.
							if (ezDeviceInfos != null && ezDeviceInfos.size() > 0) {
								for (int i = 0; i < ezDeviceInfos.size(); i++) {
									if (event.getMessage().equals(ezDeviceInfos.get(i).getDeviceSerial())) {
										ToastUtils.showHintInBottomShot(FamilyMemberManageActivity.this, getString(R.string.can_not_delete_meber));
										dismissNormalDialog();
										return;
									}
								}
							}

							dismissNormalDialog();
							showDoingDialog(getString(R.string.doingDelete));
							// Stored before the request so the reply handler knows which row and
							// group to remove.
							deleteuserId = event.getCodeLong();
							deleteDevId = event.getMessage();
							MiLinkSuperApi.requestDeleteDeviceOwner(deleteDevId, deleteuserId);
							LogUtils.d("删除条目", "deviceId=" + deleteDevId + "  userId=" + deleteuserId);
						}
					});
		}
	}
}
