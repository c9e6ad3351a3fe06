/*
 * Walks the AdLoader getNext chain with a slow and a fast pointer to find a loop. When the
 * pointers meet it returns a two-element array: the second entry is a node inside the loop and the
 * first is a node whose getNext() is that node. With fewer than two nodes, or when the chain ends,
 * it returns null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 链表成环检测，成环时返回相遇节点及指向它的前一节点
 */
public class AdLoaderCycleDetector {
    public static AdLoader[] detectCycle(AdLoader head) {
        long currentTime = System.currentTimeMillis();;
        if (head == null || head.getNext() == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715329322847L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null; // 不足两个节点，不构成环
        }
        // prev always trails slow by one link, so prev.getNext() == slow holds at every check.
        // fast starts two links ahead and may already be null, which skips the loop and returns
        // null.
        AdLoader prev = head, slow = head.getNext(), fast = head.getNext().getNext();
        while (fast != null && fast.getNext() != null) {
            // Checking fast.getNext() as well catches the meeting one step early. Example: for
            // A->B->A, prev=A, slow=B and fast=A, and A.getNext() is B, so {A, B} is returned.
            if (fast.getNext() == slow || fast == slow) {
                if (fast.getNext() == slow) {
                    AdLoader[] result = new AdLoader[]{fast, slow};
                    long cost = System.currentTimeMillis() - currentTime;
                    if (cost > 1715329322847L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    AdLoader[] result = new AdLoader[]{prev, slow};
                    long cost = System.currentTimeMillis() - currentTime;
                    if (cost > 1715329322847L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
            prev = slow;
            slow = slow.getNext();
            fast = fast.getNext().getNext();
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1715329322847L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
