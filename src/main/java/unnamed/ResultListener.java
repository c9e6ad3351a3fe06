package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 结果监听接口
 */
public interface ResultListener {
    void report(int i, @Nullable String msg, @NonNull String key);

    boolean validate(int i, @Nullable String msg);
}
