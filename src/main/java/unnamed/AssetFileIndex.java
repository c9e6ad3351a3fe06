/*
 * Serves files from the app's assets for URLs by turning each URL's path into an asset path under
 * an optional base folder. In indexed mode, startIndexing walks the asset tree breadth-first on a
 * background thread and records leaf paths relative to the base folder; open2 then serves the
 * first recorded path that the URL path ends with. Otherwise open2 opens the URL path directly
 * under the base folder. init must run before startIndexing or any open call, because it supplies
 * the Context and creates the path set; cancel stops a running scan and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetFileIndex {
    private String basePath = "";

    /**
     * Creates the shared instance lazily with double-checked locking; the volatile field makes the
     * fully built object visible to other threads.
     */
    public static AssetFileIndex getInstance() {
        if (null == instance) {
            synchronized (AssetFileIndex.class) {
                if (null == instance) {
                    instance = new AssetFileIndex();
                }
            }
        }
        return instance;
    }

    private boolean cancelled = false;
    private boolean indexEnabled = false;
    private static volatile AssetFileIndex instance;
    private Context context;

    private CopyOnWriteArraySet<String> assetPaths;

    /**
     * Returns the URL's path without its leading slash, so a URL whose path is /web/a.js gives
     * "web/a.js". A path of just "/" is returned unchanged, and a malformed URL gives the initial
     * empty string, which open2 treats as no match.
     */
    private String extractUrlPath(String urlStr) {
        String path = "";
        try {
            URL url = new URL(urlStr);
            path = url.getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                } else {
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public AssetFileIndex setIndexEnabled(boolean blacklisted) {
        this.indexEnabled = blacklisted;
        return this;
    }

    public AssetFileIndex setBasePath(String path) {
        basePath = path;
        return this;
    }

    /**
     * Returns null when the URL has no usable path, when no indexed entry matches, or when the
     * asset cannot be opened. Example in indexed mode with base "web" and entry "js/a.js": the URL
     * path "page/js/a.js" ends with the entry, so "web/js/a.js" is opened.
     */
    public InputStream open2(String url) {
        String relativePath = extractUrlPath(url);
        if (TextUtils.isEmpty(relativePath)) {
            return null;
        }
        if (indexEnabled) {
            if (null != assetPaths) {
                // Entries are tried in insertion order and the first suffix match wins, even if
                // that asset then fails to open.
                for (String indexedPath : assetPaths) {
                    if (relativePath.endsWith(indexedPath)) {
                        if (TextUtils.isEmpty(basePath)) {
                            return openAsset(indexedPath);
                        } else {
                            return openAsset(basePath + File.separator + indexedPath);
                        }
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(relativePath);
            } else {
                return openAsset(basePath + File.separator + relativePath);
            }
        }
        return null;
    }

    /**
     * Any IOException, such as a missing asset, becomes a null return instead of an exception.
     */
    public InputStream openAsset(String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
        }
        return null;
    }


    /**
     * Stores the Context, replaces the path set with an empty one (dropping any earlier index) and
     * clears the cancel flag so a new scan can run to completion.
     */
    public AssetFileIndex init(Context ctx) {
        context = ctx;
        assetPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    /**
     * Has no effect unless setIndexEnabled(true) was called first. A scan starts only while the
     * set is empty, and its results arrive asynchronously, so open2 can miss files until the scan
     * has recorded them.
     */
    public AssetFileIndex startIndexing() {
        if (!indexEnabled) {
            return this;
        }
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetFileIndex.scanPath(AssetFileIndex.this, basePath);
                }
            }).start();
        }
        return this;
    }

    /**
     * The flag stays set until the next init, so a rescan started before then records only the top
     * level before its loop exits.
     */
    public void cancel() {
        cancelled = true;
        if (assetPaths != null) {
            if (assetPaths.size() > 0) {
                assetPaths.clear();
            }
        }
    }

    /**
     * Makes the path relative to the base folder by cutting everything through the first "base/"
     * occurrence, so base "web" turns "web/js/a.js" into "js/a.js"; with an empty base the path is
     * stored as given.
     */
    private void addPath(String path) {
        String prefix = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int index = path.indexOf(prefix);
            if (index >= 0) {
                path = path.substring(index + prefix.length());
            }
        }
        assetPaths.add(path);
    }


    public static AssetFileIndex scanPath(AssetFileIndex instance, String startPath) {
        return instance.scanDirectory(startPath);
    }

    /**
     * AssetManager.list returns no children for a file, so entries with an empty listing are
     * recorded as leaves (empty folders included) and the rest are queued. The top level is listed
     * before any cancel check, and an IOException ends the scan while keeping what was already
     * recorded.
     */
    private AssetFileIndex scanDirectory(String startPath) {
        try {
            LinkedList<String> queue = new LinkedList<>();
            for (String child : context.getAssets().list(startPath)) {
                String path = startPath + File.separator + child;
                if (context.getAssets().list(path).length == 0) {
                    addPath(path);
                } else {
                    queue.add(path);
                }
            }

            // Breadth-first walk: each queued folder is listed once and its subfolders are
            // appended to the tail, until the queue drains or cancel is called.
            while (!queue.isEmpty() && !cancelled) {
                String current = queue.removeFirst();
                String[] children = context.getAssets().list(current);
                if (children.length == 0) {
                    addPath(current);
                    continue;
                }
                for (String child : children) {
                    if (context.getAssets().list(current + File.separator + child).length == 0) {
                        addPath(current + File.separator + child);
                    } else {
                        queue.add(current + File.separator + child);
                    }
                }
            }
        } catch (IOException ignored) {
        }

        return this;
    }
}
