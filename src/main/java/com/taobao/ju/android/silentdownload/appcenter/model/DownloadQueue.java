/*
 * Wraps a linked list of download records; the list starts null until assigned.
 */
package com.taobao.ju.android.silentdownload.appcenter.model;

import java.util.LinkedList;

public class DownloadQueue
{
    public LinkedList<DownloadRecord> list;
}
