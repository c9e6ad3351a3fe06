// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: what its ad objects share here (the main-thread
// answers, the check that the SDK was started, the view that stands for a creative).
package com.qq.e.comm;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public final class StandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    /** Answers a load on the main thread: the error when the SDK has no app id or the placement is empty. */
    public static void answer(String placementId, java.util.function.Consumer<AdError> error, Runnable success) {
        MAIN.post(() -> {
            if (!GDTAdSdk.isInitSuccess()) {
                error.accept(new AdError(200102, "sdk not initialized"));
            } else if (placementId == null || placementId.isEmpty()) {
                error.accept(new AdError(4001, "placement id missing"));
            } else {
                success.run();
            }
        });
    }

    public static Map<String, Object> extraInfo(String placementId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        return map;
    }

    public static TextView creative(Context ctx, String label, Runnable onClick) {
        TextView view = new TextView(ctx);
        view.setText("GDT ad " + label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(30, 140, 80));
        view.setTextColor(Color.WHITE);
        view.setMinimumHeight(120);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    public static void onAttached(View view, Runnable onShow) {
        if (view.isAttachedToWindow()) {
            onShow.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
