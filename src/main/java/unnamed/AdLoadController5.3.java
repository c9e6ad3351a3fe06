package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController5 {
    /*
     * 加载广告
     */

    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;

    private static final int SIZE_128 = 128;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** 逻辑位整数，用于标识对象状态。 */
    private int stateFlags = 0;
    private final AtomicBoolean cancelFlag;
    /** 一个上下文对象。 */
    private Context context;
    private String logTag;
    private String requestId;
    private AdWaterfall2 callback;
    private long lastLoadTimeMillis;
    private final PositionLoader statsReporter;
    private CompositeAdListener listener;
    private int retryCount;
    private String vAdPosId;
    private final String positionId;
    private AdLoader currentLoader;
    private AdViewState adInfo;
    private boolean cancelled;

    /**
     * 启用指定的标记。
     *
     * @param flag 要启用的标记
     */
    private void addFlags(final int flag) {
        long startTime = System.currentTimeMillis();
        stateFlags |= flag;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322714L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void unlockAndNotify() {
        long startTime = System.currentTimeMillis();
        cancelFlag.compareAndSet(true, false);
        if (!cancelled)
            AdRequestManager.getInstance().failRequest(this);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322715L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提供一种发布任务的方法。
     */
    private void postTask() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::runTask);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322715L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将控制器中的重试计数设置为指定的索引。
     *
     * @param index 要设置的索引
     * @return 设置的索引
     */
    public static int setSlotIndex(final AdLoadController5 self,final int index) {
        long startTime = System.currentTimeMillis();
        self.retryCount = index;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * 清除指定的标志。
     *
     * @param flags 要清除的标志
     */
    private void clearFlags(final int flags) {
        long startTime = System.currentTimeMillis();
        stateFlags &= ~flags;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322714L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdKey(final AdLoadController5 self) {
        long startTime = System.currentTimeMillis();
        String returnthis = self.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnthis;
    }

    private void attachLoader(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        statsReporter.performLoad(this);
        if (cancelFlag.get())
            dispatchError(new AdErrorInfo2(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getLoader(final AdLoadController5 self) {
        long startTime = System.currentTimeMillis();
        AdLoader returnthis = self.currentLoader;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnthis;
    }

    private void showAd(final Activity activity, final int loaderIndex) {
        long startTime = System.currentTimeMillis();
        if (!isBusy() && callback != null) {
            statsReporter.logRequest(this, positionId, callback.getPlacementId());
            EventReporter.reportKeyValue(positionId, callback.getPlacementId());
            callback.show(activity, loaderIndex);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callBindConfig(final AdLoadController5 self,final PositionConfigBean positionConfigBean,final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        self.bindConfig(positionConfigBean, loader);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 派发错误。
     *
     * @param adError 错误信息
     */
    public static void callDispatchError(final AdLoadController5 controller,final AdErrorInfo2 adError) {
        long startTime = System.currentTimeMillis();
        controller.dispatchError(adError);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdViewState getAdInfo2(final AdLoadController5 self) {
        long startTime = System.currentTimeMillis();
        AdViewState returnthis = self.adInfo;
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) > 1715329322716L) {
                System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return returnthis;
    }

    public static String getSourceName(final AdLoadController5 self) {
        long startTime = System.currentTimeMillis();
        String returnthis = self.vAdPosId;
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) > 1715329322716L) {
                System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return returnthis;
    }

    private void reportState(final String state) {
        long startTime = System.currentTimeMillis();
        AdWaterfall2 waterfall = callback;
        boolean hasController = waterfall instanceof AdLoadController2;
        // 0b01：存在加载器少于两个的层级；0b10：存在有两个及以上加载器的层级。
        int status = 0b00;

        while (waterfall != null) {
            int size = waterfall.countLoaders();

            if (size < 2) {
                status |= 0b01;
            } else {
                status |= 0b10;
            }

            if (status == 0b11) {
                break;
            }

            waterfall = waterfall.getParent();
        }

        String labelAfter;

        if ((status & 0b10) == 0b10) {

            if (hasController) {
                labelAfter = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                labelAfter = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {

            if (hasController) {
                labelAfter = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                labelAfter = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

        }

        getStatusRecord(state).setLabel(labelAfter);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322714L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportPosition(final PositionConfigBean positionConfigBean,final int selectedEcpm) {
        long startTime = System.currentTimeMillis();
        final RecordData data = new RecordData();
        if (adInfo != null) {
            data.setAdName(adInfo.getName());
            data.setPositionId(positionId);
            data.setHost(adInfo.getName());
            data.setPayload(adInfo.getExtras());
        }

        PositionConfigBean pcb = positionConfigBean != null ? positionConfigBean : AdPositionCache.getPositionConfigOrCached(positionId);

        if (pcb != null) {
            data.setCpAdPosId(pcb.getCpAdPosId());
            data.setVAdPosId(pcb.getVAdPosId());
            data.setVadPosName(pcb.getVadPosName());
            data.setAdPosName(pcb.getAdPosName());
            data.setAdPositionType(pcb.getAdPositionType());
            data.setAdPositionTypeName(pcb.getAdPositionTypeName());
            data.setSummary2(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            data.setUrl(String.valueOf(selectedEcpm));
            data.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.setTag2(pcb.getStgId());
            data.setKey2(pcb.getStgName());
            data.setLocale(pcb.getCrowdId());
            data.setBody(pcb.getModuleId());
            data.setModuleName(pcb.getModuleName());
            data.setThreshold(pcb.getEcpmLimit());
            data.setRequestId(requestId);
        }

        EventReporter.reportEventDetail(data, getResultInfo(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322715L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
