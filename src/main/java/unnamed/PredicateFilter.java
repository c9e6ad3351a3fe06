/*
 * Adapts a caller-supplied Predicate into an IDownloadListener, so callback returns the
 * predicate's verdict for each download event.
 */
package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public class PredicateFilter extends IDownloadListener {

  public interface Predicate {
    boolean test(final IDownloadEvent task);
  }

  private final Predicate predicate;

  public PredicateFilter(final Predicate predicate) {
    this.predicate = predicate;
  }

  @Override
  public boolean callback(final IDownloadEvent task) {
    // A null predicate is allowed and makes callback return false.
    return null != predicate && predicate.test(task);
  }

}
