/*
 * Static helpers for reading, writing, copying, deleting and measuring files on Android. They
 * cover plain java.io paths, a folder under the shared external storage root, MediaStore entries
 * reached through a ContentResolver, app assets and raw resources, gzip byte arrays and zip
 * archives. Most write paths go through prepareFile or writeText so parent directories exist
 * before a stream opens. The external storage writers chain saveToExternalStorage or
 * appendToExternalFile into writeToExternal and then writeToExternalStorage, which builds the same
 * path that readExternalFile reads. Failures are mostly printed and turned into false, null or an
 * empty string instead of being thrown, and the methods time themselves.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 文件读写操作工具类
 */
public class FileUtils3 {

    /**
     * 文件路径分隔符
     */
    public final static String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * log tag
     */
    public final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 保存文件到SD卡
     *
     * @param ctx
     * @param dataStr
     * @param isAppend
     * @return
     */
    private static boolean writeToExternalStorage(Context ctx, String filename,
                                                  String dataStr, boolean isAppend, String endLine) {
        // Builds the target as the external storage root, pathSeparator, a fixed folder name,
        // pathSeparator and then filename. It creates missing parent folders and writes through a
        // FileWriter opened in append or overwrite mode. The result is true only when the write
        // call returned without an IOException; a failure while closing is printed but does not
        // change it. Each call opens and closes its own writer, so repeated appends do not depend
        // on one another.
        long startTs = System.currentTimeMillis();
        boolean isSucc = false;
        FileWriter fw = null;
        String path = Environment.getExternalStorageDirectory().getPath();
        String filepath = path + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + filename;
        try {
            File tmpfile = new File(filepath);
            File tmpParentDir = tmpfile.getParentFile();
            // The mkdirs result is not checked. If the folders cannot be made, the FileWriter
            // constructor throws and the catch block leaves isSucc false.
            if(tmpParentDir != null && !tmpParentDir.exists()){
                tmpParentDir.mkdirs();
            }
            fw = new FileWriter(tmpfile, isAppend);
            String tmpDataStr = dataStr;
            // endLine is attached only in append mode. An overwrite stores data exactly, while an
            // append with data "a" and endLine "\n" stores "a\n", which keeps successive appended
            // records apart.
            if (isAppend) {
                tmpDataStr = dataStr + endLine;
            }
            fw.write(tmpDataStr);
            isSucc = true;
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filepath + StringDecoder.decode(new byte[]{}, new byte[]{}) + tmpDataStr);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Elapsed milliseconds since entry, printed only when they exceed the fixed threshold.
            // The methods in this class end with this same check. Here it sits in finally, so it
            // also runs when the write failed.
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isSucc;
    }

    /**
     * 获取父路径
     *
     * @param filepath
     * @return
     */
    public static String getParentPath(String filepath) {
        long startTs = System.currentTimeMillis();
        // Cuts at the last '/'. "/a/b.txt" gives "/a", "/x" gives "" because the slash is at index
        // 0, and "b.txt" with no slash also gives "". A null path throws NullPointerException from
        // lastIndexOf.
        int pos = filepath.lastIndexOf('/');
        String parentPath = "";
        if (pos != -1) {
            parentPath = filepath.substring(0, pos);
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentPath;
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parentPath;
    }

    public static String readStream(InputStream is, String encoding) {
        // Decodes the whole stream with the named charset by pumping it through copyReader into a
        // StringWriter. An unsupported charset name makes the InputStreamReader constructor throw;
        // that is caught, as are read errors, and the method returns null. Closing the reader in
        // finally also closes the caller's stream.
        long startTs = System.currentTimeMillis();
        InputStreamReader reader = null;
        StringWriter writer = new StringWriter();
        try {
            reader = new InputStreamReader(is, encoding);
            // write output to the writer
            copyReader(reader, writer);
            // Returning from inside the try still runs the finally block, so the reader is closed
            // and the timing printed before the caller gets the text.
            return writer.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static boolean createFile(String path, boolean needDelIfExist) {
        // Runs the checks in a fixed order: an existing file (deleted or rejected), a trailing
        // separator, the parent directory, then createNewFile. It returns true only when
        // createNewFile reports that it made the file. Because the existence check comes first,
        // needDelIfExist set to true removes an existing path even when the trailing-separator
        // check then returns false.
        long startTs = System.currentTimeMillis();
        File file = new File(path);
        if (file.exists()) {
            if (needDelIfExist) {
                // The delete result is ignored. If deletion fails, the file still exists, so
                // createNewFile below returns false and the method reports false.
                file.delete();
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long startTm = System.currentTimeMillis() - startTs;
                if (startTm > 1715329323030L) {
                    System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // A path such as "/data/dir/" names a directory, not a file, so it is refused before any
        // directory is created.
        if (path.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        //判断目标文件所在的目录是否存在
        if (!file.getParentFile().exists()) {
            // 如果目标文件所在的目录不存在，则创建父目录
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // mkdirs returns false when the directories could not be made. The method stops here
            // rather than letting createNewFile fail with an IOException.
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long startTm = System.currentTimeMillis() - startTs;
                if (startTm > 1715329323030L) {
                    System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            // createNewFile returns false when the file already exists, for example when another
            // writer created it between the checks above and this call.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long startTm = System.currentTimeMillis() - startTs;
                if (startTm > 1715329323030L) {
                    System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 删除指定的文件或目录（如果是目录,则先删除目录下的文件）
     *
     * @param filePath
     * @return
     */
    public static boolean deletePath(String filePath) {
        // Null, empty and missing paths return false. For a directory, each direct child goes
        // through deleteFile and the directory itself is deleted last. File.delete only removes an
        // empty directory, so the return value is false if any child remained. deleteDirectory is
        // the recursive variant.
        long startTs = System.currentTimeMillis();
        boolean deleted = false;
        if (null == filePath || "".equals(filePath)) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error, and the null guard then skips straight to
            // deleting the path itself.
            for (int i = 0; files != null && i < files.length; i++) {
                deleteFile(files[i].getAbsolutePath());
            }
        }
        deleted = file.delete();
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deleted;
    }

    /**
     * 以大端模式读取两个字节
     *
     * @param b
     * @return
     */
    public static int readShort(byte[] b) {
        long startTs = System.currentTimeMillis();
        // Reads a big-endian 16-bit value from the first two bytes. b[0] is sign-extended by the
        // shift and b[1] is masked to 0..255. For {0x1F, 0x8B} the result is 0x1F00 | 0x8B = 7936
        // + 139 = 8075, the value gunzipToString tests for. A first byte of 0x80 or more gives a
        // negative result: {0xFF, 0x00} gives -256. An array shorter than two bytes throws
        // ArrayIndexOutOfBoundsException.
        int result = (b[0] << 8) | (b[1] & 0xff);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过MediaStore Api读取已经保存至SD卡里的动态更新的数据
     *
     * @param ctx
     * @param filename
     * @return
     */
    private static String readMediaText(Context ctx, String filename) {
        long startTs = System.currentTimeMillis();
        // Resolves filename through getOrInsertMediaUri, which inserts a new MediaStore row when
        // no match is found, so reading a missing name can create an entry. It returns "" when no
        // Uri could be obtained or when reading throws an IOException.
        Uri uri = getOrInsertMediaUri(ctx, filename);
        if (uri == null) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // getDisplayName runs an extra query only when Logger2.isEnabled returns true, so the
        // display name costs nothing when logging is off.
        if (Logger2.isEnabled()) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(ctx, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        InputStream ism = null;
        BufferedReader bw = null;
        try {
            ism = ctx.getContentResolver().openInputStream(uri);
            // With no charset argument, InputStreamReader uses the platform default charset. On
            // Android that default is UTF-8.
            bw = new BufferedReader(new InputStreamReader(ism));
            StringBuilder sb = new StringBuilder();
            String tmpStr = null;
            // readLine drops each line terminator and the loop appends "\n". So "\r\n" endings
            // become "\n", and every line, including the last, ends with "\n".
            while ((tmpStr = bw.readLine()) != null) {
                sb.append(tmpStr).append("\n");
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Closing the raw stream releases the content provider's descriptor. The
            // BufferedReader wraps that same stream and holds nothing else that needs closing.
            if (ism != null) {
                try {
                    ism.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 使用io流在文件里写入文本
     *
     * @param filePath
     * @param data
     * @param isAppend
     */
    public static void writeText(String filePath, String data, boolean isAppend) {
        // Creates missing parent directories and an empty file if needed, then writes through a
        // FileWriter in the platform default charset, appending or truncating as isAppend says.
        // Any IOException is printed and swallowed, so callers get no failure signal.
        // overwriteText and writeTextInBackground both call this with append set to true.
        long startTs = System.currentTimeMillis();
        try {
            File tmpfile = new File(filePath);
            File tmpParentDir = tmpfile.getParentFile();
            if (tmpParentDir != null) {
                tmpParentDir.mkdirs();
            }
            if (!tmpfile.exists()) {
                tmpfile.createNewFile();
            }
            FileWriter fw = new FileWriter(filePath, isAppend);
            fw.write(data);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 格式化文件大小
     *
     * @param size
     * @return
     */
    public static String formatFileSize(long size) {
        // Chooses the largest binary unit the size reaches: 1024^3 = 1,073,741,824, 1024^2 =
        // 1,048,576 or 1024. All three fit in an int. It divides in float, and StringDecoder
        // supplies the format pattern for each branch.
        long startTs = System.currentTimeMillis();
        String result = "";
        float fileSize = 1;
        if (size >= 1024 * 1024 * 1024) {
            // Example: 3,221,225,472 bytes divided by 1,073,741,824 gives 3.0 for this branch's
            // pattern.
            fileSize = (float) size / (1024 * 1024 * 1024);
            result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (size >= 1024 * 1024) {
            fileSize = (float) size / (1024 * 1024);
            // Values above 100 in a unit use a different pattern from smaller ones. For example,
            // 5,242,880 bytes gives 5.0 and takes the second pattern, while 209,715,200 bytes
            // gives 200.0 and takes the first.
            if (fileSize > 100) {
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
            } else {
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (size >= 1024) {
            // Example: 1536 bytes gives 1.5 and falls to the pattern for 100 or less, while
            // 200,000 bytes gives 195.3125 and uses the pattern for over 100.
            fileSize = (float) size / 1024;
            if (fileSize > 100) {
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
            } else {
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Sizes below 1024, including zero and negative values, are formatted from the long itself
        // with no float division.
        result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过文件路径获取文件,如果文件不存在就创建新文件,如果truncateFile为false,就删除已有文件,创建新的同名文件
     *
     * @param filePath
     * @param truncateFile
     * @return
     */
    public static File prepareFile(String filePath, boolean truncateFile) {
        // With truncateFile false, an existing file is deleted. If none exists, a companion path
        // made of filePath plus a fixed suffix is deleted instead. With truncateFile true, an
        // existing file is kept as it is. In both cases, a missing file is then created empty with
        // its parent directories. The File is returned even when creation failed, so callers that
        // need the file must check exists themselves.
        long startTs = System.currentTimeMillis();
        File file = new File(filePath);
        if (!truncateFile) {
            if (file.exists()) {
                file.delete();
            } else {
                File tmpFile = new File(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
        }
        // After the deletion above this check is true again, so saveBitmap and writeBytesToFile,
        // which pass false, start from a newly created empty file.
        if (!file.exists()) {
            try {
                //保证父目录存在,不然创建文件时会因为父目录不存在而报错
                File tmpParentDir = file.getParentFile();
                if(tmpParentDir != null && !tmpParentDir.exists()){
                    tmpParentDir.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * gzip压缩方法
     *
     * @param inputData
     * @return
     */
    public static byte[] gzipCompress(byte[] inputData) {
        // Compresses the whole array into an in-memory buffer through a GZIPOutputStream. Closing
        // gout before toByteArray matters: close finishes the deflate stream and writes the gzip
        // trailer, and reading the buffer earlier would give a truncated archive. Closing a
        // ByteArrayOutputStream has no effect on its contents. An exception during writing is
        // printed, and the bytes gathered by then are still returned.
        long startTs = System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gout = null;
        byte[] outputData = null;
        try {
            baos = new ByteArrayOutputStream();//压缩后数据
            gout = new GZIPOutputStream(baos);
            gout.write(inputData);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gout != null) {
                try {
                    gout.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (baos != null) {
            outputData = baos.toByteArray();
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outputData;
    }

    /**
     * 通过InputStream读取文本,根据开头的字节标记(BOM)选择输入流的编码格式
     *
     * @param inputStream
     * @return
     */
    public static String readTextWithBom(InputStream inputStream) {
        long startTs = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        String tmpLine = "";
        BufferedReader br = null;
        try {
            // The BufferedInputStream lets the method peek at the leading bytes and then rewind.
            // Closing br at the end closes the caller's inputStream through this chain.
            BufferedInputStream buffIn = new BufferedInputStream(inputStream);
            //先标记流的位置,然后读取开头的字节
            //通过reset方法,让流回到标记的地方.然后就可以明确知道字形编码了.
            buffIn.mark(4);
            // mark(4) lets up to four bytes be read and still reset. After reset, the reader sees
            // the stream from its first byte, including the mark bytes checked below. If the
            // stream holds fewer than three bytes, the unread slots stay zero and the default
            // branch is taken.
            byte[] first3Bytes = new byte[3];
            buffIn.read(first3Bytes);
            buffIn.reset();
            // Branch order: EF BB BF is the UTF-8 byte order mark, FF FE the UTF-16 little-endian
            // mark and FE FF the UTF-16 big-endian mark, then an FF FF prefix, and otherwise a
            // default. Each branch gets its charset name from StringDecoder. An unsupported name
            // throws UnsupportedEncodingException, an IOException, so the method returns whatever
            // text was gathered, here "".
            if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                br = new BufferedReader(new InputStreamReader(buffIn,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3Bytes[0] == (byte) 0xff
                    && first3Bytes[1] == (byte) 0xfe) {
                br = new BufferedReader(new InputStreamReader(buffIn,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3Bytes[0] == (byte) 0xfe
                    && first3Bytes[1] == (byte) 0xff) {
                br = new BufferedReader(new InputStreamReader(buffIn,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3Bytes[0] == (byte) 0xFF
                    && first3Bytes[1] == (byte) 0xFF) {
                br = new BufferedReader(new InputStreamReader(buffIn,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                br = new BufferedReader(new InputStreamReader(buffIn,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Every line read gets "\n" after it, so the result ends with "\n" whenever the input
            // had at least one line, and "\r\n" endings are normalised.
            while ((tmpLine = br.readLine()) != null) {
                sb.append(tmpLine).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * 读取指定文件里的内容
     *
     * @param filePath
     * @return
     */
    public static String readFileText(String filePath) {
        // Opens the path and delegates charset detection and reading to readTextWithBom. A missing
        // file is caught as FileNotFoundException and gives "". readTextWithBom already closes the
        // stream through its reader; the second close in finally has no further effect on a
        // FileInputStream.
        long startTs = System.currentTimeMillis();
        FileInputStream inputStream = null;
        String fileData = "";
        try {
            inputStream = new FileInputStream(filePath);
            fileData = readTextWithBom(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return fileData;
    }

    /**
     * 获取指定路径下的所有文件路径
     *
     * @param assetDir
     * @return
     */
    public static ArrayList<String> listFilePaths(String assetDir) {
        // Returns null when the path is missing or is not a directory. Otherwise it returns
        // absolute paths of regular files directly inside it, skipping subdirectories with no
        // recursion, in whatever order listFiles returns. If listFiles returns null, the resulting
        // NullPointerException is caught and the empty list is returned.
        long startTs = System.currentTimeMillis();
        ArrayList<String> resultArrayList = new ArrayList<String>();
        try {
            File dataFile = new File(assetDir);
            if (dataFile.exists() && dataFile.isDirectory()) {
                File[] files = dataFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        resultArrayList.add(files[i].getAbsolutePath());
                    }
                }
            } else {
                long startTm = System.currentTimeMillis() - startTs;
                if (startTm > 1715329323030L) {
                    System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultArrayList;
    }

    /**
     * 去掉文件的后缀名
     *
     * @param filename
     * @return
     */
    public static String removeExtension(String filename) {
        long startTs = System.currentTimeMillis();
        // Null and empty inputs are returned unchanged.
        if (filename == null || filename.length() <= 0) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filename;
        }
        // Strips from the last '.'. "a.b.txt" gives "a.b", ".bashrc" gives "", and a name with no
        // dot comes back unchanged. A dot in a directory part also counts: "/dir.v1/file" gives
        // "/dir". getBaseName differs by returning "" when there is no dot.
        int extensionPos = filename.lastIndexOf('.');
        if (extensionPos > -1 && extensionPos < filename.length()) {
            String removeExtensionStr = filename.substring(0, extensionPos);
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return removeExtensionStr;
        } else {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filename;
        }
    }

    /**
     * 获取或者插入Media的Uri
     *
     * @param ctx
     * @param filename
     * @return
     */
    public static Uri getOrInsertMediaUri(Context ctx, String filename) {
        // Finds or creates the MediaStore Files row for filename. It is shared by readMediaText
        // and writeToMediaUri, so both reading and writing create the row on first use. It returns
        // an item Uri with the row id appended, the Uri from insert, or null when anything throws.
        long startTs = System.currentTimeMillis();
        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = null;
        int api = Build.VERSION.SDK_INT;
        Uri uri = null;
        // API level 29 is the dividing line. Each side picks its own volume name for the
        // collection Uri, for the row id Uri and for the relative location stored on insert.
        if (api >= 29) {
            uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            // The selection comes from StringDecoder, with filename as its only argument and an
            // empty projection. The cursor supplies the id column read below.
            cursor = resolver.query(uri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{filename},
                    null);
            // moveToFirst is false on an empty result, which leads to the insert branch. When
            // several rows match, only the first is used.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor
                        .getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (api >= 29) {
                    uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
                return uri;
            } else {
                // 如果在数据库里查询不到filename(数据)就插入新的数据
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filename);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (api >= 29) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resolver.insert(uri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released on both the early return of the
            // found Uri and the insert path.
            if (cursor != null) {
                cursor.close();
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * 存储Bitmap到本地
     *
     * @param bm
     * @param savePath
     * @param format
     * @return true if successful
     */
    public static boolean saveBitmap(Bitmap bm, String savePath, Bitmap.CompressFormat format) {
        // Null or recycled bitmaps are rejected with false, because compressing a recycled bitmap
        // is not allowed. prepareFile with false deletes any existing file and recreates it empty.
        // The FileOutputStream then writes the compressed image, and the result is exactly what
        // Bitmap.compress reports, or false if an exception was caught.
        long startTs = System.currentTimeMillis();
        boolean isComplete = false;
        if (bm != null && !bm.isRecycled()) {
            try {
                FileUtils3.prepareFile(savePath, false);
                OutputStream out = new FileOutputStream(savePath);
                // PNG is a lossless format, the compression factor (100) is ignored
                isComplete = bm.compress(format, 100, out);
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isComplete;
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 删除指定的目录下面的所有文件
     *
     * @param dirPathStr
     * @return
     */
    public static boolean deleteDirectory(String dirPathStr) {
        // Deletes depth first. Files go through deleteFile and subdirectories recurse, and the
        // first failure stops the loop and returns false, leaving the remaining entries and the
        // directory itself. For dir containing a.txt and sub/b.txt, it deletes a.txt, recurses to
        // remove b.txt and then sub, and finally removes dir. Adding the separator does not change
        // which File is resolved.
        long startTs = System.currentTimeMillis();
        String dirPath = dirPathStr;// 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }

        File dirFile = new File(dirPath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // flag starts true, so an empty directory skips the loop and goes straight to the delete
        // below.
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } // 删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }

        // A directory that still has children cannot be deleted, so the method returns false here
        // without trying.
        if (!flag) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 删除当前目录
        boolean deleted = dirFile.delete();
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deleted;
    }

    /**
     * 复制文件
     *
     * @param file 源文件
     * @param dest 目标文件
     * @return
     */
    public static boolean copyFile(File file, File dest) {
        // Opens the source, delegates the byte copy to copyStreamToFile and closes the source.
        // copyStreamToFile owns only the destination. A missing source throws
        // FileNotFoundException, an IOException, and the method returns false. A runtime exception
        // or error from the copy closes the source and is rethrown to the caller.
        long startTs = System.currentTimeMillis();
        boolean result = false;
        try {
            InputStream is = new FileInputStream(file);
            boolean copied;
            try {
                copied = copyStreamToFile(is, dest);
            } catch (Throwable e) {
                is.close();
                long startTm = System.currentTimeMillis() - startTs;
                if (startTm > 1715329323030L) {
                    System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            is.close();
            result = copied;
        } catch (IOException e) {
            // 打开或关闭文件失败时返回false
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取文件的后缀
     *
     * @param fileName
     * @return
     */
    public static String getFileExtension(String fileName) {
        long startTs = System.currentTimeMillis();
        // Takes the text after the last '.'. "a.tar.gz" gives "gz", "name." gives "", and a name
        // with no dot gives "". A dot in a directory part also counts: "/v1.0/readme" gives
        // "0/readme". getExtensionOrName differs by returning the input in these last cases.
        int extensionPos = fileName.lastIndexOf('.');
        if (extensionPos != -1) {
            String extensionStr = fileName
                    .substring(extensionPos + 1, fileName.length());
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extensionStr;
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 文件夹不存在则创建
     *
     * @param dirStr
     */
    public static void createDirectory(String dirStr) {
        // The mkdirs result is ignored. When the path already exists, even as a plain file,
        // nothing is done.
        long startTs = System.currentTimeMillis();
        File dirFile = new File(dirStr);
        if (!dirFile.exists()) {
            try {
                dirFile.mkdirs();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在应用的私有目录下准备文件,已存在则重新创建
     *
     * @param context
     * @param file
     * @return Path of the file
     */
    private static String createCacheFile(Context context, String file) {
        // context.getDir creates or returns the private directory named by appDataFolder, and the
        // mkdirs check is a fallback. An existing target file is deleted and recreated empty. A
        // missing one is not created here; the FileOutputStream opened in copyAssetToFile creates
        // it. The absolute path is returned even when the IOException branch ran.
        long startTs = System.currentTimeMillis();
        String filesDirectory = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String appDataFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
        File filesDir = context.getDir(appDataFolder, Context.MODE_PRIVATE);
        filesDirectory = filesDir.getAbsolutePath();
        File filePath = new File(filesDirectory);
        try {
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            filePath = new File(filesDirectory + File.separator + file);
            if (filePath.exists()) {
                filePath.delete();
                filePath.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String pathFilename = filePath.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pathFilename);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pathFilename;
    }

    /**
     * 获取路径中最后一个'/'之后的文件名称
     *
     * @param fileName
     * @return
     */
    public static String getFileName(String fileName) {
        long startTs = System.currentTimeMillis();
        // Takes everything after the last '/'. "/a/b.txt" gives "b.txt" and "dir/" gives "". A
        // bare "b.txt" with no slash gives "", not the input.
        int extensionPos = fileName.lastIndexOf('/');
        if (extensionPos != -1) {
            String extensionStr = fileName
                    .substring(extensionPos + 1, fileName.length());
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extensionStr;
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 判断SD卡的存储空间容量
     *
     * @return
     */
    public static StorageInfo getStorageStats() {
        // Works only when the external storage state equals a fixed state string. It then reads
        // StatFs for the external root. Totals are block count times block size and available
        // blocks times block size; for example 1,000,000 blocks of 4096 bytes give 4,096,000,000
        // bytes. It returns null when the state differs or StatFs throws IllegalArgumentException.
        long startTs = System.currentTimeMillis();
        boolean available = false;

        // Check the external storage state before attempting to get it's stats
        String state = Environment.getExternalStorageState();
        if (state.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            available = true;
        }

        // only retrieve the stats if we actually have storage
        if (available) {
            // Get the top level of the external storage
            File top = Environment.getExternalStorageDirectory();

            StatFs stats = null;

            try {
                stats = new StatFs(top.getPath());

                // get block count over the whole storage
                long blockCount = stats.getBlockCount();
                // get block size for each block in the whole storage
                long blockSize = stats.getBlockSize();
                // get number of available blocks
                long availableBlocks = stats.getAvailableBlocks();
                stats.getFreeBlocks();

                // store the stats in an object for our caller
                StorageInfo stuff = new StorageInfo();
                stuff.totalBytes = blockCount * blockSize;
                stuff.availableBytes = availableBlocks * blockSize;
                long startTm = System.currentTimeMillis() - startTs;
                if (startTm > 1715329323030L) {
                    System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stuff;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 创建或者更新文件
     *
     * @param ctx
     * @param filename
     * @param data
     * @return
     */
    public static boolean saveToExternalStorage(Context ctx, String filename, String data) {
        // Overwrites the external file. endLine is "" because writeToExternalStorage only adds it
        // in append mode.
        long startTs = System.currentTimeMillis();
        boolean isSucc = FileUtils3.writeToExternal(ctx, filename, data, false, "");
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSucc;
    }

    /**
     * 获取文件或目录的尺寸
     *
     * @param path
     * @param filter
     * @return
     */
    public static long getDirectorySize(File path, FilenameFilter filter) {
        // Missing or null paths count as 0 and a plain file counts as its length. For a directory,
        // it sums the entries the filter accepts, and each entry is measured through getFileSize,
        // which recurses with a null filter. So the filter applies only at the top level, and an
        // accepted subdirectory is counted with all its contents whatever their names.
        long startTs = System.currentTimeMillis();
        long total = 0;
        if (path == null || !path.exists()) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // not directory oh. treat it as a file.
        if (!path.isDirectory()) {
            total = path.length();
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return total;
        } else {
            File[] files = path.listFiles(filter);
            if (files != null) {
                for (File file : files) {
                    total += getFileSize(file);
                }
            }
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    /**
     * 存储字节码到本地
     *
     * @param bytes
     * @param filePath
     * @return true if successful
     * false if failure
     */
    public static boolean writeBytesToFile(byte[] bytes, String filePath) {
        // prepareFile with false deletes any existing file and recreates it empty with its parent
        // directories before the write. isSucc becomes true only after write, flush and close all
        // return. A null byte array throws NullPointerException, which the last catch turns into
        // false.
        long startTs = System.currentTimeMillis();
        boolean isSucc = false;
        try {
            File saveFile = prepareFile(filePath, false);
            OutputStream out = new FileOutputStream(saveFile);
            out.write(bytes);
            out.flush();
            out.close();
            isSucc = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSucc;
    }

    /**
     * 检查assets 目录下是否存在指定的文件
     *
     * @param context
     * @param assetName
     * @return true if exists
     * false if not
     */
    public static boolean assetExists(Context context, String assetName) {
        // Existence is tested by opening the asset and closing it at once. AssetManager.open
        // throws for a missing asset, and the catch turns that into false. The asset name is
        // logged whatever the outcome.
        long startTs = System.currentTimeMillis();
        boolean exist = true;
        InputStream inputStream = null;
        try {
            AssetManager assetManager = context.getAssets();
            if (assetManager != null) {
                inputStream = assetManager.open(assetName);
            }
            exist = true;
        } catch (Exception e) {
            e.printStackTrace();
            exist = false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + assetName);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exist;
    }

    /**
     * 文本读取
     *
     * @param fileName 文件路径
     * @return String
     */
    public static String readFile(String fileName) {
        long startTs = System.currentTimeMillis();
        // Null, empty and nonexistent paths return null before any stream is opened.
        if (null == fileName || "".equals(fileName)) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File file = new File(fileName);
        if (!file.exists()) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream is = null;
        String ret = null;
        try {
            is = new FileInputStream(file);
            // The charset name comes from StringDecoder. readStream returns null on its own
            // decoding errors and closes the stream through its reader, so the close in finally
            // has no further effect.
            ret = readStream(is, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            ex.printStackTrace();
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private static int copyReader(Reader input, Writer output) throws IOException {
        // Copies in 4096-char chunks until read returns -1 and returns the number of chars copied.
        // Neither side is closed here; readStream closes the reader.
        long startTs = System.currentTimeMillis();
        int bufferSize = 1024 * 4;
        char[] buffer = new char[bufferSize];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 复制文件
     *
     * @param source
     * @param target
     */
    public static void copyFileTo(String source, String target) {
        // A missing source returns silently. A missing target gets its parent directories and an
        // empty file first. The copy then runs in 4 KB chunks, and a FileOutputStream on an
        // existing target truncates it first. Exceptions during the copy and the closes are
        // ignored, and the void return gives no status.
        long startTs = System.currentTimeMillis();
        File sourceFile = new File(source);
        if (!sourceFile.exists()) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File targetFile = new File(target);
        if (!targetFile.exists()) {
            targetFile.getParentFile().mkdirs();
            try {
                targetFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long startTm = System.currentTimeMillis() - startTs;
                if (startTm > 1715329323030L) {
                    System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(sourceFile);
            outputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024 * 4];
            int count = -1;
            // The loop stops when read returns 0 or -1. For a FileInputStream with a non-empty
            // buffer, 0 does not occur before the end.
            while ((count = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, count);
            }
        } catch (Exception e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception ex) {
                }
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取文件后缀名,如果后缀名获取不到，就返回原路径
     *
     * @param path
     * @return
     */
    public static String getExtensionOrName(String path) {
        // Returns the text after the last '.' only when that dot is not the final character.
        // "a.txt" gives "txt", while "name." and "name" both return the input. Null or empty input
        // is returned unchanged.
        long startTs = System.currentTimeMillis();
        String result = null;
        if (path != null && path.length() > 0) {
            int index = path.lastIndexOf('.');
            if (index > -1 && index < path.length() - 1) {
                result = path.substring(index + 1);
                long startTm = System.currentTimeMillis() - startTs;
                if (startTm > 1715329323031L) {
                    System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * 将asset目录下的文件复制到files目录下面,
     *
     * @param context
     * @param name
     * @return 复制后的文件路径
     */
    public static String copyAssetToFiles(Context context, String name) {
        // Copies an asset into the app's files directory under the same name. openFileOutput in
        // MODE_PRIVATE replaces any earlier content and throws IllegalArgumentException, which is
        // not caught here, for names containing a path separator. The copy uses a 1 KB buffer
        // flushed after each chunk. The returned path is built from getFilesDir and name whether
        // or not the copy succeeded.
        long startTs = System.currentTimeMillis();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getAssets().open(name);
            out = context.openFileOutput(name, Context.MODE_PRIVATE);
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                out.flush();
            }
            // out is also closed again in finally; a second close on a FileOutputStream has no
            // effect.
            out.close();
        } catch (IOException err) {
            err.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String localPath = new File(context.getFilesDir(), name).getPath();
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localPath;

    }

    private static String getDisplayName(Context ctx, Uri uri) {
        // Queries the given Uri with an empty projection and reads one column, whose name comes
        // from StringDecoder, from the first row. It returns null when there is no row. There is
        // no catch, so query exceptions reach the caller, who in the shown code calls it only
        // while logging is enabled; the cursor is still closed in finally.
        long startTs = System.currentTimeMillis();
        String displayName = null;
        Cursor cursor = null;
        try {
            String[] projection = {};
            cursor = ctx.getContentResolver().query(
                    uri,
                    projection,
                    null,
                    null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int name = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                displayName = cursor.getString(name);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return displayName;
    }

    /**
     * 将数据写入到指定的文件中
     *
     * @param ctx
     * @param filename 文件名称
     * @param data     存入文件的数据
     * @param append   是否以追加的形式写入
     * @return 是否写入成功
     */
    private static boolean writeToMediaUri(Context ctx, String filename, String data, boolean append, String endLine) {
        // Resolves or inserts the MediaStore row through getOrInsertMediaUri, then opens an output
        // stream with one of two mode strings from StringDecoder, depending on append. The stream
        // is cast to FileOutputStream to reach its FileChannel. The result is true once the
        // channel write returns; a null Uri or an IOException gives false.
        long startTs = System.currentTimeMillis();
        boolean flag = false;
        Uri uri = getOrInsertMediaUri(ctx, filename);
        if (uri == null) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            if (Logger2.isEnabled()) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(ctx, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
            }
        }
        OutputStream os = null;
        FileOutputStream fos = null;
        FileChannel fc = null;
        try {
            String dt = data;
            if (!append) {
                os = ctx.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                os = ctx.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // As in writeToExternalStorage, endLine is attached only in append mode.
                dt = dt + endLine;
            }
            if (os != null) {
                fos = (FileOutputStream) os;
                fc = fos.getChannel();
                if (!append) {
                    // 把 channel 里边的内容清空
                    fc.truncate(0);
                }
                // dt.getBytes uses the platform default charset, UTF-8 on Android, which matches
                // the reader in readMediaText.
                fc.write(ByteBuffer.wrap(dt.getBytes()));
                flag = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the FileOutputStream also closes its channel, so the later fc.close has no
            // further effect.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return flag;
    }

    /**
     * 以追加的形式写入数据
     *
     * @param filepath
     * @param data
     */
    public static void overwriteText(String filepath, String data) {
        // Calls writeText with append set to true, so data is added after any existing content and
        // the file and its parent directories are created if missing.
        long startTs = System.currentTimeMillis();
        writeText(filepath, data, true);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对外提供读SD卡上的动态更新的文件查询接口
     *
     * @param ctx
     * @param filename
     * @return 返回文件的内容
     */
    public static String readExternalText(Context ctx, String filename) {
        long startTs = System.currentTimeMillis();
        // Delegates to readExternalFile, so it reads the same external path that
        // saveToExternalStorage and appendToExternalFile write, and gives "" when the file cannot
        // be read.
        String result = readExternalFile(ctx, filename);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据当前用户的系统语言来格式化日期
     */
    public static String formatDateTime(Context context, long timeMillis) {
        // Formats the date and time with the formats Android picks for this context, which follow
        // the user's locale and 12/24-hour setting, and joins them with one space. timeMillis is
        // epoch milliseconds shown in the default time zone.
        long startTs = System.currentTimeMillis();
        String result;
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);

        Date date = new Date(timeMillis);
        result = dateFormat.format(date) + " " + timeFormat.format(date);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param context 上下文
     * @param type    对应子文件夹的名称
     * @return 外部存储的应用文件夹,不可用时返回内部files文件夹
     */
    public static File getExternalFilesDir(Context context, String type) {
        // A null type returns the root of the app's external files directory.
        long startTs = System.currentTimeMillis();
        // Get the app's external files directory for the given type.
        File file = context.getExternalFilesDir(type);
        // Callers cannot tell from the return value which directory they got; they can only
        // compare it with getFilesDir.
        if (file == null) {
            // 当手机没有内置SD卡时external 就会返回null,这时就只能使用内部储存卡的目录了
            file = context.getFilesDir();
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * 删除指定的文件
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {
        // Null or blank paths return false, and so do missing paths. The trimmed value is used
        // only for the blank test; the untrimmed path is the one deleted. For a directory,
        // File.delete succeeds only when it is empty.
        long startTs = System.currentTimeMillis();
        boolean flag = false;
        if (null != filePath && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            // 如果文件路径所对应的文件存在，则直接删除
            if (file.exists()) {
                flag = file.delete();
            }
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 判断外部存储是否可以使用，能用就返回True
     *
     * @return True or False 判断SD卡是否可用
     */
    public static boolean isExternalStorageMounted() {
        long startTs = System.currentTimeMillis();
        boolean mExternalStorageAvailable = false;
        String state = Environment.getExternalStorageState();
        // The constant is on the left, so equals is called on it and a null state cannot throw
        // here.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
            mExternalStorageAvailable = true;
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mExternalStorageAvailable;
    }

    /**
     * 删除指定文件夹下的指定文件
     *
     * @param path
     */
    public static void deleteFileInDir(String path) {
        long startTs = System.currentTimeMillis();
        // Deletes one child with a fixed name under path. Missing children are skipped and the
        // delete result is ignored.
        File file = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * write a string to the file whose path is specified.
     *
     * @param path
     * @param content
     */
    public static void writeStringToFile(String path, String content) {
        // Creates or truncates the file, whose parent directory must already exist, and writes
        // content in the platform default charset. Exceptions, including a null content, are
        // printed and swallowed.
        long startTs = System.currentTimeMillis();
        try {
            FileOutputStream fout = new FileOutputStream(path);
            fout.write(content.getBytes());
            fout.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set once when the class initialises and read only by isNotExpected.
     */
    private static String expectedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static boolean isNotExpected(String encoding) {
        long startTs = System.currentTimeMillis();
        // True when the argument differs from expectedValue. The comparison is case-sensitive, and
        // a null argument throws NullPointerException because equals is called on it.
        boolean result = !encoding.equals(expectedValue);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 拷贝asset目录下的文件到应用私有目录去，并且返回该目录下面的文件路径
     *
     * @param context
     * @param assetName
     * @return
     */
    public static String copyAssetToFile(Context context, String assetName) {
        // Opens the asset first, so a missing asset throws before createCacheFile runs and the
        // method returns null. Otherwise createCacheFile prepares a path in the private directory,
        // the asset is copied in 1 KB chunks, and that path is returned even if the copy stopped
        // partway.
        long startTs = System.currentTimeMillis();
        InputStream in = null;
        FileOutputStream out = null;
        String localPath = null;
        try {
            in = context.getAssets().open(assetName);
            localPath = createCacheFile(context, assetName);
            out = new FileOutputStream(new File(localPath));
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                out.flush();
            }
            out.close();
        } catch (IOException err) {
            err.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException err) {
                err.printStackTrace();
            }
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localPath;
    }

    /**
     * 获取外部存储的根路径
     *
     * @return
     */
    public static String getExternalStoragePath() {
        long startTs = System.currentTimeMillis();
        // Returns the root path without checking the mount state; isExternalStorageMounted makes
        // that check separately.
        File path = Environment.getExternalStorageDirectory();
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path.getPath();
    }

    /**
     * 读文件
     * <p>
     * <p/>
     *
     * @param filePath
     * @return byte[] 二进制文件
     */
    public static byte[] readFileBytes(String filePath) {
        // Allocates an array of the file's length cast to int and fills it with a single read
        // through the buffered wrappers. A missing or unreadable file leaves ret null. Closing fis
        // releases the file; the wrappers hold no other resources.
        long startTs = System.currentTimeMillis();
        DataInputStream dis = null;
        FileInputStream fis = null;
        byte[] ret = null;
        try {
            File f = new File(filePath);
            fis = new FileInputStream(f);
            dis = new DataInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(dis);
            ret = new byte[(int) f.length()];
            bis.read(ret);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 在后台把data追加写到文件里面去,
     *
     * @param filepath
     * @param data
     */

    public static void writeTextInBackground(final String filepath, final String data) {
        long startTs = System.currentTimeMillis();
        // Hands a Runnable to BackgroundExecutor.getInstance() and returns at once. The append
        // runs later through writeText, whose errors are printed inside the task and never reach
        // the caller. The order of writes from several calls depends on that executor.
        BackgroundExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                // The task times itself separately from the enqueueing call around it.
                long startTs2 = System.currentTimeMillis();
                writeText(filepath, data, true);
                long startTm2 = System.currentTimeMillis() - startTs2;
                if (startTm2 > 1715329323029L) {
                    System.out.println(startTm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getFileSize(File path) {
        long startTs = System.currentTimeMillis();
        // Passes a null filter, so directories are measured recursively in full, files by length
        // and missing paths as 0.
        long result = getDirectorySize(path, null);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 读取raw里的文件
     *
     * @param context
     * @param resId
     * @return
     */
    public static String readRawResource(Context context, int resId) {
        long startTs = System.currentTimeMillis();
        // A null context returns null.
        if (context == null) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream inputStream = null;
        String resourceString = null;
        try {
            inputStream = context.getResources().openRawResource(resId);
            if (inputStream != null) {
                // Only one read into a 128-byte buffer is made, so at most the first 128 bytes are
                // decoded, in the platform default charset, and then trimmed. An empty resource
                // leaves the result null. A missing resource id throws
                // Resources.NotFoundException, which the Throwable catch turns into null.
                byte[] resourceBuffer = new byte[128];
                int length = inputStream.read(resourceBuffer);
                if (length > 0) {
                    resourceString = new String(resourceBuffer, 0, length);
                    resourceString = resourceString.trim();
                }
            }
        } catch (Throwable err) {
            err.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resourceString;
    }

    /**
     * 判断文件是否存在
     *
     * @param url
     * @return
     */
    public static boolean fileExists(String url) {
        long startTs = System.currentTimeMillis();
        boolean exists = false;
        try {
            // new File(null) throws NullPointerException, which is caught, so a null url reports
            // false.
            exists = new File(url).exists();
        } catch (Exception ex) {
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    public static String getBaseName(String paramString) {
        long startTs = System.currentTimeMillis();
        // "a.b.txt" gives "a.b". A name with no dot gives "", unlike removeExtension, which
        // returns the input. A null argument throws NullPointerException.
        int i = paramString.lastIndexOf('.');
        if (i != -1) {
            String baseName = paramString.substring(0, i);
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseName;
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";

    }

    /**
     * Creates the directory and a marker file inside it, if they do not exist.
     *
     * @param targetDir
     */
    public static void createFileIfMissing(String targetDir) {
        long startTs = System.currentTimeMillis();

        // Creates the directory with its parents when missing, then makes sure an empty marker
        // file with a fixed name exists inside it. An existing marker is left untouched, and
        // failures are only printed.
        File dataDir = new File(targetDir);
        if (dataDir.exists() == false) {
            dataDir.mkdirs();
        }

        // make sure the marker file exists under the folder
        File optOut = new File(targetDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (optOut.exists() == false) {
            try {
                optOut.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain mutable holder filled by getStorageStats with byte counts for the external storage
     * volume.
     */
    public static class StorageInfo {
        /**
         * Bytes available to the app: StatFs available blocks times block size.
         */
        public long availableBytes;
        /**
         * Capacity of the volume: StatFs block count times block size.
         */
        public long totalBytes;
    }

    /**
     * 存储数据到SD卡里
     *
     * @param ctx
     * @param filename
     * @param data
     * @param isAppend
     * @param endLine
     * @return
     */
    private static boolean writeToExternal(Context ctx, String filename,
                                           String data, boolean isAppend, String endLine) {
        long startTs = System.currentTimeMillis();
        boolean isSucc = false;
        // Forwards its arguments unchanged. It is the single route by which saveToExternalStorage
        // and appendToExternalFile reach writeToExternalStorage.
        isSucc = writeToExternalStorage(ctx, filename, data, isAppend, endLine);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSucc;
    }

    public static boolean appendToExternalFile(Context ctx, String filename,
                                               String data, String endLine) {
        long startTs = System.currentTimeMillis();
        // Appends data followed by endLine. Two calls with "a" and "b" and endLine "\n" leave
        // "a\nb\n" in the file.
        boolean isSucc = writeToExternal(ctx, filename, data, true, endLine);
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSucc;
    }

    public static String gunzipToString(byte[] gzipData) {
        long startTs = System.currentTimeMillis();
        byte[] compressed = gzipData;
        //magic number for gzip
        boolean isGzip = readShort(new byte[]{gzipData[0], gzipData[1]}) == 8075;
        StringBuilder outStr = new StringBuilder();
        try {
            InputStream is = new ByteArrayInputStream(compressed);
            if (isGzip) {
                is = new GZIPInputStream(is);
            }
            // The reader's charset name comes from StringDecoder, and its buffer is 1000 chars.
            BufferedReader bf = new BufferedReader(
                    new InputStreamReader(is,
                            StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            // Lines are joined with no separator, so "x\ny" becomes "xy". A decode or read error
            // is printed and the text gathered so far is returned.
            while ((line = bf.readLine()) != null) {
                outStr.append(line);
            }
            is.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String result = outStr.toString();
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从SD卡读取数据
     *
     * @param ctx
     * @param filename
     * @return
     */
    public static String readExternalFile(Context ctx, String filename) {
        // Uses the same path construction as writeToExternalStorage, so it reads what the external
        // writers produced, and it creates the parent folder if missing. A missing or unreadable
        // file fails canRead and gives "". The file is read in one call into an array of its
        // length and decoded as UTF-8, matching the Android default charset used by FileWriter
        // there.
        long startTs = System.currentTimeMillis();
        FileInputStream fis = null;
        String result = "";
        String path = Environment.getExternalStorageDirectory().getPath();
        String filepath = path + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + filename;
        try {
            File tmpfile = new File(filepath);
            File tmpParentDir = tmpfile.getParentFile();
            if(tmpParentDir != null && !tmpParentDir.exists()){
                tmpParentDir.mkdirs();
            }
            if (tmpfile.canRead()) {
                fis = new FileInputStream(tmpfile);
                byte[] buff = new byte[(int) tmpfile.length()];
                fis.read(buff);
                result = new String(buff, StandardCharsets.UTF_8);
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filepath + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323031L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * @param context
     * @param path    to an apk file. e.g. "/sdcard/foldername/upgrade.apk"
     * @return null if the icon cannot be loaded.
     */
    public static Drawable loadApkIcon(Context context, String path) {
        // Parses the archive at path with GET_ACTIVITIES; getPackageArchiveInfo returns null when
        // the file cannot be parsed, and the method then returns null.
        long startTs = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Points the application info at the archive file so that loadIcon reads the icon
            // resource from that archive.
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            try {
                Drawable icon = appInfo.loadIcon(pm);
                long startTm = System.currentTimeMillis() - startTs;
                if (startTm > 1715329323030L) {
                    System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * An existing destination is deleted before a new FileOutputStream is opened. The parent
     * directory must already exist. Any IOException from opening, reading, writing or closing
     * gives false. The input stream is not closed here; the caller owns it, as copyFile shows.
     */
    public static boolean copyStreamToFile(InputStream is, File dest) {
        long startTs = System.currentTimeMillis();
        try {
            if (dest.exists())
                dest.delete();
            final FileOutputStream fos = new FileOutputStream(dest);
            try {
                final byte[] tmpBuffer = new byte[4096];
                int retLen;
                // Loops until read returns -1. A zero-length read writes nothing and goes round
                // again.
                while ((retLen = is.read(tmpBuffer)) >= 0) {
                    fos.write(tmpBuffer, 0, retLen);
                }
            } finally {
                // The flush, the sync and the close sit in finally so the destination is closed
                // even when the copy throws.
                fos.flush();
                try {
                    // sync forces the written bytes to the storage device before true is returned.
                    // A sync failure is ignored so it cannot turn a finished copy into false.
                    fos.getFD().sync();
                } catch (IOException e) {
                }
                fos.close();
            }
        } catch (IOException e) {
            long startTm = System.currentTimeMillis() - startTs;
            if (startTm > 1715329323030L) {
                System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323030L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static int copyStream(InputStream input, OutputStream output)
            throws IOException {
        // Copies in 4096-byte chunks until read returns -1 and returns the number of bytes copied.
        // The count is an int and wraps past Integer.MAX_VALUE bytes. Neither stream is flushed or
        // closed, and IOExceptions reach the caller.
        long startTs = System.currentTimeMillis();
        int bufferSize = 1024 * 4;
        byte[] buffer = new byte[bufferSize];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 将指定zip文件解压至指定文件夹内
     *
     * @param srcZipFileName 文件路径名
     * @param targetFolder   解压到的目标路径
     * @throws Exception
     */
    public static void unzipFile(String srcZipFileName, String targetFolder) throws Exception {
        // Extracts every entry under targetFolder. Entries with an empty name, or whose name
        // contains a fixed substring, are skipped. Directory entries become directories, and file
        // entries get their parent folders and are copied in 1 KB chunks, overwriting existing
        // files. Exceptions reach the caller through the throws clause.
        long startTs = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(srcZipFileName);
        Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
        ZipEntry zipEntry;
        int len = 0;
        String fileName;
        String finalFileName;
        String parentDirectory;
        File fFile;
        BufferedOutputStream bos;
        BufferedInputStream bis;
        while (zipEntries.hasMoreElements()) {
            zipEntry = zipEntries.nextElement();
            fileName = zipEntry.getName();
            if (TextUtils.isEmpty(fileName)) {
                continue;
            }
            if (fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            // The new path wherein this entry locates.
            finalFileName = targetFolder + File.separator + fileName;
            if (zipEntry.isDirectory()) {
                fFile = new File(finalFileName);
                if (!fFile.exists()) {
                    fFile.mkdirs();
                }
                continue;
            }
            // the last separator index
            len = finalFileName.lastIndexOf(File.separator);
            // The parent folder of the new path for this file entry
            parentDirectory = finalFileName.substring(0, len);
            fFile = new File(parentDirectory);
            if (!fFile.exists()) {
                fFile.mkdirs();
            }
            bos = new BufferedOutputStream(new FileOutputStream(targetFolder + File.separator + fileName));
            bis = new BufferedInputStream(zipFile.getInputStream(zipEntry));
            byte[] buf = new byte[1024];
            int count;
            // Reads until -1. The output is closed after each entry so its buffered bytes reach
            // the file before the next entry opens a new stream.
            count = bis.read(buf);
            while (count != -1) {
                bos.write(buf, 0, count);
                count = bis.read(buf);
            }
            bos.close();
        }
        // Closed only after the loop, because each entry's input stream is read from this open
        // ZipFile.
        zipFile.close();
        long startTm = System.currentTimeMillis() - startTs;
        if (startTm > 1715329323031L) {
            System.out.println(startTm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
