/*
 * Constants describing the release build: application id, build type, debug switch, flavor,
 * version and build metadata. Other classes read APPLICATION_ID and DEBUG from here.
 */
package com.valvotra.app.smartoffice;

public final class BuildInfo {
  // Fields from build type: release
  public static final String APPLICATION_ID = "com.valvotra.app.smartoffice";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "2.6.3";
  public static final int VERSION_CODE = 263;

  public static final String BUILD_DATE = "2023-04-27";
  public static final String BUILD_ENV = "production";
  public static final String BUILD_HASH = "826d58d9";
}
