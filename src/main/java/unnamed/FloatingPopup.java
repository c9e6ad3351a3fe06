/*
 * Declares the calls a popup implementation offers for showing, hiding, focus, refreshing,
 * measuring and reporting its layout id.
 */
package unnamed;

public interface FloatingPopup {
    void hide();

    void show();

    void reset();

    void setFocusable(boolean focusable);

    void update();

    boolean isShowing();

    boolean canDismiss();

    void refresh();

    boolean isAttached();

    void measure();

    int getLayoutId();
}
