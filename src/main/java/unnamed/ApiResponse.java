/*
 * Wraps one call's result, and success is judged only by whether the data is non-null.
 */
package unnamed;

import androidx.annotation.Nullable;

/** The result RequestDispatcher hands back: the parsed model, or none when the call failed. */
public final class ApiResponse<T> {
    @Nullable
    private final T data;

    private ApiResponse(@Nullable T data) {
        this.data = data;
    }

    /**
     * Passing null gives the same state as failure(), so isSuccess is then false.
     */
    public static <T> ApiResponse<T> of(T data) {
        return new ApiResponse<>(data);
    }

    public static <T> ApiResponse<T> failure() {
        return new ApiResponse<>(null);
    }

    @Nullable
    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return data != null;
    }
}
