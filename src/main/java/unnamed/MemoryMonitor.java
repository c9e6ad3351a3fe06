/*
 * Builds a text report of this process's memory use and offers a static helper that detaches an
 * activity's window from the input method. The constructor resolves an ActivityManager, the
 * current process id and a reflected method once. describeMemory then calls that method through
 * readMemoryInfo and, when it yields data, appends Dalvik, native and other figures plus Java
 * runtime and native heap sizes. If a constructor step throws, the fields not yet set stay null
 * and describeMemory returns null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Shows memory statistics of the app.
 */
public class MemoryMonitor {

    public MemoryMonitor(Context context) {
        // The single catch leaves any field not yet assigned as null, so a failed lookup turns
        // reporting off instead of making construction fail.
        try {
            activityManager = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
            pids = new int[]{android.os.Process.myPid()};
            // Loads a class by name and finds its declared method that takes an int array;
            // readMemoryInfo invokes it on activityManager with pids.
            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            int[].class);
        } catch (Exception ignored) {
        }
    }

    // Detaches the input method from the activity's window and clears a manager field; tries up to four times.
    public static void fixInputMethodLeak(Activity context) {
        if (context == null) return;
        int i = 0;
        // Pre-increment makes i run from 1 to 4, so there are at most four attempts. Any exception
        // or a null manager moves on to the next attempt, and only a completed field reset ends
        // the loop early.
        while (++i != 5) {
            try {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (imm != null) {
                    final Method method = InputMethodManager.class.getMethod(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            IBinder.class);
                    if (method != null) {
                        // Passes the decor view's window token, so the call targets this
                        // activity's window.
                        method.invoke(imm, context.getWindow().getDecorView().getWindowToken());
                    }
                    final Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (field != null) {
                        // setAccessible lets the write go through even if the field is not public;
                        // afterwards the field holds null.
                        field.setAccessible(true);
                        field.set(imm, null);

                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Nullable
    private Debug.MemoryInfo readMemoryInfo() {
        // Returns null when the constructor could not find the method.
        if (memoryInfoMethod != null) {
            try {
                // pids is wrapped in Object[] so that reflection receives the int array as the
                // single argument; index 0 of the result is then read.
                Debug.MemoryInfo[] memInfoArray = (Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[]{pids});
                return memInfoArray[0];
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Set once by the constructor; null means the reflective lookup failed.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pids = null;  // [android.os.Process.myPid()]
    @Nullable
    public String describeMemory() {
        // A null from readMemoryInfo makes the whole report null, leaving out even the runtime
        // figures that need no reflection.
        @Nullable final Debug.MemoryInfo memoryInfo = readMemoryInfo();

        if (memoryInfo != null) {
            final StringBuilder info = new StringBuilder();

            // DalvikPss -> The proportional set size for Dalvik
            // DalvikSharedDirty -> The shared dirty pages used by Dalvik
            // DalvikPrivateDirty -> The private dirty pages used by dalvik
            // NativePss -> The proportional set size for the native heap
            // NativeSharedDirty -> Shared dirty memory allocated by malloc and mmap
            // NativePrivateDirty -> Private dirty memory allocated by malloc and mmap
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss);
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty);
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty);

            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss);
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty);
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty);

            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss);
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty);
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty);
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            // Runtime totals are divided by 1024 twice, which gives megabytes, so 16777216 bytes
            // becomes 16.0. The free figure below is divided only once, which gives kilobytes.
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + totalMemory / 1024F / 1024F + StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + (totalMemory - freeMemory) / 1024F / 1024F + StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + freeMemory / 1024F + StringDecoder.decode(new byte[]{}, new byte[]{}));


            // Shifting right by 10 divides by 1024 and drops the remainder, turning bytes into
            // whole kilobytes: 2098175 becomes 2048.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;

            // Heap size and allocated size share one append chain; free size follows with its own
            // label and suffix.
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(nativeHeapSize).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(nativeHeapAllocatedSize);
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFreeSize + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return info.toString();
        }
        return null;
    }
}
