/*
 * Callback contract for a download reporting progress, success, error and completion.
 */
package unnamed;

public abstract interface DownloadListener2
{
  public abstract void onComplete();
  
  public abstract void onError(String paramString);
  
  public abstract void onProgress(int paramInt);
  
  public abstract void onSuccess(String paramString);
}
