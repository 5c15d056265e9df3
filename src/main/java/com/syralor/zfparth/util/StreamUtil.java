/*
 * Copies bytes between files and streams and closes the streams afterward. Each file-based
 * overload opens the stream it needs and delegates to copy(InputStream, OutputStream), which alone
 * moves the data and closes both ends. Every copy reports success as a boolean and logs exceptions
 * instead of throwing; delete removes a file by path.
 */
package com.syralor.zfparth.util;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {

    public static boolean copy(File in, OutputStream out) {
        boolean result = false;
        // A missing source file returns false without touching out, so the caller still owns that
        // stream and must close it.
        if (in.exists()) {
            InputStream inputStream;
            try {
                inputStream = new FileInputStream(in);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            result = copy(inputStream, out);
        }
        return result;
    }

    public static boolean copy(File in, File out) {
        boolean result = false;
        if (in.exists()) {
            InputStream inputStream;
            try {
                inputStream = new FileInputStream(in);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            result = copy(inputStream, out);
        }
        return result;
    }

    public static boolean copy(InputStream inputStream, File out) {
        boolean result = false;
        // When out does not exist, its parent folders and then the file are created first; on any
        // failure the already-open input stream is closed before returning false.
        if (!out.exists()) {
            File fileParentDir = out.getParentFile();
            if (!fileParentDir.exists()) {
                if (!fileParentDir.mkdirs()) {
                    close(inputStream);
                    return false;
                }
            }
            try {
                if (!out.createNewFile()) {
                    close(inputStream);
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                close(inputStream);
                return false;
            }
        }
        OutputStream outputStream;
        try {
            outputStream = new FileOutputStream(out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            close(inputStream);
            return false;
        }
        result = copy(inputStream, outputStream);
        return result;
    }

    public static boolean copy(InputStream inputStream, OutputStream out) {
        try {
            byte[] buffer = new byte[1024];
            int realLength;
            // Reads up to 1024 bytes at a time until read returns -1 at end of stream; a 2500-byte
            // input writes 1024, 1024, then 452 bytes.
            while ((realLength = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, realLength);
            }

            return true;

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // Both streams are closed here on success and failure alike, so callers must not reuse
            // them afterward.
            close(inputStream, out);
        }

        return false;
    }


    /**
     * A null array and null entries are skipped; a close that throws is logged and the remaining
     * ones are still closed.
     */
    public static void close(Closeable... closeables) {
        if (closeables != null) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static boolean delete(String oldPath) {
        boolean beDeleted = false;
        // Returns true only when the path is non-empty, the file exists and File.delete succeeds.
        if (!TextUtils.isEmpty(oldPath)) {
            File old = new File(oldPath);
            if (old.exists()) {
                beDeleted = old.delete();
            }
        }
        return beDeleted;
    }
}
