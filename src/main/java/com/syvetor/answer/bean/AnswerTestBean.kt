/*
 * Immutable name and age, defaulting to empty and zero, kept from shrinking.
 */
package com.syvetor.answer.bean

import androidx.annotation.Keep

@Keep
data class AnswerTestBean(
    val name: String = "",
    val age: Int = 0
)
