/*
 * Shows a full-width bottom sheet with two share options on a transparent background. A tap on
 * tv_share_wx reports position 0 and a tap on tv_share_qq reports position 1 to the registered
 * OnClickListsner, then the dialog closes. The listener is optional, and both taps dismiss the
 * dialog whether or not one is set.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class BottomQrcodeShareDialog extends DialogFragment {
    private Context con;
    private List<HashMap<String, Object>> listData;
    private View frView;
    private Window window;
    private AdapterView.OnItemClickListener listion;
    private OnClickListsner onClickListsner;


    /**
     * Receives 0 for the tv_share_wx option or 1 for the tv_share_qq option.
     */
    public interface OnClickListsner {
        void onClickPos(int n);
    }

    public void setOnClickListsner(OnClickListsner onClickListsner) {
        this.onClickListsner = onClickListsner;
    }

    public void setData(Context con, List<HashMap<String, Object>> listData, AdapterView.OnItemClickListener listion) {
        this.con = con;
        this.listData = listData;
        this.listion = listion;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be removed before the inflated layout becomes the dialog
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_qrcode_share_layout, null);
        TextView tvShareWx = frView.findViewById(R.id.tv_share_wx);
        TextView tvShareQq = frView.findViewById(R.id.tv_share_qq);

        tvShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap only closes the dialog.
                if (onClickListsner != null) {
                    onClickListsner.onClickPos(0);
                }
                BottomQrcodeShareDialog.this.dismiss();
            }
        });
        tvShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListsner != null) {
                    onClickListsner.onClickPos(1);
                }
                BottomQrcodeShareDialog.this.dismiss();
            }
        });

        return frView;
    }


    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        // The transparent window background lets the layout's own shape show; the sheet spans the
        // full screen width in pixels with wrap-content height.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;// 显示在下方
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

}
