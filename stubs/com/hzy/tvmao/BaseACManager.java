// Stand-in for the Kookong IR code library: the AC state machine; a remote's modes, temperature range, fan speeds, swing and extra keys come from its IR data.
package com.hzy.tvmao;

import com.hzy.tvmao.ir.ac.ACExpandKey;
import com.hzy.tvmao.ir.ac.ACModelV2;
import com.hzy.tvmao.ir.ac.ACStateV2;
import com.kookong.app.data.IrData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseACManager {
    static final int POWER_ON = 0, POWER_OFF = 1, MODE_AUTO = 2, MODE_FAN = 3, MODE_DRY = 4;
    private static final String[] MODE_NAMES = {"cool", "heat", "auto", "fan", "dry"};
    protected ACStateV2 state;
    protected HashMap<Integer, String> exts = new HashMap<>();
    protected final Map<Integer, ACModelV2> models = new LinkedHashMap<>();
    protected final List<IrData.IrKey> expandKeys = new ArrayList<>();
    protected final Map<Integer, ACExpandKey> expand = new LinkedHashMap<>();
    private ACStateV2.UDWindDirectType udType = ACStateV2.UDWindDirectType.UDDIRECT_FULL;

    private static List<Integer> ints(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(Integer.parseInt(s.trim()));
        return out;
    }

    protected void init(int rid, HashMap<Integer, String> exts, List<IrData.IrKey> keys) {
        this.exts = exts == null ? new HashMap<>() : exts;
        models.clear();
        expand.clear();
        expandKeys.clear();
        List<Integer> range = ints(this.exts.get(2));
        int low = range.size() == 2 ? range.get(0) : 16, high = range.size() == 2 ? range.get(1) : 30;
        List<Integer> winds = ints(this.exts.get(3));
        udType = "1".equals(this.exts.get(4)) ? ACStateV2.UDWindDirectType.UDDIRECT_ONLY_FIX : ACStateV2.UDWindDirectType.UDDIRECT_FULL;
        for (int m : ints(this.exts.get(1))) {
            ACModelV2 model = new ACModelV2();
            model.initMoel(m, MODE_NAMES[m]);
            model.setLowTmp(low);
            model.setHighTmp(high);
            model.setTempCanControl(m != MODE_FAN && m != MODE_AUTO);
            model.setWindSpeedCanControl(m != MODE_DRY && winds.size() > 1);
            List<String> ws = new ArrayList<>();
            for (int w : m == MODE_DRY ? winds.subList(0, 1) : winds) ws.add(String.valueOf(w));
            model.setWindSpeedList(ws);
            models.put(m, model);
        }
        if (keys != null)
            for (IrData.IrKey k : keys) {
                if (k.fid < KookongSDK.AC_SLEEP) continue;
                expandKeys.add(k);
                List<Integer> supported = k.fid == KookongSDK.AC_SLEEP ? Arrays.asList(0, 1) : new ArrayList<>(models.keySet());
                ACExpandKey key = new ACExpandKey(k.fid, ints(k.exts.get(1)), POWER_ON, supported);
                expand.put(k.fid, key);
                for (int m : supported) if (models.containsKey(m)) models.get(m).addExpandKey(key);
            }
        if (state == null || state.rid != rid) {
            state = new ACStateV2();
            state.rid = rid;
            state.model = models.isEmpty() ? 0 : models.keySet().iterator().next();
        }
        apply();
    }

    private void apply() {
        for (ACModelV2 m : models.values()) {
            Integer t = state.temps.get(m.getModelType());
            m.setCurTmp(t != null ? t : Math.max(m.getLowTmp(), Math.min(26, m.getHighTmp())));
            Integer w = state.winds.get(m.getModelType());
            m.setCurWindSpeed(w != null ? w : Integer.parseInt(m.getWindSpeedList().isEmpty() ? "0" : m.getWindSpeedList().get(0)));
        }
        for (ACExpandKey k : expand.values()) {
            Integer s = state.expandStates.get(k.getFid());
            k.setCurState(s != null ? s : k.getMinState());
        }
    }

    private ACModelV2 cur() {
        return models.get(state.model);
    }

    /** The state as bytes: remote id, power, mode, temperature, fan, swing and extra key states. */
    protected byte[] stateBytes() {
        byte[] b = new byte[8 + expand.size()];
        b[0] = (byte) (state.rid >> 16);
        b[1] = (byte) (state.rid >> 8);
        b[2] = (byte) state.rid;
        b[3] = (byte) state.power;
        b[4] = (byte) state.model;
        b[5] = (byte) getCurTemp();
        b[6] = (byte) getCurWindSpeed();
        b[7] = (byte) state.udDirect;
        int i = 8;
        for (ACExpandKey k : expand.values()) b[i++] = (byte) k.getCurState();
        return b;
    }

    public String getACStateV2InString() {
        return state == null ? "" : state.toJson();
    }

    public void setACStateV2FromString(String source) {
        ACStateV2 s = source == null || source.isEmpty() ? null : ACStateV2.fromJson(source);
        if (s != null && (state == null || s.rid == state.rid)) {
            state = s;
            apply();
        }
    }

    public boolean stateIsEmpty() {
        return state == null || models.isEmpty();
    }

    public void changePowerState() {
        state.power = state.power == POWER_ON ? POWER_OFF : POWER_ON;
    }

    public int getPowerState() {
        return state == null ? POWER_OFF : state.power;
    }

    public ACModelV2 getACCurModel() {
        return cur();
    }

    public int getCurModelType() {
        return state.model;
    }

    public void changeACModel() {
        List<Integer> list = new ArrayList<>(models.keySet());
        if (!list.isEmpty()) state.model = list.get((list.indexOf(state.model) + 1) % list.size());
    }

    public boolean changeACTargetModel(int target) {
        if (!models.containsKey(target)) return false;
        state.model = target;
        return true;
    }

    public boolean isContainsTargetModel(int target) {
        return models.containsKey(target);
    }

    public ACStateV2.UDWindDirectType getCurUDDirectType() {
        return udType;
    }

    public int getCurUDDirect() {
        return state.udDirect;
    }

    public void changeUDWindDirect(ACStateV2.UDWindDirectKey key) {
        if (key == ACStateV2.UDWindDirectKey.UDDIRECT_KEY_SWING && udType == ACStateV2.UDWindDirectType.UDDIRECT_FULL) state.udDirect = 0;
        else state.udDirect = state.udDirect % 3 + 1;
    }

    public boolean setTargetUDWindDirect(int target) {
        if (!getUDWindDirectList().contains(target)) return false;
        state.udDirect = target;
        return true;
    }

    public List<Integer> getUDWindDirectList() {
        return udType == ACStateV2.UDWindDirectType.UDDIRECT_FULL ? Arrays.asList(0, 1, 2, 3) : Arrays.asList(1, 2, 3);
    }

    public boolean isTempCanControl() {
        return cur() != null && cur().isTempCanControl();
    }

    public int getCurTemp() {
        return cur() == null ? 0 : cur().getCurTmp();
    }

    public int increaseTmp() {
        if (isTempCanControl()) setTargetTemp(getCurTemp() + 1);
        return getCurTemp();
    }

    public int decreaseTmp() {
        if (isTempCanControl()) setTargetTemp(getCurTemp() - 1);
        return getCurTemp();
    }

    public boolean setTargetTemp(int target) {
        if (cur() == null || !cur().isContainsTmp(target)) return false;
        cur().setCurTmp(target);
        state.temps.put(state.model, target);
        return true;
    }

    public int getMinTemp() {
        return cur() == null ? 0 : cur().getLowTmp();
    }

    public int getMaxTemp() {
        return cur() == null ? 0 : cur().getHighTmp();
    }

    public boolean isWindSpeedCanControl() {
        return cur() != null && cur().isWindSpeedCanControl();
    }

    public int getCurWindSpeed() {
        return cur() == null ? 0 : cur().getCurWindSpeed();
    }

    public int changeWindSpeed() {
        if (isWindSpeedCanControl()) {
            List<String> list = cur().getWindSpeedList();
            setTargetWindSpeed(Integer.parseInt(list.get((list.indexOf(String.valueOf(getCurWindSpeed())) + 1) % list.size())));
        }
        return getCurWindSpeed();
    }

    public boolean setTargetWindSpeed(int target) {
        if (!isWindSpeedCanControl() || !cur().isContainsTargetWS(target)) return false;
        cur().setCurWindSpeed(target);
        state.winds.put(state.model, target);
        return true;
    }

    public List<IrData.IrKey> getExpandKeys() {
        return expandKeys;
    }

    public boolean isExpandCanUse(int key) {
        ACExpandKey k = expand.get(key);
        return k != null && k.isCanUsed(state.power, state.model);
    }

    public boolean isUsedAtCurPower(int key) {
        ACExpandKey k = expand.get(key);
        return k != null && k.isUsedAtPower(state.power);
    }

    public boolean isUsedAcCurModel(int key) {
        ACExpandKey k = expand.get(key);
        return k != null && k.isSupportModel(state.model);
    }

    public List<Integer> getExpandKeyAllStates(int key) {
        ACExpandKey k = expand.get(key);
        return k == null ? new ArrayList<>() : k.getStateRangeList();
    }

    public int getExpandKeyState(int key) {
        ACExpandKey k = expand.get(key);
        return k == null ? -1 : k.getCurState();
    }

    public void changeExpandKeyState(int key) {
        ACExpandKey k = expand.get(key);
        if (k == null || !k.isCanUsed(state.power, state.model)) return;
        k.changeState(key, k.getCurState());
        state.expandStates.put(key, k.getCurState());
    }

    public boolean isExpandKeyCanClose(int key) {
        ACExpandKey k = expand.get(key);
        return k != null && k.keyIsSupportClose();
    }

    public boolean isSingleStateKey(int key) {
        ACExpandKey k = expand.get(key);
        return k != null && k.keyIsSingleState();
    }

    public boolean isMoreTwoStateKey(int key) {
        ACExpandKey k = expand.get(key);
        return k != null && k.keyIsManyState();
    }

    public List<Integer> getExpandKeySupportModel(int key) {
        ACExpandKey k = expand.get(key);
        return k == null ? new ArrayList<>() : k.getSupportModelList();
    }

    public boolean isTimeingCanUse() {
        return state != null;
    }

    public boolean isTimingBeenSet() {
        return state.timerEnd[0] > 0 || state.timerEnd[1] > 0;
    }

    public void operateTimeing(int type) {
        state.timerEnd[type] = state.timerEnd[type] > 0 ? 0 : System.currentTimeMillis() + state.timerMinutes[type] * 60000L;
    }

    public int getDisplayTime(int type) {
        return state.timerMinutes[type];
    }

    public int increaseTime(int type) {
        state.timerMinutes[type] = Math.min(1440, state.timerMinutes[type] + 30);
        return state.timerMinutes[type];
    }

    public int decreaseTime(int type) {
        state.timerMinutes[type] = Math.max(30, state.timerMinutes[type] - 30);
        return state.timerMinutes[type];
    }

    public long getTimeingEndTime(int type) {
        return state.timerEnd[type];
    }

    public void timeingCheck() {
        if (state == null) return;
        long now = System.currentTimeMillis();
        for (int type = 0; type < 2; type++)
            if (state.timerEnd[type] > 0 && state.timerEnd[type] <= now) {
                state.power = type == 0 ? POWER_OFF : POWER_ON;
                state.timerEnd[type] = 0;
            }
    }

    public boolean isUpgradeIR(IrData irData) {
        return irData != null && state != null && irData.rid == state.rid && !irData.exts.equals(exts);
    }
}
