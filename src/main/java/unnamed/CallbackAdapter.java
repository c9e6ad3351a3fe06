/*
 * Every download callback overridden here has an empty body, so a subclass can override only the
 * events it needs and inherit no-ops for the rest.
 */
package unnamed;

public class CallbackAdapter extends EventListener2 {
   
   public CallbackAdapter() {
      super();
   }
   
   @Override
   public void onWaiting(DownloadTask3 task) {
      
   }
   
   @Override
   public void onProgress(DownloadTask3 task, int progress, int total) {
      
   }
   
   @Override
   public void onStarted(DownloadTask3 task) {
      
   }
   
   @Override
   public void onCancel(DownloadTask3 task) {
      
   }
   
   @Override
   public void onUpdate(DownloadTask3 task, int progress, int total) {
      
   }
   
   @Override
   public void onPaused(DownloadTask3 task, int progress, int total) {
      
   }
   
   @Override
   public void onError(DownloadTask3 task, Throwable realCause) {
      
   }
}
