package com.allador.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.allador.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 258;
  public static final String VERSION_NAME = "2.3.1";
  // Fields from build type: release
  public static final String INSTAGRAM_CLIENT_ID = "YOUR_INSTAGRAM_CLIENT_ID";
  public static final String INSTAGRAM_CLIENT_SECRET = "YOUR_INSTAGRAM_CLIENT_SECRET";
  public static final String ALPHABET = "ybndrfg8ejkmcpqxot1uwisza345h769";
  // Fields from product flavor: production
  public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
}
