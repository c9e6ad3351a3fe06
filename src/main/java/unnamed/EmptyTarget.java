/*
 * Glide Target whose callbacks all do nothing, so a load sent into it runs without showing its
 * result anywhere.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class EmptyTarget implements Target
{
  @Override
  public void onLoadStarted(@Nullable Drawable drawable) {

  }

  @Override
  public void onLoadFailed(@Nullable Drawable drawable) {

  }

  @Override
  public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

  }

  @Override
  public void onLoadCleared(@Nullable Drawable drawable) {

  }

  /**
   * cb is never called, so Glide never gets a size from this target and a request without an
   * explicit override size waits for one.
   */
  @Override
  public void getSize(@NonNull SizeReadyCallback cb) {

  }

  @Override
  public void removeCallback(@NonNull SizeReadyCallback cb) {

  }

  @Override
  public void setRequest(@Nullable Request request) {

  }

  @Override
  public @Nullable Request getRequest() {
    return null;
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }

  @Override
  public void onDestroy() {

  }
}
