/*
 * Renders a list of scene tasks and drives each task's execution status; a task is either a device
 * data-point action or a scene enable/disable. getView fills the row, sends a local device command
 * once per task, and launches a main-thread coroutine. After the task's delay, that coroutine
 * decides success and refreshes the list. Rows therefore move through loading, delay, success or
 * failure icons. The task beans hold the mutable flags (isExcute, isDelay, isOverTime,
 * isControlSucceed) that rendering and the coroutines share. The owner must call onDestroy to
 * cancel pending coroutines and release the device.
 */
package com.pritatec.smartapp.home.tuya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.pritatec.smartapp.home.tuya.bean.TySceneTaskBean
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager
import com.pritatec.smartapp.home.tuya.sdk.SceneManager
import com.pritatec.smartapp.home.tuya.view.CircleAndSectorView
import com.pritatec.smartapp.main.app.AppHolder
import com.smarthome.mili.mihome.R
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.bean.DeviceBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TySceneControlAdapter(
    private val context: Context,
    private var sceneTaskList: List<TySceneTaskBean>
) : BaseAdapter() {

    /**
     * Only one device instance is kept, and starting a new local control destroys the previous
     * instance first.
     */
    private var mDevice: IThingDevice? = null
    /**
     * One animation instance is shared by every row's spinner.
     */
    private val animation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.anim_rotate_doing_dialog)

    /**
     * Replaces the list reference and redraws; the beans are the caller's own objects, so their
     * state flags carry over.
     */
    fun update(newSceneTaskList: List<TySceneTaskBean>) {
        sceneTaskList = newSceneTaskList
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any = sceneTaskList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = sceneTaskList.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder

        var view = convertView
        if (null == view) {
            viewHolder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.item_ty_scene_control, parent, false)
            viewHolder.tvSceneName = view!!.findViewById(R.id.tv_scene_name)
            viewHolder.tvSceneAction = view.findViewById(R.id.tv_scene_action)
            viewHolder.tvOffline = view.findViewById(R.id.tv_dev_offline)
            viewHolder.imgSceneControl = view.findViewById(R.id.img_scene_control)
            viewHolder.imgSceneDelay = view.findViewById(R.id.img_delay)
            view.tag = viewHolder
        } else {
            // A recycled row reuses the holder stored in its tag when the row was inflated.
            viewHolder = convertView!!.tag as ViewHolder
        }

        var device: DeviceBean? = null
        val sceneBean = sceneTaskList[position]
        val sceneTask = sceneBean.sceneTask
        // Types 0, 2 and 3 are device actions; any other type targets a scene by entityId.
        if (sceneBean.actionType == 0 || sceneBean.actionType == 2 || sceneBean.actionType == 3){
            device = ThingHomeSdk.getDataInstance().getDeviceBean(sceneBean.devId)

            // Falls back to the task's entity name when the device is not known locally.
            viewHolder.tvSceneName.text = device?.name ?: sceneTask.entityName
            var value: String = ""
            val actionDisplay = sceneTask.actionDisplayNew
            val strings = actionDisplay?.get(sceneBean.dp)
            // With fewer than two display strings, the string form minus its first and last
            // characters is shown, so a list printed as [On] gives On. With two or more strings,
            // the first two are joined as "a:b".
            if (strings.isNullOrEmpty()||strings.size<2){
                val display = strings?.toString() ?: ""
                if (display.length>2){
                    value = display.substring(1,display.length-1)
                }
            }else{
                value = "${strings[0]}:${strings[1]}"
            }
            val actionText = if (sceneBean.isDelay2) "${AppHolder.getString(R.string.autoDelay)} $value" else value
            viewHolder.tvSceneAction.text = actionText
        } else {
            val targetScene = SceneManager.getInstance().getSceneBean(sceneTask.entityId)

            viewHolder.tvSceneName.text = targetScene?.name ?: ""

            // Only the executor ruleEnable shows as on; any other executor shows as off.
            var stateText = if (sceneTask.actionExecutor == "ruleEnable") {
                AppHolder.getString(
                    R.string.deviceModelOn
                )
            } else {
                AppHolder.getString(
                    R.string.deviceModelOff
                )
            }
            val actionText = if (sceneBean.isDelay2) "${AppHolder.getString(R.string.autoDelay)} $stateText" else stateText
            viewHolder.tvSceneAction.text = actionText
        }

        // device is fetched only for device types, so scene rows never reach this offline branch;
        // type 2 rows skip it as well.
        if (device?.isOnline == false
            && (sceneBean.actionType == 0 || sceneBean.actionType == 3)
        ) {
            viewHolder.imgSceneDelay.visibility = View.GONE
            viewHolder.imgSceneDelay.onDestroy()

            viewHolder.tvOffline.visibility = View.VISIBLE
            viewHolder.imgSceneControl.visibility = View.VISIBLE
            viewHolder.imgSceneControl.clearAnimation()
            viewHolder.imgSceneControl.setImageResource(R.drawable.icon_ty_scene_execute_error)
        } else {
            // A confirmed success shows the check icon unless a delay phase is still running.
            if (sceneBean.isControlSucceed&&!sceneBean.isDelay) {
                controlSuccess(viewHolder)
            } else {
                delayAction(viewHolder, sceneBean)
            }
            // isExcute stops each rebind from resending the command and launching another timer.
            if (!sceneBean.isExcute) {
                sceneBean.isExcute = true
                val dps = sceneBean.dp
                // The local command is sent only for type 0 immediate actions that are not yet
                // confirmed.
                if (sceneBean.actionType == 0
                    && !sceneBean.isDelay
                    && dps.isNotEmpty()
                    && !sceneBean.isLocalControlExcute
                    && !sceneBean.isControlSucceed) {
                    sceneBean.isLocalControlExcute = false
                    mDevice?.onDestroy()
                    mDevice = ThingHomeSdk.newDeviceInstance(sceneBean.devId)
                    DeviceManager.getmInstance().localDeviceControl(mDevice, sceneBean.dp, sceneBean.dpState,null)
                }
                // After delayTime the task is marked overtime. A task still in its delay phase
                // instead gets a fresh 15000 ms window, is checked against the device's current
                // dps, and has isExcute cleared, so the next getView starts that second timer.
                scope.launch {
                    delay(sceneBean.delayTime)
                    sceneBean.isOverTime = true
                    if (sceneBean.isDelay){
                        sceneBean.isExcute = false
                        sceneBean.delayTime = 15000
                        sceneBean.isOverTime = false
                        var isSucceed = false
                        if (sceneBean.isDimmingLight){
                            // dimming values within ±20 of the target count as reached
                            val light = device?.dps?.get(sceneBean.dp)?.toString()?.toIntOrNull()
                            // For example, a reported level of 50 gives the range 30..70, so a
                            // target of 65 succeeds and a target of 75 fails.
                            isSucceed = light != null && (light-20..light+20).contains(sceneBean.dpState)
                        }else{
                            isSucceed = sceneBean.dpState ==  device?.dps?.get(sceneBean.dp)
                        }
                        sceneBean.isControlSucceed = isSucceed
                    }
                    sceneBean.isDelay = false
                    // Redraws all rows, which reruns getView so each row picks its icon from the
                    // updated flags.
                    notifyDataSetChanged()
                }

            }
        }

        return view!!
    }

    /**
     * Runs on the main thread so the coroutine can touch views; it is cancelled only in onDestroy.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    private fun controlSuccess(viewHolder: ViewHolder) {
        viewHolder.tvOffline.visibility = View.GONE
        viewHolder.imgSceneControl.clearAnimation()
        viewHolder.imgSceneControl.setImageResource(R.drawable.icon_socket_check_select)
        viewHolder.imgSceneDelay.visibility = View.GONE
        viewHolder.imgSceneDelay.onDestroy()
        viewHolder.imgSceneControl.visibility = View.VISIBLE
    }

    /**
     * During the delay phase the countdown view shows. After a time-out without success, the error
     * icon shows. Otherwise the rotating loading icon shows.
     */
    private fun delayAction(viewHolder: ViewHolder, sceneBean: TySceneTaskBean) {
        viewHolder.tvOffline.visibility = View.GONE
        if (sceneBean.isDelay) {
            viewHolder.imgSceneControl.visibility = View.GONE
            viewHolder.imgSceneControl.clearAnimation()
            viewHolder.imgSceneDelay.visibility = View.VISIBLE
        } else {
            if (sceneBean.isOverTime) {
                viewHolder.imgSceneDelay.visibility = View.GONE
                viewHolder.imgSceneDelay.onDestroy()
                viewHolder.imgSceneControl.clearAnimation()
                viewHolder.imgSceneControl.visibility = View.VISIBLE
                viewHolder.imgSceneControl.setImageResource(R.drawable.icon_tuya_del)
            } else {
                viewHolder.imgSceneDelay.visibility = View.GONE
                viewHolder.imgSceneDelay.onDestroy()

                viewHolder.imgSceneControl.visibility = View.VISIBLE
                viewHolder.imgSceneControl.setImageResource(R.drawable.dialog_loading)
                viewHolder.imgSceneControl.animation=animation
            }
        }

    }

    fun onDestroy() {
        scope.cancel()
        // onFinish is called on the CircleAndSectorView class, not on any row's view.
        CircleAndSectorView.onFinish()
        mDevice?.onDestroy()
    }

    /**
     * Caches the row's views; the fields are set once, when the row is inflated.
     */
    inner class ViewHolder {
        lateinit var tvSceneName: TextView
        lateinit var tvSceneAction: TextView
        lateinit var tvOffline:TextView
        lateinit var imgSceneControl: ImageView
        lateinit var imgSceneDelay: CircleAndSectorView
    }
}
