/*
 * Static Android image helpers. They resolve a content or file Uri to a filesystem path, decode
 * image files at a reduced sample size and undo their EXIF rotation, scale, crop and round
 * bitmaps, and draw bitmaps or drawables into a box on a Canvas. Path lookup runs from
 * getPathFromUri into getRealPath, which branches on the Uri's authority and scheme and reads one
 * named column through getDataColumn. Decoding runs getExifRotation, then decodeSampledBitmap,
 * then rotateBitmap. Drawing goes through drawWithMode, which dispatches on the three MODE
 * constants, and the only mutable-at-load state is the log tag set in the static initializer.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Tag for resizeBitmap's Log.i messages; final, so it is assigned exactly once, in the static
     * initializer at the end of the class.
     */
    private static final String logTag;

    /**
     * Drawing modes understood by drawWithMode; for a bitmap drawable, any other value draws
     * nothing.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * True only when the authority equals the decoded constant exactly; equals(null) is false, so
     * a Uri without an authority never matches. getRealPath uses this as its last document-type
     * test before returning null.
     */
    public static boolean isMediaDocument(Uri paramUri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(paramUri.getAuthority());
    }

    /**
     * Scales the bitmap uniformly so it covers the target box, then cuts the overflow evenly from
     * both sides. Null input and an exact size match return the same instance, not a copy.
     */
    public static Bitmap centerCrop(Bitmap paramBitmap, int targetWidth, int targetHeight) {
        if (paramBitmap == null) {

            return paramBitmap;

        } else {

            int bitmapWidth = paramBitmap.getWidth();
            int bitmapHeight = paramBitmap.getHeight();
            Matrix matrix = new Matrix();

            if (bitmapWidth == targetWidth && bitmapHeight == targetHeight) {

                return paramBitmap;

            } else {

                // Scale that makes the heights match. Example: a 200x100 bitmap into 100x100 gives
                // 1.0, and 200 * 1.0 is not below 100, so this scale is kept.
                float scaleX = (float) targetHeight / (float) bitmapHeight;
                float scaleY;
                if ((float) bitmapWidth * scaleX < (float) targetWidth) {

                    // The height-matching scale leaves the width short, so the larger
                    // width-matching scale is used and the height overflows instead. Example:
                    // 100x200 into 200x100 gives 0.5 first, 100 * 0.5 = 50 < 200, so the scale
                    // becomes 2.0.
                    scaleY = (float) targetWidth / (float) bitmapWidth;

                } else {

                    scaleY = scaleX;

                }

                matrix.postScale(scaleY, scaleY);
                // When neither scaled side overshoots the target, the scaled bitmap is returned
                // without a crop.
                if ((float) bitmapWidth * scaleY - (float) targetWidth <= 0.0F && (float) bitmapHeight * scaleY - (float) targetHeight <= 0.0F) {

                    Bitmap resizedBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

                    return resizedBitmap;

                } else {

                    Bitmap resizedBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                    // Overflow in pixels on each axis, clamped at zero; half of it is skipped at
                    // the leading edge so the crop is centred. Example: 200x100 into 100x100 at
                    // scale 1.0 gives cropX 100 and cropY 0, so the crop starts at x = 50.
                    int cropX = ((float) bitmapWidth * scaleY - (float) targetWidth <= 0.0F) ? 0 : (int) ((float) bitmapWidth * scaleY - (float) targetWidth);
                    int cropY = ((float) bitmapHeight * scaleY - (float) targetHeight <= 0.0F) ? 0 : (int) ((float) bitmapHeight * scaleY - (float) targetHeight);
                    Bitmap croppedBitmap = Bitmap.createBitmap(resizedBitmap, cropX / 2, cropY / 2, targetWidth, targetHeight);

                    return croppedBitmap;

                }
            }
        }
    }

    /**
     * Resolves a Uri to a filesystem path or null. Document Uris on API 19+ are split by
     * authority: external storage documents join the storage directory, a decoded separator and
     * the id's second part; download documents are looked up by numeric id; media documents by id
     * in the images, video or audio collection. Other Uris go by scheme, either a provider query
     * or the raw path.
     */
    @TargetApi(19)
    public static String getRealPath(Context paramContext, Uri paramUri) {
        boolean bool = Build.VERSION.SDK_INT >= 19;
        Uri contentUri = null;
        if ((bool) && (DocumentsContract.isDocumentUri(paramContext, paramUri))) {
            String str2;
            String[] arrayOfString;
            if (isExternalStorageDocument(paramUri)) {
                // The document id is split into a type prefix and a remainder; index 1 is read
                // below, so an id without the separator throws ArrayIndexOutOfBoundsException.
                arrayOfString = DocumentsContract.getDocumentId(paramUri).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                str2 = arrayOfString[0];
                // Only a type prefix matching ignoring case yields a path; otherwise control
                // leaves the if chain and reaches the final return null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str2)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayOfString[1];
                }
            } else {
                if (isDownloadsDocument(paramUri)) {
                    // The document id must parse as a long, or Long.valueOf throws
                    // NumberFormatException. The id is appended to a decoded base Uri and the data
                    // column is read with no selection.
                    return getDataColumn(paramContext, ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(DocumentsContract.getDocumentId(paramUri)).longValue()), null, null);
                }
                if (!isMediaDocument(paramUri)) {
                    return null;
                }

                arrayOfString = DocumentsContract.getDocumentId(paramUri).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                str2 = arrayOfString[0];

                // The prefix picks the media collection; a prefix matching none of the three
                // leaves contentUri null, and that null is passed on to the query.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str2))
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str2)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str2)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Selection string plus a single argument, the id part after the prefix, narrow
                // the query to that one item.
                String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String[] arrayOfString2 = new String[]{arrayOfString[1]};

                return getDataColumn(paramContext, contentUri, str3, arrayOfString2);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(paramUri.getScheme())) {

            // Uris accepted by isGooglePhotosUri return their last path segment directly, without
            // a provider query; all others under this scheme are queried.
            if (isGooglePhotosUri(paramUri)) {

                String str4 = paramUri.getLastPathSegment();

                return str4;

            } else {

                String str5 = getDataColumn(paramContext, paramUri, null, null);

                return str5;

            }

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(paramUri.getScheme())) {

            // This scheme branch returns the Uri path as is, with no check that the file exists.
            String str6 = paramUri.getPath();

            return str6;

        }

        // Reached for Uris matching no branch, and for external storage documents whose type
        // prefix did not match.
        return null;

    }

    /**
     * Queries the Uri with the given selection and arguments and returns the named column of the
     * first row, or null when the query gives no cursor or no rows. The finally block closes the
     * cursor on every path, including the early return and a thrown exception.
     */
    public static String getDataColumn(Context paramContext, Uri paramUri, String paramString, String[] paramArrayOfString) {

        Cursor cursor = null;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String projection[] = new String[]{};

        try {

            cursor = paramContext.getContentResolver().query(paramUri, projection, paramString, paramArrayOfString, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the
                // column; it propagates to the caller after the cursor is closed.
                String path = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));

                return path;
            }

        } finally {

            if (cursor != null)
                cursor.close();

        }

        return null;
    }

    /**
     * Authority must equal the decoded constant exactly; a null authority never matches.
     */
    public static boolean isExternalStorageDocument(Uri paramUri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(paramUri.getAuthority());
    }

    /**
     * Sets the matrix to map a bitmap of the given size onto the given box, slightly enlarged
     */
    public static void configureFitMatrix(Matrix paramMatrix, int bitmapWidth, int bitmapHeight, int boxLeft, int boxTop, int boxRight, int boxBottom) {

        // Per-axis scale factor from bitmap to box, enlarged by 1 percent. Example: a 200 px wide
        // box over a 100 px wide bitmap gives 2.02.
        float contentWidth = (float) ((boxRight - boxLeft) * 1.01 / bitmapWidth);
        float contentHeight = (float) ((boxBottom - boxTop) * 1.01 / bitmapHeight);
        // setTranslate resets the matrix, then preScale puts the scale before the translation, so
        // bitmap points are scaled first and then moved to the box's top-left corner.
        paramMatrix.setTranslate((float) boxLeft, (float) boxTop);
        paramMatrix.preScale(contentWidth, contentHeight);

    }

    /**
     * Reads an integer EXIF attribute named by the decoded constant, defaulting to
     * ORIENTATION_NORMAL, and maps the three pure rotation values to degrees; every other value,
     * including the flipped and transposed orientations, gives 0.
     */
    public static int getExifRotation(String imgPath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imgPath);
            String before = StringDecoder.decode(new byte[]{}, new byte[]{});
            int orientation = exifInterface.getAttributeInt(before, ExifInterface.ORIENTATION_NORMAL);


            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            // The IOException is printed and swallowed, leaving degree at 0 so callers skip
            // rotation.
            e.printStackTrace();
        }

        // The degree is passed to Logger2.error on every call, including after a failed read.
        Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);


        return degree;
    }

    /**
     * Draws the bitmap scaled separately on each axis to fill the box given as left, top, right,
     * bottom, so the aspect ratio is not kept. Example: a 50x25 bitmap into a 100x100 box scales
     * by 2 and 4. save and restore put the canvas matrix back for the caller.
     */
    public static void drawBitmapStretch(Canvas paramCanvas, Bitmap paramBitmap, int paramInt1, int paramInt2, int paramInt3, int paramInt4, Paint paramPaint) {
        float f1 = (float) (paramInt3 - paramInt1) / paramBitmap.getWidth();
        float f2 = (float) (paramInt4 - paramInt2) / paramBitmap.getHeight();
        paramCanvas.save();
        paramCanvas.translate(paramInt1, paramInt2);
        paramCanvas.scale(f1, f2);
        paramCanvas.drawBitmap(paramBitmap, 0.0F, 0.0F, paramPaint);
        paramCanvas.restore();
    }

    /**
     * Draw bitmap with defined mode
     *
     * @param canvas bitmap canvas
     * @param drawable Drawable to get image data
     * @param mode Shader mode
     * @param left left border for bitmap
     * @param top top border for bitmap
     * @param right right border for bitmap
     * @param bottom bottom border for bitmap
     */
    public static void drawWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paintWithShader) {

        // Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable type draws
        // nothing.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            // Null or recycled bitmaps are skipped, since drawing a recycled bitmap throws.
            if (bmp != null && !bmp.isRecycled()) {
                switch (mode) {
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bmp, left, top, right, bottom, paintWithShader);
                        break;

                    case MODE_TILE:
                        drawBitmapTiled(canvas, bmp, left, top, right, bottom, paintWithShader);
                        break;

                    case MODE_CENTER:
                        drawBitmapCenter(canvas, bmp, left, top, right, bottom, paintWithShader);
                        break;

                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch ignores the mode and stretches by its own patches; setBounds changes
            // the drawable's bounds, and they stay changed after this call.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

    }

    /**
     * Draw bitmap with Tile mode
     *
     * @param canvas bitmap canvas
     * @param bitmap to draw
     * @param bitmap borders to define bitmap drawing space
     */
    public static void drawBitmapTiled(Canvas paramCanvas, Bitmap paramBitmap, int paramInt1, int paramInt2, int paramInt3, int paramInt4, Paint paramPaint) {

        // Tiling applies only when the bitmap fits inside the box on both axes; a bitmap larger on
        // either axis is drawn with drawBitmapStretch, which shrinks it to the box.
        boolean bool = (paramBitmap.getWidth() - (paramInt3 - paramInt1) <= 0);

        if (bool) {

            boolean h = (paramBitmap.getHeight() - (paramInt4 - paramInt2) <= 0);

            if (h) {

                int i = paramInt3 - paramInt1;
                int j = paramInt4 - paramInt2;
                Rect localRect = new Rect(0, 0, i, j);
                // REPEAT tiles from the shader origin; since the canvas is translated to the box
                // corner before drawing, the first tile starts at the box's top-left.
                Shader localShader = new BitmapShader(paramBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The paint's current shader is saved and set back after drawing, so the caller's
                // paint is returned with its own shader.
                Shader paramPaintShader = paramPaint.getShader();
                paramPaint.setShader(localShader);

                paramCanvas.save();
                paramCanvas.translate(paramInt1, paramInt2);
                paramCanvas.drawRect(localRect, paramPaint);

                paramPaint.setShader(paramPaintShader);
                paramCanvas.restore();
            } else
                drawBitmapStretch(paramCanvas, paramBitmap, paramInt1, paramInt2, paramInt3, paramInt4, paramPaint);

        } else {

            drawBitmapStretch(paramCanvas, paramBitmap, paramInt1, paramInt2, paramInt3, paramInt4, paramPaint);

        }
    }

    /**
     * Encodes as PNG, where the quality argument of 100 has no effect because PNG is lossless. Any
     * exception, including a NullPointerException from a null bitmap, is printed and null is
     * returned.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {

        ByteArrayOutputStream stream = null;
        byte[] bitmapdata = null;

        try {

            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bitmapdata = stream.toByteArray();

            return bitmapdata;

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            if (stream != null)

                try {

                    stream.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }
        }

        return bitmapdata;
    }

    /**
     * Scale input bitmap to defined scale
     * <p>Bitmap bit = ...;</p>
     * <p>ImageUtils.scaleBitmap(bit, 0.5f); // result bit became twice smaller</p>
     * <p>ImageUtils.scaleBitmap(bit, 3f); // result bit became three times larger</p>
     *
     * @param src bitmap to scale
     * @param scale float value to define sclae parameter
     * @return scaled bitmap
     */
    public static Bitmap scaleBitmap(Bitmap src, float scale) {

        // Target sizes are truncated toward zero: a 101x51 bitmap at 0.5 becomes 50x25. A null src
        // throws NullPointerException here, before resizeBitmap's null check, and a zero-size
        // result makes resizeBitmap return null.
        return resizeBitmap(src, (int) (src.getWidth() * scale), (int) (src.getHeight() * scale));

    }

    /**
     * Draw bitmap with Center mode
     *
     * @param canvas bitmap canvas
     * @param bitmap to draw
     * @param bitmap borders to define bitmap drawing space
     */
    public static void drawBitmapCenter(Canvas paramCanvas, Bitmap paramBitmap, int paramInt1, int paramInt2, int paramInt3, int paramInt4, Paint paramPaint) {


        // A bitmap no larger than the box is drawn at natural size and centred; one larger on
        // either axis is shrunk uniformly to fit inside, then centred. It is never enlarged.
        int j = paramBitmap.getWidth();
        int k = paramBitmap.getHeight();
        int m = paramInt3 - paramInt1;
        int n = paramInt4 - paramInt2;
        paramCanvas.save();

        if ((j > m) || (k > n)){

            // Comparing cross products avoids division: when the box is relatively wider than the
            // bitmap, height limits the scale. Example: a 400x200 bitmap in a 300x100 box gives
            // 60000 > 40000, scale 0.5, drawn 200x100 at x offset 50.
            if (m * k > n * j) {
                float f2 = (float) n / k;
                paramCanvas.translate(paramInt1 + (m - (int) (f2 * j)) / 2, paramInt2 + (n - (int) (f2 * k)) / 2);
                paramCanvas.scale(f2, f2);
            } else {
                float f1 = (float) m / j;
                paramCanvas.translate(paramInt1 + (m - (int) (f1 * j)) / 2, paramInt2 + (n - (int) (f1 * k)) / 2);
                paramCanvas.scale(f1, f1);
            }
        } else
            paramCanvas.translate(paramInt1 + (m - j) / 2, paramInt2 + (n - k) / 2);

        paramCanvas.drawBitmap(paramBitmap, 0.0F, 0.0F, paramPaint);
        paramCanvas.restore();
    }

    /**
     * Draw bitmap scaled to fill the borders, centered and clipped to them
     */
    public static void drawBitmapCrop(Canvas paramCanvas, Bitmap paramBitmap, int paramInt1, int paramInt2, int paramInt3, int paramInt4, Paint paramPaint) {

        // A null bitmap draws nothing.
        if (paramBitmap == null) {

            return;

        }

        int j = paramBitmap.getWidth();
        int k = paramBitmap.getHeight();
        int m = paramInt3 - paramInt1;
        int n = paramInt4 - paramInt2;
        paramCanvas.save();
        // The clip hides the part of the scaled bitmap that overflows the box; restore removes the
        // clip again.
        paramCanvas.clipRect(paramInt1, paramInt2, paramInt3, paramInt4);

        // The test is the reverse of drawBitmapCenter's, so the larger of the two fit scales is
        // chosen and the bitmap covers the box. Example: 400x200 into 300x300 gives 60000 <
        // 120000, scale 1.5, drawn 600x300 at x offset -150.
        if (m * k < n * j) {
            float f2 = (float) n / k;
            paramCanvas.translate(paramInt1 + (m - (int) (f2 * j)) / 2, paramInt2 + (n - (int) (f2 * k)) / 2);
            paramCanvas.scale(f2, f2);
        } else {
            float f1 = (float) m / j;
            paramCanvas.translate(paramInt1 + (m - (int) (f1 * j)) / 2, paramInt2 + (n - (int) (f1 * k)) / 2);
            paramCanvas.scale(f1, f1);
        }

        paramCanvas.drawBitmap(paramBitmap, 0.0F, 0.0F, paramPaint);
        paramCanvas.restore();
    }

    /**
     * Merge two drawables in one by draw them above each other.
     * Size of result is a size the first target.
     * <p>Note: method doesn't consider existing of alpha and other params of drawables</p>
     * <p>Note: method doesn't provide centered place for second drawable</p>
     *
     * @param paramContext Context to get res resources
     * @param front first drawables
     * @param back second drawables
     * @return Resultates merged drawables
     */
    public static Drawable mergeDrawables(Context paramContext, Drawable front, Drawable back) {

        // Result size comes from front's intrinsic size. A drawable without one reports -1, and
        // createBitmap throws for non-positive sizes. front is drawn first and back second, so
        // back ends up on top, anchored at the top-left at its own intrinsic size.
        int height = front.getIntrinsicHeight();
        int width = front.getIntrinsicWidth();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int heightBck = back.getIntrinsicHeight();
        int widthBck = back.getIntrinsicWidth();

        front.setBounds(0, 0, width, height);
        front.draw(canvas);
        back.setBounds(0, 0, widthBck, heightBck);
        back.draw(canvas);

        BitmapDrawable drawable = new BitmapDrawable(result);
        // Target density comes from the context's display metrics and sets how the bitmap's pixel
        // size maps to the drawable's intrinsic size.
        drawable.setTargetDensity(paramContext.getResources().getDisplayMetrics());

        return drawable;

    }

    /**
     * Draws the second drawable over the first one, near its top right corner.
     */
    public static Drawable overlayBadge(Context paramContext, Drawable paramDrawable1, Drawable paramDrawable2) {

        // Canvas size comes from the first drawable; the second keeps its own intrinsic size.
        int i = paramDrawable1.getIntrinsicHeight();
        int j = paramDrawable1.getIntrinsicWidth();
        Bitmap bmp = Bitmap.createBitmap(j, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        int k = paramDrawable2.getIntrinsicHeight();
        int m = paramDrawable2.getIntrinsicWidth();
        paramDrawable1.setBounds(0, 0, j, i);
        paramDrawable1.draw(canvas);
        canvas.save();
        // Places the badge so its right edge sits 5 dp inside the right edge and its top 5 dp
        // below the top. A badge wider than the base gets a negative x and is cut off at the left.
        canvas.translate(j - m - DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));
        paramDrawable2.setBounds(0, 0, m, k);
        paramDrawable2.draw(canvas);
        canvas.restore();
        BitmapDrawable drawable = new BitmapDrawable(bmp);
        drawable.setTargetDensity(paramContext.getResources().getDisplayMetrics());

        return drawable;

    }

    /**
     * Decode bitmap from file with respecting of it exif rotation

     * @param srcPath complete path name for the file
     * @param width The requested width of the resulting bitmap
     * @param height The requested height of the resulting bitmap
     * @return The decoded bitmap, or null if the image data could not be decoded
     */

    public static Bitmap decodeRotatedBitmap(String srcPath, int width, int height) {

        try {

            // The rotation is read before decoding, and the decoded bitmap is rotated only for a
            // non-zero angle. Any Exception, including a NullPointerException when a failed decode
            // hands null to rotateBitmap, is printed and null is returned.
            int degree = getExifRotation(srcPath);
            Bitmap bitmap = decodeSampledBitmap(srcPath, width, height);

            if (degree != 0) {

                bitmap = rotateBitmap(degree, bitmap);
            }

            return bitmap;

        } catch (Exception e) {

            e.printStackTrace();

        }

        return null;

    }

    /**
     * Decode bitmap with needed sizes. It's provides more efficiency for memory.

     * @param srcPath complete path name for the file
     * @param width The requested width of the resulting bitmap
     * @param height The requested height of the resulting bitmap
     * @return The decoded bitmap, or null if the image data could not be decoded
     */

    public static Bitmap decodeSampledBitmap(String srcPath, int width, int height) {

        Bitmap bitmap = null;
        File file = new File(srcPath);
        FileInputStream inputStream;
        FileInputStream fstream2;

        try {

            // The first pass with inJustDecodeBounds fills only outWidth and outHeight, without
            // allocating pixels. The second pass decodes at the chosen power-of-two sample size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            int sampleSize = 1;
            // Doubles the sample size while one more halving would still keep both sides at or
            // above the request. Example: 4000x3000 for 1000x1000 steps 1 to 2, then stops because
            // 3000/2/2 = 750; the result is about 2000x1500.
            while (options.outWidth / sampleSize / 2 >= width && options.outHeight / sampleSize / 2 >= height) {
                sampleSize *= 2;
            }

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inSampleSize = sampleSize;
            // A fresh stream is opened because the bounds pass consumed and closed the first one.
            fstream2 = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fstream2, null, opt);
            fstream2.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

        return bitmap;

    }

    /**
     * Rotate bitmap
     *
     * @param angle value to define rotation degree
     * @param bitmap src Bitmap
     * @return rotated bitmap
     */

    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {

        // createBitmap applies the rotation in a new bitmap whose width and height swap for 90 and
        // 270 degrees; filtering smooths angles that are not multiples of 90.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    /**
     * Scales and clips the bitmap to fill the requested size using a CENTER_CROP strategy, with rounded corners
     * @param bitmap the bitmap
     * @param roundPx rounding corner pixels
     * @param reqWidth the width of the image to create
     * @param reqHeight the height of image to create
     **/

    public static Bitmap cropRoundedBitmap(Bitmap bitmap, float roundPx, int reqWidth, int reqHeight) {

        // Null input is returned as is.
        if (bitmap == null) {

            return bitmap;

        }

        Rect drawRect;

        int nowWidth = bitmap.getWidth();
        int nowHeight = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, nowWidth, nowHeight);

        if (nowWidth != reqWidth || nowHeight != reqHeight) {

            // Same cover-scale choice as centerCrop: the height-matching scale, unless it leaves
            // the width short.
            float wScale = 1;
            float hScale = (float) reqHeight / (float) nowHeight;

            if ((float) nowWidth * hScale < (float) reqWidth) {

                wScale = (float) reqWidth / (float) nowWidth;

            } else {

                wScale = hScale;

            }

            float wDiff = (float) nowWidth * wScale - (float) reqWidth;
            float hDiff = (float) nowHeight * wScale - (float) reqHeight;

            if (wDiff > 0 || hDiff > 0) {

                // The crop is measured in source pixels: the source span that maps onto the
                // request is req / scale, and half of the rest is trimmed from each side. Example:
                // 200x100 into 100x100 at scale 1.0 gives left 50 and the source rect 50..150 by
                // 0..100.
                int left = (int) ((float) nowWidth - (float) reqWidth / wScale);
                left = left <= 0 ? 0 : left;
                left = left / 2;

                int right = (int) ((float) nowHeight - (float) reqHeight / wScale);
                right = right <= 0 ? 0 : right;
                right = right / 2;
                drawRect = new Rect(left, right, nowWidth - left, nowHeight - right);

            } else {

                drawRect = srcRect;

            }

        } else {

            drawRect = srcRect;

        }

        // Output always has the requested size; drawBitmap scales drawRect into it.
        Bitmap output = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The opaque rounded rectangle acts as a mask; with SRC_IN the bitmap is kept only where
        // the mask is drawn, so the corners stay transparent. Colour comes from the bitmap, so the
        // mask colour does not show.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, drawRect, rect, paint);

        return output;

    }

    /**
     * Same mask-and-SRC_IN steps at the bitmap's own size, with pixels as the corner radius on
     * both axes. A new bitmap is returned and the input is left unchanged.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {

        if (bitmap == null) {

            return null;

        }

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;

    }

    /**
     * On API 19 and above, delegates to getRealPath. Below that, a Uri whose text after its first
     * 10 characters starts with the decoded prefix returns null; otherwise the provider is queried
     * and the first row is read.
     */
    public static String getPathFromUri(Context context, Uri uri) {

        String result = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            result = getRealPath(context, uri); // android 4.4 higher

        } else {

            if (uri != null) {
                String uriString = uri.toString();
                String checkString = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Exactly 10 characters are skipped; a Uri string shorter than 10 makes substring
                // throw StringIndexOutOfBoundsException.
                String subString = uriString.substring(10, uriString.length());
                if (subString.startsWith(checkString)) {

                    return null;

                }
            }
            String[] proj = {};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndex(proj[0]);
                result = cursor.getString(column_index);
                cursor.close();
            }
        }

        return result;

    }

    /**
     * Authority must equal the decoded constant exactly; getRealPath then treats the document id
     * as a numeric download id.
     */
    public static boolean isDownloadsDocument(Uri paramUri) {

        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(paramUri.getAuthority());

    }

    /**
     * Authority must equal the decoded constant exactly; getRealPath then returns the Uri's last
     * path segment without a query.
     */
    public static boolean isGooglePhotosUri(Uri paramUri) {

        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(paramUri.getAuthority());

    }

    /**
     * Returns null for null input, the same instance when the size already matches, and otherwise
     * a new filtered scaled bitmap. OutOfMemoryError and any Exception, such as
     * IllegalArgumentException for a non-positive size, are logged and give null, so callers must
     * handle null.
     */
    public static Bitmap resizeBitmap(Bitmap paramBitmap, int paramInt1, int paramInt2) {

        if (paramBitmap == null) {

            Log.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;

        } else if ((paramInt1 == paramBitmap.getWidth()) && (paramInt2 == paramBitmap.getHeight())) {

            return paramBitmap;

        } else {

            Bitmap bitmap = null;

            try {

                bitmap = Bitmap.createScaledBitmap(paramBitmap, paramInt1, paramInt2, true);

            } catch (OutOfMemoryError e) {

                Log.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            } catch (Exception e) {

                Log.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            return bitmap;

        }
    }


    static {

        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
