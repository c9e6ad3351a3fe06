/*
 * Starts activities from URIs, deep links and package names, reporting success as a boolean
 * instead of throwing. Most paths end in startActivitySafely, which turns any exception from
 * startActivity into false, and openAppStore falls back to openScheme when its first intent cannot
 * be started.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

	/**
	 * Returns false at once for a null context or an empty link. Otherwise the link is appended to
	 * a fixed decoded prefix before parsing.
	 */
	public static boolean openScheme(Context context, String deepLink) {
		if (context == null || TextUtils.isEmpty(deepLink)) {
			return false;
		}
		Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + deepLink);
		Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
		// FLAG_ACTIVITY_NEW_TASK lets the intent start from any Context, including an application
		// context that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return startActivitySafely(context, intent);
	}

	/**
	 * Despite its parameter name, the string is parsed directly as a URI; false is returned for a
	 * null context or an empty string.
	 */
	public static boolean openUri(Context context, String packageName) {
		if (context == null || TextUtils.isEmpty(packageName)) {
			return false;
		}
		Uri uri = Uri.parse(packageName);
		Intent intent = null;
		if (uri != null) {
			intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		if (intent == null) {
			return false;
		}
		return startActivitySafely(context, intent);
	}

	public static void reportAdEvent(String adSource, String action, boolean isBackground, boolean hasVideo,
									 boolean isVideoAd, boolean hasDeepLink, boolean hasReflected) {
		String formatValue = StringDecoder.decode(new byte[]{}, new byte[]{});
		try {
			formatValue = String.format(
					formatValue,
					URLEncoder.encode(adSource, StringDecoder.decode(new byte[]{}, new byte[]{})),
					action,
					Boolean.valueOf(isBackground),
					Boolean.valueOf(hasVideo),
					Boolean.valueOf(isVideoAd),
					Boolean.valueOf(hasDeepLink),
					Boolean.valueOf(hasReflected));
		}
		catch (Exception e) {
			// ignore
		}
	}

	public static void logDebug() {
		StringDecoder.decode(new byte[]{}, new byte[]{});
	}

    /**
     * Two attempts are made in order: a decoded action with a decoded URI first, then openScheme
     * with a decoded link only if the first start fails.
     */
    public static void openAppStore(Context context) {
        String scheme = StringDecoder.decode(new byte[]{}, new byte[]{});
        String 应用 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(scheme, Uri.parse(应用));
        if (startActivitySafely(context, intent)) {
            return;
        }
        openScheme(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Any exception while resolving or starting the launch intent is caught, printed and reported
     * as false.
     */
    public static boolean launchPackage(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


	/**
	 * Exceptions from startActivity, such as ActivityNotFoundException when nothing handles the
	 * intent, are printed and become false.
	 */
	public static boolean startActivitySafely(Context context, Intent intent) {
		try {
			context.startActivity(intent);
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Works the same way as startActivitySafely, but through startActivityForResult so the result
	 * comes back to the activity with requestCode.
	 */
	public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
		try {
			activity.startActivityForResult(intent, requestCode);
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void logInfo() {
		StringDecoder.decode(new byte[]{}, new byte[]{});
	}
}
