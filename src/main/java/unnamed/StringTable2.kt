/*
 * Singleton of five strings, decoded once by StringDecoder when the object is first accessed. They
 * are published as JvmField statics so Java code reads them as plain fields without getters.
 */
package unnamed

object StringTable2 {
    @JvmField
    val firstKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val secondKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val thirdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val fourthKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val fifthKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
