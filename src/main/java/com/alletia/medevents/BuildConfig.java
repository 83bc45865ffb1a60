package com.alletia.medevents;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alletia.medevents";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.4";
  public static final String AUTH_PASSWORD = "";
  public static final String AUTH_USER = "";
  public static final String WS_URL = "https://gestion.portal.example/events";
  public static final boolean isMock = false;
}
