/*
 * Abstraction over a string-keyed store of ints and booleans; reads return an AdPositionHolder,
 * and init receives an Android Context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface KeyValueStore {

    @NonNull
    AdPositionHolder getInt(String key, int defValue);

    @NonNull
    AdPositionHolder getBoolean(String key, boolean defValue);

    void putInt(String key, int value);

    boolean contains(String key);

    void init(Context context);
}
