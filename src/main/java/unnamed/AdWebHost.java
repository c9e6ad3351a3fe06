package unnamed;

import android.app.Activity;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;

/**
 * Defines what a web page hosting ads can ask of its container: its activity, ids and title,
 * switches for refresh, lifecycle, login reload and back handling, loading indicators, the feed ad
 * container and screen geometry, action-bar and tip updates, closing, and whether ad SDK
 * statistics are uploaded.
 */
public interface AdWebHost {
    Activity getActivity();

    String getPathId();

    String getWebviewTitle();

    void enablePullToRefresh(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void enableOnBackPressed(boolean enable);

    void pullToRefresh();

    void reload();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showLoadingPage();

    void hideLoadingPage();

    void onRefreshComplete();

    FeedAdContainerView getFeedAdContainer();

    int[] getWebViewLocationOnScreen();

    String getContainerSize();

    void setActionButtons(String jsonStr);

    void updateCoveredActionBar(JSONObject config);

    void updateTipStatus(int status);

    String getPushArriveId();

    void close();

    void enableUploadAdSdkStatistic(boolean uploadAdSdkStatistic);
}
