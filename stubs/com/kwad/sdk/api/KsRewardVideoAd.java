// Stand-in for the closed Kuaishou (kwad) ad SDK: a reward video. Shown over the activity's content, it
// reports the "video" start, end and the reward, then its close.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class KsRewardVideoAd extends StandInAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        View view = creative(activity, () -> {
            if (listener != null) listener.onAdClicked();
        });
        overlay(activity, view);
        if (listener == null) return;
        listener.onVideoPlayStart();
        // No video plays in this stub: end, reward and dismiss all come on the next main-thread
        // turn, and the play config is ignored.
        KsAdSDK.MAIN.post(() -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            detach(view);
            listener.onPageDismiss();
        });
    }
}
