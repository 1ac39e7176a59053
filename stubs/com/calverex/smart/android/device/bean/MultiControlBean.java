// Stand-in for the smart-home cloud SDK: a multi-control group (data points of several devices switched together).
package com.calverex.smart.android.device.bean;

import java.util.List;

public class MultiControlBean {
    public int id, groupType;
    public String groupName;
    public boolean enabled = true;
    public List<GroupDetailBean> groupDetail;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public void setGroupType(int groupType) { this.groupType = groupType; }
    public List<GroupDetailBean> getGroupDetail() { return groupDetail; }
    public void setGroupDetail(List<GroupDetailBean> groupDetail) { this.groupDetail = groupDetail; }

    public static class GroupDetailBean {
        public String devId, dpName;
        public int dpId, id;
        public boolean enable;

        public String getDevId() { return devId; }
        public void setDevId(String devId) { this.devId = devId; }
        public int getDpId() { return dpId; }
        public void setDpId(int dpId) { this.dpId = dpId; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getDpName() { return dpName; }
        public void setDpName(String dpName) { this.dpName = dpName; }
        public void setEnable(boolean enable) { this.enable = enable; }
    }
}
