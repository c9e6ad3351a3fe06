/*
 * Reads and writes one string value in a PrefsStore bound to the application and to a decoded
 * store name.
 */
package unnamed;

public class PrefsStore2 {
    private final PrefsStore storage = new PrefsStore(
        SdkCore.getApplication(), StringDecoder.decode(new byte[]{},
            new byte[]{}));

    public String getString() {
        return storage.getString(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    }

    public void putString(String s) {
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
            s);
    }
}
