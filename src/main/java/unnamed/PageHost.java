/*
 * Contract a page container fulfils so page code can reach its Activity and ad view groups, show
 * or hide loading dialog and page, switch back-press, resume and pull-to-refresh handling on or
 * off, and reload or close the page.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public abstract interface PageHost
{
  public abstract void close();
  
  public abstract void enableOnBackPressed(boolean enabled);
  
  public abstract void enableOnResumeOnPause(boolean enabled);
  
  public abstract void enablePullToRefresh(boolean enabled);
  
  public abstract void enableReloadWhenLogin(boolean enabled);
  
  public abstract Activity getActivity();
  
  public abstract ViewGroup getBannerContainer();
  
  public abstract ViewGroup getNativeAdGroup();
  
  public abstract void hideLoadingDialog();
  
  public abstract void hideLoadingPage();
  
  public abstract void onRefreshComplete();
  
  public abstract void pullToRefresh();
  
  public abstract void reload();
  
  public abstract void showLoadingDialog();
  
  public abstract void showLoadingPage();
  
  public abstract void updateTipStatus(int status);
}
