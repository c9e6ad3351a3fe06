/*
 * Mutable per-slot state bundle: a loading flag that can be flipped atomically, a retry counter,
 * the current loader, its position config item, resolved callbacks and metrics.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotHolder {
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public int retryCount;
    public AdLoader loader;
    public PositionConfigBean.PositionConfigItem positionItem;
    public RuleResolver.ResolveResult callbacks;
    public Batch.Metrics tracker;
}
