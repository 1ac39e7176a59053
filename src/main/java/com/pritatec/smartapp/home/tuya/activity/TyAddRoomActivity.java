/*
 * Creates a room in a home. The user types a name or taps one of ten suggested names, and the
 * complete button sends it to FamilyManager.addRoom. initData loads the suggestions as strings and
 * initViewData draws them as tags. Tapping a tag fills the edit field and briefly darkens that
 * tag, and the handler restores its color after 200 ms. iTuyaRoomResultCallback receives the
 * result; on success it posts a TyRoomChangeEvent carrying the new room id and closes the screen.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.TagView.TagContainerLayout;
import com.smarthome.mili.mihome.family.view.TagView.TagView;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingRoomResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：创建房间
 */
public class TyAddRoomActivity extends BaseActivity {

    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.et_room_name)
    EditText etRoomName;
    @BindView(R.id.tcl_recommend_room)
    TagContainerLayout tclRecommendRoom;

    /**
     * Home the room is created in. It is -1 when the intent has no "homeId".
     */
    private Long homeId;
    /**
     * Suggested names. Their order must match the tag order, because tag taps index this list by
     * position.
     */
    private List<String> recommendRoom = new ArrayList<>();
    /**
     * Bound to the main looper, so the delayed color reset changes the view on the UI thread. Each
     * message carries the TagView whose color it restores.
     */
    private Handler handler = new Handler(AppHolder.getContext().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TagView tag = (TagView) msg.obj;
            tag.setTagBackgroundColor(AppHolder.getColor(R.color.ce9e9e9));
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_ty_add_room);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        homeId = getIntent().getLongExtra("homeId", -1);
        recommendRoom.add(getString(R.string.areaMeet));
        recommendRoom.add(getString(R.string.master_bedroom));
        recommendRoom.add(getString(R.string.secondary_bedroom));
        recommendRoom.add(getString(R.string.areaEat));
        recommendRoom.add(getString(R.string.areaCook));
        recommendRoom.add(getString(R.string.areaBook));
        recommendRoom.add(getString(R.string.hallway));
        recommendRoom.add(getString(R.string.areaLigth));
        recommendRoom.add(getString(R.string.children_bedroom));
        recommendRoom.add(getString(R.string.cloakroom));
    }

    @Override
    protected void initViewData() {
        tclRecommendRoom.setTags(recommendRoom);
    }

    @Override
    protected void initOnClick() {
        imgBack.setOnClickListener(v -> {
            finish();
        });

        //推荐房间标签点击事件
        tclRecommendRoom.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Relies on the container's child at position being the tag for that same
                // position.
                TagView tag = (TagView) tclRecommendRoom.getChildAt(position);
                tag.setTagBackgroundColor(AppHolder.getColor(R.color.c999999));

                Message message = new Message();
                message.obj = tag;
                // The 200 ms delay gives a short pressed highlight before handleMessage resets the
                // background.
                handler.sendMessageDelayed(message, 200);

                etRoomName.setText(recommendRoom.get(position));
                // Moves the cursor to the end of the inserted name.
                etRoomName.setSelection(recommendRoom.get(position).length());
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        tvComplete.setOnClickListener(view -> {
            String name = etRoomName.getText().toString().trim();
            // The name is trimmed, so one made only of spaces is rejected without sending a
            // request.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.pleaseInputRoomName));
                return;
            }

            showDoingDialog(getString(R.string.doingSubmit), false);
            // The dialog stays up until the callback dismisses it, on either success or error.
            FamilyManager.getInstance().addRoom(homeId, name, iTuyaRoomResultCallback);

        });

        etRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change with a limit of 20. This covers names the user types
                // and names filled in from tags.
                HelpUtils.checkName(etRoomName, 20);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    IThingRoomResultCallback iTuyaRoomResultCallback = new IThingRoomResultCallback() {
        @Override
        public void onSuccess(RoomBean bean) {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceSecond_fplSuccess));
            dismissDoingDialog();
            // The event carries true, false and false, followed by the id of the created room.
            EventBus.getDefault().post(new TyRoomChangeEvent(true, false, false, bean.getRoomId()));
            finish();
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            // On error the screen stays open with the typed name, so the user can retry.
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.add_failed) + " " + errorMsg);
            LogUtils.d("添加房间失败--->errorCode={}, errorMsg={}", errorCode, errorMsg);
            dismissDoingDialog();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing pending messages stops a delayed color reset from running on a tag after
            // the screen is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (recommendRoom != null) {
            recommendRoom.clear();
            recommendRoom = null;
        }
    }
}
