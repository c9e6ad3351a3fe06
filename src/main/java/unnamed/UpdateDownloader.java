/*
 * Update-download task that shows a horizontal progress dialog while a download runs and, if it
 * fails, offers a retry dialog on the current top activity. createListener builds the progress
 * dialog and returns the DownloadListener that drives it. The listener's onError reaches
 * showRetryDialog through the static forwarders, and choosing retry calls startDownload again. A
 * forced update makes the retry dialog non-cancelable and turns its neutral button into an exit.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class UpdateDownloader extends AdFetchTask {
  private void showRetryDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityTracker.getInstance().getTopActivity()).setCancelable(!UpdateDownloader.getUpdate(this).isForceUpdate()).setTitle("").setMessage("是否重新下载？")
        .setNeutralButton(UpdateDownloader.getUpdate(this).isForceUpdate() ? "" : "", new DialogInterface.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(DialogInterface dialog, int which) {
            // For a forced update, declining calls finishAllAndExit on the tracker instead of only
            // closing the dialog; either way the click is then reported to the analytics SDK.
            if (UpdateDownloader.getUpdate(UpdateDownloader.this).isForceUpdate()) {
              ActivityTracker.getInstance().finishAllAndExit();
            } else {
              dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          }
        });
    builder.setNegativeButton("", new DialogInterface.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(DialogInterface dialog, int which) {
        UpdateDownloader.retryFromDialog(UpdateDownloader.this);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      }
    });
    builder.show();
  }
  public static void retryFromDialog(UpdateDownloader notifier){
    notifier.startDownload();
  }
  public static AdRequest getUpdate(UpdateDownloader notifier){
    return notifier.update;
  }
  public static void showRetryDialogFor(UpdateDownloader notifier){
    notifier.showRetryDialog();
  }

  @Override
  public DownloadListener createListener(AdRequest update, final Activity activity) {
    final ProgressDialog p = new ProgressDialog(activity);
    p.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    p.setMax(100);
    p.setProgress(0);
    p.setCancelable(false);
    p.setCanceledOnTouchOutside(false);
    DialogUtil.show(p);
    return new DownloadListener() {
      @Override
      public void onStart() {
      }

      @Override
      public void onProgress(long progress, long max) {
        // Float math avoids integer truncation before scaling. For example, 512 of 2048 bytes
        // gives 0.25 * 100, so the progress is 25.
        p.setProgress((int) (progress * 1.0f / max * 100));
      }

      @Override
      public void onFileReady(File file) {
        DialogUtil.dismiss(p);
      }

      @Override
      public void onError(Throwable throwable) {
        // The progress dialog is dismissed before the retry dialog appears, so the two are never
        // on screen together.
        DialogUtil.dismiss(p);
        UpdateDownloader.showRetryDialogFor(UpdateDownloader.this);
      }
    };
  }
}
