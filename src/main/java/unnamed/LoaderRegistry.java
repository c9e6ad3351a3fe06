/*
 * Holds one process-wide registry of six ad load controllers and fans ad events out to them. When
 * an ad loads, each controller receives the loaded AdLoader through loadAd. On an ad error, each
 * controller only registers a result listener. Each controller's work is submitted to TaskExecutor
 * as its own task. Any result string a controller reports is forwarded to ConfigManager.reportCode
 * together with that controller's priority. Most methods also time themselves and print the
 * elapsed milliseconds with a decoded string only when the duration exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class LoaderRegistry implements AdLoadListener2 {

    /**
     * Filled once in the constructor and only iterated afterwards, so the callbacks always see the
     * same six controllers in insertion order.
     */
    private final List<AdLoadController> loaders = new ArrayList<>();

    /**
     * Delegates to InstanceHolder, whose static field is created when that class is first
     * initialized; the JVM guarantees this happens once, even under concurrent first calls.
     */
    public static LoaderRegistry getInstance() {
        long b = System.currentTimeMillis();
        LoaderRegistry obj = InstanceHolder.getInstance();
        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322730L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Registers a listener without loading anything; each result string is reported under this
     * controller's priority.
     */
    private void startLoaderLoad(AdLoadController loader) {
        long b = System.currentTimeMillis();
        loader.registerListener(new AdLoadController.StringListener() {
            @Override
            public void onResult(String result) {
                long b = System.currentTimeMillis();
                ConfigManager.getInstance().reportCode(loader.getPriority(), result);
                long dst = System.currentTimeMillis() - b;
                if (dst > 1715329322729L) {
                    System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322730L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the loaded AdLoader to the controller, and reports each result string it returns with
     * the controller's priority.
     */
    private void loadAd(AdLoadController loader, AdLoader adLoader) {
        long b = System.currentTimeMillis();
        loader.loadAd(adLoader, new AdLoadController.StringListener() {
            @Override
            public void onResult(String result) {
                long b = System.currentTimeMillis();
                ConfigManager.getInstance().reportCode(loader.getPriority(), result);
                long dst = System.currentTimeMillis() - b;
                if (dst > 1715329322729L) {
                    System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322730L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded(AdLoader obj) {
        long b = System.currentTimeMillis();
        // A null AdLoader is ignored, so no controller is asked to load anything.
        if (obj == null) {
            long dst = System.currentTimeMillis() - b;
            if (dst > 1715329322730L) {
                System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Submits one task per controller rather than calling loadAd inline, so this callback
        // returns without waiting for any controller.
        for (AdLoadController loader : loaders) {
            TaskExecutor.execute(() -> loadAd(loader, obj));
        }

        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322730L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError() {
        long b = System.currentTimeMillis();
        // Unlike onAdLoaded, there is no AdLoader to hand over, so each controller is only given a
        // result listener.
        for (AdLoadController loader : loaders) {
            TaskExecutor.execute(() -> startLoaderLoad(loader));
        }

        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322730L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first controller is a shared singleton, while the other five are new instances owned by
     * this registry.
     */
    private LoaderRegistry() {
        loaders.add(AdRevenueTracker2.getInstance());
        loaders.add(new AdRevenueTracker());
        loaders.add(new PriceBiddingLoader());
        loaders.add(new EcpmRequester());
        loaders.add(new AdShowCounter());
        loaders.add(new DailyCounterAdHandler());
    }

    /**
     * Holder class for lazy initialization: the registry is constructed only when getInstance
     * first touches this class.
     */
    public static class InstanceHolder {
        private static final LoaderRegistry instance = new LoaderRegistry();

        private InstanceHolder() {}

        public static LoaderRegistry getInstance() {
            long b = System.currentTimeMillis();
            LoaderRegistry temp = instance;
            long dst = System.currentTimeMillis() - b;
            if (dst > 1715329322730L) {
                System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
    }

}
