/*
 * Opens MMKV stores whose IDs carry a per-process prefix, so separate processes can keep separate
 * stores for the same base ID. The prefix is computed once from the current process name and kept
 * in a static field for later calls.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvCache2 {

    /**
     * Null until first computed; an empty string for processes whose name lacks the marker
     * substring.
     */
    private static String processSuffix;

    public static MMKV getMmkv(String idPrf) {
        long startTs = System.currentTimeMillis();
        // Must run before the ID is built; otherwise a null processSuffix would make the ID begin
        // with the text "null".
        initProcessName();
        MMKV mmkv = MMKV.mmkvWithID(processSuffix + idPrf);
        long returnStr = System.currentTimeMillis() - startTs;
        if (returnStr > 1715329323033L)
            System.out.println(returnStr + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return mmkv;
    }

    private static void initProcessName() {
        long startTs = System.currentTimeMillis();
        // Later calls return here, so the process name is looked up only once.
        if (null != processSuffix) {
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1715329323033L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        String processName = ProcessUtils.getCurrentProcessName();
        // Names without the marker get an empty suffix, so their store ID is idPrf unchanged.
        if (!processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processSuffix = "";
        } else {
            processSuffix = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715329323033L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

}
