/*
 * Runs a tiered ad waterfall. The holders in adItems are grouped into levels by retryCount, and
 * loads are started one contiguous level range at a time. A call to loadNext or requestLoad hands
 * doLoad to a background runner. doLoad uses computeLoadRange to pick levels, and loadRange marks
 * those holders loading and arms a timeout for each. Shown or timed-out loaders pass through
 * addLoader, which posts MSG_LOAD to a main-looper Handler; that message is turned into MSG_RETRY
 * and feeds requestLoad again. canDisplay picks the first successful loader the level order
 * allows, sets the cancelled flag and removes the parent's remaining loaders. setCandidates must
 * supply a non-empty list before any load is requested; startLoading resets per-round state and
 * destroy drops the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWaterfall implements AdLoadListener {
   /**
    * Values placed in arg1 of MSG_LOAD. Only MODE_PRIORITY makes the handler forward the loader's
    * priority as the retry index. MODE_PRIORITY shares the value 2 with MSG_LOAD, but one lives in
    * arg1 and the other in what, so they never clash.
    */
   private static final int MODE_PRIORITY = 2;
   private static final int MODE_NORMAL = 1;
   private static final int MSG_LOAD = 2;
   private static final int MSG_RETRY = 3;
   private static final int MSG_TIMEOUT = 4;
   /**
    * Index sent when no specific index applies. requestLoad and doLoad only test index > 0, and
    * only to choose log text.
    */
   private static final int NO_INDEX = -1;
   private final BaseAdManager parent;
   /**
    * Set when requestLoad arrives while a doLoad is running. Any number of such requests collapse
    * into one replay, which is posted after that doLoad finishes.
    */
   public final AtomicBoolean retryPending = new AtomicBoolean(false);
   /**
    * Guards doLoad so that at most one runs at a time. requestLoad sets it with compareAndSet and
    * doLoad clears it on every exit, including when it throws.
    */
   private final AtomicBoolean loading;
   /**
    * Once true, doLoad starts nothing and the MSG_LOAD path stops retrying. canDisplay sets it
    * when it picks a winner and clearLoaders sets it directly; no method in this class sets it
    * back to false.
    */
   private final AtomicBoolean cancelled;
   /**
    * Keys from getLoaderKey for loaders that addLoader has already processed, so each key is
    * handled once per round. startLoading and destroy empty it.
    */
   public final Set<String> loadedKeys;
   /**
    * Maps each loader to the AdLoadCallback that decides whether it may load and that is told when
    * it loaded.
    */
   private final AdAdapterResolver strategyFactory;
   /**
    * Ordered waterfall entries. computeLoadRange treats the last element's retryCount as the top
    * level, and isBetterThan uses list order to break priority ties.
    */
   public List<AdSlotHolder> adItems;
   /**
    * Text set by setPositionId and used only as part of the log line written when a winner is
    * chosen.
    */
   private String lastMessage;
   private String debugTag;
   private String logTag;
   private String logPrefix;
   public final Handler mainHandler;

   public AdWaterfall(BaseAdManager parent) {
      this.parent = parent;
      this.loading = new AtomicBoolean(false);
      this.cancelled = new AtomicBoolean(false);
      this.loadedKeys = new HashSet<>();
      // MSG_LOAD: a loader reported back, MSG_RETRY: request the next range, MSG_TIMEOUT: a loader took too long
      this.mainHandler = new Handler(Looper.getMainLooper()) {
         @Override
         public void handleMessage(@NonNull Message message) {
            long start = System.currentTimeMillis();
            int what = message.what;
            if (what == MSG_LOAD) {
               // The loader priority carried in arg2 is forwarded as the index only in priority
               // mode. Otherwise the index is NO_INDEX.
               boolean priority = message.arg1 == MODE_PRIORITY;
               int index = priority ? message.arg2 : NO_INDEX;
               String adId = (String) message.obj;
               // After a winner has been chosen or loading was cleared, no further range is
               // requested. checkAndFinish is run instead, to see whether the parent can start
               // refilling.
               if (AdWaterfall.getCancelled(AdWaterfall.this).get()) {
                  StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                  byte[] suffix;
                  if (priority) {
                     suffix = new byte[]{-56, -105, -109, -48, -67, -74, -41, -65, -89, -35, -89, -87};
                  } else {
                     suffix = new byte[]{-56, -105, -109, -48, -67, -74, -44, -109, -122, -48, -103, -109};
                  }

                  String text = builder.append(StringDecoder.decode(suffix, new byte[]{})).toString();
                  Logger2.infoMessage(AdWaterfall.getLogTag(AdWaterfall.this),
                        AdWaterfall.getPrefix(AdWaterfall.this) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  AdWaterfall.this.checkAndFinish();
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1715329322662L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return;
               }

               // The retry is re-posted instead of calling requestLoad here, so it waits behind
               // messages already queued and goes through the RequestQueue2.disabled check in the
               // MSG_RETRY branch.
               this.obtainMessage(MSG_RETRY, index, 0, adId).sendToTarget();
            } else if (what == MSG_RETRY) {
               Object obj = message.obj;
               String adId = obj == null ? null : (String) obj;
               int index = message.arg1;
               // While RequestQueue2.disabled is true, retry messages are dropped rather than
               // deferred. Nothing queues them again later.
               if (!RequestQueue2.disabled) {
                  AdWaterfall.this.requestLoad(adId, index);
               }
            } else if (what == MSG_TIMEOUT) {
               // The loader object is the one scheduleTimeout attached, so cancelTimeout can
               // remove exactly this message when the loader answers in time.
               AdLoader loader = (AdLoader) message.obj;
               AdWaterfall.handleLoadedFor(AdWaterfall.this, loader);
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322662L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      };
      this.strategyFactory = new AdAdapterResolver();
   }

   /**
    * Returns the flag object itself, not a snapshot, so the handler reads the live state with
    * get().
    */
   public static AtomicBoolean getCancelled(AdWaterfall waterfall) {
      long start = System.currentTimeMillis();
      AtomicBoolean cancelled = waterfall.cancelled;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return cancelled;
   }

   /**
    * Timeout path for a loader that did not report within the delay. It flags the loader as timed
    * out, then sends it through the same addLoader step as a shown ad. addLoader returns at once
    * if this loader's key was already recorded.
    */
   private void handleLoaded(AdLoader loader) {
      long start = System.currentTimeMillis();
      Logger2.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      loader.markTimeout();
      this.addLoader(loader, false);
      // Re-evaluates the waterfall now that this loader counts as done, so a success at the same
      // or an earlier level can still win before the parent falls back.
      this.canDisplay(loader);
      Logger2.debugSplit(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.parent.fallbackToLoader(loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   private Handler getHandler() {
      long start = System.currentTimeMillis();
      Handler handler = this.mainHandler;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return handler;
   }

   /**
    * Background body of requestLoad. adId and index are used only in log text; the actual levels
    * always come from computeLoadRange.
    */
   private void doLoad(String adId, int index) {
      long start = System.currentTimeMillis();
      boolean loaded = false;
      try {
         // A cancelled waterfall starts nothing, and loaded stays false, so a pending retry is not
         // replayed either.
         if (this.cancelled.get()) {
            if (Logger2.isEnabled()) {
               String text = new StringBuilder()
                     .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                     .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                     .append(index > 0
                           ? StringDecoder.decode(new byte[]{}, new byte[]{})
                           : StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
               Logger2.infoMessage(this.logTag, this.logPrefix + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         } else {
            int[] range = this.computeLoadRange();
            // A null range means no holder is idle or still loading. In that case loaded stays
            // false and retryPending is left as it is for the next round.
            if (range != null) {
               this.loadRange(range[0], range[1]);
               Logger2.infoMessage(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
               loaded = true;
            }
         }
      } catch (Throwable e) {
         // The flag is cleared before rethrowing, so later requestLoad calls are not locked out
         // after a failure.
         this.loading.compareAndSet(true, false);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715329322663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         throw e;
      }

      // The flag must be cleared before the replay below is posted. Otherwise the replayed
      // requestLoad would fail its compareAndSet and only set retryPending again.
      this.loading.compareAndSet(true, false);
      // a request that arrived while loading is replayed once this round is done
      if (loaded && this.retryPending.compareAndSet(true, false)) {
         // If a winner was chosen during this round, the pending flag has already been consumed
         // and no replay is sent.
         if (this.cancelled.get()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322663L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         Logger2.infoMessage(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
         // The replay carries NO_INDEX and a null id, so requestLoad skips its request log and
         // doLoad logs it as a plain request.
         this.mainHandler.obtainMessage(MSG_RETRY, NO_INDEX, 0, null).sendToTarget();
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Arms a timeout of AdLoadController5.DEFAULT_TIMEOUT_MILLIS for one loader. When it fires,
    * MSG_TIMEOUT runs handleLoaded for that loader.
    */
   private void scheduleTimeout(AdLoader loader) {
      long start = System.currentTimeMillis();
      Handler handler = this.getHandler();
      handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, loader), AdLoadController5.DEFAULT_TIMEOUT_MILLIS);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static String getLogTag(AdWaterfall waterfall) {
      long start = System.currentTimeMillis();
      String tag = waterfall.logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Returns the level of the first holder, in list order, whose loader has finished successfully
    * and is not yet used, or -1 if there is none. computeLoadRange uses that level as the top of
    * the range to load.
    */
   private int findPendingPriority() {
      long start = System.currentTimeMillis();
      for (AdSlotHolder holder : this.adItems) {
         AdLoader loader = holder.loader;
         if (loader.finished && loader.succeeded && !loader.isUsed()) {
            Logger2.debugSplit(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + holder.loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.retryCount
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            int retryCount = holder.retryCount;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322663L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return retryCount;
         }
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return -1;
   }

   public static void handleLoadedFor(AdWaterfall waterfall, AdLoader loader) {
      long start = System.currentTimeMillis();
      waterfall.handleLoaded(loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   private boolean isDebugEnabled() {
      long start = System.currentTimeMillis();
      boolean enabled = Logger2.isEnabled();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return enabled;
   }

   public static String getPrefix(AdWaterfall waterfall) {
      long start = System.currentTimeMillis();
      String prefix = waterfall.logPrefix;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return prefix;
   }

   private void cancelTimeout(AdLoader loader) {
      long start = System.currentTimeMillis();
      this.getHandler().removeMessages(MSG_TIMEOUT, loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Picks an inclusive [from, to] level range for loadRange. With a pending success at level P,
    * the range runs from the candidate's level up to P. Otherwise it spans the pool size (3
    * without a parent) above the candidate, limited by the last item's level: for candidate level
    * 1, pool 3 and last level 10, the range is 1..4, which is four levels. Needs adItems set and
    * non-empty.
    */
   @WorkerThread
   public int[] computeLoadRange() {
      long start = System.currentTimeMillis();
      int[] range = new int[2];
      int priority = this.findPendingPriority();
      AdSlotHolder holder = this.findCandidate(priority);
      // No holder is idle or still loading below the cut-off. Only logging happens here, and the
      // null result tells doLoad not to load or replay.
      if (holder == null) {
         if (Logger2.isEnabled()) {
            int retryCount;
            if (priority == -1) {
               List<AdSlotHolder> list = this.adItems;
               retryCount = list.get(list.size() - 1).retryCount;
            } else {
               retryCount = priority;
            }

            String text = priority > 0
                  ? StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.warn(this.logTag, this.logPrefix + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715329322662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }

      // Example: the candidate is at level 2 and a success waits at level 3, so the range is 2..3.
      // Levels above the waiting success are not requested.
      if (priority > 0) {
         range[0] = holder.retryCount;
         range[1] = priority;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715329322662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return range;
      }

      int first = holder.retryCount;
      BaseAdManager config = this.parent;
      int step;
      if (config != null) {
         step = config.getPoolSize();
      } else {
         step = 3;
      }

      int end = first + step;
      List<AdSlotHolder> list = this.adItems;
      // Clamp example: candidate level 4, pool 3 and last item level 5 give end 7, so last becomes
      // 5 and the range is 4..5.
      int last = Math.min(list.get(list.size() - 1).retryCount, end);
      if (Logger2.isEnabled()) {
         Logger2.debugSplit(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.loader.getPositionId()
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.loader.describe()
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + first + StringDecoder.decode(new byte[]{}, new byte[]{})
               + step + StringDecoder.decode(new byte[]{}, new byte[]{}) + first
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + last
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      range[0] = first;
      range[1] = last;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return range;
   }

   @Override
   public void setCandidates(List<AdSlotHolder> candidates) {
      long start = System.currentTimeMillis();
      this.adItems = candidates;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean canDisplay(AdLoader loader) {
      long start = System.currentTimeMillis();
      String adId;
      if (loader != null) {
         adId = loader.getPositionId();
      } else {
         adId = "";
      }

      if (this.isDebugEnabled()) {
         Logger2.debugSplit(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      List<AdSlotHolder> list = this.adItems;
      boolean result = true;
      if (list != null && list.size() != 0 && !this.cancelled.get()) {
         Iterator<AdSlotHolder> iterator = this.adItems.iterator();
         boolean waiting = false;
         int lastLevel = 0;
         AdSlotHolder winner = null;
         // walk the waterfall level by level; stop once a loader of an earlier level is still pending
         while (iterator.hasNext()) {
            AdSlotHolder holder = iterator.next();
            int level = holder.retryCount;
            // Example with levels [1, 1, 2]: if the second level-1 holder is still loading,
            // waiting is set and the level-2 holder ends the walk, even if that holder has
            // succeeded.
            if (waiting) {
               if (this.isDebugEnabled()) {
                  Logger2.debugSplit(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLevel
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               if (lastLevel != level) {
                  if (this.isDebugEnabled()) {
                     Logger2.debugSplit(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLevel
                           + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  break;
               }
            }

            if (holder.loading.get()) {
               AdLoader candidate = holder.loader;
               // A finished but failed loader does not set waiting, so a later holder, at the same
               // level or beyond, can still win.
               if (candidate.finished) {
                  if (candidate.succeeded) {
                     if (this.isDebugEnabled()) {
                        String sourceName = this.getAdSourceName(holder.loader);
                        Logger2.debugSplit(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                              + holder.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                              + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                              + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                     winner = holder;
                     break;
                  }

                  if (this.isDebugEnabled()) {
                     String sourceName = this.getAdSourceName(holder.loader);
                     Logger2.debugSplit(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                           + holder.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                           + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
                  }
               } else {
                  if (this.isDebugEnabled()) {
                     Logger2.debugSplit(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                           + holder.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                           + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  waiting = true;
               }
            } else {
               if (this.isDebugEnabled()) {
                  Logger2.debugSplit(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + holder.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               waiting = true;
            }

            lastLevel = level;
         }

         // Choosing a winner sets cancelled, which stops all further range requests. The parent's
         // chain is then walked from head, and each loader that is not yet released is removed.
         if (winner != null) {
            AdLoader winnerLoader = winner.loader;
            this.cancelled.set(true);
            Logger2.debugSplit(this.logTag, this.logPrefix + this.lastMessage + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerLoader.getPositionId()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerLoader.priority
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerLoader.describe()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader next;
            for (AdLoader current = this.parent.head; current != null; current = next) {
               // The next link is read before removeLoader runs, so unlinking the current loader
               // cannot cut the walk short.
               next = current.getNext();
               if (!current.isReleased()) {
                  this.parent.removeLoader(current, true);
                  if (this.isDebugEnabled()) {
                     Logger2.debugSplit(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                           + current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.priority
                           + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }
            }
         }

         if (winner == null) {
            result = false;
         }

         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715329322662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      if (this.isDebugEnabled()) {
         Logger2.debugSplit(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   @Override
   public void clearLoaders() {
      long start = System.currentTimeMillis();
      this.cancelled.set(true);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void recordEvent(String logTag, String logPrefix, String debugTag) {
      long start = System.currentTimeMillis();
      this.logPrefix = logPrefix;
      this.debugTag = debugTag;
      this.logTag = logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onAdLoaded(AdLoader loader, boolean priority) {
      long start = System.currentTimeMillis();
      this.cancelTimeout(loader);
      this.canDisplay(loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void destroy() {
      long start = System.currentTimeMillis();
      Handler handler = this.mainHandler;
      if (handler != null) {
         handler.removeCallbacksAndMessages(null);
      }

      this.loadedKeys.clear();
      this.adItems = null;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onAdFailed(AdLoader loader, int code) {
      long start = System.currentTimeMillis();
      boolean finished = loader.finished;
      Logger2.error(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the first holder, in list order, that is idle or still loading. With priority > 0,
    * the scan stops at the first finished holder above that level, so a result at or below the
    * pending success is preferred.
    */
   public AdSlotHolder findCandidate(int priority) {
      long start = System.currentTimeMillis();
      for (AdSlotHolder holder : this.adItems) {
         if (!holder.loading.get()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322662L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return holder;
         }

         if (!holder.loader.finished) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322662L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return holder;
         }

         if (priority > 0 && holder.retryCount > priority) {
            Logger2.infoMessage(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            break;
         }
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Entry point for starting a round. When no doLoad is running, it claims the loading flag and
    * hands doLoad to ThreadUtils2.runInBackground. Otherwise it only marks a replay as pending.
    */
   public void requestLoad(String adId, int index) {
      long start = System.currentTimeMillis();
      if (this.loading.compareAndSet(false, true)) {
         // An empty or null adId, as sent by loadNext and by the replay from doLoad, skips this
         // log line. The request itself still proceeds.
         if (Logger2.isEnabled() && !TextUtils.isEmpty(adId)) {
            String suffix = index > 0
                  ? StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{})
                  : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.infoMessage(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
         }

         ThreadUtils2.runInBackground(() -> this.doLoad(adId, index));
      } else {
         if (Logger2.isEnabled() && !TextUtils.isEmpty(adId)) {
            String suffix = index > 0
                  ? StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{})
                  : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.infoMessage(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
         }
         this.retryPending.set(true);
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Records a loader once per key and notifies its strategy. It then posts MSG_LOAD, which leads
    * to the next range request unless the waterfall is cancelled.
    */
   public void addLoader(AdLoader loader, boolean priority) {
      long start = System.currentTimeMillis();
      if (this.isLoaded(loader)) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715329322662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      this.loadedKeys.add(loader.getLoaderKey());
      this.getStrategy(loader).onLoaded(loader, priority);
      // arg1 holds the mode, arg2 the loader's priority and obj its position id, which the
      // MSG_LOAD branch reads back as the retry index and id.
      this.mainHandler.obtainMessage(MSG_LOAD, priority ? MODE_PRIORITY : MODE_NORMAL, loader.priority, loader.getPositionId()).sendToTarget();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean isBetterThan(AdLoader loader, AdLoader other) {
      long start = System.currentTimeMillis();
      int priority = loader.priority;
      int otherPriority = other.priority;
      boolean result = true;
      if (priority == otherPriority) {
         int position = 0;
         int loaderPosition = 0;
         int otherPosition = 0;
         for (AdSlotHolder holder : this.adItems) {
            position++;
            AdLoader current = holder.loader;
            if (current == loader) {
               loaderPosition = position;
            } else if (current == other) {
               otherPosition = position;
            }

            if (loaderPosition > 0 && otherPosition > 0) {
               break;
            }
         }

         if (loaderPosition <= otherPosition) {
            result = false;
         }

         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715329322663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      if (priority <= otherPriority) {
         result = false;
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public String getAdSourceName(AdLoader loader) {
      long start = System.currentTimeMillis();
      String name = (loader.isUsed()
            ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "") + (loader.finished
            ? loader.succeeded
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : loader.isTimedOut()
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{})
            : loader.isReleased()
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return name;
   }

   @Override
   public boolean hasAvailableAd() {
      long start = System.currentTimeMillis();
      boolean value = this.cancelled.get();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Matches loaders by getLoaderKey, not by identity, so two loader objects with the same key
    * count as one.
    */
   public boolean isLoaded(AdLoader loader) {
      long start = System.currentTimeMillis();
      boolean contains = this.loadedKeys.contains(loader.getLoaderKey());
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return contains;
   }

   @Override
   public void loadNext() {
      long start = System.currentTimeMillis();
      this.requestLoad(null, -1);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onAdShown(AdLoader loader, boolean priority) {
      long start = System.currentTimeMillis();
      this.addLoader(loader, priority);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public AdLoadCallback getStrategy(AdLoader loader) {
      long start = System.currentTimeMillis();
      AdLoadCallback strategy = this.strategyFactory.resolve(loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return strategy;
   }

   /**
    * Starts every holder whose level lies in [from, to], both ends inclusive, unless it is already
    * loading. Each start counts a request on the parent's pool for its placement, marks the holder
    * loading and arms its timeout. Holders whose strategy refuses canLoad are only logged and stay
    * idle, so findCandidate can return them again.
    */
   public void loadRange(int from, int to) {
      long start = System.currentTimeMillis();
      for (AdSlotHolder holder : this.adItems) {
         int level = holder.retryCount;
         if (level >= from && level <= to) {
            // A holder already marked loading is skipped, which stops overlapping ranges from
            // requesting the same loader twice.
            if (holder.loading.get()) {
               if (Logger2.isEnabled()) {
                  String sourceName = this.getAdSourceName(holder.loader);
                  Logger2.debugSplit(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.retryCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               continue;
            }

            AdLoadCallback strategy = this.getStrategy(holder.loader);
            if (strategy.canLoad(holder.loader)) {
               this.parent.getAdPool().countRequest(this.parent.placementId);
               holder.loading.set(true);
               this.scheduleTimeout(holder.loader);
               Logger2.infoMessage(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.loader.getPositionId()
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.retryCount
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getChannelName()
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
               continue;
            }

            Logger2.debugSplit(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.loader.getPositionId()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.retryCount
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getChannelName()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Asks the parent whether all of its slots are ready and, if so, starts a refill. It is reached
    * from the MSG_LOAD branch once the waterfall is cancelled.
    */
   public void checkAndFinish() {
      long start = System.currentTimeMillis();
      if (this.parent.isAllReady()) {
         Logger2.debugSplit(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
         this.parent.startRefill();
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322663L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void setPositionId(String lastMessage) {
      long start = System.currentTimeMillis();
      this.lastMessage = lastMessage;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void startLoading() {
      long start = System.currentTimeMillis();
      this.loadedKeys.clear();
      this.mainHandler.removeCallbacksAndMessages(null);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322662L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
