/*
 * Maps numeric event or alarm type codes to the string resource id used to show their label. The
 * codes are sparse (1, 2, 4, 14 and so on up to 52), so lookups scan the constants instead of
 * indexing by code.
 */
package com.smarthome.mili.mihome.community.enums;

import com.smarthome.mili.mihome.R;

public enum ParamTypeEnum {
    hujiao (1,R.string.hujiao),
    xiechiBj (2,R.string.xiechiBj),
    passwdYc (4,R.string.passwdYc),
    qecodeJm (14,R.string.qecodeJm),
    shuaKaJm (16,R.string.shuaKaJm),
    passwdJm (18,R.string.passwdJm),
    zhiwenJm (19,R.string.zhiwenJm),
    tqkHj (21,R.string.tqkHj),
    tqkFk (22,R.string.tqkFk),
    rlJm (23,R.string.rlJm),
    overHeat (24,R.string.overHeat),
    stranger (25,R.string.stranger),
    alarmDestory (26,R.string.alarmDestory),
    cfrt (48,R.string.cfrt),
    sanciSk (49,R.string.sanciSk),
    sanciRl (50,R.string.sanciRl),
    sanciZw (51,R.string.sanciZw),
    yichangCz (52,R.string.yichangCz);//异常操作

    /**
     * Despite its name, this field holds a string resource id, not text; the constructor takes the
     * code first and the resource id second.
     */
    private final int name;
    private final int paramType;

    private ParamTypeEnum(int paramType, int name) {
        this.paramType = paramType;
        this.name = name;
    }
    public int getName() {
        return name;
    }
    public int getParamType() {
        return paramType;
    }
    /**
     * Scans all constants for one whose code equals type and returns its string resource id, so
     * type 18 gives R.string.passwdJm. An unknown code such as 3 returns 0.
     */
    public static int isZhuaPaiNameId(int type){
        for (ParamTypeEnum p : ParamTypeEnum.values()){
            if (p.getParamType() == type) return p.getName();
        }
        return 0;
    }
}
