/*
 * A plain bean of app-open counters, a level and the last open time.
 */
package unnamed

/** How often the app was opened (fastjson bean, kept by UsageTracker). */
class UsageStats {
    var dailyOpenCount: Int = 0
    var openCount: Int = 0
    var level: Int = 0
    var lastOpenTime: Long = 0L
}
