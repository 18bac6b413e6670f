/**
 * Build constants of the HTTP module, as the Android build generates them for a library module.
 */
package com.valvotra.app.http;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.valvotra.app.http";
    public static final String BUILD_TYPE = "debug";
}
