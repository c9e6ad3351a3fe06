// Stand-in for the closed Baidu mobads ad SDK: what its ad objects share here (the main-thread answers,
// the check for an app sid and a placement, the view that stands for a creative).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class StandIn {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    interface ErrorSink {
        void onError(int code, String msg);
    }

    private StandIn() {
    }

    /** Answers a load on the main thread: the error when neither BDAdConfig nor the ad has an app sid, or the placement is empty. */
    static void answer(String appSid, String placementId, ErrorSink error, Runnable success) {
        MAIN.post(() -> {
            boolean hasSid = (appSid != null && !appSid.isEmpty()) || BDAdConfig.initialized != null;
            if (!hasSid) {
                error.onError(1010001, "app sid missing");
            } else if (placementId == null || placementId.isEmpty()) {
                error.onError(1040001, "placement id missing");
            } else {
                success.run();
            }
        });
    }

    static TextView creative(Context ctx, String label, Runnable onClick) {
        TextView view = new TextView(ctx);
        view.setText("Baidu ad " + label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(150, 40, 40));
        view.setTextColor(Color.WHITE);
        view.setMinimumHeight(120);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    static void onAttached(View view, Runnable onShow) {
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

    static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    static void overlay(android.app.Activity activity, View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view);
    }
}
