package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** P7's jobs, each run through the program's own code from the Application the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class P7JobsTest {

    /** Job 8, channel: the channel written in the APK's signing block is the app's channel. */
    @Test
    public void channelIsReadFromTheApkSigningBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        File apk = new File(app.getCacheDir(), "signed.apk");
        writeApk(apk, 0x71777777, "{\"channel\":\"1234\",\"from\":\"test\"}");
        info.sourceDir = apk.getAbsolutePath();
        assertEquals("1234", ApkChannels.getChannelName(app));
        assertEquals("test", ApkChannels.getApkMeta(app, "from"));

        writeApk(apk, 0x12345678, "{\"channel\":\"9\"}");
        assertNull("a block under another id holds no channel", ApkChannels.getChannelName(app));
    }

    /** A zip whose central directory is preceded by an APK signing block holding one id-value pair. */
    static void writeApk(File file, int id, String value) throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        byte[] zipData = zipBytes.toByteArray();
        ByteBuffer zipBuf = ByteBuffer.wrap(zipData).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = zipData.length - 22;
        int cdOffset = zipBuf.getInt(eocd + 16);

        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        int pairLength = 8 + 4 + v.length;
        int blockLength = 8 + pairLength + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate(blockLength).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockLength - 8).putLong(4 + v.length).putInt(id).put(v).putLong(blockLength - 8);
        block.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));

        ByteBuffer out = ByteBuffer.allocate(zipData.length + blockLength).order(ByteOrder.LITTLE_ENDIAN);
        out.put(zipData, 0, cdOffset).put(block.array()).put(zipData, cdOffset, zipData.length - cdOffset);
        out.putInt(eocd + blockLength + 16, cdOffset + blockLength);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(out.array());
        }
    }
}
