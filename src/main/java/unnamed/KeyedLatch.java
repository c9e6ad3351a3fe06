/*
 * Counts down a CountDownLatch once per distinct integer key, so waiting threads are released once
 * the given number of different keys have arrived, however often each key repeats. Keys already
 * seen are kept in a SparseBooleanArray. The check, mark and count-down step runs under the object
 * lock.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class KeyedLatch {

   private final CountDownLatch latch;
   /**
    * Keys that have already counted down; read and written only through markArrived's synchronized
    * path.
    */
   private final SparseBooleanArray markedKeys;

   public KeyedLatch(int count) {
      latch = new CountDownLatch(count);
      markedKeys = new SparseBooleanArray();
   }

   private void markKey(int key) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      markedKeys.put(key, true);
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322746L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }

   private boolean isMarked(int key) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      boolean ret = markedKeys.get(key);
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322746L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return ret;
   }

   /**
    * Duplicate keys are ignored. With a count of 2, arrivals 5, 5, 7 count down only twice, on the
    * first 5 and on 7. Distinct keys past the count are still marked but leave the latch at zero.
    */
   public synchronized void markArrived(int key) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      if (!isMarked(key)) {
         markKey(key);
         latch.countDown();
      }
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322746L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }

   /**
    * Returns true if enough distinct keys arrived within the timeout and false if it expired
    * first; an interruption is thrown to the caller.
    */
   public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
      long startTime=System.currentTimeMillis();   //获取开始时间
      boolean ret = latch.await(timeout, unit);
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322746L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return ret;
   }

   public void await() throws Exception {
      long startTime=System.currentTimeMillis();   //获取开始时间
      latch.await();
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322746L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }
}
