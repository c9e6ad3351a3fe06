// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: a reward video. Shown over the activity's
// content, it reports the show, then (its "video" played) completion and the reward, then its close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class TTRewardVideoAd extends StandInAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    /** Keys of the reward's extra info (onRewardArrived). */
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_propose";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "error_msg";

    private RewardAdInteractionListener listener;
    private final long expiration = System.currentTimeMillis() + 30 * 60 * 1000L;

    TTRewardVideoAd(Context context, AdSlot slot) {
        super(context, slot, 0);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public long getExpirationTimestamp() { return expiration; }

    public void showRewardVideoAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = creative(activity, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        });
        content.addView(view);
        if (listener == null) return;
        listener.onAdShow();
        // Every event fires together on the next main-thread turn, with no playback and a fixed
        // reward of 1, whereas the real SDK reports completion and the reward only after the user
        // has watched the video.
        TTAdSdk.MAIN.post(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            Bundle extra = new Bundle();
            extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, "reward");
            extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, 1);
            extra.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
            listener.onRewardArrived(true, 0, extra);
            detach(view);
            listener.onAdClose();
        });
    }
}
