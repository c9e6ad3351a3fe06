/*
 * Holds a tri-state flag: enabled is null until set, hasEnabled tells unset apart from false, and
 * getEnabled reads an unset flag as false.
 */
package unnamed;

import android.text.TextUtils;

public class OptionalSetting {

    public Boolean enabled;
    public String name;

    /**
     * A null or empty query returns false, so an unset name never matches.
     */
    public boolean matchesName(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return TextUtils.equals(name, str);
    }

    public boolean hasEnabled() {
        return this.enabled != null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        Boolean bool = enabled;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public void setName(String name) {
        this.name = name;
    }

}
