/*
 * Shows a screen for adding a device by hand: a vertical list of category names on the left, a
 * three-column product grid on the right, and a search list that takes the place of both while a
 * query has matches. initData builds the product list once from the product-id array, and both the
 * grid and the search filter read it. Tapping a category re-filters the grid, and typing rebuilds
 * the search results. Tapping a product in either list runs the same account and home-role checks
 * before opening TyAddGatewayFirstActivity with that product's productId.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.activity.TyAddGatewayFirstActivity;
import com.pritatec.smartapp.home.tuya.adapter.TyDeviceTypeLeftAdapter;
import com.pritatec.smartapp.home.tuya.adapter.TyDeviceTypeRightAdapter;
import com.pritatec.smartapp.home.tuya.adapter.TySearchDeviceAdapte;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.util.TyDevHelpUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.devilsen.czxing.util.ScreenUtil;

/**
 * 手动添加设备
 */

public class TyManuallyAddDeviceFragment extends BaseFragment implements TyDeviceTypeLeftAdapter.onItemClickListener, TyDeviceTypeRightAdapter.onRightItemClickListener, TextWatcher, TySearchDeviceAdapte.onItemSearchClickListener {

    @BindView(R.id.recy_device_type)
    RecyclerView recyDeviceType;
    @BindView(R.id.recy_device)
    RecyclerView  recyDevice;
    @BindView(R.id.ll_main)
    LinearLayout  llMain;//调整所有布局的高度 为适应状态栏
    @BindView(R.id.image_sweep_back)
    ImageView     imageSweepBack;
    @BindView(R.id.et_search_brand)
    EditText      etSearchBrand;
    @BindView(R.id.ll_deviceType)
    LinearLayout  llDeviceType;//装描左右两边的线性布局
    @BindView(R.id.recy_search_device)
    RecyclerView  recySearchDevice;//搜索后的产品列表


    /**
     * Holds one map per entry of the ty_productId array, in array order, filled only in initData;
     * the right grid and the search filter both read this one list.
     */
    private              List<HashMap<String, String>>     deviceList             = new ArrayList<>();
    private              TyDeviceTypeRightAdapter          adapterTyDeviceTypeRight;
    /**
     * Rebuilt on every non-empty query, and the search adapter receives this same list instance.
     */
    private              List<HashMap<String, String>> searchDeviceList             = new ArrayList<>();
    private              TySearchDeviceAdapte          mAdapterTySearchDevice;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ty_manually_add_device;
    }

    @Override
    protected void initView() {
        //调整所有布局的高度 为适应状态栏
        llMain.post(() -> {
            // This runs inside post() so that the layout params are read after llMain is attached;
            // the cast requires llMain's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llMain.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.getStatusBarHeight(mContext);
            llMain.setLayoutParams(layoutParams);
        });
    }


    @Override
    protected void initData() {
        // The left adapter gets the category names and index 0, and the right adapter below starts
        // with leftNameType[0], so both sides begin on the first category.
        String[] leftNameType = mContext.getResources().getStringArray(R.array.ty_device_type_left);
        TyDeviceTypeLeftAdapter adapterTyDeviceTypeLeft = new TyDeviceTypeLeftAdapter(mContext, leftNameType, 0, this);
        LinearLayoutManager layoutDeviceType = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyDeviceType.setLayoutManager(layoutDeviceType);
        recyDeviceType.setAdapter(adapterTyDeviceTypeLeft);
        String[] rightApId = mContext.getResources().getStringArray(R.array.ty_productId);
        // Each product id is turned into its config map, so a product array of 12 ids gives 12
        // entries in deviceList.
        for (String pid : rightApId) {
            deviceList.add(TyDevHelpUtils.getConfigAllDeviceData(mContext, pid));
        }
        //查出所有右侧列表
        adapterTyDeviceTypeRight = new TyDeviceTypeRightAdapter(mContext, deviceList, leftNameType[0], this);
        // The grid has three columns, so 7 products fill three rows: 3 + 3 + 1.
        GridLayoutManager layoutDevice = new GridLayoutManager(getActivity(), 3);
        recyDevice.setLayoutManager(layoutDevice);
        recyDevice.setAdapter(adapterTyDeviceTypeRight);
        mAdapterTySearchDevice = new TySearchDeviceAdapte(searchDeviceList, this);
        LinearLayoutManager layoutSearch = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recySearchDevice.setLayoutManager(layoutSearch);
        recySearchDevice.setAdapter(mAdapterTySearchDevice);
    }

    @Override
    protected void refreshView() {
        super.refreshView();

    }

    @Override
    protected void onInvisible() {
        // This can be called while the view is not bound, so the null check keeps clearFocus from
        // running on a missing view.
        if (etSearchBrand !=null){
            etSearchBrand.clearFocus();
        }
    }

    @Override
    protected void setListener() {
        imageSweepBack.setOnClickListener(v -> mActivity.finish());//返回键
        // The fragment is its own TextWatcher, so only onTextChanged does any work; the other two
        // callbacks are empty.
        etSearchBrand.addTextChangedListener(this);
    }






    /**
     * 左边的点击
     *
     * @param data
     * @param position
     */
    @Override
    public void onDeviceTypeClickListener(String[] data, int position) {
        Toast.makeText(mActivity, "" + data[position], Toast.LENGTH_SHORT).show();
        // The whole deviceList is passed each time, together with the clicked category name,
        // rather than an already filtered list.
        adapterTyDeviceTypeRight.updata(deviceList, data[position]);
    }

    /**
     * 右侧点击
     */
    @Override
    public void onDeviceTypeClickListener(List<HashMap<String, String>> data, HashMap<String, String> mapData, int position) {
        // Both checks return early with a toast, so the add screen opens only when neither one
        // applies.
        if (ConstantClass.AccountType == 1) {
            //子账号
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.can_not_add_tuyaDevice));
            return;
        }
        HomeBean currentHome = FamilyManager.getInstance().getCurrentHome();
        // A null current home passes this check, so only a home whose role is 0 is refused.
        if (currentHome != null && currentHome.getRole() == 0) {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.add_device_fail));
            return;
        }
        // The productId value from the tapped map is the only thing passed on to the next screen.
        goToActivity(TyAddGatewayFirstActivity.class, "productId", mapData.get("productId"));
    }

    /**
     * 搜索到的item点击
     */
    @Override
    public void onDeviceSearchClickListener(HashMap<String, String> mapData) {
        // This repeats the right-grid checks so that a search hit follows the same rules as a grid
        // tap.
        if (ConstantClass.AccountType == 1) {
            //子账号
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.can_not_add_tuyaDevice));
            return;
        }
        HomeBean currentHome = FamilyManager.getInstance().getCurrentHome();
        if (currentHome != null && currentHome.getRole() == 0) {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.add_device_fail));
            return;
        }
        goToActivity(TyAddGatewayFirstActivity.class, "productId", mapData.get("productId"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String searchText = s.toString();

        // Clearing the field always brings the category layout back and hides the search list,
        // whatever the last results were.
        if (searchText.isEmpty()) {
            recySearchDevice.setVisibility(View.GONE);
            llDeviceType.setVisibility(View.VISIBLE);
        } else {
            // The old results are cleared before the scan, so each keystroke filters the full
            // deviceList again rather than narrowing the previous hits.
            if (deviceList != null && deviceList.size() > 0) {
                searchDeviceList.clear();
                for (int i = 0; i < deviceList.size(); i++) {
                    // The name match upper-cases both sides, but the pinyin match upper-cases only
                    // the query: "ab" becomes "AB", which matches a pinyin of "ABC" and not "abc".
                    if (deviceList.get(i).get("rightDevNmae").toUpperCase().contains(searchText.toUpperCase()) || deviceList.get(i).get("pinyin").contains(searchText.toUpperCase())) {
                        searchDeviceList.add(deviceList.get(i));
                    }
                }
                // The query is passed along with the results.
                mAdapterTySearchDevice.updata(searchDeviceList, searchText);
            }
            // With zero matches the category layout stays visible, so the user never sees an empty
            // search list.
            if (searchDeviceList != null && searchDeviceList.size() > 0) {
                recySearchDevice.setVisibility(View.VISIBLE);
                llDeviceType.setVisibility(View.GONE);
            } else {
                recySearchDevice.setVisibility(View.GONE);
                llDeviceType.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
