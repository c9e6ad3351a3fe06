/*
 * Opens a device settings screen for the current app. The helper compares Build.MANUFACTURER
 * against a series of fixed decoded names. For the first match it fills one Intent with either an
 * explicit component or an action; if none match, it sets an action plus a package data URI. It
 * then starts the Intent. Success shows a toast, and any exception falls back to a second,
 * action-only intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class ManufacturerSettingsHelper {

    /**
     * Opens a settings screen chosen by the device manufacturer, falling back to
     * a generic screen for this app's package.
     */
    public static void openSettingsPage(Context context) {
        // A single Intent is filled in by whichever branch matches and is started once after the
        // chain.
        Intent intent = new Intent();
        try {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer());
            // Matching uses String.equals, so it is exact and case-sensitive, and a manufacturer
            // reported with different casing falls through to the final else branch.
            // getManufacturer is re-read for each comparison but returns the same value each time.
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setComponent(
                        ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setComponent(
                        ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setComponent(
                        ComponentName.unflattenFromString(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                );
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setComponent(
                        ComponentName.unflattenFromString(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                );
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setComponent(new ComponentName(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ));
            } else {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Uri.fromParts builds a scheme:packageName URI with no fragment, so the target
                // screen receives this app's own package.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
            // If no activity resolves the intent, startActivity throws and the catch block runs,
            // so the toast below is skipped.
            context.startActivity(intent);
            ToastUtils2.showText(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getLocalizedMessage());
            // The fallback intent carries only an action plus the new-task flag. An exception it
            // throws is not caught here and reaches the caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Returns Build.MANUFACTURER unchanged, with no trimming or case folding.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

}
