/*
 * Single-method callback that takes one value of type T, usable as a lambda.
 */
package unnamed;

/** Receives one value (a request's parameters to fill, or its result). */
public interface ResultCallback3<T> {
    void accept(T value);
}
