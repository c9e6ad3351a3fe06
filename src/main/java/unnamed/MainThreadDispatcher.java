/*
 * Hands a load result or an error message to a LoadCallback2 by posting a Runnable through
 * ThreadUtils2.runOnMainThread. Both methods do nothing when the callback is null. The callback is
 * touched only inside the posted Runnable, so callers on worker threads never invoke it directly.
 */
package unnamed;

public class MainThreadDispatcher {
    /**
     * callback and result are captured by the anonymous Runnable, so Java requires them to stay
     * effectively final within this method.
     */
    public static <T> void postSuccess(LoadCallback2<T> callback, T result) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long runEnd = System.currentTimeMillis();
                    if (runEnd - runStart > 1715329323012L) {
                        System.out.println(runEnd - runStart + 
                                StringDecoder.decode(new byte[]{}, 
                                        new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329323012L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
    }

    /**
     * Takes the raw LoadCallback2 type, so a callback with any type argument can receive the error
     * string.
     */
    public static void postFailure(LoadCallback2 callback, String error) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    callback.onError(error);
                    long runEnd = System.currentTimeMillis();
                    if (runEnd - runStart > 1715329323012L) {
                        System.out.println(runEnd - runStart + 
                                StringDecoder.decode(new byte[]{}, 
                                        new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329323012L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
    }
}
