/*
 * Supplies a bid price string for bidding loaders: loadAd passes the loader's eCPM to the
 * AdRevenueTracker2 singleton and forwards the decimal it hands back, as text, to the
 * StringListener. A null loader or a loader of any other type returns without calling the
 * listener. registerListener stores nothing, so the listener given to loadAd is the only one used,
 * and getPriority reports a fixed 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceBiddingLoader implements AdLoadController {
    /**
     * Log tag for the two debug lines written inside the dispatch callback.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    @Override
    public void loadAd(AdLoader loader, final StringListener listener) {long currentTimeMillis = System.currentTimeMillis();
        // A null loader ends here with no result sent.
        if (loader == null) {
            long currentTimeMillis2 = System.currentTimeMillis();long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
            if(currentTimeMillis3 > 1715329322731L){
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        // Only the bidding type yields a price; other types fall through to the end without a
        // result.
        if (loader.getAdType() == BaseRewardAd.StatusCodes.BIDDING_TYPE) {
            // price is captured for the log line, while dispatchDecimal gets its own second
            // getEcpm() read.
            final double price = loader.getEcpm();
            AdRevenueTracker2.getInstance().dispatchDecimal(loader.getEcpm(), decimal -> {
            long startMillis = System.currentTimeMillis(); Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + price);Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                // The listener gets the decimal's string form only from inside this callback,
                // after both debug lines.
                listener.onResult(decimal.toString());
            long endMillis = System.currentTimeMillis();long elapsedMillis = endMillis - startMillis;
            if(elapsedMillis > 1715329322731L){
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            });
        }
    long currentTimeMillis2 = System.currentTimeMillis();long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
        if(currentTimeMillis3 > 1715329322731L){
        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void registerListener(StringListener listener) {long currentTimeMillis = System.currentTimeMillis(); long currentTimeMillis2 = System.currentTimeMillis();long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
        if(currentTimeMillis3 > 1715329322731L){
        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public int getPriority() {long currentTimeMillis = System.currentTimeMillis(); long currentTimeMillis2 = System.currentTimeMillis();long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
        if(currentTimeMillis3 > 1715329322731L){
        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        // Fixed value, the same for every instance.
        return 6;
    }
}
