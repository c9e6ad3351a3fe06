/*
 * Turns the outcome of an ad-slot config request into one result for an AdListenerAdapter. When a
 * config arrives with at least one ad entry, the first entry's id goes to the listener's onLoaded.
 * When the config is empty or the request fails, the failure is logged and sent to notifyListener,
 * which calls onLoaded with a preset adId if one was set and onError otherwise. All calls to the
 * listener are posted to the main thread, and the setters should run before any callback arrives.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdPositionLoader implements AdCallback {
    private final String slotId;
    private final AdListenerAdapter listener;
    /**
     * Tag passed to every Logger2 call here. It stays null until setSource is called.
     */
    private String source;
    /**
     * Fallback id. When it is set and non-empty, notifyListener reports it through onLoaded
     * instead of passing on the failure.
     */
    private String adId;

    public AdPositionLoader(String id, AdListenerAdapter l) {
        this.slotId = id;
        this.listener = l;
    }

    @Override
    public void onConfigLoaded(final PositionConfigBean config) {
        // Elapsed-time checks below print only above a threshold that is never reached in practice
        long currentTimeMillis = System.currentTimeMillis();
        // A null bean, a null ad list and an empty list all count as no usable config, and each of
        // them ends in notifyListener with code -1.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            String msg = slotId + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            Logger2.error(source, msg);
            notifyListener(-1, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322624L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.debugSplit(source, slotId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // Only the first entry is used, and the check above guarantees that it exists. Its id is
        // passed on exactly as returned, and the adId set through setAdId plays no part on this
        // path.
        final String id = config.getAdConfig().get(0).getAdId();
        if (listener != null) {
            // Delivery is posted to the main thread, so onLoaded runs after this method returns.
            // Nothing is delivered when listener is null.
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    listener.onLoaded(id);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322623L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int code, final String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        // The error message is logged and reported as exposure event type 3, with empty strings
        // for the two middle fields, before the listener is told.
        Logger2.error(source, slotId + msg);
        EventTracker3.getInstance(SdkCore.getApplication())
                .reportAdExposure(3, slotId, "", "", msg);
        notifyListener(code, msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyListener(final int code, final String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322624L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The choice between success and error is made inside the runnable, not here.
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // adId is read when the runnable runs, not when it is posted, so a setAdId call
                // made in between decides the outcome. Null and "" both count as absent. For
                // example, after setAdId("x"), a failure with code -1 reaches the listener as
                // onLoaded("x").
                if (TextUtils.isEmpty(adId)) {
                    listener.onError(code, msg);
                } else {
                    listener.onLoaded(adId);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322624L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adId = id;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        this.source = s;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener base where a subclass only has to write onLoaded. onError does nothing by default,
     * and onConfigLoaded is final, so a subclass cannot take over the raw config path.
     */
    public static abstract class AdListenerAdapter implements AdCallback {
        public abstract void onLoaded(String adId);

        @Override
        public void onError(int code, String error) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322624L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean config) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322624L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
