package unnamed;

/**
 * A one-method callback that receives a changed value of type T.
 */
public interface BooleanListener<T> {
    void onChanged(T value);
}
