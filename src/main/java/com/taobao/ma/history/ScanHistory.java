package com.taobao.ma.history;

import android.content.Context;

import com.taobao.android.scancode.common.object.ScancodeResult;
import com.taobao.android.scancode.common.object.ScancodeType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The scan history: every scanned code, newest first, kept in a file of the app's own storage.
 */
public class ScanHistory {

    private static final String FILE = "scan_history";

    private static ScanHistory sInstance;

    private Context mContext;

    private ScanHistory(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized ScanHistory getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScanHistory(context);
        }
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    /** Adds the code at the top; a link shows as a code (image 1), anything else as text (image 2). */
    public void saveToHistory(ScancodeResult result, boolean networkAvailable) {
        ScanDo scanDo = new ScanDo();
        scanDo.link = result.code;
        scanDo.time = System.currentTimeMillis();
        scanDo.networkAvailable = networkAvailable;
        String link = result.code == null ? "" : result.code;
        boolean isLink = link.startsWith("http://") || link.startsWith("https://") || link.startsWith("www.")
                || link.startsWith("wap.") || link.startsWith("jhs://");
        scanDo.image = isLink ? 1 : 2;
        scanDo.type = result.type == ScancodeType.QR ? 2 : 1;
        synchronized (ScanHistory.class) {
            ScanList scanList = getHistoryList(mContext);
            scanList.list.add(0, scanDo);
            write(mContext, scanList);
        }
    }

    public static synchronized ScanList getHistoryList(Context context) {
        File file = new File(context.getFilesDir(), FILE);
        if (file.exists()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                try {
                    return (ScanList) in.readObject();
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                // unreadable: an empty history
            }
        }
        ScanList scanList = new ScanList();
        scanList.list = new ArrayList<ScanDo>();
        return scanList;
    }

    public static synchronized void clear(Context context) {
        new File(context.getFilesDir(), FILE).delete();
    }

    private static void write(Context context, ScanList scanList) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), FILE)));
            try {
                out.writeObject(scanList);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // storage full or gone: the scan is not kept
        }
    }
}
