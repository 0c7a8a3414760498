/*
 * Groups helpers for the suggestion feature. It reads and writes strings in a private
 * SharedPreferences file, and it unpacks a downloaded zip into a data file and an index file. It
 * also orders MatchItem results and trims them. sort must run before filt, because filt treats
 * only neighbouring items with equal pos as one section.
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

public class SuggestUtils {

    /**
     * 获取底层存储数据的SharedPreference实例
     * @param context 任一上下文实例
     * @return SharePreference实例
     */
    static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("suggestWordTablePref", Context.MODE_PRIVATE);
    }

    /**
     * 读取存储的String数据，若有则返回当前的，否则返回defValue
     * @param context 任一上下文实例
     * @param key 所读键值
     * @param defValue 默认值
     * @return 读取内的数据返回的数据，当键值不存在时返回defValue
     */
    public static String getString(Context context, String key, String defValue) {
        SharedPreferences pref = getPrefs(context);
        return pref.getString(key, defValue);
    }

    /**
     * 存储String数据
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences pref = getPrefs(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 解压zip，以index结尾的条目写入indexLocation，其余写入dataLocation
     */
    public static void unZipFiles(String zipSource, String dataLocation,
                                  String indexLocation) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipSource);
            Enumeration en = zipFile.entries();
            while (en.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) en.nextElement();
                InputStream in = zipFile.getInputStream(entry);
                String fromZipFile = entry.getName();
                String descFile;
                if (fromZipFile.endsWith("data")) {
                    descFile = dataLocation;
                } else if (fromZipFile.endsWith("index")) {
                    descFile = indexLocation;
                } else {
                    descFile = dataLocation;
                }
                OutputStream out = new FileOutputStream(descFile);
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];
                int realLength = 0;
                // The loop stops when read returns a count below one; -1 marks the end of the
                // entry.
                while ((realLength = in.read(buffer)) > 0) {
                    out.write(buffer, 0, realLength);
                }
                in.close();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 搜索结果的排序，优先根据位置排序，其次根据权重排序
     * @param matchRes 搜索结果
     */
    public static void sort(List<MatchItem> matchRes) {
        Collections.sort(matchRes, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                return compareByPosThenWeight((MatchItem)first, (MatchItem)second);
            }

            public int compareByPosThenWeight(MatchItem m1, MatchItem m2) {
                int ret;
                if (m1.pos > m2.pos) {
                    ret = 1;
                } else if (m1.pos == m2.pos) {
                    if (m1.weight > m2.weight) {
                        ret = -1;
                    } else if (m1.weight < m2.weight) {
                        ret = 1;
                    } else {
                        ret = 0;
                    }
                } else {
                    ret = -1;
                }
                return ret;
            }
        });
    }

    /**
     * 根据每个部分的数量限制过滤搜索结果，注意matchRes已经按位置权重排序；过滤结果写回matchRes
     * @param matchRes 搜索结果
     * @param subSectionNum 每部分数量限制
     */
    public static void filt(List<MatchItem> matchRes, int subSectionNum) {
        List<MatchItem> res = new Vector<>();
        int pos = -1, cnt = -1;
        for (MatchItem item : matchRes) {
            if (item.pos != pos){
                pos = item.pos;
                res.add(item);
                cnt = subSectionNum;
            } else if (cnt > 0) {
                res.add(item);
            }
            cnt--;
        }
        matchRes.clear();
        matchRes.addAll(res);
    }
}
