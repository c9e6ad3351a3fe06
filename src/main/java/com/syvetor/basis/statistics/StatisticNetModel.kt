/*
 * A lazily created singleton over BaseNetworkService, built with the application context.
 * uploadLevel puts the level into a JSON body under a key from StringDecoder and sends one request
 * to a path from StringDecoder, wrapped by encryptWithApiKey. The caller's listeners receive the
 * reply or the error; the base URL also comes from StringDecoder.
 */
package com.syvetor.basis.statistics

import org.json.JSONException
import org.json.JSONObject
import unnamed.AppContext
import unnamed.BaseNetworkService
import unnamed.RequestCallbacks
import unnamed.StringDecoder

/** The statistics server's requests: uploads the highest level the user reached (ReportThrottle). */
class StatisticNetModel private constructor() : BaseNetworkService(AppContext.getApplication()) {

    companion object {
        /**
         * Volatile makes the double-checked locking below work: the second null check inside
         * synchronized stops two threads from each building an instance, and volatile stops a
         * thread from seeing a partly built one.
         */
        @Volatile
        private var instance: StatisticNetModel? = null

        @JvmStatic
        fun getInstance(): StatisticNetModel =
            instance ?: synchronized(this) { instance ?: StatisticNetModel().also { instance = it } }
    }

    override fun getBaseUrl(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun uploadLevel(level: Int, success: RequestCallbacks.SuccessListener<JSONObject>, error: RequestCallbacks.ErrorListener) {
        try {
            val params = JSONObject()
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), level)
            createRequestBuilder()
                .setUrl(encryptWithApiKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                .setBody(params)
                .onSuccess(success)
                .onError(error)
                .setMethod(1)
                .build()
                .execute()
        } catch (e: JSONException) {
            // If building the JSON body throws, the trace is printed, nothing is sent and neither
            // listener is called.
            e.printStackTrace()
        }
    }
}
