/*
 * One eagerly built instance whose fields are small service objects, most of them plain state
 * holders with flags, timestamps or settable values. Several properties are aliases that point to
 * the very same object, so state set through one name is seen through the others. Services that
 * need each other go back through getInstance(), as LifecycleService's foreground refresh reaches
 * ChannelService. The real work of ads, launch, login and analytics sits in AdSdk, AdService,
 * AppInitializer2, AnalyticsTracker2, AppPrefs, UserInfoManager2 and SensorsDataAPI, which these
 * services call.
 */
package com.syvetor.basis.componentprovider

import android.app.Application
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import org.json.JSONObject
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.blankj.utilcode.util.Utils
import com.talratra.guang.base.beans.UserInfo
import unnamed.UserInfo2
import unnamed.UserInfoManager2
import unnamed.AdSdk
import unnamed.AdService
import unnamed.AnalyticsTracker2
import unnamed.AppInitializer2
import unnamed.AppPrefs
import unnamed.BaseSdk
import unnamed.LaunchOptions

/**
 * The one place the modules get the app's services from (`ComponentManager.getInstance()`).
 * Each service is created here once and reached through its getter.
 */
class ComponentManager private constructor() {

    val provider = ProviderService()
    val lifecycleService = LifecycleService()
    val routeService = RouteService()
    val channelService = ChannelService()
    val configProvider = ConfigService()
    val signKeyProvider = SignKeyService()
    val deviceIdProvider = DeviceIdService()
    val appInfoProvider = AppInfoService()
    val resultCodes = ResultCodes()
    val rewardProvider = RewardService()
    val counter = CounterService()
    val startupService = StartupService()
    val consentService = ConsentService()
    val reportService = ReportService()
    val taskService = TaskService()
    /**
     * An anonymous object with no members, since IPushService declares none; it is the same object
     * for the whole process.
     */
    val pushService: IPushService = object : IPushService {}
    val userProvider = LoginUserService()
    val userService = UserService()
    val statisticsProvider = StatisticsService()
    val paramService = ParamService()
    val stateService = StateService()

    /** The signed-in account's id; three callers know it by three names. */
    val accountProvider = userProvider
    val accountService = userProvider
    val userInformationComponent = userProvider

    /** The channel the app runs under; three callers know it by three names. */
    val appService = channelService
    val component = channelService

    companion object {
        /**
         * Built when ComponentManager's class is first initialized, which the JVM does once and
         * thread-safely. Every service therefore exists before getInstance first returns, and all
         * callers share the one set of objects.
         */
        private val instance = ComponentManager()

        @JvmStatic
        fun getInstance(): ComponentManager = instance
    }

    /** The SDK's provider: reporting is on once it is started. */
    class ProviderService {
        /**
         * Volatile, so a thread calling isEnabled sees init's write without locking. Nothing here
         * sets it back to false.
         */
        @Volatile
        private var enabled = false

        fun init() {
            enabled = true
        }

        fun isEnabled(): Boolean = enabled
    }

    /** The app's life cycle as the lifecycle watcher sees it. */
    class LifecycleService {
        /**
         * All four properties have private setters, so only the methods below change them. They
         * hold plain in-memory state that is lost with the process.
         */
        var application: Application? = null
            private set
        var started = false
            private set
        var foreground = false
            private set
        var lastRefresh = 0L
            private set

        fun attach(app: Application) {
            application = app
        }

        fun notifyStartup() {
            started = true
        }

        fun onAppForeground() {
            foreground = true
        }

        fun onAppBackground() {
            foreground = false
        }

        /**
         * Stamps the wall-clock time and then asks the shared ChannelService to refresh. The
         * background variant only stamps the time.
         */
        fun refreshOnForeground() {
            lastRefresh = System.currentTimeMillis()
            getInstance().channelService.refreshConfig()
        }

        fun refreshOnBackground() {
            lastRefresh = System.currentTimeMillis()
        }

        /** A splash screen is showing: the watcher then shows no second one. */
        fun isSplashActive(): Boolean = false
    }

    /** Activities whose start the lifecycle watcher does not stack. */
    class RouteService {
        /**
         * A fully qualified class name, meant to be compared with an Activity's class name.
         */
        fun getExcludedActivityName(): String = "com.syvetor.answer.permission.AnswerCheckPermissionActivity"
    }

    /** The install channel and the activation the server gave for it. */
    class ChannelService {
        /**
         * Both start empty and are public vars set from outside; getChannel returns mappedChannel
         * as it stands.
         */
        var activationId: String = ""
        var mappedChannel: String = ""

        fun getChannel(): String = mappedChannel

        fun refreshConfig() {
            if (mappedChannel.isEmpty()) {
                mappedChannel = getChannel()
            }
        }
    }

    /** Overrides set by a remote config; null or empty when none is set. */
    class ConfigService {
        var channelAllowedOverride: Boolean? = null
        var remoteFlag: Boolean? = null
        var source: String? = null
        /**
         * Starts false and is changed only by assigning the public var; isDisabled just reads it.
         */
        var disabled = false

        fun isDisabled(): Boolean = disabled
    }

    /** The account system's signed-in user: UserInfoManager2's stored login, null while nobody is signed in. */
    class LoginUserService {
        /**
         * Read from UserInfoManager2 on every access, with no cached copy, so a sign-in or
         * sign-out shows up at the next read.
         */
        val userInfo: UserInfo2?
            get() = UserInfoManager2.getInstance().loginInfo

        /**
         * Maps a missing user or a null userId to "", while getCurrentUserId keeps null. When
         * signed out, getAccountId and getUserId give "" and getCurrentUserId gives null.
         */
        fun getAccountId(): String = userInfo?.userId ?: ""

        fun getUserId(): String = getAccountId()

        fun getCurrentUserId(): String? = userInfo?.userId
    }

    /** The SDK's user (UserInfo), null while nobody is signed in; reset when the session ends. */
    class UserService {
        /**
         * Volatile, so a value set or reset on one thread is seen by readers on others.
         */
        @Volatile
        var userInfo: UserInfo? = null

        fun reset() {
            userInfo = null
        }
    }

    class SignKeyService {
        /**
         * Starts as an empty string until assigned.
         */
        var signKey: String = ""
    }

    /** The device's ids: the advertising ids, and the device id as it is sent. */
    class DeviceIdService {
        /**
         * Starts as a bean built with no arguments, whose oaid and cdid are null until the whole
         * bean is replaced.
         */
        var mdidInfo = MdidInfoBean()

        /**
         * Returns the id unchanged; only null is turned into "".
         */
        fun encodeDeviceId(deviceId: String?): String = deviceId ?: ""
    }

    class AppInfoService {
        /**
         * The package name of the app that Utils.getApp() returns; getProviderId always gives "".
         */
        fun getAppId(): String = Utils.getApp().packageName

        fun getProviderId(): String = ""
    }

    /** Result codes of the ad calls. */
    class ResultCodes {
        /**
         * Always 0; callers compare ad call results against it.
         */
        fun getSuccessCode(): Int = 0
    }

    /** The last reward outcome the reward manager reported. */
    class RewardService {
        /**
         * Null until the first report. After that it holds the latest outcome: false from
         * onRewardUnavailable, or the success flag from onRewardResult.
         */
        var lastResult: Boolean? = null
            private set

        fun onRewardUnavailable() {
            lastResult = false
        }

        fun onRewardResult(fromEvent: Boolean, success: Boolean) {
            lastResult = success
        }
    }

    /** How often each named thing was shown. */
    class CounterService {
        /**
         * Guarded by synchronizing on the map itself. A null name is looked up as "", and an
         * unknown name counts as 0.
         */
        private val counts = HashMap<String, Int>()

        fun getCount(name: String?): Int = synchronized(counts) { counts[name ?: ""] ?: 0 }
    }

    class StartupService {
        /**
         * Turns true on the first start and never back.
         */
        var started = false
            private set

        fun start() {
            started = true
        }
    }

    class ConsentService {
        fun init(app: Application?) {}
    }

    class ReportService {
        fun init(app: Application?) {}
    }

    /** The app's statistics: events go to Sensors Analytics. */
    class StatisticsService {
        /**
         * Passes the event name and properties straight to SensorsDataAPI's shared instance.
         */
        fun track(event: String?, props: JSONObject?) {
            SensorsDataAPI.sharedInstance().track(event, props)
        }
    }

    /** The value the device-info request carries for the app; none is set. */
    class ParamService {
        /**
         * Starts empty until assigned.
         */
        var paramValue: String = ""
    }

    /** When the app's state was last refreshed (the device-info request refreshes it). */
    class StateService {
        var updatedAt = 0L
            private set

        /**
         * Stores the current wall-clock time in milliseconds, overwriting the previous stamp.
         */
        fun update() {
            updatedAt = System.currentTimeMillis()
        }
    }

    class TaskService {
        fun start() {}
    }

    /** The ad SDK the app starts (AppInitializer2); the app's two SDK starts are this one SDK, whose start runs once. */
    val primarySdk: BaseSdk get() = AdSdk.getInstance()
    val secondarySdk: BaseSdk get() = AdSdk.getInstance()

    /** The app-facing ad API: makes the AdContext of an ad request; two callers know it by two names. */
    val adService = AdService()
    val adProvider = adService

    val launchService = LaunchService()

    /** The app's start: launch runs AppInitializer2's init with the options; openApp counts the launch once a process. */
    class LaunchService {
        // A plain per-instance flag. Because ComponentManager holds one LaunchService, openApp
        // raises the stored launch count at most once per process.
        private var opened = false
        var returnLaunches = 0
            private set

        // Forwards the options to AppInitializer2's init on every call; nothing here stops a
        // repeat.
        fun launch(options: LaunchOptions) {
            AppInitializer2.getInstance().init(options)
        }

        // markLaunchStart runs on every call, but the count goes up only once. Three calls give
        // three marks and one increment.
        fun openApp() {
            AnalyticsTracker2.markLaunchStart()
            if (!opened) {
                opened = true
                AppPrefs.incrementLaunchCount()
            }
        }

        /** An activated install started again. */
        fun reportReturnLaunch() {
            // Counts calls in memory only, so it starts from 0 again in a new process.
            returnLaunches++
        }
    }
}
