package com.pritatec.milink.setnet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pritatec.milink.setnet";
  public static final String BUILD_TYPE = "release";
  public static final long BUILD_TIMESTAMP = 1691053836174L;
}
