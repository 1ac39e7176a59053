/*
 * Lets the user type or pick a short area name and hands it back to the calling screen. initData
 * splits the "data" extra on "&" into the title, the save label, the hint, a result code and an
 * optional current name. It also fills a fixed list of common names and loads earlier names from
 * PublicCache, where they are kept as one ":&"-joined string. initViewData pushes all of this into
 * the views and the two tag containers. Tapping a tag copies its text into the input, and Save
 * checks the text, adds it to the cached history and returns it under the result code. Because the
 * activity is registered as the add-room callback, onAddUserRoom saves the new room locally, posts
 * an event and returns the room id.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.family.view.TagView.TagContainerLayout;
import com.smarthome.mili.mihome.family.view.TagView.TagView;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 自定义区域名
 */
public class InputActivityAreaName extends BaseActivity implements HttpCallbackHelp.HttpCallbackAddUserRoom {
    @BindView(R.id.iv_inputAreaName_back)
    ImageView ivInputAreaNameBack;
    @BindView(R.id.tv_inputAreaName_title)
    TextView tvInputAreaNameTitle;
    @BindView(R.id.tv_inputAreaName_save)
    TextView tvInputAreaNameSave;
    @BindView(R.id.et_inputAreaName_txt)
    EditText etInputAreaNameTxt;
    @BindView(R.id.tcl_inputAreaName_listComm)
    TagContainerLayout tclInputAreaNameListComm;
    @BindView(R.id.tcl_inputAreaName_listHistory)
    TagContainerLayout tclInputAreaNameListHistory;
    @BindView(R.id.iv_inputAreaName_delete)
    ImageView ivInputAreaNameDelete;
    /**
     * titleStr, saveStr and hintStr come from the first three "&"-separated parts of the "data"
     * extra; they stay empty strings until initData runs.
     */
    private String titleStr = "", saveStr = "", hintStr = "";
    /**
     * Result code read from the fourth part of the extra; it is passed back unchanged to setResult
     * on both the save path and the add-room path, and the value 1112 also changes the save label
     * colour.
     */
    private int code = 0;
    /**
     * textStr holds the name being edited: the optional fifth part of the extra at start, then the
     * last saved name; onAddUserRoom uses it as the new room's name.
     */
    private String dataStr = "", textStr = "";
    /**
     * Positions in listComm match the tag positions in tclInputAreaNameListComm, so a tap position
     * indexes it directly and a matching position is returned as "index".
     */
    private List<String> listComm = new ArrayList<>();
    private List<String> listHistory = new ArrayList<>();
    /**
     * Raw history string as last read from PublicCache, each entry followed by ":&", for example
     * "A:&B:&".
     */
    private String history = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_input_area_name);
        loadView();
        // Registered here so that onAddUserRoom receives the add-room result.
        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoom(this);//注册监听
    }

    @Override
    protected void initData() {
        dataStr = getIntent().getStringExtra("data");
        // The extra needs at least four parts, or index 3 is out of range. For example,
        // "Title&Save&Hint&1112&Kitchen" gives five parts, so textStr becomes "Kitchen"; with four
        // parts textStr stays empty.
        String[] dataStrArr = dataStr.split("&");
        titleStr = dataStrArr[0];
        saveStr = dataStrArr[1];
        hintStr = dataStrArr[2];
        // The fourth part must be a decimal integer, or parseInt throws NumberFormatException.
        code = Integer.parseInt(dataStrArr[3]);
        if (dataStrArr.length == 5) textStr = dataStrArr[4];//已经添加了名称
        listComm.add(getString(R.string.areaMeet));
        listComm.add(getString(R.string.areaEat));
        listComm.add(getString(R.string.areaSleep));
        listComm.add(getString(R.string.areaBook));
        listComm.add(getString(R.string.areaCook));
        listComm.add(getString(R.string.areaWc));
        listComm.add(getString(R.string.areaLigth));
        listComm.add(getString(R.string.areaPass));
        listComm.add(getString(R.string.areaCar));
        listComm.add(getString(R.string.areaOther));
        history = PublicCache.getHistory();
        // A stored value without ":&" is taken whole as one entry; otherwise it is split. "A:&B:&"
        // yields ["A","B"] because String.split drops trailing empty strings.
        if (history.length() != 0) {
            if (!history.contains(":&")) listHistory.add(history);
            else if (history.contains(":&")) {
                String[] historyArr = history.split(":&");
                Collections.addAll(listHistory, historyArr);
            }
        }
    }

    @Override
    protected void initViewData() {
        tvInputAreaNameTitle.setText(titleStr);
        tvInputAreaNameSave.setText(saveStr);
        etInputAreaNameTxt.setFocusable(true);
        etInputAreaNameTxt.setFocusableInTouchMode(true);
        etInputAreaNameTxt.requestFocus();
        if (code == 1112)
            tvInputAreaNameSave.setTextColor(AppHolder.getColor(R.color.txt_normal));

        // When a current name was passed, the field is prefilled with the cursor after it;
        // otherwise only the hint shows.
        if (textStr != null && !textStr.equals("")) {
            etInputAreaNameTxt.setText(textStr);
            etInputAreaNameTxt.setSelection(textStr.length());
        } else etInputAreaNameTxt.setHint(hintStr);
        //标签
        tclInputAreaNameListHistory.setTags(listHistory);
        tclInputAreaNameListComm.setTags(listComm);
    }

    @Override
    protected void initOnClick() {
        ivInputAreaNameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvInputAreaNameSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etInputAreaNameTxt.getText().toString();
                if (StringUtils.isNoString(name)) {
                    showToastB(R.string.pleaseInput);
                    return;
                }
                // HelpUtils.limitInputLength(name, 6) must return true to go on; otherwise a toast
                // is shown and nothing is saved.
                if (!HelpUtils.limitInputLength(name, 6)) {//不超过6个字
                    showToastB(R.string.hint_input_six);
                    return;
                }
                // An unchanged name closes the screen without setResult, so the caller gets the
                // default RESULT_CANCELED.
                if (name.equals(textStr)) {//名称未更改
                    finish();
                    return;
                }
                textStr = name;
                // Each entry is stored with the ":&" suffix. With history "A:&B:&", saving "B"
                // gives "B:&", which is already contained, so nothing is appended; saving "C"
                // stores "A:&B:&C:&".
                String historyEntry = textStr + ":&";
                if (history == null) {//缓存里没有数据，从0开始先添加
                    PublicCache.setHistory(historyEntry);
                } else if (!(":&" + history).contains(":&" + historyEntry)) {//已经有数据,值不同就追加数据
                    PublicCache.setHistory(history + historyEntry);
                }

                Intent intent = new Intent();
                intent.putExtra("data", name);
                // Only when the name equals a common name is "index" added, as the decimal
                // position; for example, picking the third common name sends "2".
                for (int j = 0; j < listComm.size(); j++) {
                    if (listComm.get(j).equals(name)) {
                        intent.putExtra("index", "" + j);
                        break;
                    }
                }
                setResult(code, intent);
                finish();
            }
        });
        etInputAreaNameTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit passes the field to HelpUtils.checkName with the limit 12.
                HelpUtils.checkName(etInputAreaNameTxt, 12);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //清除历史记录
        ivInputAreaNameDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the cache and the in-memory list, then resets the tags so the history
                // chips disappear at once.
                PublicCache.setHistory("");
                history = "";
                listHistory.clear();
                tclInputAreaNameListHistory.setTags(listHistory);
            }
        });

        tclInputAreaNameListComm.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                //处理点击事件
                final TagView tag = (TagView) tclInputAreaNameListComm.getChildAt(position);
                tag.setTagBackgroundColor(AppHolder.getColor(R.color.c999999));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tag.setTagBackgroundColor(AppHolder.getColor(R.color.ce9e9e9));
                    }
                }, 300);
                etInputAreaNameTxt.setText(listComm.get(position));//点击事件
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
        tclInputAreaNameListHistory.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                //处理点击事件
                etInputAreaNameTxt.setText(listHistory.get(position));//点击事件
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
    }

    /**
     * 新建房间返回
     */
    @Override
    public void onAddUserRoom(int result, long roomId) {
        dismissDoingDialog();
        LogUtils.d(TAG + "回调", result + "--" + roomId);
        // Only result 0 counts as success; any other value is passed to getErrorMessage and the
        // screen stays open.
        if (result == 0) {
            // Stores the room with textStr as its name and the current user's nickname and
            // username from UserCache, then posts EventMessage 519 on the default EventBus so
            // subscribers can react. The room id is returned as a string under "data".
            ObjRoom localData = new ObjRoom(roomId, textStr, "", "",
                    UserCache.getUserNickName(), UserCache.getUserName(), "", "", 0, UserCache.getUserName());
            SQLiteHelpers.insertOrUpdateRoom(mContext, localData);
            EventMessage event = new EventMessage("房屋新建", 519);
            EventBus.getDefault().post(event);
            Intent intent = new Intent();
            intent.putExtra("data", roomId + "");
            setResult(code, intent);
            finish();
        } else {
            getErrorMessage(result);
        }
    }

    /**
     * When executed, sleeps 500 ms off the main thread and returns an empty string; onPostExecute
     * only calls the superclass, so the held tag is not changed.
     */
    private class MyAsyncTaskSetColor extends AsyncTask<String, Integer, String> {
        TagView tag;

        public MyAsyncTaskSetColor(TagView tag) {
            this.tag = tag;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupted sleep is only printed, and the task still returns normally.
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
}
