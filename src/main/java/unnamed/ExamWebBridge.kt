/*
 * Sends exam items to a WebView. Each push serializes the item with fastjson and wraps it in a
 * JSON object with flag fields. It places that text between a fixed prefix and a closing
 * parenthesis, loads the result with loadUrl and passes the same string to the Sensors Data
 * tracking helper. pushExamGroup stores the last non-empty play URL and the time a new group
 * began, and pushExamGroupDetails adds the milliseconds elapsed since that time. Only
 * pushExamGroup sets the time, so details sent before any group push carry no elapsed field.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object ExamWebBridge {
    private var lastGroupKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) // 上次渲染的组标识
    /**
     * Zero means no group has been timed yet, and pushExamGroupDetails then leaves out the
     * elapsed-time field.
     */
    private var lastUpdateTime: Long = 0 // 上次更新时间

    fun pushExamGroup(view: WebView?, examItem: com.syvetor.answer.bean.ExamGroupDto.ExamItem?, isFirstEnter: Boolean) {
        if (view == null || examItem == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()); StringDecoder.decode(byteArrayOf(), byteArrayOf()); return

        }

        // The play URL serves as the group key, and a null URL becomes empty.
        var s = examItem.playUrl ?: ""
        // 计算当前组的唯一标识
        val currentGroupKey = s
        // 判断是否为新组（组变动时更新时间）
        val isNewGroup = currentGroupKey != lastGroupKey
        // For example, after an item with URL A was pushed, pushing A again keeps the timer and
        // puts true for !isNewGroup, while pushing B next restarts the timer.
        if (isNewGroup) {
            lastUpdateTime = System.currentTimeMillis()
        }
        try {
            val o = JSON.toJSON(examItem)
            val jsonObject = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), o)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isFirstEnter)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), !isNewGroup)
            }
            val jsonString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonObject + ")"
            view.loadUrl(jsonString)
            SensorsDataAutoTrackHelper.loadUrl2(view, jsonString)
            logPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // 更新上一组标识
        if (currentGroupKey.isNotEmpty()) {
            lastGroupKey = currentGroupKey
        }
    }

    fun pushExamGroupDetails(view: WebView?, examItem: com.syvetor.answer.bean.ExamGroupDto.ExamItem?, index: Int, count: Int, isNextQuestion: Boolean, showAnswerAd: Boolean, isFirstPage: Boolean, isLast: Boolean = false) {
        if (view == null || examItem == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()); StringDecoder.decode(byteArrayOf(), byteArrayOf()); return

        }

        try {
            val o = JSON.toJSON(examItem)
            val jsonObject = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), o)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNextQuestion)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), showAnswerAd)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isFirstPage)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isLast)
                // 仅当上次更新时间有效时附加距上次更新的时长
                if (lastUpdateTime > 0) {
                    // For example, a group that began at 10000 ms with details pushed at 13500 ms
                    // gives 3500.
                    val l = System.currentTimeMillis() - lastUpdateTime
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), l)
                }
            }
            val jsonString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonObject + ")"
            view.loadUrl(jsonString)
            SensorsDataAutoTrackHelper.loadUrl2(view, jsonString)
            logPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun logPayload(label: String, payload: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()); val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + JsonUtils.formatJson(payload.toJSONString())
    }
}
