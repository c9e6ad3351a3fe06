/*
 * Checks a downloaded APK against the update record held by the base class. If the record has a
 * non-empty digest string, the file is hashed and the hashes are compared without regard to case.
 * Otherwise the archive's version code is read through PackageManager and compared with the
 * record's. verify reports the result as a boolean. verifyDownloadedFile deletes the file on any
 * failure and then rethrows.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkUpdater extends BaseUpdater {

    /**
     * Only verifyApk calls this, after checking that the expected digest is non-empty. A mismatch
     * throws RuntimeException with both values in the message.
     */
    private void verifyMd5() throws Exception {
        String md5 = computeMd5(apkFile);

        if (!updateInfo.getMd5().equalsIgnoreCase(md5)) {
            throw new RuntimeException(
                String.format(
                    "The md5 not matched between apk and update entity. apk is %s but update is %s",
                    md5,
                    updateInfo.getMd5()
                )
            );
        }
    }

    /**
     * Each byte becomes two hex digits: a negative byte is shifted by 256 into 0..255, and a value
     * below 16 gets a leading zero. For example, bytes {-1, 10} give "ff" + "0a", returned as
     * "FF0A".
     */
    private String toHexString(byte[] digest) {

        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            int v = digest[i];
            if (v < 0) {
                v = 256 + v;
            }
            if (v < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(v));
        }
        String hash = hexString.toString();
        // verifyMd5 compares with equalsIgnoreCase, so an expected digest in either case still
        // matches this uppercase output.
        return hash.toUpperCase();

    }


    private void verifyApk() throws Exception {
        if (!TextUtils.isEmpty(updateInfo.getMd5())) {
            verifyMd5();
        } else {
            verifyVersionCode();
        }
    }

    /**
     * Feeds the file to a MessageDigest in 8192-byte chunks, then hex-encodes the result.
     * Exceptions inside the try are printed and swallowed. Only a failure while closing the stream
     * reaches the caller as IOException.
     */
    private String computeMd5(File file) throws IOException {
        String calculatedDigest = "";
        InputStream is = null;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            is = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = is.read(buffer)) != -1) {
                md.update(buffer, 0, read);
            }
            byte[] md5sum = md.digest();
            calculatedDigest = toHexString(md5sum);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                is.close();
            }
        }
        return calculatedDigest;
    }


    private void verifyVersionCode() {
        PackageManager pm = ActivityTracker.getInstance().getContext().getPackageManager();
        // getPackageArchiveInfo returns null for a file it cannot parse. The exception from
        // reading versionCode is then caught by verify or verifyDownloadedFile, the same way a
        // mismatch is.
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

        if (info.versionCode != updateInfo.getVersionCode()) {
            throw new IllegalStateException(
                String.format(
                    "The version code not matched between apk and update entity. apk is %s but update is %s",
                    info.versionCode,
                    updateInfo.getVersionCode()
                )
            );
        }
    }

    @Override
    public boolean verify() {
        try {
            verifyApk();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void verifyDownloadedFile() throws Exception {

        try {
            verifyApk();
        } catch (Exception e) {
            // The result of delete is ignored, and the original exception is rethrown either way.
            apkFile.delete();
            throw e;
        }
    }
}
