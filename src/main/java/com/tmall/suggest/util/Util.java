/*
 * Helpers for the suggestion word table: string settings in a private SharedPreferences file,
 * unzipping an archive onto two target files, and ordering and trimming match results. sort groups
 * MatchItems by ascending pos with heavier weights first, and filt relies on that grouping to cap
 * each pos.
 */
package com.tmall.suggest.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tmall.suggest.data.MatchItem;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Util {

    static SharedPreferences getSharedPreference(Context context) {
        return context.getSharedPreferences("suggestWordTablePref", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return getSharedPreference(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreference(context).edit();
        editor.putString(key, value);
        // apply writes to disk in the background, but later reads through getString see the value
        // at once.
        editor.apply();
    }

    public static void unZipFiles(String zippath, String unzippath, String unzipTablePath) {
        ZipFile zp = null;
        try {
            zp = new ZipFile(zippath);
            Enumeration<?> entryEnum = zp.entries();
            if (null != entryEnum) {
                while (entryEnum.hasMoreElements()) {
                    ZipEntry ze = (ZipEntry) entryEnum.nextElement();
                    InputStream in = zp.getInputStream(ze);
                    String name = ze.getName();
                    // Entries matching neither suffix also go to unzippath, and every entry
                    // overwrites its target, so a later entry replaces an earlier one.
                    String path = unzippath;
                    if (name.endsWith("data")) {
                        path = unzippath;
                    } else if (name.endsWith("index")) {
                        path = unzipTablePath;
                    }
                    OutputStream out = new FileOutputStream(path);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    out.close();
                }
            }
        } catch (IOException err) {
            // Failures are only printed, so callers get no signal and keep any files already
            // written.
            err.printStackTrace();
        } finally {
            if (zp != null) {
                try {
                    zp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void sort(List<MatchItem> list) {
        Collections.sort(list, new Comparator<MatchItem>() {
            @Override
            public int compare(MatchItem a, MatchItem b) {
                // Equal pos and weight give 0, and Collections.sort is stable, so such items keep
                // input order.
                int ret = 0;
                if (a.pos > b.pos) {
                    ret = 1;
                } else if (a.pos < b.pos) {
                    ret = -1;
                } else {
                    if (a.weight > b.weight) {
                        ret = -1;
                    } else if (a.weight < b.weight) {
                        ret = 1;
                    }
                }
                return ret;
            }
        });
    }

    public static void filt(List<MatchItem> matchItemList, int LIMIT) {
        List<MatchItem> tmpList = new Vector<MatchItem>();
        int pos = -1;
        int myLimit = -1;
        for (MatchItem item : matchItemList) {
            // Each new pos keeps its first item and resets the counter. With LIMIT 2 and four
            // items at one pos, the counter goes 1, 0, -1, so two are kept. With LIMIT 0, only the
            // first is kept.
            if (item.pos != pos) {
                myLimit = LIMIT;
                pos = item.pos;

                tmpList.add(item);
            } else {
                if (myLimit > 0) {
                    tmpList.add(item);
                }
            }
            myLimit--;
        }
        // The caller's list is changed in place, and its items must already be sorted by pos, or a
        // pos split into several runs gets the cap once per run.
        matchItemList.clear();
        matchItemList.addAll(tmpList);
    }
}
