/**
 * Written by hand in the shape of the class Gradle generates for the "palo" flavor.
 */
package com.ixrodex.palo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixrodex.palo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "palo";
  public static final int VERSION_CODE = 64617;
  public static final String VERSION_NAME = "7.1.47";
}
