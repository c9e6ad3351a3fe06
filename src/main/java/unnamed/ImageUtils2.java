/*
 * Helpers for turning Android content URIs into file paths and for decoding, rotating, cropping,
 * rounding, compositing and drawing bitmaps. Path lookup goes through getPathFromUri, which picks
 * a media-store or document-provider query by the URI's authority and hands the database read to
 * getDataColumn. resolveUriToPath first tries to copy the image into app storage with saveBitmap
 * and falls back to that lookup. Loading runs getExifRotation and decodeSampledBitmap, then
 * rotateBitmap, inside decodeRotatedBitmap. Drawing goes through drawScaled, which dispatches on
 * the MODE_ constants; each bitmap drawer that transforms the canvas saves and restores it, and
 * the class holds no state.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils2 {
    /**
     * Values for drawScaled's scaleFrom argument; any other value draws nothing for a bitmap
     * drawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;


	/**
	 * Resolves a URI to a file-system path by its kind. On API 19 and later, a document URI's
	 * authority picks one of three branches. An external-storage id is split into a type and a
	 * relative part, and the part is joined onto the external storage directory when the type
	 * matches. A downloads id is parsed as a long and appended to a base URI before querying. A
	 * media id's type picks the images, video or audio table, and its second part becomes the
	 * selection argument. Other URIs are matched by scheme.
	 */
	@TargetApi(19)
	public static String getPathFromUri(final Context context, final Uri uri) {
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
				// The document id must contain the separator, since split[1] is read below.
				final String type = split[0];
				if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(type)) {
					return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[] {}, new byte[] {}) + split[1];
				}
			} else if (isDownloadsDocument(uri)) {
				final String id = DocumentsContract.getDocumentId(uri);
				// Long.valueOf throws NumberFormatException if the document id is not a decimal
				// number, and nothing here catches it.
				final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {})), Long.valueOf(id));
				return getDataColumn(context, contentUri, null, null);
			} else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
				final String type = split[0];
				// Stays null when the type matches none of the three names, and getDataColumn is
				// then called with that null URI.
				Uri contentUri = null;
				if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				StringDecoder.decode(new byte[] {}, new byte[] {});
				final String selection = StringDecoder.decode(new byte[] {}, new byte[] {});
				// The second part of the id is passed as a bound argument rather than concatenated
				// into the selection text.
				final String[] selectionArgs = new String[] {split[1]};
				return getDataColumn(context, contentUri, selection, selectionArgs);
			}
		} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme())) {
			// For this authority the last path segment is returned as it is, with no query.
			if (isGooglePhotosUri(uri)) {
				return uri.getLastPathSegment();
			}
			return getDataColumn(context, uri, null, null);
		} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		// Also reached when an external-storage type does not match, since that branch has no
		// fallback of its own.
		return null;
	}
	
	public static boolean isExternalStorageDocument(final Uri uri) {
		return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
	}
	
	public static boolean isMediaDocument(final Uri uri) {
		return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
	}
	
	public static boolean isDownloadsDocument(final Uri uri) {
		return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
	}
	
	public static boolean isGooglePhotosUri(final Uri uri) {
		return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
	}
	
	/**
	 * Queries the content resolver and returns the string in one named column of the first row, or
	 * null when the cursor is null or empty. getColumnIndexOrThrow throws IllegalArgumentException
	 * if that column is absent from the result. The finally block closes the cursor on every exit,
	 * including the early return inside the try.
	 */
	public static String getDataColumn(final Context context, final Uri uri, final String selection, final String[] selectionArgs) {
		Cursor cursor = null;
		StringDecoder.decode(new byte[] {}, new byte[] {});
		final String[] projection = {};
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				final int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[] {}, new byte[] {}));
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Reads the EXIF rotation before decoding so the sampled bitmap can be turned upright. Any
	 * exception thrown along the way is printed and becomes a null result.
	 */
	public static Bitmap decodeRotatedBitmap(final String path, final int maxWidth, final int maxHeight) {
		try {
			int exif = getExifRotation(path);
			final Bitmap bitmap = decodeSampledBitmap(path, maxWidth, maxHeight);
			if (exif != 0) {
				return rotateBitmap(exif, bitmap);
			}
			return bitmap;
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Decodes the file twice. A bounds-only pass reads the image size without allocating pixels,
	 * then a full decode uses a power-of-two inSampleSize. An IOException, including a missing
	 * file, is printed and gives null.
	 */
	public static Bitmap decodeSampledBitmap(final String path, final int maxWidth, final int maxHeight) {
		try {
			final File cameraFile = new File(path);
			final BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			try (final FileInputStream fis1 = new FileInputStream(cameraFile)) {
				BitmapFactory.decodeStream(fis1, null, opts);
			}

			int scale = 1;
			// Doubles scale only while one more halving would still keep both dimensions at or
			// above the maximum. Example: 4000x3000 with max 1000x700: 2000 and 1500 pass, so
			// scale is 2; 1000 and 750 pass, so scale is 4; 500 fails, so the decoded bitmap is
			// 1000x750.
			while (opts.outWidth / scale / 2 >= maxWidth && opts.outHeight / scale / 2 >= maxHeight) {
				scale *= 2;
			}

			opts.inJustDecodeBounds = false;
			opts.inSampleSize = scale;
			try (final FileInputStream fis2 = new FileInputStream(cameraFile)) {
				return BitmapFactory.decodeStream(fis2, null, opts);
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads an integer attribute, defaulting to ORIENTATION_NORMAL, and maps the ROTATE_90, 180
	 * and 270 values to those clockwise angles. Any other value, and an IOException, gives 0. The
	 * result is logged before it is returned.
	 */
	public static int getExifRotation(final String path) {
		int rotate = 0;
		try {
			final ExifInterface exif = new ExifInterface(path);
			final String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
			final int orientation = exif.getAttributeInt(tag, ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		final String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
		Log.e(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + rotate);
		return rotate;
	}

	/**
	 * Rotates about the origin; createBitmap with a matrix moves the result so it starts at 0,0,
	 * so a 90 or 270 turn swaps width and height. The true flag filters the resampled pixels.
	 */
	public static Bitmap rotateBitmap(final int rotate, final Bitmap bitmap) {
		final Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Scales the bitmap to cover canvasWidth by canvasHeight and crops the centered overflow. The
	 * scale first fits the height and switches to fitting the width if that leaves the width
	 * short. Example: 400x300 into 200x200 gives scale 0.667 and a width of 266.7, which is not
	 * short, so the image scales to about 267x200 and is cropped from x 33.
	 */
	public static Bitmap centerCropBitmap(final Bitmap bitmap, final int canvasWidth, final int canvasHeight) {
		if (bitmap == null) {
			return bitmap;
		}

		final int beforWidth = bitmap.getWidth();
		final int beforHeight = bitmap.getHeight();

		if (beforWidth == canvasWidth && beforHeight == canvasHeight) {
			return bitmap;
		}

		final Matrix m = new Matrix();
		float scale = (float) canvasHeight / beforHeight;
		if (beforWidth * scale < canvasWidth) {
			scale = (float) canvasWidth / beforWidth;
		}

		m.postScale(scale, scale);

		float cutWidth = beforWidth * scale - canvasWidth;
		float cutHeight = beforHeight * scale - canvasHeight;

		if (cutWidth > 0 || cutHeight > 0) {
			final Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, beforWidth, beforHeight, m, true);

			int retX = 0, retY = 0;
			if (cutWidth > 0) {
				// The (int) cast applies before the division, so the overflow is truncated and
				// then halved in integer arithmetic: 66.67 becomes 66, then 33.
				retX = (int) cutWidth / 2;
			}
			if (cutHeight > 0) {
				retY = (int) cutHeight / 2;
			}

			return Bitmap.createBitmap(temp, retX, retY, canvasWidth, canvasHeight);
		}
		// Reached only when the scaled size matches the canvas on both axes, as with a same-aspect
		// image of another size, so the result is just rescaled.
		return Bitmap.createBitmap(bitmap, 0, 0, beforWidth, beforHeight, m, true);
	}

	/**
	 * Masks the bitmap with a rounded rectangle. The rounded shape is painted opaque onto a new
	 * transparent ARGB_8888 bitmap of the same size, then the bitmap is drawn with SRC_IN so only
	 * pixels under the shape's alpha survive. The paint colour matters only for its alpha.
	 */
	public static Bitmap getRoundedCornerBitmap(final Bitmap bitmap, final float roundPx) {
		if (bitmap == null) {
			return null;
		}

		final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xFF424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * Applies the same mask as getRoundedCornerBitmap, but draws a source sub-rectangle straight
	 * into a canvasWidth by canvasHeight output with no intermediate scaled bitmap. The crop is
	 * worked out in source pixels: the visible span is the canvas size divided by the scale, and
	 * half the remainder is trimmed from each side. Example: 400x300 into 200x200 gives scale
	 * 0.667 and a visible width of 300, so cutWidth is 100, retX is 50 and the source rect is
	 * 50,0,350,300.
	 */
	public static Bitmap getRoundedCenterCropBitmap(final Bitmap bitmap, final float roundPx, final int canvasWidth, final int canvasHeight) {
		if (bitmap == null) {
			return bitmap;
		}

		final int beforWidth = bitmap.getWidth();
		final int beforHeight = bitmap.getHeight();
		final Rect originalRect = new Rect(0, 0, beforWidth, beforHeight);
		// cutRect is the same object as originalRect, so set() below changes both.
		final Rect cutRect = originalRect;

		if (beforWidth != canvasWidth || beforHeight != canvasHeight) {
			float scale = (float) canvasHeight / beforHeight;
			if (beforWidth * scale < canvasWidth) {
				scale = (float) canvasWidth / beforWidth;
			}

			float cutWidth = beforWidth * scale - canvasWidth;
			float cutHeight = beforHeight * scale - canvasHeight;

			if (cutWidth > 0 || cutHeight > 0) {
				cutWidth = beforWidth - (float) canvasWidth / scale;

				int retX = 0, retY = 0;
				if (cutWidth > 0) {
					retX = (int) cutWidth / 2;
				}

				cutHeight = beforHeight - (float) canvasHeight / scale;
				if (cutHeight > 0) {
					retY = (int) cutHeight / 2;
				}

				cutRect.set(retX, retY, beforWidth - retX, beforHeight - retY);
			}
		}

		final Bitmap output = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xFF424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// drawBitmap scales cutRect into rect, which does the resizing that centerCropBitmap does
		// with a matrix.
		canvas.drawBitmap(bitmap, cutRect, rect, paint);
		return output;
	}

	/**
	 * Repeats the bitmap over the x, y, right, bottom box with a REPEAT shader, and stretches
	 * instead if one copy would not fit on either axis. The translate also moves the shader
	 * origin, so tiles start at the box corner. The caller's shader is put back afterwards so the
	 * paint is left as it came.
	 */
	public static void drawBitmapTiled(final Canvas canvas, final Bitmap bitmap, final int x, final int y, final int right, final int bottom, final Paint paint) {
		if (bitmap.getWidth() > right - x || bitmap.getHeight() > bottom - y) {
			drawBitmapStretched(canvas, bitmap, x, y, right, bottom, paint);
		} else {
			final Rect clip = new Rect(0, 0, right - x, bottom - y);
			final BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			final Shader prevShader = paint.getShader();
			paint.setShader(bitmapShader);
			canvas.save();
			canvas.translate(x, y);
			canvas.drawRect(clip, paint);
			paint.setShader(prevShader);
			canvas.restore();
		}
	}

	/**
	 * Scales each axis on its own so the bitmap exactly fills the box, ignoring aspect ratio; a
	 * 100x50 bitmap in a 300x300 box gets sx 3 and sy 6.
	 */
	public static void drawBitmapStretched(final Canvas canvas, final Bitmap bitmap, final int x, final int y, final int right, final int bottom, final Paint paint) {
		final float sx = (float) (right - x) / bitmap.getWidth();
		final float sy = (float) (bottom - y) / bitmap.getHeight();
		canvas.save();
		canvas.translate(x, y);
		canvas.scale(sx, sy);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}

	/**
	 * Draws the bitmap centered at natural size when it fits. Otherwise it shrinks the bitmap
	 * uniformly to the tighter axis and centers it, and it never enlarges. Example: 400x200 in a
	 * 200x200 plate: 40000 > 80000 is false, so the width scale of 0.5 gives 200x100, moved down
	 * by 50.
	 */
	public static void drawBitmapCenterInside(final Canvas canvas, final Bitmap bitmap, final int x, final int y, final int right, final int bottom,
			final Paint paint) {
		final int bitWidth = bitmap.getWidth();
		final int bitHeight = bitmap.getHeight();
		final int plateWidth = right - x;
		final int plateHeight = bottom - y;

		canvas.save();
		if (bitWidth > plateWidth || bitHeight > plateHeight) {
			// Cross-multiplying compares the aspect ratios without division; it is true when the
			// plate is relatively wider than the bitmap, so height is the limit.
			if (plateWidth * bitHeight > plateHeight * bitWidth) { // scale fix height
				final float scale = (float) plateHeight / bitHeight;
				canvas.translate(x + (plateWidth - (int) (scale * bitWidth)) / 2, y + (plateHeight - (int) (scale * bitHeight)) / 2);
				canvas.scale(scale, scale);
			} else { // scale fix width
				final float scale = (float) plateWidth / bitWidth;
				canvas.translate(x + (plateWidth - (int) (scale * bitWidth)) / 2, y + (plateHeight - (int) (scale * bitHeight)) / 2);
				canvas.scale(scale, scale);
			}
		} else {
			final int left = x + (plateWidth - bitWidth) / 2;
			final int top = y + (plateHeight - bitHeight) / 2;
			canvas.translate(left, top);
		}

		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}

	/**
	 * Draws only BitmapDrawable and NinePatchDrawable; any other drawable, a null or recycled
	 * bitmap, or an unknown mode draws nothing. A nine-patch ignores scaleFrom and is stretched to
	 * the box through setBounds, which also leaves those bounds on the drawable.
	 */
	public static void drawScaled(final Canvas canvas, final Drawable image, final int scaleFrom, final int dstLeft, final int dstTop, final int dstRight, final int dstBottom,
			final Paint paint) {
		if (image instanceof BitmapDrawable) {
			final BitmapDrawable bitmapDrawable = (BitmapDrawable) image;

			final Bitmap bitmap = bitmapDrawable.getBitmap();
			if (bitmap == null || bitmap.isRecycled()) {
				return;
			}

			switch (scaleFrom) {
				case MODE_TILE :
					drawBitmapTiled(canvas, bitmap, dstLeft, dstTop, dstRight, dstBottom, paint);
					break;
				case MODE_STRETCH :
					drawBitmapStretched(canvas, bitmap, dstLeft, dstTop, dstRight, dstBottom, paint);
					break;
				case MODE_CENTER :
					drawBitmapCenterInside(canvas, bitmap, dstLeft, dstTop, dstRight, dstBottom, paint);
					break;
			}
		} else if (image instanceof NinePatchDrawable) {
			image.setBounds(dstLeft, dstTop, dstRight, dstBottom);
			image.draw(canvas);
		}
	}

	/**
	 * Maps a srcWidth by srcHeight area onto the destination box. The translate is set first and
	 * the scale is pre-applied, so points are scaled before they are moved. Both scales are
	 * multiplied by 1.01, so the mapped area overshoots the box by about 1%; a source width of 100
	 * in a 200-wide box gives 2.02.
	 */
	public static void setFitMatrix(final Matrix matrix, final int srcWidth, final int srcHeight, final int dstLeft, final int dstTop, final int dstRight, final int dstBottom) {
		matrix.setTranslate(dstLeft, dstTop);
		matrix.preScale((float) ((dstRight - dstLeft) * 1.01 / srcWidth), (float) ((dstBottom - dstTop) * 1.01 / srcHeight));
	}

	/**
	 * Writes the bitmap as JPEG at quality 100 into the app's external pictures directory and
	 * returns the file's absolute path. It returns null when the directory is unavailable or
	 * writing fails. mkdir creates only the last directory level, and a file of the same name is
	 * overwritten. The stream is closed in finally even on failure.
	 */
	public static String saveBitmap(final Context c, final String name, final Bitmap bitmap) {
		FileOutputStream out = null;
		String path = null;
		File file = null;
		try {
			File extDir = c.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			if (extDir != null && (extDir.exists() || extDir.mkdir())) {
				file = new File(extDir, name);
				out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
				path = file.getAbsolutePath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (final IOException e) {
				}
			}
		}
		return path;
	}
	/**
	 * Renders the background at its intrinsic size into a new ARGB_8888 bitmap and paints the icon
	 * over it at its own intrinsic size. Both drawables need positive intrinsic sizes, since
	 * createBitmap rejects zero or negative sizes and drawables without one report -1. setBounds
	 * changes the bounds on the caller's drawables.
	 */
	public static Drawable overlayDrawableAtCorner(final Context c, final Drawable overviewBackground, final Drawable recentIcon) {
		int dHeight = overviewBackground.getIntrinsicHeight();
		int dWidth = overviewBackground.getIntrinsicWidth();

		final Bitmap newbit = Bitmap.createBitmap(dWidth, dHeight, Bitmap.Config.ARGB_8888);
		final Canvas temp = new Canvas(newbit);

		int iHeight = recentIcon.getIntrinsicHeight();
		int iWidth = recentIcon.getIntrinsicWidth();

		int x = 0;
		int y = 0;

		overviewBackground.setBounds(x, y, x + dWidth, y + dHeight);
		overviewBackground.draw(temp);
		temp.save();

		// place the icon at the top-right corner, inset by 5dp
		temp.translate(dWidth - iWidth - DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));
		recentIcon.setBounds(0, 0, 0 + iWidth, 0 + iHeight);
		recentIcon.draw(temp);

		temp.restore();

		// Sets the bitmap's target density from the current display metrics, so the drawable's
		// reported size follows the screen.
		BitmapDrawable finalBitmap = new BitmapDrawable(newbit);
		finalBitmap.setTargetDensity(c.getResources().getDisplayMetrics());

		return finalBitmap;
	}
	/**
	 * First decodes the image behind the URI and saves it as a new JPEG copy, returning the copy's
	 * path; any failure there is swallowed. Only when that yields no path does it resolve the URI
	 * itself. On API 19 and later this goes through getPathFromUri, and on older versions through
	 * a direct content-resolver query. It returns null when the text after the first ten
	 * characters starts with a decoded prefix.
	 */
	public static String resolveUriToPath(final Context context, final Uri iUri) {
		String path = null;
	
		try {
			// Appending the millisecond time gives separate calls distinct file names in most
			// cases, so saveBitmap, which overwrites, does not replace earlier copies.
			final String fileName = StringDecoder.decode(new byte[] {}, new byte[] {}) + System.currentTimeMillis();
			final Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), iUri);
			path = saveBitmap(context, fileName, bitmap);
			if (path != null) {
				return path;
			}
		} catch (Exception e) {
		}
	
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return getPathFromUri(context, iUri);
		} else {
			if (iUri != null) {
				final String mUri = iUri.toString();
				if (mUri.substring(10, mUri.length()).startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
					return null;
				}
			}
			String[] proj = {};
			Cursor cursor = context.getContentResolver().query(iUri, proj, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				int column_index = cursor.getColumnIndex(proj[0]);
				path = cursor.getString(column_index);
				cursor.close();
			}
	
			return path;
		}
	}
	/**
	 * Works like overlayDrawableAtCorner, but draws the icon at the top-left corner with no inset
	 * and no canvas save. Any part of the icon beyond the background's size is cut off by the
	 * bitmap's edges.
	 */
	public static Drawable combineDrawables(final Context c, final Drawable background, final Drawable icon) {
		int dHeight = background.getIntrinsicHeight();
		int dWidth = background.getIntrinsicWidth();

		final Bitmap newbit = Bitmap.createBitmap(dWidth, dHeight, Bitmap.Config.ARGB_8888);
		final Canvas temp = new Canvas(newbit);

		int iHeight = icon.getIntrinsicHeight();
		int iWidth = icon.getIntrinsicWidth();

		int x = 0;
		int y = 0;

		background.setBounds(x, y, x + dWidth, y + dHeight);
		background.draw(temp);
		icon.setBounds(x, y, x + iWidth, y + iHeight);
		icon.draw(temp);

		BitmapDrawable finalBitmap = new BitmapDrawable(newbit);
		finalBitmap.setTargetDensity(c.getResources().getDisplayMetrics());

		return finalBitmap;
	}
	/**
	 * 指定された範囲を覆うように拡大縮小して中央に配置し、はみ出した部分は切り取る
	 *
	 * @param canvas 描画先のキャンバス
	 * @param left   絵を描く範囲の左上x
	 * @param top    絵を描く範囲の左上y
	 * @param right  絵を描く範囲の右下x
	 * @param bottom 絵を描く範囲の右下y
	 */
	public static void drawBitmapCropCenter(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom,
	                                final Paint paint) {
	
		// A null bitmap returns before save, so no restore is owed.
		if (bitmap == null) return;
	
	
		final int imgWidth = bitmap.getWidth();
		final int imgHeight = bitmap.getHeight();
		final int frameWidth = right - left;
		final int frameHeight = bottom - top;
	
		canvas.save();
		// Clipping to the frame after save is what trims the overflow; restore removes both the
		// clip and the transform.
		canvas.clipRect(left, top, right, bottom);
	
	
		// 描画範囲にはみ出しても構わないので描画範囲の解析を行う
		if (frameWidth * imgHeight < frameHeight * imgWidth) { // scale fix height
			// 別締版との比較で 横が押されている場合はsclaeは縦のscale量に合わせる
			// [描画枠            ]
			// (    画像           )
			final float scale = (float) frameHeight / imgHeight;
			// The comparison is the reverse of drawBitmapCenterInside, so the larger scale wins
			// and the image covers the frame. Example: a 400x200 image in a 100x100 frame: 20000 <
			// 40000, so scale 0.5 gives 200x100, moved left by 50, and the clip cuts 50 from each
			// side.
			canvas.translate(left + (frameWidth - (int) (scale * imgWidth)) / 2, top + (frameHeight - (int) (scale * imgHeight)) / 2);
			canvas.scale(scale, scale);
		} else {
			// 別軸版との比較で 縦がはさみうけられている場合 scaleは横のscale量に合わせる
			// [描画枠          ]
			//    (    画像    )
			final float scale = (float) frameWidth / imgWidth;
			// Equal aspect ratios take this branch, where both scales are the same.
			canvas.translate(left + (frameWidth - (int) (scale * imgWidth)) / 2, top + (frameHeight - (int) (scale * imgHeight)) / 2);
			canvas.scale(scale, scale);
		}
	
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}
}
