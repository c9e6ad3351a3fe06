package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigManager$ResponseHandler
  implements RequestCallbacks.SuccessListener
{
  public final ConfigManager configManager;
  
  public ConfigManager$ResponseHandler(ConfigManager paramConfigManager)
  {
    this.configManager = paramConfigManager;
  }
  
  private void checkAndApply(AdInfo3 paramAdInfo3, String paramString)
  {
    long startTime = System.currentTimeMillis();
    if (!TextUtils.isEmpty(paramString)) {
      paramAdInfo3.hasNotice = true;
    }
    if (SdkCore.getConfig().getChecker() != null)
    {
      SdkCore.getConfig().getChecker().check(paramAdInfo3, new ConfigManager$ResponseHandler$ResultCallback(this, paramAdInfo3));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322762L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    ConfigManager.applyConfigAsync(this.configManager, paramAdInfo3, null);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322762L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  public void handleResponse(JSONObject paramJSONObject)
  {
    long startTime = System.currentTimeMillis();
    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramJSONObject);
    AdInfo3 localAdInfo3 = ConfigParser.parseConfig(paramJSONObject);
    localAdInfo3.statusCode = 200;
    String sessionId = localAdInfo3.sessionId;
    boolean bool = localAdInfo3.hasNotice;
    ConfigManager.sendLoginEventAsync(this.configManager, StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId, bool, localAdInfo3.retryCount, localAdInfo3.forceUpdate);
    ConfigLoader.getInstance().load(SdkCore.getApplication().getApplicationContext(), s -> checkAndApply(localAdInfo3, s));
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322762L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  public void onSuccess(Object paramObject)
  {
    long startTime = System.currentTimeMillis();
    handleResponse((JSONObject)paramObject);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322762L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
