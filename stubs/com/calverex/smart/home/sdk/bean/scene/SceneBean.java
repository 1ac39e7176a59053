// Stand-in for the smart-home cloud SDK: a scene (no conditions, run by hand) or an automation (with conditions).
package com.calverex.smart.home.sdk.bean.scene;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneBean implements Serializable {
    public String id, name, coverIcon, displayColor = "FF9C40";
    public long homeId;
    public int matchType = 1;
    public boolean enabled = true, stickyOnTop;
    public List<SceneCondition> conditions;
    public List<SceneTask> actions = new ArrayList<>();

    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCoverIcon() { return coverIcon; }
    public String getDisplayColor() { return displayColor; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isStickyOnTop() { return stickyOnTop; }
    public List<SceneCondition> getConditions() { return conditions; }
    public List<SceneTask> getActions() { return actions; }
}
