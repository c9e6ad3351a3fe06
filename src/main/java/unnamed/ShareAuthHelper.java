/*
 * Wraps two UMShareAPI calls for the WEIXIN platform, one fetching the user's profile and one
 * deleting the stored authorization. Each UMAuthListener event becomes a LoadCallback call. A null
 * callback is allowed, since every event handler checks it and then does nothing; onStart is
 * ignored in both flows.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 授权的帮助方法
 */
public class ShareAuthHelper {
    /**
     * 获取微信用户信息
     */
    public static void getWeixinUserInfo(final Activity activity, final LoadCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                if (callback != null) {
                    // Copies each profile field from data under its own decoded key; a key missing
                    // from data leaves that field null, since Map.get returns null.
                    LoadResult authResult = new LoadResult();
                    authResult.openId = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authResult.nickname = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authResult.sex = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authResult.language = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.city = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authResult.province = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authResult.country = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authResult.headImgUrl = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authResult.privilege = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authResult.unionId = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authResult.extra = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    callback.onResult(authResult);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                // The message joins a decoded string, the action code, a second decoded string and
                // the throwable's message, or an empty string when throwable is null.
                if (callback != null)
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                if (callback != null)
                    callback.onCancel();
            }
        });
    }

    /**
     * 删除微信认证
     */
    public static void deleteWeixinAuth(Activity activity, final LoadCallback callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // Success carries no data, so onResult gets null and callers must accept a null
                // LoadResult here.
                if (callback != null)
                    callback.onResult(null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                // Unlike the profile error path, this message carries neither the action code nor
                // the throwable.
                if (callback != null)
                    callback.onError(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                // Cancellation is forwarded without arguments in both flows.
                if (callback != null)
                    callback.onCancel();
            }
        });
    }

}
