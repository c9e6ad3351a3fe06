package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends AdWaterfall2 implements Observer {

    public static final int STATE_ACTIVE = 1;
    public boolean allowFallback;
    public boolean attached;
    public boolean isCacheMode;
    public boolean loaded2;
    public AdLoader currentLoader2;

    private AdLoader delayedLoader;
    private boolean pendingShow;

    private double minPrice = -1;

    private void sendLoaderDelayed(AdLoader loader) {
        long currentTime = System.currentTimeMillis();
        Message message = Message.obtain(this.handler, STATE_ACTIVE, loader);
        this.handler.sendMessageDelayed(message, timestamp);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1715329322626L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Chooses whether the current loader or the best loaded one goes first, then runs the load cycle.
    private void loadAd() {
        long currentTime = System.currentTimeMillis();
        if (this.loaded2) {
            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdPool() != null) {
                getAdPool().release(this.sourceKey);
            }
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1715329322627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!this.allowFallback && !validateChain()) {
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1715329322627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader findBestLoader2 = findBestLoader2();
        AdLoader findBestLoader = findBestLoader();
        if (findBestLoader == null) {
            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getEcpm());
        }
        boolean useBest;
        boolean useCurrent;
        if (!this.attached) {
            Logger2.debugSplit(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double ecpm;
            if (this.minPrice >= 0.0d && findBestLoader != null && (ecpm = findBestLoader.getEcpm()) >= this.minPrice) {
                Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.minPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                useBest = true;
            } else {
                useBest = false;
            }
            if (!useBest) {
                Logger2.debugSplit(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1715329322627L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            useCurrent = false;
        } else {
            boolean hasBestLoader2 = findBestLoader2 != null;
            useCurrent = hasBestLoader2 && !this.isCacheMode && this.currentLoader2.getBiddingEcpm() > findBestLoader2.getEcpm();
            if (useCurrent) {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getBiddingEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            } else if (!hasBestLoader2) {
                Logger2.debugSplit(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            useBest = false;
        }
        if (useCurrent) {
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getBiddingEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            this.loaded = true;
            AdWaterfall2 waterfall = this.currentLoader2.getWaterfall();
            if (waterfall != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                waterfall.removeLoader(this.currentLoader2, false);
            }
            moveToHead(this.currentLoader2);
        } else if (useBest) {
            if (findBestLoader.isCacheable() && findBestLoader.isReady()) {
                this.pendingShow = true;
            }
            moveToHead(findBestLoader);
        } else {
            if (!allLoadersReady() && !this.allowFallback) {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1715329322627L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (findBestLoader != null) {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                if (this.attached && this.isCacheMode) {
                    Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                    if (findBestLoader.isCacheable() && findBestLoader.isReady()) {
                        this.pendingShow = true;
                    }
                    moveToHead(findBestLoader);
                } else {
                    Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm(), this.bidded);
                    if (findBestLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                        if (findBestLoader.isCacheable() && findBestLoader.isReady()) {
                            this.pendingShow = true;
                        }
                        moveToHead(findBestLoader);
                    } else {
                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                        this.loaded = true;
                        AdLoader adLoader = this.currentLoader2;
                        if (adLoader != null) {
                            AdWaterfall2 waterfall2 = adLoader.getWaterfall();
                            if (waterfall2 != null) {
                                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                waterfall2.removeLoader(this.currentLoader2, false);
                            }
                        }
                        moveToHead(this.currentLoader2);
                    }
                }
            } else {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                if (this.isCacheMode) {
                    requestAndDisplay();
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1715329322627L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheKey, this.bidded);
                this.loaded = true;
                AdLoader adLoader2 = this.currentLoader2;
                if (adLoader2 != null) {
                    AdWaterfall2 waterfall3 = adLoader2.getWaterfall();
                    if (waterfall3 != null) {
                        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        waterfall3.removeLoader(this.currentLoader2, false);
                    }
                }
                moveToHead(this.currentLoader2);
            }
        }
        if (this.pendingShow) {
            this.loaded = findBestLoader() != null;
            AdLoader nextLoader = getNextLoader();
            if ((nextLoader instanceof BiddingAdLoader) && nextLoader.isCacheable() && nextLoader.isReady()) {
                this.delayedLoader = nextLoader;
            }
        }
        runLoadCycle();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1715329322627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
