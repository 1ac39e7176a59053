/*
 * Automations (link tasks). Add, modify and delete go to the cloud and, in parallel, to every
 * gateway that runs link tasks, built by ConvertUtils from the same AutomationEntity; the gateway
 * result is not waited for. The cloud answer reaches the matching on*AutoMation callback.
 */
package com.pritatec.milink.apis;

import com.google.gson.Gson;
import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.entity.Automation1Entity;
import com.pritatec.milink.https.entity.AutomationEntity;

/*
 * 自动化
 */
public class MiLinkSuperAuto {

    /**
     * A single Gson shared by every toCloud call.
     */
    private static final Gson GSON = new Gson();

    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    private final ResultListener.Source mSource = () -> mMiLinkCallback;

    MiLinkSuperAuto(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    // 同名字段一一对应，经JSON转为云端实体
    private static Automation1Entity toCloud(AutomationEntity autoMation) {
        // Copies across each field whose JSON name is the same in both classes. A field found only
        // in AutomationEntity is dropped. A field found only in Automation1Entity keeps its
        // default. Renaming a field in either class silently stops it from being copied.
        return GSON.fromJson(GSON.toJsonTree(autoMation), Automation1Entity.class);
    }

    /**
     * 新增(更新)用户自动化
     */
    int requestAddAutoMationSuper(AutomationEntity autoMation) {
        // The gateway link task is sent first, with a null listener, and nothing waits for it.
        // Both it and the cloud request are built from the same AutomationEntity, and only the
        // cloud code reaches onAddAutoMation. If the gateway rejects the task, the cloud record
        // can still succeed.
        MiDeviceCommImpl.getInstance().linkTaskAdd(ConvertUtils.toLinkTask(autoMation),
                ConvertUtils.toLinkTaskTriggers(autoMation), null);
        ApiAction.actionAutomationAddSuper(toCloud(autoMation),
                ResultListener.of(mSource, (cb, code, data) -> cb.onAddAutoMation(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestDelAutoMationSuper(AutomationEntity autoMation) {
        // The gateway deletes by automation_index, turned into a String, while the cloud deletes
        // by id. The entity must carry both keys, or one side keeps the automation.
        MiDeviceCommImpl.getInstance().linkTaskDel(String.valueOf(autoMation.getAutomation_index()), null);
        ApiAction.actionAutomationDeleteSuper(autoMation.getId(),
                ResultListener.of(mSource, (cb, code, data) -> cb.onDelAutoMation(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestModfiyAutoMationSuper(AutomationEntity autoMation) {
        // Same pattern as the add: linkTaskUpdate with no listener on the gateway, then the cloud
        // update. Only the cloud result is reported, through onModfiyAutoMation.
        MiDeviceCommImpl.getInstance().linkTaskUpdate(ConvertUtils.toLinkTask(autoMation),
                ConvertUtils.toLinkTaskTriggers(autoMation), null);
        ApiAction.actionAutomationUpdateSuper(toCloud(autoMation),
                ResultListener.of(mSource, (cb, code, data) -> cb.onModfiyAutoMation(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * Queries go only to the cloud. Nothing is asked of the gateway, so the list reflects the
     * cloud copy.
     */
    int requestQueryAutoMationSuper(long roomId) {
        ApiAction.actionAutomationQuerySuper(roomId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryAutoMation(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param endpointId 端点ID
     */
    int requestAutomationQueryEndpointRelationSuper(String endpointId) {
        // Returns automations that involve one endpoint, through onQueryEndpointRelationAuto
        // rather than onQueryAutoMation.
        ApiAction.actionAutomationQueryEndpointRelationSuper(endpointId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryEndpointRelationAuto(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }
}
