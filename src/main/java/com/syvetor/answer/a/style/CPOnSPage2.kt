/*
 * A FrameLayout that shows an ad popup inside a box sized to 77% of the screen, with a close
 * button that appears only after the ad is shown. show() can attach this view to a container,
 * builds an AdRequest2 that targets flContainer, and registers a listener that shows the ad once
 * it loads and passes its events to the PageCallback; it then starts loading with a timeout. The
 * shown flag links onShown and onClosed, so the first close after a show only clears the flag.
 * dismiss() detaches the view and swallows any error. The companion's showIn() makes a separate
 * request that never attaches this view.
 */
package com.syvetor.answer.a.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.answer.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AdDisplayController
import unnamed.AdEventListener5
import unnamed.AdRequest2
import unnamed.ScreenUtils2
import unnamed.ItemValuePair

class CPOnSPage2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The page's side of the popup: the listener events that show() passes on reach the page's hooks
     * (shown -> onStart, failed -> onError, clicked -> onClick, closed -> onClose, item value -> onMessage).
     */
    open class PageCallback : AdEventListener5() {
        var popup: AdDisplayController? = null

        open fun onReady() {}

        open fun onMessage(action: String?) {}

        open fun onPause() {}

        open fun onAction() {}

        open fun onPageFinished() {}

        open fun onStart() {}

        open fun onResume() {}

        open fun onClick() {}

        open fun onDismissed() {}

        open fun onClose() {}

        override fun onShown() {
            super.onShown()
            onStart()
        }

        override fun onFailed(message: String?) {
            super.onFailed(message)
            onError(ItemValuePair(-1, message))
        }

        override fun onClicked() {
            super.onClicked()
            onClick()
        }

        override fun onClosed() {
            super.onClosed()
            onClose()
        }

        override fun onItemValue(value: ItemValuePair?) {
            super.onItemValue(value)
            onMessage(value?.text)
        }
    }

    private val flContainer by lazy { findViewById<ViewGroup>(R.id.fl_container) }
    private val customView by lazy { findViewById<ViewGroup>(R.id.custom_view) }

    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    /**
     * Set by onShown and read and cleared by onClosed, so the close event that comes right after a
     * show leaves the page attached.
     */
    private var shown:Boolean = false

    init {
        View.inflate(context, R.layout.gz_cp_on_s_page_1, this)
        // The size is truncated: a 1080 px wide screen gives 831.6, so the width becomes 831.
        val width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
        val height = (ScreenUtils.getScreenHeight() * 0.77).toInt()
        flContainer?.layoutParams?.width = width
        flContainer?.layoutParams?.height = height

    }

    /**
     * Replaced on every show() call and also given to the callback's popup field.
     */
    private var popup: AdDisplayController? = null

    companion object Launcher {
        // Preloads with a detached layout sized to 77% of the screen
        fun showIn(
            container: ViewGroup,
            tip: String
        ) {
            val req = AdRequest2().also {
                it.setContext(container.context)
                it.setTip(tip)
            }
            val layout = FrameLayout(container.context).also {
                it.setLeft(0)
                it.setRight((ScreenUtils.getScreenWidth() * 0.77).toInt())
                it.setTop(0)
                it.setBottom((ScreenUtils.getScreenHeight() * 0.77).toInt())
            }
            req.setContainer(layout)
            val popup = AdDisplayController(req)
            popup.showIfEnabled()
        }
    }

    @SensorsDataInstrumented
    private fun onCloseClick(
        callback: PageCallback?,
        it: View?
    ) {
        // The page is detached before the callback runs, so onClosed, and through PageCallback the
        // onClose hook, runs with the page already gone.
        dismiss()
        callback?.onClosed()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun dismiss() {
        try {
            // Any exception from removal is caught, so neither dismiss() nor close() throws to its
            // caller.
            ScreenUtils2.removeFromParent(this)
        } catch (e: Exception) {
            // ignored
        }
    }

    fun show(
        container: ViewGroup,
        view: View?,
        tip: String,
        timeout: Long,
        callback: PageCallback?
    ) {

        // The button stays hidden until onShown makes it visible, so the user cannot close the
        // page before the ad appears.
        ivClose?.visibility = View.INVISIBLE
        ivClose?.setOnClickListener {
            onCloseClick(callback, it)
        }
        try {
            // With a null view the page is not added to the container, but the ad still loads into
            // flContainer.
            if (view != null) {
                customView?.removeAllViews()
                customView?.addView(view)
                // Android throws when addView gets a child that already has a parent, so the view
                // is detached first, for example after an earlier show() call.
                ScreenUtils2.removeFromParent(this)
                flContainer?.removeAllViewsInLayout()
                container.visibility = View.VISIBLE
                container.addView(this)
            }
        } catch (e: Exception) {
            // ignored
        }

        val req = AdRequest2().also {
            it.setContext(container.context)
            it.setTip(tip)
            it.setContainer(flContainer)
        }
        popup = AdDisplayController(req)
        popup?.setAdListener(object : AdEventListener5() {
            override fun onLoaded() {
                super.onLoaded()

                // If the context has no activity, the top activity is used; if neither exists, the
                // ad loads but is never shown.
                val activity = ActivityUtils.getActivityByContext(context)
                    ?: ActivityUtils.getTopActivity()
                activity?.apply {
                    popup?.show(activity)
                }

            }

            override fun onShown() {
                super.onShown()
                shown = true
                ivClose?.visibility = View.VISIBLE
                callback?.onShown()
            }

            override fun onFailed(error: String?) {
                super.onFailed(error)
                dismiss()
                callback?.onFailed(error)
            }

            override fun onClicked() {
                super.onClicked()
                callback?.onClicked()
            }

            override fun onClosed() {
                super.onClosed()
                // Example: onShown sets shown to true, the next onClosed only resets it and
                // returns, and a later onClosed dismisses the page and notifies the callback.
                if (shown) {
                    shown  = false
                    return
                }
                shown  = false
                dismiss()
                callback?.onClosed()
            }

            override fun onItemValue(value: ItemValuePair?) {
                super.onItemValue(value)
                callback?.onItemValue(value)
            }
        })
        // The controller is handed over before loading starts, so it is already set when the first
        // listener event arrives.
        callback?.popup = popup
        popup?.loadAdWithTimeout(timeout)
    }

    fun close() {
        dismiss()
    }

}
