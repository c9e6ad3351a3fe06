/*
 * Decides whether to refill ads after a caller reports its current eCPM. It fetches a remote list
 * of per-platform parameters and re-requests the cached loaders that match them. requestAds checks
 * the shared loading flag and the configured eCPM floor, then calls fetchAbnormalParams. Its
 * callback keys the list by lower-case platform with buildPlatformMap, runs matchLoaders over four
 * cache factories into one key-to-loader map, and passes that map to processLoaders.
 * processLoaders starts a fresh AdLoadController5 for each loader that isLoadAllowed finds idle
 * and not already cached. Each return after the flag is set clears it again, including the
 * network-error path.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoaderManager {

    /**
     * Shared by all calls to requestAds. It is set once the guard passes, and the low-eCPM return
     * or the fetch callback clears it. While it is true, further calls return at once without
     * contacting the server, so at most one fetch-and-match round is in flight through the normal
     * paths.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Requests ads when the remote call succeeds.
     *
     * @param context               context
     * @param curEcpm               ecpm
     */
    public static void requestAds(Context context, double curEcpm) {
        // The start time only feeds the elapsed-time print on each return path. The same pattern
        // repeats in every method below and does not affect the result.
        long startTime = System.currentTimeMillis();

        // Re-entry guard: a call made while an earlier round's callback has not yet finished is
        // dropped rather than queued. The flag is left untouched, because the earlier round still
        // owns it.
        if (loading.get()) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set before any early return below, so each of those returns must clear it again, or
        // later calls would be blocked for good.
        loading.set(true);
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The floor stays at 500 when the config lookup returns null. Otherwise the configured
        // riskEcpm replaces it, even if that value is lower or zero.
        double riskEcpm = 500;
        AdConfig3.RiskEcpmConfig config = AdConfigManager2.getInstance().getConfigDetail();
        if (config != null) {
            riskEcpm = config.riskEcpm;
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
        }

        //ecpm大于设定值可拉取
        if (curEcpm < riskEcpm) {
            // Reached when the caller's eCPM is strictly below the floor. For example, curEcpm 300
            // against a floor of 500 returns here, while exactly 500 passes on to the fetch. The
            // flag is cleared because no callback will run for this call.
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + curEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // All matching and loading happens inside this observer, which fetchAbnormalParams invokes
        // from its success or error listener. requestAds itself only starts the request and times
        // it.
        fetchAbnormalParams(abnormalParams -> {
            long callbackStartTime = System.currentTimeMillis();
            // A null list arrives on a network error, a null response, a body that parses to null,
            // or a response whose platform list is null. An empty list means no platform
            // qualifies. In each case the round ends and the flag is cleared.
            if (abnormalParams == null || abnormalParams.size() < 1) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1715329322670L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Keys are lower-cased here so that matchLoaders can look them up with the lower-cased
            // category of each loader's ad source.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalParamMap = buildPlatformMap(abnormalParams);

            if (SdkCore.isDebugBuild()) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(abnormalParamMap));
            }

            // Shared output of all four matchLoaders calls, keyed by loader key. A loader whose
            // key matches in more than one factory ends up as a single entry, so it is considered
            // for loading once per round.
            ArrayMap<String, AdLoader> matchedLoaders = new ArrayMap<>();

            // The four factories are scanned in a fixed order: record, key, pool, then request.
            // When keys collide, the later put replaces the earlier loader. The last string
            // argument only labels the log lines for each source.
            matchLoaders(AdCacheBase.getRecordFactory().getSortedGroups(), abnormalParamMap, matchedLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            matchLoaders(AdCacheBase.getKeyFactory().getSortedGroups(), abnormalParamMap, matchedLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            matchLoaders(AdCacheBase.getPoolFactory().getSortedGroups(), abnormalParamMap, matchedLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            matchLoaders(AdCacheBase.getRequestFactory().getSortedGroups(), abnormalParamMap, matchedLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 处理匹配后的adloaders
            processLoaders(context,matchedLoaders);

            // Cleared only after processLoaders returns, so a new round cannot begin while loaders
            // from this one are still being started.
            loading.set(false);
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1715329322670L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322670L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 远程请求异常参数列表
     *
     * @param observer callback
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // Builds a signed POST request and reports the parsed platform list, or null, to the
        // observer exactly once per listener invocation.
        long startTime = System.currentTimeMillis();

        String strUrl;
        // The endpoint depends on the configured upload interval: a zero interval selects one URL,
        // and any other value selects the other.
        if (ComponentRegistry.get(ConfigProvider.class).getUploadInterval() == 0) {
            strUrl =
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            strUrl =
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The request body is a fixed string. The same body is passed to generateToken below, so
        // the signed URL is tied to what is actually posted.
        String body = StringDecoder.decode(new byte[]{},
                new byte[]{});

        // The final URL comes from generateToken, which combines the chosen endpoint, a fixed
        // label and the body.
        String url = ReportParamUtils.generateToken(strUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        // Volley's DefaultRetryPolicy(15000, 3, 1.0f) allows up to 4 attempts. The timeout grows
        // by itself times the multiplier after each failure: 15000, 30000, 60000, then 120000 ms.
        // Only after the last failure does the error listener run.
        ApiJsonRequest.newBuilder(SdkCore.getApplication())
                .setUrl(url)
                .setSuccessListener(
                        response -> {
                            long callbackStartTime = System.currentTimeMillis();
                            // The list stays null unless the response and the parsed object are
                            // both non-null. The observer then receives null, exactly as on the
                            // error path.
                            List<AbnormalParamResp.AbnormalParam> abnormalParams = null;

                            if (response != null) {
                                if (SdkCore.isDebugBuild()) {
                                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                                }
                                // The response is parsed with fastjson from its string form into
                                // AbnormalParamResp. getRiskPlatforms may itself return null,
                                // which the caller treats as an empty result.
                                AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                                if (abnormalParamResp != null) {
                                    abnormalParams = abnormalParamResp.getRiskPlatforms();
                                }
                            }

                            // Without an observer the parsed result is simply dropped. requestAds
                            // always passes one, so its flag gets cleared.
                            if (null != observer) {
                                observer.onChanged(abnormalParams);

                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                            if (callbackElapsed > 1715329322670L) {
                                System.out.println(callbackElapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                ).setErrorListener(
                        error -> {
                            // On failure the observer is still notified, with null, so requestAds'
                            // callback runs its empty-list path and clears the loading flag.
                            long callbackStartTime = System.currentTimeMillis();
                            if (null != observer) {
                                observer.onChanged(null);
                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                            if (callbackElapsed > 1715329322670L) {
                                System.out.println(callbackElapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build().execute();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322670L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 模糊匹配广告请求
     *
     * @param adLoaderSet      cached loader sets to check
     * @param abnormalParamMap abnormal params keyed by lower-case platform name
     * @param matchedLoaders   receives the matched loaders
     * @param type             source label used in logs
     */
    private static void matchLoaders(Collection<? extends SortedSet<LoaderEntry>> adLoaderSet, ArrayMap<String,
            AbnormalParamResp.AbnormalParam> abnormalParamMap, ArrayMap<String, AdLoader> matchedLoaders,
                                     String type) {
        // Filters every cached loader in the given groups and adds the ones that pass to
        // matchedLoaders. A loader must satisfy, in order: its platform is in the map, the ad id
        // matches, the position type matches, its eCPM beats the floor, and the bid rule allows
        // it. The first failing check logs and skips that loader.
        long startTime = System.currentTimeMillis();

        // A null or empty source only logs its label. matchedLoaders is left as the earlier calls
        // filled it.
        if (adLoaderSet == null || adLoaderSet.isEmpty()) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Null groups, null entries and entries without a loader are skipped silently, so a partly
        // filled cache never stops the scan.
        for (SortedSet<LoaderEntry> loaders : adLoaderSet) {
            if (loaders == null) {
                continue;
            }

            for (LoaderEntry entry : loaders) {
                if (entry == null) {
                    continue;
                }

                AdLoader loader = entry.loader;
                if (loader == null) {
                    continue;
                }

                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString());

                // The platform comes from the ad source's category, with a fixed fallback string
                // when the loader has no ad source. It is lower-cased below to match the keys that
                // buildPlatformMap writes.
                final String platformName = (loader.getAdSource() != null ? loader.getAdSource().getCategory()
                        : StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // A platform missing from the map logs the known keys for comparison, and the
                // loader is skipped.
                if (!abnormalParamMap.containsKey(platformName.toLowerCase())) {
                    Logger2.infoMessage(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + type + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + platformName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + abnormalParamMap.keySet().toString());
                    continue;
                }

                // The lookup is repeated after containsKey because a key may be mapped to a null
                // parameter. Such an entry is skipped too.
                AbnormalParamResp.AbnormalParam abnormalParam = abnormalParamMap.get(platformName.toLowerCase());
                if (abnormalParam == null) {
                    continue;
                }

                // ignore not match ad id
                if (!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        && !abnormalParam.getAdIds().contains(loader.getCodeId())) {
                    // Reached when the parameter's ad id list holds neither the fixed entry
                    // checked first nor this loader's code id. Either one in the list lets the
                    // loader through.
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + type + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getCodeId());
                    continue;
                }

                // ignore not match ad pos type
                if (!abnormalParam.getAdPosTypes().contains(-99)
                        && !abnormalParam.getAdPosTypes().contains(loader.getPositionType())) {
                    // A parameter whose position type list contains -99 accepts any position type.
                    // Otherwise the loader's own position type must appear in the list.
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + type + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionType());
                    continue;
                }


                // ignore not match ecpm floor
                if (abnormalParam.getEcpm() >= loader.getEcpm()) {
                    // The loader's eCPM must be strictly above the parameter's floor. With a floor
                    // of 100, a loader at 100 is skipped here and one at 120 goes on.
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + type + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }


                // ignore not match bid loader
                if (!abnormalParam.isIncludeBid() && (loader.isBidding() || loader.isBidCached())) {
                    // Loaders that are bidding or hold a cached bid are kept only when the
                    // parameter sets includeBid. Non-bid loaders pass this check either way.
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The loader key becomes both the map key in matchedLoaders and the tag passed on
                // to processLoader.
                String keyToken = loader.getLoaderKey();
                if (TextUtils.isEmpty(keyToken)) {
                    keyToken = loader.getLoaderKey();
                }

                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + keyToken);
                // The loader is marked used as soon as it matches, before processLoaders runs
                // isLoadAllowed. A matched loader therefore stays marked even if no new load is
                // started for it.
                loader.markUsed(true);

                // A second loader with the same key, from this or an earlier factory, replaces the
                // previous entry.
                matchedLoaders.put(keyToken, loader);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322670L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the loader has a controller and none of the checks below hits. The
     * controller must not be showing, eCPM-ready or blocked. Then the record, key, pool and
     * request caches each must find nothing for the controller's ids. The first check that hits
     * logs and returns false.
     */
    private static boolean isLoadAllowed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || loader.getController() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        final AdLoadController5 controller = loader.getController();
        if (controller.isShowing()) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }


        // A controller whose eCPM is already ready is left alone, so its result is not replaced by
        // a new load.
        if (controller.isEcpmReady()) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (controller.isBlocked()) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // An entry in the record cache under the controller's ad unit id is enough to skip the
        // reload.
        if (AdCacheBase.getRecordFactory().getLoader(controller.getAdUnitId()) != null) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The key cache is only checked when the session does not fill the bottom ad pool
        if (!controller.hasFlag1024()
                && AdCacheBase.getKeyFactory().getLoader(controller.getLoadCount(), true) != null) {
            // Reached when the session does not set flag 1024 and the key cache holds a loader for
            // the controller's load count.
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A non-null result from the pool factory for the controller's level text, position id and
        // cached id blocks the reload, like the other cache checks.
        if (AdCacheBase.getPoolFactory().getOrCreateLoader(controller.getLevelText(), controller.getPositionId(),
                controller.getCachedId(), true) != null) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The last check looks in the request cache by the controller's request id. Only when it
        // also finds nothing does the method return true.
        if (AdCacheBase.getRequestFactory().findAdLoader(controller.getRequestId()) != null) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322670L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts a new load rather than reusing the matched loader. Only the loader's key is carried
     * over, wrapped in a TextHolder that tags a freshly built AdLoadController5 before startLoad
     * is called. A null context or loader does nothing.
     */
    private static void processLoader(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextHolder tag = new TextHolder(loader.getLoaderKey());
        AdLoadController5 loadController5 = new AdLoadController5(context, tag);
        loadController5.startLoad();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322670L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the matched map in its key order. Each non-null loader is gated by isLoadAllowed and
     * then handed to processLoader, so one round can start several loads, one per allowed key.
     */
    private static void processLoaders(Context context, ArrayMap<String, AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322670L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Set<String> tags = loaders.keySet();
        for (String tag : tags) {
            AdLoader loader = loaders.get(tag);
            if (loader == null) {
                continue;
            }
            if (isLoadAllowed(loader)) {
                processLoader(context, loader);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322670L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps each parameter under its lower-cased platform name, and a later parameter replaces an
     * earlier one with the same lowered name. For example, platforms "Abc" and "abc" collapse to
     * one entry holding the second. The list must be non-null and each platform non-null, since
     * toLowerCase is called on it directly.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> result = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : abnormalParams) {
            result.put(param.getPlatform().toLowerCase(), param);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322670L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
