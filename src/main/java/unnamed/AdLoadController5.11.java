package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController5 {
    private static final int STATE_FLAG_1024 = 1024;
    private static final int STATE_FLAG_2 = 2;
    private static final int STATE_FLAG_2048 = 2048;
    private static final int STATE_FLAG_1 = 1;
    private static final int STATE_FLAG_32 = 32;
    private static final int STATE_FLAG_512 = 512;
    private static final int STATE_FLAG_8 = 8;
    private static final int STATE_FLAG_16 = 16;
    private static final int STATE_FLAG_128 = 128;
    private static final int STATE_FLAG_64 = 64;
    private static final int STATE_FLAG_256 = 256;
    private static final int STATE_FLAG_4 = 4;
    @Deprecated
    public static final String LEGACY_KEY = StringDecoder.decode(new byte[]{},  new byte[]{});
    public static long defaultTimeoutMillis = 5000L;
    private long createdAtMillis;
    private String extraTag;
    private AdLoadListener loadListener;
    private AdLoader adLoader;
    private long loadStartMillis;
    private boolean loading;
    private AdLoadSession loadSession;
    public String adSource;
    private int retryCount;
    private long lastRequestMillis;
    private String positionName;
    private List<AdCandidate> candidates = new CopyOnWriteArrayList<>();
    private final AtomicBoolean started = new AtomicBoolean();
    private Context context;
    private final String positionCode;
    private final String sourceCode;

    // Handles the loaded position config for one ad position key.
    public static class FailureReporter implements AdCallback {
        private final String positionKey;
        private final AdLoadController5 controller;

        @Override
        public void onConfigLoaded(PositionConfigBean config) {
            AdLoadController5 ctrl = controller;
            long log_enter = System.currentTimeMillis();
            if (ctrl == null || ctrl.isBusy()) {
                long cost = System.currentTimeMillis() - log_enter;
                if (cost > 1715329322713L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                return;
            }

            if (getAdListener(ctrl) != null) {
                getAdListener(ctrl).onConfigLoaded(config);
            }

            setVAdPosId(ctrl, config.getVAdPosId());
            setSlotIndex(ctrl, config.getAdPositionType());
            setPlacement(ctrl, config.getAdPositionTypeName());
            getStatsReporter(ctrl).recordLoad(config, positionKey);

            if (!ctrl.isShowing() && !ctrl.isExpired()) {
                ctrl.adSource = ctrl.getAdUnitId();
            } else {
                ctrl.adSource = String.valueOf(config.getAdPositionType());
            }
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                Logger2.infoMessage(EventReporter.logFilePath, ctrl.getPositionId() + StringDecoder.decode(new byte[]{},  new byte[]{}));
                AdConfigManager2.getInstance().disable();
            }

            if (ctrl.isCacheEnabled()) {
                if (!TextUtils.isEmpty(getSourceName(ctrl))) {
                    boolean enqueued = AdRequestManager.getInstance().enqueueRequest(getSourceName(ctrl), ctrl);
                    if (enqueued) {
                        Logger2.verbose(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + getSourceName(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        long cost = System.currentTimeMillis() - log_enter;
                        if (cost > 1715329322713L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                        return;
                    }
                    Logger2.verbose(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + getSourceName(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }

                AdLoader loader = AdLoadController5.loadFromPosition(ctrl, config, false);
                if (loader != null) {
                    reportLoaderResult(ctrl, config, loader, positionKey);
                    long cost = System.currentTimeMillis() - log_enter;
                    if (cost > 1715329322713L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                    return;
                }
            }

            if (ctrl.isBlocked() && getLoader(ctrl) != null) {
                bindConfig(ctrl, config, getLoader(ctrl));
                Logger2.verbose(getAdKey(ctrl), getSlotKey(ctrl) + " " + getSourceName(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                long cost = System.currentTimeMillis() - log_enter;
                if (cost > 1715329322713L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                return;
            }

            if (ctrl.isFallbackAllowed()) {
                AdLoader loader = AdLoadController5.loadFromPosition(ctrl, config, true);
                if (loader != null) {
                    Logger2.debugSplit(getAdKey(ctrl), getSlotKey(ctrl) + " "  + getSourceName(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    getStatsReporter(ctrl).recordFallback(config);
                    if (getCallback(ctrl) != null) {
                        getCallback(ctrl).onAdLoaded();
                    }
                    long cost = System.currentTimeMillis() - log_enter;
                    if (cost > 1715329322713L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                    return;
                }
            }

            getStatsReporter(ctrl).recordStart(config);
            int slotId = config.getAdPositionType();
            int level = AdConfigManager2.getInstance().getSourceById(slotId).level;
            StatusRecord record = ctrl.getStatusRecord(positionKey);
            long timestamp = record.getTimestamp();
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                RecordData data = RecordData.fromBean(config);
                data.setIndex(ctrl.hashCode());
                EventReporter.applyPositionLimits(data, config);
                data.setPositionKey(positionKey);
                data.setSlotKey(getSlotKey(ctrl));
                data.setMinOffset(SystemClock.uptimeMillis());
                if (ctrl.isEcpmReady()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else if (ctrl.isShowing()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else if (ctrl.isExpired()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else if (ctrl.isTimedOut()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else if (ctrl.isError()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else if (ctrl.isDestroyed()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else {
                    String tag = config.isConfigFromCache() ? StringDecoder.decode(new byte[]{},  new byte[]{}) : StringDecoder.decode(new byte[]{},  new byte[]{});
                    data.setAlias2(tag);
                }
                data.setActive(config.isConfigFromCache());
                if (ctrl.isShowing()) {
                    data.setStartTime(AdLoadController5.getStartTime(ctrl));
                } else {
                    data.setStartTime(SystemClock.uptimeMillis());
                }
                data.setShowLimit(0);
                data.setCreatedAt(level);
                data.setStateBits(ctrl.getStateBinary());
                if (getAdInfo2(ctrl) != null) {
                    data.setPayload(getAdInfo2(ctrl).getTimestamp());
                }
                EventReporter.uploadFullEvent(data);

                Logger2.verbose(getAdKey(ctrl), getSlotKey(ctrl) + " " + getSourceName(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                ThreadUtils2.runOnMainThread(() -> reportPositionFailure(config));
                long cost = System.currentTimeMillis() - log_enter;
                if (cost > 1715329322713L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                return;
            }

            long duration = SystemClock.uptimeMillis();
            record.setDuration(duration);
            RecordData data = RecordData.fromBean(config);
            data.setPositionKey(positionKey);
            data.setSlotKey(getSlotKey(ctrl));
            data.setFillThreshold(config.getFillAdTargetNum());
            data.setMinOffset(duration);
            if (ctrl.isEcpmReady()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isShowing()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isExpired()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isTimedOut()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isError()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isDestroyed()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else {
                data.setAlias2(config.isConfigFromCache() ? StringDecoder.decode(new byte[]{},  new byte[]{}) : StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
            data.setCreatedAt(level);
            data.setActive(config.isConfigFromCache());
            data.setLoaded(config.isUsePresetCache());
            data.setEmail(config.getUseLocalStgReason());
            data.setStateBits(ctrl.getStateBinary());
            if (getAdInfo2(ctrl) != null) {
                data.setPayload(getAdInfo2(ctrl).getTimestamp());
            }
            data.setScore(ctrl.getScore());
            EventReporter.applyPositionLimits(data, config);
            record.setHandler(data);

            RecordData dataCopy = RecordData.fromBean(config);
            EventReporter.applyPositionLimits(dataCopy, config);
            dataCopy.setPositionKey(positionKey);
            dataCopy.setIndex(ctrl.hashCode());
            dataCopy.setSlotKey(getSlotKey(ctrl));
            dataCopy.setMinOffset(timestamp);
            if (ctrl.isEcpmReady()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isShowing()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isExpired()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isTimedOut()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isError()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isDestroyed()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else {
                String tag = config.isConfigFromCache() ? StringDecoder.decode(new byte[]{29},  new byte[]{}) : StringDecoder.decode(new byte[]{28},  new byte[]{});
                dataCopy.setAlias2(tag);
            }
            dataCopy.setActive(config.isConfigFromCache());
            dataCopy.setEmail(config.getUseLocalStgReason());
            if (ctrl.isShowing()) {
                dataCopy.setStartTime(AdLoadController5.getStartTime(ctrl));
            } else {
                dataCopy.setStartTime(SystemClock.uptimeMillis());
            }
            dataCopy.setShowLimit(0);
            dataCopy.setCreatedAt(level);
            dataCopy.setStateBits(ctrl.getStateBinary());
            if (getAdInfo2(ctrl) != null) {
                dataCopy.setPayload(getAdInfo2(ctrl).getTimestamp());
            }
            EventReporter.uploadFullEvent(dataCopy);
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + getTrackingKey(ctrl));
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl));
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + config.getCpAdPosId());
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + config.getVAdPosId());
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + config.getAdPosName());
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + config.getStgId());
            Logger2.debugSplit(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getTrackingKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            Logger2.debugSplit(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getTrackingKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + config.getVAdPosId());
            AdLoadController5.recordConfigLoad(ctrl, positionKey, config);
            if (getAdInfo(ctrl) == null) {
                Logger2.error(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getTrackingKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                ThreadUtils2.runOnMainThread(() -> ctrl.handleFailure());
                long cost = System.currentTimeMillis() - log_enter;
                if (cost > 1715329322713L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                return;
            }

            setLoaderTag(ctrl, positionKey);
            Logger2.debugSplit(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl));
            setCancelled(ctrl, false);
            getAdInfo(ctrl).destroy();
            int length = ctrl.getChainLength();
            getHandler(ctrl).removeCallbacksAndMessages(null);
            getHandler(ctrl).postDelayed(() -> {
                long log_enter2 = System.currentTimeMillis();
                AdLoadController5.resetAdState(ctrl);
                long cost = System.currentTimeMillis() - log_enter2;
                if (cost > 1715329322713L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
            }, getAdInfo(ctrl).getLoadInterval() * length);
            long cost = System.currentTimeMillis() - log_enter;
            if (cost > 1715329322713L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
        }
    }
}
