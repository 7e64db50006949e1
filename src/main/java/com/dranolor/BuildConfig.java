package com.dranolor;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.mymake11";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "mymake11Dev";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.3";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String FLAVOR_server = "mymake11";
  public static final String FLAVOR_client = "dev";
}
