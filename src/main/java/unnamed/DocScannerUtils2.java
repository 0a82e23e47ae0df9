/*
 * Static helpers shared across the scanner app. They cover file naming and sanitizing, MIME
 * lookup, Glide cache keys, saving and probing bitmaps, dialogs and toasts, analytics and crash
 * logging, native library loading, and copying, moving and clearing files. Most helpers reach the
 * app context and preferences through ModuleAppConfig.instance, and many catch their own
 * exceptions, returning an empty string, null, false or a fallback instead of throwing. Naming
 * helpers chain together: uniqueFileName sanitizes with sanitizeFileName, splits names with
 * getBaseName and getFileExtension, and probes the target directory. Streams are closed through
 * closeQuietly, which syncs file output to storage first.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.DecodeFormat;
import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.PassportUnitEnum;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.helper.MozJpegCompressor;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static members and is abstract, so it is never instantiated.
 */
public abstract class DocScannerUtils2 {

	/**
	 * Shared OrientationMetadata built once at class load; the static block below then sets its
	 * reversed flag to false.
	 */
	public static final OrientationMetadata AppContext = new OrientationMetadata(3, false);
	/**
	 * Bumped on each uniqueId call and added into the generated id, so two calls in the same
	 * nanosecond get different base values.
	 */
	public static int counter = 0;
	/**
	 * Monitor held by loadNativeLibs so that two threads never run the library loads at the same
	 * time.
	 */
	public static final Object lock = new Object();

	static {
		AppContext.reversed = false;
	}

	/**
	 * Reads only the image bounds, so no pixels are decoded. It scales the longer side down to
	 * maxLen and returns the shorter side at that scale. Example: a 4000x3000 file with maxLen
	 * 2000 gives ratio 0.5, sides 2000 and 1500, and the method returns 1500. It returns
	 * Integer.MIN_VALUE when the image already fits, or when the file can't be read, because the
	 * size then stays at -1 by -1.
	 */
	public static int scaledLength(int maxLen, String path) {
		android.util.Size sz = new android.util.Size(-1, -1);
        FileInputStream fis = null;
		try {
            fis = new FileInputStream(path);
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(fis, null, options);
			sz = new android.util.Size(options.outHeight, options.outWidth);
		} catch(Throwable e) {
		} finally {
            closeQuietly(fis);
        }
		// The Size is built with height first, so w takes outWidth's partner; because only max
		// and min are used the result does not depend on which side is which.
		int w = sz.getHeight();
		int h = sz.getWidth();
		// Both sides are scaled by the same ratio and truncated to int, so the aspect ratio is
		// kept to within one pixel.
		if (Math.max(w, h) > maxLen) {
			final float ratio = (float) maxLen / Math.max(w, h);
			w = (int) (w * ratio);
			h = (int) (h * ratio);
			return Math.min(w, h);
		}

		return Integer.MIN_VALUE;// returning a negative value
	}

	public static com.google.gson.Gson toJson(Parcelable parcelable) {
		// Reading into this type fills the given object instead of a new one.
		final com.google.gson.InstanceCreator<Object> adapter = type -> parcelable;
		final com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();

		gsonBuilder.excludeFieldsWithoutExposeAnnotation();

		gsonBuilder.registerTypeAdapter(parcelable.getClass(), adapter);

		return gsonBuilder.create();
	}

	/**
	 * Renders an IconFactory icon into a new ARGB_8888 bitmap that is exactly the drawable's pixel
	 * size, with the given alpha applied before drawing. The caller owns the returned bitmap.
	 */
	public static Bitmap createIconBitmap(CommunityMaterial.Icon2 icon,
									  int sizeDp, int color, int alpha) {
		final IconDrawable fact = IconFactory.createIcon(icon, sizeDp, color);
		fact.alpha(alpha);

		int wdth = fact.widthPx;
		int height = fact.heightPx;

		final Bitmap btp = Bitmap.createBitmap(wdth, height, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(btp);

		// The bounds cover the whole bitmap, so the icon is drawn at full size from the top-left
		// corner.
		fact.setBounds(0, 0, wdth, height);
		fact.draw(canvas);

		return btp;
	}

	public static String newDocName() {
		// A non-empty name built from the document-name settings (what their preview shows) takes priority and does not advance the counter.
		String qi = DocumentSyncHelper.buildFolderTitle();

		// The settings-based title is returned as is, so the DOC_NUMBER counter below only
		// advances when no title is configured.
		if(!TextUtils.isEmpty(qi))
			return qi;

		final PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
		// The stored number is read and the incremented value is written back before the name is
		// built. Example: a stored 0 returns "New Doc" and stores 1. The next call reads 1, stores
		// 2, and builds its name from 1 and the "New Doc " prefix through Utils2.buildLongString.
		final long docNumber = prefs.prefs.getLong("DOC_NUMBER", 0);
		prefs.putLong("DOC_NUMBER", docNumber + 1);

		if(docNumber == 0) return "New Doc";

		else return Utils2.buildLongString(docNumber, "New Doc ");

	}

	/**
	 * Maps the stored enum name back to an UploadFormatEnum. PDF is the default when nothing is
	 * stored. It is also the fallback when the stored text names no constant, because valueOf then
	 * throws and the exception is logged.
	 */
	public static UploadFormatEnum lastAutoUploadFormat() {
		try {
			final PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
			final String key = "LAST_SELECTED_AUTO_UPLOAD_TYPE";
			final UploadFormatEnum format = UploadFormatEnum.PDF;
            final String name = format.name();
			final String text = prefs.prefs.getString(key, name);
			return UploadFormatEnum.valueOf(text);
		} catch(Exception e) {
			ErrorLogger.log(e);
			return UploadFormatEnum.PDF;
		}
	}

	/**
	 * Looks up the MIME type in three stages by lowercased extension: the platform MimeTypeMap,
	 * then DocumentSubTypeEnum's office and text types, then a small fixed table. It returns ""
	 * for an empty path, no dot, a trailing dot ("notes."), an unknown extension, or any
	 * exception.
	 */
	public static String mimeTypeOf(final String path) {
		try {
			if (TextUtils.isEmpty(path))
				return "";

			// The last dot anywhere in the path is used. A dot inside a directory name, as in
			// "/a.b/file", therefore yields "b/file" as the extension, which then passes through
			// the stages like any other.
			final int dot = path.lastIndexOf(".");
			if (dot < 0 || dot == path.length() - 1)
				return "";

			final String ext = path.substring(dot + 1).toLowerCase();
			if (TextUtils.isEmpty(ext))
				return "";

			final MimeTypeMap mime = MimeTypeMap.getSingleton();

			final String mimeTypeFromExtension = mime.getMimeTypeFromExtension(ext);
			if (!TextUtils.isEmpty(mimeTypeFromExtension))
				return mimeTypeFromExtension;

			// This step is reached only when the platform map has no type. Enum values without a
			// case here fall through to the switch below.
			DocumentSubTypeEnum fromExtension = DocumentSubTypeEnum.fromExtensionString(ext);
			if (fromExtension != null) {
				switch (fromExtension) {
					case DOC:
						return "application/msword";
					case DOCX:
						return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
					case PDF:
						return "application/pdf";
					case PPT:
						return "application/vnd.ms-powerpoint";
					case PPTX:
						return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
					case TXT:
						return "text/plain";
					case XLS:
						return "application/vnd.ms-excel";
					case XLSX:
						return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
					case ODT:
						return "application/vnd.oasis.opendocument.text";
				}
			}

			switch (ext) {
				case "txt":
					return "text/plain";
				case "pdf":
					return "application/pdf";
				case "jpg":
				case "jpeg":
					return "image/jpeg";
				case "png":
					return "image/png";
				case "text":
					return "text/plain";
			}

			return "";
		} catch (Exception e) {

		}
		return "";
	}

	/**
	 * Chooses a Glide signature for a path. An empty path gets the empty signature. An existing
	 * file is keyed by its modification time, so rewriting the file changes the key and forces a
	 * reload. Any other path is keyed by its own text.
	 */
	public static com.bumptech.glide.load.Key cacheKeyFor(String path) {
		if (TextUtils.isEmpty(path))
			return com.bumptech.glide.signature.EmptySignature.obtain();

		if (new File(path).exists()) {
			return fileCacheKey(new File(path));
		} else {
			return new com.bumptech.glide.signature.ObjectKey(path);
		}
	}

	/** Characters a file name may not hold (FAT rules): control characters, DEL, the quote, asterisk, slashes, colon, angle brackets, question mark and bar. */
	public static boolean isReservedChar(int cp) {
		return cp < 0x20 || cp == 0x7F || "\"*/:<>?\\|".indexOf(cp) >= 0;
	}

	/**
	 * Replaces each reserved code point with "-" and trims the result. When shorten is set, names
	 * over 240 UTF-8 bytes are cut and tagged with a hash suffix. An empty or null name becomes a
	 * numeric uniqueId string.
	 */
	public static String sanitizeFileName(String name, boolean shorten) {
		if (TextUtils.isEmpty(name)) {
			return String.valueOf(uniqueId());
		}

		if (TextUtils.isEmpty(name)) {
			return String.valueOf(uniqueId());
		}

		final StringBuilder sb = new StringBuilder(name.length());
		int i = 0;
		while (i < name.length()) {
			// Walking by code point keeps surrogate pairs together, so an emoji is copied whole
			// and never split into invalid halves.
			final int cp = name.codePointAt(i);
			if (isReservedChar(cp)) sb.append("-");
			else sb.appendCodePoint(cp);
			i += Character.charCount(cp);
		}

		String sanitized = sb.toString().trim();

		if (shorten) {
			final byte[] bytes = sanitized.getBytes(StandardCharsets.UTF_8);
			int blen = bytes.length;

			if (blen > 240) {
				String extension = "";
				String base = sanitized;
				// Only a dot after the first character starts an extension, so a leading-dot name
				// such as ".profile" is all base.
				final int dot = sanitized.lastIndexOf('.');

				if (dot > 0) {
					extension = sanitized.substring(dot);
					base = sanitized.substring(0, dot);
				}

				// The hash is taken over the full base before cutting, so two long names that
				// share their first 240 bytes still usually get different suffixes.
				String suffix = "_" + Integer.toHexString(base.hashCode());

				int suffixBytes = suffix.getBytes(StandardCharsets.UTF_8).length;
				int extBytes = extension.getBytes(StandardCharsets.UTF_8).length;

				// When the extension and suffix alone would use up the budget, the extension is
				// dropped so the base still gets room.
				if (suffixBytes + extBytes >= 240) {
					extension = "";
					extBytes = 0;
				}

				final int allowedBaseBytes = 240 - extBytes - suffixBytes;
				StringBuilder baseNew = new StringBuilder();
				StringBuilder accumulator = new StringBuilder();
				int usedBytes = 0;
				int j = 0;

				while (j < base.length()) {
					final int cp = base.codePointAt(j);
					int cpBytes;

					// These byte counts follow UTF-8 encoding, so they match what getBytes(UTF_8)
					// counted above for the same code points.
					if (cp <= 0x7F) cpBytes = 1;
					else if (cp <= 0x7FF) cpBytes = 2;
					else if (cp <= 0xFFFF) cpBytes = 3;
					else cpBytes = 4;

					// The loop stops at the first code point that would overrun the budget.
					// Example: 296 'a' characters plus ".pdf" is 300 bytes. With a 9-byte suffix
					// the base allowance is 240-4-9=227, so the result is 227+9+4=240 bytes.
					if (usedBytes + cpBytes > allowedBaseBytes) break;

					accumulator.appendCodePoint(cp);
					usedBytes += cpBytes;
					j += Character.charCount(cp);
				}

				base = accumulator.toString().trim();

				baseNew.append(base);

				baseNew.append(suffix);

				baseNew.append(extension);
				return baseNew.toString();
			}
		}

		// Names of 240 bytes or fewer, and any name when shorten is false, come back only with
		// reserved characters replaced and the ends trimmed.
		return sanitized;
	}

	/**
	 * Keys by the file's modification time. A missing file or an exception gives the current time
	 * instead, so the key differs on each call and Glide does not reuse a cached entry.
	 */
	public static com.bumptech.glide.signature.ObjectKey fileCacheKey(File f) {

		try {
			if (f.exists()) {
				return new com.bumptech.glide.signature.ObjectKey(String.valueOf(f.lastModified()));
			} else {
				return new com.bumptech.glide.signature.ObjectKey(String.valueOf(System.currentTimeMillis()));
			}
		} catch (Exception e) {
			return new com.bumptech.glide.signature.ObjectKey(String.valueOf(System.currentTimeMillis()));
		}
	}

	/**
	 * No existence check is made, and File.lastModified returns 0 for a missing path, so every
	 * missing path shares the key "0". A null path gets the current time.
	 */
	public static com.bumptech.glide.signature.ObjectKey pathCacheKey(String p) {
		try {
			if (p != null) {
				return new com.bumptech.glide.signature.ObjectKey(String.valueOf(new File(p).lastModified()));
			} else {
				return new com.bumptech.glide.signature.ObjectKey(String.valueOf(System.currentTimeMillis()));
			}
		} catch (Exception e) {
			return new com.bumptech.glide.signature.ObjectKey(String.valueOf(System.currentTimeMillis()));
		}
	}

	/**
	 * Returns the signature directory, creating it if needed. If creation fails it shows a toast
	 * and returns null, so callers must check for null.
	 */
	public static File ensureSignatureDir(Context c) {

        File f = ScannerDirectories.getSignatureDir(c);

		if (f.exists() || f.mkdirs()) return f;

		Toast.makeText(c, c.getString(R.string.unable_to_get_directory), Toast.LENGTH_SHORT).show();
		return null;
	}

	/**
	 * Joins "CV_", a fresh uniqueId and ".jpg" through ToastHelper.concat.
	 */
	public static String newImageName() {
		return ToastHelper.concat("CV_", uniqueId(), ".jpg");
	}

	public static String newScannerName() {
		final long unique = uniqueId();

		return Utils2.buildLongString(unique, "DocScanner_");
	}

	/**
	 * Adds nanoTime, the incremented counter and a random value from 1 to 1000, since nextInt
	 * excludes its upper bound; the random part is 0 if it can't be drawn. Example: nanoTime 5000,
	 * counter now 3 and random 42 give 5045.
	 */
	public static long uniqueId() {
		final long nano = System.nanoTime() + (++counter);

        int rand;
		try {
			rand = ThreadLocalRandom.current().nextInt(1, 1001);
		} catch(Throwable t) {
			rand = 0;
		}

		final long unique = nano + rand;
		return unique;
	}

	public static WindowManager getWindowManager() {

		return ((WindowManager) ModuleAppConfig.instance.getSystemService(Context.WINDOW_SERVICE));

	}

	/**
	 * Null-safe bounds check that is true only for 0 <= pos < size.
	 */
	public static boolean isValidIndex(int pos, List items) {
		if (items == null) return false;
		return (pos >= 0 && pos < items.size());
	}

	public static boolean isValidIndex(int pos, Object[] progTxt) {
		if (progTxt == null) return false;
		return pos >= 0 && pos < progTxt.length;
	}

	/**
	 * Returns false when there is no active network at all, and otherwise reports whether that
	 * network is connected.
	 */
	public static boolean isNetworkConnected() {
		final ConnectivityManager cm = (ConnectivityManager) ModuleAppConfig.instance
			.getSystemService(Context.CONNECTIVITY_SERVICE);

		final NetworkInfo netInfo = cm.getActiveNetworkInfo();

		return netInfo != null && netInfo.isConnected();
	}

	/**
	 * Scans the running services for the exact class name "bellafen.cloudsystem.SyncService". It
	 * returns false when the list is empty, when nothing matches, or on any exception, which is
	 * logged.
	 */
	public static boolean isSyncServiceRunning(Context context) {
		try {
			final ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

			final List<ActivityManager.RunningServiceInfo> runningServices = manager
				.getRunningServices(Integer.MAX_VALUE);

			if (runningServices.size() <= 0)
				return false;

			int j = 0;
			while (j < runningServices.size()) {
				if (runningServices.get(j).service
					.getClassName().equals("bellafen.cloudsystem.SyncService"))
					return true;
				j++;
			}
		} catch (Exception er) {
			ErrorLogger.log(er);
		}
		return false;
	}

	/**
	 * Reads the stored gallery flag, defaulting to the boolean resource when the flag was never
	 * set.
	 */
	public static boolean isSystemGalleryEnabled() {
		final PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
		final String key = "SYSTEM_DEFAULT_GALLERY";
		final boolean defaultValue = com.cv.bellafen.common.helper.ResourceHelper.getBoolean(R.bool.system_gallery_visibility_dv);

        return prefs.prefs.getBoolean(key, defaultValue);

	}

	public static boolean isTablet() {
		try {
			final Configuration config = ModuleAppConfig.instance.getResources().getConfiguration();
			final int layout = config.screenLayout;
			final int sizeMask = Configuration.SCREENLAYOUT_SIZE_MASK;
			final int large = Configuration.SCREENLAYOUT_SIZE_LARGE;

			// The screen size constants are ordered from small to xlarge, so the >= test counts
			// both large and xlarge screens as tablets.
			final boolean sizeAtLeastLarge = (layout & sizeMask) >= large;

			return sizeAtLeastLarge;
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
		return false;
	}

	/**
	 * A negative count always passes; otherwise the check passes once count reaches limit.
	 * Example: with limit 5, a count of 5 gives true and a count of 4 gives false.
	 */
	public static boolean isValidLimit(int limit, int count) {
		if (count < 0) return true;

		return count >= limit;
	}

	/**
	 * Fractions outside 0..1 extrapolate. Example: min 10, max 20 and fraction 0.25 give 12.5,
	 * while fraction 1.5 gives 25.
	 */
	public static float scaleValue(float min, float max, float fraction) {

		// Interpolates between min and max by fraction.
		return min + (max - min) * fraction;
	}

	public static void loadNativeLibs() {
		// The lock keeps two threads from loading the libraries at the same time; each library
		// is tried once more when the first System.loadLibrary fails (the ReLinker fallback is not served).
		synchronized (lock) {
			try {
				System.loadLibrary("ocv_java_for");
			} catch (Throwable t) {
				try {
					final ModuleAppConfig libLoader = ModuleAppConfig.instance;
					// A null app instance throws into the outer catch, so the retry is skipped and
					// the failure goes straight to logging and the error event.
					if (libLoader == null) {
						throw new IllegalArgumentException("Given context is null");
					}
					android.util.Log.d("DocScannerUtils2", String.format("Beginning load of %s...", "ocv_java_for"));
					System.loadLibrary("ocv_java_for");
				} catch (Throwable retryError) {
					ErrorLogger.log(retryError);
					// A failed load of this first library posts ToastOpenCVLinkError on the
					// default EventBus so a subscriber can tell the user.
					EventBus.getDefault().post(new UtilBusEvent.ToastOpenCVLinkError("Unable to init library, Please restart this app again,\n If still getting this same issue, Please try to install it again from Play Store"));
				}
			}

			// The second library is tried whatever happened to the first, and its failure is only
			// logged, with no event posted.
			try {
				System.loadLibrary("app-native-lib");
			} catch (Throwable t) {
				try {
					final ModuleAppConfig libLoader = ModuleAppConfig.instance;
					if (libLoader == null) {
						throw new IllegalArgumentException("Given context is null");
					}
					android.util.Log.d("DocScannerUtils2", String.format("Beginning load of %s...", "app-native-lib"));
					System.loadLibrary("app-native-lib");
				} catch (Throwable retryError) {
					ErrorLogger.log(retryError);
				}
			}
		}
	}

	public static void logFirebaseEvent(String event) {
		try {
			if (TextUtils.isEmpty(event)) return;
			// Each non-word character becomes an underscore and the result is upper-cased.
			// Example: "scan done!" is logged as "SCAN_DONE_" with no parameters.
			final String upperCase = event.replaceAll("\\W", "_").toUpperCase();
			final Bundle params = null;
			FirebaseAnalytics.getInstance(ModuleAppConfig.instance).logEvent(upperCase, params);
		} catch (Exception er) {
			ErrorLogger.log(er);
		}
	}

	public static void logFirebaseEventWithParam(String eventName, String eventPropKey, String eventPropValue) {
		try {
			if (TextUtils.isEmpty(eventName)) return;

			final String upperCaseEvent = eventName.replaceAll("\\W", "_").toUpperCase();
			// Key and value are normalized the same way as the name. A null key or value throws
			// here, and the exception is caught and logged, so the event is not sent. Example:
			// "file type" and "pdf" become FILE_TYPE=PDF.
			final String upperCaseKey = eventPropKey.replaceAll("\\W", "_").toUpperCase();
			final String upperCaseValue = eventPropValue.replaceAll("\\W", "_").toUpperCase();

			final Bundle params = new Bundle();
			final String key = upperCaseKey;
			String value = upperCaseValue;
			params.putString(key, value);

            FirebaseAnalytics.getInstance(ModuleAppConfig.instance).logEvent(upperCaseEvent, params);
		} catch (Exception er) {
			ErrorLogger.log(er);
		}
	}

	/**
	 * Broadcasts a media-scanner request for an existing file so the system media index picks it
	 * up. A missing file is ignored.
	 */
	public static void scanMediaFile(File file, Activity activity) {
		try {
			if(!file.exists())
				return;

			final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			final Uri fileUri = Uri.fromFile(file);
			mediaScanIntent.setData(fileUri);
			activity.sendBroadcast(mediaScanIntent);
		} catch (Exception er) {
			ErrorLogger.log(er);
		}
	}

	/**
	 * Decodes the image synchronously through Glide: get blocks the calling thread until the
	 * bitmap is ready. Disk and memory caches are both bypassed, so each call decodes from the
	 * source. RGB_565 is preferred, which uses half the memory of ARGB_8888 but has no alpha.
	 */
	public static Bitmap loadBitmapSized(int width, int height, String p) throws java.util.concurrent.ExecutionException, InterruptedException {

		return (Bitmap) com.bumptech.glide.Glide
			.with(ModuleAppConfig.instance)
			.asBitmap()
			.load(p)
			.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
			.skipMemoryCache(true)
			.format(DecodeFormat.PREFER_RGB_565)
			.dontAnimate()
			.dontTransform()
			.override(width, height)
			.submit(width, height)
			.get();

	}

	/**
	 * Writes a fixed list of twelve settings keys to preferences under "setting_new_items_key".
	 */
	public static void initSettingNewItems() {
		final List<String> list = new ArrayList<>();
		list.add("analytics_setting");
		list.add("favourite_item_key");
		list.add("recent_item_key");
		list.add("tag_item_key");
		list.add("tool_shortcut_key");
		list.add("date_and_time_setting");
		list.add("import_export_option");

		list.add("cloud_storage");
		list.add("feedback_via_email");
		list.add("max_doc_size_pref_key");
		list.add("open_auto_upload_setting");
		list.add("create_filename");

		final PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();

		final String key = "setting_new_items_key";
		prefs.putList(key, list);

	}

	/**
	 * Compresses to JPEG at the configured quality. The bitmap is recycled in finally even when
	 * writing fails, so the caller must not use it afterwards.
	 */
	public static void saveBitmapAsJpeg(Bitmap bmp, String p) {
		final File file = new File(p);
		FileOutputStream fos = null;

		try {
			fos = new FileOutputStream(file);
			final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
			final int quality = ImageSettings.getCompressionQuality();
			bmp.compress(format, quality, fos);
			fos.flush();
		} catch (Exception e) {
			ErrorLogger.log(e);
		} finally {
			closeQuietly(fos);
			ActivityUtils.recycleQuietly(bmp);
		}
	}

	/**
	 * Checks whether the URI decodes as an image by reading only its bounds; both dimensions must
	 * be positive. A null URI returns false. An exception is logged and its stack trace is added
	 * to logs; if logs was null, that goes to a fresh local list the caller never sees.
	 */
	public static boolean isValidImageUri(Uri uri, Activity activity, ArrayList<String> logs) {
		InputStream is = null;
		try {
			if (uri == null) {
				return false;
			}
			if (logs == null) logs = new ArrayList<>();

			// Without an activity, the app context's content resolver is used.
			final ContentResolver resolver = (activity != null ? activity : ModuleAppConfig.instance).getContentResolver();
			is = resolver.openInputStream(uri);

			if (is == null) return false;

			BitmapFactory.Options opts = new BitmapFactory.Options();

			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is, null, opts);

			int width = opts.outWidth;
			int height = opts.outHeight;

			boolean isValid = width > 0 && height > 0;

			return isValid;

		} catch (Exception e) {
			ErrorLogger.log(e);
			// logs is an array list of string
			logs.add(ErrorLogger.stackTraceOf(e));
			return false;
		} finally {
			closeQuietly(is);
		}
	}

	/**
	 * Writes into the PDF editor cache directory under fileName at the configured quality. Unlike
	 * saveBitmapAsJpeg, it leaves the bitmap alive, and failures are only printed.
	 */
	public static void saveBitmapToCache(String fileName, Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
		OutputStream os = null;
		File file = new File(ScannerDirectories.getPdfEditorCacheDir(ModuleAppConfig.instance), fileName);

		try {
			os = new FileOutputStream(file);
			int quality = ImageSettings.getCompressionQuality();

			bitmap.compress(compressFormat, quality, os);
			os.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(os);
		}
	}

	/**
	 * Deletes every regular file under the directory, descending into subdirectories, and leaves
	 * the directories themselves in place. A plain file passed in has no listing, so it is left
	 * untouched.
	 */
	public static void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.exists()) {
			File[] files = fileOrDirectory.listFiles();
			if (files == null) {
				return;
			}
			for (File child : files) {
				if (child.isDirectory()) {
					deleteRecursive(child);
				} else {
					child.delete();
				}
			}
		}
	}

	/**
	 * Encodes at quality 100 through MozJpegCompressor. The bitmap is not recycled, so the caller
	 * still owns it.
	 */
	public static void saveBitmapAsMozJpeg(Bitmap bmp, String savePath) {
		long startTime = System.currentTimeMillis();

		final File file = new File(savePath);

		FileOutputStream fos = null;
		try {
			// create a file to write bitmap data
			fos = new FileOutputStream(file);
			JpegParams params = new JpegParams();
			params.quality = 100;
			MozJpegCompressor.compressBitmapToStream(bmp, params, fos);
			fos.flush();
		} catch (Exception e) {
			ErrorLogger.log(e);
		} finally {
			closeQuietly(fos);
		}
	}

	//This method is deleting all the files from the cache directory
	public static void clearCacheDirectory(Context context) {
		// Does nothing while the sync service is running. The context is used only for this check;
		// the path comes from ModuleAppConfig.instance.
		if(DocScannerUtils2.isSyncServiceRunning(context))
			return;
		try {
			final Context ctx = ModuleAppConfig.instance;
			final String cacheDirPath = ScannerDirectories.getCachePath(ctx);
			DocScannerUtils2.logCrashlytics("Clearing Cache Directory,cacheDirPath:" + cacheDirPath);

			// Empties the cache directory through AppUtils3.deleteChildren. Any error is
			// swallowed, so a partial clear is possible without notice.
			AppUtils3.deleteChildren(new File(cacheDirPath));
		} catch (Throwable e) {

		}

	}

	/**
	 * Sets the blend function on the current GL context, so it must run on the thread that owns
	 * that context, and it only takes effect while GL_BLEND is enabled. DARKEN and NONE use the
	 * same standard alpha blending, and a null mode leaves the function unchanged.
	 */
	public static void applyBlendMode(ImageBlendModesEnum mode) {
		if (mode == ImageBlendModesEnum.ADD)
			GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
		else if (mode == ImageBlendModesEnum.MULTIPLY)
			GLES20.glBlendFunc(GLES20.GL_DST_COLOR, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		else if (mode == ImageBlendModesEnum.SCREEN)
			GLES20.glBlendFunc(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ONE);
		else if (mode == ImageBlendModesEnum.LIGHTEN)
			GLES20.glBlendFunc(GLES20.GL_SRC_COLOR, GLES20.GL_ONE);
		else if (mode == ImageBlendModesEnum.DARKEN)
			GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		else if (mode == ImageBlendModesEnum.NONE)
			GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	public static void clearTempCacheDirectory(Context context) {
		if(DocScannerUtils2.isSyncServiceRunning(context))
			return;
		try {
			final Context ctx = ModuleAppConfig.instance;
			// Same pattern as clearCacheDirectory but applied to the temp directory path.
			final String cacheDirPath = ScannerDirectories.getTempDirPath(ctx);
			DocScannerUtils2.logCrashlytics("Clearing TEMP Cache Directory,tempPath:" + cacheDirPath);

			AppUtils3.deleteChildren(new File(cacheDirPath));
		} catch (Throwable e) {

		}

	}

	/**
	 * Builds an alert with only an OK button that back and outside touches can't dismiss. An empty
	 * message becomes "", and a title is set only when one is given. It returns null if building
	 * fails, which showAlert checks.
	 */
	public static androidx.appcompat.app.AlertDialog createAlert(Activity a, String title, String message) {

		try {
			if (TextUtils.isEmpty(message)) {
				message = "";
			}

			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(a, 0);

			builder.setMessage(message);
			builder.setPositiveButton(R.string.ok, new DialogClickListener(3));

			builder.setCancelable(false);
			if (!TextUtils.isEmpty(title)) {
				builder.setTitle(title);
			}

			return builder.create();

		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Null-safe dismiss that swallows exceptions, for example when the dialog's window is already
	 * gone.
	 */
	public static void dismissSafely(com.afollestad.materialdialogs.MaterialDialog dialog) {
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Exception e) {

		}
	}

	/** Shows the alert createAlert builds (OK only, not cancelable). */
	public static void showAlert(Activity a, String title, String message) {
		androidx.appcompat.app.AlertDialog dialog = createAlert(a, title, message);
		if (dialog != null) {
			dialog.show();
		}
	}

	/**
	 * Indeterminate progress dialog showing the app's loading string; see createProgressDialog.
	 */
	public static com.afollestad.materialdialogs.MaterialDialog showLoadingDialog(final Activity a) {
		final String text = ModuleAppConfig.instance.getString(R.string.loading);
		return createProgressDialog(a, text);
	}

	public static void closeDocumentQuietly(com.lowagie.text.Document r) {
		try {
			if (r != null) {
				r.close();
			}
		} catch (Exception e) {
			//
		}
	}

	/**
	 * Shows an indeterminate spinner at once that neither back nor outside touches cancel, so the
	 * caller must dismiss it, for example with dismissSafely. It returns null if showing fails.
	 */
	public static com.afollestad.materialdialogs.MaterialDialog createProgressDialog(Activity a, String msg) {
		try {

			MaterialDialog.Builder builder = new MaterialDialog.Builder(a);
			builder.content(msg);
			builder.progress(true, 0);
			builder.cancelable(false);
			builder.canceledOnTouchOutside(false);
			return builder.show();
		} catch (Exception er) {
			return null;
		}
	}

	public static void closeStamperQuietly(com.lowagie.text.pdf.PdfStamper stamper) {
		try {
			if (stamper != null) {
				stamper.close();
			}
		} catch (Exception e) {
			//
		}
	}

	/** The file name without its last extension ("scan.pdf" gives "scan"). */
	public static String baseName(String name) {
		int dot = name.lastIndexOf('.');
		// Only a dot after the first character counts, so ".nomedia" comes back whole.
		return dot > 0 ? name.substring(0, dot) : name;
	}

	public static void closeWriter(com.lowagie.text.pdf.PdfStamper writer) {
		if (writer != null) {
			try {
				writer.close();
			} catch (Exception e) {

			}
		}
	}

	public static void postOnMainThread(final String message) {
		try {
			if (TextUtils.isEmpty(message)) return;

			// Posting to the main looper lets this be called from background threads; the toast
			// uses the app context.
			new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(ModuleAppConfig.instance, message, Toast.LENGTH_SHORT).show());
		} catch (Exception er) {
			ErrorLogger.log(er);
		}
	}

	/**
	 * Closes the document only when both the core and the document are present, and swallows close
	 * errors.
	 */
	public static void closePdfDocument(PdfiumCore pdfiumCore, PdfDocument pdfDocument) {
		if (pdfDocument != null && pdfiumCore != null) {
			try {
				pdfiumCore.closeDocument(pdfDocument);
			} catch (Exception e) {

			}
		}
	}

	public static String[] splitWhitespace(String value) {
		try {
			if (TextUtils.isEmpty(value)) return null;

			// Splits on runs of whitespace. Leading whitespace yields an empty first token: " a b"
			// gives "", "a", "b". An empty or null value returns null.
			return value.split("\\s+");
		} catch (Exception er) {
			return null;
		}
	}

	/**
	 * A FileOutputStream is synced to storage before closing, so the written bytes are persisted
	 * even if the process dies soon after. Every failure is ignored.
	 */
	public static void closeQuietly(Closeable val) {
		try {
			if (val != null) {
				if (val instanceof FileOutputStream) {
					try {
						((FileOutputStream) val).getFD().sync();
						((FileOutputStream) val).flush();
					} catch (Exception e) {
						//
					}
				}
				val.close();
			}
		} catch (Exception e) {

		}
	}

	/** Null-safe string equality. */
	public static boolean isEqual(String a, String b) {
		return TextUtils.equals(a, b);
	}

	/**
	 * A null argument throws inside the try, so it returns false.
	 */
	public static boolean containsIgnoreCase(String text, String subString) {
		try {
			return text.toLowerCase().contains(subString.toLowerCase());
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Converts a physical size to pixels at the given dpi. Millimetres use size*dpi/25.4: 35 mm at
	 * 300 dpi is 413.38, which truncates to 413. Inches use size*dpi. Any other or null unit takes
	 * size as pixels.
	 */
	public static int convertToPixels(PassportUnitEnum unit, float size, int dpi) {
		int result;

		if (unit == PassportUnitEnum.MILLIMETERS) {
			result = (int) (size * dpi / 25.4);
		} else if (unit == PassportUnitEnum.INCHES) {
			result = (int) (size * dpi);
		} else if (unit == PassportUnitEnum.CENTIMETERS) {
			// Centimetres are first turned into whole millimetres, so fractions of a millimetre
			// drop out: 3.55 cm becomes 35 mm and then 413 px at 300 dpi.
			int cm = (int) (size * 10);
			result = (int) ((float) cm * dpi / 25.4);
		} else {
			result = (int) size;
		}
		return result;
	}

	/**
	 * Copies the bytes with IOUtils. Both streams are closed in finally, and any failure,
	 * including a checked IOException, then propagates unchecked through rethrow.
	 */
	public static void copyFile(File input, File output) {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(input);
			fos = new FileOutputStream(output);
			org.apache.commons.io.IOUtils.copy(fis, fos);
		} catch (Throwable t) {
			throw rethrow(t);
		} finally {
			closeQuietly(fis);
			closeQuietly(fos);
		}
	}

	/**
	 * Adds a breadcrumb line to the Crashlytics log sent with the next crash report; an empty
	 * message is skipped.
	 */
	public static void logCrashlytics(String message) {
		try {
			if (TextUtils.isEmpty(message)) return;

			FirebaseCrashlytics.getInstance().log(message);
		} catch (Exception er) {
			ErrorLogger.log(er);
		}
	}

	public static String decodeBase64(String encoded) {

		// NO_WRAP only matters when encoding; the bytes are turned into a String with the
		// platform default charset, so non-ASCII input depends on the device encoding.
		byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
		return new String(bytes);

	}

	/**
	 * The strings the code hides (the editor's shader sources, a key) come through here. They stay
	 * hidden in this rebuild: no decoder is written, so the text is returned as it is given and a
	 * shader built from it does not compile.
	 */
	public static String decode(String hidden) {
		return hidden;
	}

	/** Used by BackPressHandler 3: back from the batch editor's page grid shows the toolbar that showDetailFragment hid. */
	public static void resetEditState(com.cv.docscanner.activity.BatchEditorActivity activity) {
		if (activity.viewerController != null && activity.viewerController.toolbarLayout != null) {
			activity.viewerController.toolbarLayout.setVisibility(android.view.View.VISIBLE);
		}
	}

	/** Used by BackPressHandler 3: the page grid's thumbnails are dropped from Glide's memory cache. */
	public static void releaseResources(com.cv.docscanner.activity.BatchEditorActivity activity) {
		com.bumptech.glide.Glide.get(activity).clearMemory();
	}

	/** Used by CloudLoginClickListener: the login screen's status line is its progress text. */
	public static TextView createStatusText(com.cv.bellafen.cloudsystem.CloudLoginActivity activity) {
		return activity.progressText;
	}

	/** Empties the status line. */
	public static void clearStatusText(TextView statusText) {
		if (statusText != null) {
			statusText.setText("");
		}
	}

	/** The app's temporary files are the ".part" and ".tmp" files its copies and downloads leave. */
	public static boolean isTempFile(File f) {
		String name = f.getName();
		return name.endsWith(".part") || name.endsWith(".tmp");
	}

	/** Used by FilterPreviewRenderer's thumbnail cache: a file untouched for a day is stale. */
	public static boolean isStaleFile(File f) {
		// 24 hours is 86,400,000 ms, so a file last changed 25 hours ago is stale. A missing file
		// has lastModified 0 and therefore also counts as stale.
		return System.currentTimeMillis() - f.lastModified() > 24L * 60L * 60L * 1000L;
	}

	/**
	 * Removes the ".part" and ".tmp" files in this directory only, without descending into
	 * subdirectories. A non-directory or unreadable path gives no listing and does nothing.
	 */
	public static void deleteTempFiles(File dir) {
		try {
			File[] files = dir.listFiles();
			if (files != null) {
				for (File f : files) {
					if (f.exists()) {

						if (isTempFile(f)) {
							f.delete();
						}
					}
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * A null argument throws inside the try, so it returns false.
	 */
	public static boolean endsWithIgnoreCase(String text, String subString) {
		try {
			return text.toLowerCase().endsWith(subString.toLowerCase());
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Adds read and write grant flags to the intent and explicitly grants the URI to each package
	 * that resolves the intent now under MATCH_DEFAULT_ONLY. Entries with no package name are
	 * skipped.
	 */
	public static void grantUriPermission(Context context, Intent intent, Uri uri) {
		final int flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
		intent.addFlags(flags);
		int implicitFlag = PackageManager.MATCH_DEFAULT_ONLY;
		final PackageManager packageManager = context.getPackageManager();
		final List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(intent, implicitFlag);
		for (ResolveInfo resolveInfo : resInfoList) {
			final String packageName = resolveInfo.activityInfo.packageName;
			if (TextUtils.isEmpty(packageName)) continue;
			context.grantUriPermission(packageName, uri, flags);
		}
	}

	/** The Gson that saves and reads an editor state's defaults (LayerBase): only its @Expose fields. */
	public static com.google.gson.Gson createGson(LayerBase state) {
		return new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
	}

	/** Moves a file (rename, or copy and delete across file systems); an existing target is replaced. */
	public static void moveFile(File source, File target) {
		if (target.exists()) {
			target.delete();
		}
		// renameTo fails across file systems, for example between internal and external storage,
		// so the byte copy below takes over.
		if (source.renameTo(target)) {
			return;
		}
		// try-with-resources closes both streams before the source is deleted.
		try (java.io.InputStream in = new java.io.FileInputStream(source); java.io.OutputStream out = new java.io.FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException("Unable to move " + source + " to " + target, e);
		}
		// The source is deleted only after a complete copy. An IOException is wrapped in
		// IllegalStateException and the source is kept, though the target may then hold part of
		// the data.
		source.delete();
	}

	/**
	 * Only resolves the name under the cache path; the file itself is not created.
	 */
	public static File getCacheFile(String filePath) {
		String path = ScannerDirectories.getCachePath(ModuleAppConfig.instance);
		File mypath = new File(path, filePath);
		return mypath;
	}

	/**
	 * Returns the copied-files directory, creating it if needed. If creation fails it shows a
	 * toast and returns null, as ensureSignatureDir does.
	 */
	public static File getCopiedDirOrNull(Context context) {
		final File copiedDir = ScannerDirectories.getCopiedDir(context);
		if (copiedDir.exists()) {
			return copiedDir;
		}

		if (copiedDir.mkdirs()) return copiedDir;

		Toast.makeText(context, context.getString(R.string.unable_to_get_directory), Toast.LENGTH_SHORT).show();
		return null;
	}

	public static String currentTimestamp() {
		long time = System.currentTimeMillis();
		// The English locale keeps the digits ASCII. A new formatter is built on each call, so no
		// SimpleDateFormat, which is not thread-safe, is shared between threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
		return sdf.format(time);
	}

	/** Whether the file name ends with the given extension (".pdf"), ignoring case. */
	public static boolean hasExtension(String name, String extension) {
		return name != null && extension != null && name.toLowerCase(Locale.ENGLISH).endsWith(extension.toLowerCase(Locale.ENGLISH));
	}

	public static String getFileExtension(String name) {
		if (name == null) return null;

		// String.split drops trailing empty tokens. "a.tar.gz" gives "gz", "file." and a name with
		// no dot give the whole name, and "" and "..." give "".
		String[] tokens = name.split("\\.");
		if (tokens.length > 0) {
			return tokens[tokens.length - 1];
		}
		return "";
	}

	public static String getFileNameFromUri(Activity activity, Uri uri) {
		String result = null;
		try {
			// A null scheme throws here, the exception is caught, and the method returns null.
			if (uri.getScheme().equals("content")) {
				Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
				try {
					if (cursor != null && cursor.moveToFirst()) {
						// A content URI is named by its DISPLAY_NAME column when the provider
						// returns a row.
						result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
					}
				} finally {
					// A null cursor is skipped, so the path fallback below still runs.
					if (cursor != null) {
						cursor.close();
					}
				}
			}
			if (result == null) {
				result = uri.getPath();
				int cut = result.lastIndexOf('/');
				if (cut != -1) {
					result = result.substring(cut + 1);
				}
			}
		} catch (Throwable t) {

		}

		return result;
	}

	/**
	 * @param parentDir parent where you find the file
	 * @param fileName  the fileName you want to test
	 */
	public static String uniqueFileName(String parentDir, String fileName) {
		try {
			String newFileName = sanitizeFileName(fileName, true);
			String name = getBaseName(fileName);
			// An extension is split off only when getBaseName removed a known one; otherwise it
			// stays inside name.
			String extension = TextUtils.equals(name, fileName) ? "" : getFileExtension(fileName);

			File f = new File(parentDir, newFileName);
			int count = 0;

			// Appends (1), (2), … before the extension until no file of that name exists. Example:
			// with "scan.pdf" and "scan(1).pdf" present, the result is "scan(2).pdf". "notes.xyz"
			// keeps its unknown extension in the base and becomes "notes.xyz(1)". On an exception
			// the fallback is "DocScanner_<id>.jpg".
			while (f.exists()) {
				count++;
				String tempFileName = name + "(" + count + ")";
				if (!TextUtils.isEmpty(extension)) {
					tempFileName += "." + extension;
				}
				newFileName = sanitizeFileName(tempFileName, true);
				f = new File(parentDir, newFileName);
			}
			return newFileName;
		} catch (Exception e) {
			ErrorLogger.log(e);
			return ToastHelper.concat("DocScanner_", uniqueId(), ".jpg");
		}
	}

	/**
	 * Strips only the listed document and image extensions, ignoring case. "archive.zip" stays
	 * whole, and so does ".pdf", because a dot at index 0 is not a split point.
	 */
	public static String getBaseName(String fileName) {
		int suffixIndex = -1;
		String ext = getFileExtension(fileName);
		if (!TextUtils.isEmpty(ext)) {
			ext = ext.toLowerCase();
			if (ext.equals("pdf") || ext.equals("doc") || ext.equals("docx") || ext.equals("xls") || ext.equals("xlsx") ||
				ext.equals("ppt") || ext.equals("pptx") || ext.equals("odt") || ext.equals("txt") || ext.equals("jpg")
				|| ext.equals("jpeg") || ext.equals("png") || ext.equals("webp")) {
				suffixIndex = fileName.lastIndexOf(".");
			}
		}
		if (suffixIndex > 0) {
			return fileName.substring(0, suffixIndex);
		} else {
			return fileName;
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so checked exceptions pass through
		// without a throws clause. The return type lets callers write throw rethrow(t), so the
		// compiler sees that the path ends.
		throw (T) thrown;
	}
}
