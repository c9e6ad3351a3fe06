/*
 * Connects one ad placement request to an AdWrapper and passes the wrapper's lifecycle and status
 * events back to the request's listener. The init block builds an AdViewState from the request's
 * container, view creator and enabled flag, then hands it to the wrapper together with an
 * AdLoadListener; showAd repeats that build for a second request. Both load paths wait on TaskGate
 * for the placement id, then check the block and limit config before touching the wrapper. The
 * controller and its listener share rewardFlag and the TaskGate active switch: both are turned on
 * when a reward-video ad starts and turned off on reward, close, and the resume, pause and show
 * entry points.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * The placement request passes straight to AdContext, and every method here reads it back as
 * `request`.
 */
class AdSlotController(request: AdRequest2) : AdContext(request) {

    /**
     * Built once in init and never reassigned; every lifecycle override delegates to it.
     */
    private val adController: AdWrapper
    /**
     * Set by the listener when an ad starts and cleared when it closes, so the Union pushed at
     * start is removed from AdStack once at most.
     */
    private var rewardFlag = false

    init {
        val textHolder = TextHolder(request.placementId)
        val viewState = AdViewState()
        // The container is applied only when the request has one; otherwise the view state keeps
        // its own default.
        request.container?.let { viewState.setContainer(it) }
        val creator = request.creator
        // The factory is registered only when a creator exists, and it builds from context,
        // container and creator alone, ignoring index and ad.
        if (creator != null) {
            viewState.setCallback(object : AdViewFactory3 {
                override fun buildAdView(
                    index: Int,
                    context: Context,
                    container: ViewGroup,
                    ad: BaseNativeAd<*>
                ): AdContainer = createAdViewFromLoader(creator, index, context, container, ad)
            })
        }
        // Any Throwable from reading or applying the enabled flag is swallowed, so construction
        // still reaches the wrapper below.
        try {
            viewState.setEnabled(request.isEnabled())
        } catch (_: Throwable) {
        }
        // The listener gets this controller so its callbacks can read getAdInfo and toggle
        // rewardFlag.
        adController = AdWrapper(request.context, textHolder, viewState, AdLoadListener(request, this))
    }

    override fun resume() {
        adController.start()
    }

    override fun destroy() {
        adController.release()
    }

    /**
     * The check runs only once TaskGate reports the placement id ready; onAdLoaded and onAdFailed
     * later release that key with removeKeyAsync.
     */
    override fun loadAd() {
        TaskGate.getInstance().runWhenReady(request.placementId, Runnable {
            checkAndShowAd(this@AdSlotController)
        })
    }

    /**
     * The reward gate is reset before the activity is handed to showInterstitial.
     */
    override fun onResume(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        resetRewardState()
        adController.showInterstitial(activity)
    }

    /**
     * Returns false while the wrapper has no loader yet.
     */
    override fun isReady(): Boolean {
        val loader = adController.adLoader
        return if (loader != null) loader.isReady() else false
    }

    /**
     * Uses the same gate as loadAd, but the check ends in reset() instead of startLoad().
     */
    override fun loadAndShow() {
        TaskGate.getInstance().runWhenReady(request.placementId, Runnable {
            checkAndShowAdAlt(this@AdSlotController)
        })
    }

    override fun pause() {
        adController.clearAd()
    }

    override fun release() {
        adController.destroy()
    }

    override fun onPause(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        resetRewardState()
        adController.attachActivity(activity)
    }

    /**
     * Container, creator and enabled flag come from addRequest, not from the constructor's
     * request, so one controller can show into a different view setup than the one it was built
     * with.
     */
    override fun showAd(activity: Activity?, addRequest: AdRequest2) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        resetRewardState()
        val viewState = AdViewState()
        addRequest.container?.let { viewState.setContainer(it) }
        val creator = addRequest.creator
        if (creator != null) {
            viewState.setCallback(object : AdViewFactory3 {
                override fun buildAdView(
                    index: Int,
                    context: Context,
                    container: ViewGroup,
                    ad: BaseNativeAd<*>
                ): AdContainer = buildAdView(creator, index, context, container, ad)
            })
        }
        try {
            viewState.setEnabled(addRequest.isEnabled())
        } catch (_: Throwable) {
        }
        adController.requestAd(activity, viewState)
    }

    /**
     * Builds a new AdData2 on every call. Loader fields are filled only when a loader exists and
     * slot fields only when an ad state exists; missing parts keep AdData2's defaults. A null
     * stats object leaves vaid, oaid and openId null.
     */
    override fun getAdInfo(): AdData2 {
        val info = AdData2()
        val loader = adController.adLoader
        if (loader != null) {
            val candidate = loader.getPlatform()
            info.setPlatformName(candidate?.resolveCategory())
            info.setPriority(loader.getPriority())
            info.setEcpm(loader.getEcpm())
            info.setVaid(loader.getStats()?.getVaid())
            info.setOaid(loader.getStats()?.getOaid())
            info.setOpenId(loader.getStats()?.getOpenId())
            info.setStatus(loader.status)
        }
        val slot = adController.getAdState()
        if (slot != null) {
            info.setAppId(slot.getAppId())
            val sourceType = slot.getSourceType()
            if (sourceType != null) {
                // Maps each internal source type one-to-one onto the same-named AInfo type;
                // because the when is an expression over an enum, adding a constant to
                // AdSourceType stops compilation until it is mapped here.
                val mapped = when (sourceType) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
                info.setAdSourceType(mapped)
            }
        }
        return info
    }

    /**
     * Goes through getAdInfo, so the result depends on the current slot: only a reward-video slot
     * switches TaskGate off, and any other type, or no slot, leaves it as it is.
     */
    private fun resetRewardState() {
        val info = getAdInfo()
        val sourceType = info.getAdSourceType()
        if (sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().setActive(false)
        }
    }

    /**
     * Mirror of resetRewardState: only a reward-video slot switches TaskGate on.
     */
    private fun enableRewardState() {
        val info = getAdInfo()
        val sourceType = info.getAdSourceType()
        if (sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().setActive(true)
        }
    }

    companion object {
        /**
         * Same body as createAdViewFromLoader; showAd's callback uses this one.
         */
        private fun buildAdView(
            creator: NativeAdSource,
            index: Int,
            context: Context,
            container: ViewGroup,
            ad: BaseNativeAd<*>
        ): AdContainer = AdViewBuilder(context, container, creator).build()

        private fun createAdViewFromLoader(
            creator: NativeAdSource,
            index: Int,
            context: Context,
            container: ViewGroup,
            ad: BaseNativeAd<*>
        ): AdContainer = AdViewBuilder(context, container, creator).build()

        /**
         * Each of the four notify helpers reports onFail with its own decoded text; with no
         * listener on the request, nothing is reported.
         */
        private fun notifyLoadAndShowLimited(controller: AdSlotController) {
            controller.request.listener?.onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyLoadLimited(controller: AdSlotController) {
            controller.request.listener?.onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyLoadBlocked(controller: AdSlotController) {
            controller.request.listener?.onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyLoadAndShowBlocked(controller: AdSlotController) {
            controller.request.listener?.onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Block is checked before limit, so a placement that is both blocked and limited reports
         * only the blocked failure. Block status comes from AdConfigManager2 and limit status from
         * AdConfigManager. Each failure is posted with runOnMainThread and returns before the
         * wrapper is touched.
         */
        private fun checkAndShowAd(controller: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
            if (AdConfigManager2.getInstance().isBlocked(controller.request.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
                ThreadUtils2.runOnMainThread(Runnable { notifyLoadBlocked(controller) })
                return
            }
            if (AdConfigManager.getInstance().isLimited(controller.request.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val limitedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
                ThreadUtils2.runOnMainThread(Runnable { notifyLoadLimited(controller) })
                return
            }
            // Runs only after both config checks pass.
            AdWrapper.getController(controller.adController).startLoad()
        }

        /**
         * Same check order as checkAndShowAd, but it uses the load-and-show failure helpers and
         * ends by resetting the wrapper.
         */
        private fun checkAndShowAdAlt(controller: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
            if (AdConfigManager2.getInstance().isBlocked(controller.request.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
                ThreadUtils2.runOnMainThread(Runnable { notifyLoadAndShowBlocked(controller) })
                return
            }
            if (AdConfigManager.getInstance().isLimited(controller.request.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val limitedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
                ThreadUtils2.runOnMainThread(Runnable { notifyLoadAndShowLimited(controller) })
                return
            }
            controller.adController.reset()
        }

        /**
         * The nested listener reads and writes the controller's flag and reward state through
         * these four companion helpers.
         */
        fun isRewardFlag(controller: AdSlotController): Boolean = controller.rewardFlag

        fun setRewardFlag(controller: AdSlotController, value: Boolean) {
            controller.rewardFlag = value
        }

        fun activateReward(controller: AdSlotController) {
            controller.enableRewardState()
        }

        fun resetRewardStatic(controller: AdSlotController) {
            controller.resetRewardState()
        }
    }

    /**
     * Turns StatusListener callbacks into calls on request.listener, most of them one-to-one; a
     * null listener silences all of them.
     */
    class AdLoadListener(
        private val request: AdRequest2,
        private val controller: AdSlotController
    ) : StatusListener {
        /**
         * Stays null until the first onAdStarted, so a close with no start removes nothing from
         * AdStack.
         */
        private var adHolder: Union? = null

        /**
         * Order matters: the info snapshot is taken before the reward gate opens, the Union is
         * pushed and rewardFlag set before onStarted fires, and the show is counted last.
         */
        override fun onAdStarted() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            adHolder = Union.ofIdentifier(controller.getAdInfo())
            adHolder?.label = request.label
            AdStack.getInstance().pushAd(adHolder)
            setRewardFlag(controller, true)
            // Opens the TaskGate switch only when the current slot is a reward video.
            activateReward(controller)
            request.listener?.onStarted()
            ShowCountStats.getInstance().recordShow(request.placementId)
        }

        /**
         * Turns the reward gate off without telling the request listener.
         */
        override fun onAdRewarded() {
            resetRewardStatic(controller)
        }

        override fun onSkippedVideo() {
            request.listener?.onSkipped()
        }

        override fun onAdTimeout() {
            request.listener?.onTimeout()
        }

        /**
         * Reports a cancel to the listener as an ItemValuePair carrying the error's message and
         * code.
         */
        override fun onCancel(error: AdErrorInfo2?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (if (error == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error)
            val listener = request.listener
            if (listener != null) {
                val item = ItemValuePair()
                item.setText(error?.getMessage())
                item.setCode(error?.getCode()!!)
                listener.onItemCancel(item)
            }
        }

        override fun onError(error: AdErrorInfo2?) {
        }

        override fun onAdCompleted() {
            request.listener?.onCompleted()
        }

        /**
         * Releases the placement's TaskGate key before reporting the failure code, the same as on
         * a successful load.
         */
        override fun onAdFailed(code: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TaskGate.getInstance().removeKeyAsync(request.placementId)
            request.listener?.onFail(code)
        }

        /**
         * Releases the TaskGate key so a later loadAd or loadAndShow for this placement can pass
         * runWhenReady.
         */
        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TaskGate.getInstance().removeKeyAsync(request.placementId)
            request.listener?.onLoaded()
        }

        override fun onAdClicked() {
            request.listener?.onClicked()
        }

        override fun onAdDisplayed() {
            request.listener?.onDisplayed()
        }

        /**
         * The holder is removed only while rewardFlag is set, and the flag is then cleared; the
         * reward gate is reset on every close before onClosed fires.
         */
        override fun onAdClosed() {
            if (isRewardFlag(controller)) {
                adHolder?.let { AdStack.getInstance().removeAd(it) }
                setRewardFlag(controller, false)
            }
            resetRewardStatic(controller)
            request.listener?.onClosed()
        }

        /**
         * The extras are ignored; the listener gets only a bare result event.
         */
        override fun onResult(extras: EmptyHolder2?) {
            request.listener?.onResultEvent()
        }

    }
}
