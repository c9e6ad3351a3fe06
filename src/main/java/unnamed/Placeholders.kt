/*
 * Singleton exposing one StringDecoder-built string as a static field.
 */
package unnamed

object Placeholders {
    @JvmField
    val placeholder: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
