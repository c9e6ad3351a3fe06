/*
 * Mutable settings bag where name is non-null, while title, summary, author and url accept null.
 */
package unnamed

class SettingsHolder {
    var enabled: Boolean = true

    var level: Int = 1

    var name: String = ""

    var title: String? = ""

    var summary: String? = ""

    var author: String? = ""

    var url: String? = ""
}
