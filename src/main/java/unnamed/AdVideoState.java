/*
 * Holds the quiz game's ad timing state: one lazily created shared instance keeps server settings
 * from a VideoInitBean and the answer counters that decide when an ad box, an ad video or a reward
 * video appears. init must run before any method that reads videoInit fields, because only the two
 * icon URL getters check it for null. As the player answers, callers update the counters through
 * the setters and then ask the shouldShow and try methods whether a count has reached a configured
 * node. shouldShowAdBox and tryShowExcitationAd also change state, so each call can affect the
 * next.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AdVideoState {
    private VideoInitBean videoInit;
    private int correctTotal;
    private int lastBoxCorrectTotal;
    private int challengeCorrectTotal;
    private long answerTimeoutSec;
    private int answerAdInterval;
    private int challengeExamTotal;
    private int answerExamTotal;
    private boolean excitationAdPending;
    /**
     * Built on the first getInstance call. The null check is repeated inside the class lock so
     * that two threads passing the outer check together create only one object.
     */
    private static AdVideoState instance;
    private AdVideoState(){}
    public  static AdVideoState getInstance(){
        if (instance == null) {
            synchronized (AdVideoState.class) {
                if (instance == null) {
                    instance = new AdVideoState();
                }
            }
        }
        return instance;
    }
    public void init(VideoInitBean bean) {
        videoInit = bean;
        answerExamTotal = bean.answerExamTotal;
        correctTotal = bean.correctTotal;
        // Zero means no ad box count has been recorded yet. isBoxCorrectTotalMatch relies on this
        // value.
        lastBoxCorrectTotal = 0;
        // The challenge counter starts at 1 rather than taking a value from the bean.
        challengeCorrectTotal = 1;
        answerTimeoutSec = bean.answerTimeoutSec;
        answerAdInterval = bean.answerAdInterval;
        challengeExamTotal = bean.challengeExamTotal;
    }
    public boolean isGameTypeZero() {
        return videoInit.gameType == 0;
    }

    public boolean isGameTypeOne() {
        return videoInit.gameType == 1;
    }
    public boolean isGameTypeTwo() {
        return videoInit.gameType == 2;
    }
    /**
     * Derived from the stored answer count, so 4 answered exams give 5.
     */
    public int getNextAnswerNumber() {
        return answerExamTotal + 1;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public Integer getGameType() {
        return videoInit.gameType;
    }

    public void setAnswerExamTotal(int total) {
        this.answerExamTotal = total;
    }
    public String getAdIconUrl() {
        return videoInit != null ? videoInit.adIconUrl : "";
    }
    public String getAdBoxIconUrl() {
        return videoInit != null ? videoInit.adBoxIconUrl : "";
    }
    public void setCorrectTotal(int total) {
        this.correctTotal = total;
    }

    public void setChallengeCorrectTotal(int total) {
        this.challengeCorrectTotal = total;
    }
    public long getAnswerTimeoutSec() {
        return answerTimeoutSec;
    }
    public int getChallengeCorrectTotal() {
        return challengeCorrectTotal;
    }
    public void setExcitationAdPending(boolean pending) {
        this.excitationAdPending = pending;
    }
    /**
     * True only when ad boxes are enabled, the argument is nonzero, and the argument equals the
     * count that shouldShowAdBox last recorded. For example, after it recorded 7, passing 7
     * returns true. Before any recording the stored value is 0, so the result is false.
     */
    public boolean isBoxCorrectTotalMatch(int boxCorrectTotal) {
        if (videoInit.adBoxInterval == 0 || boxCorrectTotal == 0) return false;
        if (lastBoxCorrectTotal != 0) {
            return boxCorrectTotal == lastBoxCorrectTotal;
        }
        return false;
    }
    /** 答题阶段广告 */
    public boolean shouldShowAnswerAd() {
        // An interval of 0 turns these ads off and also keeps the modulo below from dividing by
        // zero.
        if (answerAdInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // With an interval of 3, counts 3, 6 and 9 return true. The >= test rejects a count of 0
        // even though 0 % 3 is 0.
        boolean show = challengeCorrectTotal >= answerAdInterval && (challengeCorrectTotal % answerAdInterval == 0);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + challengeCorrectTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + show;
        return show;
    }

    public boolean shouldShowAdBox() {
        if (videoInit.adBoxInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Nodes start one count past the start value. With adBoxStart 2 and an interval of 3, a
        // count of 4 gives (4-2+1)=3, which divides evenly, so the next nodes are 7 and 10.
        boolean shouldShow = correctTotal > videoInit.adBoxStart &&
                (correctTotal - videoInit.adBoxStart + 1) % videoInit.adBoxInterval == 0;

        if (shouldShow) {
            // A count that was already handled returns false, so repeated calls at the same count
            // show at most one box.
            if (lastBoxCorrectTotal == correctTotal) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // A recent ad blocks the box for adVideoIntervalTime seconds. A last-shown time of 0
            // skips this wait, and 1000L keeps the millisecond product in long arithmetic.
            long lastShownTime = ActivityAdManager.getLastShownTime();
            long elapsed = System.currentTimeMillis() - lastShownTime;
            if (lastShownTime > 0 && elapsed < videoInit.adVideoIntervalTime * 1000L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsed/1000)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The count is still recorded while blocked, so this node is used up and a later
                // call at the same count is not retried.
                lastBoxCorrectTotal = correctTotal;
                return false;
            }
            // Recording a shown node makes the duplicate check above reject the next call at the
            // same count.
            lastBoxCorrectTotal = correctTotal;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldShow;
        return shouldShow;
    }
    public boolean shouldShowAdVideo() {
        if (videoInit.adVideoInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Uses the same node formula as the ad box with the video settings. Unlike
        // shouldShowAdBox, it changes no state.
        boolean shouldShow = correctTotal > videoInit.adVideoStart &&
                (correctTotal - videoInit.adVideoStart + 1) % videoInit.adVideoInterval == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldShow
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldShow;
        return shouldShow;
    }

    /**
     * 是否显示答题激励视频：到达答题广告节点且有待播放的激励视频时返回 true，并清除待播放标记
     */
    public boolean tryShowExcitationAd() {
        // 关键节点是否达到
        if (videoInit.adVideoInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Uses the same node test as shouldShowAdVideo, so both agree on which counts are video
        // nodes.
        boolean nodeReached = correctTotal > videoInit.adVideoStart &&
                (correctTotal - videoInit.adVideoStart + 1) % videoInit.adVideoInterval == 0;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nodeReached
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + excitationAdPending;
        // Both conditions are needed: reaching a node without a pending flag set through
        // setExcitationAdPending shows nothing.
        boolean shouldShow = nodeReached && excitationAdPending;

        if (shouldShow) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Clearing the flag means each setExcitationAdPending(true) yields at most one reward
            // video.
            setExcitationAdPending(false);
        }

        return shouldShow;
    }
    /**
     * Does nothing for a null view. Otherwise it sets a tip text with one clickable, underlined,
     * coloured part, and a tap on that part runs onClickJump.
     */
    public void setupGiveUpRewardTip(TextView tvTip, Runnable onClickJump)  {
        if (tvTip == null)  return;
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(text);
        // The link text must occur in the tip text, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start.
        int start = text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int end = start + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                ds.setUnderlineText(true);
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // The caller's callback runs first, then the click is reported to the Sensors
                // Analytics SDK.
                if (onClickJump != null) onClickJump.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
        // ClickableSpan receives taps only when the TextView uses a movement method such as
        // LinkMovementMethod.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
    }
    public boolean isRewardSkippable() {
        // Read directly from the bean, so init must have run.
        return videoInit.canSkipReward;
    }

}
