// Stand-in for the DIVA SDK's DivaFormatUtils: keeps a DivaFormat (image size and each frame's offset and size in the
// frames file) in its index file, as numbers in a data stream; a file that can't be read loads as null.
package com.taobao.android.diva.player.utils;

import com.taobao.android.diva.player.model.DivaFormat;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DivaFormatUtils {

    public static boolean saveDivaFormat(String path, DivaFormat format) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
            out.writeInt(format.getWidth());
            out.writeInt(format.getHeight());
            out.writeInt(format.getFrameEntrySize());
            for (int i = 0; i < format.getFrameEntrySize(); i++) {
                DivaFormat.FrameEntry entry = format.getFrameEntry(i);
                out.writeLong(entry.offset);
                out.writeLong(entry.frameSize);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static DivaFormat loadDivaFormat(String path) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            DivaFormat format = new DivaFormat();
            format.setImageSize(in.readInt(), in.readInt());
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                format.addFrameEntry(in.readLong(), in.readLong());
            }
            format.setFrameCount(count);
            return format;
        } catch (IOException e) {
            return null;
        }
    }
}
