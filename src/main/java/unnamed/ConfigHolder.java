/*
 * Holds one of two config kinds, set by whichever constructor is used; the other field stays null.
 */
package unnamed;

public class ConfigHolder {

    public AdConfig5 primaryConfig;

    public ExtraConfig secondaryConfig;

    public ConfigHolder(AdConfig5 primaryConfig) {
        this.primaryConfig = primaryConfig;
    }

    public ConfigHolder(ExtraConfig secondaryConfig) {
        this.secondaryConfig = secondaryConfig;
    }


}
