/*
 * Keeps a random UUID in a file named INSTALLATION under the app's files directory, creating the
 * file on first use. The file's content is cached in a static field for later calls.
 */
package ch.brivetro.digital.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Installation {
    private static String deviceId;

    private static String readFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeNewId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }

    /**
     * Synchronized on the class, so only one thread at a time checks for the file and creates it.
     */
    public static synchronized String getDeviceId(Context context) {
        if (deviceId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                // A failure to write or read is printed and leaves deviceId null, so this call
                // returns null and the next call tries the file again.
                if (!installation.exists())
                    writeNewId(installation);
                deviceId = readFile(installation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceId;
    }
}
