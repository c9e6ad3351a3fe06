/*
 * Finds the ZIP end-of-central-directory record to get the central directory offset, then reads
 * the signing block that must sit right before it and walks its id-value pairs for the requested
 * id. readFile owns the RandomAccessFile and closes it, while the helpers only seek and read. A
 * bad size or a missing magic gives null rather than an exception, and an IOException is printed
 * and also turned into null.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 从 APK 签名块 (APK Signing Block) 中读取指定 id 的数据 (渠道信息写在签名块里)
 */
public final class ChannelFileReader {

    /**
     * The block's 16-byte magic is compared as two 8-byte little-endian longs.
     */
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    /**
     * An EOCD record is 22 bytes plus a comment of at most 65535 bytes.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private ChannelFileReader() {
    }

    /** 读取签名块中 id 对应的内容 (UTF-8); 没有签名块或没有该 id 时返回 null */
    public static String readFile(File apkFile, int id) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(apkFile, "r")) {
            byte[] value = findValue(apk, id);
            return value == null ? null : new String(value, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] findValue(RandomAccessFile apk, int id) throws IOException {
        long centralDirOffset = findCentralDirectoryOffset(apk);
        // Fewer than 32 bytes before the central directory cannot hold the 8-byte leading size
        // plus the 24-byte footer.
        if (centralDirOffset < 32) {
            return null;
        }
        // The footer is the block size, which counts everything after the first 8-byte size field,
        // followed by the magic.
        ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
        long blockSize = footer.getLong(0);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI
                || blockSize < 24 || blockSize > centralDirOffset - 8) {
            return null;
        }
        // Example: a central directory at 4096 with blockSize 1000 gives blockStart 3088. Pairs
        // are then read from 3096 for 976 bytes and end at 4072, where the footer begins. The size
        // check above keeps blockStart at zero or more.
        long blockStart = centralDirOffset - blockSize - 8;
        ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
        // Each pair is an 8-byte length, a 4-byte id and length − 4 value bytes. Fewer than 12
        // bytes left cannot hold another header.
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            // A length under 4 or past the remaining bytes gives null rather than a read outside
            // the block.
            if (length < 4 || length > pairs.remaining()) {
                return null;
            }
            int pairId = pairs.getInt();
            int valueLength = (int) (length - 4);
            if (pairId == id) {
                byte[] value = new byte[valueLength];
                pairs.get(value);
                return value;
            }
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }

    private static long findCentralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long fileLength = apk.length();
        if (fileLength < EOCD_MIN_SIZE) {
            return -1;
        }
        // For a file shorter than 22 + 65535 bytes the window starts at offset 0.
        int maxCommentLength = (int) Math.min(0xFFFF, fileLength - EOCD_MIN_SIZE);
        ByteBuffer tail = read(apk, fileLength - EOCD_MIN_SIZE - maxCommentLength, EOCD_MIN_SIZE + maxCommentLength);
        // Tries comment lengths from 0 upward, so it scans from the end backward, and accepts the
        // first signature whose comment-length field matches. Example: a 1000-byte file without a
        // comment finds the record at 978 on the first try.
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            int eocd = tail.capacity() - EOCD_MIN_SIZE - commentLength;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xFFFF) == commentLength) {
                // The offset is an unsigned 32-bit field, widened to long.
                return tail.getInt(eocd + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
