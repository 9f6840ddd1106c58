/*
 * Stores objects as text and reads them back. cacheElement turns an object into a string with
 * ObjectToStringConverter and writes its bytes through an FSFile. The readObjectFromCache
 * overloads read the FSFile as UTF-8 and convert the text back, either by Class or by reflective
 * Type. Failures are not thrown to the caller: a failed write is only logged, and a failed read
 * becomes null. Separately, getLock hands out one lock object per string key, and that key, with
 * its slashes removed, names a private file in the app's file directory.
 */
package com.valneZa.epaper.data.cache;

import android.content.Context;

import androidx.annotation.Nullable;

import com.valneZa.epaper.misc.converters.ObjectToStringConverter;
import com.valneZa.epaper.misc.helpers.L;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileCache {
    ConcurrentMap<String, Object> locks = new ConcurrentHashMap();
    private ObjectToStringConverter objectToStringConverter;
    private Context context;

    @Inject
    public FileCache(ObjectToStringConverter objectToStringConverter, Context context) {
        this.objectToStringConverter = objectToStringConverter;
        this.context = context;
    }

    private FileOutputStream getFileOutputStream(String key) throws FileNotFoundException {
        // Android's openFileOutput rejects names that contain path separators, so slashes are
        // stripped; for example, key "issues/42" becomes file "issues42". Mode 0 is private and
        // replaces any existing content.
        return this.context.openFileOutput(key.replaceAll("/", ""), 0);
    }

    private void writeToFile(byte[] bytes, String key) {
        try {
            synchronized (getLock(key)) {
                FileOutputStream fos = getFileOutputStream(key);
                fos.write(bytes);
                fos.close();
            }
        } catch (Exception e) {
            L.e("exception during write to cache occurred: " + e.getMessage());
        }
    }

    /**
     * The string is turned into bytes with the platform default charset. Any exception, from
     * conversion or from writing, is printed and logged, so the caller cannot tell a failed write
     * from a successful one.
     */
    public <T> void cacheElement(T element, FSFile fsFile) {
        try {
            fsFile.write(this.objectToStringConverter.toString(element).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            L.d("problems with caching");
        }
        L.d("data was cached");
    }

    // Returns one shared lock object per key
    synchronized Object getLock(String key) {
        Object o;
        Object mutex = this.locks.get(key);
        if (mutex == null) {
            Object newMutex = new Object();
            // A key with no entry yet goes through putIfAbsent, which decides which object wins.
            // If another caller inserted first, o is that caller's object and it is used instead
            // of newMutex, so two threads asking for "a" get the same object.
            o = this.locks.putIfAbsent(key, newMutex);
            if (o != null) {
                mutex = o;
            } else {
                mutex = newMutex;
            }
        }
        return mutex;
    }

    public String readFromFile(FSFile fsFile) {
        try {
            // Reads the whole file as UTF-8 through the FSFile's source. Any exception, including
            // a missing file, is turned into null instead of propagating.
            return fsFile.source().readUtf8();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public <T> T readObjectFromCache(Class<T> classOfT, FSFile fsFile) throws IOException {
        // A failed read (cache miss) yields null without calling the converter.
        String string = readFromFile(fsFile);
        return string == null ? null : this.objectToStringConverter.formString(string, classOfT);
    }

    private String readFromFile(String key) throws IOException {
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream bos = null;
        try {
            synchronized (getLock(key)) {
                fileInputStream = this.context.openFileInput(key.replaceAll("/", ""));
                byte[] bytes = new byte[4096];
                bos = new ByteArrayOutputStream();
                while (true) {
                    int read = fileInputStream.read(bytes);
                    if (read == -1) {
                        break;
                    }
                    bos.write(bytes, 0, read);
                }
            }
        } catch (Exception e) {
            L.e("exception during read from cache occurred: " + e.getMessage());
            if (bos != null) {
                bos.close();
            }
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            return null;
        } catch (Throwable th) {
            if (bos != null) {
                bos.close();
            }
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            throw th;
        }
        bos.close();
        if (fileInputStream != null) {
            fileInputStream.close();
        }
        return bos.toString("UTF-8");
    }

    @Nullable
    public <T> T readObjectFromCache(Type classOfT, FSFile fsFile) throws IOException {
        String string = readFromFile(fsFile);
        return string == null ? null : this.objectToStringConverter.<T>formString(string, classOfT);
    }
}
