/*
 * Implements ResultListener by forwarding every report to an ErrorCallback. The callback comes
 * from Factory by default, or LogSinkFactory builds it from one supplied to the constructor.
 * validate accepts any input.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 默认监听器实现
 */
public class DefaultLogger implements ResultListener {
    @NonNull
    private final ErrorCallback logger;

    public DefaultLogger() {
        logger = Factory.getInstance().createErrorCallback();
    }

    public DefaultLogger(@NonNull ErrorCallback errorCallback) {
        logger = LogSinkFactory.create(errorCallback);
    }

    @Override
    public void report(int errorCode, @Nullable String seqId, @NonNull String msg) {
        logger.onError(errorCode, seqId, msg);
    }

    @Override
    public boolean validate(int i, @Nullable String s) {
        return true;
    }
}
