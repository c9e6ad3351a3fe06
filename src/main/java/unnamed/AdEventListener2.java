/*
 * Callbacks for an ad's show, click and close events on a task snapshot.
 */
package unnamed;

public interface AdEventListener2 {
    void onShow(DownloadTask3.TaskSnapshot task);

    boolean onClick(DownloadTask3.TaskSnapshot task);

    boolean onClose(DownloadTask3.TaskSnapshot task);
}
