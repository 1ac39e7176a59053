// Stand-in for the Kookong IR code library: an extra AC key (sleep, light...) with several states.
package com.hzy.tvmao.ir.ac;

import java.util.ArrayList;
import java.util.List;

public class ACExpandKey {
    private int fid, minState, maxState, curState, supportPower;
    private List<Integer> supportModelList = new ArrayList<>(), stateRangeList = new ArrayList<>();

    public ACExpandKey(int fid, List<Integer> states, int supportPower, List<Integer> models) {
        this.fid = fid;
        this.stateRangeList = states;
        this.minState = states.get(0);
        this.maxState = states.get(states.size() - 1);
        this.curState = minState;
        this.supportPower = supportPower;
        this.supportModelList = models;
    }

    public void changeState(int fid, int curState) {
        if (fid != this.fid) return;
        int i = stateRangeList.indexOf(curState);
        this.curState = stateRangeList.get((i + 1) % stateRangeList.size());
    }

    public void changeToTargetState(int targetState) {
        if (stateRangeList.contains(targetState)) curState = targetState;
    }

    public boolean keyIsManyState() { return stateRangeList.size() > 2; }
    public boolean keyIsSingleState() { return stateRangeList.size() == 1; }
    public boolean keyIsSupportClose() { return minState == 0; }

    public int getExpandKeyState(int index, int expandKeyState) {
        return index >= 0 && index < stateRangeList.size() ? stateRangeList.get(index) : expandKeyState;
    }

    public boolean isUsedAtPower(int power) { return supportPower == power; }
    public boolean isSupportModel(int modelType) { return supportModelList.contains(modelType); }
    public boolean isCanUsed(int power, int model) { return isUsedAtPower(power) && isSupportModel(model); }
    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public int getMinState() { return minState; }
    public void setMinState(int minState) { this.minState = minState; }
    public int getMaxState() { return maxState; }
    public void setMaxState(int maxState) { this.maxState = maxState; }
    public int getCurState() { return curState; }
    public void setCurState(int curState) { this.curState = curState; }
    public int getSupportPower() { return supportPower; }
    public void setSupportPower(int supportPower) { this.supportPower = supportPower; }
    public List<Integer> getSupportModelList() { return supportModelList; }
    public void setSupportModelList(List<Integer> list) { supportModelList = list; }
    public List<Integer> getStateRangeList() { return stateRangeList; }
    public void setStateRangeList(List<Integer> list) { stateRangeList = list; }
}
