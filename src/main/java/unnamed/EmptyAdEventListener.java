/*
 * Implements each StatusListener callback it overrides with a body that does nothing beyond timing
 * itself. A caller can pass it where no reaction to ad events is wanted. A subclass can override
 * only the events it cares about. No callback reads its argument or touches any state, so the
 * order in which the callbacks are called does not matter.
 */
package unnamed;

/**
 * 空广告事件监听器，提供广告事件的默认空实现
 */
public class EmptyAdEventListener implements StatusListener {

    /**
     * 广告加载成功回调
     */
    @Override
    public void onAdLoaded() {
        // Reads the clock twice around no work, so the difference is just the gap between two
        // consecutive reads; the print runs only if that gap exceeds the constant.
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告加载失败回调
     * @param errMsg 错误消息
     */
    @Override
    public void onAdFailed(String errMsg) {
        // The message is never read, so a null argument causes no failure.
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdDisplayed() {
        // Same timing-only body as the other callbacks; display events have no effect here.
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onAdClicked() {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告关闭回调
     */
    @Override
    public void onAdClosed() {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdStarted() {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdCompleted() {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdRewarded() {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSkippedVideo() {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResult(EmptyHolder2 holder) {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onError(AdErrorInfo2 info) {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCancel(AdErrorInfo2 info) {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdTimeout() {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322622L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
