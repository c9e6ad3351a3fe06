/*
 * Keeps a single shared stack of Union ad entries whose top is the current ad. Entries are pushed,
 * peeked, popped or removed at the head of a LinkedList, reportCurrent sends tracking for the top
 * entry, and every change calls logCurrentAd to compose debug text.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStack {
    private final static String logPrefix = StringDecoder.decode(new byte[]{},
new byte[]{});
    /**
     * Used as a stack: push and pop work at the head, so peek returns the most recently pushed
     * entry.
     */
    private final LinkedList<Union> adStack = new LinkedList<>();

    private AdStack() {

    }

    /**
     * 生成当前栈及栈顶广告的调试信息
     */
    private void logCurrentAd() {
        Union ad = getCurrent();
        if (null != ad) {
            if (ad.hasIdentifier() && null != ad.identifier) {
                if (DebugFlags.isEnabled()) {
                    String stackLog = StringDecoder.decode(new byte[]{},
new byte[]{}) + adStack.toString();
                    String currentLog = StringDecoder.decode(new byte[]{},
new byte[]{}) + ad;
                }
            } else if (ad.hasPayload() && null != ad.payload) {
                if (DebugFlags.isEnabled()) {
                    String stackLog = StringDecoder.decode(new byte[]{},
new byte[]{}) + adStack.toString();
                    String currentLog = StringDecoder.decode(new byte[]{},
new byte[]{}) + ad;
                }
            }
        }
    }

    public static AdStack getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call, so it
         * is built lazily and once.
         */
        private static final AdStack INSTANCE = new AdStack();

        private Holder() {}

        public static AdStack getInstance() {
            return INSTANCE;
        }
    }

    public Union getCurrent() {
        if (adStack.isEmpty()) {
            return null;
        }
        return adStack.peek();
    }

    public void popCurrent() {
        if (adStack.isEmpty()) {
            return;
        }
        adStack.pop();
        logCurrentAd();
    }

    public void pushAd(Union bean) {
        // bean must not be null. An identifier entry is pushed only for the four source types
        // below, while a payload entry is pushed whatever its content, and a bean with neither is
        // ignored.
        if (bean.hasIdentifier() && null != bean.identifier) {
            AdData2 tempAd = bean.identifier;
            AInfoAdSourceType sourceType = tempAd.getSourceType();
            // 只有激励视频、全屏视频、插屏和开屏广告入栈
            if (sourceType == AInfoAdSourceType.REWARD_VIDEO
                    || sourceType == AInfoAdSourceType.FULL_VIDEO
                    || sourceType == AInfoAdSourceType.INTERACTION
                    || sourceType == AInfoAdSourceType.SPLASH) {
                adStack.push(bean);
                logCurrentAd();
            }
        } else if (bean.hasPayload() && null != bean.payload) {
            adStack.push(bean);
            logCurrentAd();
        }
    }

    public void reportCurrent() {
        // Nothing is reported when the provider is disabled, the stack is empty, the top entry's
        // data is null, or the AppPrefs stored flag is unset.
        if (!ComponentManager.Companion.getInstance().getProvider().isEnabled()) {
            return;
        }
        String tag = StringDecoder.decode(new byte[]{},
new byte[]{});
        Union ad = getCurrent();
        if (null == ad) {
            return;
        }
        if (ad.hasIdentifier()) {
            AdData2 adData = ad.identifier;
            if (null == adData) {
                return;
            }
            if (AppPrefs.getInstance().isStoredFlagSet()) {
                SensorsEventTracker.trackEventWithValue(adData.getSourceName(), adData.getPosition(), ad.label);
            }
        } else if (ad.hasPayload()) {
            Union.Payload payload = ad.payload;
            if (null == payload) {
                return;
            }
            if (AppPrefs.getInstance().isStoredFlagSet()) {
                SensorsEventTracker.trackSimpleEvent(payload.text, ad.label);
            }
        }
    }

    public void removeAd(Union removeBean) {
        if (adStack.isEmpty()) {
            return;
        }
        // 栈中只剩一个时不移除
        if (adStack.size() == 1) {
            return;
        }
        // remove drops the first element equal to removeBean and leaves the stack unchanged if
        // none matches; removing the top makes the next entry current.
        adStack.remove(removeBean);
        logCurrentAd();
    }
}
