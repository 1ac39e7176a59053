/*
 * Shows a single web page in the bound WebView for the first community stored in the local
 * database. The layout id comes from setLayoutResouceId, the page is built and loaded in initView,
 * and the other lifecycle hooks are left empty.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityListEntity;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import java.util.List;

public class ShengHuoFragment extends BaseFragment {


    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_sheng_huo;
    }

    @Override
    protected void initView() {
        // With no stored community the method returns early, so nothing is loaded into the
        // WebView.
        List<ObjCommunityListEntity> list = SQLiteHelpers.getIsCommunityListAll(mContext);
        if(list.isEmpty())
            return;

        ObjCommunityListEntity objCommunityListEntity =  list.get(0);
        // The address puts the first entry's community id and the cached user token in as path
        // segments, so a new community or token only takes effect when initView runs again.
        webview.loadUrl("http://portal.example/MLock_wx/app/page/home/106/"+objCommunityListEntity.getCommunity_id()+"/"+ UserCache.getUserToken());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onInvisible() {

    }
}
