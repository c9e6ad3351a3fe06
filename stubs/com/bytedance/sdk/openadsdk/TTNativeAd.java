// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: a native (self-rendered) ad: its texts and
// images, and registerViewForInteraction, which reports the show and the clicks on the views given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeAd extends StandInAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context, AdSlot slot, int index) {
        super(context, slot, index);
    }

    public String getTitle() { return title(); }

    public String getDescription() { return "ad for code " + slot.codeId; }

    public String getButtonText() { return "Open"; }

    public String getSource() { return "CSJ"; }

    public TTImage getIcon() { return new TTImage("https://localhost/csj/" + slot.codeId + "/icon.png"); }

    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        images.add(new TTImage("https://localhost/csj/" + slot.codeId + "/" + index + ".png"));
        return images;
    }

    public View getAdView() { return null; }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(TTNativeAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
