/*
 * Builds a snapshot of device properties into a DeviceInfo held in a static field. getDeviceInfo
 * replaces that field with a new DeviceInfo and stamps lastFetchTime. collectDeviceInfo then runs
 * a fixed sequence of fetch helpers that each write into the shared object, so deviceInfo must be
 * set before collection starts. Most helpers catch their own exceptions, so one failing probe
 * leaves its fields as DeviceInfo initialized them while the rest still run. Shell probes go
 * through Runtime.exec, while system services, packages and resources are read through the passed
 * Context.
 */
package ch.brivetro.digital.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import ch.brivetro.digital.R;
import ch.brivetro.digital.TDA;
import ch.brivetro.digital.tracking.DeviceInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class DeviceInfoUtil {

    /**
     * Mirrors whether the external storage state is MEDIA_MOUNTED; fetchExternalStorage reads
     * nothing unless it is true.
     */
    private static boolean externalStorageMounted;
    /**
     * The object every fetch helper writes into; getDeviceInfo replaces it on each call and
     * returns it to the caller.
     */
    private static DeviceInfo deviceInfo;
    /**
     * Milliseconds since the epoch of the last collection, or -1 before the first one.
     */
    private static long lastFetchTime = -1;

    /**
     * Returns true when exec starts the process and it exits with status 0, whatever its output.
     */
    private static boolean canExecute(String command) {
        boolean executedSuccesfully;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            // waitFor blocks until the command ends; any exec failure, such as a missing binary,
            // is caught and counts as false.
            executedSuccesfully = process.waitFor() == 0;
        } catch (Exception e) {
            executedSuccesfully = false;
        } finally {
            // The streams are closed and the process destroyed on every path, including failures,
            // so each probe releases its pipes.
            if (process != null) {
                try {
                    process.getOutputStream().close();
                    process.getInputStream().close();
                    process.getErrorStream().close();
                } catch (Exception e) {
                    // ignored
                }
                process.destroy();
            }
        }

        return executedSuccesfully;
    }

    private static void detectCpuCores() {
        // Only runs while cores is still -1 (unset), so a DeviceInfo that already has a count keeps it.
        if (deviceInfo.getCores() == -1) {
            try {
                // first try to compute the number of cores of the device using regex
                File dir = new File("/sys/devices/system/cpu/");
                File[] files = dir.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File pathname, String filename) {
                        // Pattern.matches needs the whole name to match, so entries such as
                        // cpufreq or cpuidle are excluded; a device listing cpu0 to cpu7 gets 8
                        // cores.
                        return Pattern.matches("cpu[0-9]+", filename);
                    }
                });
                if (files != null && files.length > 0) {
                    deviceInfo.setCores(files.length);
                } else {
                    // fallback to the number of processors available to the runtime
                    deviceInfo.setCores(Math.max(Runtime.getRuntime().availableProcessors(), 1));
                }
            } catch (Exception e) {
                // Same fallback as when no cpu entries are found, used here when listing the
                // directory throws.
                deviceInfo.setCores(Math.max(Runtime.getRuntime().availableProcessors(), 1));
            }
        }
    }

    private static void fetchInstalledPackages(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN, null);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = context.getPackageManager();
        // Only activities answering a MAIN/LAUNCHER intent are listed, so packages without a
        // launcher entry are left out, and a package with several launcher activities appears once
        // per activity.
        List<ResolveInfo> appList = packageManager.queryIntentActivities(main, 0);

        StringBuilder packagesInstalled = new StringBuilder();

        for (ResolveInfo info : appList) {
            packagesInstalled.append(info.activityInfo.packageName).append(" ");
        }

        // Names are joined with a trailing space, which the substring drops, so "a b " becomes "a
        // b"; with no results the field becomes the empty string.
        if (packagesInstalled.length() > 0) {
            deviceInfo.setPackagesInstalled(packagesInstalled.substring(0, packagesInstalled.length() - 1));
        } else {
            deviceInfo.setPackagesInstalled("");
        }
    }

    private static void fetchExternalStorage() {
        try {
            // externalStorageMounted is updated at the start of collectDeviceInfo, so this check
            // sees the current state there, also on the very first collection.
            if (externalStorageMounted) {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long blockSize = stat.getBlockSize();
                long blockCount = stat.getBlockCount();
                long availableBlocks = stat.getAvailableBlocks();

                // blockSize and blockCount are longs, so the product is computed in 64 bits:
                // 1,000,000 blocks of 4096 bytes gives 4,096,000,000 without int overflow.
                long externalStorageBytes = blockCount * blockSize;
                long externalStorageLeftBytes = availableBlocks * blockSize;

                if (deviceInfo != null) {
                    deviceInfo.setExternalStorage(externalStorageBytes);
                    deviceInfo.setExternalStorageLeft(externalStorageLeftBytes);
                }
            }
        } catch (Exception e) {

        }
    }

    private static void collectDeviceInfo(Context context) {
        externalStorageMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        fetchExternalStorage();
        fetchTimezone();
        detectCpuCores();
        fetchOperator(context);
        fetchDisplayMetrics(context);
        fetchInstalledPackages(context);
        fetchWallpaperSha256(context);
        fetchRingtones(context);
        detectRoot();

        deviceInfo.setPackageName(context.getPackageName());
        // BRAND is stored as the model and MODEL as the hardware model.
        deviceInfo.setModel(Build.BRAND);
        deviceInfo.setHardwareModel(Build.MODEL);
        deviceInfo.setSystemVersion(Build.VERSION.RELEASE);
        deviceInfo.setSystemFullName("Android " + Build.VERSION.RELEASE);
        deviceInfo.setSystemFullVersion("Android " + Build.VERSION.RELEASE + " (Build " + Build.VERSION.INCREMENTAL + ")");
        deviceInfo.setInterfaceIdiom(fetchInterfaceIdiom(context));

        // fetchBatteryLevel returns -1 when no level could be read, and in that case the battery
        // field keeps the value DeviceInfo gave it.
        float batteryLevel = fetchBatteryLevel(context);
        if (batteryLevel != -1) {
            deviceInfo.setBatteryLevel(batteryLevel);
        }
        // Both network flags can be null when the connectivity service is missing or the lookup
        // throws.
        deviceInfo.setHasActiveWLAN(fetchWlanConnected(context));
        deviceInfo.setHasActiveWWAN(fetchWwanConnected(context));
        fetchKernelVersion();

        externalStorageMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // Joins language and country with an underscore, such as "de_CH", or "de_" when the
        // default locale has no country.
        Locale defaultLocale = Locale.getDefault();
        deviceInfo.setLocale(defaultLocale.getLanguage() + "_" + defaultLocale.getCountry());
    }

    /**
     * The flag starts as false, and the checks return at the first hit, in this order: a
     * "test-keys" build tag, then the Superuser.apk file, then three "which su" commands.
     */
    private static void detectRoot() {
        try {
            deviceInfo.setRooted(false);

            String buildTags = Build.TAGS;

            if (buildTags != null && buildTags.contains("test-keys")) {
                deviceInfo.setRooted(true);
                return;
            }

            try {
                File file = new File("/system/app/Superuser.apk");
                if (file.exists()) {
                    deviceInfo.setRooted(true);
                    return;
                }
            } catch (Exception e) {
                //nothing to do here
            }

            // The || operator stops at the first command that exits with 0, so later paths run
            // only when earlier ones fail.
            deviceInfo.setRooted(canExecute("/system/xbin/which su") || canExecute("/system/bin/which su") || canExecute("which su"));
        } catch (Exception e) {
            //exceptions are ignored
        }
    }

    private static void fetchKernelVersion() {
        try {
            Process process = Runtime.getRuntime().exec("uname -a");
            InputStream inputStream;
            // The exit code picks the stream, standard output on 0 and standard error otherwise;
            // only the first line is stored, and it is null if the stream is empty.
            int nExitValue = process.waitFor();
            if (nExitValue == 0) {
                inputStream = process.getInputStream();
            } else {
                inputStream = process.getErrorStream();
            }

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 1024);
            deviceInfo.setKernel(bufferedReader.readLine());
            bufferedReader.close();
            process.destroy();
        } catch (Exception e) {
            // "unknown" covers any failure to start the command or read its output.
            deviceInfo.setKernel("unknown");
        }
    }

    /**
     * Collects a new set of device metrics.
     *
     * @param context to fetch metrics
     * @return newly computed metrics
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        // 60 * 1000 is one minute in milliseconds; the flag is true on the first call or once a
        // minute has passed since lastFetchTime.
        boolean newMetricsRequired = deviceInfo == null || System.currentTimeMillis() - lastFetchTime >= 60 * 1000;

        if (!newMetricsRequired)
            fetchExternalStorage();

        // A new DeviceInfo is created and collected on every call, whatever the flag says, and the
        // timestamp is recorded before collection starts.
        deviceInfo = new DeviceInfo();
        lastFetchTime = System.currentTimeMillis();

        collectDeviceInfo(context);

        return deviceInfo;
    }

    /**
     * Fills in the network operator while it is still empty.
     *
     * @param context: context of the application in order to be able to get the operator
     */
    private static void fetchOperator(Context context) {
        // A missing telephony service makes tm null; the resulting exception is caught and the
        // operator stays as it was.
        try {
            // The operator is queried only while the field is empty, and a null name is stored as
            // "unknown".
            if (DeviceInfo.empty.equals(deviceInfo.getOperator())) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceInfo.setOperator(tm.getNetworkOperatorName());
                if (deviceInfo.getOperator() == null) {
                    deviceInfo.setOperator("unknown");
                }
            }
        } catch (Exception e) {

        }
    }

    private static void fetchRingtones(Context context) {
        try {
            RingtoneManager ringtoneManager = new RingtoneManager(context);
            ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
            Cursor cursor = ringtoneManager.getCursor();

            StringBuilder ringTones = new StringBuilder();
            while (cursor.moveToNext()) {
                // Column 1 of the RingtoneManager cursor holds the title, and the cursor position
                // maps each row to its URI.
                String ringtoneTitle = cursor.getString(1);
                Uri uri = ringtoneManager.getRingtoneUri(cursor.getPosition());
                // Each entry is appended as a space, the title, a colon and the URI, so two
                // ringtones give " A:uriA B:uriB" with a leading space.
                ringTones.append(" ");
                ringTones.append(ringtoneTitle);
                ringTones.append(":");
                ringTones.append(uri.toString());
            }

            deviceInfo.setRingtones(ringTones.toString());

            // The ringtone list is already stored before this lookup, so a failure here only
            // leaves the default ringtone unset.
            Uri defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
            Ringtone ringtone = RingtoneManager.getRingtone(context, defaultRingtoneUri);

            deviceInfo.setDefaultRingtone(ringtone.getTitle(context));
        } catch (Exception e) {

        }
    }

    private static void fetchDisplayMetrics(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Without a window manager, the width, height and density are not touched.
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);

                deviceInfo.setWidth(displayMetrics.widthPixels);
                deviceInfo.setHeight(displayMetrics.heightPixels);
                deviceInfo.setDensity(displayMetrics.density);
            }
        } catch (Exception e) {

        }
    }

    private static void fetchTimezone() {
        try {
            TimeZone timezone = TimeZone.getDefault();
            // Takes the short display name for the current moment, with daylight saving applied,
            // followed by the zone ID, such as "CEST (Europe/Zurich)".
            String timezoneName = timezone.getDisplayName(timezone.inDaylightTime(new Date()), TimeZone.SHORT);
            String timezoneOffsetName = timezone.getID();
            deviceInfo.setTimezone(timezoneName + " (" + timezoneOffsetName + ")");

        } catch (Exception e) {
            deviceInfo.setTimezone("unknown");
        }
    }

    private static void fetchWallpaperSha256(Context context) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            Drawable drawable = wallpaperManager.getDrawable();

            if (drawable != null) {
                // Only a BitmapDrawable can be hashed; any other drawable type throws
                // ClassCastException, which ends in "nil" just like a missing wallpaper.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The bitmap is re-encoded as JPEG at quality 100 and those bytes are hashed, so
                // the hash depends on the encoder output rather than on the stored wallpaper file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();

                deviceInfo.setWallpaperSha256(sha256Hex(byteArray));
            } else {
                deviceInfo.setWallpaperSha256("nil");
            }
        } catch (Exception e) {
            LogUtils.log("DIUtil", "Exception in DeviceInfoUtil.fetchWallpaperSHA256", e);
            deviceInfo.setWallpaperSha256("nil");
        }
    }

    private static String sha256Hex(byte[] bytes) {

        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(bytes);
            byte[] bytesSHA256 = digest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte hex : bytesSHA256) {
                // Masking with 0xFF turns the signed byte into 0 to 255 before formatting, so byte
                // -1 becomes "ff"; the result is 64 hex characters.
                stringBuilder.append(String.format("%02x", 0xFF & hex));
            }
            result = stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {

        }

        // Returns the empty string when SHA-256 is not available.
        return result;
    }

    private static float fetchBatteryLevel(Context context) {
        Intent batteryIntent;
        int level = -1;
        int scale = -1;
        try {
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns
            // its last intent without keeping a receiver registered.
            batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            }
        } catch(Exception e) {
            LogUtils.log(TDA.TAG, "not possible determine battery lvl");
            e.printStackTrace();
            return -1;
        }
        // Missing extras default to -1, and a zero scale would divide by zero, so both cases map
        // to -1.
        if (level < 0 || scale <= 0) {
            return -1;
        }
        // Level over scale gives a fraction, so level 45 with scale 100 returns 0.45.
        return ((float) level / scale);
    }

    private static String fetchInterfaceIdiom(Context context) {
        // The tablet flag comes from a boolean resource, so the answer depends on which resource
        // qualifier the app resolves.
        return context.getResources().getBoolean(R.bool.tda_sdk_is_tablet) ? "tablet" : "phone";
    }

    private static Boolean fetchWlanConnected(Context context)
    {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null)
                return null;

            // When there is no Wi-Fi network info, this is null, isConnected throws, and the
            // method returns null through the catch.
            NetworkInfo wLan = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return wLan.isConnected();

        } catch (Exception e) {
            LogUtils.log(TDA.TAG, "not possible determine WLAN connection");
            e.printStackTrace();
        }
        return null;
    }

    private static Boolean fetchWwanConnected(Context context)
    {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null)
                return null;

            // Reports whether the active network of any type is connected; with no active network,
            // getActiveNetworkInfo returns null and the method returns null through the catch.
            NetworkInfo wWan = connectivityManager.getActiveNetworkInfo();
            return wWan.isConnected();

        } catch (Exception e) {
            LogUtils.log(TDA.TAG, "not possible determine WWAN connection");
            e.printStackTrace();
        }
        return null;
    }

}
