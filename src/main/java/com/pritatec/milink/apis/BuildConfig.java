package com.pritatec.milink.apis;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pritatec.milink.apis";
  public static final String BUILD_TYPE = "release";
  public static final long BUILD_TIMESTAMP = 1691713342553L;
  // 域名
  public static final String API_TUYA_URL = "http://api.example";
  // AUTHTY域名
  public static final String API_AUTH_URL = "https://api.example";
  // bugly域名
  public static final String API_BUGLY_URL = "http://203.0.113.10:9990";
  // SUPER
  public static final String API_SUPER_URL = "https://api.example";
  // IC
  public static final String API_IC_URL = "https://api.example";
  // EZVIZ
  public static final String API_EZVIZ_URL = "http://api.example:9010";
  // MQTT
  public static final String MQTT_HOST = "203.0.113.20";
  public static final int MQTT_PORT = 11883;
}
