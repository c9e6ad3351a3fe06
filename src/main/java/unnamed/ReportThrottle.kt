/*
 * Uploads a level through StatisticNetModel only when it is higher than the level last reported
 * successfully. That level is kept in memory and in default MMKV storage, so the check survives
 * restarts. The stored level changes only in the success callback, so after a failed upload the
 * same level can be sent again.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object ReportThrottle {

    @JvmField
    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // MMKV key of the last level that was reported successfully
    @JvmField
    val storageKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // -5 marks a level not yet loaded from MMKV
    private var cachedLevel: Int = -5

    const val ERROR_UNKNOWN = -1
    const val ERROR_NETWORK = -2
    const val ERROR_PARSE = -3
    const val ERROR_TIMEOUT = -4

    private fun onReportError(level: Int, error: VolleyError) {
        val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder().append(prefix).append(level)
    }

    private fun readStoredLevel(): Int {
        // If MMKV is unavailable or holds nothing, the cache stays at -5 and storage is read again
        // on the next call.
        if (cachedLevel == -5) {
            cachedLevel = MMKV.defaultMMKV()?.getInt(storageKey, -5) ?: -5
        }
        return cachedLevel
    }

    private fun onReportSuccess(level: Int, json: JSONObject) {
        val responseLog = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder().append(responseLog).append(level)
        saveLevel(level)
    }

    /**
     * Updates the cache first, so later reads skip storage even when MMKV is unavailable.
     */
    private fun saveLevel(maxValue: Int) {
        cachedLevel = maxValue
        MMKV.defaultMMKV()?.putInt(storageKey, maxValue)
        val storeLog = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder().append(storeLog).append(maxValue)
    }

    fun reportLevel(max: Int) {
        val startLog = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder().append(startLog).append(max).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(readStoredLevel())
        // Only levels above the one already reported are sent
        if (max <= readStoredLevel()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            // This catch covers only exceptions thrown synchronously. Failures delivered later
            // arrive through the error callback and leave the stored level unchanged.
            StatisticNetModel.Companion.getInstance().uploadLevel(max, { onReportSuccess(max, it) },
                { onReportError(max, it) })
        } catch (error: Exception) {
            error.stackTrace
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(error)
        }
    }
}
