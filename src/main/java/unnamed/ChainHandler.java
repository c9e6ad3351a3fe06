/*
 * Contract for a singly linked chain: each node keeps its successor through setNext/getNext and
 * returns a boolean from handle.
 */
package unnamed;

import android.content.Context;

/**
 * A node of a chain of responsibility: handles the action or hands it to the next node.
 */
public interface ChainHandler {
    ChainHandler getNext();

    void setNext(ChainHandler next);

    boolean handle(Context context, String action);
}
