package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoadController5 {
    @Deprecated public static final String LOG_TAG =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    private static final int FILL_THRESHOLD = 0x40;
    private static final int FLAG_1 = 0x1;
    private static final int FLAG_4 = 0x4;
    private static final int FLAG_16 = 0x10;
    private static final int FLAG_32 = 0x20;
    private static final int FLAG_2048 = 0x800;
    private static final int SIZE_128 = 0x80;
    private static final int SIZE_256 = 0x100;
    public String adSource;
    private String adKey;
    private String vAdPosId;
    private Context context;
    private AdChainNode callback;
    private long lastLoadTime;

    public static class FailureReporter implements AdCallback {

        private final AdLoadController5 controller;
        private final String positionKey;

        public FailureReporter(AdLoadController5 controller, String positionKey) {
            this.controller = controller;
            this.positionKey = positionKey;
        }

        /**
         * Invoked when an error occurs; forwards the error code and message to the listener,
         * logs them and reports the failure.
         *
         * @param code The error code.
         * @param msg  The error message.
         */
        @Override
        public void onError(int code, String msg) {
            long tempTime = System.currentTimeMillis();
            if (this.controller == null || this.controller.isBusy()) {
                tempTime = System.currentTimeMillis() - tempTime;
                if (tempTime > 1715329322713L) {
                    System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdLoadController5.getAdListener(controller) != null) {
                AdLoadController5.getAdListener(controller).onError(code, msg);
            }
            long loadStartTime = controller.getRecord(positionKey).getTimestamp();

            if (code == -2) {
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController5.getSlotKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.error(null, AdLoadController5.getSlotKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg);
            }
            long elapsed = SystemClock.uptimeMillis() - loadStartTime;
            Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController5.getSlotKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
            AdConfigInfo encodeInfo = new AdConfigInfo();
            encodeInfo.setIndex(controller.hashCode());
            encodeInfo.setAdUnit(positionKey);
            encodeInfo.setTitle(AdLoadController5.getSlotKey(controller));
            encodeInfo.setMinOffset(loadStartTime);
            if (controller.isShowing()) {
                encodeInfo.setStartTime(AdLoadController5.getStartTime(controller));
            } else {
                encodeInfo.setStartTime(SystemClock.uptimeMillis());
            }

            if (controller.isEcpmReady()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isShowing()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasSubtitle()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isVerified()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isError()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isModuleEnabled()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            encodeInfo.setShowLimit(code);
            encodeInfo.setHost2(msg);
            encodeInfo.setPath(controller.getStateBinary());

            if (AdLoadController5.getAdInfo2(controller) != null) {
                encodeInfo.setPayload(AdLoadController5.getAdInfo2(controller).getExtras());
            }

            EventReporter.uploadFullEvent(encodeInfo);

            EventTracker3.getInstance(AdLoadController5.getContext(controller)).reportAdExposure(
                    3,
                    AdLoadController5.getSlotKey(controller),
                    "",
                    "",
                    msg
            );
            ThreadUtils2.runOnMainThread(() -> {
                controller.reportFailure(msg);
            });
            tempTime = System.currentTimeMillis() - tempTime;
            if (tempTime > 1715329322713L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
