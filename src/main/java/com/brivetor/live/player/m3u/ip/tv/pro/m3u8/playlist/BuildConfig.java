package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 36;

  public static final String VERSION_NAME = "1.3.6";

  public static final String API_BASE = "https://sportscore1.p.rapidapi.com/";

  public static final String API_KEY = "YOUR_RAPIDAPI_KEY";

  public static final String TELE_STREAMIFY_LINK = "https://www.google.com/search?q=TeleStreamify";

  public static final String PRIVACY_POLICY_LINK = "https://policies.example/privacy-policy";

  public static final String TERMS_OF_USE_LINK = "https://policies.example/terms-of-use";
}
