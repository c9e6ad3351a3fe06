/*
 * Tracks items by their notify id in a SparseArray, passes status and progress updates to the
 * matching item, and calls cancelNotification on items as they are released. Calls with an id that
 * is not registered do nothing, because every lookup goes through get, which yields null for a
 * missing key.
 */
package unnamed;

import android.util.SparseArray;

public class AdSlotRegistry<T extends NotificationProgress> {
    private final SparseArray<T> items = new SparseArray<>();

    public void releaseAll() {
        // The registry is emptied before any cancel runs, and the loop walks the copy, so changes
        // made to the registry during cancelNotification cannot disturb the iteration.
        SparseArray<T> notificationTasks = items.clone();
        items.clear();
        for (int i = 0; i < notificationTasks.size(); i++) {
            T itemValue = notificationTasks.get(notificationTasks.keyAt(i));
            itemValue.cancelNotification();
        }
    }

    public void releaseItem(int notifyId) {
        T itemValue = remove(notifyId);
        if (itemValue == null) {
            return;
        }
        itemValue.cancelNotification();
    }

    public void setItemStatus(int notifyId, int status) {
        T itemValue = get(notifyId);
        if (itemValue == null) {
            return;
        }
        itemValue.setPreviousValue(status);
        itemValue.notifyChanged(false);
    }

    public void put(T item) {
        items.remove(item.getNotifyId());
        // An item put under an id already in use replaces the earlier one without cancelling it.
        items.put(item.getNotifyId(), item);
    }

    public T get(int notifyId) {
        return items.get(notifyId);
    }

    public T remove(int notifyId) {
        T notifyItem = get(notifyId);
        if (notifyItem != null) {
            items.remove(notifyId);
            return notifyItem;
        }
        return null;
    }

    public void setItemProgress(int notifyId, int progress, int max) {
        T itemValue = get(notifyId);
        if (itemValue == null) {
            return;
        }
        // status 3 marks an item that is in progress
        itemValue.setPreviousValue(3);
        itemValue.setProgressAndMax(progress, max);
    }

    public boolean contains(int notifyId) {
        return get(notifyId) != null;
    }
}
