/*
 * Three companion strings, built by StringDecoder during class initialisation and exposed as
 * static fields to Java.
 */
package unnamed

class KeyConstants {
    companion object {
        @JvmField
        val firstKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val thirdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
