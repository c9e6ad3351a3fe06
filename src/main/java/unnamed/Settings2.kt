/*
 * Exposes one string, decoded once on companion initialization, through a getter.
 */
package unnamed

class Settings2 {

    companion object {
        private val settingValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getSettingValue(): String {
            return settingValue
        }

    }

}
