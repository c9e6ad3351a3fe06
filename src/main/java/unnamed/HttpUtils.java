/*
 * Sends a map of string keys and values to a URL as a URL-encoded form body and writes each line
 * of the reply to the debug log. postForm gets its connection from openConnection, which applies
 * one timeout to both connecting and reading. It then joins the encoded key=value pairs with '&',
 * writes them as the request body and reads the response line by line until the stream ends.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;

public class HttpUtils {
    /**
     * Log tag passed to every LogUtil2.debug call in postForm.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Used as both the connect and the read timeout, in milliseconds, so 3000 gives each phase
	 * three seconds.
	 */
	private static final int TIMEOUT_MS = 3000;

	// HTTPS connections use the platform's default certificate and hostname checks
	private static URLConnection openConnection(URL url) throws IOException {

		URLConnection connection = url.openConnection();
		connection.setConnectTimeout(TIMEOUT_MS);
		connection.setReadTimeout(TIMEOUT_MS);
		return connection;
	}

	public static void postForm(Map<?, ?> form, URL url) throws UnsupportedEncodingException,
			IOException, KeyManagementException, NoSuchAlgorithmException {

		URLConnection connection = openConnection(url);

		StringBuilder buffer = new StringBuilder();
		// A '&' is added before every pair but the first, so {a=1, b=2} becomes "a=1&b=2", in the
		// map's iteration order.
		Iterator<?> keys = form.keySet().iterator();
		while (keys.hasNext()) {
			if (buffer.length() != 0) {
				buffer.append('&');
			}
			// Keys and values are cast to String, so a map holding other types throws
			// ClassCastException here.
			String key = (String) keys.next();
			buffer.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
			buffer.append('=');
			buffer.append(URLEncoder.encode((String) form.get(key),
					StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
		// setDoOutput must be set before getOutputStream, otherwise URLConnection refuses to hand
		// out a writable stream.
		connection.setDoOutput(true);
		OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
		LogUtil2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		writer.write(buffer.toString());
		writer.flush();
		writer.close();

		LogUtil2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		// For HTTP URLs an error status makes getInputStream throw IOException, so failures
		// surface here rather than at the write.
		BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		String line;
		while ((line = reader.readLine()) != null) {
			LogUtil2.debug(TAG, line);
		}
		reader.close();
	}
}
