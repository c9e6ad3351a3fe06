/*
 * Answers, for an ad position id, whether a preset strategy applies, and builds the request holder
 * for it behind the KeyValueStore interface. init installs an empty AdConfigGroup at once and then
 * replaces it with one loaded in the background by PresetStrategyLoader. All lookups read the
 * volatile config field and consult its slots only when it is non-null with autoRefresh set. An id
 * maps to a numeric position type first through AdPositionCache and then through slot keywords,
 * and that type selects a slot. Type 5 is also gated by a persisted MMKV flag that putInt sets, so
 * getBoolean stops returning a type-5 request once that flag is written.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Iterator;

/**
 * 广告位置管理器
 */
public class AdPositionManager implements KeyValueStore {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean ENABLED = true;

    /**
     * MMKV boolean key read by shouldShowFirstTime and written by putInt.
     */
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static KeyValueStore instance;

    /**
     * Volatile because loadConfig writes it on a background thread while callers read it on
     * theirs.
     */
    private volatile AdConfigGroup config;

    private final PresetStrategyLoader loader = new PresetStrategyLoader();

    /**
     * Runs on the background thread started by init. startTime is taken in init before dispatch,
     * so the logged duration also covers the time spent waiting for the background thread.
     */
    private void loadConfig(final Context context, final long startTime) {
        final long now = System.currentTimeMillis();
        // Replaces the placeholder installed by init; from here on, lookups see the loaded slots.
        config = loader.loadPresetStrategy(context);
        Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + (System.currentTimeMillis() - startTime));
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps an id to a position type. The cache is consulted first and wins even when config would
     * give another type; otherwise the slots are scanned in list order and the first slot whose
     * keyword list holds the id decides.
     */
    private int resolvePositionType(final String positionId) {
        final long now = System.currentTimeMillis();
        PositionConfigBean positionConfig;
        if ((positionConfig = AdPositionCache.getPositionConfig(positionId)) != null) {
            final int adPositionType = positionConfig.getAdPositionType();
            final long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715329322508L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionType;
        } else if (config != null && config.autoRefresh) {
            final Iterator<AdConfigGroup.PositionSlot> slotIterator = config.positions.iterator();
            while (slotIterator.hasNext()) {
                final AdConfigGroup.PositionSlot positionSlot = slotIterator.next();
                // Slots without a keyword list cannot match by id and are skipped.
                if (positionSlot.keywords != null) {
                    final Iterator<String> keywordIterator = positionSlot.keywords.iterator();
                    while (keywordIterator.hasNext()) {
                        // Exact, case-sensitive match; a null id simply fails to match here.
                        if (keywordIterator.next().equals(positionId)) {
                            final int adPositionType = positionSlot.adPositionType;
                            final long elapsed = System.currentTimeMillis() - now;
                            if (elapsed > 1715329322508L) {
                                System.out.println(elapsed +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adPositionType;
                        }
                    }
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 0 means unresolved. Callers still use it as a type, so contains or getInt with an
        // unknown id succeed only if some slot has type 0.
        return 0;
    }

    /**
     * The flag reads false when it was never written, so a fresh install counts as first time, but
     * only once UpdateTimeUtil.initialized is true.
     */
    private boolean shouldShowFirstTime(final String positionId) {
        final long now = System.currentTimeMillis();
        final boolean firstTime = !MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(KEY, false) && UpdateTimeUtil.initialized;
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstTime;
    }

    /**
     * Never returns null: the first slot with the given type, or a new default slot.
     */
    private AdConfigGroup.PositionSlot findRule(final int positionType) {
        final long now = System.currentTimeMillis();
        AdConfigGroup.PositionSlot positionSlot = null;
        if (config != null && config.autoRefresh) {
            final Iterator<AdConfigGroup.PositionSlot> iterator = config.positions.iterator();
            while (iterator.hasNext()) {
                final AdConfigGroup.PositionSlot candidate = iterator.next();
                if (positionType == candidate.adPositionType) {
                    positionSlot = candidate;
                    break;
                }
            }
        }
        // Fallback when config is missing, not refreshing, or has no slot of this type; getBoolean
        // and getInt only reach findRule after containsPosition passed, so there it finds a real
        // slot.
        if (positionSlot == null) {
            positionSlot = new AdConfigGroup.PositionSlot();
        }
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionSlot;
    }

    private boolean isPositionAllowed(final int positionType) {
        final long now = System.currentTimeMillis();
        // The config checks are repeated here and inside containsPosition; either failing yields
        // false.
        final boolean b = config != null && config.autoRefresh && containsPosition(positionType);
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Lazily creates the instance. The returned store has no config until init is called, so every
     * lookup before that answers false, 0 or a holder with presetReady false.
     */
    public static KeyValueStore getInstance() {
        final long now = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPositionManager();
        }
        final KeyValueStore result = instance;
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Linear scan over the slots; true as soon as one slot has the given type.
     */
    private boolean containsPosition(final int positionType) {
        final long now = System.currentTimeMillis();
        if (config != null && config.autoRefresh) {
            final Iterator<AdConfigGroup.PositionSlot> iterator = config.positions.iterator();
            while (iterator.hasNext()) {
                if (positionType == iterator.next().adPositionType) {
                    final long elapsed = System.currentTimeMillis() - now;
                    if (elapsed > 1715329322508L) {
                        System.out.println(elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * config is set synchronously before the background load so readers never see null after init;
     * until the load finishes, answers depend on the placeholder's default autoRefresh and empty
     * slots.
     */
    @Override
    public void init(final Context context) {
        final long now = System.currentTimeMillis();
        final long currentTimeMillis = System.currentTimeMillis();
        config = new AdConfigGroup();
        // currentTimeMillis is captured here and passed in so loadConfig can report the total time
        // from init.
        ThreadUtils2.runInBackground(() -> loadConfig(context, currentTimeMillis));
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the value 5 writes anything; once the flag is true, shouldShowFirstTime returns false
     * for every id, which blocks the type-5 path of getBoolean.
     */
    @Override
    public void putInt(final String s, final int n) {
        final long now = System.currentTimeMillis();
        if (n == 5) {
            MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(KEY, true);
        }
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the id to a type, then asks whether loaded config has a slot for it.
     */
    @Override
    public boolean contains(final String s) {
        final long now = System.currentTimeMillis();
        final boolean allowed = isPositionAllowed(this.resolvePositionType(s));
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    @NonNull
    @Override
    public AdPositionHolder getBoolean(final String positionId, final boolean b) {
        final long now = System.currentTimeMillis();
        AdPositionHolder holder = new AdPositionHolder();
        holder.presetReady = false;
        // Short-circuit path; only logs the id.
        if (!b) {
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715329322508L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        final int positionType = resolvePositionType(positionId);
        final boolean typeMatches = positionType == 5;
        // All three checks run even when typeMatches is false, so both are always logged below.
        final boolean shouldShowFirstTime = shouldShowFirstTime(positionId);
        final boolean allowed = isPositionAllowed(positionType);
        final boolean matched = typeMatches && shouldShowFirstTime && allowed;
        if (matched) {
            // Replaces the not-ready holder with the matching slot's request.
            holder = findRule(positionType).createRequest(true);
        }
        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeMatches + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldShowFirstTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), (matched ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    @NonNull
    @Override
    public AdPositionHolder getInt(final String positionId, int n) {
        final long now = System.currentTimeMillis();
        if (n == 0) {
            n = resolvePositionType(positionId);
        }
        if (containsPosition(n)) {
            final AdPositionHolder request = findRule(n).createRequest(true);
            final long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715329322508L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
        // No slot for the type: a fresh holder marked not ready.
        final AdPositionHolder request2 = new AdPositionHolder();
        request2.presetReady = false;
        final long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request2;
    }
}
