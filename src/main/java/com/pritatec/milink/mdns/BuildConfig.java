package com.pritatec.milink.mdns;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final long BUILD_TIMESTAMP = 1691053847189L;
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pritatec.milink.mdns";
  public static final String BUILD_TYPE = "release";
}
