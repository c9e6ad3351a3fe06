/*
 * Serves media bytes to the ijk player through IMediaDataSource. It takes an AssetFileDescriptor,
 * either given directly or opened from a content Uri, and copies the whole stream into memory.
 * getSize fills that in-memory copy, so it must run before readAt, which copies slices out of the
 * array. close releases the descriptor and drops the bytes.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * 音视频流媒体数据源
 */
public class AssetMediaDataSource implements IMediaDataSource {
    private byte[] cachedBytes;
    private AssetFileDescriptor descriptor;

    public AssetMediaDataSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    private byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = inputStream.read(buf)) != -1) {
            outstr.write(buf, 0, len);
        }
        return outstr.toByteArray();
    }

    /**
     * Returns null after printing the stack trace when the Uri cannot be opened.
     */
    public static AssetMediaDataSource fromUri(Context context, Uri uri) {
        try {
            AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            return new AssetMediaDataSource(descriptor);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void close() throws IOException {
        if (descriptor != null) {
            descriptor.close();
        }
        descriptor = null;
        cachedBytes = null;
    }

    @Override
    public long getSize() throws IOException {
        // The size reported is the descriptor's declared length, not the number of bytes cached
        // below.
        long size = descriptor.getLength();
        if (cachedBytes == null) {
            cachedBytes = readStream(descriptor.createInputStream());
        }
        return size;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // A position at or past the end returns -1 to signal end of data.
        if (position >= cachedBytes.length) {
            return -1;
        }

        // Example: with 1000 cached bytes, position 990 and size 64, size is trimmed to 10.
        // Because the check uses >=, a read ending exactly at the end also takes this branch.
        if (position + size >= cachedBytes.length) {
            size = (int) (cachedBytes.length - position); //cal actual read size for last read operation
            if (size > buffer.length) {
                size = buffer.length;
            }
        }

        System.arraycopy(cachedBytes, (int) position, buffer, offset, size);
        return size;
    }
}
