/*
 * Parses a JSON string, decoded once per loader, into a BottomAdPoolConfig and hands it to an
 * optional callback, timing both steps and printing the cost past a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadConfig(LoadCallback2<BottomAdPoolConfig> callback) {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // With a null callback the config is still parsed, then dropped; callback time counts
        // toward cost.
        if (callback != null) callback.onSuccess(config);
        long endTime = System.currentTimeMillis();
        // Print the elapsed time when it exceeds the threshold
        long cost = endTime - startTime;
        if(cost > 1715329322664L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
