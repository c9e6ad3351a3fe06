package unnamed;

public class ConfigManager$ResponseHandler$ResultCallback$CacheUpdateRunnable
  implements Runnable
{
  public final boolean connected;
  public final ConfigManager$ResponseHandler$ResultCallback resultCallback;
  
  public ConfigManager$ResponseHandler$ResultCallback$CacheUpdateRunnable(ConfigManager$ResponseHandler$ResultCallback paramResultCallback, boolean paramBoolean)
  {
    this.resultCallback = paramResultCallback;
    this.connected = paramBoolean;
  }
  
  public void run()
  {
    long startTime = System.currentTimeMillis();
    ConfigManager.applyConfigAsync(this.resultCallback.responseHandler.configManager, this.resultCallback.adInfo, this.connected);
    // Reports calls that ran longer than the threshold
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322762L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
