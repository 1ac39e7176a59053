/*
 * Shows local pictures and videos as rows grouped by day, with each row holding a grid of that
 * day's files. setDataAndRereshUI groups the files by the formatted lastModified day on an io
 * thread, then sorts the day keys newest first. It publishes them on the main thread as mDateList,
 * which drives the row count. fillData gives each row its own grid adapter and fills it with that
 * day's files, newest first. A tap on a grid cell reads the File tagged on the cell and opens
 * either the picture viewer with every picture or the video viewer with one path.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.SkimNativePictureActivity;
import com.smarthome.mili.mihome.family.activity.SkimNativeVideoActivity;
import com.smarthome.mili.mihome.family.adapte.recyclerview.CommonAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 本地相册
 *
 */

public class Adapter_Mine_Gallery extends CommonAdapter<File> implements AdapterView.OnItemClickListener {

    /**
     * Day keys, newest first; the size is the row count. The list stays null until the first
     * grouping finishes, which keeps getItemCount at zero so fillData cannot run before mDataMap
     * and mDateFormat exist.
     */
    private List<String> mDateList;
    /**
     * Maps each day key to the files modified that day. It is assigned together with mDateList on
     * the main thread, so every key in mDateList has an entry here.
     */
    private Map<String,List<File>> mDataMap;
    /**
     * Holds the grid adapter made by the most recent bind.
     */
    private List<Adapter_Mine_Gallery_GridView_Item> mItemAdapter = new ArrayList<>();
    /**
     * Created in setDataAndRereshUI for the today check in fillData, with the same pattern that
     * the grouping and the key sorting use.
     */
    private SimpleDateFormat mDateFormat;

    /**
     * Held weakly so the adapter does not keep the activity alive; every use checks get() for null
     * before starting a viewer.
     */
    private WeakReference<Activity> mActivity;

    public Adapter_Mine_Gallery(Activity activity, int[] layoutId) {
        super(layoutId);
        mActivity = new WeakReference<>(activity);
    }

    @Override
    @SuppressLint("CheckResult")
    public void fillData(ViewHolder holder, int position, int itemType) {
        // The position indexes mDateList, and the resulting key also looks up that day's files in
        // mDataMap.
        final String date = mDateList.get(position);
        final List<File> files = mDataMap.get(date);
        FrameLayout fl_title = (FrameLayout) holder.getView(R.id.fl_title);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_today = (TextView) holder.getView(R.id.tv_today);

        GridView gv_media = (GridView) holder.getView(R.id.gv_media);
        // A fresh grid adapter is made per bind, so a recycled row never shows the previous day's
        // files once the new list arrives.
        Adapter_Mine_Gallery_GridView_Item item = new Adapter_Mine_Gallery_GridView_Item(new int[]{R.layout.adapter_mime_gallery_gridview_item});
        gv_media.setAdapter(item);
        gv_media.setOnItemClickListener(this);
        mItemAdapter.clear();
        mItemAdapter.add(item);

        // Sorts the day's files by lastModified, newest first, on an io thread; the views captured
        // above are updated only in the main-thread subscriber.
        Observable.create(e -> {
            List<File> sort = Stream.of(files)
                    .sorted((o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()))
                    .collect(Collectors.toList());
            e.onNext(sort);
        })
                .subscribeOn(Schedulers.io())  //在io线程处理数据
                .observeOn(AndroidSchedulers.mainThread())  //在UI 线程更新界面
                .subscribe(sortedFiles -> {
                    fl_title.setVisibility(View.VISIBLE);
                    tv_time.setText(date);
                    // The row is marked as today when its key equals today's date formatted with
                    // the same pattern; otherwise the label is hidden.
                    if (date.equals(mDateFormat.format(new Date())))
                    {
                        tv_today.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        tv_today.setVisibility(View.GONE);
                    }
                    item.setDataAndRereshUI((List<File>) sortedFiles);
                });
    }

    @Override
    public int getItemCount() {
        return mDateList == null ? 0 : mDateList.size();
    }

    /**
     * 将数据按日期分组转化为Map形式
     * @param data
     */
    @Override
    public void setDataAndRereshUI(List<File> data){

        // The same formatter both formats the grouping keys and parses them back for sorting, so
        // every key it produced parses again.
        this.mDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);//日期格式化
        final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

        // Example: three files, two of them modified on one day, give a map with two keys, one
        // holding two files and one holding one.
        Observable.create(e -> {
            Map<String, List<File>> collect = Stream.of(data)
                    .collect(Collectors.groupingBy(file -> format.format(file.lastModified())));
            e.onNext(collect);
        }).subscribeOn(Schedulers.io())
                .subscribe(o -> {
                    final Map<String, List<File>> map = (Map<String, List<File>>) o;
                    // This inner chain has no subscribeOn, so the key sort runs on the io thread
                    // that delivered the map; only the result is moved to the main thread.
                    Observable.create(e -> {
                        List<String> key = Stream.of(map)
                                .map(value -> value.getKey())
                                .sorted((o1, o2) -> {
                                    try {
                                        long l1 = format.parse(o1).getTime();
                                        long l2 = format.parse(o2).getTime();
                                        if (l1 > l2) {
                                            return -1;
                                        } else if (l1 < l2) {
                                            return 1;
                                        } else {
                                            return o1.compareTo(o2);
                                        }
                                    } catch (ParseException e1) {
                                        e1.printStackTrace();
                                    }
                                    return 0;
                                })
                                .collect(Collectors.toList());
                        e.onNext(key);
                    })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(sortedDates -> {
                                // The map and list are assigned on the main thread and then the
                                // adapter is notified, so rows bind against a complete list and map.
                                mDataMap = map;
                                mDateList = (List<String>) sortedDates;
                                notifyDataSetChanged();
                            });
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Key -100 is the tag the grid item adapter sets on each cell's item view in fillData.
        final File tag = (File) view.getTag(-100);
        if (tag != null ){
            // Only names ending in .jpg open the picture viewer; every other name goes to the
            // video viewer.
            if (tag.getName().endsWith(".jpg")) {        //如果看到的是图片

                Observable.create(e -> {
                    // Loads the whole picture list, not just this day's files, so the viewer can
                    // page across all pictures.
                    List<File> list = Stream.of(AppFileManager.getInstance().getEzvizPictureFiles())
                            .sorted((o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()))
                            .toList();
                    e.onNext(list);
                })
                        .subscribeOn(Schedulers.io()) //在io线程池查找数据
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(item -> {
                            if (mActivity.get() != null) {
                                Intent intent = new Intent(mActivity.get(), SkimNativePictureActivity.class);
                                intent.putExtra("data", (Serializable) item);
                                // indexOf compares Files by path and yields -1 when the tapped
                                // file is not in the loaded list.
                                intent.putExtra("pos", ((List) item).indexOf(tag));
                                mActivity.get().startActivity(intent);
                            }
                        });
            } else {
                if (mActivity.get() != null) {
                    Intent intent = new Intent(mActivity.get(), SkimNativeVideoActivity.class);
                    // The video viewer receives only the absolute path, not a list.
                    intent.putExtra("data", tag.getAbsolutePath());
                    mActivity.get().startActivity(intent);
                }
            }
        }
    }
}
