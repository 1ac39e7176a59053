package com.smarthome.mili.mihome.family.view.wheeltime;

/**
 * 滚轮选中条目监听
 */
public interface LoopListener {

    /**
     * 回滚到中间的条目上了
     *
     * @param position 中间的条目位置
     */
    public void onItemSelect(int position);
}
