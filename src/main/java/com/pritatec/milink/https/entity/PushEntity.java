/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class PushEntity {
    private String app_id;
    private String user_id;
    private String channel_id;
    private String request_id;
    private String registration_id;
    private String client_id;

    public String getApp_id() {
        return app_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getRegistration_id() {
        return registration_id;
    }

    public String getClient_id() {
        return client_id;
    }

    /**
     * registerId is the push registration id, regionId the push channel, userAccount the user,
     * appId and appKey identify the app, appType is the request source (1 iOS, 2 Android).
     */
    public PushEntity(String registerId, String regionId, String userAccount, String appId, String appKey, String appType) {
        this.registration_id = registerId;
        this.channel_id = regionId;
        this.user_id = userAccount;
        this.app_id = appId;
        this.client_id = appKey;
        this.request_id = appType;
    }
}
