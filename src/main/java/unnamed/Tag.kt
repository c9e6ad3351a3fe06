package unnamed

class Tag {
    companion object {
        @JvmField
        val value: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
