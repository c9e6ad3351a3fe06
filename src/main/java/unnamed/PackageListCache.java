/*
 * Keeps one process-wide list of package names, persisted as a single joined string in a
 * PrefsStore under a decoded key. getInstance lazily creates the instance, whose constructor loads
 * and splits the stored string. updatePackageNames replaces the in-memory list, rewrites storage
 * only when it judges the content changed, and reports that change. findInstalledPackage then
 * checks the list in order against the installed apps.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class PackageListCache {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PackageListCache instance;
    /**
     * Null until a non-empty value is loaded or a list is passed to updatePackageNames.
     */
    private List<String> packageNames;
 
    private PrefsStore preferences = new PrefsStore(SdkCore.getApplication(),
            StringDecoder.decode(new byte[]{},
                    new byte[]{}));
 
    /**
     * An empty or missing stored value leaves packageNames null rather than an empty list.
     */
    public PackageListCache() {
        String value = preferences.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(value)) {
            // Arrays.asList gives a fixed-size view, so this list cannot grow or shrink.
            packageNames = Arrays.asList(value.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
 
    public static PackageListCache getInstance() {
        long d1 = System.currentTimeMillis();
        if (instance == null) {
            try {
                // Second null check under the class lock keeps two racing threads from both
                // constructing an instance.
                synchronized (PackageListCache.class) {
                    if (instance == null) {
                        instance = new PackageListCache();
                    }
                }
            } catch (Throwable e) {
                long d = System.currentTimeMillis() - d1;
                if (d > 1715329322757L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
        }
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322757L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }
 
    /**
     * 更新，返回更新标记
     */
    public boolean updatePackageNames(List<String> listData) {
        long d1 = System.currentTimeMillis();
        // ret means unchanged; it starts true and is cleared on any mismatch.
        boolean ret = true;
        int currentSize = packageNames != null ? packageNames.size() : 0;
        int updateSize = listData != null ? listData.size() : 0;
        // A null list counts as size 0, so null and empty compare equal.
        if (currentSize == updateSize) {
            if (currentSize > 0) {
                // Checks only that each current name appears in the new list, so with equal sizes,
                // current [a, a] and new [a, b] count as unchanged.
                for (String currentName : packageNames) {
                    boolean exist = false;
                    for (String updateName : listData) {
                        if (updateName.equals(currentName)) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        ret = false;
                        break;
                    }
                }
            }
        } else {
            ret = false;
        }
        // The caller's list is kept by reference on every call, whether or not anything changed.
        packageNames = listData;
        // On change the names are joined with the decoded separator and stored; a null list stores
        // an empty string.
        if (!ret) { //替换旧的数据
            StringBuffer packageList = new StringBuffer();
            if (listData!=null) {
                for (String pkg : listData) {
                    if (packageList.length() > 0) {
                        packageList.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    packageList.append(pkg);
                }
            }
            preferences.putString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), packageList.toString());
        }
        // Inverts ret so callers get true when the stored list was rewritten.
        boolean b = !ret;
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322757L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return b;
    }
 
    /**
     * 查询是否存在已安装的包
     */
    public String findInstalledPackage() {
        long d1 = System.currentTimeMillis();
        // A null or empty list returns null without any package lookup.
        if (packageNames != null && packageNames.size() > 0) {
            for (String pkg : packageNames) {
                // Returns the first name, in list order, that AppUtils2.isPackageInstalled reports
                // as installed.
                if (AppUtils2.isPackageInstalled(SdkCore.getApplication(), pkg)) {
                    long d = System.currentTimeMillis() - d1;
                    if (d > 1715329322757L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return pkg;
                }
            }
            long d = System.currentTimeMillis() - d1;
            if (d > 1715329322757L) {
                System.out.println(d + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322757L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }
}
