/*
 * Static helpers for whole-file access by path: existence check, delete, reading an entire file
 * into a byte array, and overwriting a file from a ByteBuffer. Read failures are printed and yield
 * null. Write failures yield false and delete the file, except when the IOException message
 * contains "ENOSPC", which is raised as NotEnoughSpace instead. Before returning or throwing, read
 * and write close the stream and channel they opened.
 */
package android.taobao.filecache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileAccesser {
    public static boolean hasFile(String str) {
        return new File(str).exists();
    }

    /**
     * Returns the whole file as a byte array sized from the channel's length when it is opened,
     * e.g. a 1,024-byte file gives a 1,024-byte array, or null if opening or reading throws.
     */
    public static byte[] read(String str) {
        byte[] bArr = null;
        long currentTimeMillis = System.currentTimeMillis();
        FileChannel fileChannel = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(str);
            fileChannel = fileInputStream.getChannel();
            ByteBuffer allocate = ByteBuffer.allocate((int) fileChannel.size());
            fileChannel.read(allocate);
            new StringBuilder("read time cost:").append(System.currentTimeMillis() - currentTimeMillis);
            // array() returns the buffer's backing array itself without copying, so the result has
            // exactly the allocated size.
            bArr = allocate.array();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
        } catch (Throwable th2) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            throw th2;
        }
        return bArr;
    }

    /**
     * Replaces the file's contents with the buffer from index 0 up to its limit, creating missing
     * parent directories first. Returns true once the data is forced to storage, false on an
     * ordinary failure, and throws NotEnoughSpace when the device is full.
     */
    public static boolean write(String str, ByteBuffer byteBuffer) throws NotEnoughSpace {
        Exception exception;
        FileOutputStream fileOutputStream = null;
        FileChannel fileChannel = null;
        long currentTimeMillis = System.currentTimeMillis();
        File file = null;
        try {
            file = new File(str);
            // createNewFile runs only for a missing file; opening the FileOutputStream truncates
            // an existing file to zero length.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(str);
            fileChannel = fileOutputStream.getChannel();
            // Rewinds so the whole buffer is written even if the caller has moved its position,
            // e.g. a buffer at position 10 with limit 100 writes all 100 bytes.
            byteBuffer.position(0);
            fileChannel.write(byteBuffer);
            // force(true) flushes both content and metadata to the device before success is
            // reported.
            fileChannel.force(true);
            new StringBuilder("write time cost:").append(System.currentTimeMillis() - currentTimeMillis);
            boolean z = true;
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return z;
        } catch (IOException e2) {
            IOException e3 = e2;
            String message = e3.getMessage();
            // For any other IOException, or one with no message, the possibly partial file is
            // deleted and false is returned.
            if (message == null || !message.contains("ENOSPC")) {
                if (file != null) {
                    file.delete();
                }
                e3.printStackTrace();
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException e9) {
                        e9.printStackTrace();
                    }
                }
                return false;
            }
            // In the no-space case the file is left in place and the failure is thrown to the
            // caller instead of returned.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e10) {
                    e10.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e11) {
                    e11.printStackTrace();
                }
            }
            throw new NotEnoughSpace("not enouth space in flash");
        } catch (Exception e5) {
            exception = e5;
            exception.printStackTrace();
            if (file != null) {
                file.delete();
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e12) {
                    e12.printStackTrace();
                }
            }
            return false;
        } catch (Throwable th2) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e8) {
                    e8.printStackTrace();
                }
            }
            throw th2;
        }
    }

    /**
     * Returns false when the file does not exist or cannot be removed.
     */
    public static boolean delete(String str) {
        return new File(str).delete();
    }
}
