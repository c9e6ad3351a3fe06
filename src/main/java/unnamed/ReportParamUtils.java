/*
 * Builds the values and JSON bodies attached to reporting requests, using the ConfigProvider that
 * ComponentRegistry holds. Seven string getters (app key, secret, SDK key, channel id, SDK
 * version, platform, region) each return one of four StringDecoder.decode results, chosen by the
 * upload interval: 0, 2, 3, or anything else. getDeviceInfo gathers identifiers, config values,
 * Build fields, the package name and user data into one JSONObject. addDeviceInfoHeader adds that
 * object to the caller's params and then nests params one level deeper through wrapInObject.
 * generateToken joins three strings into a URL and appends the current time, while getNestedJson
 * and the two wrap methods read or add a single-key level of JSON nesting.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报参数工具类
 */
public class ReportParamUtils {

  /**
   * Holds the same value as CODE_OK, so a caller comparing a result against either constant sees
   * the same success code.
   */
  @Deprecated public static final int LEGACY_CODE_OK = 0;
  public static final int CODE_OK = 0;

  /**
   * 获取SDK配置
   */
  private static ConfigProvider getSDKConfig() {
    long startTime = System.currentTimeMillis();
    // Looked up again on every call, with nothing cached in this class, so each getter reads
    // whatever ConfigProvider the registry holds at that moment.
    ConfigProvider config = ComponentRegistry.get(ConfigProvider.class);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329323013L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));

    return config;
  }

  /**
   * Picks one of four decoded strings by config.getUploadInterval(). The values 0, 2 and 3 each
   * have their own branch, and every other interval, such as 1 or -1, falls to the else branch.
   * The result never comes from config.getAppKey(), which only getDeviceInfo reads.
   */
  public static String getAppKey() {
    long startTime = System.currentTimeMillis();

    String result = null;
    ConfigProvider config = getSDKConfig();
    if (config.getUploadInterval() == 0) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 2) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 3) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // Reached only from the else branch, because the three matched branches return early.
    return result;
  }

  /**
   * 获取应用密钥
   */
  public static String getAppSecret() {
    // Uses the same four-way interval selection as getAppKey. A new interval value gets its own
    // secret only if a branch for it is added here.
    long startTime = System.currentTimeMillis();

    String result = null;
    ConfigProvider config = getSDKConfig();
    if (config.getUploadInterval() == 0) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 2) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 3) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * 拼接请求地址 (host + baseUrl + path)，并在末尾追加当前时间戳
   *
   * @param host 地址开头的主机
   * @param baseUrl 接口的基础路径
   * @param path 接口路径
   * @return 拼接后的请求地址
   */
  public static String generateToken(String host, String baseUrl, String path) {
    // Produces a request URL string rather than a derived token. host, baseUrl and path are
    // appended exactly as given, with no separator added between them, so any slashes must already
    // be in the arguments. A null argument is appended as the text "null".
    long startTime = System.currentTimeMillis();

    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(host);
    urlBuilder.append(baseUrl);
    urlBuilder.append(path);

    // 根据是否已包含分隔符选择追加的连接符
    if (urlBuilder.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {})) == -1) {
      // Taken when the searched text appears nowhere in the URL.
      urlBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    } else {
      // Taken when the searched text already occurs somewhere in the URL.
      urlBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // The clock is read again here, so the appended value is a fresh epoch-millisecond count, such
    // as a 13-digit number. URLs built in different milliseconds therefore differ even when the
    // three arguments are the same.
    urlBuilder
        .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
        .append(System.currentTimeMillis());

    String result = urlBuilder.toString();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329323013L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * 获取SDK密钥
   *
   * @return SDK密钥
   */
  public static String getSdkKey() {
    // Uses the same interval-based selection as the other getters. The key does not come from
    // config.getSecretKey(), which getDeviceInfo encrypts separately.
    long startTime = System.currentTimeMillis();

    String result = null;
    ConfigProvider config = getSDKConfig();
    if (config.getUploadInterval() == 0) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 2) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 3) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  /**
   * 取出嵌套的JSONObject
   *
   * @param data JSONObject
   * @return 嵌套的JSONObject，data 为空时返回 null
   */
  @Nullable
  public static JSONObject getNestedJson(JSONObject data) {
    // Returns null in three cases: data is null, the key is missing, or the value under the key is
    // not a JSONObject. optJSONObject yields null in the last two, so callers cannot tell the
    // three apart.
    long startTime = System.currentTimeMillis();

    JSONObject nested = null;
    if (data != null) {
      nested = data.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329323013L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return nested;
  }

  /**
   * 获取DA头中渠道ID
   *
   * @return 获取DA头中渠道ID
   */
  public static String getChannelId() {
    // Picks the channel id from the upload interval in the same four-way way as getAppKey.
    long startTime = System.currentTimeMillis();

    String result = null;
    ConfigProvider config = getSDKConfig();
    if (config.getUploadInterval() == 0) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 2) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 3) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  /**
   * 添加设备头部信息
   *
   * @param params 参数对象
   * @param context 上下文
   * @return 添加头部信息后的参数对象
   */
  public static JSONObject addDeviceInfoHeader(JSONObject params, Context context) {
    // Changes params in place by adding the device-info object, then returns a new wrapper with
    // params inside it, so the caller's object ends up one level down in the result. A null params
    // throws NullPointerException at the put, because only JSONException is caught.
    long startTime = System.currentTimeMillis();

    try {
      // getDeviceInfo never returns null, so a JSONObject is stored here even when context is
      // null. In that case the object is empty.
      params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getDeviceInfo(context));
    } catch (JSONException e) {
      // If the put fails, the header is missing, but params is still wrapped and returned.
      e.printStackTrace();
    }
    JSONObject wrapped = wrapInObject(params);

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329323013L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return wrapped;
  }

  /**
   * 获取设备号
   *
   * @param context 上下文
   * @return 设备号
   */
  public static String getDeviceId(Context context) {
    // A configured custom id takes precedence. Only when it is null or empty does the method fall
    // back to DeviceInfo.getUniqueId. Unlike getDeviceInfo, it ignores useFixedDeviceId, so the
    // two methods can report different ids for the same device.
    long startTime = System.currentTimeMillis();

    String deviceId = ComponentRegistry.get(ConfigProvider.class).getCustomDeviceId();
    if (TextUtils.isEmpty(deviceId)) {
      deviceId = DeviceInfo.getUniqueId(context);
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329323013L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));

    return deviceId;
  }

  /**
   * 获取SDK版本
   *
   * @return SDK版本
   */
  public static String getSdkVersion() {
    // The version string depends only on the upload interval. It is separate from
    // config.getSDKVersionCode(), which getDeviceInfo reports under its own key.
    long startTime = System.currentTimeMillis();

    String result = null;
    ConfigProvider config = getSDKConfig();
    if (config.getUploadInterval() == 0) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 2) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 3) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  /**
   * 获取DA头中平台类型
   *
   * @return 平台类型
   */
  public static String getPlatForm() {
    // Picks the platform value from the upload interval in the same four-way way as the other
    // getters.
    long startTime = System.currentTimeMillis();

    String result = null;
    ConfigProvider config = getSDKConfig();
    if (config.getUploadInterval() == 0) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 2) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 3) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  /**
   * 将JSONObject封装成特定格式的JSONObject
   *
   * @param data JSONObject
   * @return 封装后的JSONObject，封装失败时返回原对象
   */
  public static JSONObject wrapInObject(JSONObject data) {
    // On success, data becomes the only value of a fresh wrapper, and the wrapper is returned. If
    // put throws, the exception is swallowed and the original object comes back unwrapped, so
    // callers may get either nesting depth. If data is null, JSONObject.put drops the mapping and
    // the result is an empty object.
    long startTime = System.currentTimeMillis();

    JSONObject wrapper = new JSONObject();
    try {
      wrapper.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
      // Reassigned only after put succeeds, which is what lets a failed put fall back to returning
      // the unwrapped input.
      data = wrapper;
    } catch (Exception e) {
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329323013L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return data;
  }

  /**
   * 获取包裹的JSONArray
   *
   * @param data JSONArray
   * @return 包裹JSONArray后的JSONObject
   */
  public static JSONObject wrapArrayInObject(JSONArray data) {
    // Unlike wrapInObject, this returns the wrapper even when put fails, so the result can be an
    // empty object rather than the bare array.
    long startTime = System.currentTimeMillis();

    JSONObject wrapper = new JSONObject();
    try {
      wrapper.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
    } catch (Exception e) {
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329323013L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return wrapper;
  }

  /**
   * 获取设备相关信息
   *
   * @param context 上下文
   * @return 设备相关信息的JSONObject
   */
  public static JSONObject getDeviceInfo(Context context) {
    // Fills the object only when context is non-null; with a null context, an empty object is
    // returned. The inner try blocks let a failure in the id or IMEI steps be logged while later
    // fields are still added. An exception from any later put in the outer try stops every field
    // after it.
    long startTime = System.currentTimeMillis();

    JSONObject deviceInfo = new JSONObject();
    // userService may be absent from the registry, so it is null-checked before the user id is
    // read.
    ConfigProvider config = ComponentRegistry.get(ConfigProvider.class);
    UserService userService = ComponentRegistry.get(UserService.class);
    if (context != null) {
      try {
        String deviceId;
        // A fixed id takes precedence over both the custom id and the unique id from DeviceInfo.
        if (config.useFixedDeviceId()) {
          deviceId = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
          deviceId = config.getCustomDeviceId();
          if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getUniqueId(context);
          }
        }

        try {
          // 设备号加密后上传
          String encryptedId;
          // An empty id is stored as "" instead of being encrypted, so the field is still present
          // with an empty value.
          if (!TextUtils.isEmpty(deviceId)) {
            encryptedId = StringCrypto.encrypt(deviceId);
          } else {
            encryptedId = "";
          }
          deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encryptedId);

          // 对原始设备号做转换后一并上传
          String convertedId;
          if (!TextUtils.isEmpty(deviceId)) {
            // The encrypted field and the Convert.encode field come from the same raw id, so both
            // describe the same device.
            convertedId = Convert.encode(deviceId);
          } else {
            convertedId = "";
          }
          deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), convertedId);
        } catch (Exception e) {
          // If encrypt throws, both id fields are skipped. If Convert.encode throws, the encrypted
          // field has already been stored and stays.
          e.printStackTrace();
        }

        try {
          // The IMEI follows the same empty-to-"" rule but has its own try, so an IMEI failure
          // does not remove the id fields above.
          String imei = DeviceInfo.getImei(context);
          if (!TextUtils.isEmpty(imei)) {
            imei = StringCrypto.encrypt(imei);
          } else {
            imei = "";
          }
          deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), imei);
        } catch (Exception e) {
          e.printStackTrace();
        }

        // Both the key and the value are fixed decoded strings rather than values read from
        // config.
        deviceInfo.put(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            StringDecoder.decode(new byte[] {}, new byte[] {}));

        // These config values are put without empty checks. A null value leaves its key out,
        // because JSONObject.put removes the mapping when the value is null.
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getRegion());
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getAppKey());
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getHost());
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getAppVersion());

        deviceInfo.put(
            StringDecoder.decode(new byte[] {}, new byte[] {}), config.getSDKVersionCode());
        // The app's own package name is passed in, so the reported version name is that of the
        // running app.
        deviceInfo.put(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            AppUtils2.getVersionName(context, context.getPackageName()));
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getMaxCacheSize());

        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getRetryCount());

        // 加密后上传，为空不上传
        try {
          String token = config.getSecretKey();
          if (!TextUtils.isEmpty(token)) {
            token = StringCrypto.encrypt(token);
            // The key is written only when a secret is configured, unlike the id fields, which are
            // written as "" when empty.
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), token);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        // A null or empty project id is stored as "" without encoding. Otherwise URLEncoder turns
        // spaces into + and reserved characters into %XX escapes, so "a b/c" becomes "a+b%2Fc". An
        // unknown charset name raises UnsupportedEncodingException, which is caught below and
        // skips every field after this one.
        String projectId = config.getProjectId();
        // 需要 URL 编码后上传
        deviceInfo.put(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            TextUtils.isEmpty(projectId)
                ? ""
                : URLEncoder.encode(projectId, StringDecoder.decode(new byte[] {}, new byte[] {})));

        // Brand, manufacturer, model and OS release come straight from android.os.Build and need
        // no context or config.
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.BRAND);
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MANUFACTURER);
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MODEL);
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.VERSION.RELEASE);
        deviceInfo.put(
            StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());

        // The process name is optional and is omitted entirely when empty.
        if (!TextUtils.isEmpty(config.getProcessName())) {
          deviceInfo.put(
              StringDecoder.decode(new byte[] {}, new byte[] {}), config.getProcessName());
        }

        // The user id is added only when both the service and a current UserInfo exist.
        if (userService != null) {
          UserInfo userInfo = userService.getUserInfo();
          if (userInfo != null) {
            deviceInfo.put(
                StringDecoder.decode(new byte[] {}, new byte[] {}), userInfo.getUserId());
          }
        }

        // Put last, with no check. A null session id leaves the key absent.
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getSessionId());

      } catch (JSONException e) {
        // Each catch only logs the exception, so the partly filled object is still returned with
        // the fields added before the failure.
        e.printStackTrace();
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329323013L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return deviceInfo;
  }

  /** 获取DA头中region */
  public static String getRegion() {
    // Unrelated to config.getRegion(): this value depends only on the upload interval, so it can
    // differ from the region field that getDeviceInfo writes.
    long startTime = System.currentTimeMillis();

    String result = null;
    ConfigProvider config = getSDKConfig();
    if (config.getUploadInterval() == 0) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 2) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else if (config.getUploadInterval() == 3) {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    } else {
      result = StringDecoder.decode(new byte[] {}, new byte[] {});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329323013L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // Reached only from the else branch, because the three matched branches return early.
    return result;
  }
}
