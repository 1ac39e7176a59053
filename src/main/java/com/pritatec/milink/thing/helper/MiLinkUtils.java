package com.pritatec.milink.thing.helper;

import com.pritatec.milink.constant.DeviceType;
import com.pritatec.milink.thing.entities.EndpointObj;
import com.pritatec.milink.thing.entities.SceneObj;
import com.pritatec.milink.thing.enums.ClassId;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns scenes into endpoint objects. The id comes from EndpointId built with the Scene class id
 * and the scene id, the name is copied, devType and keyType are fixed at 27 and 4, and the scene
 * id becomes the key.
 */
public class MiLinkUtils {

    public static EndpointObj toEndpoint(SceneObj scene) {
        EndpointObj obj = new EndpointObj();
        obj.setId(EndpointId.create(ClassId.Scene, scene.getId()).toString());
        obj.setName(scene.getName());
        obj.setDevType(DeviceType.SCENE);
        obj.setKeyType(4);
        obj.setKey(scene.getId());
        return obj;
    }

    public static List<EndpointObj> toEndpointList(List<SceneObj> list) {
        List<EndpointObj> result = new ArrayList<>();
        // Keeps the input order; an empty list gives an empty list.
        for (SceneObj item : list) {
            result.add(toEndpoint(item));
        }
        return result;
    }
}
