// Stand-in for the smart-home cloud SDK: the service the bundles ask for the current home.
package com.calverex.smart.commonbiz.bizbundle.family.api;

public abstract class AbsBizBundleFamilyService {
    public abstract long getCurrentHomeId();

    public void shiftCurrentFamily(long homeId, String homeName) {
    }
}
