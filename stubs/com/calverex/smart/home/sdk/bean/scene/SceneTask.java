// Stand-in for the smart-home cloud SDK: one action of a scene (dpIssue, toggle, deviceGroupDpIssue, ruleTrigger, ruleEnable, delay).
package com.calverex.smart.home.sdk.bean.scene;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SceneTask implements Serializable {
    public String entityId, actionExecutor;
    public Map<String, Object> executorProperty = new HashMap<>();
    public Map<String, Object> actionDisplayNew;
    public boolean devDelMark;

    public SceneTask() {
    }

    public SceneTask(String actionExecutor, String entityId, Map<String, Object> executorProperty) {
        this.actionExecutor = actionExecutor;
        this.entityId = entityId;
        if (executorProperty != null) this.executorProperty = executorProperty;
    }

    public String getEntityId() { return entityId; }
    public String getActionExecutor() { return actionExecutor; }
    public Map<String, Object> getExecutorProperty() { return executorProperty; }
    public boolean isDevDelMark() { return devDelMark; }
    public Map<String, Object> getActionDisplayNew() { return actionDisplayNew; }
}
