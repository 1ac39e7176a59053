/*
 * Shows a payment result in a bottom dialog. State 0 shows the success image and text, shows
 * layout and hides but3. Any other state shows the failure image and red text, hides layout and
 * shows but3. open builds the dialog, sets its state and callback, and shows it with the tag
 * "PRBD". but1 and but2 only dismiss; but3 runs the callback and then dismisses.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

public class PayResultsButtomDialog extends BaseButtomDialogFragment implements View.OnClickListener{
    private ImageView img;
    private TextView hint1;
    private TextView hint2;
    private Button but1;
    private Button but2;
    private Button but3;
    private LinearLayout layout;

    private View frView;
    private OnClickCallback onClickCallback;
    /**
     * Static, so setState writes one value shared by every instance, and setViewData reads
     * whatever was set last.
     */
    public static int state;

    public interface OnClickCallback{
        void CallResults();
    }

    /**
     * The state must be set before show, because onCreateView reads it through setViewData.
     */
    public static void open(FragmentActivity fragmentActivity, int state, OnClickCallback onClickCallback) {
        PayResultsButtomDialog bottomQrcodeShareDialog = new PayResultsButtomDialog();
        bottomQrcodeShareDialog.setState(state);
        bottomQrcodeShareDialog.setOnClickCallback(onClickCallback);
        bottomQrcodeShareDialog.show(fragmentActivity.getSupportFragmentManager(), "PRBD");
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }
    public void setState(int state1) {
        state = state1;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        frView = inflater.inflate(R.layout.dialog_pay_results_layout, null);
        img = frView.findViewById(R.id.img);
        hint1 = frView.findViewById(R.id.hint1);
        hint2 = frView.findViewById(R.id.hint2);
        but1 = frView.findViewById(R.id.but1);
        but2 = frView.findViewById(R.id.but2);
        but3 = frView.findViewById(R.id.but3);
        layout = frView.findViewById(R.id.layout);
        setViewData();
        return frView;
    }

    /**
     * Example: state 0 shows success with layout visible; state 1 or -1 takes the failure branch
     * with but3 visible.
     */
    private void setViewData()  {
        but1.setOnClickListener(this);
        but2.setOnClickListener(this);
        but3.setOnClickListener(this);
        if (state == 0) {
            img.setImageResource(R.drawable.ic_pay_success);
            hint1.setText(getActivity().getText(R.string.pay_win));
            hint1.setTextColor(AppHolder.getColor(R.color.context_color));
            hint2.setText(getActivity().getText(R.string.pay_win_hint));
            layout.setVisibility(View.VISIBLE);
            but3.setVisibility(View.GONE);
        } else {
            img.setImageResource(R.drawable.ic_pay_fail);
            hint1.setText(getActivity().getText(R.string.pay_failure));
            hint1.setTextColor(AppHolder.getColor(R.color.red));
            hint2.setText(getActivity().getText(R.string.pay_failure_hint));
            layout.setVisibility(View.GONE);
            but3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but1:
                dismiss();
                break;
            case R.id.but2:
                dismiss();
                break;
            case R.id.but3:
                // Without a callback, but3 does nothing: the return skips dismiss, so the dialog
                // stays open.
                if (onClickCallback == null) return;
                // The callback runs before dismiss, while the dialog is still showing.
                onClickCallback.CallResults();
                dismiss();
                break;
        }
    }
}
