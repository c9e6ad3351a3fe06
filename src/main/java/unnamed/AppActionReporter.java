/*
 * Shows the ad SDK's open-or-install dialog and reports both what the dialog returned and which
 * button the user pressed. showDialog stores the dialog's return code in the shared static
 * lastDialogResult, reports it at once, and registers a click callback. The click paths read that
 * same field to choose between INSTALL and OPEN, notify the ApkTypeListener, and report again.
 * Every report goes through reportEvent as a result code plus a track marker: -100 for the dialog
 * itself, 0 for button position 1, and 1 for any other button.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActionReporter {
    /**
     * Holds the code from the latest showDialog call and is shared by every caller; it stays -100
     * until the first dialog returns, and any value other than 1 sends the click paths to OPEN.
     */
    private static int lastDialogResult = -100;

    private static void doTrack0(ApkTypeListener listener) {
        long timestamp = System.currentTimeMillis();
        // Only a stored dialog code of 1 maps to INSTALL with result 1; 0, 2, the initial -100 or
        // any other value maps to OPEN with result 2.
        if (lastDialogResult == 1) {
            listener.onTypeFound(GdtApkType.Type.INSTALL);
            reportEvent(1, 0);
        } else {
            listener.onTypeFound(GdtApkType.Type.OPEN);
            reportEvent(2, 0);
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715329322133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void trackWithFlag1(ApkTypeListener listener) {
        long timestamp = System.currentTimeMillis();
        doTrack1(listener);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715329322133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void trackWithFlag0(ApkTypeListener listener) {
        long timestamp = System.currentTimeMillis();
        doTrack0(listener);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715329322133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors doTrack0 but calls onTypeChanged instead of onTypeFound and reports track 1.
     */
    private static void doTrack1(ApkTypeListener listener) {
        long timestamp = System.currentTimeMillis();
        if (lastDialogResult == 1) {
            listener.onTypeChanged(GdtApkType.Type.INSTALL);
            reportEvent(1, 1);
        } else {
            listener.onTypeChanged(GdtApkType.Type.OPEN);
            reportEvent(2, 1);
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715329322133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showDialog(ApkTypeListener listener) {
        long timestamp = System.currentTimeMillis();
        int dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int buttonPos) {
                long start = System.currentTimeMillis();
                // Position 1 takes the onTypeFound path with track 0; every other position takes
                // the onTypeChanged path with track 1.
                if (buttonPos == 1) {
                    AppActionReporter.trackWithFlag0(listener);
                } else {
                    AppActionReporter.trackWithFlag1(listener);
                }
                long end = System.currentTimeMillis() - start;
                if (end > 1715329322133L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Stored before any branch so later button clicks read this call's code. Only 0 notifies
        // the listener here, with NO_APP; 1 and 2 are only reported, and any other code is neither
        // reported nor passed on.
        lastDialogResult = dialogResult;
        if (dialogResult != 0) {
            if (dialogResult != 1) {
                if (dialogResult == 2) {
                    reportEvent(2, -100);
                }
            } else {
                reportEvent(1, -100);
            }
        } else {
            listener.onTypeChanged(GdtApkType.Type.NO_APP);
            reportEvent(0, -100);
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715329322133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportEvent(int result, int track) {
        long t = System.currentTimeMillis();
        // If building the JSON fails, the exception is printed and no event is routed, and the
        // caller is not told.
        try {
            JSONObject param = new JSONObject();
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), track);
            EventTracker3.getInstance(SdkCore.getApplication()).routeEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715329322133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
