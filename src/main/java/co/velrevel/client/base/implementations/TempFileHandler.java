/*
 * Copies picked images into a temp subfolder under the app's external pictures directory,
 * re-encodes them as JPEG, and keeps their orientation correct. Two paths exist. from keeps the
 * full decoded size, recompresses at the configured quality and writes the original EXIF
 * orientation back. compressedRotatedFrom first shrinks the image by a power-of-two sample size
 * based on the screen width, then rotates the pixels themselves. The Uri variants of both copy the
 * content into a new timestamped temp file first, while the String variants rewrite the file at
 * the given path in place. Work is wrapped in Single.defer so it runs only on subscription, and
 * cleanUp empties the temp folder recursively.
 */
package co.velrevel.client.base.implementations;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.exifinterface.media.ExifInterface;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.ITempFileHandler;
import co.velrevel.client.usecases.IDateFormatter;
import co.velrevel.client.usecases.IFastLogger;

import io.reactivex.Single;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import utils.LegionUtils;

public class TempFileHandler implements ITempFileHandler {

	private final Context context;
	private final IDateFormatter dateFormatter;
	/**
	 * Name of the subfolder created under the external pictures directory; every temp file is
	 * placed there.
	 */
	private final String tempFilesFolderName;
	private final String tempFilesDateFormat;
	/**
	 * Format string whose single %s slot receives the timestamp, used to name image files.
	 */
	private final String tempFileNamePattern;
	private final String tempVideoFileNamePattern;
	/**
	 * JPEG quality used when recompressing, kept within 1 to 100.
	 */
	private final int bitmapQuality;
	private final IFastLogger fastLogger;

	@Inject
	TempFileHandler(
			Context context,
			IDateFormatter dateFormatter,
			@Named("TEMP_FILES_FOLDER_NAME") String tempFilesFolderName,
			@Named("TEMP_FILES_TIME_STAMP_FORMAT") String tempFilesDateFormat,
			@Named("TEMP_FILES_NAME_PATTERN") String tempFileNamePattern,
			@Named("IMAGE_FILES_QUALITY") Integer bitmapQuality,
			IFastLogger fastLogger
	) {
		this.context = context;
		this.dateFormatter = dateFormatter;
		this.tempFilesFolderName = tempFilesFolderName;
		this.tempFilesDateFormat = tempFilesDateFormat;
		this.tempFileNamePattern = tempFileNamePattern;
		// Video names are always the timestamp plus .mp4, unlike image names, which come from the
		// injected pattern.
		this.tempVideoFileNamePattern = "%s.mp4";
		// Out-of-range values fall back to 100; for example, 0 or 150 become 100, while 85 is
		// kept.
		if (bitmapQuality >= 1 && bitmapQuality <= 100) {
			this.bitmapQuality = bitmapQuality;
		} else {
			this.bitmapQuality = 100;
		}
		// The logger is bound to this instance once, so the log helpers pass only a method name
		// and a message.
		this.fastLogger = fastLogger.with(this);
	}

	@Override
	public Single<File> from(Uri uri) {
		log("from");
		return Single.defer(() -> {
			File file;
			// The content resolver can return null for a Uri; that case is turned into an
			// exception inside the try, so it ends as the generic read error.
			try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
				file = createImageFile(context);
				try (OutputStream outputStream = new FileOutputStream(file)) {
					if (inputStream == null) {
						throw new NullPointerException();
					}
					byte[] buffer = new byte[1024];
					int length;
					while ((length = inputStream.read(buffer)) > 0) {
						outputStream.write(buffer, 0, length);
					}
				}
			} catch (Exception e) {
				return error();
			}
			return Single.just(file);

		}).flatMap(file -> {
			// Orientation is read before compressBitmap rewrites the file, because re-encoding
			// through Bitmap.compress writes no EXIF data.
			int orientation = getOrientation(file);
			try (InputStream inputStream = new FileInputStream(file)) {
				File result = compressBitmap(inputStream, file);
				log("from", "ORIENTATION... " + orientation);
				// 0 is what getOrientation returns on a read failure and is also the value of
				// ORIENTATION_UNDEFINED; both, like NORMAL, need no correction.
				if (orientation == 0 || orientation == ExifInterface.ORIENTATION_NORMAL) {
					return Single.just(result);
				} else {
					// Pixels are not rotated on this path; handleRotation writes the original
					// orientation back as an EXIF tag on the recompressed file.
					return handleRotation(result, orientation);
				}
			} catch (Exception e) {
				return error();
			}
		});
	}

	@Override
	public Single<File> from(String filePath) {
		log("from");
		// The given path is used directly, so the file there is overwritten with the recompressed
		// JPEG.
		return Single.defer(() -> Single.just(new File(filePath)))
				.flatMap(file -> {
					int orientation = getOrientation(file);
					try (InputStream inputStream = new FileInputStream(file)) {
						File result = compressBitmap(inputStream, file);
						if (result.exists()) {
							log("from", "ORIENTATION... " + orientation);
							if (orientation == ExifInterface.ORIENTATION_NORMAL || orientation == 0) {
								return Single.just(result);
							} else {
								return handleRotation(result, orientation);
							}
						} else {
							throw new NullPointerException();
						}
					} catch (Exception e) {
						log("from", filePath + " ERROR "+ e);
						return error();
					}
				});
	}

	/**
	 * Decodes the whole file at full size and returns a rotated copy. Only the 90, 180 and 270
	 * values are handled, so mirrored or transposed EXIF values return the source unchanged.
	 */
	private Single<Bitmap> rotate(File file, int orientation) throws Exception {
		log("rotate", orientation);
		Bitmap source = getSource(file);
		int rotateBy;
		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90: rotateBy = 90; break;
			case ExifInterface.ORIENTATION_ROTATE_180: rotateBy = 180; break;
			case ExifInterface.ORIENTATION_ROTATE_270: rotateBy = 270; break;
			case ExifInterface.ORIENTATION_NORMAL:
			default: return Single.just(source);
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(rotateBy);
		// Filtering is enabled for smoother output; width and height swap for 90 and 270 because
		// the matrix applies to the full bounds.
		return Single.just(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
	}

	@Override
	public Single<File> compressedRotatedFrom(Uri uri) {
		log("compressedRotatedFrom", uri);
		return Single.defer(() -> {
			File file;
			try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
				file = createImageFile(context);
				try (OutputStream outputStream = new FileOutputStream(file)) {
					if (inputStream == null) {
						throw new NullPointerException();
					}
					byte[] buffer = new byte[1024];
					int length;
					while ((length = inputStream.read(buffer)) > 0) {
						outputStream.write(buffer, 0, length);
					}
				}
			} catch (Exception e) {
				return error();
			}
			return Single.just(file);

		}).flatMap(this::compressedRotatedFrom);
	}

	@Override
	public Single<File> compressedRotatedFrom(String filePath) {
		log("compressedRotatedFrom", filePath);
		return Single.defer(() -> Single.just(new File(filePath)))
				.flatMap(this::compressedRotatedFrom);
	}

	/**
	 * Works in place. The file is first shrunk and recompressed, then, only if its orientation
	 * needs it, decoded again, rotated and rewritten, so the File returned is the one passed in.
	 */
	private Single<File> compressedRotatedFrom(File file) {
		return Single.defer(() -> {
			// Captured before compressFileMax because that rewrite drops the EXIF tag holding it.
			final int orientation = getOrientation(file);
			log("compressedRotatedFrom", "source file has orientation " + orientation + " and size " + file.length());
			// replace original file size by compressed one
			compressFileMax(file, orientation);
			log("compressedRotatedFrom", "compressed file size " + file.length());
			if (orientation == ExifInterface.ORIENTATION_NORMAL || orientation == 0) {
				log("compressedRotatedFrom", "compressed file has appropriate orientation. No further precessing required");
				return Single.just(file);
			}
			log("compressedRotatedFrom", "fix rotation required");
			return rotate(file, orientation)
					.flatMap(bitmap -> {
						// A one-element array lets the finally block report the compress result;
						// if compress throws, the entry stays false.
						boolean[] result = new boolean[1];
						try (OutputStream outputStream = new FileOutputStream(file)) {
							// This second encode uses a fixed quality of 100 rather than
							// bitmapQuality.
							result[0] = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
						} finally {
							log("compressedRotatedFrom", "rotation fixed, file recorded with " + (!result[0] ? "fail" : "success"));
						}
						return Single.just(file);
					});
		});
	}

	@Override
	public Single<File> variousFrom(Uri uri) {
		return Single.defer(() -> {
			// First tries to resolve the Uri to an existing file path so no copy is needed; a null
			// path or a missing file becomes an error that falls through to the copy below.
			String path = LegionUtils.getPathOfExternalPhotoFromUri(context, uri);
			if (path != null) {
				File file = new File(path);
				if (file.exists()) {
					return Single.just(file);
				}
			}
			return Single.error(new NullPointerException("Cannot handle this selection"));
		})
		.onErrorResumeNext(error -> {
			log("variousFrom: " + error);
			File file = saveFile(uri);
			if (file != null && file.exists())
				return Single.just(file);
			return Single.error(error);
		});
	}

	private File compressBitmap(InputStream inputStream, File file) throws IOException {
		log("compressBitmap");
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
		// An unreadable image throws before the file is truncated.
		if (bitmap == null) throw new IOException("compressBitmap: decode failed");
		// Opening this stream truncates the same file the caller's input stream reads, which is
		// why decoding has to finish first.
		try (OutputStream outputStream = new FileOutputStream(file)) {
			boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, bitmapQuality, outputStream);
			log("compressBitmap", "done " + (result ? "with success" : "with fail"));
		}
		if (file.exists()) {
			return file;
		}
		throw null;
	}

	private int getMaxImageWidth()
	{
		// The screen width in pixels is the target that getImageScaling compares against.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Recursively doubles the sample size until the sampled width is at most twice the screen
	 * width; only the bounds are decoded, so no pixels are loaded. Example: a 4000-pixel-wide
	 * photo on a 1080-pixel screen gives 4000 at size 1 and 2000 at size 2, which fits within
	 * 2160, so 2 is returned. If the bounds cannot be read, the dimension is -1, which passes the
	 * check at once.
	 */
	private int getImageScaling(File file, int sampleSize, int orientation) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inSampleSize = sampleSize;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		// An image stored sideways shows its stored height as its displayed width, so that is the
		// dimension compared.
		boolean rotated = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270;
		int maxWidth = getMaxImageWidth();
		int checkedDimension = rotated ? options.outHeight : options.outWidth;
			if (checkedDimension <= 2 * maxWidth) {
			log("getImageScaling", "inSampleSize=" + sampleSize + " gives image with checkedDimension=" + checkedDimension + " while maxWidth=" + maxWidth);
			return sampleSize;
		}
		return getImageScaling(file, 2 * sampleSize, orientation);
  }

	private void compressFileMax(File file, int orientation) throws IOException {
		log("compressBitmap", "...");
    int inSampleSize = getImageScaling(file, 1, orientation);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = inSampleSize;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// The whole sampled image is read into memory before the stream below truncates the same
		// file.
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		if (bitmap == null) throw new IOException("compressFileMax: decode failed");
		try (OutputStream outputStream = new FileOutputStream(file)) {
			boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, bitmapQuality, outputStream);
			log("compressBitmap", "done " + (result ? "with success" : "with fail"));
		}
  	}

	@Override
	public File createTempFile() throws IOException {
		log("createTempFile");
		return createImageFile(context);
	}

	@Override
	public File createTempVideoFile() throws IOException {
		log("createTempVideoFile");
		String timeStamp = dateFormatter.format(tempFilesDateFormat, Locale.US, System.currentTimeMillis());
		String name = String.format(tempVideoFileNamePattern, timeStamp);
		return createTempFile(context, name);
	}

	@Override
	public File getTempFilesFolder() throws IOException {
		log("getTempFilesFolder");
		// mkdir is attempted once; whether the folder exists afterwards, not mkdir's return value,
		// decides success.
		File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File tempFolder = new File(root, tempFilesFolderName);
		if (!tempFolder.exists())	{
			boolean ignore = tempFolder.mkdir();
		}
		if (!tempFolder.exists())	{
			throw new IOException();
		}
		return tempFolder;
	}

	private <T> Single<T> error() {
		log("error");
		// Every read or decode failure in the Single chains maps to this one RuntimeException with
		// a localized message, and the original cause is not kept.
		return Single.error(new RuntimeException(context.getString(R.string.read_image_file_error_message)));
	}

	@Override
	public void cleanUp() {
		log("cleanUp");
		File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File tempFolder = new File(root, tempFilesFolderName);
		// There is nothing to delete if the folder was never created.
		if (!tempFolder.exists()) {
			return;
		}
		log("cleanUp", "cleanUp...");
		deleteFilesFromFolder(tempFolder);
	}

	private void deleteFilesFromFolder(File tempFolder) {
		log("deleteFilesFromFolder", tempFolder.getAbsolutePath());
		File[] listFiles = tempFolder.listFiles();
		if (listFiles == null || listFiles.length == 0) {
			log("deleteFilesFromFolder", "... no files");
			return;
		}
		try {
			for (File f : listFiles) {
				// Subfolders are emptied first because File.delete fails on a non-empty directory.
				if (f.isDirectory())
					deleteFilesFromFolder(f);
				boolean result = f.delete();
				log("deleteFilesFromFolder", "... DELETE " + f.getName() + " " + (result ? "SUCCESS" : "FAIL"));
			}
		} catch (Exception e) {
			log("deleteFilesFromFolder Exception " + e);
		}
	}

	private File createImageFile(Context context) throws IOException {
		log("createImageFile");
		String timeStamp = dateFormatter.format(tempFilesDateFormat, Locale.US, System.currentTimeMillis());
		return createTempFile(context, String.format(tempFileNamePattern, timeStamp));
	}

	private File createTempFile(Context context, String filePath) throws IOException {
		log("createTempFile", "with name " + filePath);
		File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File tempFolder = new File(root, tempFilesFolderName);
		if (!tempFolder.exists()) {
			boolean result = tempFolder.mkdir();
			log("createTempFile", "FOLDER " + tempFilesFolderName + " CREATED: " + result);
		}
		File file = new File(tempFolder, filePath);
		// createNewFile returns false when the name already exists, for example after two calls
		// within the same timestamp. The File is returned either way, and later writes overwrite
		// it.
		boolean result = file.createNewFile();
		log("createTempFile", "FILE " + filePath + " WAS CREATED " + result);
		return file;
	}

	private int getOrientation(File file) {
		log("getOrientation");
		try (InputStream inputStream = new FileInputStream(file)) {
			ExifInterface exif = new ExifInterface(inputStream);
			// A missing tag yields ORIENTATION_UNDEFINED; an unreadable file yields 0 through the
			// catch, and callers treat both like normal orientation.
			return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
		} catch (IOException e) {
			log("getOrientation", "FAIL " + e);
			return 0;
		}
	}

	/**
	 * Only the EXIF tag is written; the pixel data stays as compressBitmap left it.
	 */
	private Single<File> handleRotation(File file, int orientation) {
		log("handleRotation", "VIA SET EXIF...");
		return Single.defer(() -> {
			ExifInterface exif = new ExifInterface(file.getPath());
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
			exif.saveAttributes();
			log("handleRotation", "VIA SET EXIF... DONE");
			return Single.just(file);
		});
	}

	private Bitmap getSource(File imageFile) throws Exception {
		log("getSource");
		Bitmap source;
		try (InputStream inputStream = new FileInputStream(imageFile)) {
			// Decoded without any sampling, so the full pixel count is held in memory.
			source = BitmapFactory.decodeStream(inputStream);
		}
		return source;
	}

	private File saveFile(Uri sourceUri) {
		File destinationFile = null;
		// destinationFile is assigned inside the resource list so the catch can reset it. Any
		// IOException, including one from creating the temp file, yields null, and variousFrom
		// then passes on its original error.
		try (BufferedInputStream bis = new BufferedInputStream(context.getContentResolver().openInputStream(sourceUri));
			 BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream((destinationFile = createTempFile(context, extractFileName(sourceUri))), false));)
		{
			byte[] buf = new byte[1024];
			int length;
			while ((length = bis.read(buf)) != -1) {
				bufferedOutputStream.write(buf, 0, length);
			}
		} catch (IOException e) {
			destinationFile = null;
		}
		return destinationFile;
	}

	private String extractFileName(Uri uri) {
		try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
			cursor.moveToFirst();
			int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

			if (nameIndex >= 0) {
				String name = cursor.getString(nameIndex);
				if (name != null) {
					// Only the last path segment of the display name is kept, so a/b.jpg becomes
					// b.jpg.
					name = new File(name).getName();
				}

				// Blank names and the dot entries fall back to UnknownFile, and spaces become
				// underscores; for example, my photo.jpg becomes my_photo.jpg.
				if (name != null && !name.trim().isEmpty() && !name.equals(".") && !name.equals("..")) {
					return name.replace(" ", "_");

				} else {
					return "UnknownFile";
				}

			} else {
				// Null is returned when the provider exposes no DISPLAY_NAME column.
				return null;
			}
		}
	}

	private void log(String log) {
		fastLogger.log(log);
	}

	private void log(String name, Object log) {
		fastLogger.log(name + ": " + log);
	}
}
