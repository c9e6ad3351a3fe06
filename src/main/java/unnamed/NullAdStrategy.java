/*
 * Supplies fixed answers for BasePrivacyManager: isGranted always returns true, isSupported and
 * isAllowed return false whatever the argument, performRequest makes no request, and
 * resolveCategory returns a decoded constant. Each method reads the clock on entry and prints the
 * elapsed time with a decoded suffix only if it passes a fixed threshold; no method keeps state,
 * so calls may come in any order.
 */
package unnamed;

import android.content.Context;

public class NullAdStrategy extends BasePrivacyManager {

    @Override
    public String resolveCategory() {
        long startTime = System.currentTimeMillis();
        // Both byte arrays are literals, so the category is the same on every call and does not
        // depend on any input.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isGranted() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupported(int b) {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isAllowed(int b) {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void performRequest(Context context, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
