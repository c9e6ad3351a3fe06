package unnamed;

import android.content.Context;

/**
 * Report policy that returns a fixed category, denies {@link #isAllowed(int)},
 * supports every category and does nothing in {@link #performRequest}.
 */
public class TimedReportPolicy extends BasePrivacyManager {

    public TimedReportPolicy() {
        setGranted();
    }

    /**
     * Returns the fixed report category.
     *
     * @return the decoded category string
     */
    @Override
    public String resolveCategory() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{

                });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322695L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{

                            }));
        }
        return result;
    }

    /**
     * Checks whether the given report category is allowed.
     *
     * @param category the identifier for the report category
     * @return always {@code false}
     */
    @Override
    public boolean isAllowed(int category) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322695L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{

                            }));
        }
        return result;
    }

    /**
     * Determines whether a report category is supported.
     *
     * @param category the identifier for the report category
     * @return always {@code true}
     */
    @Override
    public boolean isSupported(int category) {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322695L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{

                            }));
        }
        return result;
    }

    /**
     * Performs no operation.
     *
     * @param context the application context
     * @param config  the request configuration
     */
    @Override
    public void performRequest(Context context, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322695L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{

                            }));
        }
    }
}
