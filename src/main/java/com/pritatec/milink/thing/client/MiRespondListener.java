/*
 * Receives each MiResponse as it arrives, with one call per response.
 */
package com.pritatec.milink.thing.client;

import com.pritatec.milink.thing.entities.MiResponse;

public interface MiRespondListener {
    /**
     * 当收到Mi-Link消息的回应时的回调
     *
     * @param response Response
     */
    void onRespond(MiResponse response);

}
