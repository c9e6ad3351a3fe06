/*
 * Adapts a KsAdSDK reward video ad to the app's ad loader: loadFromSdk asks the SDK for a reward
 * video, keeps the first ad returned and reports load success or failure, and showAd later plays
 * that ad and forwards its playback events to the shared AdEventListener3. State shared between
 * the load and show phases lives in rewardVideoAd, which only a successful load sets, and in the
 * inherited adListener, recordData and positionId fields. A long set of static accessors reads or
 * writes those fields for the anonymous SDK callbacks, and many of them return the same field
 * under different names. Playback events also update flags on recordData using AdActivityWrapper,
 * keyed by this adapter's cacheKey.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls must go load first, then show. showAd does nothing until onRewardVideoAdLoad has stored an
 * ad. fetchAdObject calls getClass() on rewardVideoAd, so before a successful load it throws
 * NullPointerException.
 */
public class RewardVideoAdapter extends KsBiddingAdLoader {
   /**
    * Null until onRewardVideoAdLoad stores the first non-null ad of a non-empty list. showAd plays
    * it and fetchAdObject reads it by reflection. A later successful load replaces it through
    * setRewardVideoAd.
    */
   private KsRewardVideoAd rewardVideoAd;
   /**
    * Key under which showAd registers tags with AdActivityWrapper.addRule. onVideoPlayStart and
    * onVideoPlayError later pass the same key to removeMatched. It is set once, in the
    * constructor.
    */
   private String cacheKey;
   /**
    * Tag list handed to addRule together with cacheKey. This class builds it once and never
    * changes it afterwards.
    */
   private ArrayList<String> tags;
   public RewardVideoAdapter(Context context, BasePrivacyManager basePrivacyManager, PositionConfigBean.PositionConfigItem element, AdEventListener3 iAdEventListener3,
      AdViewState state, String level) {
      super(context, basePrivacyManager, element, iAdEventListener3, state, level);
      // The key is a decoded prefix, then the position type, then hashCode(). Adapters for the
      // same position type therefore get different keys whenever their hash codes differ. For
      // example, type 3 with hash 12345 gives the prefix followed by 312345.
      this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + element.getAdPositionType() + hashCode();
      this.tags = new ArrayList<String>();
      // Sole entry of tags.
      this.tags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   /**
    * Reports the reward video source type, a constant that does not depend on load state.
    */
   @Override
   public AdSourceType getAdSourceType() {
       return AdSourceType.REWARD_VIDEO;
   }

   /**
    * Static read of the inherited recordData, used by onAdClicked. getAdListener, getAdCallback,
    * getLoadListener and getCloseListener return the same object, so a flag set through one is
    * seen through all of them.
    */
   public static RecordData getListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      RecordData recordData = adapter.recordData;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return recordData;
   }

   /**
    * Returns the inherited positionId, used as the log tag on page dismiss. Every String accessor
    * in this class except getCacheKey returns this same value.
    */
   public static String getPositionId(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * Returns the stored ad, or null before any successful load. onRewardVideoAdLoad calls it right
    * after setRewardVideoAd, so the result is non-null there.
    */
   public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      KsRewardVideoAd ad = adapter.rewardVideoAd;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return ad;
   }

   /**
    * Returns the inherited adListener. onExtraRewardVerify casts this result to StatusListener
    * only after getExtraRewardListener, which reads the same field, has passed the instanceof
    * check.
    */
   public static AdEventListener3 getDelegate(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * positionId, used as the tag when the SDK reports a load error.
    */
   public static String getPositionKey(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * Writes the ad field and returns the same reference. onRewardVideoAdLoad ignores the return
    * value and reads the field back through getRewardVideoAd.
    */
   public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdapter adapter, KsRewardVideoAd ad) {
      final long startTime = System.currentTimeMillis();
      adapter.rewardVideoAd = ad;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return ad;
   }

   /**
    * positionId, used as the log tag when the video is skipped to its end.
    */
   public static String getAdUnitId(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * Returns recordData, not a listener. onVideoPlayStart reads its message here to pass to
    * markSeen.
    */
   public static RecordData getAdListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      RecordData recordData = adapter.recordData;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return recordData;
   }

   /**
    * Returns the per-instance cacheKey. Both playback callbacks that call removeMatched use it, so
    * they target the rule that showAd added.
    */
   public static String getCacheKey(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String cacheKey = adapter.cacheKey;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return cacheKey;
   }

   /**
    * recordData, whose flag onVideoPlayStart sets from the result of markSeen.
    */
   public static RecordData getAdCallback(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      RecordData recordData = adapter.recordData;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return recordData;
   }

   /**
    * Stores reason through the inherited setErrorMessage. onVideoPlayError passes what and extra
    * joined by a decoded separator.
    */
   public static void failWith(RewardVideoAdapter adapter, String reason) {
      final long startTime = System.currentTimeMillis();
      adapter.setErrorMessage(reason);
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * recordData, whose hidden flag onVideoPlayStart sets from the result of removeMatched.
    */
   public static RecordData getLoadListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      RecordData recordData = adapter.recordData;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return recordData;
   }

   /**
    * adListener. onVideoPlayEnd calls through it only after getClickHandler, which reads the same
    * field, was found non-null.
    */
   public static AdEventListener3 getDelegateRef(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Calls the inherited markLoadFailed. The empty-result branch of onRewardVideoAdLoad uses it
    * before the error message is recorded.
    */
   public static void releaseAd(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      adapter.markLoadFailed();
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * adListener, null-checked in onRewardVideoAdLoad before the onAdLoaded notification.
    */
   public static AdEventListener3 getCallbackDelegate(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * adListener; it receives onAdCompleted when the ad page is dismissed.
    */
   public static AdEventListener3 getRewardSink(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * positionId, the log tag for ad clicks.
    */
   public static String getSourceId(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * adListener, null-checked in onPageDismiss before recordData is touched.
    */
   public static AdEventListener3 getAdHandler(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * adListener; it receives onAdStarted at play start.
    */
   public static AdEventListener3 getPlayListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * recordData, whose enabled flag is refreshed on page dismiss.
    */
   public static RecordData getCloseListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      RecordData recordData = adapter.recordData;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return recordData;
   }

   /**
    * Same as releaseAd: calls markLoadFailed. The SDK onError callback uses it before the error
    * message is stored.
    */
   public static void resetState(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      adapter.markLoadFailed();
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * adListener, null-checked at play start before onAdStarted is sent.
    */
   public static AdEventListener3 getStepListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * adListener; it receives onAdLoaded after a successful load.
    */
   public static AdEventListener3 getVerifyDelegate(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * adListener, null-checked in onExtraRewardVerify.
    */
   public static AdEventListener3 getClickDelegate(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * adListener, null-checked in onRewardVerify.
    */
   public static AdEventListener3 getVerifyListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * positionId, the tag for the warning about extra reward types other than 1.
    */
   public static String getTagName(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * Stores message through setErrorMessage. SDK onError passes the code, a decoded separator and
    * msg.
    */
   public static void showLoadError(RewardVideoAdapter adapter, String message) {
      final long startTime = System.currentTimeMillis();
      adapter.setErrorMessage(message);
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * adListener; on dismiss it receives onAdClosed after onAdCompleted.
    */
   public static AdEventListener3 getSkipListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Sends one reward video request built from the inherited buildKsScene() and handles the reply
    * in an anonymous listener. The outcome reaches the app only through these callbacks, never
    * through a return value.
    */
   private void loadRewardVideo() {
      final long startTime = System.currentTimeMillis();
      KsAdSDK.getLoadManager().loadRewardVideoAd(this.buildKsScene().build(), new KsLoadManager.RewardVideoAdListener() {
         @Override
         public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
            final long startTime = System.currentTimeMillis();
            // Logged under the load tag on every load callback, before the list is checked.
            Logger2.error(RewardVideoAdapter.getLoadTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Success needs a non-null, non-empty list whose first element is non-null, and only
            // that first ad is kept. A list of two ads stores element 0. A list whose first
            // element is null goes to the failure branch.
            if (list != null && list.size() > 0 && list.get(0) != null) {
               RewardVideoAdapter.setRewardVideoAd(RewardVideoAdapter.this, list.get(0));
               // reportExtras receives the media extra info of the ad just stored. It runs before
               // onAdLoaded, so the extras are handled before the listener learns that the load
               // finished.
               RewardVideoAdapter.this.reportExtras(RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getMediaExtraInfo());
               AdEventListener3 delegate = RewardVideoAdapter.getCallbackDelegate(RewardVideoAdapter.this);
               // Both accessors read adListener, so this null check guards the onAdLoaded call
               // below.
               if (delegate != null) {
                  RewardVideoAdapter.getVerifyDelegate(RewardVideoAdapter.this).onAdLoaded();
               }
            } else {
               // A null or empty result counts as a failure: the load is marked failed first, and
               // then an error message is recorded.
               RewardVideoAdapter.releaseAd(RewardVideoAdapter.this);
               RewardVideoAdapter.showPlayError(RewardVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715329322202L) {
               System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // This callback also delivers a list, but the adapter takes no action on it. Load state
         // is decided only in onRewardVideoAdLoad and onError.
         @Override
         public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            final long startTime = System.currentTimeMillis();
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715329322202L) {
               System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // On an SDK load failure, the code and message are logged, the load is marked failed, and
         // the error text is built as code, separator, msg. For example, code 5 with msg m gives
         // 5, the separator, then m.
         @Override
         public void onError(int code, String msg) {
            final long startTime = System.currentTimeMillis();
            Logger2.error(RewardVideoAdapter.getPositionKey(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            // Same order as the empty-result branch: mark the load failed, then record the
            // message.
            RewardVideoAdapter.resetState(RewardVideoAdapter.this);
            RewardVideoAdapter.showLoadError(RewardVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715329322202L) {
               System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      });
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * adListener, null-checked on play end.
    */
   public static AdEventListener3 getClickHandler(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * positionId, the tag for the extra reward log.
    */
   public static String getLogTag(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * positionId, the tag for the play error log.
    */
   public static String getErrorTag(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * positionId, the tag for the reward verify log.
    */
   public static String getVerifyTag(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * positionId, the tag for the play start log.
    */
   public static String getStartTag(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * positionId, the tag for the play end log.
    */
   public static String getEndTag(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * positionId, the tag logged when a load callback arrives.
    */
   public static String getLoadTag(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      String positionId = adapter.positionId;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return positionId;
   }

   /**
    * adListener, null-checked when the video is skipped to its end.
    */
   public static AdEventListener3 getSkipDelegate(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * adListener; it receives onSkippedVideo.
    */
   public static AdEventListener3 getSkipHandler(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Stores message through setErrorMessage. Its only caller here is the empty-result branch of
    * onRewardVideoAdLoad.
    */
   public static void showPlayError(RewardVideoAdapter adapter, String message) {
      final long startTime = System.currentTimeMillis();
      adapter.setErrorMessage(message);
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * adListener; it receives onAdClicked.
    */
   public static AdEventListener3 getClickListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * adListener, null-checked in onAdClicked before recordData is touched.
    */
   public static AdEventListener3 getRewardListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * adListener; it receives onAdDisplayed from onRewardVerify.
    */
   public static AdEventListener3 getVerifyHandler(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * adListener; its instanceof StatusListener check gates the extra reward result.
    */
   public static AdEventListener3 getExtraRewardListener(RewardVideoAdapter adapter) {
      final long startTime = System.currentTimeMillis();
      AdEventListener3 listener = adapter.adListener;
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Called from onVideoPlayError after the error message is stored. Does nothing when adListener
    * is null. A StatusListener receives onCancel with code and msg wrapped in a new AdErrorInfo2.
    */
   public void notifyError(int code, String msg) {
      final long startTime = System.currentTimeMillis();
      if (this.adListener != null) {
         if (this.adListener instanceof StatusListener) {
            ((StatusListener)this.adListener).onCancel(new AdErrorInfo2(code, msg));
         } else {
            this.adListener.onAdRewarded();
         }
      }

      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Hands loadRewardVideo to the inherited runWhenSdkReady as a lambda, so the request is sent
    * only when that method runs it. The caller gets no result here and must wait for the listener
    * callbacks.
    */
   @Override
   public void loadFromSdk() {
      final long startTime = System.currentTimeMillis();
      this.runWhenSdkReady(() -> this.loadRewardVideo());
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the SDK's AdInfo for the loaded ad, read from a field looked up by a decoded name.
    * getDeclaredField searches only the ad's runtime class, not its superclasses, so a field
    * declared higher up raises NoSuchFieldException. That exception, and a ClassCastException if
    * the field holds another type, propagates through throws Throwable.
    */
   @Override
   public Object fetchAdObject() throws Throwable {
      final long startTime = System.currentTimeMillis();
      // The SDK keeps its ad info in a private field, read through reflection
      Field field = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Without setAccessible(true), field.get on a private field throws IllegalAccessException.
      field.setAccessible(true);
      AdInfo adInfo = (AdInfo)field.get(this.rewardVideoAd);
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return adInfo;
   }

   /**
    * Plays the stored ad only when it exists, isAdEnable reports it enabled, and activity is
    * non-null. If any check fails, the call returns without touching the listener or
    * AdActivityWrapper. The interaction listener and the wrapper rule are both set up before
    * showRewardVideoAd, so playback callbacks have a handler and a rule to remove.
    */
   @Override
   public void showAd(Activity activity) {
      final long startTime = System.currentTimeMillis();
      if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable() && activity != null) {
         // Each callback below logs under a positionId tag and reaches adListener only after a
         // null check on that field.
         this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
               final long startTime = System.currentTimeMillis();
               Logger2.infoMessage(RewardVideoAdapter.getSourceId(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               AdEventListener3 delegate = RewardVideoAdapter.getRewardListener(RewardVideoAdapter.this);
               if (delegate != null) {
                  RecordData data = RewardVideoAdapter.getListener(RewardVideoAdapter.this);
                  // recordData's enabled flag is set from isTouchStalled before the click is
                  // forwarded, so the listener sees the updated record.
                  boolean stalled = AdActivityWrapper.getInstance().isTouchStalled();
                  data.setEnabled(stalled);
                  RewardVideoAdapter.getClickListener(RewardVideoAdapter.this).onAdClicked();
               }

               final long cost = System.currentTimeMillis() - startTime;
               if (cost > 1715329322202L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
               final long startTime = System.currentTimeMillis();
               Logger2.infoMessage(RewardVideoAdapter.getLogTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
               // Only extra reward type 1 is forwarded, and only to a StatusListener, as onResult
               // with a new EmptyHolder2. Other types are logged as warnings that include the type
               // value.
               if (extraRewardType == 1) {
                  AdEventListener3 delegate = RewardVideoAdapter.getClickDelegate(RewardVideoAdapter.this);
                  // Both accessors read adListener, so the instanceof check here makes the cast on
                  // the next line succeed.
                  if (delegate != null && RewardVideoAdapter.getExtraRewardListener(RewardVideoAdapter.this) instanceof StatusListener) {
                     ((StatusListener)RewardVideoAdapter.getDelegate(RewardVideoAdapter.this)).onResult(new EmptyHolder2());
                  }
               } else {
                  Logger2.warn(RewardVideoAdapter.getTagName(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               final long cost = System.currentTimeMillis() - startTime;
               if (cost > 1715329322202L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }

            @Override
            public void onPageDismiss() {
               final long startTime = System.currentTimeMillis();
               Logger2.infoMessage(RewardVideoAdapter.getPositionId(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               AdEventListener3 delegate = RewardVideoAdapter.getAdHandler(RewardVideoAdapter.this);
               if (delegate != null) {
                  RecordData data = RewardVideoAdapter.getCloseListener(RewardVideoAdapter.this);
                  // As on click, the enabled flag is refreshed from isTouchStalled before the
                  // listener is notified.
                  boolean stalled = AdActivityWrapper.getInstance().isTouchStalled();
                  data.setEnabled(stalled);
                  // Dismissal sends onAdCompleted and then onAdClosed to the same listener, in
                  // that order.
                  RewardVideoAdapter.getRewardSink(RewardVideoAdapter.this).onAdCompleted();
                  RewardVideoAdapter.getSkipListener(RewardVideoAdapter.this).onAdClosed();
               }

               final long cost = System.currentTimeMillis() - startTime;
               if (cost > 1715329322202L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }

            // Step-wise reward callbacks are received but not forwarded.
            @Override
            public void onRewardStepVerify(int stepIndex, int what) {
               final long startTime = System.currentTimeMillis();
               final long cost = System.currentTimeMillis() - startTime;
               if (cost > 1715329322202L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }

            // Reward verification is logged and passed on as onAdDisplayed when a listener is set.
            @Override
            public void onRewardVerify() {
               final long startTime = System.currentTimeMillis();
               Logger2.infoMessage(RewardVideoAdapter.getVerifyTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               if (RewardVideoAdapter.getVerifyListener(RewardVideoAdapter.this) != null) {
                  RewardVideoAdapter.getVerifyHandler(RewardVideoAdapter.this).onAdDisplayed();
               }

               final long cost = System.currentTimeMillis() - startTime;
               if (cost > 1715329322202L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }

            // End of playback is logged and passed on as onAdTimeout when a listener is set.
            @Override
            public void onVideoPlayEnd() {
               final long startTime = System.currentTimeMillis();
               Logger2.infoMessage(RewardVideoAdapter.getEndTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               if (RewardVideoAdapter.getClickHandler(RewardVideoAdapter.this) != null) {
                  RewardVideoAdapter.getDelegateRef(RewardVideoAdapter.this).onAdTimeout();
               }

               final long cost = System.currentTimeMillis() - startTime;
               if (cost > 1715329322202L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }

            // On a playback failure, the rule registered under cacheKey is dropped first. Then
            // what and extra are logged, what, separator and extra are stored as the error
            // message, and notifyError gets what as the code and the separator-prefixed extra as
            // the message. For what 1 and extra 2, the stored message is 1, the separator, 2.
            @Override
            public void onVideoPlayError(int what, int extra) {
               final long startTime = System.currentTimeMillis();
               // The boolean from removeMatched is ignored here, unlike in onVideoPlayStart.
               AdActivityWrapper.getInstance().removeMatched(RewardVideoAdapter.getCacheKey(RewardVideoAdapter.this));
               Logger2.infoMessage(RewardVideoAdapter.getErrorTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
               RewardVideoAdapter.failWith(RewardVideoAdapter.this, what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
               RewardVideoAdapter.this.notifyError(what, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
               final long cost = System.currentTimeMillis() - startTime;
               if (cost > 1715329322202L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }

            @Override
            public void onVideoPlayStart() {
               final long startTime = System.currentTimeMillis();
               Logger2.infoMessage(RewardVideoAdapter.getStartTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               // At play start, the rule added in showAd is removed, and whether a match was
               // removed becomes recordData's hidden flag.
               boolean removeMatch = AdActivityWrapper.getInstance().removeMatched(RewardVideoAdapter.getCacheKey(RewardVideoAdapter.this));
               RewardVideoAdapter.getLoadListener(RewardVideoAdapter.this).setHidden(removeMatch);
               // markSeen takes a decoded name and recordData's message, and its result becomes
               // recordData's flag. Both flags are set before onAdStarted, so the listener sees
               // them already updated.
               boolean seen = AdActivityWrapper.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdapter.getAdListener(RewardVideoAdapter.this).getMessage());
               RewardVideoAdapter.getAdCallback(RewardVideoAdapter.this).setFlag(seen);
               AdEventListener3 delegate = RewardVideoAdapter.getStepListener(RewardVideoAdapter.this);
               if (delegate != null) {
                  RewardVideoAdapter.getPlayListener(RewardVideoAdapter.this).onAdStarted();
               }

               final long cost = System.currentTimeMillis() - startTime;
               if (cost > 1715329322202L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }

            // The skip time from the SDK is not used; only onSkippedVideo is forwarded.
            @Override
            public void onVideoSkipToEnd(long time) {
               final long startTime = System.currentTimeMillis();
               Logger2.infoMessage(RewardVideoAdapter.getAdUnitId(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               AdEventListener3 delegate = RewardVideoAdapter.getSkipDelegate(RewardVideoAdapter.this);
               if (delegate != null) {
                  RewardVideoAdapter.getSkipHandler(RewardVideoAdapter.this).onSkippedVideo();
               }

               final long cost = System.currentTimeMillis() - startTime;
               if (cost > 1715329322202L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }
         });
         KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
         // Portrait playback is requested with showLandscape(false). The sound setting below is
         // applied to the already built config.
         KsVideoPlayConfig config = builder.showLandscape(false).build();
         int soundMode = getMuteMode();
         // 0 keeps the SDK default, 1 mutes the video, any other value enables sound
         if (soundMode != 0) {
            // Mode 1 gives setVideoSoundEnable(false), mode 2 gives true, and mode 0 skips the
            // call.
            config.setVideoSoundEnable(soundMode != 1);
         }

         // The rule is added right before showing, so the play start and play error callbacks,
         // which remove by the same cacheKey, can find it. Each showAd call that passes the checks
         // adds it again.
         AdActivityWrapper.getInstance().addRule(this.cacheKey, this.tags);
         this.rewardVideoAd.showRewardVideoAd(activity, config);
      }

      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns true unconditionally, even before any ad has loaded.
    */
   public boolean isBidReady() {
      final long startTime = System.currentTimeMillis();
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   /**
    * Returns true unconditionally; this adapter only ever handles video ads.
    */
   public boolean isVideoAd() {
      final long startTime = System.currentTimeMillis();
      final long cost = System.currentTimeMillis() - startTime;
      if (cost > 1715329322203L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }
}
