/*
 * Maps a download URL to a local file by searching a directory tree for a file whose name ends the
 * URL's path; one lazily created instance is shared through double-checked locking.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlFileLocator {


    private static volatile UrlFileLocator INSTANCE;


    public static UrlFileLocator getInstance() {
        if (INSTANCE == null) {
            synchronized (UrlFileLocator.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UrlFileLocator();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 返回URL的路径部分，去掉开头的"/"
     */
    public String getUrlPath(String urlPath) {
        // Stays empty when the URL is malformed, so callers get "" rather than an exception.
        String path="";
        try {
             path = new URL(urlPath).getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);

            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


        return path;
    }




    public File findFileByUrl(File file, String urlPath) {
        String urlRes = getUrlPath(urlPath);
        if (file.isDirectory()) {
            // The search is depth-first: subdirectories are searched as they are met, and the
            // first match ends the search.
            for (File listFile : file.listFiles()) {
                if (listFile.isDirectory()) {
                    File fileByUrl = findFileByUrl(listFile, urlPath);
                    if (fileByUrl != null) {
                        return fileByUrl;
                    }
                } else {
                    // Matching is a plain string suffix test, so a file named "b.zip" also matches
                    // a path ending in "ab.zip".
                    if (urlRes.endsWith(listFile.getName())) {
                        return listFile;
                    }
                }
            }
        } else {
            if (urlRes.endsWith(file.getName())) {
                return file;
            }
        }

        return null;
    }
}
