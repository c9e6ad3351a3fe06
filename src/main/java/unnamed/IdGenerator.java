/*
 * Produces identifiers. generateUniqueId hashes a string built from the Android ID, a random UUID,
 * wall-clock milliseconds and elapsed-realtime nanoseconds. generateRandomNumber returns a
 * nine-digit integer from a Random seeded with nanoTime.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {
    
    public static String generateUniqueId() {
        long startTime = System.currentTimeMillis();
        // If the Android ID lookup throws, this part stays empty, and the random UUID alone still
        // makes the hashed input differ on each call.
        String androidId = "";
        try {
            androidId = DeviceInfo2.getAndroidId(ComponentRegistry.get(ConfigProvider.class).getApplication());
        } catch (Exception ignore) {
        }
        String rawData = androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        String result = HashUtils2.hash(rawData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public static int generateRandomNumber() {
        long startTime = System.currentTimeMillis();
        long nanos = System.nanoTime();
        Random random = new Random(nanos);
        // nextInt(899999999) yields 0 to 899999998, so the offset gives 0 -> 100000000 and
        // 899999998 -> 999999998. The sum stays far below Integer.MAX_VALUE, so it cannot
        // overflow, and 999999999 is never returned.
        int spansNum = 899999999;
        int result = random.nextInt(spansNum) + 100000000; // 范围 100000000 ~ 999999998
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
