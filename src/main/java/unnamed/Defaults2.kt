package unnamed

class Defaults2 {
    companion object {
        @JvmField
        val defaultValue: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
