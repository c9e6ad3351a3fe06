/*
 * Contract for a component that can show and hide a dialog.
 */
package unnamed;

public interface DialogController {
    void showDialog();
    void hideDialog();
}
