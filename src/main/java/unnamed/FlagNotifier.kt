package unnamed

object FlagNotifier {
    private var pending: Boolean? = null

    fun setFlag(value: Boolean?) {
        pending = value
    }

    fun getFlag(): Boolean? = pending

    fun observeFlag(listener: (Boolean) -> Unit) {
        pending?.let { listener(it) }
    }
}
