/*
 * Named string values for gateway migration status, from NONE through the three init stages and
 * FAILED to FINISH; callers compare them with equals.
 */
package com.pritatec.smartapp.home.tuya.bean;

/**
 * 网关迁移状态
 */
public interface MigrationGateWayState {

    /**
     * 未开始
     */
    String NONE = "NONE";
    /**
     * 失败
     */
    String FAILED = "FAILED";
    String OS_CONFIG_INIT = "OS_CONFIG_INIT";
    String DEVICE_CONFIG_INIT = "DEVICE_CONFIG_INIT";
    String DEVICE_DATA_INIT = "DEVICE_DATA_INIT";
    /**
     * 全部完成
     */
    String FINISH = "FINISH";


}
