/*
 * Declares the operations a download store offers. Records are FileDownloadModel objects addressed
 * by an int id, and ConnectionModel records are filed under that same id. It also covers
 * field-level updates for progress, status, file info, block bytes and errors. It fixes no
 * storage, ordering or threading rules, so each implementer chooses them.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadDatabase {


    /**
     * Iterable view returned by getAllModels. Beyond add and remove, it supports insertion at an
     * index and emptying the whole list.
     */
    interface ModelList extends Iterable<FileDownloadModel> {
        void add(FileDownloadModel target);
        void removeModel(FileDownloadModel target);
        void insertAt(int index, FileDownloadModel target);
        void clearAll();
    }

    /**
     * Bundles url, saved current and total byte counts and status for one download id into a
     * single call.
     */
    void updateModelInfo(int downloadId, String url, long saveCurBytes, long saveTotalBytes, int status);

    FileDownloadModel find(int id);
    void insertModel(FileDownloadModel model);
    void insertConnection(ConnectionModel connectionModel);

    List<ConnectionModel> findConnections(int id);

    boolean remove(int id);
    void deleteConnections(int id);
    void deleteModel(int id);

    void updateLastModified(int id, long lastModified);
    void updateFileInfo(int downloadId, long contentLength, String etag, String fileName);
    void updateTotalBytes(int id, long contentLength);
    void updateSoFarBytes(int id, long soFarBytes);
    void updateStatus(int id, int status);
    void updateModel(FileDownloadModel model);

    void updateBlockBytes(int id, int blockIndex, long blockSoFarBytes);

    void markCompleted(int id);
    void markError(int id, Throwable tr);
    void markErrorAt(int id, Throwable tr, long errorLine);

    void clear();

    ModelList getAllModels();
}
