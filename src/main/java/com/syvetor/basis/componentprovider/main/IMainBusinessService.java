/*
 * An interface only: the host's main Activity looks up its implementation through ARouter as an
 * IProvider. It forwards the Activity's lifecycle and result callbacks and asks about tabs, back
 * handling, channel, user and full screen. The main fragment comes either asynchronously through
 * loadMainFragment and FragmentCallback, or at once from createMainFragment. The interface holds
 * no state of its own; any order or threading rules belong to the implementation.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.BooleanListener;
import unnamed.MainRouteInfo;
import unnamed.MainTabConfig;
import unnamed.PermissionCallback;
import unnamed.RouteParams;
import unnamed.SettingsHolder;

/**
 * The business module behind the host's main Activity (ARouter service "/main_business/service/main"):
 * it hands the main page's fragment and is told of the Activity's moments.
 */
public interface IMainBusinessService extends IProvider {

    /** Receives the main fragment that {@link #loadMainFragment} made. */
    interface FragmentCallback {
        void onFragmentLoaded(LayoutBaseFragment fragment);
    }

    /**
     * Returns nothing; the fragment arrives later through callback.onFragmentLoaded, after the
     * implementation has finished.
     */
    void loadMainFragment(Activity caller, RouteParams params, FragmentCallback callback);

    /**
     * The synchronous counterpart of loadMainFragment, returning the fragment directly.
     */
    LayoutBaseFragment createMainFragment(RouteParams params);

    /**
     * The outcome goes to permissionCallback's granted or rejected method, not to a return value.
     */
    void checkPermission(PermissionCallback permissionCallback);

    void onMainCreate(Activity caller, Bundle savedInstanceState);

    void onMainStart(Activity caller);

    void onMainResume(Activity root);

    void onMainPageCreated(Activity caller);

    void onPause();

    void onResume();

    void onMainDestroy();

    void onNewIntent(Activity caller, Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onMainActivityResult(int activityResultList, int requestCode, Intent data);

    void applySettings(SettingsHolder model);

    DebugModel getDebugModel();

    boolean handleUrl(String url);

    boolean isSpecialChannel();

    /**
     * A boxed Boolean, so null is a possible answer distinct from false; unboxing without a check
     * can throw.
     */
    Boolean getLaunchFlag();

    BooleanListener<Boolean> getBooleanListener();

    void updateVideoInfo(JSONObject videoInfo);

    void onConfigReceived(JSONObject config);

    boolean hasPendingReward();

    void setTabSelected(boolean isSelected);

    boolean isBubbleScene();

    String getExtraInfo();

    /**
     * A boxed Boolean like getLaunchFlag, so callers must handle null before unboxing.
     */
    Boolean getAuditFlag();

    MainTabConfig getMainTabConfig();

    boolean isMainEnabled();

    void onBackIntercepted();

    boolean shouldInterceptBack();

    /**
     * The caller passes both continuations, and the implementation decides which of onExit or
     * onCancel runs.
     */
    void showExitDialog(Activity caller, Runnable onExit, Runnable onCancel);

    boolean isVideoTabEnabled();

    void runOnLaunch(Activity activity, Runnable action);

    String getChannelName();

    void refreshUserInfo();

    boolean isGuideShown();

    String getTabName();

    boolean isAuditMode();

    boolean isNewUser();

    MainRouteInfo getMainRouteInfo();

    String getMainRoutePath();

    void enterFullScreen(Activity caller);

    void exitFullScreen(Activity window);

    void parseUserGroup(JSONObject selectorCategory);
}
