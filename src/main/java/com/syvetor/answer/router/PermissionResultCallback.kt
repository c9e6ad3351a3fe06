/*
 * Adapter between two callback types: each outcome of the answer module's permission screen goes
 * one-to-one to the host's PermissionCallback. When that callback is null, both outcomes are
 * dropped silently.
 */
package com.syvetor.answer.router

import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import unnamed.PermissionCallback

/**
 * Hands the answer module's permission screen result back to the host's callback.
 */
class PermissionResultCallback(private val callback: PermissionCallback?) :
    AnswerCheckPermissionActivity.AnswerPermissionCallback {

    override fun onPermissionRejected() {
        callback?.onPermissionRejected()
    }

    override fun onPermissionGranted() {
        callback?.onPermissionGranted()
    }
}
