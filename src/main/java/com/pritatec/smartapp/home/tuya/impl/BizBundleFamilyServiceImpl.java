/*
 * Keeps the current home id for the scene bundle. Only when the id actually changes does it pass
 * the id to SceneScope, post a CurrentHomeChangedEvent on the default EventBus and ask
 * FamilyManager to reload its local cache for that home.
 */
package com.pritatec.smartapp.home.tuya.impl;

import com.pritatec.smartapp.home.tuya.event.CurrentHomeChangedEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.scene.business.bean.SceneScope;

import org.greenrobot.eventbus.EventBus;

public class BizBundleFamilyServiceImpl extends AbsBizBundleFamilyService {
    private long mHomeId;

    @Override
    public long getCurrentHomeId() {
        return mHomeId;
    }

    @Override
    public void shiftCurrentFamily(long homeId, String homeName) {
        super.shiftCurrentFamily(homeId, homeName);
        // Shifting again to the same id still reaches super, but sends no event and does no cache
        // refresh.
        if (mHomeId != homeId) {
            SceneScope.setHomeId(homeId);
            mHomeId = homeId;
            EventBus.getDefault().post(new CurrentHomeChangedEvent(true, homeId, homeName));
            //更新家庭缓存
            FamilyManager.getInstance().getHomeLocalCache(mHomeId);
        }
    }

}
