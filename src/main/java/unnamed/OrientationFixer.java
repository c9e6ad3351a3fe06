/*
 * On API level 26 only, clears the requested screen orientation of an activity whose theme is
 * translucent or floating. Reflection is used both to test the theme and to write the orientation.
 * fixOrientation runs the check first and the reset only when the check returns true, and any
 * reflection failure is printed and treated as false.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {

    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean isTranslucentOrFloating = false;
        try {
            // A static int[] field is read by reflection and passed to obtainStyledAttributes, and
            // an ActivityInfo method looked up by name then judges those attributes.
            int[] styleableRes = (int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null);
            TypedArray array = activity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            m.setAccessible(true);
            // Invoking with a null receiver requires a static method; any exception leaves the
            // result at false.
            isTranslucentOrFloating = (Boolean) m.invoke(null, array);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    public static void fixOrientation(Activity activity) {
        // Any other SDK level returns without touching the activity.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating(activity)) {
            resetOrientation(activity);
        }
    }

    private static boolean resetOrientation(Activity activity) {
        try {
            Field f = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            f.setAccessible(true);
            ((ActivityInfo) f.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            f.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
