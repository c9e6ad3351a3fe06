/*
 * Update step whose download check throws FileNotFoundException when AppUtils4.isArchiveValid
 * rejects the inherited apkFile path; verify always returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistsChecker extends BaseUpdater {

    @Override
    public void verifyDownloadedFile() throws Exception {
        if (!AppUtils4.isArchiveValid(AppSystemUtils.getApplication(), apkFile.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean verify() {
        return false;
    }
}
