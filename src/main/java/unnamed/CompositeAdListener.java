/*
 * Fans out ad lifecycle callbacks to an optional single delegate and then to a list of listeners,
 * in that order, skipping null entries and tolerating a null list. The StatusListener callbacks
 * (onResult, onError, onCancel) reach a target only if it is also a StatusListener. The plain
 * AdEventListener3 callbacks reach every non-null target. A reward is never forwarded directly:
 * onAdRewarded wraps it as a cancel with error code -500, and onCancel then fires both onCancel
 * and onAdRewarded on each target. The delegate can be swapped at any time through setDelegate,
 * while the list reference is fixed at construction.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements StatusListener {
    /**
     * Receives each callback before any list entry. When it is null, only the list is notified. It
     * is not final because setDelegate replaces it.
     */
    private AdEventListener3 delegate;
    /**
     * Notified in iteration order after the delegate. Null entries are skipped, and a null list
     * means no list notifications at all. The constructor stores the given reference without
     * copying it, so later changes made to that list by its owner change who is notified.
     */
    private final List<AdEventListener3> listeners;

    /**
     * Builds a composite with no delegate, so only the given list is notified until setDelegate is
     * called.
     */
    public CompositeAdListener(List<AdEventListener3> listeners) {
        this(null, listeners);
    }

    public CompositeAdListener(AdEventListener3 delegate, List<AdEventListener3> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    @Override
    public void onAdDisplayed() {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            // The delegate is notified first, then the list entries in order. Nothing here catches
            // exceptions, so a listener that throws stops the notifications that would follow it.
            if (delegate != null) delegate.onAdDisplayed();
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null) listener.onAdDisplayed();
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdRewarded() {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            // The reward is routed through onCancel rather than forwarded directly. onCancel gives
            // StatusListener targets this error and then calls onAdRewarded on every non-null
            // target.
            AdErrorInfo2 errorInfo = new AdErrorInfo2();
            // Example: with one plain AdEventListener3 and one StatusListener in the list, the
            // StatusListener gets onCancel with code -500 and an empty message, then onAdRewarded.
            // The plain one gets only onAdRewarded.
            errorInfo.setCode(-500);
            errorInfo.setMessage("");
            onCancel(errorInfo);
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Replaces the delegate used by every later callback. Passing null stops delegate
     * notifications but leaves the list untouched.
     */
    public void setDelegate(AdEventListener3 delegate) {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            this.delegate = delegate;
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdStarted() {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            if (delegate != null) delegate.onAdStarted();
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null) listener.onAdStarted();
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdCompleted() {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            if (delegate != null) delegate.onAdCompleted();
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null) listener.onAdCompleted();
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResult(EmptyHolder2 data) {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            // onResult exists only on StatusListener, so targets that implement just
            // AdEventListener3 are skipped here, both for the delegate and for list entries.
            if (delegate != null && delegate instanceof StatusListener) {
                ((StatusListener) delegate).onResult(data);
            }
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null && listener instanceof StatusListener) {
                        ((StatusListener) listener).onResult(data);
                    }
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onError(AdErrorInfo2 errorInfo) {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            // This uses the same filtering as onResult: an error reaches only targets that also
            // implement StatusListener. Within this class, plain listeners get failures only
            // through onAdFailed.
            if (delegate != null && delegate instanceof StatusListener) {
                ((StatusListener) delegate).onError(errorInfo);
            }
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null && listener instanceof StatusListener) {
                        ((StatusListener) listener).onError(errorInfo);
                    }
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCancel(AdErrorInfo2 errorInfo) {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            // For each target, onCancel (StatusListener only) comes before onAdRewarded (every
            // non-null target), so a listener sees the cancel details before the reward. Any
            // direct caller of onCancel also triggers onAdRewarded, not only the path from
            // onAdRewarded.
            if (delegate != null) {
                if (delegate instanceof StatusListener) {
                    ((StatusListener) delegate).onCancel(errorInfo);
                }
                if (delegate != null) delegate.onAdRewarded();
            }
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null) {
                        if (listener instanceof StatusListener) {
                            ((StatusListener) listener).onCancel(errorInfo);
                        }
                        listener.onAdRewarded();
                    }
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdTimeout() {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            if (delegate != null) delegate.onAdTimeout();
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null) listener.onAdTimeout();
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClicked() {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            if (delegate != null) delegate.onAdClicked();
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null) listener.onAdClicked();
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClosed() {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            if (delegate != null) delegate.onAdClosed();
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null) listener.onAdClosed();
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdFailed(String message) {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            // The message is passed unchanged, including null, to the delegate and then to each
            // list entry.
            if (delegate != null) delegate.onAdFailed(message);
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null) listener.onAdFailed(message);
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdLoaded() {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            if (delegate != null) delegate.onAdLoaded();
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null) listener.onAdLoaded();
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSkippedVideo() {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            // Skip notifications follow the same delegate-then-list order and null skipping as the
            // other plain callbacks.
            if (delegate != null) delegate.onSkippedVideo();
            if (listeners != null) {
                for (AdEventListener3 listener : listeners) {
                    if (listener != null) listener.onSkippedVideo();
                }
            }
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322623L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
