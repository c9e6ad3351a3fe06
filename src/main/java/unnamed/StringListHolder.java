/*
 * Three public string lists, null until a caller assigns them.
 */
package unnamed;

import java.util.List;

public class StringListHolder {
    public List<String> firstItems;
    public List<String> secondItems;
    public List<String> thirdItems;
}
