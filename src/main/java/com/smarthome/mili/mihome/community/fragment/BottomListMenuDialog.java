/*
 * Shows the rows given to setData in a list dialog pinned to the bottom of the screen, with a
 * rounded white background and a bottom-dialog animation. Item clicks go straight to the listener
 * from setData, and the dialog does not dismiss itself.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_SQ_DialogListRoon;

import java.util.HashMap;
import java.util.List;

public class BottomListMenuDialog extends DialogFragment {
    private Context con;
    private List<HashMap<String, Object>> listData;
    private View frView;
    private Window window;
    private AdapterView.OnItemClickListener listion;


    /**
     * Must be called before showing, because onCreateView reads listData and would fail if it were
     * null.
     */
    public void setData(Context con, List<HashMap<String, Object>> listData, AdapterView.OnItemClickListener listion) {
        this.con = con;
        this.listData = listData;
        this.listion = listion;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be removed before the content view is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_list_menu_layout, null);
        ListView list = (ListView) frView.findViewById(R.id.list);
        // Four or more rows fix the list height at 450 pixels so longer lists scroll; for example,
        // 3 rows keep the layout height while 4 get 450.
        if (listData.size() >= 4) {
            ViewGroup.LayoutParams lp = list.getLayoutParams();
            lp.height = 450;
            list.setLayoutParams(lp);
        }
        list.setAdapter(new Adapter_SQ_DialogListRoon(con, listData));
        list.setOnItemClickListener(listion);
        return frView;
    }


    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setWindowAnimations(R.style.bottomDialog);
        window.setBackgroundDrawableResource(R.drawable.shape_white_10dp);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

}
