/*
 * Picks one of four AdHandler strategies for an AdLoader and lets it file the loader in a cache.
 * createHandler checks the loader's source type and flags in a fixed order, then builds a handler
 * that holds the shared AdLoadController5 and a log tag. Each handler's handle reads a key from
 * that controller and logs it. It then stamps the RecordData with the cache's normalized key,
 * reports the result with code 3, stores the loader under the raw key and stamps the record again.
 * The handlers differ only in which controller getter gives the key and which AdCacheBase cache
 * receives the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告策略工厂, 对应不同的广告策略，返回不同的执行逻辑
 */
public class AdHandlerFactory {

    /**
     * Returns a new handler on every call. The order of the checks settles overlaps: a SPLASH
     * loader that also answers isConfigAd or isDirectAd still gets SplashAdHandler, and a loader
     * that is both config and direct gets ConfigAdHandler. Any loader that matches none of the
     * checks falls through to ReportAdHandler.
     */
    public static AdHandler createHandler(@NonNull AdLoader adLoader, AdLoadController5 config,String subTitle) {

        long startTIme = System.currentTimeMillis();

        // 根据加载器类型选择处理器
        AdHandler adHandler;
        if (adLoader.getAdSourceType() == AdSourceType.SPLASH) {
            adHandler = new SplashAdHandler(config,subTitle);
        } else if (adLoader.isConfigAd()) {
            adHandler = new ConfigAdHandler(config,subTitle);
        } else if (adLoader.isDirectAd()) {
            adHandler = new DirectAdHandler(config,subTitle);
        } else {
            adHandler = new ReportAdHandler(config,subTitle);
        }
        long endTime = System.currentTimeMillis();
        // 耗时超过阈值时输出
        if (1715329322690L < endTime - startTIme) {
            System.out.println(endTime - startTIme + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adHandler;
    }

    /**
     * Files the loader in the request registry from AdCacheBase, keyed by the controller's request
     * id.
     */
    public final static class DirectAdHandler implements AdHandler {
        private final String subTitle;
        private final AdLoadController5 config;

        public DirectAdHandler(AdLoadController5 config,String sub) {
            subTitle = sub;
            this.config = config;
        }

        @Override
        public void handle(RecordData recordData, AdLoader adLoader) {

            long startTIme = System.currentTimeMillis();

            // The raw request id is the key for both reporting and registration; only the record's
            // subtitle gets the normalized form.
            String adSource = config.getRequestId();
            Logger2.infoMessage(subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource);

            AdLoaderRegistry adRequestFactory = AdCacheBase.getRequestFactory();
            // The subtitle is set before reporting, so the reported record carries the normalized
            // key.
            recordData.setSubtitle(adRequestFactory.normalizeKey(adSource));
            EventReporter.reportResult(recordData, adSource, 3, adLoader.getPositionId());
            adRequestFactory.registerAdLoader(adSource, adLoader);
            // The key is normalized again after registration and written back, so the record ends
            // with whatever normalizeKey gives once the loader is in place.
            recordData.setSubtitle(adRequestFactory.normalizeKey(adSource));

            long endTime = System.currentTimeMillis();
            if (1715329322689L < endTime - startTIme) {
                System.out.println(endTime - startTIme + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same flow as DirectAdHandler, but keyed by the controller's ad source and stored with
     * putLoader in the record cache.
     */
    public final static class ReportAdHandler implements AdHandler {
        private final AdLoadController5 config;
        private final String subTitle;

        public ReportAdHandler(AdLoadController5 config,String sub) {
            this.config = config;
            subTitle = sub;
        }

        @Override
        public void handle(RecordData recordData, AdLoader adLoader) {

            long startTIme = System.currentTimeMillis();

            String adSource = config.getAdSource();
            Logger2.infoMessage(subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource);

            AdLoaderCache4 adLoaderCache = AdCacheBase.getRecordFactory();
            recordData.setSubtitle(adLoaderCache.normalizeKey(adSource));
            EventReporter.reportResult(recordData, adSource, 3, adLoader.getPositionId());
            adLoaderCache.putLoader(adSource, adLoader);
            recordData.setSubtitle(adLoaderCache.normalizeKey(adSource));

            long endTime = System.currentTimeMillis();
            if (1715329322690L < endTime - startTIme) {
                System.out.println(endTime - startTIme + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Handles splash loaders, keyed by the controller's getLoadCount value and stored with
     * putLoader in the key cache.
     */
    public final static class SplashAdHandler implements AdHandler {
        private final String subTitle;
        private final AdLoadController5 config;

        public SplashAdHandler(AdLoadController5 config,String sub) {
            subTitle = sub;
            this.config = config;
        }

        @Override
        public void handle(RecordData recordData, AdLoader adLoader) {
            long startTIme = System.currentTimeMillis();
            String adSource = config.getLoadCount();
            Logger2.infoMessage(subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource);
            LoaderCache loaderCache = AdCacheBase.getKeyFactory();
            recordData.setSubtitle(loaderCache.normalizeKey(adSource));
            EventReporter.reportResult(recordData, adSource, 3, adLoader.getPositionId());
            loaderCache.putLoader(adSource, adLoader);
            recordData.setSubtitle(loaderCache.normalizeKey(adSource));
            long endTime = System.currentTimeMillis();
            if (1715329322689L < endTime - startTIme) {
                System.out.println(endTime - startTIme + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keyed by the controller's level text and stored in the pool registry with replaceLoader
     * rather than a put.
     */
    public final static class ConfigAdHandler implements AdHandler {
        private final AdLoadController5 config;
        private final String subTitle;

        public ConfigAdHandler(AdLoadController5 config,String sub) {
            this.config = config;
            subTitle = sub;
        }

        @Override
        public void handle(RecordData recordData, AdLoader adLoader) {

            long startTIme = System.currentTimeMillis();

            // This local shadows the subTitle field. The field is still the log tag, reached
            // through this.subTitle on the next line, while the local serves as the cache key and
            // report source.
            String subTitle = config.getLevelText();
            Logger2.infoMessage(this.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + subTitle);
            AdLoaderRegistry2 adLoaderCacheWhenReport = AdCacheBase.getPoolFactory();
            recordData.setSubtitle(adLoaderCacheWhenReport.normalizeKey(subTitle));
            EventReporter.reportResult(recordData, subTitle, 3, adLoader.getPositionId());
            adLoaderCacheWhenReport.replaceLoader(subTitle, adLoader);
            recordData.setSubtitle(adLoaderCacheWhenReport.normalizeKey(subTitle));

            long endTime = System.currentTimeMillis();
            if (1715329322690L < endTime - startTIme) {
                System.out.println(endTime - startTIme + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
