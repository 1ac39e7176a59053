/*
 * One page of the first-run guide. It shows the image resource it was built with and shows the
 * "go" text only on page 3. Tapping that text clears the first-run flag, finishes the host
 * activity and opens LoginActivity.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.utils.SPUtils;

public class GuidPageFragment extends BaseFragment {
    @BindView(R.id.iv_guid_page_img)
    ImageView ivGuidPageImg;
    @BindView(R.id.tv_guid_page_go)
    TextView tvGuidPageGo;
    private int imgId;
    private int page;

    /**
     * imgId is the drawable used as the image background; page decides whether the go button is
     * shown. Both are kept in the arguments, so a page the system recreates shows the same.
     */
    public GuidPageFragment(int imgId, int page) {
        this.imgId = imgId;
        this.page = page;
        Bundle args = new Bundle();
        args.putInt("imgId", imgId);
        args.putInt("page", page);
        setArguments(args);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_guid_page;
    }

    /**
     * The system recreates the page with this constructor; imgId and page then come from the
     * arguments it restores. Without arguments they stay 0, so the button is hidden and background
     * resource 0 is set.
     */
    public GuidPageFragment() {
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            imgId = getArguments().getInt("imgId");
            page = getArguments().getInt("page");
        }
        if (page == 3) {
            tvGuidPageGo.setVisibility(View.VISIBLE);
        } else {
            tvGuidPageGo.setVisibility(View.GONE);
        }
        ivGuidPageImg.setBackgroundResource(imgId);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void setListener() {
        tvGuidPageGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before the activity is finished, so the guide is not shown
                // again at the next start.
                SPUtils.setSpIsfirst(false);
                getActivity().finish();
                goToActivity(LoginActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }


}
