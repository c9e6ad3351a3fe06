/*
 * Extends AdImageBase with one public, directly writable int field, taskId.
 */
package unnamed;

public class DownloadTaskExtra extends AdImageBase {
    public int taskId;
}
