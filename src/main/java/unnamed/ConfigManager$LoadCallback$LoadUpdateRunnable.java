package unnamed;

public class ConfigManager$LoadCallback$LoadUpdateRunnable
  implements Runnable
{
  public final boolean connected;
  public final ConfigManager$LoadCallback loadCallback;
  
  public ConfigManager$LoadCallback$LoadUpdateRunnable(ConfigManager$LoadCallback paramLoadCallback, boolean paramBoolean)
  {
    this.loadCallback = paramLoadCallback;
    this.connected = paramBoolean;
  }
  
  public void run()
  {
    long startTime = System.currentTimeMillis();
    ConfigManager.finishFetchAsync(this.loadCallback.configManager, this.loadCallback.requestConfig, this.connected);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322761L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
