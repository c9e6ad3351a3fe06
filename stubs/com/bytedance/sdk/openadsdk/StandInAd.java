// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: what every CSJ ad object shares here
// (the request it answers, its extra info, its download listener, the view that stands for the creative).
package com.bytedance.sdk.openadsdk;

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
    final AdSlot slot;
    final int index;
    TTAppDownloadListener downloadListener;
    boolean destroyed;

    StandInAd(Context context, AdSlot slot, int index) {
        this.context = context;
        this.slot = slot;
        this.index = index;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("code_id", slot.codeId);
        map.put("bid_adm", slot.bidAdm);
        return map;
    }

    public void setDownloadListener(TTAppDownloadListener listener) { downloadListener = listener; }

    /**
     * This stub always returns 3, while the real ads report their own interaction type.
     */
    public int getInteractionType() { return 3; }

    public void destroy() { destroyed = true; }

    String title() { return "CSJ ad " + slot.codeId + "#" + index; }

    /** The view that stands for the creative; a click on it runs onClick. */
    View creative(Context ctx, Runnable onClick) {
        TextView view = new TextView(ctx);
        view.setText(title());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(40, 90, 160));
        view.setTextColor(Color.WHITE);
        view.setMinimumHeight(120);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
