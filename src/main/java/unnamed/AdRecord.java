/*
 * Two public fields, both null until assigned, read and replaced directly by callers.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The first and the last loader a waterfall has selected so far (BaseAdManager.updateSelection). */
public class AdRecord {
    public AdLoader first;
    public AdLoader last;
}
