/*
 * Both methods take an int priority and a nullable tag; validate returns a boolean, while report
 * adds a non-null message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 结果监听接口
 */
public interface ResultListener {
    void report(int priority, @Nullable String tag, @NonNull String message);

    boolean validate(int priority, @Nullable String tag);
}
