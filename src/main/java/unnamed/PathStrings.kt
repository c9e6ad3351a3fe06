/*
 * Builds strings once at object initialisation, three of them prefixed with the channel id that
 * DeviceParams gives for the current DebugFlags.
 */
package unnamed

object PathStrings {
    val tagPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Evaluated only once, so later changes to DebugFlags do not change these paths.
     */
    val dataPath: String = DeviceParams.getChannelId(DebugFlags.current()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    )
    val cachePath: String = DeviceParams.getChannelId(DebugFlags.current()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    )
    val filesPath: String = DeviceParams.getChannelId(DebugFlags.current()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    )
}
