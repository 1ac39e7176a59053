/*
 * Runs a screen where the user picks a time of day and a repeat rule for a scene timer condition,
 * backed by TimerViewModel. onCreate reads an optional index from the intent and asks the view
 * model to load that condition. It then collects timerExpression to push the stored hour and
 * minute into the TimePicker through TimerSetListener. Edits flow back the other way: picker
 * changes become "HH:mm" strings and the repeat screen's result becomes a loops string, and both
 * go to updateTime. Next saves with the same index and closes, while backing out reports failure
 * on both router keys.
 */
package com.calverex.smart.scene.condition.timer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.business.util.ConfigUtil
import com.calverex.smart.scene.business.util.MicroServiceUtil
import com.calverex.smart.scene.condition.R
import com.calverex.smart.scene.condition.databinding.TimerActivityBinding
import com.calverex.smart.scene.model.constant.EffectiveType
import com.calverex.smart.scene.model.constant.TimerType
import com.calverex.smart.widget.common.toolbar.bean.TextType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Locale

@AndroidEntryPoint
class TimerActivity : Hilt_TimerActivity() {

    lateinit var binding: TimerActivityBinding
    lateinit var listener: TimerSetListener

    /**
     * Lets the timerExpression collector check the lateinit listener before use, so it never
     * throws UninitializedPropertyAccessException.
     */
    val isListenerInitialized: Boolean
        get() {
            return ::listener.isInitialized
        }

    private val viewModel: TimerViewModel by viewModels()

    companion object {
        private const val EXTRA_TIMER_INDEX = "extra_timer_index"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"

        // The index is put as a nullable Serializable so a null can be stored; Bundle.getInt then
        // finds no value and onCreate falls back to -1.
        fun launchTimer(context: Context, index: Int? = null, isFromRn: Boolean = false) {
            val intent = Intent(context, TimerActivity::class.java).apply {
                putExtra(EXTRA_TIMER_INDEX, index as Serializable?)
                putExtra(EXTRA_IS_FROM_RN, isFromRn)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TimerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // -1 when the extras carry no timer index
        val index = intent.extras?.getInt(EXTRA_TIMER_INDEX, -1)
        // The same index is later passed to saveTimerCondition, so loading and saving refer to one
        // condition.
        viewModel.loadTimerCondition(index)

        // Must be registered here in onCreate, because the Activity Result API rejects
        // registration once the activity is STARTED; only RESULT_OK results carrying
        // "extra_loops_result" update the loops.
        val loopsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val loops = it.data?.getStringExtra("extra_loops_result")
                viewModel.updateTime(loops = loops)
            }
        }
        binding.toolbar.setTitle(R.string.timer)
            .addBackAction {
                // Going through onBackPressed makes the toolbar back action send the same router
                // failure callbacks as the system back key.
                onBackPressed()
                finish()
            }
            .addRightAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    R.string.next,
                    TextType.Bold,
                    View.OnClickListener {
                        viewModel.saveTimerCondition(getString(R.string.timer), index)
                        finish()
                    }
                )
            )

        binding.cellLoop.setOnClickListener {
            // If conditionService is null the tap does nothing; with no loops chosen yet, the
            // repeat screen opens on MODE_REPEAT_ONCE.
            MicroServiceUtil.conditionService?.launchTimerOptionActivity(
                this,
                viewModel.loops ?: TimerType.MODE_REPEAT_ONCE.type,
                EffectiveType.NeedTip.ordinal,
                loopsLauncher
            )
        }

        with(binding.pickerTime) {
            // Only the display follows the 24-hour setting; onTimeChanged always gets hourOfDay,
            // so the stored expression is 24-hour either way.
            setIs24HourView(ConfigUtil.isTime24Mode(this@TimerActivity))
            listener = TimerSetListener(this)
            this.setOnTimeChangedListener(listener)
        }

        // Collection runs only while the activity is at least STARTED and suspends otherwise.
        this.lifecycleScope.launchWhenStarted {
            viewModel.timerExpression.collect {
                it.run {
                    // A value of -1 means the expression holds no time yet, so the picker keeps
                    // its own value.
                    if (hour != -1 && minute != -1 && this@TimerActivity.isListenerInitialized) {
                        listener.setExpressionHour(hour)
                        listener.setExpressionMinute(minute)
                    }
                }
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Failure is sent for both the create and edit keys on both router services; any service
        // that is null is skipped.
        MicroServiceUtil.rnRouterService?.callbackFailure("key_create_condition_router")
        MicroServiceUtil.sceneRnRouterService?.callbackFailure("key_create_condition_router")
        MicroServiceUtil.rnRouterService?.callbackFailure("key_edit_condition_router")
        MicroServiceUtil.sceneRnRouterService?.callbackFailure("key_edit_condition_router")
    }

    inner class TimerSetListener(private val timePicker: TimePicker) : TimePicker.OnTimeChangedListener {

        /**
         * Both stay -1 until the view model pushes a time, so picker changes before that are not
         * sent to updateTime.
         */
        private var hour = -1
        private var minute = -1

        fun setExpressionHour(hour: Int) {
            // The field is set before the picker so any change callback the picker raises already
            // sees the new value.
            this.hour = hour
            // TimePicker.hour exists from API 23; older versions use the deprecated currentHour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.hour = hour
            } else {
                timePicker.currentHour = hour
            }
        }

        fun setExpressionMinute(minute: Int) {
            this.minute = minute
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.minute = minute
            } else {
                timePicker.currentMinute = minute
            }
        }

        override fun onTimeChanged(p0: TimePicker?, hourOfDay: Int, minute: Int) {
            L.d("TimerActivity", "hourOfDay: $hourOfDay, minute: $minute. this.hour:${this.hour}, this.minute: ${this.minute}")
            if (this.hour != -1 && this.minute != -1) {
                // Locale.US keeps the digits ASCII; for example 7 and 5 give "07:05".
                val hourS = String.format(Locale.US, "%02d", hourOfDay)
                val minuteS = String.format(Locale.US, "%02d", minute)
                viewModel.updateTime(expressionTime = "$hourS:$minuteS")
            }
        }
    }

}
