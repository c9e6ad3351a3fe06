package unnamed

class Keys {
    companion object {
        @JvmField
        val firstValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val secondValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
