/*
 * Resolves ad strategy groups for a list of entries, first from the cached ad state held by
 * AdPositionCache and otherwise by asking the listener to download them. processStrategies and
 * parseJsonStrategies both hand every entry to the caller's callback at once, attaching cached
 * groups where getStrategyList finds them, then pass the entries without groups to
 * fetchMissingStrategies. Each download callback calls handleDownloadedStrategy, which reads the
 * downloaded protobuf file from the external cache directory through getCacheFile and
 * loadStrategy, converts it and saves it back to AdPositionCache. setListener must be called
 * before any fetch, since the listener is used without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single instance, created lazily by getInstance, holds the application context and the listener
 * shared by every fetch.
 */
public class StrategyManager {
    /**
     * Directory name, under the external files directory, in which each strategy is stored as a
     * file named after its entry name; see getCacheFile.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed as the type argument to FileUtils3.getExternalFilesDir when locating the cache root.
     */
    private static final String cacheSubDir = null;
    private final Context context;
    /**
     * Performs downloads and records failed strategy loads; it is set through setListener and
     * dereferenced without a null check in fetchMissingStrategies and handleDownloadedStrategy.
     */
    private AdStrategyManager listener;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static StrategyManager instance;

    private StrategyManager(Context context) {
        this.context = context;
    }

    /**
     * Starts a download for each entry in entries that has no groups and appends every entry to
     * ads; entries that already carry groups count as done at once. One latch count per entry lets
     * a background task report how many finished within the wait.
     */
    private void fetchMissingStrategies(List<Batch.Entry> ads, List<Batch.Entry> entries) {
        long startTime = System.currentTimeMillis();
        // With nothing to fetch, no latch or background task is created.
        if (entries.size() == 0) {
            long runtime = System.currentTimeMillis() - startTime;
            if (runtime > 1715329322498L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Sized to entries, so each path below must count down once per entry for the await to end
        // before its timeout.
        CountDownLatch latch = new CountDownLatch(entries.size());
        long startTime2 = System.currentTimeMillis();
        Iterator<Batch.Entry> it = entries.iterator();
        while (it.hasNext()) {
            Batch.Entry entry = it.next();
            String name = entry.getLabel();
            String str = entry.getName();
            ads.add(entry);
            // An entry that already has groups needs no download; counting down here keeps the
            // latch total matched to the entries list.
            if (entry.getGroups() != null && entry.getGroups().size() > 0) {
                latch.countDown();
            } else {
                // The entry name is passed first and the label second; the callback hands them to
                // handleDownloadedStrategy in the same order, where the name selects the cache
                // file and the label is set on the converted entry.
                listener.fetchStrategyWithCallback(str, name, new LoadCallback2() {
                    // The content argument is not read; the strategy is read back from the cache
                    // file named by the entry name.
                    public void onLoadedContent(String content) {
                        long startTime = System.currentTimeMillis();
                        // Counted down before processing, so the wait can end even while
                        // handleDownloadedStrategy is still parsing.
                        latch.countDown();
                        StrategyManager.this.handleDownloadedStrategy(str, name);
                        long runtime = System.currentTimeMillis() - startTime;
                        if (runtime > 1715329322497L) {
                            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        long startTime3 = System.currentTimeMillis();
                        // A failed download still counts down, so one failure does not hold the
                        // waiting task until the timeout.
                        latch.countDown();
                        long runtime3 = System.currentTimeMillis() - startTime3;
                        if (runtime3 > 1715329322497L) {
                            System.out.println(runtime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        long startTime3 = System.currentTimeMillis();
                        // Casts the result to String and reuses the content path, so success and
                        // loaded content share one count-down; a non-String result throws
                        // ClassCastException.
                        onLoadedContent((String) obj);
                        long runtime3 = System.currentTimeMillis() - startTime3;
                        if (runtime3 > 1715329322498L) {
                            System.out.println(runtime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        // Wait up to 30 seconds for all pending downloads, then log the outcome
        ThreadUtils2.runInBackground(() -> {
            long startTime3 = System.currentTimeMillis();
            try {
                // Blocks this background task, not the caller, for at most 30 seconds; completed
                // is false if some entries never reported back.
                boolean completed = latch.await(30L, TimeUnit.SECONDS);
                String status = completed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                // Measured from startTime2, taken just before the loop, so it covers starting the
                // downloads as well as the wait.
                long duration = System.currentTimeMillis() - startTime2;
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Logs the status, the number of entries still pending and the elapsed
                // milliseconds; for example, 4 entries with 1 unanswered after the timeout log a
                // count of 1 and a duration just over 30000.
                Logger2.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long runtime3 = System.currentTimeMillis() - startTime3;
            if (runtime3 > 1715329322498L) {
                System.out.println(runtime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1715329322498L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the entry matching name, searching archived entries before items, and returns its
     * groups; null when batch is null or no entry matches. The first match wins even if its groups
     * are empty or null, so with an archived x holding no groups and an item x holding two, the
     * empty list is returned and the caller treats x as missing. name must not be null, since
     * equals is called on it.
     */
    private ArrayList<Batch.Group> getStrategyList(Batch batch, String name) {
        long startTime = System.currentTimeMillis();
        if (batch == null) {
            long runtime = System.currentTimeMillis() - startTime;
            if (runtime > 1715329322498L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Null or empty lists are skipped rather than iterated.
        if (batch.getArchived() != null && batch.getArchived().size() > 0) {
            Iterator<Batch.Entry> it = batch.getArchived().iterator();
            while (it.hasNext()) {
                Batch.Entry entry = it.next();
                if (name.equals(entry.getName())) {
                    ArrayList<Batch.Group> groups = entry.getGroups();
                    long runtime2 = System.currentTimeMillis() - startTime;
                    if (runtime2 > 1715329322498L) {
                        System.out.println(runtime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return groups;
                }
            }
        }
        if (batch.getItems() != null && batch.getItems().size() > 0) {
            Iterator<Batch.Entry> it2 = batch.getItems().iterator();
            while (it2.hasNext()) {
                Batch.Entry entry2 = it2.next();
                if (name.equals(entry2.getName())) {
                    ArrayList<Batch.Group> groups2 = entry2.getGroups();
                    long runtime3 = System.currentTimeMillis() - startTime;
                    if (runtime3 > 1715329322498L) {
                        System.out.println(runtime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return groups2;
                }
            }
        }
        long runtime4 = System.currentTimeMillis() - startTime;
        if (runtime4 > 1715329322498L) {
            System.out.println(runtime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Lazily creates the shared instance on the first call, using the application from SdkCore as
     * its context.
     */
    public static StrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new StrategyManager(SdkCore.getApplication());
        }
        StrategyManager result = instance;
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1715329322498L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String name) throws Exception {
        long startTime = System.currentTimeMillis();
        File cacheFile = getCacheFile(name);
        if (cacheFile.exists() && cacheFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy result = parseStrategyFile(cacheFile);
            long runtime = System.currentTimeMillis() - startTime;
            if (runtime > 1715329322498L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long runtime2 = System.currentTimeMillis() - startTime;
        if (runtime2 > 1715329322498L) {
            System.out.println(runtime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Resolves the file called name inside cacheDirName under the external files directory,
     * creating the directory on demand; the file itself is not created, so callers check exists
     * and canRead.
     */
    public File getCacheFile(String name) {
        long startTime = System.currentTimeMillis();
        File externalFilesDir = FileUtils3.getExternalFilesDir(this.context, cacheSubDir);
        File cacheDir = new File(externalFilesDir, cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File cacheFile = new File(cacheDir, name);
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1715329322498L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheFile;
    }

    public void setListener(AdStrategyManager listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1715329322498L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after a download with the entry name as label and the entry label as str. Reads the
     * cached strategy; when it is absent, unparsable or has no tables, it warns and reports the
     * pair to listener.recordEvent, otherwise it converts the strategy to an entry, sets str as
     * its label and saves it as ad source state.
     */
    public void handleDownloadedStrategy(String label, String str) {
        AdAutoStrategyProto.AdAutoStrategy strategy;
        long startTime = System.currentTimeMillis();
        try {
            strategy = loadStrategy(label);
        } catch (Exception e) {
            e.printStackTrace();
            strategy = null;
        }
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.warn(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
            this.listener.recordEvent(label, str);
        } else {
            Batch.Entry entry = AdStrategyConverter.convertStrategy(strategy);
            // The label is set after conversion so the saved entry carries the label of the entry
            // that requested the download.
            entry.setLabel(str);
            AdPositionCache.saveAdSourceState(entry);
        }
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1715329322498L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result;
        try (FileInputStream input = new FileInputStream(file)) {
            result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1715329322498L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true only when the file existed and delete reported success; a null or missing file,
     * or an exception from delete, gives false, and the last case is logged with the absolute
     * path.
     */
    public boolean deleteFile(File file) {
        boolean deleteFile;
        long startTime = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                deleteFile = file.delete();
                long runtime = System.currentTimeMillis() - startTime;
                if (runtime > 1715329322498L) {
                    System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deleteFile;
            } catch (Exception e) {
                Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }
        long runtime2 = System.currentTimeMillis() - startTime;
        if (runtime2 > 1715329322498L) {
            System.out.println(runtime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Same existence and readability check as loadStrategy, returning the file instead of parsing
     * it, or null.
     */
    public File getValidCachedFile(String file) {
        long startTime = System.currentTimeMillis();
        File cacheFile = getCacheFile(file);
        if (cacheFile.exists() && cacheFile.canRead()) {
            long runtime = System.currentTimeMillis() - startTime;
            if (runtime > 1715329322498L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheFile;
        }
        long runtime2 = System.currentTimeMillis() - startTime;
        if (runtime2 > 1715329322498L) {
            System.out.println(runtime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @WorkerThread
    public void processStrategies(ArrayList<Batch.Entry> list, ValueCallback2<List<Batch.Entry>> function) {
        long startTime = System.currentTimeMillis();
        if (list == null || list.size() == 0) {
            if (function != null) {
                function.accept(new ArrayList<>());
            }
            long runtime = System.currentTimeMillis() - startTime;
            if (runtime > 1715329322498L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Batch.Entry> missingStrategies = new ArrayList<>();
        List<Batch.Entry> allFetchedStrategies = new ArrayList<>();
        // Read once so every lookup in the loop sees the same cached state.
        Batch batch = AdPositionCache.getAdState();
        for (int i = 0; i < list.size(); i++) {
            Batch.Entry entry = list.get(i);
            ArrayList<Batch.Group> strategyList = getStrategyList(batch, entry.getName());
            if (strategyList != null && strategyList.size() > 0) {
                entry.setGroups(strategyList);
                allFetchedStrategies.add(entry);
            } else {
                // Null means no cached entry with this name, while an empty list means an entry
                // exists without groups; the two are logged differently but fetched the same way.
                if (strategyList == null) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.debugSplit(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.debugSplit(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missingStrategies.add(entry);
                allFetchedStrategies.add(entry);
            }
        }
        // The callback runs before fetching, so missing entries reach it without groups and are
        // filled later through handleDownloadedStrategy and AdPositionCache.
        function.accept(allFetchedStrategies);
        if (missingStrategies.size() > 0) {
            fetchMissingStrategies(allFetchedStrategies, missingStrategies);
        }
        long runtime2 = System.currentTimeMillis() - startTime;
        if (runtime2 > 1715329322498L) {
            System.out.println(runtime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves the entry as ad position state, unlike handleDownloadedStrategy, which saves converted
     * downloads as ad source state.
     */
    public void cacheStrategy(Batch.Entry entry) {
        long startTime = System.currentTimeMillis();
        AdPositionCache.saveAdPositionState(entry);
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1715329322498L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    public void parseJsonStrategies(JSONArray resultJArray, ValueCallback2<List<Batch.Entry>> callback) {
        long startTime = System.currentTimeMillis();
        if (resultJArray == null || resultJArray.length() == 0) {
            if (callback != null) {
                callback.accept(null);
            }
            long runtime = System.currentTimeMillis() - startTime;
            if (runtime > 1715329322498L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Batch.Entry> mFetchList = new ArrayList<>();
        List<Batch.Entry> processedList = new ArrayList<>();
        Batch batch = AdPositionCache.getAdState();
        for (int i = 0; i < resultJArray.length(); i++) {
            JSONObject obj = resultJArray.optJSONObject(i);
            Batch.Entry entry = JSON.parseObject(obj.toString(), Batch.Entry.class);
            ArrayList<Batch.Group> strategyList = getStrategyList(batch, entry.getName());
            if (strategyList != null && strategyList.size() > 0) {
                entry.setGroups(strategyList);
                processedList.add(entry);
            } else {
                if (strategyList == null) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.debugSplit(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.debugSplit(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                mFetchList.add(entry);
                processedList.add(entry);
            }
        }
        callback.accept(processedList);
        // Entries found in neither archived nor items, or found without groups, are downloaded
        // here.
        if (mFetchList.size() > 0) {
            fetchMissingStrategies(processedList, mFetchList);
        }
        long runtime2 = System.currentTimeMillis() - startTime;
        if (runtime2 > 1715329322498L) {
            System.out.println(runtime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
