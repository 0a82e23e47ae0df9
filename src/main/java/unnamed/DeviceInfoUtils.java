/*
 * Builds a plain-text report of app, device, storage, memory, network, screen and battery details,
 * and can open a Zendesk support request that carries that report. Every helper uses
 * ModuleAppConfig.instance as its context, so that instance must be set before any method here is
 * called. getDeviceInfo gathers its values through the storage, network, screen and install-id
 * helpers. Most lookups run inside their own catch, so a failing lookup drops only its own
 * entries. openSupportRequest checks connectivity first, then attaches the report as a custom
 * field and tags the request by subscription status.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;

import java.io.File;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import zendesk.support.CustomField;
import zendesk.support.request.RequestActivity;

public abstract class DeviceInfoUtils {

    /**
     * True only when external storage is mounted and its root exists, is readable and writable,
     * and reports free space above zero. A completely full volume therefore counts as unavailable.
     */
    public static boolean isExternalStorageAvailable() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = Environment.getExternalStorageDirectory();
            return (file != null && file.exists() && file.canRead() && file.canWrite() && file.getFreeSpace() > 0L);
        }
        return false;
    }

    /**
     * for creating message for device information
     */
    public static String getDeviceInfo() {
        // The result has the form "\n\n {App : X" followed by one line per entry and a closing
        // "}".
        String app_info = "\n\n {";
        ModuleAppConfig mContext=ModuleAppConfig.instance;
        // LinkedHashMap keeps insertion order, so the report lists entries in the order they are
        // put below. A key put twice keeps its first position but takes the later value.
        Map<String, String> infoMapData = new LinkedHashMap<>();
        boolean isPremiumUser=SubscriptionStatus.hasPaidFeatures();
        // Paid users get a star after the app name, for example "Name ★".
        infoMapData.put("App",isPremiumUser?ModuleAppConfig.instance.getString(R.string.application_name)+" ★":ModuleAppConfig.instance.getString(R.string.application_name));
        infoMapData.put("RELEASE", Build.VERSION.RELEASE);
        infoMapData.put("API Level", String.valueOf(Build.VERSION.SDK_INT));
        infoMapData.put("LOCALE", Locale.getDefault().getLanguage());
        infoMapData.put("Manufacturer", Build.MANUFACTURER);
        infoMapData.put("Model", Build.MODEL);
        infoMapData.put("Brand", Build.BRAND);
        infoMapData.put("Hardware", Build.HARDWARE);
        // On first use this call also creates and stores the install id.
        String installId = getLocalInstallId();
        if (!TextUtils.isEmpty(installId)) {
            infoMapData.put("LOCAL_INSTALL_ID", installId);
        }
        try {
            // If the package lookup fails, only the APP VERSION entry is left out; the rest of the
            // report is still built.
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            infoMapData.put("APP VERSION", pInfo.versionName + " (" + pInfo.versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A single catch covers the theme, cloud and storage entries. A failure in any of them
        // drops that entry and every entry after it in this block.
        try {
            infoMapData.put("Theme", ExportHelper.getCurrentThemeName());

            if (!TextUtils.isEmpty(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DEFAULT_ACCOUNT", ""))) { // a default cloud account is chosen
                try {
                    // A failure while selecting the account drops only the Cloud Type entry.
                    infoMapData.put("Cloud Type", CloudSyncWorker.selectAccount().type.getDisplayName());

                } catch (Throwable ignored) {

                }
            }

            //Internal Memory
            {
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSizeLong();
                long totalBlocks = stat.getBlockCountLong();
                // Total size is block size times block count. For example, 4096 bytes times
                // 1,000,000 blocks gives 4,096,000,000 bytes, which Formatter then turns into
                // readable text.
                long totalMemory = blockSize * totalBlocks;
                infoMapData.put("Internal Memory", Formatter.formatFileSize(ModuleAppConfig.instance, totalMemory));
            }
            //Available Internal memory
            {
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSizeLong();
                // Counts only the blocks that are available to applications, which can be fewer
                // than all free blocks.
                long availableBlocks = stat.getAvailableBlocksLong();
                long availableMemory = blockSize * availableBlocks;
                infoMapData.put("Available Memory", Formatter.formatFileSize(ModuleAppConfig.instance, availableMemory));

            }
            //External Memory
            {
                infoMapData.put("External Memory", getExternalMemory());
                //Available External memory
                infoMapData.put("Available External Memory", getAvailableExternalMemory());


            }
        } catch (Throwable ignored) {

        }

        try {
            ActivityManager actManager = (ActivityManager) mContext.getSystemService(Activity.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            // Holds totalMem, the total RAM in bytes, so the Ram entry shows capacity rather than
            // free memory.
            long availableMegs = memInfo.totalMem;
            infoMapData.put("Ram", Formatter.formatFileSize(ModuleAppConfig.instance, availableMegs));
        } catch (Throwable ignored) {

        }
        //Network
        try {
            infoMapData.put("Network Type", getNetworkType(mContext));

        } catch (Throwable ignored) {

        }
        //Screen Resolution
        try {
            infoMapData.put("Screen Resolution", getScreenResolution(mContext));

        } catch (Throwable ignored) {

        }

        try {
            BatteryManager bm = (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
            // The capacity property gives the charge as a whole percent; for example, 57 is stored
            // as "57%".
            int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            infoMapData.put("Battery Level", batLevel + "%");

        } catch (Throwable ignored) {

        }

        //Finally convert all to string
        StringBuilder infoMap = new StringBuilder();
        // Each entry becomes one "key : value" line ending in the system line separator. A null
        // value is appended as the text "null".
        for (String mapInfoKey : infoMapData.keySet()) {
            infoMap.append(mapInfoKey);
            infoMap.append(" : ");
            infoMap.append(infoMapData.get(mapInfoKey));
            infoMap.append(System.getProperty("line.separator"));
        }
        app_info += infoMap.toString();

        app_info += "}";
        return app_info;
    }

    /**
     * Returns the formatted free space on external storage. It returns the localized n_a string
     * when storage is unavailable or when StatFs throws.
     */
    public static String getAvailableExternalMemory() {
        try {
            if (isExternalStorageAvailable()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSizeLong();
                long availableBlocks = stat.getAvailableBlocksLong();
                long availableMemory = blockSize * availableBlocks;
                return Formatter.formatFileSize(ModuleAppConfig.instance, availableMemory);
            } else {
                return ModuleAppConfig.instance.getString(R.string.n_a);
            }
        } catch (Exception e) {
            return ModuleAppConfig.instance.getString(R.string.n_a);
        }
    }

    public static String getNetworkType(ModuleAppConfig mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // WIFI and MOBILE come from upper-cased localized strings. No active network, or any other
        // network type, yields UNKNOWN.
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();
        if (networkinfo != null) {
            if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return ModuleAppConfig.instance.getString(R.string.wifi).toUpperCase();

            }
            if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return ModuleAppConfig.instance.getString(R.string.mobile).toUpperCase();

            }
        }
        return ModuleAppConfig.instance.getString(R.string.unknown).toUpperCase();
    }

    public static String getScreenResolution(ModuleAppConfig mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The result puts width first and uses the default display's metrics, for example
        // "1080x2340".
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        return width + "x" + height;
    }

    /**
     * Same path as getAvailableExternalMemory, but multiplies by the total block count, so it
     * reports the full size of the volume.
     */
    public static String getExternalMemory() {
        try {
            if (isExternalStorageAvailable()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSizeLong();
                long totalBlocks = stat.getBlockCountLong();
                long totalMemory = blockSize * totalBlocks;
                return Formatter.formatFileSize(ModuleAppConfig.instance, totalMemory);

            } else {
                return ModuleAppConfig.instance.getString(R.string.n_a);
            }
        } catch (Exception e) {
            return ModuleAppConfig.instance.getString(R.string.n_a);
        }
    }

    public static double getTotalRamGb() {
        try {
            ActivityManager actManager = (ActivityManager) ModuleAppConfig.instance.getSystemService(Activity.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            double availableMegs = memInfo.totalMem;
            // Divides the byte count by 1024³ = 1,073,741,824. For example, 4,294,967,296 bytes
            // gives 4.0. The int product still fits, since it is below Integer.MAX_VALUE.
            return availableMegs / (1024 * 1024 * 1024);
        } catch (Throwable e) {
            ErrorLogger.log(e);
            // The error is logged, then zero is returned to mean the amount could not be read.
            return 0;
        }
    }


    public static void openSupportRequest(Activity activity) {
        try {
            // Without a connection, a short toast is shown and no request is opened.
            if (!com.cv.bellafen.common.helper.NetChecks.isOnline(ModuleAppConfig.instance)) {
                Toast.makeText(ModuleAppConfig.instance, ModuleAppConfig.instance.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                return;
            }
            // The whole device report is sent in a custom field with the numeric id given here.
            // Building the report also stores an install id if none exists yet.
            CustomField orderNumberCustomField = new CustomField(114097068352L, DeviceInfoUtils.getDeviceInfo());
            // The subject is the app name followed by the current date and time in the default
            // locale's format.
            String appName = ModuleAppConfig.instance.getString(R.string.application_name) + " " + DateFormat.getDateTimeInstance().format(new Date());

            zendesk.configurations.Configuration requestConfig;
            boolean isPremiumUser=SubscriptionStatus.hasPaidFeatures();
            // Paid users get an extra paid_user tag; the subject and custom field are the same in
            // both branches.
            if (isPremiumUser) {
                requestConfig = RequestActivity.builder()
                        .withRequestSubject(appName)
                        .withTags(Arrays.asList("doc_scanner", "paid_user"))
                        .withCustomFields(Arrays.asList(orderNumberCustomField))
                        .config();
            } else {
                requestConfig = RequestActivity.builder()
                        .withRequestSubject(appName)
                        .withTags(Arrays.asList("doc_scanner"))
                        .withCustomFields(Arrays.asList(orderNumberCustomField))
                        .config();
            }
            // A new builder is used only to show the request screen with the configuration built
            // above.
            RequestActivity.builder().show(activity, requestConfig);
        } catch (Exception e) {
            // Any failure is logged, and the support screen then does not open.
            ErrorLogger.log(e);
        }
    }


    /** This install's own id for the report: a random id made on first use and kept in the preferences. */
    public static String getLocalInstallId() {
        PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
        String id = store.prefs.getString("LOCAL_INSTALL_ID", "");
        if (TextUtils.isEmpty(id)) {
            // randomUUID yields the 36-character hyphenated form. Once stored, later calls find it
            // and return the same id.
            id = java.util.UUID.randomUUID().toString();
            store.putString("LOCAL_INSTALL_ID", id);
        }
        return id;
    }
}
