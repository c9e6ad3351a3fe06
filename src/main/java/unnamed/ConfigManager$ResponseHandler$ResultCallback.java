package unnamed;

public class ConfigManager$ResponseHandler$ResultCallback
  implements ConnectionChecker.ResultCallback
{
  public final AdInfo3 adInfo;
  public final ConfigManager$ResponseHandler responseHandler;
  
  public ConfigManager$ResponseHandler$ResultCallback(ConfigManager$ResponseHandler paramResponseHandler, AdInfo3 paramAdInfo3)
  {
    this.responseHandler = paramResponseHandler;
    this.adInfo = paramAdInfo3;
  }
  
  public void onResult(boolean paramBoolean)
  {
    long startTime = System.currentTimeMillis();
    this.adInfo.connected = paramBoolean;
    ThreadUtils2.runOnMainThread(new ConfigManager$ResponseHandler$ResultCallback$CacheUpdateRunnable(this, paramBoolean));
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322762L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
