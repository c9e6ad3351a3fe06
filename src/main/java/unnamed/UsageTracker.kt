/*
 * Keeps app-open statistics and one answered flag in an MMKV store that every method reopens by
 * ID. The statistics are stored as one fastjson string under one key, and the flag is stored as a
 * boolean under another. recordOpen reads the stored record, updates its counters and writes it
 * back. If MMKV returns no store, writes are dropped and reads fall back to false or null.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

object UsageTracker {
    private val STORE_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val STATS_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val ANSWERED_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Overwrites the whole stored JSON record at once and silently skips the write if the store
     * cannot be opened.
     */
    private fun saveStats(stats: UsageStats) {
        val kv = MMKV.mmkvWithID(STORE_ID) ?: return
        kv.encode(
            STATS_KEY,
            JSON.toJSONString(stats)
        )
    }

    fun hasAnsweredCorrectly(): Boolean {
        val kv = MMKV.mmkvWithID(STORE_ID)
            ?: return false
        return kv.decodeBool(
            ANSWERED_KEY,
            false
        )
    }

    /**
     * Returns null when the store is missing, the key is absent or empty, or parsing throws.
     * Callers treat null as meaning no history yet.
     */
    fun loadStats(): UsageStats? {
        val kv = MMKV.mmkvWithID(STORE_ID)
        if (kv != null) {
            try {
                val raw = kv.decodeString(
                    STATS_KEY,
                    ""
                )
                if (!TextUtils.isEmpty(raw)) {
                    return JSON.parseObject(raw, UsageStats::class.java)
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
        return null
    }

    fun recordOpen() {
        var stats = loadStats()
        if (stats == null) {
            stats = UsageStats()
        }

        val currentDaily = stats.dailyOpenCount
        val currentTotal = stats.openCount
        val lastOpen = stats.lastOpenTime

        // DateUtils.isToday compares against the current day in the device time zone. If the last
        // open was earlier today with a daily count of 5, the count becomes 6. If it was
        // yesterday, the count resets to 1.
        if (DateUtils.isToday(lastOpen)) {
            stats.dailyOpenCount = currentDaily + 1
        } else {
            stats.dailyOpenCount = 1
        }

        stats.openCount = currentTotal + 1
        // The timestamp is updated only after the day check, so the check sees the previous open
        // time and not the current one.
        stats.lastOpenTime = System.currentTimeMillis()

        saveStats(stats)
    }

    fun setAnsweredCorrectly(answered: Boolean) {
        val kv = MMKV.mmkvWithID(STORE_ID) ?: return
        kv.encode(
            ANSWERED_KEY,
            answered
        )
    }
}
