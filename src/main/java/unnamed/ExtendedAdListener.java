/*
 * Combines the refresh and refresh-layout listener contracts into one type and adds no methods of
 * its own.
 */
package unnamed;

public interface ExtendedAdListener extends RefreshListener, RefreshLayoutListener {

}
