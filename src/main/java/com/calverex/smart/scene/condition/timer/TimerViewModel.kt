/*
 * State of the timer condition page: the time ("HH:mm") and repeat loops of the timer condition
 * at an index of the automation being edited (conditions), or of a new one starting at the
 * current time; saving writes it back at that index or appends it. The collect below lets
 * TimerActivity collect with a lambda on kotlinx-coroutines 1.5.
 */
package com.calverex.smart.scene.condition.timer

import androidx.lifecycle.ViewModel
import com.calverex.smart.home.sdk.bean.scene.SceneCondition
import com.calverex.smart.home.sdk.bean.scene.condition.rule.TimerRule
import com.calverex.smart.scene.model.constant.TimerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect as collectValues
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimerViewModel : ViewModel() {

    data class TimerExpression(val hour: Int = -1, val minute: Int = -1)

    companion object {
        /** Conditions of the automation being edited. */
        val conditions = mutableListOf<SceneCondition>()
    }

    var loops: String? = null
        private set
    private var time: String? = null
    val timerExpression = MutableStateFlow(TimerExpression())

    fun loadTimerCondition(index: Int?) {
        val rule = conditions.getOrNull(index ?: -1)?.rule as? TimerRule
        loops = rule?.loops
        time = rule?.time ?: SimpleDateFormat("HH:mm", Locale.US).format(Date())
        val (hour, minute) = time!!.split(":").map { it.toInt() }
        timerExpression.value = TimerExpression(hour, minute)
    }

    fun updateTime(loops: String? = null, expressionTime: String? = null) {
        if (loops != null) this.loops = loops
        if (expressionTime != null) time = expressionTime
    }

    @Suppress("UNUSED_PARAMETER")
    fun saveTimerCondition(name: String, index: Int?) {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val rule = TimerRule.newInstance(loops ?: TimerType.MODE_REPEAT_ONCE.type, time, date)
        val condition = SceneCondition.createTimerCondition(date, time, "timer", rule)
        if (index != null && index in conditions.indices) conditions[index] = condition else conditions.add(condition)
    }
}

suspend inline fun <T> Flow<T>.collect(crossinline action: suspend (T) -> Unit) = collectValues { action(it) }
