/*
 * Device calls of the platform (implemented by DeviceRetrofit).
 */
package com.pritatec.milink.platform;

import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.platform.entity.Response;

import io.reactivex.Single;

public interface DeviceClient {

    /**
     * Targets the device by fid and sends two endpoint entities plus an int type code. The reply
     * body is an EndPointObjEntity inside the platform's code and message.
     */
    Single<Response<EndPointObjEntity>> updateIRDeviceType(String fid, EndPointEntity mode, EndPointEntity value, int localDevtype);
}
