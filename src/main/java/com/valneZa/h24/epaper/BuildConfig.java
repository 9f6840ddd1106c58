package com.valneZa.h24.epaper;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ch.valneza.epaper.zurcherunterlander";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zU";
  public static final int VERSION_CODE = 3812;
  public static final String VERSION_NAME = "5.5.1";
  public static final String APP_NAME = "ZUM";
  public static final String PAYWALL_LOGIN = "";
  public static final String PAYWALL_PASSWORD = "";
  public static final boolean USE_DEV_PARAMETERS = Boolean.parseBoolean("false");
  public static final boolean IS_SAMPLE_PURCHASE = Boolean.parseBoolean("false");
  public static final boolean USE_STAGING = Boolean.parseBoolean("false");
}
