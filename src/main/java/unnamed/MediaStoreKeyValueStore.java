/*
 * Stores string key/value pairs as a java.util.Properties text and keeps it in a MediaStore Images
 * entry on Android Q and newer, or in a plain file at legacyFilePath on older versions. The public
 * putProperty and getProperty calls act only when DebugFlags reports debug enabled and a
 * permission is granted; otherwise writes are dropped and reads return the default. On the
 * MediaStore path every access first calls ensureEntryExists, which uses an MMKV marker to decide
 * whether a usable entry is present and otherwise inserts one, copying the last matching entry's
 * properties. queryFirstUri chooses and caches the entry that is read and rewritten,
 * cleanupStaleEntries deletes every other matching row, and memoryCache holds MediaStore values so
 * repeated reads skip the content resolver.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MediaStoreKeyValueStore {
    private static final String settingsTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uriKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the marker under uriKey: the timestamp of the last entry created and written, or an
     * empty string once that entry can no longer be found.
     */
    private final MMKV mmkv;
    /**
     * Filled only on the MediaStore path, by writes that opened an output stream and by reads that
     * loaded the entry; the file path never touches it.
     */
    private final Map<String, String> memoryCache;
    private static final Uri imageContentUri;
    private static final String entryNamePrefix;
    private static final String relativeDir;
    private static final String legacyFilePath;
    /**
     * Set only when a query finds a row and never cleared here, so once filled every later
     * queryFirstUri call returns it without querying.
     */
    private Uri cachedUri;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MediaStoreKeyValueStore instance;

    static {
        imageContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        entryNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + PlayerKeys.keySuffix;
        relativeDir = StoragePaths.rootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The pre-Q file lives at appDir/relativeDir/entryNamePrefix plus a decoded suffix;
        // relativeDir is also one of the column values given to new MediaStore entries.
        legacyFilePath = StoragePaths.appDir + File.separator + relativeDir + File.separator + entryNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private MediaStoreKeyValueStore() {
        this.memoryCache = new HashMap<>();
        this.mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the first row matched by the decoded selection, built as a content URI from the row
     * ID in column 0, or null when the cursor is null or empty.
     */
    private Uri queryFirstUri() {
        if (this.cachedUri != null) {
            return this.cachedUri;
        }
        mmkv.decodeString(uriKey);
        final ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
        final Cursor cursor = resolver.query(
                imageContentUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri resultUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            resultUri = ContentUris.withAppendedId(imageContentUri, cursor.getLong(0));
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
        }

        if (cursor != null) {
            cursor.close();
        }

        // A null result is not cached, so the next call queries again.
        if (resultUri != null) {
            this.cachedUri = resultUri;
        }

        return resultUri;
    }


    /**
     * Lazy singleton: the unsynchronized check skips locking once built, and the second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static MediaStoreKeyValueStore getInstance() {
        if (instance == null) {
            synchronized (MediaStoreKeyValueStore.class) {
                if (instance == null) {
                    instance = new MediaStoreKeyValueStore();
                }
            }
        }
        return instance;
    }


    /**
     * Runs the same kind of query as queryFirstUri but takes the last row and caches nothing;
     * ensureEntryExists uses it to find the entry whose properties it copies.
     */
    private Uri queryLastUri() {
        final ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
        final Cursor cursor = resolver.query(
                imageContentUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri resultUri = null;
        if (cursor != null) {
            if (cursor.moveToLast()) {
                resultUri = ContentUris.withAppendedId(imageContentUri, cursor.getLong(0));
                final String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return resultUri;
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.Q)
    private synchronized void putPropertyToMediaStore(final String prefKey, final String prefValue) {
        ensureEntryExists();

        final Uri targetUri = queryFirstUri();
        if (targetUri != null) {
            final ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                try {
                    inputStream = resolver.openInputStream(targetUri);
                } catch (final Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A failed open leaves prop empty, so the rewritten entry then holds only this
                    // one key.
                    inputStream = null;
                }
                final Properties prop = new Properties();
                if (inputStream != null) {
                    prop.load(inputStream);
                }
                try {
                    outputStream = resolver.openOutputStream(targetUri, "wt");
                } catch (final Exception e) {
                    // Without an output stream nothing is written
                }
                if (outputStream != null) {
                    // The cache is updated only once an output stream exists, so a failed open
                    // leaves the cache and the entry agreeing.
                    this.memoryCache.put(prefKey, prefValue);
                    prop.remove(prefKey);
                    prop.setProperty(prefKey, prefValue);
                    final String comment = StringDecoder.decode(new byte[]{}, new byte[]{}) + prefKey + StringDecoder.decode(new byte[]{}, new byte[]{});
                    prop.store(outputStream, comment);
                }
            } catch (final IOException e) {
                // Write failures are ignored
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (final IOException e) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (final IOException e) {
                    }
                }
            }
        }
    }


    /**
     * Checks the debug flag and permission again, so it does nothing when either is off even
     * though putProperty already checked them.
     */
    private synchronized void putPropertyToFile(final String prefKey, String prefValue) {
        if (DebugFlags.isDebugEnabled()) {
            if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                final String filePath = legacyFilePath;
                // Creating the file first lets the FileInputStream below open it on the first run,
                // when it would otherwise not exist.
                FileUtils.createOrExistsFile(filePath);
                final Properties prop = new Properties();

                FileInputStream fis = null;
                FileOutputStream fos = null;
                try {
                    fis = new FileInputStream(filePath);
                    prop.load(fis);

                    // The file must be loaded before this stream opens, because opening it
                    // truncates the file and would discard the existing properties.
                    fos = new FileOutputStream(filePath);
                    prop.remove(prefKey);
                    prop.setProperty(prefKey, prefValue);
                    String comment = StringDecoder.decode(new byte[]{}, new byte[]{});
                    comment += prefKey;
                    comment += StringDecoder.decode(new byte[]{}, new byte[]{});
                    prop.store(fos, comment);
                } catch (final IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.Q)
    private synchronized String getPropertyFromMediaStore(final String prefKey, final String defaultValue) {
        ensureEntryExists();

        if (this.memoryCache.containsKey(prefKey)) {
            final String cachedValue = this.memoryCache.get(prefKey);
            // A key cached with a null value falls through to a fresh read of the entry.
            if (cachedValue != null) {
                return cachedValue;
            }
        }

        final Uri targetUri = queryFirstUri();
        if (targetUri != null) {
            final ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
            InputStream is = null;
            try {
                is = resolver.openInputStream(targetUri);
                final Properties prop = new Properties();
                prop.load(is);
                final String value = prop.getProperty(prefKey, defaultValue);
                // The returned value, even the default, is cached, so a read of an absent key
                // fixes later results: getProperty("k", "a") caches "a", and a following
                // getProperty("k", "b") returns "a".
                this.memoryCache.put(prefKey, value);
                return value;
            } catch (final Exception ignored) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // Ignore the exception
                    }
                }
            }
        }

        return defaultValue;
    }

    /**
     * Run as the callback once a RecoverableSecurityException has been resolved; after deleting
     * the row it reruns cleanupStaleEntries, because the pass that raised the exception stopped at
     * that row.
     */
    private void deleteEntry(final ContentResolver resolver, final Uri uri) {
        try {
            resolver.delete(uri, null, null);
            cleanupStaleEntries();
        } catch (final Exception ignored) {

        }
    }


    /**
     * Has no debug or permission check of its own; getProperty applies them before calling it. A
     * missing or unreadable file yields the default.
     */
    private synchronized String getPropertyFromFile(String prefKey, String defaultValue) {
        final String filePath = legacyFilePath;
        final Properties prop = new Properties();
        try (final FileInputStream fis = new FileInputStream(filePath)) {
            prop.load(fis);
            return prop.getProperty(prefKey, defaultValue);
        } catch (Exception ignored) {

        }
        return defaultValue;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void ignoreRecoverableException(RecoverableSecurityException exception) {
        // Do nothing
    }

    /**
     * Chooses the backing store by SDK level: MediaStore from Q on, the legacy file below it.
     */
    public synchronized void putProperty(final String prefKey, final String prefValue) {
        if (DebugFlags.isDebugEnabled()) {
            if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.putPropertyToMediaStore(prefKey, prefValue);
                } else {
                    this.putPropertyToFile(prefKey, prefValue);
                }
            }
        }
    }

    /**
     * Keeps only the row queryFirstUri returns and deletes every other row the decoded selection
     * matches.
     */
    public synchronized void cleanupStaleEntries() {
        final Uri uriToKeep = queryFirstUri(); // Retrieve the URI to keep
        final ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
        final Cursor cursor = resolver.query(
                imageContentUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        if (cursor != null) {
            while (cursor.moveToNext()) {
                cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));

                // Construct the URI using the entry ID
                final long id = cursor.getLong(0);
                final Uri uriToCheck = ContentUris.withAppendedId(imageContentUri, id);

                // Rows are compared by the string form of their content URIs, which here differ
                // only by the appended ID.
                if (!uriToKeep.toString().equals(uriToCheck.toString())) {
                    // Delete every entry except the one to keep
                    try {
                        final String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uriToCheck;
                        resolver.delete(uriToCheck, null, null);
                    } catch (final Exception e) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        // On Q and newer a RecoverableSecurityException is passed to
                        // SAFTransActivity with a callback that retries this row, and the scan
                        // ends; other failures skip the row and the scan goes on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                            // Retry the deletion once the security exception is resolved, then stop scanning
                            SAFTransActivity.startIntentSenderForResult(AppSystemUtils.getApplication(), (RecoverableSecurityException) e,
                                    () -> deleteEntry(resolver, uriToCheck));
                            break;
                        }
                    }
                }
            }
            cursor.close();
        }
    }


    /**
     * Called by both MediaStore accessors, which hold the instance lock. A non-empty marker whose
     * entry is still found means nothing is done. A non-empty marker with no entry is cleared, and
     * an empty marker always leads to inserting a new entry.
     */
    public void ensureEntryExists() {
        if (!TextUtils.isEmpty(mmkv.decodeString(uriKey, ""))) {
            if (queryFirstUri() != null) return;
            mmkv.encode(uriKey, "");
        }
        // Looked up before the insert, so lastUri refers to an already existing entry and never to
        // the one about to be created.
        final Uri lastUri = queryLastUri();
        final ContentValues values = new ContentValues();
        // The same millisecond timestamp names the new entry and becomes the marker, tying the two
        // together.
        final String timestamp = String.valueOf(System.currentTimeMillis());
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entryNamePrefix + timestamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entryNamePrefix + timestamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativeDir);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        final ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
        final Uri uri = resolver.insert(imageContentUri, values);
        if (uri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = resolver.openOutputStream(uri);
                if (outputStream != null) {
                    // With no earlier entry the new one receives an empty property set; otherwise
                    // the earlier entry's properties are copied into it.
                    if (lastUri == null) {
                        final Properties prop = new Properties();
                        prop.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The marker is written only after the properties have been stored, so a
                        // failed write leaves it empty and the next call inserts again.
                        this.mmkv.encode(uriKey, timestamp);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        InputStream inputStream = null;
                        try {
                            try {
                                inputStream = resolver.openInputStream(lastUri);
                            } catch (final Exception e) {
                                // If the earlier entry cannot be opened, prop stays empty and the
                                // new entry gets an empty set, but the marker is still written.
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            final Properties prop = new Properties();
                            if (inputStream != null) {
                                prop.load(inputStream);
                            }
                            final String getAfter = StringDecoder.decode(new byte[]{}, new byte[]{}) + prop.stringPropertyNames();
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            prop.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.mmkv.encode(uriKey, timestamp);
                        } catch (final IOException e) {
                            // Copying the previous entry failed; it is left as is
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (final IOException e) {
                                }
                            }
                        }
                    }
                }
            } catch (final Exception e) {
                // The new entry stays unregistered on failure
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (final IOException e) {
                    }
                }
            }
        }
    }

    /**
     * Returns defaultValue without touching storage when debug is off or the permission is
     * missing; otherwise the SDK level chooses MediaStore or the legacy file.
     */
    public synchronized String getProperty(final String prefKey, final String defaultValue) {
        if (DebugFlags.isDebugEnabled()) {
            if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return this.getPropertyFromMediaStore(prefKey, defaultValue);
                } else {
                    return this.getPropertyFromFile(prefKey, defaultValue);
                }
            }
        }
        return defaultValue;
    }
}
