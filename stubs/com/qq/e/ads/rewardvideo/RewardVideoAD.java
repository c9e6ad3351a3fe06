// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: a reward video. loadAD answers through the
// listener; shown over the activity's content it reports the show and exposure, then (its "video" played)
// completion and the reward, then its close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final String placementId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener) {
        this(context, placementId, listener, true, null);
    }

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, placementId, listener, volumeOn, null);
    }

    /**
     * volumeOn and token are ignored in this stub.
     */
    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { this.options = options; }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(placementId); }

    public boolean hasShown() { return shown; }

    public boolean isValid() { return loaded && !shown; }

    /**
     * Recomputed on every call, so it never passes, unlike a fixed expiry time.
     */
    public long getExpireTimestamp() { return System.currentTimeMillis() + 30 * 60 * 1000L; }

    public void loadAD() {
        StandIn.answer(placementId, listener::onError, () -> {
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        if (!isValid()) return;
        shown = true;
        View view = StandIn.creative(activity, placementId, listener::onADClick);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view);
        listener.onADShow();
        listener.onADExpose();
        // No video plays: completion, reward and close come on the next main-thread turn.
        StandIn.MAIN.post(() -> {
            listener.onVideoComplete();
            Map<String, Object> info = new HashMap<>();
            info.put("transId", placementId + ":" + (options == null ? "" : options.userId));
            listener.onReward(info);
            StandIn.detach(view);
            listener.onADClose();
        });
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
