// Stand-in for the closed Kuaishou (kwad) ad SDK: what every Kuaishou ad object shares here (the request
// it answers, its extra info, the view that stands for the creative).
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

abstract class StandInAd {
    final Context context;
    final KsScene scene;
    final int index;

    StandInAd(Context context, KsScene scene, int index) {
        this.context = context;
        this.scene = scene;
        this.index = index;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("pos_id", scene.posId);
        map.put("bid_response", scene.bidResponse);
        return map;
    }

    /**
     * Always 0 in this stub, where the real SDK gives the ad's price for bidding.
     */
    public int getECPM() { return 0; }

    public boolean isAdEnable() { return true; }

    public int getInteractionType() { return 2; }

    String title() { return "Kuaishou ad " + scene.posId + "#" + index; }

    View creative(Context ctx, Runnable onClick) {
        TextView view = new TextView(ctx);
        view.setText(title());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(230, 120, 30));
        view.setTextColor(Color.BLACK);
        view.setMinimumHeight(120);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** Runs onShow once the view is on screen. */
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
