/*
 * Shows a list of image files full screen in a black-themed ViewPager, opened at a given index,
 * with an "index/total" title that follows paging. The File list and start index come from the
 * "data" and "pos" extras. The same list object is shared with SkimNativePictureAdapter, so a
 * removal through the adapter also shrinks mPictureList. The right toolbar icon opens a popup with
 * save and delete. Save copies the current file under a timestamp name. Delete asks first, then
 * removes the file from storage and the list, and either closes the screen when nothing is left or
 * moves to a valid index.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pritatec.smartapp.widget.utils.PublicDirSaveUtil;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description: 本地抓图查看的Activity
 */
public class SkimNativePictureActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.vp_data)
    ViewPager mVpData;

    private PopupWindow mMoreSelectItem;

    /**
     * Same list object that is handed to the adapter; it stays null when the "data" extra is
     * absent.
     */
    private List<File> mPictureList;
    /**
     * Zero-based index of the visible page; onPageSelected and the delete handler keep it in step
     * with the ViewPager.
     */
    private int mPosition;
    private SkimNativePictureAdapter mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_skim_native_picture);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("data")) {
            mPictureList = (List<File>) intent.getSerializableExtra("data");
            mPosition = intent.getIntExtra("pos", 0);
            // Called only when data exists, since updateTitleValue reads mPictureList.size().
            updateTitleValue();
        }
    }

    @Override
    protected void initViewData() {
        // 修改状态栏的颜色
        StatusBarUtil.setStatusBarColor(this, 0xFF000000);
        // 修改 FrameLayout 的背景
        findViewById(R.id.fl_action_bar).setBackgroundColor(0xFF000000);
        // 修改返回键的样式
        ImageView ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivLeft.setImageResource(R.drawable.public_back_white);
        ivLeft.setOnClickListener(v -> finish());
        // 修改标题的颜色
        ((TextView)findViewById(R.id.tv_title)).setTextColor(0xFFFFFFFF);
        // 修改更多的样式
        ImageView ivRight = (ImageView) findViewById(R.id.iv_right);
        ivRight.setImageResource(R.drawable.public_more_white);
        ivRight.setOnClickListener(v -> showMoreSelectItemPopupWindow());

        // 初始化数据
        mAdapter = new SkimNativePictureAdapter(mPictureList);
        mVpData.setAdapter(mAdapter);
        // 设置当前显示的Item
        mVpData.setCurrentItem(mPosition);
        mVpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mPosition in step with swipes so that save and delete act on the visible
                // picture.
                mPosition = position;
                updateTitleValue();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Override
    protected void initOnClick() {
    }

    /**
     * Description: 更新title的数据
     */
    private void updateTitleValue() {
        // Shows a one-based counter: with five pictures and mPosition 2 the title reads 3/5.
        mTvTitle.setText(String.format(Locale.CHINA, "%d/%d", mPosition + 1, mPictureList.size()));
    }

    /**
     * Description: 显示更多选择的Item
     */
    private void showMoreSelectItemPopupWindow() {
        // 隐藏更多选择的Item
        hideMoreSelectItemPopupWindow();

        // 获取父View
        final ImageView parentView = (ImageView) findViewById(R.id.iv_right);

        // Inflated with no parent, so the root's XML layout params are ignored and the PopupWindow
        // sizes it to wrap content.
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_more_select_items, null, false);

        View svae = contentView.findViewById(R.id.ll_svae);
        svae.setOnClickListener(v -> {
            hideMoreSelectItemPopupWindow();
            if (mPictureList.isEmpty()) return;
            // The copy is named from System.currentTimeMillis plus ".jpg", and the success toast
            // follows as soon as the call returns.
            PublicDirSaveUtil.saveImageToPubDir(SkimNativePictureActivity.this, mPictureList.get(mPosition).getPath(), System.currentTimeMillis() + ".jpg");
            showToastB(R.string.save_to_phone_photo_success);
        });
        View delete = contentView.findViewById(R.id.ll_delete);
        delete.setOnClickListener(v -> {
            hideMoreSelectItemPopupWindow();
            if (mPictureList.isEmpty()) return;
            // Deletion happens only inside the confirm callback of this dialog.
            showNormalDialog("您确定删除该照片?", "确定", v1 -> {
                dismissNormalDialog();
                // 删除图片
                mAdapter.removePicture(mPosition);

                //判断当前是否是最后一张图片, 如果是最后一张图片, 则将当前显示的图片设置为上一张图片
                if (mPosition >= mPictureList.size()) {
                    // Deleting the last page leaves mPosition past the end: with three pictures
                    // and mPosition 2, removal leaves size 2, so mPosition becomes 1.
                    mPosition = mPictureList.size() - 1;
                }

                // 判断是否有图片
                if (mPictureList.size() == 0) {
                    // 无图片, 关闭当前界面
                    finish();
                } else {
                    // 有图片
                    // 更新标题
                    updateTitleValue();
                    // 设置当前显示的图片
                    mVpData.setCurrentItem(mPosition);
                }
            });
        });

        // 创建更多选择的Item
        mMoreSelectItem = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside touchable lets a tap outside the popup dismiss it.
        mMoreSelectItem.setFocusable(true);
        mMoreSelectItem.setOutsideTouchable(true);
        // 显示更多选择的Item
        mMoreSelectItem.showAsDropDown(parentView);
    }

    private void hideMoreSelectItemPopupWindow() {
        // 隐藏更多选择的popupWindow
        if (mMoreSelectItem != null && mMoreSelectItem.isShowing()) {
            mMoreSelectItem.dismiss();
            // The field is cleared only when the popup was showing; one closed by an outside tap
            // stays referenced until the next show replaces it.
            mMoreSelectItem = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open popup and confirmation dialog as the activity is destroyed.
        hideMoreSelectItemPopupWindow();
        dismissNormalDialog();
    }

    /**
     * Each page is a plain ImageView built on demand. The adapter reads the shared list on every
     * call, so getCount reflects a deletion once notifyDataSetChanged runs.
     */
    private static class SkimNativePictureAdapter extends PagerAdapter {

        private List<File> mPictureList;
        private List<View> mPictureViewList;

        SkimNativePictureAdapter(List<File> pictureList) {
            mPictureList = pictureList;
            mPictureViewList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return mPictureList == null ? 0 : mPictureList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // FIT_XY stretches each picture to the page size without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // 显示图片
            Glide.with(imageView.getContext()).load(mPictureList.get(position).getAbsolutePath()).into(imageView);

            // 保存图片
            mPictureViewList.add(imageView);
            // 添加View到Container中
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mPictureViewList.remove(object);
        }

        public void removePicture(int pos) {
            // 删除图片
            mPictureList.get(pos).delete();
            // 移除列表并刷新
            mPictureList.remove(pos);
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and rebuild every page on
            // notifyDataSetChanged, which is needed because a removal shifts the positions of
            // later pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }
    }
}
