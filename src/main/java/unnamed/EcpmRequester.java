/*
 * For ad loaders of type 6 or 4, hands the loader's eCPM to AdRevenueTracker2.dispatchDecimal.
 * When that calls back, it logs the source name and the value and reports the value to the
 * listener as a string. A null loader or any other type produces no callback. registerListener
 * does nothing, and getPriority returns 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class EcpmRequester implements AdLoadController {

    private static final String LOG_TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});


    @Override
    public void loadAd(AdLoader adLoader, StringListener stringListener) {
        long startTime = System.currentTimeMillis();
        try {
            // Returning early means the listener is never called for a null loader.
            if (adLoader == null) {
                return;
            }

            int sourceType = adLoader.getAdType();
            // Any type other than 6 or 4 also returns without calling the listener.
            if (sourceType == 6 || sourceType == 4) {
                AdRevenueTracker2.getInstance().dispatchDecimal(
                        adLoader.getEcpm(),
                        ecpm -> {
                            long lambdaStartTime = System.currentTimeMillis();
                            try {
                                String appName = adLoader.getSourceName();
                                Logger2.debugSplit(LOG_TAG,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + appName);
                                Logger2.debugSplit(LOG_TAG,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());
                                // The listener receives ecpm.toString(), the same text logged just
                                // above.
                                stringListener.onResult(ecpm.toString());
                            } finally {
                                long elapsed = System.currentTimeMillis() - lambdaStartTime;if (elapsed > 1715329322732L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                            }
                        }
                );
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322732L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public void registerListener(StringListener stringListener) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322732L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        try {
            return 7;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322732L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }
}
