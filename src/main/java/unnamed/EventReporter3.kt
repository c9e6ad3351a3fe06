/*
 * Sends analytics events through SensorsAnalyticsHelper.trackEvent. Each event carries a JSON
 * object from buildProperties holding a config-type string, a version number and the flag from
 * AnalyticsTracker2. trackInit, trackSecondStage and trackThirdStage are each guarded by an
 * AtomicBoolean, so each fires at most once per process, even across threads. trackFlag,
 * trackFlags and trackCode send on every call. The version numbers 1 to 6 tell the entry points
 * apart.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object EventReporter3 {

    private val sentType1 = AtomicBoolean(false)
    private val sentType2 = AtomicBoolean(false)
    private val sentType3 = AtomicBoolean(false)
    private val sentType4 = AtomicBoolean(false)

    /**
     * On JSONException the remaining puts are skipped and the partly filled object is still
     * returned, so the event goes out with fewer properties rather than being dropped.
     */
    private fun buildProperties(cfgType: String, ver: Int): JSONObject {
        val props = JSONObject()
        try {
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cfgType)
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ver)
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AnalyticsTracker2.isEnabledFlag())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return props
    }

    /**
     * Builds cfgType from appVer, for example 12 gives "12", then a decoded separator, then one of
     * two decoded suffixes chosen by isHigh. It is sent as version 4.
     */
    fun trackFlag(appVer: Int, isHigh: Boolean) {
        val daPropsConfig = buildProperties(
            cfgType = appVer.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + if (isHigh) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), ver = 4
        )
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), daPropsConfig)
    }

    fun trackThirdStage(cfgType: String) {
        // compareAndSet lets only the first caller flip the flag and send. Every later or
        // concurrent call sees true and does nothing.
        if (sentType3.compareAndSet(false, true)) {
            val props = buildProperties(cfgType, 3)
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
        }
    }

    /**
     * The booleans are appended through their toString, so true, false, true yields
     * "true_false_true" after ctx and the separator. It is sent as version 6.
     */
    fun trackFlags(ctx: Int, first: Boolean, second: Boolean, third: Boolean) {
        val daPropsConfig1 = buildProperties(
            cfgType = ctx.toString() + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + first + "_" + second + "_" + third, ver = 6
        )
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), daPropsConfig1)
    }

    fun trackSecondStage(cfgType: String) {
        if (sentType2.compareAndSet(false, true)) {
            val props = buildProperties(cfgType, 2)
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
        }
    }

    fun trackInit() {
        if (sentType1.compareAndSet(false, true)) {
            val props = buildProperties(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
        }
    }

    /**
     * The integer is appended to a decoded prefix and sent as version 5, with no once-only guard.
     */
    fun trackCode(cfgType: Int) {
        val props = buildProperties(
            cfgType = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
) + cfgType, ver = 5)
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }
}
