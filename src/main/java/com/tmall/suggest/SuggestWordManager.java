/*
 * Serves search suggestions from a word table kept in two app-private files. init records both
 * paths and, unless configAvail is "0", submits an InitTask that downloads the configuration when
 * needed and loads the index into memory. The index's first line is a JSON map from each word to
 * its byte offset in the data file, and its keys are sorted into wordList for range search. A
 * query first checks that the table is loaded, then cancels the executor's current query future
 * and submits a QueryTask. wordList, offsets and matchItems are shared between the public methods
 * and those tasks.
 */
package com.tmall.suggest;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tmall.suggest.util.FileDownloader;
import com.tmall.suggest.util.StringRangeSearch;
import com.tmall.suggest.util.SuggestUtils;
import com.tmall.suggest.data.MatchItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Future;

/**
 * 搜索联想词功能 ，包括自动下载配置资源，根据输入词查询返回结果
 *
 */
public class SuggestWordManager {
    Context context;
    private List<String> wordList = new ArrayList<String>();// 存放所有sug词
    /**
     * Byte offset of each word's line in the data file at tableFilePath; loadTable replaces the
     * whole map.
     */
    Map<String, Integer> offsets = new HashMap<String, Integer>();// 存放sug词在表格文件中的偏移量
    /**
     * Working list that QueryTask fills; as a Vector, its individual adds and clears are
     * synchronized.
     */
    List<MatchItem> matchItems = new Vector<MatchItem>();// 存放查询结果MatchItem
    String tableFilePath;// sug表格文件存放路径
    String tableIndexPath;// sug表格索引文件存放路径

    private SuggestWordManager() {
    }

    public static SuggestWordManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: class initialization runs the constructor once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final SuggestWordManager INSTANCE = new SuggestWordManager();
    }


    /**
     * 初始化sug功能所需资源
     *
     * @param configUrl     配置地址
     * @param configAvail   配置该功能是否可用，配置为0是不可用
     */
    public void init(Context context, String configUrl, String configVersion, String configAvail) {
        this.context = context;
        // Both paths must be set before any task or query uses them; queryMatchItems rejects an
        // empty tableFilePath.
        tableFilePath = context.getFilesDir().getPath() + "/suggestWordFile";
        tableIndexPath = context.getFilesDir().getPath() + "/suggestWordFileTable";
        String configInfo = "configUrl: " + configUrl + "  configVersion: " + configVersion + " configAvail: " + configAvail;
        // Any value other than "0", including null or empty, enables the feature.
        if (TextUtils.isEmpty(configAvail) || configAvail.compareTo("0") != 0) {
            InitTask task = new InitTask(this, configUrl, configVersion);
            TaskExecutor.getInstance().submitInit(task);
        }
    }

    void downloadConfigFile(String configUrl, String configVersion) {
        if (!TextUtils.isEmpty(configUrl) && !TextUtils.isEmpty(configVersion)) {
            int cloudVersion = 0;
            int oldVersion = 0;
            // If parsing configVersion throws, both versions stay 0 and only missing files trigger
            // a download; a stored version that is absent defaults to -1, so on first run any
            // version of 0 or more counts as newer.
            try {
                cloudVersion = !TextUtils.isEmpty(configVersion) ? Integer.parseInt(configVersion) : 0;
                String oldVersionStr = SuggestUtils.getString(context, "configVersion", "-1");
                oldVersion = !TextUtils.isEmpty(oldVersionStr) ? Integer.parseInt(oldVersionStr) : 0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            String unzipFilePath = context.getFilesDir().getPath();
            File file1 = new File(tableFilePath);
            File file2 = new File(tableIndexPath);
            // Downloads when either file is missing or the server version is higher, e.g. 5 over a
            // stored 4.
            if (!file1.exists() || !file2.exists() || cloudVersion > oldVersion) {
                // Only a newer version is recorded, once its download has finished.
                FileDownloader.downloadFile(configUrl, unzipFilePath,
                        new UnzipCallback(this, cloudVersion > oldVersion ? configVersion : null));
            }

        }
    }

    /**
     * 根据sug表格是否发生变化决定是否需要重新载入
     */
    final void loadTableIfChanged() {
        File file1 = new File(tableFilePath);
        File file2 = new File(tableIndexPath);
        if (file1.exists() && file2.exists()) {
            // The data file's modification time, kept as a string, is the change marker; any
            // difference, not only a newer time, triggers a reload.
            String modifiedTimeNow = "" + file1.lastModified();
            String modifiedTimeOld = SuggestUtils.getString(context, "modifiedTime", "");
            // An empty in-memory table also forces a reload, for example after
            // releaseSuggestWordTable.
            boolean hasTable = wordList.size() > 0 && offsets.size() > 0;
            if (!hasTable || modifiedTimeNow.compareTo(modifiedTimeOld) != 0) {
                loadTable();
                // Stored after loading, so the next call skips the reload while the file time
                // stays the same.
                SuggestUtils.putString(context, "modifiedTime", modifiedTimeNow);
            }
        }
    }


    private void loadTable() {
        try {
            wordList.clear();
            offsets.clear();
            FileReader fr = new FileReader(tableIndexPath);
            BufferedReader br = new BufferedReader(fr);
            String s;
            // Only the first line of the index file is read; it holds the whole word-to-offset map
            // as one JSON object.
            if ((s = br.readLine()) != null) {
                // Replaces the map object instead of filling the cleared one; if the file is
                // empty, the cleared map remains and wordList stays empty.
                offsets = JSON.parseObject(s, Map.class);
            }

            for (Object key : offsets.keySet()) {
                wordList.add((String) key);
            }
            // Sorted so StringRangeSearch.binarySearchRange can search it.
            Collections.sort(wordList);

            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * 判断表格是否初始化完成，即初始化任务是否已执行完毕
     */
    public boolean isInitDone() {
        // A missing init future counts as not done.
        Future<?> initFuture = TaskExecutor.getInstance().getInitFuture();
        if (initFuture == null) {
            return false;
        } else {
            return initFuture.isDone();
        }
    }

    /**
     * 释放表格资源，如果再次使用需要重新init表格
     */
    public void releaseSuggestWordTable() {
        // Afterwards queries fail with "table empty!" until a later InitTask reloads the table.
        wordList.clear();
        offsets.clear();
        matchItems.clear();
    }

    /**
     * 前缀匹配查询联想词
     */
    public void getprefixMatchItem(String word, long currentTs, SuggestWordCallback suggestCallBack) {
        queryMatchItems(word, suggestCallBack, currentTs, false);
    }

    /**
     * 精确匹配查询联想词
     */

    public void getExactMatchItem(String word, long currentTs, SuggestWordCallback suggestCallBack) {
        queryMatchItems(word, suggestCallBack, currentTs, true);
    }


    private void queryMatchItems(String word, SuggestWordCallback suggestWordCallback, long currentTs, boolean exactMatcht) {

        // The checks run in this order, so an unloaded table is reported before an empty word.
        boolean hasTable = wordList.size() > 0 && offsets.size() > 0;
        if (!hasTable) {
            suggestWordCallback.onFail("table empty!");
            return;
        }
        if (TextUtils.isEmpty(word)) {
            suggestWordCallback.onFail("word empty");
            return;
        }
        if (TextUtils.isEmpty(tableFilePath)) {
            suggestWordCallback.onFail("init table fail, unzipFilePath empty");
            return;
        }
        QueryTask task = new QueryTask(this, word, exactMatcht, currentTs, suggestWordCallback);
        // Cancels the executor's current query future, interrupting it if it is running, before
        // submitting the new task.
        if (TaskExecutor.getInstance().getQueryFuture() != null) {
            TaskExecutor.getInstance().getQueryFuture().cancel(true);
        }
        TaskExecutor.getInstance().submitQuery(task);

    }


    /**
     * 查询item是否可用
     */
    boolean isItemAvailable(MatchItem matchItem, long currentTs) {

        if (matchItem != null) {
            // An item needs a redirect target (a non-empty action, or a weex or img value) and
            // must lie strictly inside its time window: with startTime 100 and endTime 200,
            // timestamp 150 passes but 100 and 200 fail.
            boolean hasValidRedirect = !TextUtils.isEmpty(matchItem.action) || matchItem.weex != null || matchItem.img != null;
            if (hasValidRedirect && matchItem.startTime < currentTs && currentTs < matchItem.endTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * 在sug表格中查询与某一关键词匹配的sug词
     */
    final List<String> findWordsInRange(String keyword) {
        // Returns the words StringRangeSearch finds for the keyword in wordList; QueryTask treats
        // them as candidates and looks up each one's offset.
        List<String> list = StringRangeSearch.binarySearchRange(wordList, keyword);
        return list;
    }


}
