/*
 * Singleton holding four strings from StringDecoder, computed once on first access to the object
 * and exposed as JvmField statics.
 */
package unnamed

object Labels {
    @JvmField
    val firstLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val secondLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val thirdLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val fourthLabel: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
