/*
 * Runs one-shot and repeating callbacks by integer id, using AlarmManager broadcasts sent to a
 * receiver that the constructor registers for the given action. Each schedule call builds a
 * broadcast PendingIntent that carries the id as both its request code and an int extra, then arms
 * the alarm and records an AlarmEntry under that id. When the broadcast arrives, the receiver
 * looks the id up and drops one-shot entries. For repeating entries it re-arms the next run on API
 * 23+, and then it invokes the stored callback. The entries map is the shared state read by the
 * schedule, cancel, query and receiver paths.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 基于 AlarmManager 的定时任务调度者
 */
public class AlarmScheduler {

	private Context context;
	private AlarmManager alarmManager = null;
	private AlarmReceiver receiver = null;

	/**
	 * Maps each id to its alarm data, and a later schedule call with the same id overwrites the
	 * earlier entry.
	 */
	private SparseArray<AlarmEntry> entries = new SparseArray<AlarmEntry>();

	/**
	 * Key under which the id travels in the broadcast Intent's extras.
	 */
	private static final String EXTRA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * 定时任务触发时的回调
	 */
	public interface AlarmCallback {
		void onAlarm(int id);
	}


	private String action;

	/**
	 * Default id used by the receiver when the extra is absent, so such a broadcast matches
	 * nothing unless id -1 was scheduled.
	 */
	public final static int INVALID_ID = -1;

	/**
	 * Registers the receiver immediately, so each instance listens for its own action as soon as
	 * it is built.
	 */
	public AlarmScheduler(Context context, String action) {
		this.context = context;
		this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		this.receiver = new AlarmReceiver();
		this.action = action;

		registerReceiver();
	}

	private void registerReceiver() {
		long startTime = System.currentTimeMillis();
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		// On API 33+ the receiver is registered as not exported, so broadcasts from other apps are
		// not delivered to it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715329322772L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 取消所有已登记的定时任务（登记记录保留）
	 */
	public void cancelAll() {
		long startTime = System.currentTimeMillis();
		for (int i = 0; i < entries.size(); i++) {
			AlarmEntry entry = entries.valueAt(i);
			alarmManager.cancel(entry.pendingIntent);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715329322772L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * @param triggerGap       首次触发延迟时间
	 * @param repeatingGap     之后重复执行间隔时间
	 * @param onlyWhileIdle    true 时类型为 RTC_WAKEUP，false 时为 RTC
	 * @param alarmCallback 回调
	 */
	public void scheduleRepeating(int id, long triggerGap, long repeatingGap, boolean onlyWhileIdle,
                                  AlarmCallback alarmCallback) {
		long startTime = System.currentTimeMillis();
		if (alarmCallback == null) {
			IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1715329322772L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			throw exception;
		}
		try {
			Intent intent = new Intent(action);
			intent.putExtra(EXTRA_ID, id);

			// Using the id as request code with FLAG_UPDATE_CURRENT makes the same id resolve to
			// the same PendingIntent, so scheduling an id again replaces its pending alarm instead
			// of adding one.
			PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// Wall-clock trigger time, e.g. triggerGap 60000 fires about one minute after this
			// call.
			long firstTime = System.currentTimeMillis() + triggerGap;

			int type = onlyWhileIdle ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
			// On API 23+ only the first run is set exactly here, and the receiver arms each later
			// run. Below 19, setRepeating uses repeatingGap as the period. From 19 to 22,
			// setWindow uses repeatingGap as the window length. Each branch passes RTC_WAKEUP.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firstTime,
						pendingIntent);

			}  else {
				if (Build.VERSION.SDK_INT < 19) {
					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, repeatingGap,
							pendingIntent);
				} else {
					alarmManager.setWindow(AlarmManager.RTC_WAKEUP, firstTime, repeatingGap,
							pendingIntent);
				}
			}

			// The interval is read back by the receiver to compute the next run; the type is only
			// stored.
			AlarmEntry entry = new AlarmEntry(pendingIntent, alarmCallback, true, type, repeatingGap);
			entries.put(id, entry);

		} catch (Exception e) {
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715329322772L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * An unknown id is a no-op.
	 */
	public void cancel(int id) {
		long startTime = System.currentTimeMillis();
		AlarmEntry entry = entries.get(id);
		if (entry != null) {
			alarmManager.cancel(entry.pendingIntent);
			entries.remove(id);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715329322772L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Answers from the entries map, not from AlarmManager.
	 */
	public boolean isScheduled(int id) {
		long startTime = System.currentTimeMillis();
		boolean scheduled = entries.get(id) != null;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715329322772L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return scheduled;
	}

	/**
	 * @param triggerGap 首次触发时间延迟
	 */
	public void scheduleOnce(int id, long triggerGap, boolean onlyWhileIdle, AlarmCallback callback) {
		long startTime = System.currentTimeMillis();
		if (callback == null) {
			IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1715329322772L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			throw exception;
		}

		try {
			Intent intent = new Intent(action);
			intent.putExtra(EXTRA_ID, id);
			PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			long firstTime = System.currentTimeMillis() + triggerGap;
			int type = onlyWhileIdle ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

			alarmManager.set(type, firstTime, pendingIntent);

			AlarmEntry entry = new AlarmEntry(pendingIntent, callback, false, 0, 0);
			entries.put(id, entry);
		} catch (Exception e) {
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715329322772L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}



	public class AlarmReceiver extends BroadcastReceiver {

		/**
		 * Private, so only this scheduler creates the receiver it registers.
		 */
		private AlarmReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			long startTime = System.currentTimeMillis();
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			String act = intent.getAction();
			if (action.equals(act)) {
				int id = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_ID);
				AlarmEntry entry = entries.get(id);
				if (entry != null) {
					// A one-shot entry is removed before its callback runs, so inside the callback
					// isScheduled(id) is false and the same id can be scheduled again.
					if (!entry.repeating) {
						entries.remove(id);
					} else {
						try {
							// 重复任务在此重新设置下一次触发
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								// Next run is measured from this delivery, e.g. interval 300000
								// arms it five minutes after now, so any delivery delay shifts
								// later runs.
								long nextAlarm = System.currentTimeMillis() + entry.interval;
								alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm,
										entry.pendingIntent);
							}
						} catch (Throwable e) {
						}
					}

					// Runs after the entry has been removed or re-armed, so the callback sees the
					// updated state.
					entry.callback.onAlarm(id);
				}
			}
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1715329322772L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Holds what is needed to cancel the alarm, notify the caller and re-arm a repeating run.
	 */
	public class AlarmEntry {
		public AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int type, long interval) {
			this.pendingIntent = pendingIntent;
			this.callback = callback;
			this.repeating = repeating;
			this.type = type;
			this.interval = interval;
		}

		public PendingIntent pendingIntent;
		public AlarmCallback callback;
		public boolean repeating;
		public int type;
		public long interval;
	}

}
