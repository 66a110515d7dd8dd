package org.ixrato.data;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playstore";
  public static final int VERSION_CODE = 1981;
  public static final String VERSION_NAME = "1.0.0-beta.23";
  public static final String LIBRARY_PACKAGE_NAME = "org.ixrato.data";
  public static final boolean DEBUG = false;
  public static final String BOX_CLIENT_ID = "";
  public static final String BOX_CLIENT_SECRET = "";
  public static final String ONEDRIVE_API_KEY = "";
  public static final String ONEDRIVE_API_REDIRCT_URI = "";
}
