/*
 * Builds JSON objects of device, app and request fields with a lowercased hash signature, and
 * builds concatenated strings from a channel, an id, a code, a flag digit and the current time.
 * buildDeviceParams is the central builder: after setUseCache(true) it defers to
 * buildCachedParams, which keeps a static JSONObject of fixed fields, refreshes the per-request
 * fields in place under the class lock, and returns a copy. The device identifier and the OAID
 * come from a debug-only stored override or from the device provider, but only while a stored
 * AppPrefs flag is set; otherwise they are empty. getDeviceParams, getDeviceParamsWithFlag,
 * wrapParams and getEncryptedParams are thin entry points over the builder, and the two wrap
 * methods nest a payload beside two integer flags.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceParams {

    private static StringBuilder sharedBuilder;
    /**
     * Encoded device id reused across cached builds; it is filled only while empty, and resetCache
     * sets it back to "" so the next cached build with raw encodes again.
     */
    private static String cachedId;
    /**
     * Created lazily by the first cached build with a non-null context and mutated only inside the
     * synchronized buildCachedParams; if it is still null, callers get an empty object.
     */
    private static JSONObject cachedParams;
    /**
     * Read on every buildDeviceParams call to choose between the fresh path and the cached path.
     */
    private static boolean useCache;

    /**
     * Affects only later builds; nothing already held in cachedParams or cachedId is cleared.
     */
    public static void setUseCache(boolean useCache) {
        DeviceParams.useCache = useCache;
    }

    /**
     * Equivalent to buildDeviceParams(context, false, true), so the encoded device id field is
     * added but the plain identifier field is not.
     */
    public static JSONObject getDeviceParams(Context context) {
        return getDeviceParamsWithFlag(context, false);
    }

    /**
     * raw adds the encoded id field and puts the identifier into the signature input; encrypted
     * adds the plain identifier, but only together with raw. A null context yields an empty
     * object. A JSONException stops filling at the failing put, which leaves the fields added so
     * far and no signature.
     */
    public static JSONObject buildDeviceParams(Context context, boolean encrypted, boolean raw) {
        if (useCache) return buildCachedParams(context, encrypted, raw);

        long startTime = SystemClock.elapsedRealtime();
        JSONObject params = new JSONObject();
        if (context != null) {
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlatformType());

                // The plain identifier appears only when both flags are true; for example
                // getDeviceParamsWithFlag(ctx, true) passes (true, true).
                if (encrypted && raw) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }

                if (raw) {
                    // If encoding throws, the unencoded identifier is stored under the same key,
                    // so the field is always present when raw is true.
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(getDeviceIdentifier(context)));
                    } catch (Exception e) {
                        String id = getDeviceIdentifier(context);
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    }
                }

                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoHelper.getAppInfo(context));

                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppInfoProvider().getAppId());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);

                // Four fields are always sent with the value -1 on this path and on the cached
                // path.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayerKeys.playerKey);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getHardwareInfo());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getSystemInfo());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getFixedInfo(context));

                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getProviderId());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getCurrentInfo(context));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getCurrentState(context));

                // Each id is added only when the provider's bean reports one; the OAID value
                // itself comes from getOaidValue, which may return "" or a debug override instead
                // of the bean's value.
                MdidInfoBean mediaId = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (mediaId != null) {
                    if (mediaId.getOaid() != null) {
                        String oaid = getOaidValue(context);
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    }
                    if (mediaId.getCdid() != null) {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mediaId.getCdid());
                    }
                }
                // Display info is read from the application's resources, not from the passed
                // context.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayInfo.getInstance().getDisplayInfo(AppContext.getApplication().getResources()));

                // The same reqTime goes into a field and into the signature input, so a receiver
                // can recompute the hash from the timestamp that was sent.
                long reqTime = System.currentTimeMillis();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqTime);

                // Signature input in order: constant, player key, constant, identifier when raw,
                // constant, reqTime, two constants; with raw false the identifier is skipped, so
                // the hash changes for the same time.
                StringBuilder builder = new StringBuilder();

                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(PlayerKeys.playerKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (raw) {
                    builder.append(getDeviceIdentifier(context));
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(reqTime)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Lowercased so the sent signature does not depend on the letter case HashUtils2
                // returns.
                String sign = HashUtils2.hash(builder.toString()).toLowerCase();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime);
        return params;
    }

    /**
     * Asks the app-info provider on every call; the cached path calls this only while its stored
     * value is empty.
     */
    public static String getProviderId() {
        return ComponentManager.Companion.getInstance().getAppInfoProvider().getProviderId();
    }

    /**
     * The argument order shifts: raw is passed as the builder's encrypted flag, and the builder's
     * raw is always true.
     */
    public static JSONObject getDeviceParamsWithFlag(Context context, boolean raw) {
        return buildDeviceParams(context, raw, true);
    }

    /**
     * Compares the channel id (the AppSettings value in debug builds, PlayerKeys.fallbackValue
     * otherwise) with a fixed constant; isFlavorTwo and isFlavorThree do the same with other
     * constants.
     */
    public static boolean isFlavorOne() {
        return getChannelId(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the same constant whatever the argument.
     */
    public static String getPrefixFor(boolean NotFree) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * NotFree both picks the channel source through getChannelId and sets the flag digit inside
     * buildSignatureWithCode.
     */
    public static String formatWithPrefix(int type, String url, boolean NotFree) {
        return buildSignatureWithCode(type, url, getChannelId(NotFree), NotFree);
    }

    /**
     * The channel and url are joined with no separator.
     */
    public static String prependChannel(String url, boolean NotFree) {
        String channel = getChannelId(NotFree);
        String result = channel + url;
        return result;
    }

    /**
     * A constant and the current millis are appended only when the url lacks a marker constant; a
     * null url is returned as is.
     */
    public static String appendTimestamp(String url) {
        if (url != null && !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return url + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        }
        return url;
    }

    /**
     * Synchronized on the class because every caller shares and mutates cachedParams. Fixed fields
     * are collected once; each per-request field is removed and put again, so values from an
     * earlier call do not leak into this one.
     */
    public static synchronized JSONObject buildCachedParams(Context context, boolean encrypted, boolean raw) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Values that do not change are collected once and kept between calls
                if (cachedParams == null) {
                    cachedParams = new JSONObject();
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlatformType());
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoHelper.getAppInfo(context));

                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);

                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayerKeys.playerKey);
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getHardwareInfo());
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getSystemInfo());
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getFixedInfo(context));

                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }

                // Removed first so that a plain identifier stored by an earlier call with
                // encrypted and raw does not remain when this call does not ask for it.
                cachedParams.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (encrypted && raw) {
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }


                // Same for the encoded id: it is dropped when raw is false and put back only when
                // raw is true.
                cachedParams.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (raw) {
                    String id = getDeviceIdentifier(context);
                    // Encoding runs once; later calls reuse cachedId even if the identifier
                    // changes, until resetCache. An empty identifier leaves cachedId empty, so
                    // encoding is tried again on the next call.
                    if (TextUtils.isEmpty(cachedId)) {
                        if (!TextUtils.isEmpty(id)) {
                            cachedId = ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(id);
                        }
                    }
                    // If this put throws, the unencoded identifier is stored under the same key
                    // instead.
                    try {
                        cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
                    } catch (Exception e) {
                        cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    }

                }

                // App id and provider id are fetched only while the stored value is empty, so once
                // they are set they are reused for the life of the cache.
                if (TextUtils.isEmpty(cachedParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppInfoProvider().getAppId());
                }

                if (TextUtils.isEmpty(cachedParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getProviderId());
                }

                // Current info and current state are replaced on every call, unlike the fixed
                // fields above.
                cachedParams.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getCurrentInfo(context));

                cachedParams.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getCurrentState(context));

                // These two keys are not removed first: a value stored by an earlier call stays
                // when the provider reports none now.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }

                cachedParams.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Display info is refreshed on every call from the application's resources.
                cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayInfo.getInstance().getDisplayInfo(AppContext.getApplication().getResources()));

                long reqTime = System.currentTimeMillis();
                cachedParams.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqTime);

                // Cached signature input: constant, player key, constant, identifier when raw,
                // constant, reqTime, and one final constant, one fewer than on the fresh path, so
                // the two paths can give different hashes for the same inputs.
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + PlayerKeys.playerKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (raw) {
                    sb.append(getDeviceIdentifier(context));
                }

                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(reqTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                String sign = HashUtils2.hash(sb.toString()).toLowerCase();
                cachedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // With a null context the fields are left as they were, and the copy below returns the
        // previous build or an empty object.
        long endTime = SystemClock.elapsedRealtime();
        JSONObject result = null;

        // Hand out a copy so callers cannot change the cached object
        try {
            // The toString round-trip hands callers an independent copy, so changing it leaves the
            // cache untouched; if the round-trip throws, the shared object itself is returned.
            result = cachedParams == null ? new JSONObject() : new JSONObject(cachedParams.toString());
        } catch (JSONException e) {
            return cachedParams;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        return result;
    }


    /**
     * With NotFree set and a non-empty AppSettings value, the three substring tests run in order
     * and the first match picks its constant, so a value containing two markers gets the earlier
     * one; in every other case PlayerKeys.defaultBrandKey is returned.
     */
    public static String getBrandKey(boolean NotFree) {
        if (NotFree) {
            String channelValue = AppSettings.getInstance().getValue();
            if (!channelValue.isEmpty()) {
                if (channelValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                else if (channelValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                else if (channelValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                else return PlayerKeys.defaultBrandKey;
            }
        }
        return PlayerKeys.defaultBrandKey;
    }

    /**
     * Uses getPrefixFor, whose result does not depend on the flag, as the channel part; only the
     * flag digit varies with NotFree.
     */
    public static String formatWithAltPrefix(int type, String key, boolean NotFree) {
        return buildSignatureWithCode(type, key, getPrefixFor(NotFree), NotFree);
    }

    // On failure the given object is returned unwrapped
    public static ParamObject wrapInFlagged(ParamObject paramData, boolean NotFree) {
        ParamObject result = new ParamObject();
        try {
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), NotFree ? 0 : 1);
            result.putObject(StringDecoder.decode(new byte[]{}, new byte[]{}), paramData);
        } catch (Exception e) {
            e.printStackTrace();
            return paramData;
        }
        return result;
    }

    public static boolean isFlavorTwo() {
        return getChannelId(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same layout as formatWithPrefix, but the leading part is the brand key from getBrandKey.
     */
    public static String formatWithPrefixPair(int type, String hazardId, boolean NotFree) {
        return buildSignatureWithCode(type, hazardId, getBrandKey(NotFree), NotFree);
    }

    /**
     * Only cachedId is cleared; cachedParams, including its stored encoded id, stays until the
     * next cached build with raw encodes the id again.
     */
    public static void resetCache() {
        cachedId = "";
    }

    /**
     * true returns the AppSettings value, or a constant when that value is empty; false returns
     * PlayerKeys.fallbackValue. Callers pass either DebugFlags.isDebug() or a NotFree flag.
     */
    public static String getChannelId(boolean state) {
        if (state) {
            String channel = AppSettings.getInstance().getValue();
            if (!channel.isEmpty()) return channel;
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return PlayerKeys.fallbackValue;
        }
    }

    public static String getBrandName(boolean NotFree) {
        if (NotFree) {
            String channel = AppSettings.getInstance().getValue();
            // One specific setting value is replaced by another constant before the emptiness
            // test.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
                channel = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // An empty setting, or NotFree false, falls through to PlayerKeys.fallbackValue.
            if (!channel.isEmpty()) return channel;
        }
        return PlayerKeys.fallbackValue;
    }

    /**
     * Release builds always report PlayerKeys.defaultType; only debug builds read a configured int
     * from AppPrefs.
     */
    public static int getPlatformType() {
        if (!DebugFlags.isDebug()) return PlayerKeys.defaultType;
        return AppPrefs.getInstance().getConfigInt();
    }

    /**
     * Three outcomes: stored flag unset gives ""; a debug build with a non-empty stored override
     * gives the override; otherwise the provider's OAID is read again.
     */
    public static String getOaidValue(Context context) {
        if (AppPrefs.getInstance().isStoredFlagSet()) {
            if (DebugFlags.isDebug()) {
               String keyStore = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(keyStore)) {
                    return keyStore;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo().getOaid();
        }
        return "";
    }

    /**
     * Layout: channel, secondRaw, firstRaw, constant, flag digit, constant, "0", constant, millis.
     * For example, NotFree false gives channel+secondRaw+firstRaw+c1+"1"+c2+"0"+c3+millis, so the
     * second argument comes before the first.
     */
    public static String buildSignature(String channel, String firstRaw, String secondRaw, boolean NotFree) {
        String longv = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NotFreeStr = longv + (!NotFree ? "1" : "0") + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        return channel + secondRaw + firstRaw + NotFreeStr;
    }

    /**
     * Same gating as getOaidValue, but the fallback is DeviceInfo3.getDeviceImei; the empty result
     * when the flag is unset is what the builders then encode or sign.
     */
    public static String getDeviceIdentifier(Context context) {
        if (AppPrefs.getInstance().isStoredFlagSet()) {
            if (DebugFlags.isDebug()) {
                String keyStore = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(keyStore)) {
                    return keyStore;
                }
            }
            return DeviceInfo3.getDeviceImei(context);

        }
        return "";
    }

    public static String buildSignatureWithCode(int bde, String cd, String channel, boolean NotFree) {
        // Layout: channel, cd, two constants, bde, constant, flag digit ("1" when NotFree is
        // false), constant, "0", constant, millis; the time makes each call's result different.
        String NotFreeStr = channel + cd + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bde + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!NotFree ? "1" : "0") + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        return NotFreeStr;
    }

    /**
     * Built through getDeviceParams, which uses the cached path when it is enabled, but the copy
     * it returns keeps the cache unchanged.
     */
    public static JSONObject getEncryptedParams(Context context) {
        JSONObject original = getDeviceParams(context);
        try {
            // Only when the field is present, its string value is AES-encrypted under a key and a
            // key is removed. Any exception is swallowed, and the object is returned as it stands
            // at that point.
            if (original.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                original.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(original.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                original.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } catch (Exception e){}

        return original;
    }

    public static String formatTimestamped(int typeId, String id) {
        // Like buildSignatureWithCode, but the channel follows the debug flag and the flag-digit
        // parts are left out.
        return getChannelId(DebugFlags.isDebug()) + id + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + typeId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    public static JSONObject wrapParams(Context context, boolean raw) {
        JSONObject root = new JSONObject();
        try {
            // encrypted is always false here, so the plain identifier is never included; the
            // builder's result is nested under one key.
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceParams(context, false, raw));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }

    public static String buildSignedWithChannel(String content, String key, boolean NotFree) {
        return buildSignature(getChannelId(NotFree), content, key, NotFree);
    }

    public static boolean isFlavorThree() {
        return getChannelId(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static JSONObject getWrappedParams(Context context) {
        return wrapParams(context, true);
    }

    public static String getProviderKey(){
        // Reads a stored property with a null default, so callers may get null.
        return MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    // On failure the given object is returned unwrapped
    public static JSONObject wrapObject(JSONObject paramData, boolean NotFree) {
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NotFree ? 0 : 1);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramData);
        } catch (Exception e){
            e.printStackTrace();
            return paramData;
        }
        return result;
    }
}
