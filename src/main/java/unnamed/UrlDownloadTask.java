/*
 * A reusable Runnable that fetches one URL over HTTP on an executor, reading the body into a
 * scratch buffer and discarding it. Reading stops at end of stream, after about 2 MB, or on
 * cancel. A static list shared by all instances records URLs whose fetch threw, and those are
 * skipped afterwards. schedule sets the scheduled flag before submitting, cancel only takes effect
 * while scheduled, and run clears both flags when it ends so the task can be scheduled again.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class UrlDownloadTask
  implements Runnable
{
  /**
   * Shared by every instance and never cleared, so once a URL fails it is skipped for the life of
   * the process.
   */
  private static final List<String> failedUrls = new ArrayList();
  public int index;
  private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
  private boolean scheduled;
  private boolean cancelled;
  public CacheConfig urlResolver;
  public String url;
  
  private void fetchUrl()
  {
    if (failedUrls.contains(this.url)) {
      return;
    }
    String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.index;
    HttpURLConnection connection = null;
    try
    {
      // The stored URL is passed through the CacheConfig resolver before a connection is opened.
      String resolvedUrl = this.urlResolver.resolveUrl(this.url);
      connection = (HttpURLConnection)new URL(resolvedUrl).openConnection();
      // Five-second connect and read timeouts bound each blocking step.
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      InputStream input = new BufferedInputStream(connection.getInputStream());
      byte[] buffer = new byte[8192];
      // The counter starts at -1, so after exactly 2097152 bytes it holds 2097151 and one more
      // read is needed before the limit check stops the loop.
      int i = -1;
      // Reads until cancelled or until about 2 MB have been read
      while (true)
      {
        int read = input.read(buffer);
        if (read == -1) {
          break;
        }
        i += read;
        if (!this.cancelled)
        {
          Objects.requireNonNull(DownloadSettings.getInstance());
          if (i < 2097152) {
            continue;
          }
        }
        if (this.cancelled)
        {
          String cancelledMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.index
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + i
              + StringDecoder.decode(new byte[]{}, new byte[]{});
          break;
        }
        String limitMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.index
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + i
            + StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      }
    }
    catch (Exception e)
    {
      String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.index
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
      // Any exception, including an HTTP error status raised by getInputStream, adds the
      // unresolved URL to the failed list.
      failedUrls.add(this.url);
    }
    finally
    {
      // connection stays null when resolving or opening failed, hence the check.
      if (connection != null) {
        connection.disconnect();
      }
      String finishedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.index;
    }
  }
  
  public void cancel()
  {
    String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.index + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.scheduled;
    // A cancel before schedule, or after run has finished, is ignored.
    if (this.scheduled) {
      this.cancelled = true;
    }
  }
  
  public void run()
  {
    // A cancel that arrives before the executor starts the task skips the fetch entirely.
    if (!this.cancelled) {
      fetchUrl();
    }
    // Resetting both flags lets the same instance be scheduled again.
    this.scheduled = false;
    this.cancelled = false;
  }
  
  public void schedule(ExecutorService executor)
  {
    // A second schedule while the task is pending or running is ignored, so one instance is never
    // queued twice.
    if (this.scheduled) {
      return;
    }
    this.scheduled = true;
    executor.submit(this);
  }
}
