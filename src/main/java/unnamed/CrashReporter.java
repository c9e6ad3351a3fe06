/*
 * Catches uncaught exceptions and writes crash reports to files. install saves the current default
 * handler and registers this one. On a crash, uncaughtException restores the saved handler, then
 * handleException fills the shared crashInfo Properties with package, build, storage and memory
 * data, the custom parameters and the whole cause chain. writeCrashLog then appends all of it as
 * key=value lines to a file with a timestamp in its name. After that, SILENT mode passes the
 * throwable to the saved handler, while other modes log it and restart the process. crashInfo is
 * one object kept across reports and never cleared, so keys from an earlier report stay unless
 * they are overwritten.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashReporter implements Thread.UncaughtExceptionHandler {


    /**
     * Log tag used by every LogUtil2 call in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // These keys are used when storing the report in a .properties file (crash device logfile).
    private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FILES_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_OS_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CUSTOM_PARAMS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * writeCrashLog searches the stack trace for these markers. A trace holding both A and B
     * counts as out-of-memory; otherwise one holding ANR_MARKER counts as ANR.
     */
    private static final String MEMORY_MARKER_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MEMORY_MARKER_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ANR_MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_LOG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * reportSilentException puts this key into crashInfo, and writeCrashLog only checks that it is
     * present. Since crashInfo is never cleared, the file-name prefix then applies to every later
     * report as well.
     */
    public static final String KEY_SILENT_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Added to a file name only when the silent flag is present; allStartWithPrefix tests names
     * against it.
     */
    public static final String CRASH_FILE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CRASH_FILE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int MAX_ATTEMPTS = 5;

    /**
     * Lazy singleton from getInstance. uploadUri is static, shared by all instances, and set
     * through setUploadUri.
     */
    private static CrashReporter instance;
    private static Uri uploadUri;

    private Thread.UncaughtExceptionHandler defaultHandler; //系统默认的UncaughtException处理器

    /**
     * Set by install or by SendReportThread.initContext. With a null value, collectDeviceInfo
     * fails on its first call, logs, and adds no device fields.
     */
    private Context context;//程序Context对象

    /**
     * Background thread that passes pendingPath to prepareReport. Any Exception is caught and
     * logged, so the thread ends quietly.
     */
    public final class SendReportThread extends Thread {
        private String pendingName = null;
        private String pendingPath = null;

        public void initContext(Context paramContext) {
            // Fills the outer context only while it is still null, so a context set by install is
            // never replaced.
            if (CrashReporter.getContext(CrashReporter.this) == null) {
                CrashReporter.setContext(CrashReporter.this, paramContext);
            }
        }

        public void setPendingName(String paramString) {
            this.pendingName = paramString;
        }

        public void setPendingPath(String paramString) {
            this.pendingPath = paramString;
        }

        @Override
        public void run() {
            try {
                CrashReporter handler = CrashReporter.this;
                CrashReporter.prepareReport(handler, CrashReporter.getContext(handler), this.pendingPath);
            } catch (Exception localException) {
                LogUtil2.errorWithObject(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }

    /**
     * One Properties object reused by every report. handleException adds to it, and writeCrashLog
     * saves all of it, including keys left from earlier reports.
     */
    private Properties crashInfo = new Properties();
    /**
     * Filled by putCustomParam; formatCustomParams joins it into one value under
     * KEY_CUSTOM_PARAMS.
     */
    public Map<String, String> customParams = new HashMap<>();
    /**
     * Used when handleException gets a null mode, and by uncaughtException to choose between
     * hand-off and restart. It stays SILENT unless setInteractionMode changes it.
     */
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();

    private String logDirectory = null;

    /**
     * Reset by handleException, then set by writeCrashLog from the stack trace markers. If either
     * is true, onReportComplete is skipped.
     */
    private boolean isOutOfMemory = false;
    private boolean isAnrError = false;

    /**
     * Free bytes on the data partition, computed as block size times available blocks. For
     * example, 4096 × 250000 = 1,024,000,000; both factors are long, so the product is computed in
     * long.
     */
    public static long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long l1 = statFs.getBlockSize();
        long l2 = statFs.getAvailableBlocks();
        return l2 * l1;
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still get one instance.
     */
    public static synchronized CrashReporter getInstance() {
        if (instance == null)
            instance = new CrashReporter();
        return instance;
    }

    /**
     * Static bridge that SendReportThread.run uses to reach the private setupReportLogger.
     */
    public static void prepareReport(CrashReporter paramCrashHandler, Context paramContext, String paramString) {
        paramCrashHandler.setupReportLogger(paramContext, paramString);
    }

    /**
     * Puts one crashInfo entry per device fact. Everything runs in one try, so the first exception
     * is logged and the remaining entries are skipped, while entries already put stay.
     */
    private void collectDeviceInfo(Context paramContext) {

        String str;
        try {
            PackageInfo localPackageInfo = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0);
            if (localPackageInfo != null) {
                Properties localProperties1 = this.crashInfo;
                String str1 = KEY_VERSION_NAME;
                str = localPackageInfo.versionName;
                // A null versionName is stored as a decoded fallback, because Properties, being a
                // Hashtable, throws NullPointerException on a null value.
                localProperties1.put(str1, str == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str);
                Properties localProperties2 = this.crashInfo;
                String str2 = KEY_VERSION_CODE;
                str = "" + localPackageInfo.versionCode;
                localProperties2.put(str2, str);
            } else {
                this.crashInfo.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.crashInfo.put(KEY_PACKAGE_NAME, paramContext.getPackageName());
            this.crashInfo.put(KEY_MODEL, Build.MODEL);
            this.crashInfo.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            this.crashInfo.put(KEY_BOARD, Build.BOARD);
            this.crashInfo.put(KEY_BRAND, Build.BRAND);
            this.crashInfo.put(KEY_DEVICE, Build.DEVICE);
            this.crashInfo.put(KEY_DISPLAY, Build.DISPLAY);
            this.crashInfo.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            this.crashInfo.put(KEY_HOST, Build.HOST);
            this.crashInfo.put(KEY_BUILD_ID, Build.ID);
            this.crashInfo.put(KEY_DEVICE_MODEL, Build.MODEL);
            // The version code from AppUtils4 follows Build.PRODUCT and two decoded pieces, all in
            // the one KEY_PRODUCT value.
            int version = AppUtils4.getVersionCode(paramContext, paramContext.getPackageName());
            this.crashInfo.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + version);
            this.crashInfo.put(KEY_TAGS, Build.TAGS);
            this.crashInfo.put(KEY_BUILD_TIME, Build.TIME+"");
            this.crashInfo.put(KEY_BUILD_TYPE, Build.TYPE);
            this.crashInfo.put(KEY_USER, Build.USER);
            this.crashInfo.put(KEY_TOTAL_STORAGE, getTotalStorage()+"");
            this.crashInfo.put(KEY_AVAILABLE_STORAGE, getAvailableStorage()+"");
            this.crashInfo.put(KEY_FILES_DIR, paramContext.getFilesDir().getAbsolutePath());
            // Built from the context field; when describeMemory returns null, a decoded fallback
            // is stored instead, for the same null-value reason.
            String deviceId = new MemoryMonitor(context).describeMemory();
            if (deviceId != null) {
                this.crashInfo.put(KEY_DEVICE_ID, deviceId);
            } else {
                this.crashInfo.put(KEY_DEVICE_ID, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.crashInfo.put(KEY_DENSITY,
                    String.valueOf(paramContext.getResources().getDisplayMetrics().density));
            // Heap limit in whole megabytes followed by a decoded suffix. For example, maxMemory
            // 268435456 / 1024 / 1024 = 256.
            this.crashInfo.put(KEY_MAX_MEMORY,
                    Integer.toString((int)(Runtime.getRuntime().maxMemory() / 1024L / 1024L))
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception localException) {
            LogUtil2.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), localException);
        }
    }

    public static Context setContext(CrashReporter paramCrashHandler, Context paramContext) {
        paramCrashHandler.context = paramContext;
        return paramContext;
    }

    /**
     * Same computation as getAvailableStorage but with the total block count, giving the partition
     * size in bytes.
     */
    public static long getTotalStorage() {
        StatFs localStatFs = new StatFs(Environment.getDataDirectory().getPath());
        long l1 = localStatFs.getBlockSize();
        long l2 = localStatFs.getBlockCount();
        return l2 * l1;
    }

    /**
     * Saves crashInfo to a file and returns its path, or null if any step throws. The name is the
     * log directory, then the prefix if the silent flag is present, a decoded piece, the current
     * millis and the suffix. For example, a silent report at millis 1000 gives dir + prefix +
     * piece + "1000" + suffix.
     */
    private String writeCrashLog() {
        try {
            LogUtil2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis();
            String str1 = this.crashInfo.getProperty(KEY_SILENT_FLAG);

            String str2 = getLogDirectory();
            String str3 = str2 + (str1 != null ? CRASH_FILE_PREFIX : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + l
                    + CRASH_FILE_SUFFIX;


            File localFile = new File(str3);

            // Opened in append mode, so a second report in the same millisecond adds to the same
            // file rather than replacing it.
            FileOutputStream localFileOutputStream = new FileOutputStream(localFile, true);


            LogUtil2.infoWithObject(TAG, str3, this);

            Properties localProperties = this.crashInfo;
            String str4 = KEY_STACK_TRACE;
            // The trace must already be in crashInfo; handleException puts it there before calling
            // this method.
            str2 = localProperties.getProperty(str4);
            // The out-of-memory check comes first, so a trace with both memory markers and the ANR
            // marker sets only isOutOfMemory.
            if ((str2.contains(MEMORY_MARKER_A)) && (str2.contains(MEMORY_MARKER_B))) {
                this.isOutOfMemory = true;
            } else if (str2.contains(ANR_MARKER)) {
                this.isAnrError = true;
            }
            // replaceAll treats the decoded first argument as a regular expression and turns each
            // match into a newline. The result replaces the stored trace before saving.
            str2 = str2.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");

            this.crashInfo.setProperty(str4, str2);
            // writeProperties only flushes its writer, so this method closes the stream itself.
            writeProperties(localFileOutputStream, this.crashInfo);
            localFileOutputStream.flush();
            localFileOutputStream.close();
            return str3;
        } catch (Exception localException) {
            LogUtil2.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), localException);
        }
        return null;
    }

    public static Context getContext(CrashReporter paramCrashHandler) {
        return paramCrashHandler.context;
    }

    /**
     * Adds three fixed form fields to the given properties and posts all of them with
     * HttpUtils.postForm to uploadUri, which setUploadUri must have set first. Checked exceptions
     * go to the caller.
     */
    private static void uploadReport(Context paramContext, Properties paramProperties) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        paramProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        paramProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        paramProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        URL localURL = new URL(uploadUri.toString());
        LogUtil2.debug(
                TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + localURL.toString());

        HttpUtils.postForm(paramProperties, localURL);
    }

    /**
     * Built once and cached from the external storage directory, a decoded segment, the app name
     * from ApiProvider's config and two more decoded segments. The directory is created when
     * missing; later calls return the cached string without checking again.
     */
    private String getLogDirectory() {
        if (logDirectory == null) {
            logDirectory = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String apiSegment = ApiProvider.getInstance().getConfig().getAppName();
            logDirectory += apiSegment + StringDecoder.decode(new byte[]{}, new byte[]{});
            logDirectory += StringDecoder.decode(new byte[]{}, new byte[]{});
            File localFile = new File(logDirectory);
            if (!localFile.exists()) {
                localFile.mkdirs();
            }
        }
        return this.logDirectory;
    }

    /**
     * Reads the text of the file at the path and takes its name through FileUtils2. Both results
     * are discarded, and the context is not used.
     */
    private void setupReportLogger(Context paramContext, String paramString) {
        FileUtils2.readTextFile(paramString);
        FileUtils2.getFileNameFromPath(paramString);
    }

    /**
     * One line per parameter: key, decoded separator, value and a newline. An empty map gives "".
     * HashMap order is unspecified, so line order can differ between reports.
     */
    private String formatCustomParams() {

        String str2 = "";
        for (Map.Entry entry : this.customParams.entrySet()) {
            str2 = str2 + (String) entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (String) entry.getValue() + "\n";
        }

        return str2;
    }

    /**
     * Returns names, not paths, of files in the app's internal files directory that end with the
     * decoded suffix. It returns null without a context or files directory, and File.list may also
     * return null.
     */
    public String[] listCrashFiles() {
        if (this.context == null)
        {
            return null;
        }
        File localFile = this.context.getFilesDir();


        if (localFile == null) {
                return null;
        }
        return localFile.list(new FilenameFilter() {
            @Override
            public boolean accept(File paramFile, String paramAnonymousString) {
                if (paramAnonymousString != null) {
                    return paramAnonymousString.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });
    }

    public void setExtras(Bundle paramBundle) {
        this.extras = paramBundle;
    }

    /**
     * An empty array gives true. The first name without CRASH_FILE_PREFIX returns false at once.
     */
    public boolean allStartWithPrefix(String[] paramArrayOfString) {
        for (String paramArrayOfString2 : paramArrayOfString) {
            if (!paramArrayOfString2.startsWith(CRASH_FILE_PREFIX))
                return false;
        }
        return true;
    }

    /**
     * Restores only when install saved a non-null handler.
     */
    public void restoreDefaultHandler() {
        if (this.defaultHandler != null)
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
    }

    /**
     * Writes a decoded header, the current Date text and a separator, then one key=value line per
     * entry. Unlike Properties.store, nothing is escaped, and every key and value is cast to
     * String. The separator comes from a decoded system property, or "\n" when that is absent. The
     * writer is flushed but the stream stays open for the caller, and a null Properties writes
     * nothing.
     */
    public synchronized void writeProperties(OutputStream paramOutputStream, Properties paramProperties) throws IOException {
        if (paramProperties == null)
            return;
        String str1 = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str2 = str1 == null ? "\n" : str1;

        StringBuilder localStringBuilder = new StringBuilder(200);
        OutputStreamWriter localOutputStreamWriter = new OutputStreamWriter(paramOutputStream,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        localOutputStreamWriter.write(str4);
        str4 = new Date().toString();
        localOutputStreamWriter.write(str4);
        localOutputStreamWriter.write(str2);

        // Properties iterates in hash order, so lines do not follow insertion order.
        for (Map.Entry<Object, Object> localObject : paramProperties.entrySet()) {
            str4 = (String) localObject.getKey();
            localStringBuilder.append(str4);
            localStringBuilder.append('=');
            str4 = (String) localObject.getValue();
            localStringBuilder.append(str4);
            localStringBuilder.append(str2);
            str4 = localStringBuilder.toString();
            localOutputStreamWriter.write(str4);
            localStringBuilder.setLength(0);
        }
        localOutputStreamWriter.flush();
    }

    /**
     * The thread starts without setPendingPath, so its run passes a null path to prepareReport.
     */
    public void startReportThread() {
        SendReportThread localSendReportThread = new SendReportThread();
        localSendReportThread.start();
    }

    /**
     * A static field written under this instance's lock; uploadReport reads it.
     */
    public synchronized void setUploadUri(Uri paramUri) {
        uploadUri = paramUri;
    }

    /**
     * A null mode falls back to interactionMode, and a null throwable becomes a new Exception with
     * a decoded message. Device data, custom parameters and the trace go into crashInfo before
     * writeCrashLog, which reads the trace. The method is not synchronized, so concurrent calls
     * share crashInfo.
     */
    public void handleException(Throwable paramThrowable, ReportingInteractionMode paramReportingInteractionMode) {
        if (paramReportingInteractionMode == null)
            paramReportingInteractionMode = this.interactionMode;
        if (paramThrowable == null)
            paramThrowable = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        collectDeviceInfo(this.context);
        this.crashInfo.put(KEY_CUSTOM_PARAMS, formatCustomParams());

        StringWriter localStringWriter = new StringWriter();
        PrintWriter localPrintWriter = new PrintWriter(localStringWriter);
        String str = paramThrowable.getMessage();
        // A null message is appended as the text "null".
        localPrintWriter.append(str);
        paramThrowable.printStackTrace(localPrintWriter);
        LogUtil2.stackTraceOf(paramThrowable);
        // printStackTrace already includes the causes as "Caused by" sections. This loop then
        // prints each cause again as its own trace, so a chain A→B writes B's frames twice.
        paramThrowable = paramThrowable.getCause();
        while (paramThrowable != null) {
            paramThrowable.printStackTrace(localPrintWriter);
            paramThrowable = paramThrowable.getCause();
        }

        this.crashInfo.put(KEY_STACK_TRACE, localStringWriter.toString());
        localPrintWriter.close();
        // Reset so that flags from an earlier report do not carry over; writeCrashLog sets them
        // again.
        this.isOutOfMemory = false;
        this.isAnrError = false;

        str = writeCrashLog();

        LogUtil2.infoWithObject(TAG, str, this);
        // onReportComplete runs only for traces that are neither out-of-memory nor ANR, in SILENT
        // or TOAST mode, and it receives null as its string.
        if (!this.isOutOfMemory && !this.isAnrError) {
            if ((paramReportingInteractionMode == ReportingInteractionMode.SILENT) || (paramReportingInteractionMode == ReportingInteractionMode.TOAST)) {
                onReportComplete(this.context, null);
            }
        }

    }

    public void reportException(Throwable paramThrowable) {
        handleException(paramThrowable, this.interactionMode);
    }

    /**
     * Must run before any report. It saves the current default handler for restoreDefaultHandler
     * and sets the context that handleException reads.
     */
    public void install(Context paramContext) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = paramContext;
    }

    public void setInteractionMode(ReportingInteractionMode paramReportingInteractionMode) {
        this.interactionMode = paramReportingInteractionMode;
    }

    /**
     * Sets the silent flag, which gives the file name its prefix in writeCrashLog. The flag is not
     * removed afterwards.
     */
    public void reportSilentException(Throwable paramThrowable) {
        this.crashInfo.put(KEY_SILENT_FLAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleException(paramThrowable, ReportingInteractionMode.SILENT);
    }

    /**
     * Deletes each listed name from the internal files directory. Delete results are ignored, and
     * a null list does nothing.
     */
    public void deleteCrashFiles() {
        String[] arrayOfString1 = listCrashFiles();
        if (arrayOfString1 != null) {
            String[] arrayOfString2 = arrayOfString1;
            for (String str : arrayOfString2) {
                new File(this.context.getFilesDir(), str).delete();
            }
        }
    }

    public void putCustomParam(String paramString1, String paramString2) {
        this.customParams.put(paramString1, paramString2);
    }

    /**
     * Restores the saved handler first, then reports, and swallows any Exception from reporting so
     * the hand-off below still happens. TOAST waits 4000 ms on the crashing thread. SILENT then
     * passes the crash to the saved handler. Every other mode logs the app label with the message
     * and restarts in finally, which runs even if the label lookup fails.
     */
    @Override
    public void uncaughtException(Thread paramThread, Throwable paramThrowable) {

        try {
            restoreDefaultHandler();
            reportException(paramThrowable);
        } catch (Exception localException) {
        }
        if (this.interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException localInterruptedException) {
                LogUtil2.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), localInterruptedException);
            }
        }
        if (this.interactionMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(paramThread, paramThrowable);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            try {
                PackageManager localPackageManager = this.context.getPackageManager();
                ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(this.context.getPackageName(), 0);
                CharSequence label = localApplicationInfo.loadLabel(localPackageManager);
                LogUtil2.errorWithThrowable(TAG, label + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + paramThrowable.getMessage(), paramThrowable);
            } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                LogUtil2.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), localNameNotFoundException);
            } finally {
                // restart the process once the crash has been logged
                LogUtil2.infoWithObject(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                ProcessPhoenix.triggerRebirth(this.context);
            }
        }
    }

    /**
     * Empty hook called by handleException; a subclass can override it.
     */
    public void onReportComplete(Context paramContext, String paramString) {
    }

}
