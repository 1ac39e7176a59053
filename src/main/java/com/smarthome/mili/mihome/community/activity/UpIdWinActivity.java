/*
 * Shows a status screen whose title, state text and hint are chosen from the int extras "type" and
 * "code" that open() puts into the launching intent. initView sets the title and content layouts
 * before calling loadView(), and initData then reads both extras and fills the bound text views.
 * Tapping tv_back, the only click handler, closes the screen.
 */
package com.smarthome.mili.mihome.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

public class UpIdWinActivity extends BaseActivity{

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
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Puts type and code under the same keys that initData reads back, so callers never build this
     * intent themselves.
     */
    public static void open(Activity activity,int type,int code){
        Intent intent = new Intent(activity,UpIdWinActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("code",code);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_up_id_win);

        loadView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
    }

    @Override
    protected void initData() {
        // The title's back image is hidden, so tv_back is the only way out that this screen wires
        // up.
        titleItiBackImg.setVisibility(View.GONE);

        // Missing extras come back as 0: type 0 takes the else branch, and code 0 leaves the hint
        // visible.
        int type = getIntent().getIntExtra("type",0);
        int code = getIntent().getIntExtra("code",0);
        // Only type 2 sets all three texts; any other type sets just the title, so tvState and
        // tvHint keep whatever text the layout gives them.
        if(type == 2){
            titleItiText.setText(getString(R.string.face_renzheng));
            tvState.setText(getString(R.string.up_zhuce_face));
            tvHint.setText(getString(R.string.up_win_in_face));
        }else{
            titleItiText.setText(getString(R.string.id_card_renzheng));

        }

        // Runs after the type branch, so any non-zero code wins. For example, type 2 with code 1
        // keeps the face title, but the state text becomes up_doing and the hint is hidden.
        if (code != 0){
            tvHint.setVisibility(View.GONE);
            tvState.setText(getString(R.string.up_doing));
        }
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initOnClick() {

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
