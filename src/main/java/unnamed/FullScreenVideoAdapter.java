/*
 * Wraps a full-screen video ad from the ByteDance ad SDK behind the BaseAdLoader contract.
 * loadFromSdk sends a request, and the SDK's load callback stores the returned ad and a newly
 * built interaction listener in this adapter's two fields, then tells the adapter's event listener
 * whether the load worked. showAd later plays the stored ad on a given activity with that same
 * listener, so it has an effect only after a successful load and before destroy clears the ad. The
 * interaction callbacks pass show, click, skip, completion and close events on to the event
 * listener, and show and completion also go to Tracker. The static accessors near the end read and
 * write the adapter's fields for the anonymous callback classes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time: each successful load overwrites fullScreenAd and
 * interactionListener, and destroy clears only the ad reference.
 */
public class FullScreenVideoAdapter extends BaseAdLoader {

    /**
     * Built inside the load callback and kept here so that showAd can attach the same instance
     * again just before playback; it stays null until the first successful load.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Set by the load callback through setFullScreenAd and cleared by destroy. showAd and
     * readMediaExtra both depend on it, and showAd does nothing while it is null.
     */
    private TTFullScreenVideoAd fullScreenAd;

    /**
     * All arguments go to the base constructor unchanged. The fields read later through the static
     * accessors (tag, positionId, codeId, adListener, viewState, context) are inherited from
     * BaseAdLoader.
     */
    public FullScreenVideoAdapter(Context context, BasePrivacyManager basePrivacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener, AdViewState adViewState, String loader) {
        super(context, basePrivacyManager, positionConfigItem, adEventListener, adViewState, loader);
    }

    @Override
    public void loadFromSdk() {
        // The same pattern appears in every method: take a start time, then compare the elapsed
        // milliseconds with a fixed threshold and print them only when they exceed it.
        long currentTimeMillis = System.currentTimeMillis();
        // buildAdSlot is inherited and describes the request; the same slot builder also feeds
        // getBiddingToken, so a change to it affects both paths.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The log line joins this listener's toString, the position id, the source id, the
                // numeric code and the message, with decoded text pieces between them.
                Logger2.error(getTagForError(FullScreenVideoAdapter.this),
                        toString() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + getPositionIdForError(FullScreenVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + getSourceIdForError(FullScreenVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Runs release on the adapter before the failure is announced, so any handler that
                // reacts to the failure sees an adapter that has already been released.
                releaseLoaderOf(FullScreenVideoAdapter.this);
                // The failure text is the code, a decoded separator and the SDK message. For
                // example, code 40001 with message "no fill" gives "40001", the separator, then
                // "no fill".
                notifyLoadFailed(FullScreenVideoAdapter.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322308L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger2.infoMessage(getTagForLoad(FullScreenVideoAdapter.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getPositionIdForLoad(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceIdForLoad(FullScreenVideoAdapter.this));
                // Must come before the next lines, because getFullScreenAd reads the field this
                // call writes; if it were skipped, they would dereference null.
                setFullScreenAd(FullScreenVideoAdapter.this, ad);
                FullScreenVideoAdapter adapter = FullScreenVideoAdapter.this;
                // Passes the SDK's media extra map straight to the inherited reportExtras as soon
                // as the ad arrives, before any event listener is told about the load.
                adapter.reportExtras(getFullScreenAd(adapter).getMediaExtraInfo());
                // The download listener is created fresh for this ad; showAd attaches another new
                // one before each playback.
                getFullScreenAd(FullScreenVideoAdapter.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter.this));
                // The listener built here is stored in the field first and then attached at the
                // SDK call that follows, so showAd can attach the very same object again later.
                setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(getTagForClose(FullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Without an event listener the close is only logged, and no callback is
                        // raised.
                        if (getAdListenerForCloseCheck(FullScreenVideoAdapter.this) != null) {
                            getAdListenerForCloseReady(FullScreenVideoAdapter.this).onAdCompleted();
                            getAdListenerForClose(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322307L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(getTagForShow(FullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + getPositionIdForShow(FullScreenVideoAdapter.this)
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + getSourceIdForShow(FullScreenVideoAdapter.this));
                        if (getAdListenerForShowCheck(FullScreenVideoAdapter.this) != null) {
                            getAdListenerForShow(FullScreenVideoAdapter.this).onAdDisplayed();
                        }
                        // The event name is the view state's name, or the empty string when the
                        // adapter has no view state, so a show is always logged, even when no
                        // state was given.
                        Tracker.getInstance(getAppContextForShow(FullScreenVideoAdapter.this))
                                .logEvent(getAdViewStateForCheck(FullScreenVideoAdapter.this) != null ? getAdViewStateForShow(FullScreenVideoAdapter.this).getName()
                                : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322307L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(getTagForClick(FullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (getAdListenerForClickCheck(FullScreenVideoAdapter.this) != null) {
                            getAdListenerForClick(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322307L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(getTagForSkip(FullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (getAdListenerForSkipCheck(FullScreenVideoAdapter.this) != null) {
                            getAdListenerForSkip(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322307L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(getTagForComplete(FullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (getAdListenerForCompleteCheck(FullScreenVideoAdapter.this) != null) {
                            getAdListenerForComplete(FullScreenVideoAdapter.this).onAdCompleted();
                        }
                        // Flushes on every completion, even when no event listener is set, because
                        // this call sits outside the null check above.
                        Tracker.getInstance(getAppContextForComplete(FullScreenVideoAdapter.this)).flush();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322307L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                // Reads the listener back through the accessor, so it is the exact instance stored
                // one statement earlier.
                getFullScreenAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter.this));
                // onAdLoaded is raised only when an event listener exists; without one, the ad is
                // still stored and can be shown.
                if (getAdListenerForLoadCheck(FullScreenVideoAdapter.this) != null) {
                    getAdListenerForLoad(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715329322308L) {
                    System.out.println(l1
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(getTagForCached(FullScreenVideoAdapter.this),
                        toString() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322308L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322308L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Measures only the time to send the request, not the load itself, because the callbacks
        // run later.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = readMediaExtra();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        // The null check only guards the assignment; assigning null when the field is already null
        // would have the same effect.
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The local copy is used only for the null check; the calls below read the field again.
        TTFullScreenVideoAd fullScreenAd = this.fullScreenAd;
        if (fullScreenAd != null && activity != null) {
            // Attaches a new download listener and the stored interaction listener again before
            // each show, so playback always reports to this adapter even if they were replaced on
            // the ad object.
            fullScreenAd.setDownloadListener(new AppDownloadListener(this));
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Always plays with the GAME_GIFT_BONUS scene constant and a null custom scene name.
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // Reads the extra data through two private fields of the loaded ad, then calls a method on the result.
    public JSONObject readMediaExtra() throws Throwable {
        // Steps through the loaded ad object: reads one private field, reads a second field from
        // that value, then calls a method on the result and casts what it returns to JSONObject.
        // The field and method names come from StringDecoder at runtime. A missing member, a null
        // ad or a result of another type makes this throw instead of returning null.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Each static accessor below only reads or writes one adapter field, and the callback classes
     * use them. Accessors with different suffixes that read the same field return the same value,
     * for example getAdListenerForShow and getAdListenerForShowCheck.
     */
    public static AdEventListener3 getAdListenerForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the failure text on to the inherited instance notifyLoadFailed, which informs whoever
     * waits for this load.
     */
    public static void notifyLoadFailed(FullScreenVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener3 getAdListenerForSkipCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getTagForComplete(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener3 getAdListenerForComplete(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener3 getAdListenerForSkip(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPositionIdForError(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Used by onAdShow together with getAdViewStateForShow: this one decides whether the view
     * state is null, and the other supplies the name for the Tracker event.
     */
    public static AdViewState getAdViewStateForCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdViewState adViewState = adapter.viewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adViewState;
    }

    /**
     * Returns the stored interaction listener, which is null before the first successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = adapter.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdViewState getAdViewStateForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdViewState adViewState = adapter.viewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adViewState;
    }

    public static AdEventListener3 getAdListenerForShowCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getTagForError(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagForCached(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener3 getAdListenerForLoadCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the current ad without checking it; the load callback calls it only after
     * setFullScreenAd has stored a non-null ad there.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenAd = adapter.fullScreenAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    public static String getPositionIdForLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getTagForClick(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getSourceIdForLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // The source id in the log lines is the adapter's codeId field, while the position id
        // comes from positionId.
        String sourceId = adapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Returns the adapter's Application context, which Tracker.getInstance uses when a video
     * completes.
     */
    public static Application getAppContextForComplete(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application appContext = adapter.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    public static Application getAppContextForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application appContext = adapter.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    public static AdEventListener3 getAdListenerForLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener3 getAdListenerForCloseCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSourceIdForError(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    public static AdEventListener3 getAdListenerForCompleteCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getTagForSkip(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes the ad into the adapter and returns the argument it was given; the load callback
     * ignores the return value.
     */
    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdapter adapter, TTFullScreenVideoAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.fullScreenAd = fullScreenAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    /**
     * Stores the listener for later use by showAd and returns it unchanged; this only records it,
     * and the SDK ad learns of it only when setFullScreenVideoAdInteractionListener is called.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter adapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.interactionListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForClose(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener3 getAdListenerForClickCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSourceIdForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Calls the inherited release on the adapter; onError uses it before reporting the failure.
     */
    public static void releaseLoaderOf(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.release();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPositionIdForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getTagForLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener3 getAdListenerForClose(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener3 getAdListenerForClick(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Read by onAdClose after getAdListenerForCloseCheck has found the same listener field to be
     * non-null.
     */
    public static AdEventListener3 getAdListenerForCloseReady(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322308L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
