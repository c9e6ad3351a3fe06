package unnamed

class Prefs {
    companion object {
        @JvmField
        val value: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
