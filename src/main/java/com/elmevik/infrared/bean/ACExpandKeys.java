/*
 * Wraps one ACExpandKey from the IR air-conditioner library and forwards every call to it
 * unchanged. State changes made here through changeState, changeToTargetState, setCurState or the
 * setters land directly on the wrapped object, so anyone else holding that object sees them. No
 * state is kept beyond the single reference, and no call checks its arguments or the reference for
 * null.
 */
package com.elmevik.infrared.bean;

import com.hzy.tvmao.ir.ac.ACExpandKey;

import java.util.List;

public class ACExpandKeys {
    /**
     * The only field. It is set once in the constructor and never replaced, so every method acts
     * on the same library object.
     */
    private ACExpandKey mACExpandKey;

    public ACExpandKeys(ACExpandKey ACExpandKey) {
        mACExpandKey = ACExpandKey;
    }

    /**
     * Both arguments go straight to the library, which alone decides which fid and which curState
     * values are accepted.
     */
    public void changeState(int fid, int curState) {
        mACExpandKey.changeState(fid, curState);
    }

    public void changeToTargetState(int targetState) {
        mACExpandKey.changeToTargetState(targetState);
    }

    public boolean keyIsManyState() {
        return mACExpandKey.keyIsManyState();
    }

    public boolean keyIsSingleState() {
        return mACExpandKey.keyIsSingleState();
    }

    public boolean keyIsSupportClose() {
        return mACExpandKey.keyIsSupportClose();
    }

    /**
     * Returns whatever the library computes for this index and state pair; this wrapper adds no
     * range check on index.
     */
    public int getExpandKeyState(int index, int expandKeyState) {
        return mACExpandKey.getExpandKeyState(index, expandKeyState);
    }

    public boolean isUsedAtPower(int index) {
        return mACExpandKey.isUsedAtPower(index);
    }

    public boolean isSupportModel(int modelType) {
        return mACExpandKey.isSupportModel(modelType);
    }

    public boolean isCanUsed(int power, int model) {
        return mACExpandKey.isCanUsed(power, model);
    }

    public int getFid() {
        return mACExpandKey.getFid();
    }

    public void setFid(int fid) {
        mACExpandKey.setFid(fid);
    }

    public int getMinState() {
        return mACExpandKey.getMinState();
    }

    public void setMinState(int minState) {
        mACExpandKey.setMinState(minState);
    }

    public int getMaxState() {
        return mACExpandKey.getMaxState();
    }

    public void setMaxState(int maxState) {
        mACExpandKey.setMaxState(maxState);
    }

    public void setCurState(int curState) {
        mACExpandKey.setCurState(curState);
    }

    public int getSupportPower() {
        return mACExpandKey.getSupportPower();
    }

    public void setSupportPower(int supportPower) {
        mACExpandKey.setSupportPower(supportPower);
    }

    public int getCurState() {
        return mACExpandKey.getCurState();
    }

    /**
     * Returns the list the wrapped key holds, without copying, so editing it changes the key's own
     * data.
     */
    public List<Integer> getSupportModelList() {
        return mACExpandKey.getSupportModelList();
    }

    public void setSupportModelList(List<Integer> supportModelList) {
        mACExpandKey.setSupportModelList(supportModelList);
    }

    public List<Integer> getStateRangeList() {
        return mACExpandKey.getStateRangeList();
    }

    public void setStateRangeList(List<Integer> stateRangeList) {
        mACExpandKey.setStateRangeList(stateRangeList);
    }
}
