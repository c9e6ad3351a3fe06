/*
 * Adapts a TTAdSdk full-screen video ad to the BaseAdLoader contract: it requests an ad, keeps the
 * loaded ad and its interaction listener, forwards the SDK's load and playback callbacks to the
 * base class's AdEventListener3, and shows the ad on an Activity. Control starts in loadFromSdk,
 * which returns at once; a result arrives later through the anonymous FullScreenVideoAdListener.
 * On success it stores the ad in fullScreenAd and the listener in interactionListener before
 * calling onAdLoaded. showAd and fetchMediaExtraJson read that stored ad, so a load must succeed
 * before either does anything. The static accessors at the bottom let the nested callbacks read
 * and write the base class's tag, codeId, sessionId, context, viewState and adListener fields, and
 * this class's two fields; several differently named accessors return the same field.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 穿山甲插屏（全屏视频）
 */
public class FullScreenVideoAdLoader extends BaseAdLoader {

  /**
   * Null until a load succeeds, and set only by setFullScreenAd from onFullScreenVideoAdLoad.
   * While it is null, showAd does nothing, and the reflection in fetchMediaExtraJson has no object
   * to start from.
   */
  private TTFullScreenVideoAd fullScreenAd;
  /**
   * Built fresh on every successful load and attached to the ad straight away; showAd attaches it
   * again just before playback.
   */
  private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

  /**
   * Hands every argument to BaseAdLoader unchanged. The two fields stay null until loadFromSdk
   * gets a result.
   */
  public FullScreenVideoAdLoader(Context context, BasePrivacyManager basePrivacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, AdViewState adViewState, String adId) {
    super(context, basePrivacyManager, positionConfigItem, adEventListener3, adViewState, adId);
  }

  /**
   * Returns FULL_VIDEO on every call, whatever the load state.
   */
  @Override
  public AdSourceType getAdSourceType() {
      return AdSourceType.FULL_VIDEO;
  }

  /**
   * Asynchronous: the request is handed to the SDK and the method returns without waiting. Load
   * success or failure reaches the caller only through adListener, from inside the callback object
   * below.
   */
  @Override
  public void loadFromSdk() {
    long currentTimeMillis = System.currentTimeMillis();
    // Inside this anonymous listener, this means the listener object and not the loader. So
    // this.toString() in the log lines prints the callback instance, while the loader's fields are
    // reached through FullScreenVideoAdLoader.this.
    createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
      @Override
      public void onError(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.error(getAdTag(FullScreenVideoAdLoader.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSessionId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // The loader is released before the failure is reported. Any listener that reacts to
        // notifyLoadFailed therefore sees a loader that has already been released.
        dispatchRelease(FullScreenVideoAdLoader.this);
        // The failure text is built from the numeric SDK error code, followed by the SDK's own
        // message, with a fixed separator between them.
        reportLoadError(FullScreenVideoAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322312L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.infoMessage(getLogTag(FullScreenVideoAdLoader.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitCode(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId(FullScreenVideoAdLoader.this));
        // The ad must be stored first, because each following step reads it back through
        // getFullScreenAd rather than through the ad parameter.
        FullScreenVideoAdLoader.setFullScreenAd(FullScreenVideoAdLoader.this, ad);
        // Passes the SDK's media extra map of the loaded ad to the base class before any listener
        // hears about the load.
        reportExtras(getFullScreenAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());
        // Attaches a download listener that is bound to this loader, so download events on the ad
        // reach the loader's own handling.
        getFullScreenAd(FullScreenVideoAdLoader.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdLoader.this));
        // Each callback below checks adListener with one accessor and calls it through another.
        // Both accessors return the same field, so the null check guards the call.
        setInteractionListener(FullScreenVideoAdLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
          @Override
          public void onAdShow() {
            long currentTimeMillis = System.currentTimeMillis();
            Logger2.infoMessage(getShowTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowCodeId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowSessionId(FullScreenVideoAdLoader.this));
            // Playback has started, so the caller is told through onAdStarted.
            if (getShowListenerOrNull(FullScreenVideoAdLoader.this) != null) {
              getShowListener(FullScreenVideoAdLoader.this).onAdStarted();
            }
            // Logs an event whose value is the viewState label, or the empty string when viewState
            // is null. getSlotInfo and getSlotData both read viewState, so the null check covers
            // the getLabel call.
            Tracker.getInstance(getAppContext(FullScreenVideoAdLoader.this)).logEvent(getSlotInfo(FullScreenVideoAdLoader.this) != null ? getSlotData(FullScreenVideoAdLoader.this).getLabel() : "");
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715329322311L) {
              System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onAdVideoBarClick() {
            long currentTimeMillis = System.currentTimeMillis();
            Logger2.infoMessage(getBarClickTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A tap on the video's action bar is passed on as onAdClicked. No click is forwarded
            // when adListener is null.
            if (getClickListener(FullScreenVideoAdLoader.this) != null) {
              getClickCallback(FullScreenVideoAdLoader.this).onAdClicked();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715329322311L) {
              System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onAdClose() {
            long currentTimeMillis = System.currentTimeMillis();
            Logger2.infoMessage(getCloseTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On close the listener gets two calls, first onAdCompleted and then onAdClosed. Code
            // that treats completion as the step before closing depends on this order.
            if (getCloseCallback(FullScreenVideoAdLoader.this) != null) {
              getCloseHandler(FullScreenVideoAdLoader.this).onAdCompleted();
              getCloseListener(FullScreenVideoAdLoader.this).onAdClosed();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715329322311L) {
              System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onVideoComplete() {
            long currentTimeMillis = System.currentTimeMillis();
            Logger2.infoMessage(getVideoTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reaching the end of the video is forwarded as onAdTimeout. The Tracker flush after
            // it runs whether or not a listener is set.
            if (getCompleteCallback(FullScreenVideoAdLoader.this) != null) {
              getCompleteListener(FullScreenVideoAdLoader.this).onAdTimeout();
            }
            Tracker.getInstance(getApplication(FullScreenVideoAdLoader.this)).flush();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715329322311L) {
              System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onSkippedVideo() {
            long currentTimeMillis = System.currentTimeMillis();
            Logger2.infoMessage(getSkipTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A skip is forwarded to the listener's onSkippedVideo with the same name. Skipping
            // does not trigger the Tracker flush that a finished video does.
            if (getSkipListener(FullScreenVideoAdLoader.this) != null) {
              getVideoSkipListener(FullScreenVideoAdLoader.this).onSkippedVideo();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715329322311L) {
              System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        });
        // The listener goes onto the ad as soon as it is built, so callbacks are wired even if the
        // ad plays without going through showAd.
        getFullScreenAd(FullScreenVideoAdLoader.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdLoader.this));
        // onAdLoaded fires only after fullScreenAd and interactionListener are both set. A caller
        // that calls showAd from inside onAdLoaded therefore finds the ad ready to play.
        if (getAdLoadListener(FullScreenVideoAdLoader.this) != null) {
          getLoadedListener(FullScreenVideoAdLoader.this).onAdLoaded();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322312L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // The SDK's cache-complete callback that carries the ad performs no work beyond timing
      // itself. It neither stores nor replaces fullScreenAd.
      @Override
      public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322312L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // The cache-complete callback without arguments only writes a log line, tagged with the
      // loader's tag. The loaded ad is unchanged.
      @Override
      public void onFullScreenVideoCached() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.infoMessage(getErrorTag(FullScreenVideoAdLoader.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322312L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1715329322312L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Runs synchronously on the caller's thread. Each call builds a new ad slot through buildAdSlot
   * and asks the SDK's ad manager for a bidding token for it, passing true and 8 as the SDK's
   * extra arguments.
   */
  @Override
  public String getBiddingToken() {
    long currentTimeMillis = System.currentTimeMillis();
    String string = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1715329322312L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return string;
  }

  /**
   * Returns the JSON read by fetchMediaExtraJson as a plain Object. Any exception thrown during
   * that reflective read passes straight to the caller.
   */
  @Override
  public Object fetchAdObject() throws Throwable {
    long currentTimeMillis = System.currentTimeMillis();
    JSONObject jSONObject = fetchMediaExtraJson();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1715329322312L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return jSONObject;
  }

  /**
   * Plays only when a loaded ad exists and an Activity was given; otherwise the call returns
   * silently and reports no error. Re-attaching interactionListener first makes sure playback
   * events reach this loader's callbacks.
   */
  @Override
  public void showAd(Activity activity) {
    long currentTimeMillis = System.currentTimeMillis();
    if (fullScreenAd != null && activity != null) {
      fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
      fullScreenAd.showFullScreenVideoAd(activity);
    }
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1715329322312L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns true on every call and does not look at fullScreenAd.
   */
  @Override
  public boolean isReady() {
    long currentTimeMillis = System.currentTimeMillis();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1715329322312L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Walks into the loaded ad by reflection. It reads a named field of fullScreenAd, then a named
   * field of that value, then calls a named no-argument method on the result and casts the return
   * value to JSONObject. The names come from StringDecoder. If the ad was never loaded, a member
   * is missing, or the result is not a JSONObject, the failure is thrown to the caller instead of
   * giving null.
   */
  public JSONObject fetchMediaExtraJson() throws Throwable {
    long currentTimeMillis = System.currentTimeMillis();
    JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1715329322312L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return jSONObject;
  }

  /**
   * The static accessors below exist so the anonymous callbacks can reach loader state through one
   * named helper each. This one returns the base adListener and is the null check in
   * onSkippedVideo.
   */
  public static AdEventListener3 getSkipListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns adListener; onAdShow uses it to decide whether to call onAdStarted.
   */
  public static AdEventListener3 getShowListenerOrNull(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns the base context as an Application. onVideoComplete uses it to get the Tracker
   * instance it flushes.
   */
  public static Application getApplication(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    Application application = fullScreenVideoAdLoader.context;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return application;
  }

  /**
   * Forwards the built error text to the base notifyLoadFailed; the load-error callback calls it
   * only after dispatchRelease.
   */
  public static void reportLoadError(FullScreenVideoAdLoader fullScreenVideoAdLoader, String message) {
    long currentTimeMillis = System.currentTimeMillis();
    fullScreenVideoAdLoader.notifyLoadFailed(message);
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls the base release on the given loader; in this class it runs only on the load-error path.
   */
  public static void dispatchRelease(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    fullScreenVideoAdLoader.release();
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Stores the ad and returns the same reference, so a caller could assign and use it in one
   * expression. Passing null clears the ad and makes showAd do nothing.
   */
  public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdLoader fullScreenVideoAdLoader, TTFullScreenVideoAd tTFullScreenVideoAd) {
    long currentTimeMillis = System.currentTimeMillis();
    fullScreenVideoAdLoader.fullScreenAd = tTFullScreenVideoAd;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tTFullScreenVideoAd;
  }

  /**
   * Returns adListener; onAdVideoBarClick calls onAdClicked through it.
   */
  public static AdEventListener3 getClickCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns adListener; onAdVideoBarClick uses it for the null check before the click is
   * forwarded.
   */
  public static AdEventListener3 getClickListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns the base tag, used as the log tag for action-bar clicks.
   */
  public static String getBarClickTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.tag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns the base tag, used as the log tag for close events.
   */
  public static String getCloseTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.tag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns adListener; onAdClose calls onAdClosed through it, after onAdCompleted.
   */
  public static AdEventListener3 getCloseListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns adListener; onVideoComplete uses it for the null check before onAdTimeout.
   */
  public static AdEventListener3 getCompleteCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns adListener; onVideoComplete calls onAdTimeout through it.
   */
  public static AdEventListener3 getCompleteListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns adListener; onAdClose calls onAdCompleted through it first.
   */
  public static AdEventListener3 getCloseHandler(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns the base tag; the no-argument cache callback uses it for its log line.
   */
  public static String getErrorTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.tag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns the base tag; the load-success log line uses it.
   */
  public static String getLogTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.tag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns the base codeId, written into the load-error log line.
   */
  public static String getCodeId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.codeId;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns the base tag, used as the log tag on the load-error path.
   */
  public static String getAdTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.tag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns the base context; onAdShow passes it to Tracker.getInstance.
   */
  public static Application getAppContext(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    Application application = fullScreenVideoAdLoader.context;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return application;
  }

  /**
   * Returns the base viewState; onAdShow uses it only for its null check.
   */
  public static AdViewState getSlotInfo(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdViewState adViewState = fullScreenVideoAdLoader.viewState;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adViewState;
  }

  /**
   * Returns the base tag for the skip log line.
   */
  public static String getSkipTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.tag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns viewState for reading its label; it is called only after getSlotInfo has found
   * viewState non-null.
   */
  public static AdViewState getSlotData(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdViewState adViewState = fullScreenVideoAdLoader.viewState;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adViewState;
  }

  /**
   * Returns the base sessionId, written into the load-success log line.
   */
  public static String getSessionId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.sessionId;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns adListener; the load-success path calls onAdLoaded through it.
   */
  public static AdEventListener3 getLoadedListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns adListener; onAdClose uses it for the null check guarding both close calls.
   */
  public static AdEventListener3 getCloseCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns adListener; onSkippedVideo calls onSkippedVideo through it.
   */
  public static AdEventListener3 getVideoSkipListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns the stored interaction listener so it can be attached to the freshly loaded ad.
   */
  public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = fullScreenVideoAdLoader.interactionListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return fullScreenVideoAdInteractionListener;
  }

  /**
   * Returns the stored ad. Before a successful load it is null, so a caller that dereferences the
   * result must only run after setFullScreenAd.
   */
  public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    TTFullScreenVideoAd tTFullScreenVideoAd = fullScreenVideoAdLoader.fullScreenAd;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tTFullScreenVideoAd;
  }

  /**
   * Returns the base tag for the video-complete log line.
   */
  public static String getVideoTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.tag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Stores the interaction listener and returns it. The load-success path calls it once for each
   * loaded ad, replacing any earlier listener.
   */
  public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader fullScreenVideoAdLoader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
    long currentTimeMillis = System.currentTimeMillis();
    fullScreenVideoAdLoader.interactionListener = fullScreenVideoAdInteractionListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return fullScreenVideoAdInteractionListener;
  }

  /**
   * Returns the base sessionId for the load-error log line.
   */
  public static String getAdSessionId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.sessionId;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns adListener; the load-success path uses it for the null check before onAdLoaded.
   */
  public static AdEventListener3 getAdLoadListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns adListener; onAdShow calls onAdStarted through it.
   */
  public static AdEventListener3 getShowListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdEventListener3 adEventListener3 = fullScreenVideoAdLoader.adListener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener3;
  }

  /**
   * Returns the base codeId for the load-success log line.
   */
  public static String getAdUnitCode(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.codeId;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns the base tag, used as the log tag for the show event.
   */
  public static String getShowTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.tag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns the base codeId, written into the show-event log line.
   */
  public static String getShowCodeId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.codeId;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Returns the base sessionId, written into the show-event log line after the code ID.
   */
  public static String getShowSessionId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = fullScreenVideoAdLoader.sessionId;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715329322312L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }
}
