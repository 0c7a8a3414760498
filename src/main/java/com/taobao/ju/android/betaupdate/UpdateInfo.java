/*
 * Holds a newer-version offer parsed from a server data map and carries it through a Bundle as a
 * Parcelable. newInstance returns an instance only when the map's version beats the running app's
 * version name, and null otherwise. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.taobao.ju.android.betaupdate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class UpdateInfo implements Parcelable {

    public static final Parcelable.Creator<UpdateInfo> CREATOR = new UpdateInfoCreator();

    public String version; // 版本

    public String url; // 安装包更新地址

    public String desc; // 描述

    public String title; // 提示标题

    public int tipInterval; // 提示间隔

    public int tipLimit; // 每天提示上限

    private UpdateInfo() {
    }

    /**
     * Returns null when the map is null, lacks version, or the online version is not higher.
     * tipLimit and tipInterval must be present as Integer or numeric String, since other values
     * make the cast or parseInt throw.
     */
    public static UpdateInfo newInstance(Map<String, Object> map, String appVersionName) {
        UpdateInfo updateInfo = null;
        if (map != null && map.get("version") != null) {
            // 获取线上版本号
            String version = map.get("version").toString();
            String[] splits1 = appVersionName.split("\\.");
            String[] splits2 = version.split("\\.");
            int multi = 10000;
            int localCode = 0;// 当前版本
            int onlineCode = 0;// 服务器版本
            // Compares up to four dot-separated numeric segments, stopping at the first that
            // differs; a missing segment counts as 0. Example: local 1.2.3 vs online 1.3 stops at
            // i=1 with 2 < 3, so an update is offered; 1.2 vs 1.2.0 stays equal and gives null.
            for (int i = 0; i < 4 && localCode == onlineCode; i++) {
                multi = multi / 10;
                localCode = 0;
                onlineCode = 0;
                if (i < splits1.length) {
                    localCode = Integer.parseInt(splits1[i]);
                }
                if (i < splits2.length) {
                    onlineCode = Integer.parseInt(splits2[i]);
                }
            }
            if (onlineCode > localCode) { // 线上版本号大于当前版本号
                updateInfo = new UpdateInfo();
                updateInfo.version = version;
                updateInfo.url = (String) map.get("url");
                updateInfo.desc = (String) map.get("desc");
                updateInfo.title = (String) map.get("title");
                Object tipLimitObj = map.get("tipLimit");
                if (tipLimitObj instanceof Integer) {
                    updateInfo.tipLimit = (Integer) tipLimitObj;
                } else {
                    updateInfo.tipLimit = Integer.parseInt((String) tipLimitObj);
                }
                Object tipIntervalObj = map.get("tipInterval");
                if (tipIntervalObj instanceof Integer) {
                    // The map gives minutes, which are stored as milliseconds: 30 becomes
                    // 1,800,000.
                    updateInfo.tipInterval = (Integer) tipIntervalObj * 60 * 1000;
                } else {
                    updateInfo.tipInterval = Integer.parseInt((String) tipIntervalObj) * 60 * 1000;
                }
            }
        }
        return updateInfo;
    }

    protected UpdateInfo(Parcel in) {
        url = in.readString();
        title = in.readString();
        desc = in.readString();
        version = in.readString();
        tipInterval = in.readInt();
        tipLimit = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
        parcel.writeString(title);
        parcel.writeString(desc);
        parcel.writeString(version);
        parcel.writeInt(tipInterval);
        parcel.writeInt(tipLimit);
    }
}
