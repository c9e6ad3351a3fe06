/*
 * Base ad loader that gives subclasses shared helpers for reporting and pricing. fillReportData
 * gets an ad object from the overridable fetchAdObject hook, reads several of its fields by
 * reflection and copies the String ones into recordData. buildRequestParameters copies stored bid
 * parameters into a request builder and into recordData. The price field is shared state:
 * parsePrice writes it and describePrice reads it, so describePrice reflects only the latest
 * parsePrice call, or the initial MIN_POSITIVE_PRICE before any call. Each method times itself and
 * prints the elapsed time only when it exceeds a fixed constant, which never changes its result.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Subclasses expose their loaded ad by overriding fetchAdObject; without that override,
 * fillReportData records only nulls.
 */
public abstract class BaseTimedAdLoader extends AdLoader {

    /**
     * parsePrice stores this when given null or empty input, and describePrice detects it by exact
     * equality.
     */
    private static final double NO_PRICE = -1.0;
    /**
     * price starts at this value, the smallest positive double, and describePrice treats this
     * exact value as the case where no parsePrice call has stored anything yet.
     */
    private static final double MIN_POSITIVE_PRICE = Double.MIN_VALUE;
    /**
     * parsePrice stores this when Double.parseDouble throws, for example on the text "abc".
     */
    private static final double PARSE_ERROR_PRICE = -2.0;

    /**
     * Holds the latest parsePrice result, which is the raw number divided by 100, or one of the
     * sentinels above.
     */
    private double price = MIN_POSITIVE_PRICE;

    /**
     * Passes every argument unchanged to AdLoader.
     */
    public BaseTimedAdLoader(Context context, BasePrivacyManager manager, PositionConfigBean.PositionConfigItem config, AdEventListener3 listener, AdViewState state, String tag) {
        super(context, manager, config, listener, state, tag);
    }

    // Reads string fields of the loaded ad object by reflection and hands them to recordData.
    @Override
    public void fillReportData() {
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = null;
        try {
            // Any Throwable from the hook is logged and swallowed, which leaves adObject null so
            // every report field below is set to null.
            adObject = fetchAdObject();
        } catch (Throwable unused) {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        if (adObject != null) {
            ReflectUtils reflect = ReflectUtils.reflect(adObject);
            // Six fields are read by name, but the sixth value is only logged and is never copied
            // into recordData.
            Object firstValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object secondValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object thirdValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fourthValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fifthValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sixthValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // A value that is not a String, including null, leaves its matching local at null.
            if (firstValue instanceof String) {
                str = (String) firstValue;
            }
            if (secondValue instanceof String) {
                str2 = (String) secondValue;
            }
            if (thirdValue instanceof String) {
                str3 = (String) thirdValue;
            }
            if (fourthValue instanceof String) {
                str4 = (String) fourthValue;
            }
            if (fifthValue instanceof String) {
                str5 = (String) fifthValue;
            }
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + sixthValue);
        }
        // The setters do not follow the read order: the third value becomes the nickname, the
        // fifth the version, the fourth the region, the second the caption and the first the
        // category.
        recordData.setNickname(str3);
        recordData.setVersion(str5);
        recordData.setRegion(str4);
        recordData.setCaption(str2);
        recordData.setCategory(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty map for a null loader. Otherwise it puts in two entries: the eCPM scaled by
     * 100, and a numeric code chosen from the ad source category.
     */
    public HashMap<String, Object> buildReportMap(AdLoader loader2) {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, Object> hashMap = new HashMap<>();
        if (loader2 != null) {
            // Example: an eCPM of 12.345 gives 1234.5, and the int cast below truncates this to
            // 1234.
            double scaledPrice = loader2.getEcpm() * 100.0d;
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf((int) scaledPrice));
            String sourceType = loader2.getAdSource().getCategory();
            // Categories are tested in order with equals on the constant, so a null category
            // matches none of them and falls to the default code 10. This chain never produces
            // codes 6 to 8.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    /**
     * Always returns a new builder. When BidRecordStore has no parameters for this position type
     * and bidding flag, the builder has no custom extensions and recordData's bid params stay
     * unchanged.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> bidParams = BidRecordStore.getInstance().getBidParams(getPositionType(), isBiddingAdType());
        Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBiddingAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoading + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidParams != null ? bidParams.toString() : ""));
        if (bidParams != null) {
            // Each of the four custom extensions is filled from one key of bidParams, and a
            // missing key gives null from ArrayMap.get.
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidParams.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidParams.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidParams.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The whole map's toString is kept in recordData, so every stored entry is reported,
            // not only the four forwarded keys.
            recordData.setBidParams(bidParams.toString());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Builds text from the class name and then each field declared directly on that class, leaving
     * out inherited fields. The value of a system property, read once at the start, follows each
     * part. A null obj throws NullPointerException at getClass.
     */
    public String dumpObjectFields(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        Class<?> cls = obj.getClass();
        StringBuilder sb = new StringBuilder();
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(cls.getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(property);
        Field[] declaredFields = cls.getDeclaredFields();
        for (Field field : declaredFields) {
            // setAccessible lets private fields be read. If reading still throws
            // IllegalAccessException, obj2 stays null and the field is printed as null.
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj2 = null;
            try {
                obj2 = field.get(obj);
            } catch (IllegalAccessException unused) {
            }
            sb.append(obj2);
            sb.append(property);
        }
        String sb2 = sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Sends an error code and message. A StatusListener gets onCancel with both wrapped in
     * AdErrorInfo2, while any other listener gets only onAdRewarded, which carries neither i nor
     * str. With no listener, nothing is called.
     */
    public void reportError(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = this.adListener;
        if (adEventListener3 != null) {
            if (adEventListener3 instanceof StatusListener) {
                ((StatusListener) adEventListener3).onCancel(new AdErrorInfo2(i, str));
            } else {
                adEventListener3.onAdRewarded();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses a raw price string, divides it by 100, stores the result in price and returns it.
     * Example: "1250" gives 12.5. Null or empty input gives NO_PRICE, and text that does not parse
     * gives PARSE_ERROR_PRICE.
     */
    public final double parsePrice(@Nullable String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null || str.isEmpty()) {
            this.price = NO_PRICE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322283L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This literal equals NO_PRICE, so the return value matches the stored price.
            return -1.0d;
        }
        try {
            this.price = Double.parseDouble(str);
            // The division runs only after a successful parse, so the error sentinel is never
            // divided.
            this.price /= 100.0d;
        } catch (Exception unused) {
            this.price = PARSE_ERROR_PRICE;
        }
        double d = this.price;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715329322283L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public final String describePrice() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.price;
        // Picks one of four labels. One is for NO_PRICE. Two are for the untouched initial value,
        // split by isBiddingAdType. The last covers every other value, including PARSE_ERROR_PRICE
        // and real parsed prices.
        String decode = d == NO_PRICE ? StringDecoder.decode(new byte[]{}, new byte[]{}) : d == MIN_POSITIVE_PRICE ? isBiddingAdType() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * Always reports ready, whatever the load state.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public final boolean isBiddingAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when adType equals the BIDDING_TYPE code. This flag chooses the bid parameters
        // looked up in buildRequestParameters and one of describePrice's labels.
        boolean z = this.adType == BaseRewardAd.StatusCodes.BIDDING_TYPE;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Hook for subclasses to return the loaded ad object. This base version returns null, and
     * fillReportData catches anything an override throws.
     */
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


}
