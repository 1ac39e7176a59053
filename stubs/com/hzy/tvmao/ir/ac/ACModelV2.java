// Stand-in for the Kookong IR code library: one AC mode (cool, heat, auto, fan, dry) with its temperature and fan ranges.
package com.hzy.tvmao.ir.ac;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ACModelV2 {
    private int modelType, curTmp, lowTmp, highTmp, curWindSpeed;
    private String name;
    private boolean tempCanControl, windSpeedCanControl;
    private List<String> windSpeedList = new ArrayList<>();
    private Map<Integer, ACExpandKey> expandKeyMap = new LinkedHashMap<>();

    public void initMoel(int modelType, String name) {
        this.modelType = modelType;
        this.name = name;
    }

    public boolean isContainsTmp(int tmp) { return tempCanControl && tmp >= lowTmp && tmp <= highTmp; }
    public boolean isContainsTargetWS(int ws) { return windSpeedList.contains(String.valueOf(ws)); }
    public boolean isWindSpeedCanControl() { return windSpeedCanControl; }
    public void setWindSpeedCanControl(boolean v) { windSpeedCanControl = v; }
    public void addExpandKey(ACExpandKey key) { expandKeyMap.put(key.getFid(), key); }
    public ACExpandKey getExpandKeyByFid(int fid) { return expandKeyMap.get(fid); }
    public int getCurTmp() { return curTmp; }
    public void setCurTmp(int v) { curTmp = v; }
    public boolean isTempCanControl() { return tempCanControl; }
    public void setTempCanControl(boolean v) { tempCanControl = v; }
    public int getCurWindSpeed() { return curWindSpeed; }
    public void setCurWindSpeed(int v) { curWindSpeed = v; }
    public int getLowTmp() { return lowTmp; }
    public void setLowTmp(int v) { lowTmp = v; }
    public int getHighTmp() { return highTmp; }
    public void setHighTmp(int v) { highTmp = v; }
    public List<String> getWindSpeedList() { return windSpeedList; }
    public void setWindSpeedList(List<String> v) { windSpeedList = v; }
    public int getModelType() { return modelType; }
    public void setModelType(int v) { modelType = v; }
    public Map<Integer, ACExpandKey> getExpandKeyMap() { return expandKeyMap; }
    public void setExpandKeyMap(Map<Integer, ACExpandKey> v) { expandKeyMap = v; }
}
