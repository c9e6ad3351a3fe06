// Stand-in for the closed Umeng social SDK (com.umeng.socialize): sign-in through another platform's app.
// No such app is reachable here: a user-info request answers onError (not signed in), unless a test's own
// call to setPlatformInfo() gives the platform's answer. Deleting a sign-in completes (nothing is stored).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> platformInfo;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public static void setPlatformInfo(Map<String, String> info) {
        platformInfo = info;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        // The listener is answered at once on the caller's thread, before this returns; the real
        // SDK answers later, after the platform's app comes back.
        listener.onStart(media);
        if (platformInfo == null) {
            listener.onError(media, ACTION_GET_PROFILE, new IllegalStateException("not signed in"));
        } else {
            listener.onComplete(media, ACTION_GET_PROFILE, new HashMap<>(platformInfo));
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        platformInfo = null;
        listener.onComplete(media, ACTION_DELETE, new HashMap<>());
    }
}
