/*
 * Dialog whose content view is inflated from a layout in the constructor, so getContentView works
 * before the dialog is shown. show and dismiss swallow window errors, and the dialog records that
 * it has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class LoadingDialog extends Dialog {
    public View contentView;

    /**
     * Set to true in onStop, and nothing in this class sets it back, so a dialog that is shown
     * again still reports stopped.
     */
    private boolean stopped;
    private int layoutRes;

    public LoadingDialog(Activity context, int layoutId) {
        this(context, R.style.customDialog, layoutId);
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Dismissing after the host window is gone can throw, and the exception is ignored here, so
     * calling dismiss late cannot crash the caller.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the view inflated in the constructor instead of inflating again, so views the
        // caller found through contentView before showing remain the ones displayed.
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    /**
     * A failed show is logged only when the debug flag is on and is silent otherwise.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (DebugFlags.isDebug()) {
                LogFacade.logAssert(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    public LoadingDialog(Activity context, int themeResId, int layoutId) {
        super(context, themeResId);
        layoutRes = layoutId;
        // Inflated with no parent, so the dialog window supplies the layout parameters when
        // onCreate attaches it.
        contentView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
    }
}
