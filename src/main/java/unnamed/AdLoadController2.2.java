package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends AdWaterfall2 implements Observer {
    public static final int STATE_ACTIVE = 1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean allowFallback;
    public AdLoader currentLoader2;
    private AdLoader currentLoader3;
    private AdLoader delayedLoader;
    private boolean pendingShow;
    private boolean isLoaderDisabled;
    public boolean attached;
    public AdWaterfall2 fallbackController;
    public boolean isCacheMode;
    public boolean loaded2;
    public boolean deferred;

    // Picks the best loader, weighs it against the fallback controller's record, the bid limit
    // and the current loader, then refills the cache and reports the source.
    private void runAdSelection() {
        long startMillis = System.currentTimeMillis();
        if (this.loaded2) {
            if (this.currentLoader2 != null) {
                AdLoader loader = takeFirstLoader();
                if (loader != null && loader == this.currentLoader2) {
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1715329322627L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (this.currentLoader2.getWaterfall() != null) {
                    this.currentLoader2.getWaterfall().storeLoader(this.sourceKey, this.currentLoader2);
                    if (this.currentLoader2.getAdPool() != null) {
                        this.currentLoader2.getAdPool().reportSource(this.sourceKey);
                    }
                }
            }

            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715329322627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.allowFallback || this.deferred || this.validateChain()) {
            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader bestLoader = this.isLoaderDisabled ? null : this.findBestLoader2();
            if (bestLoader == null) {
                Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
            }

            AdLoader replacement = null;
            boolean replaced = false;
            if (!this.attached) {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                if (bestLoader != null && this.fallbackController != null) {
                    AdRecord record = this.fallbackController.getLastRecord();
                    AdLoader head = record.head;
                    replacement = record.tail;
                    double bestPrice = bestLoader.getBidPrice();
                    if (head != null) {
                        double previousPrice = head.getBidPrice();
                        Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + previousPrice);
                        if (bestPrice >= previousPrice) {
                            replaced = true;
                            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            replacement = head;
                        } else if (!head.loadSucceeded) {
                            if (replacement == null) {
                                replaced = true;
                                Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                replacement = null;
                            } else {
                                double secondaryPrice = replacement.getBidPrice();
                                Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice);
                                if (bestPrice >= secondaryPrice) {
                                    replaced = true;
                                    Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } else {
                                    replacement = null;
                                }
                            }
                        } else {
                            replacement = null;
                        }
                    } else if (replacement != null) {
                        double secondaryPrice = replacement.getBidPrice();
                        Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice);
                        if (bestPrice >= secondaryPrice) {
                            replaced = true;
                            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            replacement = null;
                        }
                    } else {
                        replacement = null;
                    }
                }

                if (!replaced) {
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1715329322627L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            if (bestLoader != null) {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                boolean showDisplay = !this.adPool.isShowing();
                boolean showing = this.adPool.isShowing();
                Double bidLimit = this.adPool.getBidLimitEcpm();
                if (showing) {
                    if (bidLimit != null && bestLoader.getEcpm() < bidLimit) {
                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.displayEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPool.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                        AdLoader loader = bestLoader;
                        while (loader != null) {
                            if (loader.isBiddingType()) {
                                if (loader.isServerBidding()) {
                                    loader.notifyBidWinner(bestLoader);
                                } else if (loader.biddingDone && loader.loadSucceeded) {
                                    loader.notifyBidWinner(bestLoader);
                                }
                            }
                            loader = loader.getNext();
                        }

                        this.releaseHead(false);
                        this.loaded = true;
                        this.pendingShow = false;
                        if (this.currentLoader2 != null) {
                            AdWaterfall2 waterfall = this.currentLoader2.getWaterfall();
                            if (waterfall != null) {
                                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                waterfall.removeLoader(this.currentLoader2, false);
                            }

                            this.moveToHead(this.currentLoader2);
                        }
                    } else {
                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPool.getBidLimitEcpm(), this.bidded);
                        showDisplay = true;
                    }
                }

                if (showDisplay) {
                    if (replaced || this.attached && this.isCacheMode) {
                        if (replaced) {
                            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                        }

                        if (this.attached && this.isCacheMode) {
                            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                        }

                        AdLoader candidate = this.findCandidate(bestLoader);
                        bestLoader.setBackupLoader(replacement == null || !replacement.biddingDone || !replacement.loadSucceeded
                                || candidate != null && !(replacement.getEcpm() > candidate.getEcpm()) ? candidate : replacement);
                        if (bestLoader.isBiddingType() && bestLoader.isServerBidding()) {
                            this.pendingShow = true;
                        }

                        this.moveToHead(bestLoader);
                    } else {
                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm(), this.bidded);
                        if (!(bestLoader.getEcpm() >= this.currentLoader2.getEcpm())) {
                            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                            this.loaded = true;
                            if (this.adPool.isShowing()) {
                                if (this.adPool.getBidLimitEcpm() != null && bestLoader.getBidPrice() >= this.adPool.getBidLimitEcpm()) {
                                    Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPool.getBidLimitEcpm(), this.bidded);
                                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    this.removeLoader(bestLoader, false);
                                    bestLoader.setBackupLoader(null);
                                    if (bestLoader.isServerBidding()) {
                                        if (!bestLoader.loadSucceeded) {
                                            this.loaded2 = true;
                                            this.currentLoader3 = bestLoader;
                                            this.mainHandler.postDelayed(() -> this.retryLoader(bestLoader), this.bidTimeoutMillis);
                                            ((BiddingAdLoader) bestLoader).releaseAd();
                                        }
                                    } else if (bestLoader.loadSucceeded) {
                                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                                        this.storeLoader(this.sourceKey, bestLoader);
                                        this.clearPlacement(bestLoader);
                                    }
                                }
                            }

                            if (this.currentLoader2 != null) {
                                AdWaterfall2 waterfall = this.currentLoader2.getWaterfall();
                                if (waterfall != null) {
                                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    waterfall.removeLoader(this.currentLoader2, false);
                                }
                            }

                            this.moveToHead(this.currentLoader2);
                        } else {
                            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                            AdLoader candidate = this.findCandidate(bestLoader);
                            AdLoader current = this.currentLoader2;
                            bestLoader.setBackupLoader(candidate == null || !(candidate.getEcpm() > this.currentLoader2.getEcpm()) ? current : candidate);
                            if (bestLoader.isBiddingType() && bestLoader.isServerBidding()) {
                                this.pendingShow = true;
                            }

                            this.moveToHead(bestLoader);
                        }
                    }
                }
            } else {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                if (!this.isCacheMode) {
                    Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheKey, this.bidded);
                    this.loaded = true;
                    if (this.currentLoader2 != null) {
                        AdWaterfall2 waterfall = this.currentLoader2.getWaterfall();
                        if (waterfall != null) {
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            waterfall.removeLoader(this.currentLoader2, false);
                        }
                    }

                    this.moveToHead(this.currentLoader2);
                } else {
                    this.requestAndDisplay();
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1715329322627L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            this.cleanupState();
            if (this.pendingShow) {
                AdLoader next;
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                next = this.getNextLoader();
                if (next == null) {
                    if (!this.loaded) {
                        Logger2.warn(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    next.markSelected();
                }

                if (next instanceof BiddingAdLoader && (next).isBiddingType() && (next).isServerBidding() && !(next).loadSucceeded) {
                    Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                    this.delayedLoader = next;
                    this.loaded2 = true;
                    this.mainHandler.postDelayed(() -> this.retryDelayed(), this.bidTimeoutMillis);
                    ((BiddingAdLoader) this.delayedLoader).releaseAd();
                    this.delayedLoader.statistics.setStartUptime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1715329322627L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            AdLoader swapped = this.takeFirstLoader();
            if (swapped != null) {
                if (swapped.isBiddingType() || swapped.isCached()) {
                    this.swapLoaders(swapped, this.currentLoader2);
                }

                swapped.markSelected();
            }

            this.startRefill();
            String fillInfo = "";
            if (swapped != null) {
                fillInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + swapped.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + swapped.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + swapped.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillInfo, this.bidded);
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            this.tryFill(swapped);
            AdLoader refilled = this.takeFirstLoader();
            String refillInfo = "";
            if (refilled != null) {
                refillInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + refilled.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + refilled.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + refilled.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + refillInfo, this.bidded);
            ThreadUtils2.runOnMainThread(() -> this.onSelectionDone());
            this.loaded2 = true;
            if (this.adPool != null) {
                this.adPool.reportSource(this.sourceKey);
            }

            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715329322627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715329322627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
