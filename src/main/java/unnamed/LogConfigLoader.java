/*
 * Reaches classes whose names and methods are decoded at run time, using reflection, to fetch log
 * configs, read string or int settings, and initialise an Application or an Activity. Every method
 * catches any exception, prints its stack trace and falls back to null, -1 or doing nothing, so
 * callers must handle those values. invokeStringMethod is the shared path for settings: it gets an
 * instance from a static no-argument method, then calls a two-string method on it. Each method
 * also times itself and prints when a fixed threshold is exceeded.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class LogConfigLoader {
    /**
     * Calls a static no-argument method reflectively and casts its result to LogConfigE[]. The
     * result is null if class loading, method lookup, invocation or the cast fails.
     */
    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] configs = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},  new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},  new byte[]{}));
            // getDeclaredMethod also finds non-public methods, and setAccessible lets invoke reach
            // them.
            method.setAccessible(true);
            configs = (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return configs;
    }

    /**
     * -1 is returned when the setting comes back null or does not parse, because
     * NumberFormatException is caught below; for example "42" gives 42 and "abc" gives -1.
     */
    public static int getConfigInt() {
        long startTime = System.currentTimeMillis();
        int result = -1;
        try {
            String value = invokeStringMethod(StringDecoder.decode(new byte[]{},  new byte[]{}), StringDecoder.decode(new byte[]{},  new byte[]{}));
            if (value != null) {
                result = Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Two-step call: a static no-argument method supplies the instance, then a method taking the
     * Application is invoked on it. A failure in the first step skips the second.
     */
    public static void initApplication(Application application) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},  new byte[]{}));
            Method clazzMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},  new byte[]{}));
            clazzMethod.setAccessible(true);
            Object instance = clazzMethod.invoke(null);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},  new byte[]{}), Application.class);
            method.setAccessible(true);
            method.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    // Calls a two-string method on the instance obtained via reflection
    private static String invokeStringMethod(String key, String defaultValue) {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},  new byte[]{}));
            Method clazzMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},  new byte[]{}));
            Object instance = clazzMethod.invoke(null);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},  new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            // The target's own null result and any failure above both reach the caller as null.
            result = (String) method.invoke(instance, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a fresh instance through a constructor taking the Activity, then calls a no-argument
     * method on it; nothing is kept between calls.
     */
    public static void callOnActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},  new byte[]{}));
            Object instance = clazz.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},  new byte[]{}));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    public static String getStringConfig() {
        long startTime = System.currentTimeMillis();
        // Passes null as the second argument, so the result is whatever the target returns for
        // that key, or null on failure.
        String result = invokeStringMethod(StringDecoder.decode(new byte[]{},  new byte[]{}), null);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }
}
