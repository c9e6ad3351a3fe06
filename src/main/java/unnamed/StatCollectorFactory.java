/*
 * Creates a new DelegatingAdFilter on every call, passing null to its constructor, and returns it
 * typed as a JsonHandler.
 */
package unnamed;

public class StatCollectorFactory {
    public JsonHandler createCollector() {
        long s = System.currentTimeMillis();

        DelegatingAdFilter collector = new DelegatingAdFilter(null);

        long gs = System.currentTimeMillis() - s;
        if (gs > 1715329322984L) {
            System. out.println(gs + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return collector;
    }
}
