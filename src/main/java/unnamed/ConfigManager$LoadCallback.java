package unnamed;

public class ConfigManager$LoadCallback
  implements ConnectionChecker.ResultCallback
{
  public final ConfigManager configManager;
  public final RequestConfig requestConfig;
  
  public ConfigManager$LoadCallback(ConfigManager paramConfigManager, RequestConfig paramRequestConfig)
  {
    this.configManager = paramConfigManager;
    this.requestConfig = paramRequestConfig;
  }
  
  public void onResult(boolean paramBoolean)
  {
    long startTime = System.currentTimeMillis();
    this.requestConfig.enabledOverride = paramBoolean;
    ThreadUtils2.runOnMainThread(new ConfigManager$LoadCallback$LoadUpdateRunnable(this, paramBoolean));
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322761L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
