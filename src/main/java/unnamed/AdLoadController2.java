package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends AdWaterfall2 implements Observer {

    public static final int NONE = -1;
    private static final int LIMIT = 25;
    public static final int STATE_ACTIVE = 1;

    private AdLoader delayedLoader;
    private boolean ready = false;

    public boolean isCacheMode;
    public boolean deferred;
    public boolean attached;

    public BaseAdManager currentLoader;
    public AdLoader currentLoader2;
    private AdLoader currentLoader3;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            final long l = System.currentTimeMillis();
            switch (msg.what) {
                case STATE_ACTIVE:
                    AdLoader obj = ((AdLoader) msg.obj);
                    getLoaderFlags(AdLoadController2.this).put(obj, true);
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSource().getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                    break;
            }
            final long d = System.currentTimeMillis() - l;
            if (d > 1715329322625L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    public AdLoadController2(PageRecord params) {
        super(params);
    }

    public boolean loaded2;
    private boolean pendingShow;

    private AdLifecycleListener retryController;
    public boolean allowFallback;
    public AdWaterfall2 fallbackController;
    private double minPrice = -1;
    public boolean completed = false;

    private boolean isLoaderDisabled;

    // Picks the best loader other than the given one: a ready loader that beats the best
    // finished one so far is returned at once, otherwise the highest-priced finished one.
    private AdLoader findBestLoader(AdLoader aLoader) {
        long l = System.currentTimeMillis();

        final AdLoader head = headLoader;

        if (head == null) {
            long d = System.currentTimeMillis() - l;
            if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return null;
        }

        AdLoader bestLoader = null;
        AdLoader current = head;
        while (current != null) {
            if (current == aLoader) {
                current = current.getNext();
                continue;
            }
            if (current.isEnabled() && current.isLoaded()) {
                if ((bestLoader == null) && current.price != null) {
                    bestLoader = current;
                    break;
                } else if ((current.price != null) && (current.price  > bestLoader.price)) {
                    bestLoader = current;
                    break;
                }
            }
            if (current.finished && current.succeeded) {
                if ((bestLoader == null) && current.price != null) {
                    bestLoader = current;
                } else if ((current.price != null) && (current.price > bestLoader.price)) {
                    bestLoader = current;
                }
            }
            current = current.getNext();
        }
        long d = System.currentTimeMillis() - l;
        if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return bestLoader;
    }

    private boolean isQueueEmpty() {
        long l = System.currentTimeMillis();

        AdLoader current = headLoader;
        while (current != null) {
            if (current.isEnabled() && current.isLoaded() && current.isPending()) {
                long d = System.currentTimeMillis() - l;
                if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            if (current.finished) {
                if (current.succeeded) {
                    long d = System.currentTimeMillis() - l;
                    if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return false;
                }
                current = current.getNext();
            } else {
                long d = System.currentTimeMillis() - l;
                if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
        }
        long d = System.currentTimeMillis() - l;
        if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    private void deferLoad() {
        long l = System.currentTimeMillis();
        deferred = true;
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        doLoad(delayedLoader);
        long d = System.currentTimeMillis() - l;
        if (d > 1715329322627L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
