/*
 * Saves and loads lists of location records as a single GZIP-compressed Java serialization stream.
 * The stream holds a version byte, the record count as an int, then each record object. Loading
 * appends to the caller's list and stops after 100 records even when the stored count is larger.
 * On normal completion, closing the stream chain also closes the caller's file stream.
 */
package android.taobao.locate;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RecordStore {

    /**
     * loadRecords reads this byte back and ignores it.
     */
    private static int version = 0;

    /**
     * A null list writes nothing and still returns true. The method returns false only when an
     * IOException occurs while writing.
     */
    public static Boolean saveRecords(FileOutputStream fileStream, ArrayList records) {
        Boolean result = true;

        if (records != null) {
            try {
                BufferedOutputStream buffer = new BufferedOutputStream(fileStream);
                GZIPOutputStream compression = new GZIPOutputStream(buffer);
                ObjectOutputStream objectOutput = new ObjectOutputStream(compression);

                objectOutput.writeByte(version);//写入版本
                objectOutput.writeInt(records.size());//写入数组大小

                for (int i = 0; i < records.size(); i++) {
                    objectOutput.writeObject(records.get(i));
                }

                objectOutput.flush();
                // Closing the object stream also closes the GZIP stream, which writes its trailer.
                // The later close calls have nothing left to do.
                objectOutput.close();
                compression.close();
                buffer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
                LogConfig.getInstance();
                LogConfig.infoLog(ex.toString() + "\n" + ex.getMessage());
                result = false;
            }
        }
        return result;
    }

    /**
     * Errors are logged or printed rather than thrown. Records read before a failure stay in the
     * caller's list.
     */
    public static void loadRecords(FileInputStream fileStream, ArrayList records) {
        if (records != null) {
            try {
                BufferedInputStream buffer = new BufferedInputStream(fileStream);
                GZIPInputStream decompression = new GZIPInputStream(buffer);
                ObjectInputStream objectInput = new ObjectInputStream(decompression);

                objectInput.readByte();
                int count = objectInput.readInt();
                for (int i = 0; i < count; i++) {
                    // With a stored count of 150, only the first 100 records are read.
                    if (i >= 100) {//最多只读100条，单个数组定位文件的大小不要超过100条
                        break;
                    }

                    // An object that is not a LocationRecord throws a ClassCastException, which
                    // the last catch block handles.
                    LocationRecord temp = (LocationRecord) objectInput.readObject();
                    if (temp != null) {
                        records.add(temp);
                    }
                }

                LogConfig.getInstance();
                LogConfig.infoLog("Read [" + records.size() + "] records from local");

                decompression.close();
                objectInput.close();
                buffer.close();
            } catch (ClassNotFoundException ex) {
                LogConfig.getInstance();
                LogConfig.infoLog(ex.toString() + "\n" + ex.getMessage());
            } catch (IOException e) {
                LogConfig.getInstance();
                LogConfig.infoLog("Read [" + records.size() + "] records from local");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
