/*
 * Checks the device's brand, model, manufacturer, board, ROM name, ROM version, screen size and
 * one app-op permission, and exposes each result as a static boolean. When the class loads, two
 * static blocks fill the shared state. The first reads the ROM name and version through
 * getSystemProperty, and the second caches the lowercased brand. The checks compare that state, or
 * fields of Build, against decoded strings. Both version checks parse romVersion with a decoded
 * pattern and then return false whenever isBoardListed is false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({"PrivateApi"})
public class EnvironmentChecker {
    private static final String reservedTokenA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reservedTokenB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reservedTokenC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandLowerCase;
    // Holds the first isLargeScreen result once screenCheckDone is set; the second static block
    // resets both to false.
    private static boolean cachedLargeScreen = false;
    // The array is empty as declared, so isBoardIn(boardNames) never matches and isBoardListed
    // depends on hasVersionTag alone.
    private static final String[] boardNames = new String[]{};
    private static final String brandTokenC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelTokenA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelTokenB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionTagA = StringDecoder.decode(new byte[]{}, new byte[]{});
    // The first static block sets this to the lowercased result of getSystemProperty, or leaves it
    // null when the lookup fails; every isRomMatch check compares against it.
    private static String romName = null;
    static {
        Method method;
        Properties properties = new Properties();
        // Below API 26, a properties file under the system root directory is loaded as the first
        // source. From API 26 on, the Properties object stays empty, so every lookup falls through
        // to the reflective method.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream stream = null;
            try {
                File file = new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                stream = new FileInputStream(file);
                properties.load(stream);
            } catch (Exception e) {
                ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                // If opening the file failed, closeQuietly is called with a null stream; the error
                // is logged and the Properties object is left partly or wholly empty.
                CommonUtils.closeQuietly(stream);
            }
        }
        try {
            // Resolves a method that takes one String on a class named by a decoded string, and
            // getSystemProperty invokes it with a null receiver. If the class or method cannot be
            // found, the exception is logged and romName and romVersion both stay null.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{76, 88, 92, 71, 87, 90, 85, 25, 88, 75, 3, 101, 65, 70, 76, 86, 92, 103, 69, 87, 93, 83, 74, 65, 81, 86, 66}, new byte[]{}));
            Class[] clsArr = new Class[1];
            clsArr[0] = String.class;
            method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), clsArr);
            // Both values go through the same two-source lookup, so each is either lowercase or
            // null.
            romName = getSystemProperty(properties, method, StringDecoder.decode(new byte[]{95, 89, 22, 88, 81, 70, 88, 25, 66, 81, 3, 64, 93, 71, 75, 90, 94, 89, 25, 86, 76, 91, 93}, new byte[]{}));
            romVersion = getSystemProperty(properties, method, StringDecoder.decode(new byte[]{95, 89, 22, 87, 77, 90, 93, 83, 25, 92, 68, 69, 72, 89, 89, 74, 31, 94, 83}, new byte[]{}));
        } catch (Exception e3) {
            ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Declared without an initializer, after the static block that assigns it. Static initializers
    // run in source order, so adding "= null" here would run after that block and wipe the value
    // it set.
    private static String romVersion;
    // The second static block sets this to false, and isLargeScreenCached sets it to true after
    // the first computation.
    private static boolean screenCheckDone;

    @Nullable
    private static String getSystemProperty(final Properties properties, final Method method, final String key) {
        // A value from the properties file wins; the reflective call is tried only when the key is
        // absent from the file.
        String systemProperty = properties.getProperty(key);
        if (systemProperty == null) {
            try {
                // A failed invocation, or a non-String result that fails the cast, is swallowed
                // inside the try and leaves the value null.
                systemProperty = (String) method.invoke(null, key);
            } catch (Exception ex) {
                // the value stays null when the lookup fails
            }
        }
        if (systemProperty == null) {
            return systemProperty;
        }
        // Lowercasing lets callers compare against lowercase text; for example, "ABC" is returned
        // as "abc".
        return systemProperty.toLowerCase();
    }

    public static boolean isBoardListed() {
        return isBoardIn(EnvironmentChecker.boardNames) || hasVersionTag();
    }

    private static boolean isBoardIn(final String[] array) {
        String BOARD = Build.BOARD;
        // A null Build.BOARD counts as no match instead of throwing from equals in the loop.
        if (BOARD == null) {
            return false;
        }
        BOARD = Build.BOARD;
        // Compares exactly and case-sensitively against each entry; an empty array returns false.
        for (final String anotherString : array) {
            if (BOARD.equals(anotherString)) {
                return true;
            }
        }
        return false;
    }

    @TargetApi(19)
    private static boolean checkOp(final Context context, final int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                final Class<?> class1 = appOpsManager.getClass();
                final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                final Class[] array = new Class[3];
                array[0] = Integer.TYPE;
                array[1] = Integer.TYPE;
                array[2] = String.class;
                // Outside an incoming IPC call, Binder.getCallingUid returns this process's own
                // uid, so the op is checked for this app and its package name.
                return (int) class1.getDeclaredMethod(decode, array).invoke(appOpsManager, op, Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static boolean hasOverlayPermission(final Context context) {
        // From API 19 on, the result comes from checkOp with app-op code 24. Earlier releases test
        // bit 0x8000000 of the application flags instead, and any exception there yields false.
        if (Build.VERSION.SDK_INT >= 19) {
            return checkOp(context, 24);
        }
        try {
            return (context.getApplicationInfo().flags & 0x8000000) == 0x8000000;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean hasRomName() {
        // TextUtils.isEmpty treats both null and an empty string as absent.
        return !TextUtils.isEmpty(romName);
    }

    public static boolean hasVersionTag() {
        // A null or empty romVersion returns false before contains is reached.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(versionTagA);
    }

    public static boolean isBrandMatchA() {
        // Each brand check is a substring test on the brand lowercased once at class load; for
        // example, a brand "XyzPhone" is tested as "xyzphone".
        return EnvironmentChecker.brandLowerCase.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatchB() {
        final String brandLowerCase = EnvironmentChecker.brandLowerCase;
        return brandLowerCase.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brandLowerCase.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatchC() {
        return EnvironmentChecker.brandLowerCase.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || EnvironmentChecker.brandLowerCase.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatchD() {
        return EnvironmentChecker.brandLowerCase.contains(EnvironmentChecker.brandTokenC);
    }

    public static boolean isLargeScreenCached(final Context context) {
        // The first context passed in decides the cached value, and later calls ignore their
        // context, so configuration changes after the first call are not seen.
        if (EnvironmentChecker.screenCheckDone) {
            return EnvironmentChecker.cachedLargeScreen;
        }
        final boolean cachedLargeScreen = isLargeScreen(context);
        EnvironmentChecker.cachedLargeScreen = cachedLargeScreen;
        EnvironmentChecker.screenCheckDone = true;
        return cachedLargeScreen;
    }

    private static boolean isLargeScreen(final Context context) {
        // Masks screenLayout down to its size class; LARGE and XLARGE pass the >= test, while
        // SMALL and NORMAL fail.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLegacyVersion() {
        boolean ok = false;
        String versionString;

        // ok stays false unless a version can be parsed; a null or empty romVersion skips straight
        // to the board check.
        if ((romVersion != null) && !romVersion.equals("")) {
            Matcher versionPattern = Pattern.compile(

                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .matcher(romVersion);
            if (versionPattern.find()) {
                versionString = versionPattern.group();
                if ((versionString != null) && !versionString.equals("")) {
                    // The matched text is split on a decoded separator, and only the first part is
                    // parsed; a non-numeric first part makes parseInt throw NumberFormatException
                    // to the caller.
                    String[] versionParts = versionString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (versionParts.length >= 1) {
                        int[] comparison = new int[1];
                        comparison[0] = 8;
                        int versionNumber = Integer.parseInt(versionParts[0]);
                        {
                            // For example, a first part of 7 gives 7 < 8, so ok becomes true; a
                            // first part of 8 or more leaves it false.
                            if (versionNumber < comparison[0]) ok = true;
                        }
                    }
                }


            }
        }

        // Even a parsed legacy version is reported only when isBoardListed holds; otherwise the
        // result is forced to false.
        if (isBoardListed()) {
            return ok;
        } else {
            ok = false;
        }

        return ok;
    }

    public static boolean isManufacturerMatch() {
        // Requires an exact match on the lowercased manufacturer, whereas the brand checks accept
        // substrings.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelMatchA() {
        final String model = Build.MODEL;
        boolean b;
        // A null model yields false instead of a NullPointerException from toLowerCase.
        if (model != null) {
            b = model.toLowerCase().contains(EnvironmentChecker.modelTokenA);
        }
        else {
            b = false;
        }
        return b;
    }

    public static boolean isModelMatchB() {
        final String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(EnvironmentChecker.modelTokenB);
    }

    public static boolean isModernVersion() {
        // ok starts true, so a missing romVersion, a failed pattern match or a version without
        // exactly three parts leaves it true, subject to the board check below.
        boolean ok = true;

        String versionString;

        if ((romVersion != null) && !romVersion.equals("")) {
            Matcher versionPattern = Pattern.compile(

                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .matcher(romVersion);
            if (versionPattern.find()) {
                versionString = versionPattern.group();
                if ((versionString != null) && !versionString.equals("")) {
                    String[] versionParts = versionString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The parts are compared as a triple against 5, 2, 4. For [4,9,9], 4 < 5 gives
                    // false, and [6,0,0] stays true. For [5,1,9] the minor part 1 < 2 fails, and
                    // for [5,2,3] the patch part 3 < 4 fails. [5,2,4] and [5,3,0] stay true. Any
                    // part that is not numeric throws NumberFormatException.
                    if (versionParts.length == 3) {
                        int majorVersion = Integer.parseInt(versionParts[0]);

                        int[] comparison = new int[1];
                        comparison[0] = 5;
                        if (majorVersion >= comparison[0]) {
                            // A major part above 5 leaves ok true without reading the minor or
                            // patch parts.
                            if (majorVersion != comparison[0]) {

                            } else {
                                int minorVersion = Integer.parseInt(versionParts[1]);

                                if (minorVersion < 2) {
                                    ok = false;
                                } else if (minorVersion == 2) {
                                    int patchVersion = Integer.parseInt(versionParts[2]);
                                    int[] patchComparison = new int[1];
                                    patchComparison[0] = 4;
                                    if (patchVersion >= patchComparison[0]) {

                                    } else {
                                        ok = false;
                                    }
                                }
                            }
                        } else {
                            ok = false;
                        }
                    }

                }


            }
        }

        // As in isLegacyVersion, the parsed answer counts only when isBoardListed holds.
        if (isBoardListed()) {
            return ok;
        } else {
            ok = false;
        }

        return ok;
    }

    public static boolean isRomMatchA() {
        // Each ROM check calls equals on the decoded string rather than on romName, so a null
        // romName gives false instead of throwing.
        final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String systemSetting = EnvironmentChecker.romName;
        return decode.equals(systemSetting);
    }

    public static boolean isRomMatchB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(EnvironmentChecker.romName);
    }

    public static boolean isRomMatchC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(EnvironmentChecker.romName);
    }

    public static boolean isRomMatchD() {
        final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String systemSetting = EnvironmentChecker.romName;
        return decode.equals(systemSetting);
    }

    public static boolean isRomMatchE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(EnvironmentChecker.romName);
    }

    static {
        // Runs after the first static block because static initializers execute in source order;
        // the brand is lowercased once here and reused by every brand check.
        brandLowerCase = Build.BRAND.toLowerCase();
        EnvironmentChecker.screenCheckDone = false;
        EnvironmentChecker.cachedLargeScreen = false;
    }
}
