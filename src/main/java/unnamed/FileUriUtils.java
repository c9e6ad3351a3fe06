/*
 * Builds URIs for local files and puts them on intents so that other apps can open them. On
 * Android N (API 24) and later the URIs come from FileProvider under an authority made of the
 * package name plus a suffix, and intents get a temporary read grant and an optional write grant.
 * Before N, plain file URIs are used and no grant flags are added. createFile makes any missing
 * parent directories and an empty file when the target is absent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * uri 文件工具类
 */
public class FileUriUtils {

    private FileUriUtils() {
        // Prevent instantiation
    }

    @NonNull
    public static Uri getFileUri(@NonNull Context context, @NonNull File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for that provider.
        return FileProvider.getUriForFile(context,
                context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                file);
    }

    @NonNull
    public static Uri getUri(Context context, @NonNull File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = getFileUri(context, file);
        } else {
            fileUri = Uri.fromFile(file);
        }

        return fileUri;
    }

    public static File createFile(@NonNull String parent, @NonNull String child){
        // Parent and child are joined with the separator as given, so a child such as "a/b.txt"
        // makes mkdirs create the nested folder too.
        File dest = new File(parent + File.separator + child);
        if (!dest.exists()) {
            try {
                File fp = dest.getParentFile();
                if (fp != null && !fp.exists()) {
                    fp.mkdirs();
                }
                // Failures of mkdirs or createNewFile are only printed, and the File is returned
                // either way, so it may not exist on disk.
                dest.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dest;
    }

    /**
     * The caller supplies the URI here, so the grant flags only matter on N and later when that
     * URI is a content URI.
     */
    public static void setIntentData(Intent intent, @NonNull String type, Uri uri, boolean isWritable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWritable) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }

    /**
     * Adds the same grants as setIntentData but leaves the intent's data and type untouched.
     */
    public static void addUriFlags(Intent intent, boolean isWritable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWritable) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * @param intent  {@link Intent}
     * @param type    type
     * @param file    dest
     * @param canEdit 是否可编辑
     */
    public static void setIntentFile(Context context, Intent intent, @NonNull String type, @NonNull File file, boolean canEdit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 根据版本号不同使用不同的Uri构造器
            intent.setDataAndType(getFileUri(context, file), type);
            // Granting temporary permission to provide the FileProvider
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (canEdit) {
                // Set flag for writable access
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
