/*
 * Supplies one view holder of a type fixed by VH, bounded by AdViewFactory.
 */
package unnamed;

public interface ViewHolderProvider<VH extends AdViewFactory> {
    VH getViewHolder();
}
