/*
 * Implements AdSource by forwarding each call to the CacheManager4 singleton and returning its
 * result unchanged. Every method records the wall-clock time before the delegated call, subtracts
 * it afterward, and prints the elapsed milliseconds plus a decoded string when they exceed a fixed
 * threshold. The printing does not change what is returned.
 */
package unnamed;

public class TimingDelegate extends AppDelegate implements AdSource {

    @Override
    public void requestData(String data, String options, AdSource.ResultCallback callback) {

        long time = System.currentTimeMillis();

        // The callback is passed straight through, so when and how results arrive is up to
        // CacheManager4.
        CacheManager4.getInstance().fetchData(data, options, callback);

        time = System.currentTimeMillis() - time;

        if (time > 1715329322801L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public String getRequestId() {
        
        long time = System.currentTimeMillis();

        // The request id is the cache manager's cached string.
        String s = CacheManager4.getInstance().getCachedString();

        time = System.currentTimeMillis() - time;

        if (time > 1715329322801L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s; 
    }

    @Override
    public void queryInfo(String data, AdSource.ResultCallback callback) {

        long time = System.currentTimeMillis();

        // queryInfo maps to a cache refresh carrying the same callback.
        CacheManager4.getInstance().refreshCache(data, callback);

        time = System.currentTimeMillis() - time;

        if (time > 1715329322801L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public long getTimestamp() {

        long time = System.currentTimeMillis();


        // The returned timestamp is the manager's remaining time, not a clock reading.
        long r = CacheManager4.getInstance().getRemainingTime();

        time = System.currentTimeMillis() - time;

        if (time > 1715329322801L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r; 
    }

    @Override
    public boolean isValid() {
        long time = System.currentTimeMillis();


        // Validity means the cache manager currently holds cached data.
        boolean o = CacheManager4.getInstance().hasCachedData();

        time = System.currentTimeMillis() - time;

        if (time > 1715329322801L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return o; 
    }
}
