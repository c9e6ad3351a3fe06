/*
 * Helpers that show a view, hide it as GONE, or detach it from its parent, each ignoring a null
 * view. Every method also times itself and prints only when the elapsed time exceeds a fixed
 * threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewVisibilityUtils {


    public static void show(View view) {
        long _start = System.currentTimeMillis();
        if (view == null) {
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1715329322747L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Visibility is written only when it differs, which avoids a redundant setVisibility call.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322747L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing for a null or already detached view. Otherwise the view is removed from its
     * parent and must be added again before it can appear.
     */
    public static void remove(View view) {
        long _start = System.currentTimeMillis();
        if (view == null || view.getParent() == null) {
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1715329322747L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ((ViewGroup) view.getParent()).removeView(view);
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322747L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the view also gives up its layout space; a view that is
     * already gone is left untouched.
     */
    public static void hide(View view) {
        long _start = System.currentTimeMillis();
        if (view == null) {
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1715329322747L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322747L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
