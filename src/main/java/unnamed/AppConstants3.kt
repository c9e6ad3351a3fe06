/*
 * Two companion strings, built once by StringDecoder when the class loads.
 */
package unnamed

class AppConstants3 {
    companion object {
        @JvmField
        val defaultTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val defaultKey: String

        init {
            defaultKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
