/*
 * Wraps one ACModelV2, the library's description of an air-conditioner mode (temperature bounds,
 * wind speeds, expand keys), and passes each call straight through. Reads and writes both go to
 * the wrapped model, so a caller holding this wrapper and one holding the library object see the
 * same state. Expand keys cross this boundary as raw library ACExpandKey objects rather than
 * ACExpandKeys wrappers.
 */
package com.elmevik.infrared.bean;

import com.hzy.tvmao.ir.ac.ACExpandKey;
import com.hzy.tvmao.ir.ac.ACModelV2;

import java.util.List;
import java.util.Map;

public class ACModel {
    private ACModelV2 mACModelV2;

    public ACModel(ACModelV2 ACModelV2) {
        mACModelV2 = ACModelV2;
    }

    /**
     * The name initMoel matches the library method it calls; modelType and name are forwarded
     * without any checks.
     */
    public void initMoel(int modelType, String name) {
        mACModelV2.initMoel(modelType, name);
    }

    public boolean isContainsTmp(int tmp) {
        return mACModelV2.isContainsTmp(tmp);
    }

    public boolean isContainsTargetWS(int targetWindSpeed) {
        return mACModelV2.isContainsTargetWS(targetWindSpeed);
    }

    public boolean isWindSpeedCanControl() {
        return mACModelV2.isWindSpeedCanControl();
    }

    /**
     * Takes a raw library key, not an ACExpandKeys wrapper.
     */
    public void addExpandKey(ACExpandKey acExpandKey) {
        mACModelV2.addExpandKey(acExpandKey);
    }

    public ACExpandKey getExpandKeyByFid(int fid) {
        return mACModelV2.getExpandKeyByFid(fid);
    }

    public int getCurTmp() {
        return mACModelV2.getCurTmp();
    }

    public void setCurTmp(int curTmp) {
        mACModelV2.setCurTmp(curTmp);
    }

    public boolean isTempCanControl() {
        return mACModelV2.isTempCanControl();
    }

    public int getCurWindSpeed() {
        return mACModelV2.getCurWindSpeed();
    }

    public int getLowTmp() {
        return mACModelV2.getLowTmp();
    }

    public void setLowTmp(int lowTmp) {
        mACModelV2.setLowTmp(lowTmp);
    }

    public int getHighTmp() {
        return mACModelV2.getHighTmp();
    }

    public void setHighTmp(int highTmp) {
        mACModelV2.setHighTmp(highTmp);
    }

    public List<String> getWindSpeedList() {
        return mACModelV2.getWindSpeedList();
    }

    public void setWindSpeedList(List<String> windSpeedList) {
        mACModelV2.setWindSpeedList(windSpeedList);
    }

    public int getModelType() {
        return mACModelV2.getModelType();
    }

    public void setModelType(int modelType) {
        mACModelV2.setModelType(modelType);
    }

    public void setTempCanControl(boolean tempCanControl) {
        mACModelV2.setTempCanControl(tempCanControl);
    }

    public void setWindSpeedCanControl(boolean windSpeedCanControl) {
        mACModelV2.setWindSpeedCanControl(windSpeedCanControl);
    }

    public void setCurWindSpeed(int curWindSpeed) {
        mACModelV2.setCurWindSpeed(curWindSpeed);
    }

    /**
     * Returns the wrapped model's own map rather than a copy, so changes to it alter the model.
     */
    public Map<Integer, ACExpandKey> getExpandKeyMap() {
        return mACModelV2.getExpandKeyMap();
    }

    public void setExpandKeyMap(Map<Integer, ACExpandKey> expandKeyMap) {
        mACModelV2.setExpandKeyMap(expandKeyMap);
    }
}
