/*
 * Receives named events with JSON payloads; flushing is a separate call.
 */
package unnamed;

import org.json.JSONObject;

public interface EventLogger {

    void log(String eventName, JSONObject data);

    void flush();
}
