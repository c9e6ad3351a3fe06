/*
 * Holds the state of one progress notification (id, title, text, progress, max and a pair of
 * integer values) and leaves the drawing to subclasses through publish. Callers change fields with
 * the setters, then call notifyChanged or setProgressAndMax. notifyChanged compares the current
 * value with the last one, copies the last into the current, and passes the comparison and that
 * value to publish. The system NotificationManager is looked up once from the FileDownloader app
 * context and reused for cancelling.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public abstract class NotificationProgress {

	private int value;
	private int lastValue;
	private int notifyId;
	private int progress;
	private int max;
	private NotificationManager notificationManager;
	private String text;
	private String title;

	public NotificationProgress(int progressNotificationId, String title, String NotificationProgressMessage) {
		lastValue = value = 0;
		this.notifyId = progressNotificationId;
		this.title = title;
		this.text = NotificationProgressMessage;
	}

	public void setNotifyId(int numtification) {
		this.notifyId = numtification;
	}

	public void setLastValue(int value) {
		this.lastValue = value;
	}

	public int getNotifyId() {
		return this.notifyId;
	}

	public void setProgress(int progess) {
		this.progress = progess;
	}

	public void setPreviousValue(int value) {
		this.lastValue = value;
	}

	public String getText() {
		return this.text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Copies lastValue into value and returns it, so hasChanged is false right after this call.
	 */
	public int resetValue() {
		value = lastValue;
		return value;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void cancelNotification() {
		getNotificationManager().cancel(notifyId);
	}

	public boolean hasChanged() {
		return value != lastValue;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Cached after the first lookup, so later calls skip getSystemService and reuse the same
	 * manager.
	 */
	public NotificationManager getNotificationManager() {
		if(notificationManager == null) {
			notificationManager = (NotificationManager) FileDownloadHelper.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return notificationManager;
	}

	public int getProgress() {
		return progress;
	}

	public int getMax() {
		return max;
	}

	/**
	 * Order matters: hasChanged must be read before resetValue makes both values equal. Example:
	 * value 0 and lastValue 40 give publish(true, 40, isSticky), and a second call gives
	 * publish(false, 40, isSticky).
	 */
	public void notifyChanged(boolean isSticky) {
		boolean forceReset = hasChanged();
		publish(forceReset, resetValue(), isSticky);
	}

	public abstract void publish(boolean forceReset, int percentage, boolean isSticky);

	public void setMax(int max) {
		this.max = max;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Always publishes as sticky, straight after storing both numbers.
	 */
	public void setProgressAndMax(int progess, int max) {
		this.progress = progess;
		this.max = max;
		notifyChanged(true);
	}

}
