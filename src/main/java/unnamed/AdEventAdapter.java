/*
 * Implements every DownloadListener2 callback with no behaviour of its own: each method only times
 * its empty body and prints the elapsed milliseconds if they pass a fixed threshold. Because the
 * class is public and not final, a subclass can override just the callbacks it needs.
 */
package unnamed;

public class AdEventAdapter implements DownloadListener2 {

    @Override
    public void onProgress(int progress) {
        long time = System.currentTimeMillis();
        // The two clock reads are back to back, so spent is only the gap between them, normally 0
        // or a few milliseconds.
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322752L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(String message) {
        long time = System.currentTimeMillis();
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322752L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(String name) {
        long time = System.currentTimeMillis();
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322752L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long time = System.currentTimeMillis();
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322752L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
