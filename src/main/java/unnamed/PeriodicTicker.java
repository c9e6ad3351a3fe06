/*
 * Runs a countdown on a Handler bound to the constructing thread's Looper. After start(), each
 * tick message adds the real time since the previous one to a running total, calls onTick and
 * posts the next tick, until the total reaches totalDuration and onFinish is called instead.
 * pause() adds the running span to the total and cancels the pending tick; resume() restarts from
 * that total with an immediate onTick. The handler, start, pause, resume and reset all synchronize
 * on the ticker, and the static accessors let the anonymous Handler read and write its fields.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PeriodicTicker {
   /**
    * The only message type posted; a pending message of this type is how pause() and resume() tell
    * that the ticker is running.
    */
   private static final int MSG_TICK = 1;

   private final long totalDuration; //设置倒计时的总时间
   private final long interval; //时间间隔

   /**
    * elapsedRealtime() value at the last point where elapsed time was added to accumulatedTime.
    */
   private long lastStartTime;
   /**
    * Milliseconds counted so far, excluding paused spans; compared against totalDuration to decide
    * when to finish.
    */
   private long accumulatedTime = 0;

   /**
    * Set by pause(); a tick that is delivered anyway returns without callbacks or rescheduling.
    */
   private boolean stopped = false;

   @SuppressWarnings("HandlerLeak")
   private Handler tickHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         long startTime=System.currentTimeMillis();   //获取开始时间
         try {
            synchronized (PeriodicTicker.this) {
               if (PeriodicTicker.isStopped(PeriodicTicker.this)) {
                  return;
               }
               // Adds the real time since the previous tick, start or resume to the total, then
               // moves lastStartTime to now so the next delivery measures only its own span.
               long lastStartTime = PeriodicTicker.getLastStartTime(PeriodicTicker.this);
               PeriodicTicker.setLastStartTime(PeriodicTicker.this, SystemClock.elapsedRealtime());
               long elapsedTime = PeriodicTicker.getLastStartTime(PeriodicTicker.this) - lastStartTime;
               PeriodicTicker.addAccumulated(PeriodicTicker.this, elapsedTime);

               // Finishing posts no further message, so onFinish is the last callback until
               // start() or resume() is called again.
               if (PeriodicTicker.getTotalDuration(PeriodicTicker.this) <= PeriodicTicker.getAccumulated(PeriodicTicker.this)) {
                  PeriodicTicker.this.onFinish(PeriodicTicker.getAccumulated(PeriodicTicker.this));
               } else {
                  PeriodicTicker.this.onTick(PeriodicTicker.getAccumulated(PeriodicTicker.this));

                  long remain = PeriodicTicker.getTotalDuration(PeriodicTicker.this) - PeriodicTicker.getAccumulated(PeriodicTicker.this);
                  // With more than one interval left, the delay is cut by the time onTick just
                  // took and by how far the total has passed an interval boundary, keeping ticks
                  // on multiples of interval. At interval 1000, total 2030 and a 20 ms onTick, the
                  // delay is 1000 - 20 - 30 = 950. Otherwise the delay is the time remaining, so
                  // the last tick lands at totalDuration.
                  if (remain > PeriodicTicker.getInterval(PeriodicTicker.this)) {
                     remain = PeriodicTicker.getInterval(PeriodicTicker.this) - (SystemClock.elapsedRealtime() - PeriodicTicker.getLastStartTime(PeriodicTicker.this)) - (PeriodicTicker.getAccumulated(PeriodicTicker.this) %
                             PeriodicTicker.getInterval(PeriodicTicker.this));
                  }
                  // A slow onTick can push the aligned delay below zero; adding whole intervals
                  // skips the missed boundaries, so -250 with interval 1000 becomes 750.
                  while (remain < 0) {
                     remain += PeriodicTicker.getInterval(PeriodicTicker.this);
                  }
                  sendMessageDelayed(obtainMessage(MSG_TICK), remain);
               }
            }
         } finally {
            long endTime=System.currentTimeMillis(); //获取结束时间
            if ((endTime-startTime) > 1715329322494L)
            { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
         }
      }
   }
   ;

   /**
    * 构造
    *
    * @param totalDuration 设置倒计时的总时间
    * @param interval      时间间隔
    */
   public PeriodicTicker(long totalDuration, long interval) {
      this.totalDuration = totalDuration;
      this.interval = interval;
   }

   public static long setLastStartTime(PeriodicTicker target, long time) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      target.lastStartTime = time;
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return time;
   }

   public static long getLastStartTime(PeriodicTicker target) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      long ret = target.lastStartTime;
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return ret;
   }

   public static long getInterval(PeriodicTicker target) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      long ret = target.interval;
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return ret;
   }

   public static boolean isStopped(PeriodicTicker target) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      boolean ret = target.stopped;
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return ret;
   }

   public static long addAccumulated(PeriodicTicker target, long offset) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      target.accumulatedTime += offset;
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return target.accumulatedTime;
   }

   public static long getTotalDuration(PeriodicTicker target) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      long ret = target.totalDuration;
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return ret;
   }

   public static long getAccumulated(PeriodicTicker target) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      long ret = target.accumulatedTime;
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return ret;
   }

   /**
    * Clears the total and the stop flag only; any pending tick and lastStartTime are left as they
    * are.
    */
   public synchronized void reset() {
      long startTime=System.currentTimeMillis();   //获取开始时间
      this.accumulatedTime = 0;
      this.stopped = false;
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }

   public synchronized PeriodicTicker resume() {
      long startTime=System.currentTimeMillis();   //获取开始时间

      // A pending tick means the ticker was running, so the time since lastStartTime is counted;
      // after pause() nothing is pending and that gap is dropped.
      boolean ticking = tickHandler.hasMessages(MSG_TICK);
      tickHandler.removeMessages(MSG_TICK);
      long lastTime = lastStartTime;
      this.lastStartTime = SystemClock.elapsedRealtime();
      long elapsedTime = ticking ? this.lastStartTime - lastTime : 0; // a paused span is not counted
      this.accumulatedTime += elapsedTime;
      this.stopped = false;
      // Reports the current total at once, then waits the smaller of one interval or the time
      // remaining, so a total already at or past totalDuration gets an immediate tick that
      // finishes.
      this.onTick(this.accumulatedTime);
      tickHandler.sendMessageDelayed(tickHandler.obtainMessage(MSG_TICK), Math.min(this.interval, this.totalDuration - this.accumulatedTime));

      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return this;
   }

   /**
    * 启动
    */
   public synchronized PeriodicTicker start() {
      long startTime=System.currentTimeMillis();   //获取开始时间

      // A total that is already complete calls onFinish directly and schedules nothing. Otherwise
      // the first tick is sent with no delay and measures from the lastStartTime set here.
      stopped = false;
      if (this.totalDuration <= this.accumulatedTime) {
         onFinish(this.accumulatedTime);
      } else {
         this.lastStartTime = SystemClock.elapsedRealtime();
         tickHandler.sendMessage(tickHandler.obtainMessage(MSG_TICK));
      }
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return this;
   }

   public final synchronized long getPlayedTime() {
      long startTime=System.currentTimeMillis();   //获取开始时间
      // Adds the span since lastStartTime to the stored total, whether or not a tick is pending.
      long ret = this.accumulatedTime + SystemClock.elapsedRealtime() - this.lastStartTime;
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return ret;
   }

   public synchronized void pause() {
      long startTime=System.currentTimeMillis();   //获取开始时间
      if (tickHandler.hasMessages(MSG_TICK)) { // count the run up to the pause
         long lastTime = this.lastStartTime;
         this.lastStartTime = SystemClock.elapsedRealtime();
         this.accumulatedTime += this.lastStartTime - lastTime;
      }
      this.stopped = true;
      // Removing the pending tick is what makes a later resume() leave the paused span out of the
      // total.
      tickHandler.removeMessages(MSG_TICK);
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322494L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }

   /**
    * 回调
    *
    * @param accumulatedMillis 参数给出的是accumulatedTime
    */
   public abstract void onTick(long accumulatedMillis);

   /**
    * Called with the final total, which can exceed totalDuration by however late the last tick was
    * delivered.
    */
   public abstract void onFinish(long accumulatedMillis);
}
