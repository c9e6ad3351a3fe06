/*
 * Decides whether a new ecpm value, given as a decimal string, qualifies against stats loaded from
 * ConfigStore. It passes if it reaches the ecpm of the first range containing the finished
 * reward-video count, or else if it reaches a multiple of the average of the most recent saved
 * ecpms. Otherwise, or when stats are missing, it returns false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * 判断是否达标
 */
public class ThresholdEvaluator {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean meetsThreshold(List<VideoPlayInfo> advertInfos, RecentUsage recentUsage, String thisEcpmStr) {
        if (DebugFlags.isDebug()) {
            String logStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (advertInfos != null) {
                logStr += advertInfos.toString();
            }
            if (recentUsage != null) {
                logStr += recentUsage.toString();
            }
        }
        // Null stats skip both tests and give false.
        AdStats adStats = ConfigStore.loadConfig();
        if (adStats != null) {

            String statsLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStats.toString();

            if (advertInfos != null) {
                long historyNum = adStats.rewardVideoFinishCount;
                // only the first range that contains the finished-video count is checked
                for (VideoPlayInfo advertInfo : advertInfos) {
                    // Bounds are inclusive: with a count of 5, a range from 5 to 10 matches.
                    if (advertInfo.startVideoTimes <= historyNum && historyNum <= advertInfo.endVideoTimes) {
                        if (DebugFlags.isDebug()) {
                            String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + advertInfo.toString();
                        }
                        // An unparsable ecpm is swallowed here and treated as a miss.
                        try {
                            BigDecimal thisEcpm = new BigDecimal(thisEcpmStr);
                            BigDecimal targetEcpm = new BigDecimal(advertInfo.ecpm);
                            if (thisEcpm.compareTo(targetEcpm) >= 0) {
                                if (DebugFlags.isDebug()) {
                                    String logStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // ignore
                        }
                        // Reached on any miss, so later ranges that also contain the count are
                        // never checked and control moves to the average test.
                        break;
                    }
                }
            }

            if (DebugFlags.isDebug()) {
                String logStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (recentUsage != null) {
                String historyStr = adStats.lastRewardVideoEcpms;
                if (historyStr != null) {
                    List<String> ecpmList = Arrays.asList(historyStr.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int recentTimes = recentUsage.recentTimes;
                    if (DebugFlags.isDebug()) {
                        String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmList.size();
                    }
                    // Fewer saved entries than recentTimes means too little history, and the
                    // average test is skipped.
                    if (ecpmList.size() >= recentTimes) {
                        if (DebugFlags.isDebug()) {
                            String logStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        int historySize = ecpmList.size();
                        if (historySize > recentTimes) {
                            // Keeps the last recentTimes entries, e.g. 5 entries and recentTimes 3
                            // keep the final 3.
                            ecpmList = ecpmList.subList(historySize - recentTimes, ecpmList.size());
                        }
                        BigDecimal ecpmAll = new BigDecimal(0);
                        for (String ecpmStr : ecpmList) {
                            ecpmAll = ecpmAll.add(new BigDecimal(ecpmStr));
                        }
                        try {
                            // divide with only a rounding mode keeps the scale of the sum: entries
                            // 20 and 31 sum to 51, and 51 / 2 rounds HALF_UP to 26, not 25.5. With
                            // recentTimes 0 the list is empty, division by zero throws, and the
                            // catch makes the test fail.
                            BigDecimal ecpmAverage = ecpmAll.divide(new BigDecimal(ecpmList.size()), RoundingMode.HALF_UP);
                            // Target is the average times beyondPercent times a decoded constant
                            // factor.
                            BigDecimal targetEcpm = ecpmAverage.multiply(new BigDecimal(recentUsage.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (DebugFlags.isDebug()) {
                                String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + targetEcpm.toString();
                            }
                            BigDecimal thisEcpm = new BigDecimal(thisEcpmStr);
                            if (thisEcpm.compareTo(targetEcpm) >= 0) {
                                if (DebugFlags.isDebug()) {
                                    String logStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
            }

        }
        if (DebugFlags.isDebug()) {
            String logStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }

}
