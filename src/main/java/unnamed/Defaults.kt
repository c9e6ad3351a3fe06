/*
 * Supplies two default name strings, decoded once when the companion initializes.
 */
package unnamed

class Defaults {

    companion object {
        @JvmField
        val nameA = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val nameB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
