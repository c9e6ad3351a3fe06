/*
 * Wraps one ad source: each constructor sets either the AdSourceConfig or the ExtraConfig field
 * and leaves the other null.
 */
package unnamed;

public class AdSourceHolder {
    public AdSourceConfig source;
    public ExtraConfig nativeSource;

    public AdSourceHolder(AdSourceConfig config) {
        this.source = config;
    }

    public AdSourceHolder(ExtraConfig extraConfig) {
        this.nativeSource = extraConfig;
    }
}
