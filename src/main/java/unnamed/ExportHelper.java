/*
 * Static helpers for document export. They classify folder list items by category or PDF subtype,
 * read the export quality mode and custom settings from the shared preference store, and turn that
 * mode into pixel limits and JPEG quality values. getExportMode feeds the three quality getters,
 * while getMaxImageWidth and getMaxImageHeight combine a mode with getTotalMemoryMb through
 * pickSizeForMode. UI helpers restart an activity with a fade, step the stored mode down after a
 * slow PDF export, and stretch an AnimatorSet. Every preference read or write goes through
 * ModuleAppConfig.instance.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ExportHelper {




    /**
     * Stops at the first item that is not a PDF. An empty list returns true because the loop never
     * runs, and the same holds for the other two list checks.
     */
    public static boolean areAllPdfs(ArrayList<FolderListItem> files) {
        for (FolderListItem file : files) {
            if (!isPdf(file)) return false;
        }
        return true;
    }


    public static boolean areNoneFileDocuments(ArrayList<FolderListItem> files) {
        for (FolderListItem f : files) {
            if (isFileDocument(f)) return false;
        }
        return true;
    }


    /**
     * Lists that mix PDFs and scanned-category documents pass, but any item that is neither makes
     * the result false.
     */
    public static boolean areAllPdfOrScanned(ArrayList<FolderListItem> files) {
        for (FolderListItem file : files) {
            if (!(isPdf(file) || isScannedDocument(file))) return false;
        }
        return true;
    }

    public static boolean isFileDocument(FolderListItem documentFolder) {
        return DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY == documentFolder.getCategory();
    }

    public static boolean isPdf(FolderListItem documentFolder) {
        // Any exception while reading subType becomes false, so a null item yields false instead
        // of propagating a NullPointerException.
        try {
            return documentFolder.subType == DocumentSubTypeEnum.PDF;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isScannedDocument(FolderListItem documentFolder) {
        return DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY == documentFolder.getCategory();
    }

    public static String getCurrentThemeName() {
        try {
            // "AppDefaultTheme" is returned when the preference store is null, when the key is
            // absent, or when any exception is thrown, which is logged under the tag ThemeHelper.
            String s = "AppDefaultTheme";
            if (ModuleAppConfig.instance.getPreferenceHelper() != null) {
                PreferenceStore themePrefsHolder = ModuleAppConfig.instance.getPreferenceHelper();
                SharedPreferences sf = themePrefsHolder.prefs;
                s = sf.getString(ApplyCustomTheme.LAST_SELECTED_THEME_TEMPLATE, "AppDefaultTheme");
            }
            return s;
        } catch (Exception e) {
            Log.e("ThemeHelper", "getCurrentTheme: ", e);
        }
        return "AppDefaultTheme";
    }

    public static ExportModeEnum getExportMode() {
        try {
            PreferenceStore preferenceHelper = ModuleAppConfig.instance.getPreferenceHelper();
            // The stored name must match an ExportModeEnum constant exactly. An unknown value
            // makes valueOf throw, and that exception is logged before HIGH_Q is returned. A
            // missing key also yields HIGH_Q.
            ExportModeEnum export = ExportModeEnum.valueOf(preferenceHelper.prefs.getString("IMAGE_QUALITY", ExportModeEnum.HIGH_Q.name()));
            return export;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return ExportModeEnum.HIGH_Q;
        }
    }

    /**
     * Filled lazily by getDefaultImageSize only. The max width and height methods query memory
     * again on every call.
     */
    public static Long cachedMemoryMb;
    public static boolean cachedFlag;
    public static int tempInt;

    public static int getMaxImageWidth(ExportModeEnum core) {
        // Below 3000 MB of total RAM, only the HIGH and ULTRA limits shrink, for example HIGH
        // gives 4000 instead of 4800.
        int widthBase = getTotalMemoryMb() < 3000
                ? pickSizeForMode(core, 2400, 3400, 4000, 6400)
                : pickSizeForMode(core, 2400, 3400, 4800, 8192);
        // Rounds down to a multiple of 16 with a floor of 16. For example, a custom size of 1000
        // gives 1000/16 = 62, then 62*16 = 992.
        return Math.max(16, (widthBase / 16) * 16);
    }

    public static int getMaxImageHeight(ExportModeEnum core) {
        // Here every mode differs by memory tier. For example, LOW gives 1920 below 3000 MB and
        // 2400 otherwise.
        int heightBase = getTotalMemoryMb() < 3000
                ? pickSizeForMode(core, 1920, 2400, 3200, 4800)
                : pickSizeForMode(core, 2400, 3200, 4000, 6000);
        return Math.max(16, (heightBase / 16) * 16);
    }


    /** The JPEG quality (5..95) saved by the custom-quality dialog (SettingsDialogHandler). */
    public static int getCustomQuality() {
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("CUSTOM_QUALITY_COMPRESSION_KEY", 75);
    }

    /** The longest image side (256..8192 px) saved by the custom-quality dialog. */
    public static int getCustomSize() {
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("CUSTOM_QUALITY_MAX_RESOLUTION", 4096);
    }

    public static int getDefaultImageSize() {
        if (cachedMemoryMb == null) {
            cachedMemoryMb = getTotalMemoryMb();
        }
        // Uses a 3800 MB threshold, so a device reporting 3500 MB gets 2400 here but the larger
        // max sizes above.
        if (cachedMemoryMb < 3800) {
            return 2400;
        } else {
            return 2800;
        }
    }

    public static long getTotalMemoryMb() {
        try {
            ActivityManager am = (ActivityManager) ModuleAppConfig.instance.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            long totalBytes = memoryInfo.totalMem;
            // Integer division truncates. For example, 3,221,225,472 bytes gives 3072 MB.
            long totalMb = totalBytes / (1024L * 1024);
            // Totals of 1500 MB or less, and any failure, are reported as 2048 MB, which always
            // falls in the under-3000 tier.
            return (totalMb > 1500) ? totalMb : 2048;
        } catch (Throwable e) {
            ErrorLogger.log(e);
            return 2048;
        }
    }

    /**
     * Arguments are ordered low, medium, high, ultra. Callers pass the per-mode value for each.
     */
    public static int pickSizeForMode(ExportModeEnum core, int low, int medium, int high, int ultra) {
        if (core == ExportModeEnum.ULTRA_Q) {
            return ultra;
        } else if (core == ExportModeEnum.HIGH_Q) {
            return high;
        } else if (core == ExportModeEnum.MEDIUM_Q) {
            return medium;
        } else if (core == ExportModeEnum.LOW_Q) {
            return low;
        } else if (core == ExportModeEnum.CUSTOM_Q) {
            int raw = getCustomSize();
            // Clamps the stored custom size to 256..8192. For example, 9000 becomes 8192 and 100
            // becomes 256.
            return raw < 256 ? 256 : raw > 8192 ? 8192 : raw;
        } else {
            // A null or unlisted mode logs an error and falls through to the high value.
            ErrorLogger.log(new DSException("Wrong export size error.", true));
        }
        return high;
    }

    /**
     * Maps the stored mode to a JPEG quality. The custom value is returned as stored, and an
     * unlisted mode gives 80.
     */
    public static int getExportJpegQuality() {
        ExportModeEnum core = getExportMode();
        if (core == ExportModeEnum.ULTRA_Q) {
            return 95;
        } else if (core == ExportModeEnum.HIGH_Q) {
            return 80;
        } else if (core == ExportModeEnum.MEDIUM_Q) {
            return 60;
        } else if (core == ExportModeEnum.LOW_Q) {
            return 50;
        } else if (core == ExportModeEnum.CUSTOM_Q) {
            return getCustomQuality();
        }
        return 80;
    }

    public static int getThumbnailQuality() {
        ExportModeEnum core = getExportMode();
        if (core == ExportModeEnum.ULTRA_Q) {
            return 90;
        } else if (core == ExportModeEnum.HIGH_Q) {
            return 70;
        } else if (core == ExportModeEnum.MEDIUM_Q) {
            return 60;
        } else if (core == ExportModeEnum.LOW_Q) {
            return 30;
        } else if (core == ExportModeEnum.CUSTOM_Q) {
            // Raises a custom quality below 5 to 5. Unlisted modes give 80 here but 75 in
            // getDefaultQuality.
            return Math.max(5, getCustomQuality());
        }
        return 80;
    }

    public static int getDefaultQuality() {
        ExportModeEnum core = getExportMode();
        if (core == ExportModeEnum.ULTRA_Q) {
            return 90;
        } else if (core == ExportModeEnum.HIGH_Q) {
            return 75;
        } else if (core == ExportModeEnum.MEDIUM_Q) {
            return 60;
        } else if (core == ExportModeEnum.LOW_Q) {
            return 40;
        } else if (core == ExportModeEnum.CUSTOM_Q) {
            return Math.max(5, getCustomQuality());
        }
        return 75;
    }
















    public static void restartActivityWithFade(Activity self) {
        try {
            Intent intent;

            // Launches the same activity class again, carrying over the current intent's extras.
            // finish then closes the old instance so only the new one remains.
            intent = new Intent(self, self.getClass());

            Bundle extras = self.getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            ActivityOptions options = ActivityOptions.makeCustomAnimation(
                    self,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
            );

            self.startActivity(intent, options.toBundle());
            self.finish();

        } catch (Exception e) {
            ErrorLogger.log(e);
            // If building or starting the intent throws, the activity is recreated in place
            // without the fade.
            self.recreate();
        }
    }






    public static void showLongProcessQualityWarning(Activity self, long pdfExportTime) {
        // Only a pdfExportTime of 15000 or more enters this block.
        if (pdfExportTime >= 15000L) {
            SharedPreferences sp = ModuleAppConfig.instance.getPreferenceHelper().prefs;
            // The flag is cleared on the first qualifying call whatever the mode. Later slow
            // exports skip this block while it stays false.
            if (sp.getBoolean("LONG_PROCESS_SAVE_QUALITY_INFO_KEY", true)) {
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean(
                        "LONG_PROCESS_SAVE_QUALITY_INFO_KEY",
                        false
                );
                // Only HIGH_Q is stepped down to MEDIUM_Q and the warning shown. Other modes are
                // left unchanged, although the flag was already consumed.
                if (getExportMode() == ExportModeEnum.HIGH_Q) {
                    ModuleAppConfig.instance.getPreferenceHelper().putString(
                            "IMAGE_QUALITY",
                            ExportModeEnum.MEDIUM_Q.name()
                    );
                    String message = ModuleAppConfig.instance.getString(R.string.long_process_save_quality_warning);
                    FileUtils.showMessage(self, null, message);
                }
            }
        }
    }











    /**
     * Adds a no-op animator spanning the longest child so the set lasts as long as all of them.
     */
    public static void playAnimatorsTogether(AnimatorSet self, ArrayList<Animator> set) {
        int count = set.size();
        int index = 0;

        long totalDuration;
        // The total is the largest startDelay plus duration. For example, children (0 ms, 300 ms)
        // and (200 ms, 400 ms) give 600.
        for (totalDuration = 0L; index < count; ++index) {
            Animator animator = set.get(index);
            totalDuration = Math.max(totalDuration,
                    animator.getStartDelay() + animator.getDuration());
        }

        Animator playCauser = ValueAnimator.ofInt(0, 0);
        playCauser.setDuration(totalDuration);
        // Inserts at index 0 of the caller's own list, so that list grows by one after the call.
        set.add(0, playCauser);
        self.playTogether(set);
    }


}
