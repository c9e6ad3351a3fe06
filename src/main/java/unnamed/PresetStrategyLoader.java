/*
 * Builds the SDK's preset ad configuration from a bundled file named after the brand name. The
 * file is read from the app's assets, or in debug builds from the external cache directory when
 * assets lack it. Its protobuf content is turned into a list of position slots and wrapped in an
 * AdConfigGroup. Each load outcome is logged, and debug builds also show a toast for failures. In
 * debug builds a background task afterwards writes the parsed slots as JSON through
 * PresetCacheFile, or deletes that JSON file when nothing was parsed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载预置广告策略：从 assets 目录下读取预置广告策略文件并解析为策略列表。
 * <p>
 * 调试时，若 assets 目录下没有该文件，会改用外部缓存目录中的文件。
 *
 * @see SdkCore#getBrandName()
 */
public class PresetStrategyLoader {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRESET_FILE_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final boolean DEBUG_ENABLED = true;

    /**
     * Returns the whole file content, or null when neither source could be opened. A failed asset
     * open is swallowed so the stream stays null and the debug fallback below can run.
     */
    private byte[] readFileBytes(String fileName) {
        final long t = System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException e) {
            // NO-OP
        }
        // 调试时，assets 中找不到文件则用外部缓存目录中的文件替代
        if (SdkCore.isDebugBuild() && inputStream == null) {
            // The fallback path is the external cache directory, then a decoded separator string,
            // then the file name. A missing file only prints a stack trace, so the method still
            // reaches its null return.
            try {
                final File externalCacheDir = SdkCore.getApplication().getExternalCacheDir();
                final String path = externalCacheDir + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + fileName;
                Logger2.infoMessage(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
                inputStream = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // A missing stream yields null rather than an empty array. The caller treats null and zero
        // length the same way.
        final byte[] fileBytes = inputStream != null
                ? ConvertUtils.input2OutputStream(inputStream).toByteArray()
                : null;
        // The elapsed milliseconds are printed only when they exceed the fixed threshold. The same
        // pattern recurs in every method and never changes a returned value.
        final long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715329322510L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileBytes;
    }

    /**
     * 加载预置广告策略的结果上报
     *
     * @param hasCache 是否读取到预置策略文件内容
     * @param isLoadSuccess 是否解析成功
     */
    public static void reportLoadResult(boolean hasCache,boolean isLoadSuccess) {
        // There are three outcomes. If parsing succeeded, it logs at info level with no toast, and
        // hasCache is not consulted. If content was read but not parsed, it logs a warning and
        // shows one toast text. If no content was read, it logs a warning and shows another toast
        // text.
        final long t = System.currentTimeMillis();
        String resultDesc;
        final boolean isSuccess;
        String prettyText = null;
        if (isLoadSuccess) {
            resultDesc = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            isSuccess = true;
        } else{
            isSuccess = false;
            if (hasCache) {
                resultDesc = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                prettyText = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                resultDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
                prettyText = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }

        final String msg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + resultDesc;
        if (isSuccess) {
            Logger2.infoMessage(LOG_TAG, msg);
        } else {
            Logger2.warn(LOG_TAG, msg);
        }
        // prettyText stays null on the success branch, so a toast only ever appears for a failure,
        // and only in debug builds.
        if (SdkCore.isDebugBuild() && !TextUtils.isEmpty(prettyText)) {
            ToastUtils.showLong(prettyText);
        }
        final long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715329322509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 反序列化成策略列表
     *
     * @param fileBytes 预置广告策略的文件内容
     */
    private List<AdConfigGroup.PositionSlot> parseStrategies(byte[] fileBytes) {
        // Parse exceptions are caught and printed. Malformed bytes therefore end the same way as a
        // file with zero entries: null, not an empty list. The caller relies on that null to mark
        // the config disabled. A non-null result always holds at least one slot.
        final long t = System.currentTimeMillis();
        final List<AdConfigGroup.PositionSlot> presetStrategies = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(fileBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            final long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715329322510L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Each protobuf entry becomes exactly one slot, kept in file order.
        for (int i = 0; i < presetStrategyData.getDataCount(); ++i) {
            final AdConfigGroup.PositionSlot slot = new AdConfigGroup.PositionSlot();
            final AdPresetStrategyProto.PersetStrategy strategy = presetStrategyData.getData(i);
            // The converted config may be null, which is why the type name below is only set
            // behind a null check.
            slot.positionConfig = AdConfigConverter.toPositionConfig(strategy.getAdConfig());
            slot.keywords = strategy.getAdPositionIdListList();
            // Logging is posted to a background thread while this loop keeps filling the same slot
            // object. The logged text may therefore show or omit adPositionType, depending on
            // timing.
            ThreadUtils2.runInBackground(()->{
                final long t2 = System.currentTimeMillis();
                Logger2.debugSplit(LOG_TAG,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + slot);
                final long elapsed2 = System.currentTimeMillis() - t2;
                if (elapsed2 > 1715329322510L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
            slot.adPositionType = strategy.getAdPositionType();
            final PositionConfigBean config = slot.positionConfig;
            if (config != null) {
                config.setAdPositionTypeName(strategy.getAdPositionTypeName());
            }
            presetStrategies.add(slot);
        }
        final long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715329322510L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presetStrategies;
    }

    @WorkerThread
    private void cacheStrategies(List<AdConfigGroup.PositionSlot> presetStrategies) {
        final long t = System.currentTimeMillis();
        if (presetStrategies != null && presetStrategies.size() > 0) {
            PresetCacheFile.saveList(presetStrategies, (ValueCallback2<File>) file -> {
                final long t2 = System.currentTimeMillis();
                // The callback runs after every write attempt, whether or not the write succeeded.
                // Checking existence here is what tells the two cases apart in the log.
                if (!file.exists()) {
                    Logger2.debugSplit(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger2.debugSplit(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + file.getAbsoluteFile());
                }
                final long elapsed2 = System.currentTimeMillis() - t2;
                if (elapsed2 > 1715329322510L) {
                    System.out.println(elapsed2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            PresetCacheFile.clearCache();
        }
        final long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715329322510L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static helpers for the single JSON cache file CACHE_FILE_NAME, which sits directly in the
     * external cache directory.
     */
    public static final class PresetCacheFile {
        private static final String PRESET_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Computed once when the class is first initialized, so SdkCore must already report the
         * brand name by then.
         */
        public static final String CACHE_FILE_NAME = SdkCore.getBrandName()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        private PresetCacheFile() {
        }

        private static void deleteCacheFile() {
            final long t = System.currentTimeMillis();
            final File dir = getCacheDir();
            final File archivedFile = getChildFile(dir, CACHE_FILE_NAME);
            // The file is deleted only when it exists and is writable, and the result of delete is
            // ignored. A file that cannot be removed stays in place without any error.
            if (archivedFile.exists() && archivedFile.canWrite()) {
                archivedFile.delete();
            }
            final long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715329322509L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void clearCache() {
            final long t = System.currentTimeMillis();
            deleteCacheFile();
            final long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715329322509L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Takes raw types and hands them to writeListToFile. Callers must pass a list of
         * PositionSlot and a callback that accepts a File, because nothing checks those element
         * types at this point.
         */
        public static void saveList(List list, ValueCallback2 callback2) {
            final long t = System.currentTimeMillis();
            writeListToFile(list, callback2);
            final long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715329322509L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getChildFile(File dir, String fileName) {
            final long t = System.currentTimeMillis();
            final File file = new File(dir, fileName);
            final long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715329322509L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        /**
         * 将策略序列化为 JSON 字符串存储到文件中。
         */
        private static void writeListToFile(List<AdConfigGroup.PositionSlot> list, ValueCallback2<File> callback2) {
            // Creates the directory if it is missing, then overwrites the file with the fastjson
            // output for the list. The callback then receives the file, even if writing it failed.
            final long t = System.currentTimeMillis();
            final File dir = getCacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File archivedFile = getChildFile(dir, CACHE_FILE_NAME);
            final String json = JSON.toJSONString(list);
            FileIOUtils.writeFileFromString(archivedFile, json);
            callback2.accept(archivedFile);
            final long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715329322509L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            final long t = System.currentTimeMillis();
            final File cacheDir = SdkCore.getApplication().getExternalCacheDir();
            final long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715329322509L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheDir;
        }
    }

    @NonNull
    public AdConfigGroup loadPresetStrategy(Context context) {
        final long t = System.currentTimeMillis();
        final AdConfigGroup adConfig = new AdConfigGroup();
        final String filename = SdkCore.getBrandName() + PRESET_FILE_SUFFIX;
        final byte[] byteArray = readFileBytes(filename);
        boolean hasCache = byteArray != null && byteArray.length > 0;
        List<AdConfigGroup.PositionSlot> slots = null;
        if (hasCache) {
            slots = parseStrategies(byteArray);
        }

        adConfig.positions = slots;
        // autoRefresh follows whether any bytes were read, not whether they parsed. It can
        // therefore be true while enabled is false.
        adConfig.autoRefresh = hasCache;
        adConfig.enabled = adConfig.positions != null;

        // The nested checks map onto the three report cases in reportLoadResult. Reading succeeds
        // before parsing is judged, so (false, true) is never reported.
        if (adConfig.positions == null) {
            if (!hasCache) {
                reportLoadResult(false,false);
            } else {
                reportLoadResult(true, false);
            }
        } else {
            reportLoadResult(true, true);
        }

        if (SdkCore.isDebugBuild()) {
            // The cache task captures the same adConfig object that is returned. Changes the
            // caller makes to positions before the task runs therefore decide what gets written or
            // cleared.
            ThreadUtils2.runInBackground(()->cacheResult(adConfig));
        }
        final long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715329322509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    private void cacheResult(AdConfigGroup adConfig) {
        final long t = System.currentTimeMillis();
        // Null positions from a failed load reach cacheStrategies and clear the earlier cache
        // file.
        cacheStrategies(adConfig.positions);
        final long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715329322510L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
