/*
 * Lists the app's stored camera pictures and recordings in a vertical list, and shows a
 * placeholder when there are none. findNativeStorageMedia scans on an IO thread, drops unreadable
 * files, deletes empty ones from storage, and hands the result to the adapter on the main thread.
 * The scan runs once when the view data is set up and again on each onRestart, so files changed
 * while the screen was hidden are picked up.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_Mine_Gallery;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的图库
 */
public class MineGalleryActivity extends BaseActivity {

    @BindView(R.id.rv_media)
    RecyclerView mRvMedia;
    @BindView(R.id.ll_nothing)
    LinearLayout mLlNothing;

    private Adapter_Mine_Gallery mAdapter;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ezviz_media_list);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        TextView tv_title = this.findViewById(R.id.tv_title);
        tv_title.setText(R.string.myGallery);//我的图库
        mAdapter = new Adapter_Mine_Gallery(this, new int[]{R.layout.adapter_mime_gallery_item});
        mRvMedia.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvMedia.setAdapter(mAdapter);
        findNativeStorageMedia();
    }

    @Override
    protected void initOnClick() {

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        findNativeStorageMedia();
    }

    @OnClick({R.id.iv_left})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void findNativeStorageMedia() {
        Observable.create((ObservableOnSubscribe<List<File>>) emitter -> {

            // Either getter may return null; treating that as an empty array lets the concat below
            // always work.
            File[] pictureFiles = AppFileManager.getInstance().getEzvizPictureFiles();
            File[] recordFiles = AppFileManager.getInstance().getEzvizRecordFiles();
            if (pictureFiles == null) pictureFiles = new File[0];
            if (recordFiles == null) recordFiles = new File[0];
            // Pictures come first, then recordings, each in the order its array gives.
            List<File> mediaFiles = Stream.concat(Stream.of(pictureFiles), Stream.of(recordFiles)).collect(Collectors.toList());
            // 遍历列表，删除无效文件
            for (int i = mediaFiles.size() - 1; i >= 0; i--) {
                boolean empty;
                try (FileInputStream inputStream = new FileInputStream(mediaFiles.get(i))) {
                    // A file with no bytes available right after opening counts as empty.
                    empty = inputStream.available() == 0;
                } catch (IOException e) {
                    // A file that cannot be opened stays on storage and is only left out of the
                    // list.
                    Log.w("MineGalleryActivity", "unreadable media file: " + mediaFiles.get(i), e);
                    mediaFiles.remove(i);
                    continue;
                }
                if (empty) {
                    // Empty files are removed from storage as well as from the list.
                    FileUtils.deleteFile(mediaFiles.get(i));
                    mediaFiles.remove(i);
                }
            }
            emitter.onNext(mediaFiles);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mAdapter.setDataAndRereshUI(list);
                    if (null == list || list.isEmpty()) {
                        mLlNothing.setVisibility(View.VISIBLE);

                    } else {
                        mLlNothing.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    Log.e("MineGalleryActivity", "media scan failed", throwable);
                    mAdapter.setDataAndRereshUI(new ArrayList<>());
                    mLlNothing.setVisibility(View.VISIBLE);
                });
        showDoingDialog(getString(R.string.waiting), 1000);

    }

    @Override
    public void onDestroy() {
        // The progress dialog opened by each scan is closed here before the base teardown.
        dismissDoingDialog();

        super.onDestroy();
    }
}
