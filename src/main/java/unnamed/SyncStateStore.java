/*
 * Keeps a process-wide counter and a syncing flag, both read from an MMKV store when the single
 * instance is built. incrementCounter and setSyncing write their values back to that store.
 * requestSync acts only when the flag is clear: it sets the flag, then posts a small JSON payload
 * through EventTracker4. A response calls setSyncing(true), which persists the flag, while an
 * error calls onSyncError, which clears the flag in memory only.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncStateStore
{
	private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static class SingletonHolder
	{
		/**
		 * Created on first access to SingletonHolder. JVM class initialization runs this once,
		 * even with concurrent callers.
		 */
		private static final SyncStateStore INSTANCE = new SyncStateStore();

		private SingletonHolder()
		{
		}

		public static SyncStateStore getInstance()
		{
			long startTime = System.currentTimeMillis();
			SyncStateStore instance = INSTANCE;
			// elapsed-time trace
			long cost = System.currentTimeMillis() - startTime;
			if (cost > 1715329322693L)
			{
				System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return instance;
		}
	}

	/**
	 * Delegates to the holder, so both getInstance methods return the same object.
	 */
	public static SyncStateStore getInstance()
	{
		long startTime = System.currentTimeMillis();
		SyncStateStore instance = SingletonHolder.getInstance();
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1715329322693L)
		{
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return instance;
	}

	private final AtomicLong counter = new AtomicLong(0L);
	private final AtomicBoolean syncing = new AtomicBoolean(false);

	/**
	 * Reads the stored counter and flag, defaulting to 0 and false when nothing is stored.
	 */
	private SyncStateStore()
	{
		MMKV mmkv = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
		counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
		syncing.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
	}
	public void incrementCounter()
	{
		long startTime = System.currentTimeMillis();
		// The atomic increment gives each caller a distinct value (for example, 4 becomes 5), and
		// that new value is what gets written.
		long value = counter.incrementAndGet();
		MMKV mmkv = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
		mmkv.encode(counterKey, value);
		Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1715329322693L)
		{
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private void onSyncError(VolleyError error)
	{
		long startTime = System.currentTimeMillis();
		// Only the in-memory flag is cleared here; the stored flag keeps its last written value.
		syncing.set(false);
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1715329322693L)
		{
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void requestSync()
	{
		long startTime = System.currentTimeMillis();
		// getInstance() is this same singleton, so this reads the flag directly. When a sync is
		// already marked, the method only records its timing.
		if (!getInstance().isSyncing())
		{
			syncing.set(true);
			JSONObject payload = new JSONObject();
			try
			{
				payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
				EventTracker4.getInstance().sendData(payload, response -> {
					long responseStart = System.currentTimeMillis();
					getInstance().setSyncing(true);
					long responseCost = System.currentTimeMillis() - responseStart;
					if (responseCost > 1715329322693L)
					{
						System.out.println(responseCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}, error -> onSyncError(error));
			}
			catch (JSONException e)
			{
				// The checked JSONException is rethrown unchecked after the timing trace.
				RuntimeException wrapped = new RuntimeException(e);
				long cost = System.currentTimeMillis() - startTime;
				if (cost > 1715329322693L)
				{
					System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				throw wrapped;
			}
		}
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1715329322693L)
		{
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public boolean isSyncing()
	{
		long startTime = System.currentTimeMillis();
		boolean value = syncing.get();
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1715329322693L)
		{
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Writes both memory and storage, unlike onSyncError, so a value set here is what the store
	 * keeps.
	 */
	public void setSyncing(boolean value)
	{
		long startTime = System.currentTimeMillis();
		syncing.set(value);
		MMKV mmkv = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
		mmkv.encode(flagKey, value);
		Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1715329322693L)
		{
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public long getCounter()
	{
		long startTime = System.currentTimeMillis();
		// Logs the counter before reading it, so under concurrent increments the logged and
		// returned values can differ.
		Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
		long value = counter.get();
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1715329322693L)
		{
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}
}
