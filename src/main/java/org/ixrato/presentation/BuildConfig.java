package org.ixrato.presentation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vendor.vault.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playstore";
  public static final int VERSION_CODE = 1981;
  public static final String VERSION_NAME = "1.0.0-beta.23";
  public static final String DROPBOX_API_KEY = "";
  public static final String PCLOUD_CLIENT_ID = "";
  public static final String BOX_CLIENT_ID = "";
}
