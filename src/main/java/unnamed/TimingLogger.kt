/*
 * Tracks the time between successive logTick calls, keeping the previous timestamp and a running
 * tick number in shared object state.
 */
package unnamed

object TimingLogger {
    private var lastTickMillis: Long = 0
    @JvmField
    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var tickCount: Int = 1

    fun logTick(s: String) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        // Zero means no earlier call, so the first tick only stores the time, while later ones
        // advance tickCount and compute the gap.
        if (this.lastTickMillis == 0L) {
            this.lastTickMillis = currentTimeMillis
            val str: String = s + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            this.tickCount++
            val str2 = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.tickCount) + "," + s + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                    ) + (currentTimeMillis - this.lastTickMillis)
        }
        this.lastTickMillis = currentTimeMillis
    }
}
