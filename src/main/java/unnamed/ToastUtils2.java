/*
 * Builds and shows toasts with custom layouts, keeping the most recently shown one in the static
 * currentToast so that each show call cancels it before showing a new one. The show methods post
 * their work to the main thread through ThreadUtils2.dispatchOnMain, create a blank toast on the
 * application context, hook its handler on API level 25 (N_MR1) through ToastHandlerHook2, then
 * replace its view with a layout inflated from the caller's context. makeText and makeToast only
 * build and return a toast; they neither show it nor store it in currentToast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.syvetor.basis.R;

/**
 * <pre>
 *     desc   : Toast 工具类
 * </pre>
 */
public class ToastUtils2{

    /**
     * Written by setCurrentToast and by the show methods' runnables; cancelCurrentToast cancels it
     * but leaves the reference in place.
     */
    private static Toast currentToast;

    /**
     * 获取一个普通样式的toast
     */
    public static Toast makeText(Context context, @StringRes int text, int duration) {
        // getText returns a CharSequence, so styled resource text keeps its spans before makeToast
        // wraps it in the common layout.
        return makeToast(context, context.getResources().getText(text), duration);
    }

    public static View createImageView(Context context, CharSequence msg) {
        return buildAuditImageView(context, msg);
    }

    /**
     * Null or empty info returns at once without cancelling the current toast; otherwise the toast
     * is always LENGTH_LONG with the common layout.
     */
    public static void showText(final Context context, final String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        ThreadUtils2.dispatchOnMain(new Runnable() {
            @Override
            public void run() {
                // Cancelling first keeps at most one toast from these show methods on screen, and
                // storing the new one below lets the next call cancel it.
                cancelCurrentToast();
                // The empty text is never seen because setView replaces the whole default view
                // below.
                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                // The handler hook applies only on API level 25; every other level uses the toast
                // unchanged.
                if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                    ToastHandlerHook2.hookHandler(getCurrentToast());
                }
                // The layout is inflated with the caller's context rather than the application
                // context, so the caller's theme styles it.
                getCurrentToast().setView(createCommonView(context, info));
                getCurrentToast().show();
            }
        }, false);
    }

    /**
     * Stores the toast and returns the same instance so callers can chain onto it.
     */
    public static Toast setCurrentToast(Toast currentToast) {
        ToastUtils2.currentToast = currentToast;
        return currentToast;
    }

    /**
     * 获取一个普通样式的toast
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        // A null text becomes empty so Toast.makeText and the layout's setText receive a non-null
        // value.
        if (null == text){
            text = "";
        }
        Toast toast = Toast.makeText(context, text, duration);
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
            ToastHandlerHook2.hookHandler(toast);
        }

        // The default view from makeText is replaced, so the duration still applies but the look
        // comes from common_toast_image_view.
        toast.setView(buildCommonImageView(context, text));
        return toast;
    }

    /**
     * Each of the three lines is shown only when its text is non-empty; a hidden line never reads
     * its color or size, so a null color is allowed there, while an invalid color on a shown line
     * makes Color.parseColor throw IllegalArgumentException. Example: text1 "A", text2 "", color1
     * "#FF0000", size1 16 gives one red line at 16 sp and two hidden lines.
     */
    private static View buildBigTextView(Context context, CharSequence text1, CharSequence text2,
                                         CharSequence text3, String color1, String color2,
                                         String color3, int size1, int size2, int size3){
        View view = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view, null);
        TextView tv1 = view.findViewById(R.id.text1);
        TextView tv2 = view.findViewById(R.id.text2);
        TextView tv3 = view.findViewById(R.id.text3);

        if (!TextUtils.isEmpty(text1)){
            tv1.setTextColor(Color.parseColor(color1));
            tv1.setTextSize(size1);
            tv1.setText(text1);
            tv1.setVisibility(View.VISIBLE);
        }else {
            tv1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(text2)){
            tv2.setTextColor(Color.parseColor(color2));
            tv2.setTextSize(size2);
            tv2.setText(text2);
            tv2.setVisibility(View.VISIBLE);
        }else {
            tv2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(text3)){
            tv3.setTextColor(Color.parseColor(color3));
            tv3.setTextSize(size3);
            tv3.setText(text3);
            tv3.setVisibility(View.VISIBLE);
        }else {
            tv3.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Same flow as showText except that longTime true picks LENGTH_LONG and false picks
     * LENGTH_SHORT.
     */
    public static void showToast(final Context context, final String info, final boolean longTime) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        ThreadUtils2.dispatchOnMain(new Runnable() {
            @Override
            public void run() {
                cancelCurrentToast();
                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                    ToastHandlerHook2.hookHandler(getCurrentToast());
                }
                getCurrentToast().setView(createCommonView(context, info));
                getCurrentToast().show();
            }
        }, false);
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }

    /**
     * Does nothing until a toast has been stored.
     */
    public static void cancelCurrentToast(){
        if (currentToast != null){
            currentToast.cancel();
        }
    }

    /**
     * Inflates the audit layout and sets the message on its text view without a null check on msg.
     */
    private static View buildAuditImageView(Context context, CharSequence msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.audit_toast_image_view, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.text);
          tvMsg.setText(msg);
        return view;
    }

    /**
     * Parses info as HTML with Html.fromHtml; empty info hides the text view, leaving the layout
     * with no visible text.
     */
    private static View buildHtmlView3(Context context, String info){
        View view = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view3, null);
        TextView tv = view.findViewById(R.id.text1);
        if (!TextUtils.isEmpty(info)){
            tv.setText(Html.fromHtml(info));
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Unlike showText there is no emptiness check, so three empty texts still show a centered
     * toast whose lines are all hidden.
     */
    public static void showBigTextToast(Context context, String text1, String text2,
                                        String text3, String color1, String color2,
                                        String color3, int size1, int size2, int size3){
        ThreadUtils2.dispatchOnMain(() -> {
            cancelCurrentToast();
            // Assigns the field directly instead of through setCurrentToast, with the same effect.
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                ToastHandlerHook2.hookHandler(currentToast);
            }
            currentToast.setView(buildBigTextView(context, text1, text2, text3, color1, color2, color3, size1, size2, size3));
            // Center gravity with zero offsets overrides the toast's default bottom position.
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        }, false);
    }

    /**
     * Uses the audit layout through createImageView; empty info returns before anything is
     * dispatched.
     */
    public static void showImageToast(final Context context, final String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        ThreadUtils2.dispatchOnMain(new Runnable() {
            @Override
            public void run() {
                cancelCurrentToast();
                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                    ToastHandlerHook2.hookHandler(getCurrentToast());
                }
                getCurrentToast().setView(createImageView(context, info));
                getCurrentToast().show();
            }
        }, false);
    }

    /**
     * Same as buildHtmlView3 but inflates big_text_toast_view2; showTopHtmlToast uses this one.
     */
    private static View buildHtmlView2(Context context, String info){
        View view = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view2, null);
        TextView tv = view.findViewById(R.id.text1);
        if (!TextUtils.isEmpty(info)){
            tv.setText(Html.fromHtml(info));
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 支持html的消息，居中显示
     */
    public static void showCenterHtmlToast(Context context, String info){
        // info is not checked here, so empty info yields a centered toast whose text view is gone.
        ThreadUtils2.dispatchOnMain(() -> {
            cancelCurrentToast();
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                ToastHandlerHook2.hookHandler(currentToast);
            }
            currentToast.setView(buildHtmlView3(context, info));
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        }, false);
    }

    /**
     * 支持html的消息，头部显示
     */
    public static void showTopHtmlToast(Context context, String info){
        ThreadUtils2.dispatchOnMain(() -> {
            cancelCurrentToast();
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                ToastHandlerHook2.hookHandler(currentToast);
            }
            currentToast.setView(buildHtmlView2(context, info));
            // Gravity.TOP with zero offsets places the toast against the top edge.
            currentToast.setGravity(Gravity.TOP, 0, 0);
            currentToast.show();
        }, false);
    }

    private static View buildCommonImageView(Context context, CharSequence msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_toast_image_view, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.text);
        tvMsg.setText(msg);
        return view;
    }

    /**
     * Public entry to the common layout that the show methods use for plain text.
     */
    public static View createCommonView(Context context, CharSequence msg) {
        return buildCommonImageView(context, msg);
    }
}
