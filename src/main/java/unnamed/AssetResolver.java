/*
 * Opens bundled app assets for URL requests, optionally through a cache of asset paths found by a
 * background scan. init sets the context and an empty path set, and must run before scanning or
 * opening. startScan walks the tree below baseDir breadth-first on a new thread, storing leaf
 * paths relative to baseDir. openStream then maps a URL to one of those paths, or opens it
 * directly when caching is off.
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

public class AssetResolver {

    private Context context;
    private String baseDir = "";
    private CopyOnWriteArraySet<String> assetPaths;
    private boolean stopped = false;
    private boolean cacheEnabled = false;

    /**
     * Lazily created shared instance; volatile plus the second null check inside the lock make
     * concurrent first calls build only one.
     */
    private volatile static AssetResolver instance;

    public static AssetResolver getInstance() {
        if (instance == null) {
            synchronized (AssetResolver.class) {
                if (instance == null) {
                    instance = new AssetResolver();
                }
            }
        }
        return instance;
    }

    public AssetResolver setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
        return this;
    }

    public AssetResolver setBaseDir(String baseDir) {
        this.baseDir = baseDir;
        return this;
    }

    private void addPath(String path) {
        // Strips everything up to and including baseDir plus separator, so stored paths are
        // relative to baseDir: with baseDir "web", "web/js/app.js" becomes "js/app.js"; with an
        // empty baseDir the path is kept whole.
        String pathPrefix = baseDir + File.separator;
        if (!TextUtils.isEmpty(baseDir)) {
            int index = path.indexOf(pathPrefix);
            if (index >= 0) {
                path = path.substring(index + pathPrefix.length());
            }
        }
        assetPaths.add(path);
    }

    // Breadth-first walk of the asset tree, collecting leaf entries.
    private AssetResolver scanDirectory(String directory) {
        try {
            LinkedList<String> fileQueue = new LinkedList<>();
            // An entry whose own listing is empty is taken as a leaf and recorded; any entry with
            // children is queued for the loop below.
            for (String subDir : context.getAssets().list(directory)) {
                String subPath = directory + File.separator + subDir;
                String[] files = context.getAssets().list(subPath);
                if (files.length == 0) {
                    addPath(subPath);
                } else {
                    fileQueue.add(subPath);
                }
            }

            // Runs until every queued directory is expanded or stop is called; an IOException from
            // any listing ends the whole walk, keeping paths already recorded.
            while (!fileQueue.isEmpty() && !stopped) {
                String currentDir = fileQueue.removeFirst();
                String[] currentDirFiles = context.getAssets().list(currentDir);
                if (currentDirFiles.length == 0) {
                    addPath(currentDir);
                } else {
                    for (String subDir : currentDirFiles) {
                        if (context.getAssets().list(currentDir + File.separator + subDir).length == 0) {
                            addPath(currentDir + File.separator + subDir);
                        } else {
                            fileQueue.add(currentDir + File.separator + subDir);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // ignore IO exceptions
        }
        return this;
    }

    public AssetResolver init(Context context) {
        this.context = context;
        this.assetPaths = new CopyOnWriteArraySet<>();
        this.stopped = false;
        return this;
    }

    public AssetResolver startScan() {
        if (!cacheEnabled) {
            return this;
        }
        // A scan starts only when no path is stored yet; until the thread finishes, openStream
        // with caching on returns null for assets it has not reached.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanDirectory(baseDir);
                }
            }).start();
        }
        return this;
    }

    public void stop() {
        // Ends a running walk at its next loop check and empties the cache; only init resets the
        // flag, so a scan started after stop records only the top level.
        stopped = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    private String toAssetPath(String url) {
        String path = "";
        // Uses only the URL path part; a malformed URL leaves the result empty, which makes
        // openStream return null. A path starting with the decoded prefix loses its first
        // character unless that is its only character.
        try {
            URL file = new URL(url);
            path = file.getPath();
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() != 1) {
                    path = path.substring(1);
                } else {
                    return path;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public InputStream openStream(String url) {
        String assetPath = toAssetPath(url);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        // Without caching the path is opened directly, under baseDir when one is set.
        if (!cacheEnabled) {
            if (TextUtils.isEmpty(baseDir)) {
                return openAsset(assetPath);
            }
            return openAsset(baseDir + File.separator + assetPath);
        }

        if (assetPaths == null) {
            return null;
        }

        // Returns the first stored path, in scan order, that the URL path ends with:
        // "static/js/app.js" matches a stored "js/app.js", opened as baseDir/js/app.js; no match
        // gives null.
        for (String candidatePath : assetPaths) {
            if (assetPath.endsWith(candidatePath)) {
                if (TextUtils.isEmpty(baseDir)) {
                    return openAsset(candidatePath);
                }
                return openAsset(baseDir + File.separator + candidatePath);
            }
        }
        return null;
    }

    /**
     * Returns null when the asset cannot be opened; the caller owns and must close the returned
     * stream.
     */
    public InputStream openAsset(String assetPath) {
        try {
            return context.getAssets().open(assetPath);
        } catch (IOException e) {
            return null;
        }
    }
}
