/*
 * Holds string constants used as configuration keys: a top-level prefix and eight further keys in
 * NestedKeys. Interface fields are implicitly static and final, so each decode runs once, when its
 * interface is first initialised.
 */
package unnamed;

public interface ConfigKeys4 {
    String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface NestedKeys {
        String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String iconKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String descKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String buttonKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String imageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
