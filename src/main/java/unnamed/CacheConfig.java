/*
 * Caches videos through a loopback HTTP proxy. resolveUrl encodes the real URL into a proxy path,
 * and each connection is served on a worker thread. serve answers from the finished cache file
 * when there is one. Otherwise fetch streams the server's body to the player while writing it to a
 * temp file, which is renamed into place only after a complete read. The downloading set allows
 * one writer per URL, so a second concurrent request streams without caching. Files are named by
 * the URL's SHA-1, so a URL always maps to the same pair of files.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The video pre-download cache: a small HTTP proxy on loopback. A URL read through the proxy
 * (resolveUrl) is fetched from its server and kept: in the temp file while it downloads, in the
 * cache file once complete. getPath gives what to play: the cache file, else the proxy's URL.
 */
public class CacheConfig {
    private final File dir;
    /**
     * The threads are daemons, so the proxy does not keep the process alive.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "video-cache");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Holds the URLs whose temp file is being written at this moment.
     */
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());
    private ServerSocket server;

    public CacheConfig(File dir) {
        this.dir = dir;
    }

    private static String nameOf(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8));
            // The hash is printed as an unsigned hex number, so leading zero digits are dropped
            // and names can be shorter than 40 characters.
            return new BigInteger(1, digest).toString(16);
        } catch (Exception e) {
            // Falls back to the hex of the string's hashCode when SHA-1 cannot be used.
            return Integer.toHexString(url.hashCode());
        }
    }

    public File getFile(String url) {
        return new File(dir, nameOf(url));
    }

    public File getTempFile(String url) {
        return new File(dir, nameOf(url) + ".download");
    }

    public String getPath(String url) {
        File file = getFile(url);
        // A finished file is played directly; otherwise playback goes through the proxy, which
        // also fills the cache.
        return file.isFile() ? file.getAbsolutePath() : resolveUrl(url);
    }

    public String resolveUrl(String url) {
        try {
            return "http://127.0.0.1:" + start() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    private synchronized int start() throws IOException {
        if (server == null) {
            dir.mkdirs();
            server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            workers.execute(() -> {
                while (!server.isClosed()) {
                    try {
                        Socket socket = server.accept();
                        // Each accepted connection gets its own worker, so a slow player does not
                        // hold up the others.
                        workers.execute(() -> serve(socket));
                    } catch (IOException e) {
                        // accept throws once the socket is closed, and that ends the loop.
                        return;
                    }
                }
            });
        }
        return server.getLocalPort();
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            // If the stream ends before any line arrives, valueOf gives "null", which splits into
            // one part and is rejected below.
            String[] requestLine = String.valueOf(reader.readLine()).split(" ");
            String line;
            // Headers are read up to the blank line and discarded, so even a Range request gets
            // the full body with status 200.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // the request's headers are not needed
            }
            // A path that is only "/", or no path at all, carries no URL.
            if (requestLine.length < 2 || requestLine[1].length() < 2) {
                return;
            }
            // Drops the leading slash and reverses the encoding done in resolveUrl.
            String url = URLDecoder.decode(requestLine[1].substring(1), "UTF-8");
            OutputStream out = client.getOutputStream();
            File file = getFile(url);
            if (file.isFile()) {
                writeHead(out, 200, file.length());
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out, null);
                }
                return;
            }
            fetch(url, out);
        } catch (IOException ignored) {
            // the player or the task stopped reading
        }
    }

    private void fetch(String url, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Any status other than 200 becomes a 502 with an empty body.
            if (code != HttpURLConnection.HTTP_OK) {
                writeHead(out, 502, 0);
                return;
            }
            long length = connection.getContentLengthLong();
            writeHead(out, 200, length);
            // add returns false when another request is already caching this URL, so this request
            // only streams.
            if (!downloading.add(url)) {
                copy(connection.getInputStream(), out, null);
                return;
            }
            File temp = getTempFile(url);
            try (InputStream in = connection.getInputStream();
                 OutputStream cache = new FileOutputStream(temp)) {
                long written = copy(in, out, cache);
                // The temp file becomes the cache file only when the bytes written match
                // Content-Length, or when the server sent no length. For example, a length of 1000
                // with 600 bytes written leaves only the temp file.
                if (length < 0 || written == length) {
                    // Closed before the rename so that all bytes are on disk under the new name.
                    cache.close();
                    temp.renameTo(getFile(url));
                }
            } finally {
                // Cleared in every case, so a later request can try caching again.
                downloading.remove(url);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void writeHead(OutputStream out, int code, long length) throws IOException {
        // Any code other than 200 is labelled Bad Gateway. A negative length leaves out
        // Content-Length, and Connection: close means the body ends when the socket closes.
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Bad Gateway") + "\r\n"
                + (length >= 0 ? "Content-Length: " + length + "\r\n" : "")
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /** Copies in to out and to cache, until the end or until the reader stops (the part read stays cached). */
    private static long copy(InputStream in, OutputStream out, OutputStream cache) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        // Each chunk goes to the cache before the client, so when the client stops reading, the
        // last chunk read is already in the temp file.
        while ((read = in.read(buffer)) != -1) {
            if (cache != null) {
                cache.write(buffer, 0, read);
            }
            out.write(buffer, 0, read);
            total += read;
        }
        out.flush();
        return total;
    }
}
