package com.prilatix.android.tahoesnowmap;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prilatix.android.newzealandsnowmap";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "new_zealand";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.7";
  public static final String REGION = "NZ";
}
