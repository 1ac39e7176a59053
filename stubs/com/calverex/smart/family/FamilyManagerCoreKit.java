// Stand-in for the smart-home cloud SDK: home use cases (owner transfer).
package com.calverex.smart.family;

import com.calverex.smart.family.callback.IFamilyDataCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class FamilyManagerCoreKit {
    public static FamilyUseCase getFamilyUseCase() {
        return new FamilyUseCase();
    }

    public static class FamilyUseCase {
        public void transferOwner(long homeId, long memberId, IFamilyDataCallback<Boolean> callback) {
            if (ThingHomeSdk.transferOwner(homeId, memberId)) callback.onSuccess(true);
            else callback.onError("MEMBER_NOT_EXIST", "no member " + memberId + " in home " + homeId);
        }
    }
}
