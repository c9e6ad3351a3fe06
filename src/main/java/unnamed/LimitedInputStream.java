/*
 * Wraps another InputStream and forwards every read, skip, mark, markSupported, reset and close
 * call to it unchanged. The only difference is that available() returns the fixed limit from the
 * constructor instead of asking the source, so code that sizes buffers from available() sees that
 * number however many bytes actually remain.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {

    private final InputStream source;
    private final int limit;

    /**
     * @param source the underlying stream to read from
     * @param limit  the value always reported by {@link #available()}
     */
    public LimitedInputStream(InputStream source, int limit) {
        this.source = source;
        this.limit = limit;
    }

    @Override
    public int available() {
        // The source is not consulted, so this can be larger or smaller than what read() will
        // really deliver.
        return limit;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public void mark(int readlimit) {
        source.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read() throws IOException {
        return source.read();
    }

    @Override
    public void reset() throws IOException {
        source.reset();

    }

    @Override
    public long skip(long n) throws IOException {
        return source.skip(n);
    }

    @Override
    public int read(byte[] b) throws IOException {
        return source.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return source.read(b, off, len);
    }


}
