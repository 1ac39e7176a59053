// Stand-in for the smart-home cloud SDK: a device's switch data points and the multi-control groups they are in.
package com.calverex.smart.android.device.bean;

import java.util.ArrayList;
import java.util.List;

public class DeviceMultiControlRelationBean {
    public List<MultiControlDataPointsBean> datapoints = new ArrayList<>();
    public List<McGroupsBean> mcGroups = new ArrayList<>();

    public List<MultiControlDataPointsBean> getDatapoints() { return datapoints; }
    public List<McGroupsBean> getMcGroups() { return mcGroups; }

    public static class McGroupsBean {
        public int id;
        public String groupName;
        public List<GroupDetailBean> groupDetail = new ArrayList<>();

        public int getId() { return id; }
        public String getGroupName() { return groupName; }
        public List<GroupDetailBean> getGroupDetail() { return groupDetail; }

        public static class GroupDetailBean extends MultiControlBean.GroupDetailBean {
        }
    }
}
