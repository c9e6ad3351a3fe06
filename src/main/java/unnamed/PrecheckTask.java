/*
 * Gates a connection check on the shared Boolean precheckResult. check first calls
 * waitForPrecheck, which either polls for some other code to set the flag or, when AppPrefs
 * already holds a value, loads it from the web store preferences. A true result reports true to
 * the callback; otherwise the request's own enabled value is passed on.
 */
package unnamed;

public class PrecheckTask implements ConnectionChecker {
    /**
     * Null means not yet known; being public and static, it is shared by every instance and can be
     * set from elsewhere.
     */
    public static Boolean precheckResult;

    public void waitForPrecheck() {
        int i = 0;
        if (!AppPrefs.getInstance().hasStoredValue()) {
            // At most 20 passes of 50 ms, about one second, ending early once the flag is set; an
            // interrupt is printed and polling continues, and on timeout the flag stays null.
            while (precheckResult == null && i < 20) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
            return;
        }
        if (precheckResult == null) {
            // Loads only while still null, so a value already set is not overwritten; a missing
            // key gives false.
            precheckResult = PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String sb2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + precheckResult;
    }

    @Override // unnamed.ConnectionChecker
    public void check(RequestConfig requestConfig, ResultCallback resultCallback) {
        waitForPrecheck();
        // Both null, after a timed-out wait, and false fall back to requestConfig.enabled.
        if (precheckResult == null || !precheckResult.booleanValue()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestConfig.enabled;
            resultCallback.onResult(requestConfig.enabled);
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        resultCallback.onResult(true);
    }
}
