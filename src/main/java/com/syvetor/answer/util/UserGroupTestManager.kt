/*
 * Keeps three group lists on one lazily created shared instance and tells whether the current
 * user's group, taken from ConfigChecker, is named in a given list.
 */
package com.syvetor.answer.util

import unnamed.ConfigChecker
import unnamed.StringDecoder

/**
 * 用户分组实验
 */
class UserGroupTestManager private constructor() {

    var primaryGroup: String? = null
    var secondaryGroup: String? = null
    var tertiaryGroup: String? = null

    fun isPrimaryInGroup(): Boolean {
        return isUserInGroup(primaryGroup)
    }

    fun isSecondaryInGroup(): Boolean {
        return isUserInGroup(secondaryGroup)
    }

    fun isTertiaryInGroup(): Boolean {
        return isUserInGroup(tertiaryGroup)
    }

    /**
     * Null or empty lists match no one; the list is split on a decoded delimiter pattern, trailing
     * empty entries are dropped, and any exception during splitting yields false rather than a
     * match.
     */
    fun isUserInGroup(taskGroup: String?): Boolean {
        if (taskGroup.isNullOrEmpty()) return false
        val group = ConfigChecker.getUserGroup().toString()

        return try {
            val taskGroups = taskGroup.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (myGroup in taskGroups) {
                if (group == myGroup) return true
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        private val managerLazy = lazy { UserGroupTestManager() }
        val instance: UserGroupTestManager
            get() = managerLazy.value
    }
}
