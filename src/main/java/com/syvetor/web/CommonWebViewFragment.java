/*
 * Finds the QuanWebView in the fragment's view and binds it with this fragment as the JS
 * container. It then loads the url argument and passes resume, pause and view destruction on to
 * the web view.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.JsContainer;

/**
 * A fragment showing a web page (argument {@link #KEY_URL}) in the QuanWebView of its layout
 * (id web_view), with the business module's JS object bound to it.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment implements JsContainer {
    public static final String KEY_URL = "url";

    protected QuanWebView mQuanWebView;

    public void initWebView(@NonNull View convertView) {
        // The layout must hold a QuanWebView with id web_view, because every later callback uses
        // mQuanWebView without a null check.
        mQuanWebView = convertView.findViewById(R.id.web_view);
        mQuanWebView.bindHost(null, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
        String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        // A missing argument or an empty url leaves the page unloaded.
        if (url != null && !url.isEmpty()) {
            mQuanWebView.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mQuanWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mQuanWebView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before super, while the view tree it belongs to is still in
        // place.
        mQuanWebView.onDestroy();
        super.onDestroyView();
    }
}
