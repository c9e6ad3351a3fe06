/*
 * Registered with ARouter as the main business service, it answers the host's main-page hooks.
 * loadMainFragment picks a page url: the params url when ads may be shown, otherwise the fallback
 * url. It routes to a fragment with that url and hands the result to the callback. Permission
 * checks go through AnswerCheckPermissionActivity. User-group fields from a config JSON are copied
 * onto UserGroupTestManager, and full-screen entry and exit toggle the status bar. Many hooks do
 * nothing, or return null, false or an empty path.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.talratra.guang.debugtools.model.DebugModel

import org.json.JSONObject

import unnamed.AppSystemUtils
import unnamed.BooleanListener
import unnamed.ChannelResolver
import unnamed.CutoutUtils
import unnamed.DebugFlags
import unnamed.FlagNotifier
import unnamed.MainRouteInfo
import unnamed.MainTabConfig
import unnamed.PermissionCallback
import unnamed.PlayerKeys
import unnamed.RouteParams
import unnamed.SettingsHolder
import unnamed.StringDecoder
import unnamed.UsageTracker
import unnamed.AppPrefs

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {
    /**
     * Tracks the host's pause state: true after onPause, false after onResume.
     */
    private var paused = false

    override fun init(context: Context?) {
    }

    override fun loadMainFragment(
        caller: Activity?,
        params: RouteParams?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        // The AppPrefs ads flag chooses the url source: params.url when true, params.fallbackUrl
        // when false. Either becomes an empty string when params or that field is null.
        val canShowAds = AppPrefs.getInstance().canShowAds()
        if (canShowAds) {
            var url = params?.url ?: ""
            // In debug builds a configured answer page url replaces the given one
            if (DebugFlags.isFlagEnabled()) {
                val debugUrl = AnswerDebug.getAnswerWebUrl()
                if (debugUrl.isNotEmpty()) {
                    url = debugUrl
                }
            }
            // ARouter's navigation() returns the built instance for a fragment route, or null when
            // nothing matches. Both branches use the same route, string extra and boolean flag, so
            // only the url differs.
            val navigation = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            // Only a LayoutBaseFragment result reaches the callback. A null result or any other
            // type is dropped, and the callback hears nothing.
            if (navigation is LayoutBaseFragment) {
                callback?.onFragmentLoaded(navigation)
            }
        } else {
            // With ads off, the debug url override is never consulted.
            val url = params?.fallbackUrl ?: ""
            val navigation = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            if (navigation is LayoutBaseFragment) {
                callback?.onFragmentLoaded(navigation)
            }
        }
    }

    override fun onMainDestroy() {

    }

    /**
     * When a request is needed, onPermissionRequired fires first and the request then starts. The
     * outcome is delivered through a PermissionResultCallback wrapping the same callback.
     * Otherwise onPermissionGranted is called at once.
     */
    override fun checkPermission(permissionCallback: PermissionCallback?) {
        if (AnswerCheckPermissionActivity.needRequestPermission(
                AppSystemUtils.getApplication()
            )
        ) {
            permissionCallback?.onPermissionRequired()
            AnswerCheckPermissionActivity.requestPermission(
                PermissionResultCallback(permissionCallback)
            )
        } else {
            permissionCallback?.onPermissionGranted()
        }
    }

    override fun applySettings(model: SettingsHolder?) {

    }

    /**
     * Returns null; in this class a main fragment is produced only by loadMainFragment, through
     * its callback.
     */
    override fun createMainFragment(params: RouteParams?): LayoutBaseFragment? {
        return null
    }

    override fun getDebugModel(): DebugModel? {
        return AnswerDebug.createDebugModel()
    }

    /**
     * Stored stats with a level above 0 clear the FlagNotifier flag; null stats or a level of 0 or
     * below leave it alone. The open is recorded only afterwards, so the check sees the state from
     * before this open.
     */
    override fun onMainPageCreated(caller: Activity?) {
        val bubbleStats = UsageTracker.loadStats()
        if (bubbleStats != null) {
            if (bubbleStats.level > 0) {
                FlagNotifier.setFlag(false)
            }
        }
        UsageTracker.recordOpen()
    }

    override fun handleUrl(url: String?): Boolean {
        return false
    }

    /**
     * Returns true only when three things hold: the stored flag is on, appTag starts with the
     * decoded prefix, and the app channel equals one of two decoded channel names. Any failed step
     * falls through to false.
     */
    override fun isSpecialChannel(): Boolean {
        if (AppPrefs.getInstance().isStoredFlagEnabled()) {
            if (PlayerKeys.appTag.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelResolver.getChannel(
                        AppSystemUtils.getApplication()
                    )
                ) return true
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelResolver.getChannel(
                        AppSystemUtils.getApplication()
                    )
                ) return true
            }
        }
        return false
    }

    override fun getLaunchFlag(): Boolean? {
        return null
    }

    override fun getBooleanListener(): BooleanListener<Boolean>? {
        return null
    }

    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onNewIntent(caller: Activity?, intent: Intent?) {

    }

    override fun updateVideoInfo(videoInfo: JSONObject?) {

    }

    override fun onConfigReceived(config: JSONObject?) {

    }

    override fun hasPendingReward(): Boolean {
        return false
    }

    override fun setTabSelected(isSelected: Boolean) {

    }

    override fun isBubbleScene(): Boolean {
        return false
    }

    override fun onMainCreate(caller: Activity?, savedInstanceState: Bundle?) {

    }

    override fun getExtraInfo(): String? {
        return null
    }

    override fun getAuditFlag(): Boolean? {
        return null
    }

    override fun onMainResume(root: Activity?) {

    }

    override fun getMainTabConfig(): MainTabConfig? {
        return null
    }

    /**
     * Always reports the main page as enabled.
     */
    override fun isMainEnabled(): Boolean {
        return true
    }

    override fun onBackIntercepted() {
    }

    /**
     * Returning false means the back press is never intercepted here.
     */
    override fun shouldInterceptBack(): Boolean {
        return false
    }

    override fun showExitDialog(caller: Activity?, onExit: Runnable?, onCancel: Runnable?) {

    }

    override fun isVideoTabEnabled(): Boolean {
        return false
    }

    /**
     * Runs the action immediately on the calling thread; the activity argument is not used.
     */
    override fun runOnLaunch(activity: Activity, action: Runnable) {
        action.run()
    }

    override fun getChannelName(): String? {
        return null
    }

    override fun refreshUserInfo() {

    }

    override fun isGuideShown(): Boolean {
        return false
    }

    override fun getTabName(): String? {
        return null
    }

    override fun isAuditMode(): Boolean {
        return false
    }

    override fun isNewUser(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onMainActivityResult(activityResultList: Int, requestCode: Int, data: Intent?) {

    }

    override fun onMainStart(caller: Activity?) {

    }

    override fun getMainRouteInfo(): MainRouteInfo? {
        return null
    }

    override fun getMainRoutePath(): String {
        return ""
    }

    /**
     * Shows the status bar again and makes it transparent, reversing the hiding done in
     * enterFullScreen.
     */
    override fun exitFullScreen(window: Activity) {
        BarUtils.setStatusBarVisibility(window, true)
        BarUtils.transparentStatusBar(window)
    }

    /**
     * Reads one nested object from the config and copies three string fields into
     * UserGroupTestManager's primary, tertiary and secondary groups. A missing field sets an empty
     * string. A null config or a missing nested object leaves the existing groups unchanged.
     */
    override fun parseUserGroup(selectorCategory: JSONObject?) {
        selectorCategory?.let {
            val categoryObj = selectorCategory.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            categoryObj?.let {
                UserGroupTestManager.instance.primaryGroup = categoryObj.optString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            ""
                        )
                UserGroupTestManager.instance.tertiaryGroup = categoryObj.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                UserGroupTestManager.instance.secondaryGroup = categoryObj.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
            }
        }
    }

    /**
     * Applies CutoutUtils.applyAll to the activity, then hides the status bar, which
     * exitFullScreen shows again.
     */
    override fun enterFullScreen(caller: Activity) {
        CutoutUtils.applyAll(caller)
        BarUtils.setStatusBarVisibility(caller, false)
    }

}
