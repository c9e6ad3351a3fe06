/*
 * Reads each value of the reward callback's Bundle by its TTRewardVideoAd key; what a getter
 * returns is set by that key, not by the getter's name.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The extra info of a CSJ reward (TTRewardVideoAd.RewardAdInteractionListener.onRewardArrived): the reward's
 * name, amount and share of the video watched, or the error code and message of a reward not given.
 */
public class DownloadState {
    private final Bundle extra;

    public DownloadState(Bundle extra) {
        // A null bundle becomes an empty one, so the getters never fail on it; missing keys read
        // as null for strings, 0 for ints and 0.0 for floats.
        this.extra = extra != null ? extra : new Bundle();
    }

    /** The reward's name. */
    public String getUrl() {
        return extra.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
    }

    /** The reward's amount. */
    public int getPosition() {
        return extra.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
    }

    /** The share of the video watched (0..1). */
    public float getProgress() {
        return extra.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE);
    }

    /** The error code of a reward not given. */
    public int getTotalSize() {
        return extra.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
    }

    /** The error message of a reward not given. */
    public String getMimeType() {
        return extra.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }
}
