/*
 * Writes debug log lines about ad loading, configuration, error codes, privacy state and SDK
 * status through Logger2, and does nothing unless SdkCore.isDebugBuild() returns true. Each static
 * method checks that flag first. It then builds a message by joining text from
 * StringDecoder.decode with the caller's values and sends it to Logger2.infoMessage, or to
 * Logger2.error for failing or unexpected states. The only shared state is loggedKeys, which
 * logOnce creates on first use and fills so that each category is reported once. logStatus also
 * queues two delayed checks on the main thread through ThreadUtils2, and each method measures its
 * own elapsed time around its body.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Every member is static, so callers use the class directly without making an instance.
 */
public class AdLogger {
    /**
     * Public and mutable, so other code can clear or replace it. If it is set back to null,
     * logOnce makes a new empty set on its next debug-build call, and every category becomes
     * loggable again.
     */
    public static HashSet<String> loggedKeys;

    /**
     * Places msg between two decoded fragments and sends the result at info level.
     */
    public static void logInfo(String msg) {
        long startTime = System.currentTimeMillis();
        // Release builds return here before any string is built, so in release the call costs only
        // this flag check and the timing check.
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            // elapsed is the number of milliseconds between two currentTimeMillis calls, and the
            // print runs only when it is greater than this fixed constant. The same pattern closes
            // every method and every exit path.
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Takes no arguments and logs one fixed info message that carries no caller data.
     */
    public static void logEvent() {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Logs the position and, when it can be reached, the category of the loader's ad source.
     */
    public static void logAdLoad(String position, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Java string concatenation turns a null position into the text "null" rather than
        // throwing.
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Both loader and loader.getAdSource() must be non-null before getCategory() is called, so
        // a null loader still logs the position on its own.
        if (null != loader && null != loader.getAdSource()) {
            info = info + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getCategory();
        }
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Chooses the log level from status together with the privacy policy state.
     */
    public static void logReport(boolean status) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The condition short-circuits, so PrivacyPolicyManager is queried only when status is
        // false. Only false status with an unaccepted policy goes to error. For example, status
        // false with the policy accepted still logs at info.
        if (!status && !PrivacyPolicyManager.getInstance().isPolicyAccepted()) {
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Writes up to two independent lines, and either one may be skipped without affecting the
     * other.
     */
    public static void logConfig(AdInfo3 info, String adSource) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // TextUtils.isEmpty treats both null and the empty string as empty, so neither case
        // produces the adSource line.
        if (!TextUtils.isEmpty(adSource)) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource);
        }
        if (null != info) {
            // Fields are logged in the order sourceId, price, priority, brandName, each preceded
            // by its own decoded separator.
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.price + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.brandName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Adds an explanation suffix for two specific error codes. Any other code is logged with an
     * empty suffix after ken.
     */
    public static void logCode(int errorCode, String ken) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String info = "";
        if (errorCode == 183002) {
            // The explanation for 183002 picks one of two fragments depending on whether
            // SdkCore.getConfig().getAdType() equals 1. For example, ad type 2 takes the second
            // fragment.
            info = StringDecoder.decode(new byte[]{}, new byte[]{}) + ((SdkCore.getConfig().getAdType() == 1) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (errorCode == 183004) {
            info = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + ken + info);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Logs a position with its cached strategy id, the raw ids string and, when ids matches a
     * known marker, one extra hint.
     */
    public static void logAdPosition(String position, String ids) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Looks up the position through AdPositionCache, and the stgId is appended only when a
        // config is returned.
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfigOrCached(position);
        if (null != positionConfig) {
            info = info + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
        }

        // ids is used directly here and in the contains checks below, so it must be non-null. A
        // null ids makes the contains call throw NullPointerException.
        info = info + StringDecoder.decode(new byte[]{}, new byte[]{}) + ids;

        // The branches are tested in order and only the first match adds its hint. If ids contains
        // markers from several branches, only the earliest branch's text is appended.
        if (ids.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            info = info + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ids.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || ids.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || ids.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            info = info + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ids.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || ids.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            info = info + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ids.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            info = info + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Same shape as logInfo, but it wraps msg in its own pair of decoded fragments.
     */
    public static void logMessage(String msg) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Logs a privacy manager's category and display name once per category for as long as
     * loggedKeys keeps it.
     */
    public static void logOnce(BasePrivacyManager privacyPolicy) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The set is created before the null check on privacyPolicy, so even a call with null
        // allocates it.
        if (null == loggedKeys) {
            loggedKeys = new HashSet<>();
        }
        if (null == privacyPolicy) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String category = privacyPolicy.getCategory();
        // Duplicates are detected by category alone. HashSet accepts null, so a null category is
        // also logged only once.
        if (loggedKeys.contains(category)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The category is recorded before the config lookup and the log call, so any later call
        // with the same category returns at the contains check.
        loggedKeys.add(category);

        AdVersionRegistry.VersionConfig config = AdVersionRegistry.loadConfig(category);
        // Uses the target name from AdVersionRegistry when a config exists for the category, and
        // otherwise uses privacyPolicy.getFallbackTitle().
        String displayName = (null != config) ? config.getTargetName() : privacyPolicy.getFallbackTitle();
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + category + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName;
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Wraps name in the same position in both branches. Only the log level and the fragments
     * differ: info when enabled is true, error when it is false.
     */
    public static void logWithFlag(String name, boolean enabled) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (enabled) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Only the enabled branch reads SdkCore.getStore().getName(). The disabled branch logs a fixed
     * error with no store access.
     */
    public static void logUserInfo(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (enabled) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkCore.getStore().getName());
        } else {
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Adds a label for a known position type and picks the log level from two flags.
     */
    public static void logByType(int positionType, String ken, boolean condition1, boolean condition2) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String info = "";
        // Only types 5, 6, 7, 10, 10029 and 10030 get a label. Any other value leaves info empty
        // and logs the bare number.
        if (5 == positionType) {
            info = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == positionType) {
            info = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == positionType) {
            info = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == positionType) {
            info = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == positionType) {
            info = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == positionType) {
            info = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // condition1 takes precedence and gives error. Otherwise condition2 gives info, and when
        // neither is set the result is error again. For example, condition1 and condition2 both
        // true gives error.
        if (condition1) {
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + info + StringDecoder.decode(new byte[]{}, new byte[]{}) + ken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (condition2) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + info + StringDecoder.decode(new byte[]{}, new byte[]{}) + ken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + info + StringDecoder.decode(new byte[]{}, new byte[]{}) + ken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Logs a summary of the ad configuration, user agent, closeability and channel, then queues
     * two follow-up checks. A null config returns before anything is logged or queued.
     */
    public static void logStatus(AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (null == config) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Built in two steps: first a fragment chosen by ad type, then a fragment chosen by the
        // enabled flag.
        String termInitState = StringDecoder.decode(new byte[]{}, new byte[]{});
        String enableState;

        if (config.getAdType() == 1) {
            termInitState = termInitState + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            termInitState = termInitState + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (config.isEnabled()) {
            enableState = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            enableState = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        termInitState = termInitState + enableState;

        // Logs at info only when the ad type is 1 and the config is disabled. For example, type 1
        // enabled gives error, type 2 disabled gives error, and type 1 disabled gives info.
        if (config.getAdType() != 1 || config.isEnabled()) {
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), termInitState + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), termInitState);
        }

        String ua = SdkCore.getUserAgent();
        // The final suffix is added only when ua differs from a decoded reference string. equals
        // is called on the decoded string, so a null ua is compared without throwing.
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdapterName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ua + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ua) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // ca starts with one fragment and then gets one of two further fragments depending on
        // config.isCloseable().
        String ca = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (config.isCloseable()) {
            ca = ca + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            ca = ca + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), ca);

        // Compares the channel with the Android ID and logs error when they differ. channel.equals
        // is called on the channel, so it must be non-null.
        String channel = SdkCore.getChannel(SdkCore.getApplication());
        String andId = DeviceInfo2.getAndroidId(SdkCore.getApplication());
        if (!channel.equals(andId)) {
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + andId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
        }

        // Runs on the main thread 5000 ms later and logs error if NoticeManager.isNoticeEnabled(0)
        // is false. The debug flag is not checked again inside the task, and the check runs
        // whatever happens during the delay.
        ThreadUtils2.postDelayedOnMain(() -> {
            long taskStart = System.currentTimeMillis();

            if (!NoticeManager.isNoticeEnabled(0)) {

                Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if(taskElapsed > 1715329322756L) System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, 5000L);

        // Runs on the main thread 60000 ms later and logs error if PreLoadManager reports that it
        // is not preloading. It is queued independently of the 5000 ms task.
        ThreadUtils2.postDelayedOnMain(() -> {
            long taskStart = System.currentTimeMillis();

            if (!PreLoadManager.getInstance().isPreloading()) {

                Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if(taskElapsed > 1715329322756L) System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, 60000L);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Logs the event name and, only when errorInfo is non-null, its code and message. With a null
     * errorInfo the line holds just the wrapped event.
     */
    public static void logAdEvent(String event, AdErrorInfo2 errorInfo) {
        long startTime = System.currentTimeMillis();
        if(!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (null != errorInfo) {
            info = info + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getMessage();
        }

        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715329322756L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
