/*
 * Holds a socket's state, decoded from tagged endpoint values: on/off, delay task, timer list,
 * power-off memory flag and power. setValue dispatches on the tag id and updates one field, so
 * each field stays null until its tag has been seen. The setStatus overrides only delegate to
 * BaseStatus and return this typed as SocketStatus, so calls can chain.
 */
package com.pritatec.milink.thing.helper;

import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.entities.SocketDelayArgs;
import com.pritatec.milink.thing.entities.SocketTimerArgs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 插座状态
 */
public final class SocketStatus extends BaseStatus {

    /**
     * 开关状态
     */
    private Boolean turnOn;

    /**
     * 延时任务
     */
    private SocketDelayArgs delayTask;

    /**
     * 定时任务列表
     */
    private List<SocketTimerArgs> timerTasks;

    /**
     * 是否支持断电记忆（使能）
     */
    private Boolean enabledMemory;

    /**
     * 实时功率
     * <p>
     * 功率除以10
     */
    private Float instantaneousPower;

    /**
     * Returns a Boolean that is null until tag 101 arrives, so unboxing it directly can throw.
     */
    public Boolean isTurnOn() {
        return turnOn;
    }

    public SocketDelayArgs getDelayTask() {
        return delayTask;
    }

    public List<SocketTimerArgs> getTimerTasks() {
        return timerTasks;
    }


    public Boolean isEnabledMemory() {
        return enabledMemory;
    }

    public Float getInstantaneousPower() {
        return instantaneousPower;
    }

    /**
     * 重置端点状态
     *
     * @param data 监测端点结果
     * @return 新端点状态
     */
    @Override
    public SocketStatus setStatus(EndpointStatus data) {
        super.setStatus(data);
        return this;
    }

    /**
     * 重置端点状态列表
     *
     * @param data 监测端点结果列表
     * @return 新端点状态列表
     */
    @Override
    public SocketStatus setStatus(List<EndpointStatus> data) {
        super.setStatus(data);
        return this;
    }

    /**
     * 重置端点状态列表
     *
     * @param payloadJson 端点状态负载列表
     * @return 新端点状态列表
     */
    @Override
    public SocketStatus setStatus(String payloadJson) {
        super.setStatus(payloadJson);
        return this;
    }

    /**
     * 设置状态
     *
     * @param keyType 标签ID
     * @param value   端点值
     */
    @Override
    void setValue(int keyType, String endpVal1, String value) {

        // Tag ids that are not listed leave every field unchanged; endpVal1 is not read here.
        switch (keyType) {
            case 101:
                // Any positive integer means on; text that is not an integer throws
                // NumberFormatException.
                turnOn = Integer.valueOf(value) > 0;
                break;

            case 900:
                delayTask = SocketDelayArgs.parse(value);
                break;

            case 901:
                timerTasks = SocketTimerArgs.parseList(value);
                break;

            case 903:
                enabledMemory = Integer.valueOf(value) > 0;
                break;

            case 910:
                // Divides by ten to one decimal place with half-up rounding; e.g. "1234" gives
                // 123.4, and "1.25" gives 0.125, which rounds to 0.1.
                BigDecimal bd = new BigDecimal(value);
                bd = bd.divide(new BigDecimal(10), 1, RoundingMode.HALF_UP);
                instantaneousPower = bd.floatValue();
                break;
        }
    }
}
