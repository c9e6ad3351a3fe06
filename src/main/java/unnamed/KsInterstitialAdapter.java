/*
 * Loads and shows interstitial ads through the Ks ad SDK for a bidding ad loader, and passes the
 * SDK's load and interaction events on to the shared AdEventListener3. loadFromSdk waits for the
 * SDK with runWhenSdkReady, and then requestInterstitialAd asks the SDK's load manager for an ad.
 * On success, the first ad and a newly built interaction listener go into the two instance fields,
 * and the listener is attached to the ad. showAd and fetchAdObject later read those same fields,
 * so both depend on a load having succeeded first. The many static helpers each read or write one
 * field, or forward to an inherited method, and the SDK callbacks reach logTag and adListener
 * through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Interstitial adapter built on KsBiddingAdLoader; logTag, adListener, notifyLoadFailed,
 * resetState, runWhenSdkReady, buildKsScene, reportExtras and getMuteMode are all inherited, since
 * this class uses them without defining them.
 */
public class KsInterstitialAdapter
        extends KsBiddingAdLoader {

   /**
    * Ad kept from the last successful load; it stays null until onInterstitialAdLoad stores one,
    * and showAd and fetchAdObject read it.
    */
   private KsInterstitialAd interstitialAd;
   /**
    * Listener built in onInterstitialAdLoad that maps SDK interaction events onto adListener;
    * showAd attaches it to the ad again right before showing.
    */
   private KsInterstitialAd.AdInteractionListener interactionListener;
   
   /**
    * Passes every argument unchanged to the superclass; no request is made here, loading starts
    * only when loadFromSdk is called.
    */
   public KsInterstitialAdapter(Context context, BasePrivacyManager basePrivacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, AdViewState adViewState, String slotId) {
      super(context, basePrivacyManager, positionConfigItem, adEventListener3, adViewState, slotId);
   }
   
   
   
   /**
    * Reports a load failure by passing the message straight to the inherited notifyLoadFailed; the
    * onError path uses this one, and setFailureMessage does exactly the same for the empty-result
    * path.
    */
   public static void setErrorMessage(KsInterstitialAdapter ksInterstitialAdapter, String message) {
      long startTime = System.currentTimeMillis();
      ksInterstitialAdapter.notifyLoadFailed(message);
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
   }
   
   
   
   /**
    * Plain static read of the stored ad, used by the load callback to reach the field through the
    * adapter reference.
    */
   public static KsInterstitialAd getInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      KsInterstitialAd ksInterstitialAd = ksInterstitialAdapter.interstitialAd;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return ksInterstitialAd;
   }
   
   
   
   /**
    * Returns the stored interaction listener, which is null until onInterstitialAdLoad has
    * assigned one.
    */
   public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      KsInterstitialAd.AdInteractionListener adInteractionListener = ksInterstitialAdapter.interactionListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adInteractionListener;
   }
   
   
   
   /**
    * Returns the inherited logTag; every get...LogTag helper in this class reads that same field,
    * so all events log under one tag whatever the helper's name.
    */
   public static String getClosedLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   public static String getPlayEndLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   public static String getPlayStartLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   /**
    * Returns adListener itself; the click, show, skip, close and load callback getters all read
    * this one inherited field, so they are interchangeable.
    */
   public static AdEventListener3 getClickCallback(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      AdEventListener3 adEventListener3 = ksInterstitialAdapter.adListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adEventListener3;
   }
   
   
   
   /**
    * Same logTag read, used when logging the two integer arguments of a video play error.
    */
   public static String getPlayErrorLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   /**
    * Returns adListener, used by onAdShow after getShowCallbackCheck has found it non-null.
    */
   public static AdEventListener3 getShowCallback(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      AdEventListener3 adEventListener3 = ksInterstitialAdapter.adListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adEventListener3;
   }
   
   
   
   public static String getErrorLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   public static AdEventListener3 getSkipCallback(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      AdEventListener3 adEventListener3 = ksInterstitialAdapter.adListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adEventListener3;
   }
   
   
   
   /**
    * Stores the listener and returns the same reference, so a caller can assign it and use the
    * value in one expression.
    */
   public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd.AdInteractionListener adInteractionListener) {
      long startTime = System.currentTimeMillis();
      ksInterstitialAdapter.interactionListener = adInteractionListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adInteractionListener;
   }
   
   
   
   /**
    * Same logTag read, used for the skip event.
    */
   public static String getSkippedLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   /**
    * Same logTag read, used when the load result list arrives, including when it is null or empty.
    */
   public static String getLoadLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   /**
    * Null test used before getLoadCallback; both read adListener, so the check and the call look
    * at the same field.
    */
   public static AdEventListener3 getLoadCallbackCheck(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      AdEventListener3 adEventListener3 = ksInterstitialAdapter.adListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adEventListener3;
   }
   
   
   
   /**
    * Stores the ad and returns it unchanged; the load callback passes adList.get(0) here.
    */
   public static KsInterstitialAd setInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd ksInterstitialAd) {
      long startTime = System.currentTimeMillis();
      ksInterstitialAdapter.interstitialAd = ksInterstitialAd;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return ksInterstitialAd;
   }
   
   
   
   public static String getClickLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   /**
    * Null test paired with getShowCallback; both return adListener.
    */
   public static AdEventListener3 getShowCallbackCheck(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      AdEventListener3 adEventListener3 = ksInterstitialAdapter.adListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adEventListener3;
   }
   
   
   
   /**
    * Same logTag read, used for the SDK's request-result code.
    */
   public static String getRequestLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   /**
    * Null test paired with getClickCallback; both read adListener, so a non-null result here means
    * the following call reads that same field.
    */
   public static AdEventListener3 getClickCallbackCheck(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      AdEventListener3 adEventListener3 = ksInterstitialAdapter.adListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adEventListener3;
   }
   
   
   
   /**
    * Returns adListener and is what onSkippedAd calls onSkippedVideo on, after getSkipCallback has
    * tested the same field.
    */
   public static AdEventListener3 getSkipCallbackTarget(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      AdEventListener3 adEventListener3 = ksInterstitialAdapter.adListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adEventListener3;
   }
   
   
   
   /**
    * Returns adListener for the page-dismiss path, where onAdClosed is sent.
    */
   public static AdEventListener3 getCloseCallback(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      AdEventListener3 adEventListener3 = ksInterstitialAdapter.adListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adEventListener3;
   }
   
   
   
   public static String getShowLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   /**
    * Issues one SDK interstitial request; the result is reported only through the anonymous
    * listener, never by a return value, and on success it fills interstitialAd and
    * interactionListener.
    */
   private void requestInterstitialAd() {
      long startTime = System.currentTimeMillis();
      // The scene comes from the inherited buildKsScene builder, which is built fresh for each
      // request.
      KsAdSDK.getLoadManager().loadInterstitialAd(buildKsScene().build(), new KsLoadManager.InterstitialAdListener() {
         @Override // com.kwad.sdk.api.KsLoadManager.InterstitialAdListener
         public void onRequestResult(int code) {
            long startTime = System.currentTimeMillis();
            // Only logs the SDK's request code; success or failure is decided later by onError or
            // onInterstitialAdLoad.
            Logger2.infoMessage(getRequestLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
            long endTime = System.currentTimeMillis();
            long threshold = 1715329322212L;
            if ((endTime - startTime)>threshold){
               System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
         }
         
         
         @Override // com.kwad.sdk.api.KsLoadManager.InterstitialAdListener
         public void onError(int errorCode, String message) {
            long startTime = System.currentTimeMillis();
            Logger2.error(getErrorLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            // State is reset before the failure is reported, so anything reacting to
            // notifyLoadFailed finds the adapter already reset.
            clearAdState(KsInterstitialAdapter.this);
            // The failure message joins the numeric code, a separator and the SDK's message, so
            // code 40003 with message m yields "40003", then the separator, then "m".
            setErrorMessage(KsInterstitialAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            long endTime = System.currentTimeMillis();
            long threshold = 1715329322212L;
            if ((endTime - startTime)>threshold){
               System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
         }
         
         
         @Override // com.kwad.sdk.api.KsLoadManager.InterstitialAdListener
         public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
            long startTime = System.currentTimeMillis();
            // Logs the raw list, which may print null when the SDK returns nothing.
            Logger2.infoMessage(getLoadLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adList);
            // A null or empty list counts as a failure: state is reset, notifyLoadFailed gets a
            // fixed message, and the early return skips storing an ad and sending onAdLoaded.
            if (adList == null || adList.size() == 0) {
               resetAdState(KsInterstitialAdapter.this);
               setFailureMessage(KsInterstitialAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
               long endTime = System.currentTimeMillis();
               long threshold = 1715329322212L;
               if ((endTime - startTime)>threshold){
                  System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
               return;
            }
            // Only the first ad is kept; with three ads returned, index 0 is stored and indices 1
            // and 2 are dropped.
            setInterstitialAd(KsInterstitialAdapter.this, adList.get(0));
            // The ad's media extra info goes to the inherited reportExtras right after the ad is
            // stored, which is before any listener is attached.
            reportExtras(getInterstitialAd(KsInterstitialAdapter.this).getMediaExtraInfo());
            // Each SDK interaction event is logged; four are forwarded to adListener: click to
            // onAdClicked, show to onAdStarted, page dismiss to onAdClosed and skip to
            // onSkippedVideo.
            setInteractionListener(KsInterstitialAdapter.this, new KsInterstitialAd.AdInteractionListener() {
               @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
               public void onAdClicked() {
                  long startTime = System.currentTimeMillis();
                  Logger2.infoMessage(getClickLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // adListener may be null, so the click is only forwarded when a listener is
                  // present.
                  if (getClickCallbackCheck(KsInterstitialAdapter.this) != null) {
                     getClickCallback(KsInterstitialAdapter.this).onAdClicked();
                  }
                  long endTime = System.currentTimeMillis();
                  long threshold = 1715329322211L;
                  if ((endTime - startTime)>threshold){
                     System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
               }
               
               
               @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
               public void onAdClosed() {
                  long startTime = System.currentTimeMillis();
                  // Only logged; the close reaches adListener from onPageDismiss, so the SDK's
                  // closed event alone never triggers onAdClosed.
                  Logger2.infoMessage(getClosedLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  long endTime = System.currentTimeMillis();
                  long threshold = 1715329322211L;
                  if ((endTime - startTime)>threshold){
                     System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
               }
               
               
               @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
               public void onAdShow() {
                  long startTime = System.currentTimeMillis();
                  Logger2.infoMessage(getShowLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // The SDK's show event is reported as onAdStarted, and only when adListener is
                  // set.
                  if (getShowCallbackCheck(KsInterstitialAdapter.this) != null) {
                     getShowCallback(KsInterstitialAdapter.this).onAdStarted();
                  }
                  long endTime = System.currentTimeMillis();
                  long threshold = 1715329322211L;
                  if ((endTime - startTime)>threshold){
                     System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
               }
               
               
               @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
               public void onPageDismiss() {
                  long startTime = System.currentTimeMillis();
                  Logger2.infoMessage(getPageDismissLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // Page dismissal is the one event that drives adListener.onAdClosed.
                  if (getCloseCallbackCheck(KsInterstitialAdapter.this) != null) {
                     getCloseCallback(KsInterstitialAdapter.this).onAdClosed();
                  }
                  long endTime = System.currentTimeMillis();
                  long threshold = 1715329322211L;
                  if ((endTime - startTime)>threshold){
                     System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
               }
               
               
               @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
               public void onSkippedAd() {
                  long startTime = System.currentTimeMillis();
                  Logger2.infoMessage(getSkippedLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // The null check goes through getSkipCallback and the call through
                  // getSkipCallbackTarget; both return adListener.
                  if (getSkipCallback(KsInterstitialAdapter.this) != null) {
                     getSkipCallbackTarget(KsInterstitialAdapter.this).onSkippedVideo();
                  }
                  long endTime = System.currentTimeMillis();
                  long threshold = 1715329322211L;
                  if ((endTime - startTime)>threshold){
                     System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
               }
               
               
               @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
               public void onVideoPlayEnd() {
                  long startTime = System.currentTimeMillis();
                  // Video end is logged but not forwarded to adListener.
                  Logger2.infoMessage(getPlayEndLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  long endTime = System.currentTimeMillis();
                  long threshold = 1715329322211L;
                  if ((endTime - startTime)>threshold){
                     System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
               }
               
               
               @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
               public void onVideoPlayError(int p0, int p1) {
                  long startTime = System.currentTimeMillis();
                  // The two SDK error ints are appended to the log with a separator between them
                  // and are not forwarded to adListener.
                  Logger2.infoMessage(getPlayErrorLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + p0 + StringDecoder.decode(new byte[]{}, new byte[]{}) + p1);
                  long endTime = System.currentTimeMillis();
                  long threshold = 1715329322211L;
                  if ((endTime - startTime)>threshold){
                     System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
               }
               
               
               @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
               public void onVideoPlayStart() {
                  long startTime = System.currentTimeMillis();
                  // Video start is only logged; onAdStarted comes from onAdShow instead.
                  Logger2.infoMessage(getPlayStartLogTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  long endTime = System.currentTimeMillis();
                  long threshold = 1715329322211L;
                  if ((endTime - startTime)>threshold){
                     System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
               }
            }
            );
            // The listener is attached as soon as it is stored; showAd attaches the same stored
            // listener once more before each show.
            getInterstitialAd(KsInterstitialAdapter.this).setAdInteractionListener(getInteractionListener(KsInterstitialAdapter.this));
            // onAdLoaded is sent only after both the ad and its listener are stored, so a show
            // started from that callback finds them set.
            if (getLoadCallbackCheck(KsInterstitialAdapter.this) != null) {
               getLoadCallback(KsInterstitialAdapter.this).onAdLoaded();
            }
            long endTime = System.currentTimeMillis();
            long threshold = 1715329322212L;
            if ((endTime - startTime)>threshold){
               System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
         }
      }
      );
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
   }
   
   
   
   /**
    * Same logTag read, used for the page-dismiss event.
    */
   public static String getPageDismissLogTag(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      String str = ksInterstitialAdapter.logTag;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return str;
   }
   
   
   
   /**
    * Null test paired with getCloseCallback; both read adListener.
    */
   public static AdEventListener3 getCloseCallbackCheck(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      AdEventListener3 adEventListener3 = ksInterstitialAdapter.adListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adEventListener3;
   }
   
   
   
   /**
    * Same forwarding as setErrorMessage: the message goes straight to notifyLoadFailed; the
    * empty-list path uses this one.
    */
   public static void setFailureMessage(KsInterstitialAdapter ksInterstitialAdapter, String message) {
      long startTime = System.currentTimeMillis();
      ksInterstitialAdapter.notifyLoadFailed(message);
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
   }
   
   
   
   /**
    * Forwards to the inherited resetState; onError calls it before reporting the failure.
    */
   public static void clearAdState(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      ksInterstitialAdapter.resetState();
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
   }
   
   
   
   /**
    * Returns adListener, which onInterstitialAdLoad uses to send onAdLoaded after
    * getLoadCallbackCheck has passed.
    */
   public static AdEventListener3 getLoadCallback(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      AdEventListener3 adEventListener3 = ksInterstitialAdapter.adListener;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adEventListener3;
   }
   
   
   
   /**
    * Same forwarding to resetState as clearAdState, used when the SDK returns a null or empty
    * list.
    */
   public static void resetAdState(KsInterstitialAdapter ksInterstitialAdapter) {
      long startTime = System.currentTimeMillis();
      ksInterstitialAdapter.resetState();
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
   }
   
   
   /**
    * Entry point for loading; the request itself is deferred until the SDK is ready.
    */
   @Override
   public void loadFromSdk() {
      long startTime = System.currentTimeMillis();
      // requestInterstitialAd runs inside the runWhenSdkReady callback, so nothing reaches the
      // SDK's load manager before that callback runs.
      runWhenSdkReady(() -> {
         requestInterstitialAd();
      });
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
   }
   
   
   /**
    * Requires a prior successful load: with interstitialAd null, getClass throws
    * NullPointerException, and reflection errors pass out through the throws Throwable clause.
    */
   @Override
   public Object fetchAdObject() throws Throwable {
      long startTime = System.currentTimeMillis();
      // Reads the SDK's private ad template field to get the first AdInfo.
      Field declaredField = this.interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // getDeclaredField looks only in the ad's runtime class, not its superclasses, and throws
      // NoSuchFieldException if the name is absent; setAccessible lifts the access check so get
      // can read the field.
      declaredField.setAccessible(true);
      // The cast throws ClassCastException if the field holds anything other than an AdTemplate.
      AdTemplate adTemplate = (AdTemplate) declaredField.get(this.interstitialAd);
      AdInfo adInfo = null;
      // Returns null when the template is missing or its list is empty; otherwise element 0, so a
      // list of two AdInfo entries yields the first.
      if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
         adInfo = adTemplate.adInfoList.get(0);
      }
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adInfo;
   }
   
   
   /**
    * Shows the stored ad in the given activity, applying the inherited mute mode to the play
    * config.
    */
   @Override
   public void showAd(Activity activity) {
      long startTime = System.currentTimeMillis();
      // With no loaded ad or no activity, it returns quietly and sends no callback to adListener.
      if (this.interstitialAd == null || activity == null) {
         long endTime = System.currentTimeMillis();
         long threshold = 1715329322212L;
         if ((endTime - startTime)>threshold){
            System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
         return;
      }
      // A default play config is built for each show; only the sound flag may change below.
      KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().build();
      // Re-attaches the stored interaction listener before showing, so callbacks during this show
      // go to the listener built at load time.
      this.interstitialAd.setAdInteractionListener(this.interactionListener);
      // Mute mode 0 leaves the SDK's default sound setting; 1 disables sound; any other non-zero
      // value enables it. For i = 1, !(1 == 1) is false; for i = 2, !(2 == 1) is true.
      int i = getMuteMode();
      if (i != 0) {
         build.setVideoSoundEnable(!(i == 1));
      }
      // The activity and config go to the SDK, which then drives the interaction listener's
      // callbacks.
      this.interstitialAd.showInterstitialAd(activity, build);
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
   }
   
   
   /**
    * Returns true in every case, without looking at interstitialAd or any other state.
    */
   @Override
   public boolean isBidReady() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return true;
   }
   
   
   /**
    * Always classifies this source as AdSourceType.INTERACTION.
    */
   @Override
   public AdSourceType getAdSourceType() {
      long startTime = System.currentTimeMillis();
      AdSourceType adSourceType = AdSourceType.INTERACTION;
      long endTime = System.currentTimeMillis();
      long threshold = 1715329322212L;
      if ((endTime - startTime)>threshold){
         System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return adSourceType;
   }
}
