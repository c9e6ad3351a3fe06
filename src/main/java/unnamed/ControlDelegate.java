/*
 * Routes calls on one object to two collaborators: playback calls and video queries go to the
 * VideoPlayer, while visibility, lock, layout and refresh calls go to the FloatingPopup. Beyond
 * plain forwarding, a few helper methods combine calls from both sides. They toggle play or
 * visibility from the current state, or set the Activity's requested orientation from whether the
 * player reports prepared and from the video's width versus height. Both collaborators are
 * assigned only in the constructor, so every call reaches the same pair.
 */
package unnamed;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class ControlDelegate implements VideoPlayer, FloatingPopup {

   /**
    * Receives every VideoPlayer call, while controller receives every FloatingPopup call.
    */
   private VideoPlayer player;
   private FloatingPopup controller;

   public ControlDelegate(@NonNull VideoPlayer playerControl,
                          @NonNull FloatingPopup controller) {
      this.player = playerControl;
      this.controller = controller;
   }

   @Override
   public void setQuality(int screenScaleType) {
      player.setQuality(screenScaleType);
   }

   @Override
   public int[] getVideoSize() {
      return player.getVideoSize();
   }

   @Override
   public void setFocusable(boolean locked) {
      controller.setFocusable(locked);
   }

   @Override
   public void prepare() {
      player.prepare();
   }

   @Override
   public void reset() {
      controller.reset();
   }

   /**
    * When the player reports prepared, requests portrait and calls prepare(); otherwise requests
    * landscape and calls stop(). Returns early for a null or finishing Activity, so no orientation
    * request reaches a screen that is closing.
    */
   public void switchOrientation(Activity activity) {
      if (activity == null || activity.isFinishing()) {
         return;
      }
      if (isPrepared()) {
         activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
         prepare();
      } else {
         activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
         stop();
      }
   }

   @Override
   public boolean isLooping() {
      return player.isLooping();
   }

   /**
    * Hides when the controller reports showing, shows otherwise.
    */
   public void toggleVisibility() {
      if (isShowing()) {
         hide();
      } else {
         show();
      }
   }

   @Override
   public boolean isBuffering() {
      return player.isBuffering();
   }

   @Override
   public boolean canDismiss() {
      return controller.canDismiss();
   }

   @Override
   public void stop() {
      player.stop();
   }

   @Override
   public long getCurrentPosition() {
      return player.getCurrentPosition();
   }

   @Override
   public long getDuration() {
      return player.getDuration();
   }

   @Override
   public float getSpeed() {
      return player.getSpeed();
   }

   @Override
   public void hide() {
      controller.hide();
   }

   @Override
   public int getLayoutId() {
      return controller.getLayoutId();
   }

   /**
    * Calls pause() when the player reports playing, start() otherwise.
    */
   public void togglePlay() {
      if (isPlaying()) {
         pause();
      } else {
         start();
      }
   }

   @Override
   public Bitmap captureFrame() {
      return player.captureFrame();
   }

   @Override
   public void setLooping(boolean enable) {
      player.setLooping(enable);
   }

   @Override
   public long getBufferedPosition() {
      return player.getBufferedPosition();
   }

   @Override
   public void update() {
      controller.update();
   }

   @Override
   public void setAutoPlay(boolean resetPosition) {
      player.setAutoPlay(resetPosition);
   }

   /**
    * Treats size[0] as width and size[1] as height, so getVideoSize() must return at least two
    * entries. Orientation changes only for wider-than-tall video: at 1920x1080, a prepared player
    * gets prepare() then portrait, otherwise stop() then landscape. At 1080x1920 the player still
    * gets prepare() or stop(), but the orientation stays as it is.
    */
   public void autoRotate(Activity activity) {
      if (activity == null || activity.isFinishing()) {
         return;
      }
      int[] size = getVideoSize();
      int width = size[0];
      int height = size[1];
      if (isPrepared()) {
         prepare();
         if (width > height) {
            activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
         }
      } else {
         stop();
         if (width > height) {
            activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
         }
      }
   }

   @Override
   public boolean isPlaying() {
      return player.isPlaying();
   }

   @Override
   public boolean isShowing() {
      return controller.isShowing();
   }

   @Override
   public void release() {
      player.release();
   }

   /**
    * Makes the same prepared/not-prepared choice as switchOrientation, without touching the
    * Activity's orientation.
    */
   public void toggleFullScreen() {
      if (isPrepared()) {
         prepare();
      } else {
         stop();
      }
   }

   @Override
   public void prepareAsync() {
      player.prepareAsync();
   }

   @Override
   public boolean isPrepared() {
      return player.isPrepared();
   }

   @Override
   public void measure() {
      controller.measure();
   }

   /**
    * Passes the inverse of isAttached() to setFocusable, so an attached controller gets false and
    * a detached one gets true.
    */
   public void toggleLockState() {
      setFocusable(!isAttached());
   }

   @Override
   public boolean isAttached() {
      return controller.isAttached();
   }

   @Override
   public void refresh() {
      controller.refresh();
   }

   @Override
   public int getVideoWidth() {
      return player.getVideoWidth();
   }

   @Override
   public void pause() {
      player.pause();
   }

   @Override
   public void seekTo(long pos) {
      player.seekTo(pos);
   }

   @Override
   public void setMute(boolean isMute) {
      player.setMute(isMute);
   }

   @Override
   public void setRotation(float rotation) {
      player.setRotation(rotation);
   }

   @Override
   public void setSpeed(float speed) {
      player.setSpeed(speed);
   }

   @Override
   public void show() {
      controller.show();
   }

   @Override
   public void start() {
      player.start();
   }
}
