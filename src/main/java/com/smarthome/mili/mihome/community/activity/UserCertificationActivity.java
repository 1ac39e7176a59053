/*
 * Lists community room members from the server in a RecyclerView and lets the user start photo
 * capture, open an existing photo, or delete a member entry. On every start it registers itself as
 * HttpCallbackHelp's community callback, shows a progress dialog and requests the list.
 * onCommunityQueryRoomPerson flattens the nested community, room and member reply into
 * CommunityRoomList, the same list the adapter was built on in initData. A confirmed delete sends
 * a request, and its success callback queries the list again, so the screen refreshes through the
 * same query callback.
 */
package com.smarthome.mili.mihome.community.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityRoomInfoEntity;
import com.pritatec.milink.https.entity.CommunityRoomMemberEntity;
import com.pritatec.milink.https.entity.CommunityRoomPersonEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.adapter.IdCardListAdapter;
import com.smarthome.mili.mihome.community.beam.CommunityRoomPersonBeam;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *   用户身份认证界面
 */
public class UserCertificationActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackCommunityResult {


	@BindView(R.id.title_iti_text)
	TextView titleItiText;
	@BindView(R.id.title_iti_back_img)
	ImageView titleItiBackImg;
	@BindView(R.id.title_iti_img)
	ImageView titleItiImg;
	@BindView(R.id.title_img_layout)
	RelativeLayout titleImgLayout;
	@BindView(R.id.title_layout)
	LinearLayout titleLayout;
	@BindView(R.id.recy_list)
	RecyclerView recyList;
	@BindView(R.id.iv_noDevice_img)
	ImageView ivNoDeviceImg;
	@BindView(R.id.tv_noDevice_hint)
	TextView tvNoDeviceHint;
	@BindView(R.id.tv_noDevice_hint2)
	TextView tvNoDeviceHint2;
	@BindView(R.id.ll_noDevice_view)
	LinearLayout llNoDeviceView;
	@BindView(R.id.tv_add)
	TextView tvAdd;
	@BindView(R.id.layout)
	RelativeLayout layout;

	private IdCardListAdapter adapter;
	/**
	 * Shared with the adapter: it is cleared and refilled in place, then passed back through
	 * setNewData.
	 */
	List<CommunityRoomPersonBeam> CommunityRoomList = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWindowBar();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleLayout(R.layout.title_back_title_img_white);
		setContentLayout(R.layout.activity_user_certification);

		loadView();
	}

	@Override
	protected void initData() {
		// The adapter is created here, and initOnClick dereferences it, so initOnClick relies on
		// this having run first.
		recyList.setLayoutManager(new LinearLayoutManager(mContext));
		adapter = new IdCardListAdapter(CommunityRoomList);
		recyList.setAdapter(adapter);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Done on every start rather than once, so the list is requested again whenever the screen
		// comes back into view, for example after the camera or add screens.
		HttpCallbackHelp.getInstance().setHttpCallbackCommunityResult(this);

		// Dismissed in onCommunityQueryRoomPerson, on both the success and the error path.
		showDoingDialog(getString(R.string.doingLoding),true);
		MiLinkSuperApi.requestCommunityQueryRoomPerson("","","");
	}

	@Override
	public void onDestroy() {
		// Cleared only while this screen is still the registered one, so a screen opened from here
		// keeps its own registration.
		if (HttpCallbackHelp.httpCallbackCommunityResult != null && HttpCallbackHelp.httpCallbackCommunityResult.get() == this)
			HttpCallbackHelp.getInstance().setHttpCallbackCommunityResult(null);
		super.onDestroy();
	}

	@Override
	protected void initViewData() {
		titleItiText.setText(getString(R.string.id_card_renzheng));
	}

	@Override
	protected void initOnClick() {
		adapter.setOnClickListener(new IdCardListAdapter.OnClickListener() {
			@Override
			public void onItemClickUpFace(CommunityRoomPersonBeam item, int position, IdCardListAdapter.ViewHolder holder) {
				// Items whose can_del is "2" go straight to the photo step; all others are first
				// gated on id_verify.
				if(item.getCan_del().equals("2")){
					// Without a face_url the camera opens; with one, the existing photo screen
					// opens, with the ids converted to strings.
					if(TextUtils.isEmpty(item.getFace_url())){//没有图片
						takePhoto(2,item);
					}else{
						PhotoCertification_IF_Activity.startPhotoCertificationInFu(UserCertificationActivity.this, item.getFace_url(), item.getCommunity_id() + "",
								item.getRoom_id() + "", item.getProprietor_id(), item.getFace_reg());
					}
				}else{
					// id_verify 0 and 2 only show a toast, and only 1 continues to the photo step.
					// Any other value does nothing. Value 0 also falls through the following
					// else-if chain without matching.
					if(item.getId_verify() == 0){
						ToastUtils.showHintInBottomLong(mContext, getString(R.string.hint_shenhe_today));
					}
					if(item.getId_verify() == 2){
						ToastUtils.showHintInBottomLong(mContext, getString(R.string.hint_shenhe_today_shibai));
					}else if(item.getId_verify() == 1){

						if(TextUtils.isEmpty(item.getFace_url())){//没有图片
							takePhoto(2,item);
						}else{
							PhotoCertification_IF_Activity.startPhotoCertificationInFu(UserCertificationActivity.this, item.getFace_url(), item.getCommunity_id() + "",
									item.getRoom_id() + "", item.getProprietor_id(), item.getFace_reg());
						}
					}
				}
			}

			@Override
			public void onItemClickDelete(final CommunityRoomPersonBeam item, int position, IdCardListAdapter.ViewHolder holder) {
				// The delete request is sent only from the confirm button. Its result arrives in
				// onCommunityDeleteRoomPersonPhoto.
				DialogUtils.showNormalDialog(mContext, getString(R.string.deleteIdCard),
						getString(R.string.queRen), new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								MiLinkSuperApi.requestCommunityDeleteRoomPersonPhoto(item.getCommunity_id() + "",
										item.getRoom_id() + "", item.getProprietor_id(), "1");

								DialogUtils.dismissNormalDialog();
							}
						});
			}
		});
	}

	//执行拍照功能
	private void takePhoto(int type, CommunityRoomPersonBeam item) {
		// The camera opens only when requestPermission returns true; otherwise this method does
		// nothing further. Both callers pass type 2.
		if (requestPermission(Manifest.permission.CAMERA, getString(R.string.permiss_hint_XJ_upData))) {
			CameraActivity.openCertificateCamera(this, type, item.getCommunity_id() + "",
					item.getRoom_id() + "", item.getProprietor_id());
		}
	}

	@OnClick({R.id.title_iti_back_img, R.id.tv_add})
	public void onViewClicked(View view) {
		// The back image closes the screen; tv_add opens the add-info screen.
		switch (view.getId()) {
			case R.id.title_iti_back_img:
				finish();
				break;
			case R.id.tv_add:
				UpFace_RZ_InfoActivity.startUpFace_RZ_Info(mActivity);
				break;
		}
	}

	@Override
	public void onCommunityQueryRoomPerson(int state, List<CommunityRoomInfoEntity> info_List) {
		LogUtils.d(TAG+"回调--获取身份认证条目","arg1="+state);
		dismissDoingDialog();
		// Only state 0 is handled as data. An empty list only hides the RecyclerView, and a null
		// list changes nothing.
		if (state == 0) {
			if(info_List != null){
				if(info_List.size() == 0){
					recyList.setVisibility(View.GONE);
				}else{
					recyList.setVisibility(View.VISIBLE);
					// Cleared before refilling, because this callback runs after every start and
					// after every delete, and rows would otherwise repeat.
					CommunityRoomList.clear();
					for (CommunityRoomInfoEntity roomInfoEntity : info_List) {//各个空间
						// Null communities are skipped and add no rows.
						if (roomInfoEntity == null) {
							continue;
						}
						List<CommunityRoomMemberEntity> room = roomInfoEntity.getRoom();
						for (CommunityRoomMemberEntity roomEntity : room) {
							List<CommunityRoomPersonEntity> member = roomEntity.getMember();
							for (int j = 0; j < member.size(); j++) {
								CommunityRoomPersonEntity memberEntity = member.get(j);
								// The first member of each room uses the constructor that also
								// carries the community name and room name; later members use the
								// shorter one without them. For example, a room with members A, B
								// and C yields three rows, and only A's row holds the names.
								CommunityRoomPersonBeam communityRoomPersonBeam =null;
								//获取小区名称 room id  入住成员的ID
								if(j==0){
									communityRoomPersonBeam = new CommunityRoomPersonBeam(roomInfoEntity.getCommunity_id(),
											roomInfoEntity.getCommunity_name(),
											roomEntity.getRoom_id(),
											roomEntity.getRoom_code(),
											roomEntity.getRoom_name(),
											memberEntity.getProprietor_id(),
											memberEntity.getCredential_url(),
											memberEntity.getCredential_url_bak(),
											memberEntity.getId_verify(),
											memberEntity.getPerson_role(),
											memberEntity.getName(),
											memberEntity.getSex(),
											memberEntity.getPhone(),
											memberEntity.getCredential_type(),
											memberEntity.getId_number(),
											memberEntity.getFace_reg(),
											memberEntity.getFace_url(),
											memberEntity.getCan_del());
								}else{
									communityRoomPersonBeam = new CommunityRoomPersonBeam(roomInfoEntity.getCommunity_id(),
											roomEntity.getRoom_id(),
											roomEntity.getRoom_code(),
											memberEntity.getProprietor_id(),
											memberEntity.getCredential_url(),
											memberEntity.getCredential_url_bak(),
											memberEntity.getId_verify(),
											memberEntity.getPerson_role(),
											memberEntity.getName(),
											memberEntity.getSex(),
											memberEntity.getPhone(),
											memberEntity.getCredential_type(),
											memberEntity.getId_number(),
											memberEntity.getFace_reg(),
											memberEntity.getFace_url(),
											memberEntity.getCan_del());
								}
								// Rows are appended in reply order: community, then room, then
								// member.
								CommunityRoomList.add(communityRoomPersonBeam);
							}
						}
					}
					// Hands the adapter the same list instance it was built on, after the in-place
					// refill.
					adapter.setNewData(CommunityRoomList);
				}

			}
		} else {
			getErrorMessage(state);
		}
	}

	/**
	 * Left empty; this screen does not use the register callbacks.
	 */
	@Override
	public void onCommunityRegisterRoomPerson(int state) {

	}

	@Override
	public void onCommunityDeleteRoomPersonPhoto(int state) {
		LogUtils.d(TAG+"回调--删除身份认证条目","arg1="+state);
		if (state == 0) {
			// A successful delete reloads the list through onCommunityQueryRoomPerson. No progress
			// dialog is shown for this reload.
			MiLinkSuperApi.requestCommunityQueryRoomPerson("", "", "");
		} else {
			getErrorMessage(state);
		}
	}

	@Override
	public void onCommunityRegisterRoomPersonFace(int result) {

	}
}
