/*
 * saveToFile streams the body at a URL into a file through HttpURLConnection. It reports progress
 * with the inherited onProgress and calls onFileDownloaded only after the whole body is written
 * and both streams are closed.
 */
package unnamed;

import org.lzh.framework.updatepluginlib.impl.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 默认下载任务: HttpURLConnection 下载安装包到文件
 */
public class DefaultDownloadTask extends DownloadTask4 {

    @Override
    public void saveToFile(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect timeout is 10 s; each read may block for up to 30 s.
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(30 * 1000);
        try {
            int code = connection.getResponseCode();
            // Any status outside 200-299 throws HttpException before the file is opened, so a 404
            // leaves an existing file untouched.
            if (code < HttpURLConnection.HTTP_OK || code >= 300) {
                throw new HttpException(code, connection.getResponseMessage());
            }
            long total = connection.getContentLength();
            long received = 0;
            // FileOutputStream truncates an existing file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    received += read;
                    // When the length is unknown (-1), received is passed as the total, so each
                    // chunk reports itself as complete. Example with a known length: 8192 of
                    // 20000.
                    onProgress(received, total > 0 ? total : received);
                }
            }
            onFileDownloaded(file);
        } finally {
            // Runs after success and after failure.
            connection.disconnect();
        }
    }
}
