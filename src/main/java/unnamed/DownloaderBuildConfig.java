/*
 * Build constants for a release, non-debug library build. PACKAGE_NAME is deprecated and holds the
 * same value as LIBRARY_PACKAGE_NAME.
 */
package unnamed;

public final class DownloaderBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.liulishuo.filedownloader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "1.0";
  @Deprecated
  public static final String PACKAGE_NAME = "com.liulishuo.filedownloader";
}
