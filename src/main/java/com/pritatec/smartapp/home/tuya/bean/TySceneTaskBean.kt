/*
 * Wraps a scene task into a display item and works out, from its actionExecutor, the action type,
 * the target dp, the expected dp state and whether the control result counts as already succeeded.
 * The init block classifies the task and computes dpState, reading current dp values from the
 * device bean cached by ThingHomeSdk. It then calls iniData, which compares that expected state
 * with the device's current state to set isControlSucceed. The remaining flags only get starting
 * values here.
 */
package com.pritatec.smartapp.home.tuya.bean

import com.calverex.smart.android.device.enums.ModeEnum
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.scene.SceneTask

/**
 * @Description: 涂鸦 场景显示类
 */
data class TySceneTaskBean (
    val sceneTask: SceneTask,
    var isDelay: Boolean,           //这个任务是否有延时
    var delayTime: Long = 5 * 3000  //默认延时时间15s
) {

     //type=0 为dp任务， type=1 为rule任务， type=2 为群组任务， type=3 为步进任务
    var actionType: Int = 1
    var dp = ""
    var devId = ""

    //控制是否成功
    var isControlSucceed = false

    //是否执行动画
    var isExcute = false
    //控制完成延时
    var isDelay2 = false
    var isOverTime = false
    var dpState:Any? =  null

    //局域网控制是否执行
    var isLocalControlExcute = false

    //是否是调光类型
    var isDimmingLight = false

    //是否是切换指令
    var isToggle = false
    /**
     * Runs after the property initialisers above it, so the values set here are not overwritten.
     */
    init {
        devId = sceneTask.entityId
        isControlSucceed = false
        isDelay2 = isDelay
        if ("dpIssue" == sceneTask.actionExecutor) {
            actionType = 0
            // When several entries exist, only the last one is kept in dp and dpState.
            sceneTask.executorProperty?.forEach { (key, value) ->
                dp = key
                dpState = value
            }
        } else if ("dpStep" == sceneTask.actionExecutor) {
            actionType = 3
            val actionDisplayNew = sceneTask.actionDisplayNew
            val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId)
            val dps = deviceBean?.dps
            actionDisplayNew?.forEach { (key, _) ->
                dp = key
                dpState = ""
                if(dps!=null){
                    //变化步长，type=high 为增加，其他为减少
                    val currentValue = dps[key]
                    // A missing step, min or max falls back to 0.
                    val step = sceneTask.executorProperty?.get("step") ?: 0
                    val isIncreaseType = sceneTask.executorProperty?.get("type") == "high"
                    val min = sceneTask.executorProperty?.get("min") ?: 0
                    val max =sceneTask.executorProperty?.get("max") ?: 0
                    //如果dp 的值不为整型
                    if(!(currentValue is Number && step is Number && step.toInt()>0 && max is Number && min is Number)){
                        isControlSucceed = true
                        return@forEach
                    }
                    // The step is a percentage of the current value. For example, value 500 with
                    // step 10 gives 550 for "high" and 450 otherwise; with max 520, the 550 is
                    // clamped to 520.
                    var stepValue = if(isIncreaseType)  currentValue.toInt() + (currentValue.toInt() * step.toInt())/100
                    else currentValue.toInt() - (currentValue.toInt() * step.toInt())/100
                    if(isIncreaseType && stepValue>max.toInt()) {
                        stepValue = max.toInt()
                        isControlSucceed = true
                    }
                    if(!isIncreaseType && stepValue<min.toInt()) {
                        stepValue = min.toInt()
                        isControlSucceed = true
                    }
                    dpState = stepValue
                }else{
                    isControlSucceed = true
                }
            }
        } else if (sceneTask.actionExecutor?.contains("rule") == true) {
            actionType = 1
            //rule任务额外延时2s
            delayTime += 2000
            //跳过检测控制结果
            isControlSucceed = true
        } else if ("deviceGroupDpIssue" == sceneTask.actionExecutor) {
            actionType = 2
            isControlSucceed = true
            // Group tasks only record the dp key; no expected state is set.
            sceneTask.executorProperty?.forEach { (key, _) ->
                dp = key
            }
        }
        else if ("toggle" == sceneTask.actionExecutor) {
            isToggle = true
            actionType = 0
            val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId)
            val dps = deviceBean?.dps
            sceneTask.executorProperty?.forEach { (key, _) ->
                dp = key
                val currentValue = if(dps!=null) dps[key]  else null
                dpState = ""
                // The expected state is the opposite of the current boolean; for a non-boolean
                // value it stays "".
                if(currentValue is Boolean) dpState = !currentValue
            }

        }
        // Must run last, because it reads actionType, dp and dpState as set above.
        iniData(devId)
    }

    private fun iniData(devId: String) {
        // If no device is cached, the flags set in init stay as they are.
        val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId)?:return
        //含可读写dp点时跳过检测控制结果
        val schemaMap = deviceBean.productBean?.schemaInfo?.schemaMap
        if(!schemaMap.isNullOrEmpty()){
            kotlin.run {
                // This return leaves iniData itself, so the comparison below is skipped once any
                // WR-mode schema is found.
                schemaMap.forEach {(_,schemaBean)->
                    if(schemaBean?.mode==ModeEnum.WR.type){
                        isControlSucceed = true
                        return
                    }
                }
            }
        }
        if(actionType==0 ){
            //dp的指令是否执行 (状态一致等于执行成功)
            isControlSucceed = dpState==deviceBean.dps?.get(dp)
            if(arrayOf("tgkg","dj").contains(deviceBean.deviceCategory)){
                val value = deviceBean.dps?.get(dp)
                if(value is Int){
                    isDimmingLight = true
                    // Passes when the expected value is within 20 of the current one. For example,
                    // current 100 and dpState 110 fall inside 80..120.
                    isControlSucceed = ((value - 20)..( value + 20)).contains(dpState)
                }
            }
        }
    }
}
