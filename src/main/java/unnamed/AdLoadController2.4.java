package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends AdChainNode implements Observer {

   /** 各 Loader 对应的标记 */
   private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

   /** 当前设置的广告管理器 */
   public BaseAdManager currentLoader;

   /** 广告管理器取出的首个加载器 */
   public AdLoader currentLoader2;

   /** 广告管理器为空或其没有可用加载器时为 true */
   public boolean isCacheMode;

   /** 加载周期是否已执行完成 */
   public boolean loaded2;

   /** 为 true 时即使链校验未通过也继续加载，并跳过价格排期 */
   public boolean allowFallback;

   /** 是否已设置广告管理器 */
   public boolean attached;

   public static final int STATE_ACTIVE = 1;

   /** 参与比较的价格，初始为 -1 */
   private double minPrice = -1.0;

   public static Map getLoaderFlags(AdLoadController2 controller) {
      long startMs = System.currentTimeMillis();
      Map<AdLoader, Boolean> flags = controller.loaderFlags;
      long elapsed = System.currentTimeMillis() - startMs;
      if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return flags;
   }

   /**
    * 执行一次加载周期：处理链表头部的 Loader，启动刷新并尝试填充，
    * 随后在主线程回调，并通知监听器加载完成。
    */
   private void runLoadCycle() {
      long startMs = System.currentTimeMillis();
      AdLoader head = takeFirstLoader();
      if (head != null) {
         if (head.isUsed() || head.isInvalid()) {
            swapLoaders(head, currentLoader2);
         }
         head.markUsed();
      }
      String cost = "";
      if (head != null) { cost += StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}); }
      Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost, bidded);
      Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
      startRefill();
      tryFill(head);
      head = takeFirstLoader();
      cost = "";
      if (head != null) { cost += StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}); }
      Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost, bidded);
      ThreadUtils2.runOnMainThread(this::notifyLoadFinished);
      loaded2 = true;
      if (loadListener != null) {
         loadListener.onLoaded(sourceKey);
      }
      head = takeFirstLoader();
      cost = "";
      if (head != null) { cost += head.getPositionId(); }
      Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
      long consumed = System.currentTimeMillis() - startMs;
      if (consumed > 1715329322626L) { System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }

   private void applySelection(BaseAdManager manager) {
      long startMs = System.currentTimeMillis();
      this.currentLoader = manager;
      attached = true;
      if (manager == null) {
         isCacheMode = true;
      } else {
         currentLoader2 = manager.takeFirstLoader();
         isCacheMode = (currentLoader2 == null);
      }
      if (validateChain() || allowFallback) {
         if (debugMode) {
            startLoading();
         } else {
            runDeferredLoad();
         }
      } else {
         Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
      }
      long consumed = System.currentTimeMillis() - startMs;
      if (consumed > 1715329322627L) { System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }

   /**
    * 遍历 Loader 链表，在可用且价格不为 null 的 Loader 中返回价格最高的那个。
    *
    * @return 价格最高的可用 Loader，无可用返回 null
    */
   private AdLoader findBestLoader2() {
      long startMs = System.currentTimeMillis();
      if (adPool == null) {
         long elapsed = System.currentTimeMillis() - startMs;
         if (elapsed > 1715329322626L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
         return null;
      }
      AdLoader node = adPool;
      AdLoader bestLoader = null;
      while (node != null) {
         if (!isLoaderAvailable(node)) { node = node.getNextLoader(); continue; }
         if (bestLoader == null && node.bidEcpm != null) { bestLoader = node; }
         else if (node.bidEcpm != null && node.bidEcpm > bestLoader.bidEcpm) { bestLoader = node; }
         node = node.getNextLoader();
      }
      long elapsed = System.currentTimeMillis() - startMs;
      if (elapsed > 1715329322626L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return bestLoader;
   }

   /**
    * 记录价格；未加载完成、未放行且所有 Loader 就绪时，
    * 若最佳 Loader 的价格不低于该价格（且价格非负），则将其移到头部并执行加载周期。
    */
   private void setMinPrice(double price) {
      long startMs = System.currentTimeMillis();
      this.minPrice = price;
      if (loaded2) {
         Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startMs;
         if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
         return;
      }
      if (allowFallback) {
         Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startMs;
         if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
         return;
      }
      if (!allLoadersReady()) {
         Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startMs;
         if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
         return;
      }
      AdLoader bestLoader = findBestLoader();
      if (bestLoader != null) {
         if (bestLoader.getEcpm() >= price && price >= 0.0) {
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            moveToHead(bestLoader);
            runLoadCycle();
         } else {
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      } else {
         Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      long elapsed = System.currentTimeMillis() - startMs;
      if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }

   private void appendSelectionLog(BaseAdManager manager) {
      long startMs = System.currentTimeMillis();
      StringBuffer buf = null;
      if (manager != null) { buf = manager.getLogBuffer(); }
      if (buf != null) {
         logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         logBuffer.append(buf);
         logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      long elapsed = System.currentTimeMillis() - startMs;
      if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }
}
