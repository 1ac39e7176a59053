/*
 * Backs a grid of infrared device categories, where each entry is an integer device-type code.
 * Each cell gets its icon by position from mPics and its name from DevHelp. The code is stored as
 * a tag on the cell's text view. onClick reads that tag back through the cell's second child and
 * passes it to the listener as a string.
 */
package com.pritatec.smartapp.home.infrared.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;

import java.util.ArrayList;
import java.util.List;

public class AdapterInfraredDevices extends BaseAdapter implements View.OnClickListener {
    private List<Integer> mDeviceList;

    public interface OnItemClickListener {
        void onItemClick(String deviceType);
    }

    private OnItemClickListener mListener;

    /**
     * Icons are picked by adapter position, so this order matches the default code order set in
     * the constructor.
     */
    private int[] mPics = new int[]{
            R.drawable.icon_infrared_air_device,//空调
            R.drawable.icon_infrared_tv_device,//电视
            R.drawable.icon_infrared_box_device,//机顶盒
            R.drawable.icon_infrared_tvbox_device,//电视盒子
            R.drawable.icon_infrared_fan_device,//风扇
            R.drawable.icon_infrared_projector_device,//投影机
            R.drawable.icon_infrared_amplifier_device,//功放
    };

    public AdapterInfraredDevices() {
        // The default codes are listed in display order and line up one to one with mPics.
        mDeviceList = new ArrayList<>();
        //空调
        mDeviceList.add(5);
        //电视
        mDeviceList.add(2);
        //机顶盒
        mDeviceList.add(1);
        //电视盒子
        mDeviceList.add(3);
        //风扇
        mDeviceList.add(8);
        //投影机
        mDeviceList.add(6);
        //功放
        mDeviceList.add(7);
    }

    @Override
    public int getCount() {
        if (mDeviceList == null) {
            return 0;
        }
        return mDeviceList.size();
    }

    @Override
    public Integer getItem(int position) {
        return mDeviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DevicesVH vh;
        // A recycled cell reuses the holder kept in its tag, so views are inflated and bound only
        // once per cell.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gv_infrared_devices_item, viewGroup, false);
            vh = new DevicesVH(view);
            view.setTag(vh);
        } else {
            vh = (DevicesVH) view.getTag();
        }

        vh.mIvDevice.setImageResource(mPics[position]);
        vh.mTvDevice.setText(DevHelp.getInfraredDevName(mDeviceList.get(position)));
        // The device code is kept on the text view so that the click handler can recover it
        // without knowing the position.
        vh.mTvDevice.setTag(mDeviceList.get(position));

        // The whole cell is clickable, and onClick resolves the tapped item from the cell's child
        // views.
        view.setOnClickListener(this);
        return view;
    }


    public void setTypeList(List<Integer> typeList) {
        // A null or empty list is ignored, and the current list stays in place.
        if (typeList != null && !typeList.isEmpty()) {
            mDeviceList = typeList;
            notifyDataSetChanged();
        }
    }


    static class DevicesVH {
        @BindView(R.id.iv_device)
        ImageView mIvDevice;
        @BindView(com.horcrux.svg.R.id.tv_device)
        TextView mTvDevice;

        private DevicesVH(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // Assumes the text view is the cell's child at index 1. For example, tapping the TV
            // cell reads tag 2 and sends "2".
            Object tag = ((ViewGroup) view).getChildAt(1).getTag();
            mListener.onItemClick(String.valueOf(tag));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
