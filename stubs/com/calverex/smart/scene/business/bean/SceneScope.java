// Stand-in for the smart-home cloud SDK: the home the scene pages work in.
package com.calverex.smart.scene.business.bean;

public class SceneScope {
    public static long homeId;

    public static void setHomeId(long id) {
        homeId = id;
    }
}
