// Stand-in for the smart-home cloud SDK: one action of a scene (dpIssue, toggle, deviceGroupDpIssue, ruleTrigger, ruleEnable, delay).
package com.calverex.smart.home.sdk.bean.scene;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneTask implements Serializable {
    public String entityId, entityName, actionExecutor;
    public Map<String, Object> executorProperty = new HashMap<>();
    public Map<String, List<String>> actionDisplayNew;
    public boolean devDelMark;

    public SceneTask() {
    }

    public SceneTask(String actionExecutor, String entityId, Map<String, Object> executorProperty) {
        this.actionExecutor = actionExecutor;
        this.entityId = entityId;
        if (executorProperty != null) this.executorProperty = executorProperty;
    }

    public String getEntityId() { return entityId; }
    public String getEntityName() { return entityName; }
    public String getActionExecutor() { return actionExecutor; }
    public Map<String, Object> getExecutorProperty() { return executorProperty; }
    public boolean isDevDelMark() { return devDelMark; }
    public Map<String, List<String>> getActionDisplayNew() { return actionDisplayNew; }
}
