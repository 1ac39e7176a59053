// Stand-in for the smart-home cloud SDK: the multi-control group a data point belongs to.
package com.calverex.smart.android.device.bean;

import java.util.ArrayList;
import java.util.List;

public class MultiControlLinkBean {
    public MultiGroupBean multiGroup;

    public MultiGroupBean getMultiGroup() { return multiGroup; }

    public static class MultiGroupBean {
        public int id;
        public String groupName;
        public boolean enabled;
        public List<GroupDetailBean> groupDetail = new ArrayList<>();

        public int getId() { return id; }
        public String getGroupName() { return groupName; }
        public boolean isEnabled() { return enabled; }
        public List<GroupDetailBean> getGroupDetail() { return groupDetail; }

        public static class GroupDetailBean extends MultiControlBean.GroupDetailBean {
        }
    }
}
