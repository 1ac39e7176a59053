/*
 * Lists multi-control groups of a device, one row per McGroupsBean, showing the group name and the
 * data-point name of its first detail. update replaces the list and redraws everything, and a tap
 * on a row passes that group to onDeviceGroupListener. The adapter has no explicit constructor,
 * and a tap reaches onDeviceGroupListener only while the listener field is non-null.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.calverex.smart.android.device.bean.DeviceMultiControlRelationBean;

import java.util.List;

/** 多控联动设备功能组Adapter */
public class TyMultiDeviceGroupAdapter extends RecyclerView.Adapter<TyMultiDeviceGroupAdapter.ViewHolder> {

  /**
   * Null until update is called, and getItemCount reports zero rows for null.
   */
  private List<DeviceMultiControlRelationBean.McGroupsBean> mcGroupsBeanList;

  private onItemClickListener onItemClickListener;

  public interface onItemClickListener {
    void onDeviceGroupListener(DeviceMultiControlRelationBean.McGroupsBean mcGroupsBean);
  }

  /**
   * Replaces the list reference and rebinds every row through notifyDataSetChanged.
   */
  public void update(List<DeviceMultiControlRelationBean.McGroupsBean> mcGroupsBeanList) {
    this.mcGroupsBeanList = mcGroupsBeanList;
    this.notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, @SuppressLint("RecyclerView") int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_multi_device_group, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(
      @NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    // In range because positions never reach getItemCount, which is the list size.
    final DeviceMultiControlRelationBean.McGroupsBean mcGroupsBean = mcGroupsBeanList.get(position);

    List<DeviceMultiControlRelationBean.McGroupsBean.GroupDetailBean> groupDetail =
        mcGroupsBean.getGroupDetail();
    // Only the first detail's dpName is shown. A null or empty detail list clears tvDpName.
    if (groupDetail != null && groupDetail.size() > 0) {
      holder.tvDpName.setText(groupDetail.get(0).getDpName()); // 功能点名称
    } else {
      holder.tvDpName.setText("");
    }

    holder.tvGroupName.setText(mcGroupsBean.getGroupName());

    // Captures this row's McGroupsBean. The null check means taps do nothing while the listener is
    // null.
    holder.llMain.setOnClickListener(
        v -> {
          if (onItemClickListener != null) {
            onItemClickListener.onDeviceGroupListener(mcGroupsBean);
          }
        });
  }

  @Override
  public int getItemCount() {
    return mcGroupsBeanList == null ? 0 : mcGroupsBeanList.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;

    @BindView(R.id.tv_dpName)
    TextView tvDpName;

    @BindView(com.horcrux.svg.R.id.ll_main)
    LinearLayout llMain;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
