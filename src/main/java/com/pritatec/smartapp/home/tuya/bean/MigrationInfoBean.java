/*
 * Holds one gateway migration record: source and target gateway ids and names, a status string, a
 * millisecond timestamp and a failure code. parseJson fills an instance from JSON through a Gson
 * the caller supplies, the setters let code build or adjust one by hand, and toString prints every
 * field for logging.
 */
package com.pritatec.smartapp.home.tuya.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

/**
 * 网关迁移信息
 */
public class MigrationInfoBean {
    /**
     * 迁移状态
     */
    @Expose
    private String transferStatus;
    /**
     * 目标网关id
     */
    @Expose
    private String targetGwId;
    /**
     * 目标网关名称
     */
    @Expose
    private String targetGwName;
    /**
     * 源网关名称
     */
    @Expose
    private String sourceGwName;
    /**
     * 源网关id
     */
    @Expose
    private String sourceGwId;
    /**
     * 当前时间戳
     */
    @Expose
    private long currentTimeMillis;
    /**
     * 错误码
     */
    @Expose
    private String failedCode;

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getTargetGwId() {
        return targetGwId;
    }

    public void setTargetGwId(String targetGwId) {
        this.targetGwId = targetGwId;
    }

    public String getTargetGwName() {
        return targetGwName;
    }

    public void setTargetGwName(String targetGwName) {
        this.targetGwName = targetGwName;
    }

    public String getSourceGwId() {
        return sourceGwId;
    }

    public void setSourceGwId(String sourceGwId) {
        this.sourceGwId = sourceGwId;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getFailedCode() {
        return failedCode;
    }

    public void setFailedCode(String failedCode) {
        this.failedCode = failedCode;
    }

    public String getSourceGwName() {
        return sourceGwName;
    }

    public void setSourceGwName(String sourceGwName) {
        this.sourceGwName = sourceGwName;
    }

    /**
     * Gson can use this no-argument constructor; fields absent from the JSON stay null, or 0 for
     * currentTimeMillis.
     */
    public MigrationInfoBean(){

    }

    public static MigrationInfoBean parseJson(Gson gson,String json){
        return gson.fromJson(json, MigrationInfoBean.class);
    }
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and nulls print as 'null', while currentTimeMillis
        // prints as a bare number.
        return "MigrationInfoBean{" +
                "transferStatus='" + transferStatus + '\'' +
                ", targetGwId='" + targetGwId + '\'' +
                ", targetGwName='" + targetGwName + '\'' +
                ", sourceGwName='" + sourceGwName + '\'' +
                ", sourceGwId='" + sourceGwId + '\'' +
                ", currentTimeMillis=" + currentTimeMillis +
                ", failedCode='" + failedCode + '\'' +
                '}';
    }
}
