/*
 * Looks up search suggestions from two local files: a table file whose first line is a JSON object
 * mapping each word to a byte offset, and a word file holding one JSON MatchItem record per line
 * at those offsets. init runs a background task that downloads and unzips both files when they are
 * missing or the remote version is higher, then loads the table into memory. Queries binary-search
 * the sorted word list on a query thread, seek to each hit's offset, parse and filter the records,
 * and report through SuggestWordCallback. The in-memory table is shared between the init thread,
 * the query thread and callers of releaseSuggestWordTable.
 */
package com.tmall.suggest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.tmall.suggest.data.MatchItem;
import com.tmall.suggest.util.FileDownloader;
import com.tmall.suggest.util.StringRangeSearch;
import com.tmall.suggest.util.SuggestUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Future;

public class SuggestManager {

    private Context context;

    private String wordFilePath;

    private String tableFilePath;

    /**
     * Keys of wordOffsets, sorted, so that StringRangeSearch can binary-search them.
     */
    private List<String> wordList = new ArrayList<>();

    /**
     * Word to byte offset of its record line in the word file; loadTable replaces this map with
     * the parsed JSON.
     */
    private Map<String, Integer> wordOffsets = new HashMap<>();

    private List<MatchItem> matchItems = new Vector<>();

    private SuggestManager()
    {

    }

    private static class SingletonHolder {
        private final static SuggestManager instance = new SuggestManager();
    }

    public static SuggestManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * An empty configAvail or any value other than "0" enables loading, while "0" skips it, so
     * isInitDone then keeps returning false.
     */
    public void init(Context context, final String configUrl, final String configVersion, String configAvail) {
        this.context = context;
        wordFilePath = context.getFilesDir().getPath() + "/suggestWordFile";
        tableFilePath = context.getFilesDir().getPath() + "/suggestWordFileTable";
        Log.d("Suggest", "configUrl: " + configUrl + "  configVersion: " + configVersion + " configAvail: " + configAvail);
        if (TextUtils.isEmpty(configAvail) || configAvail.compareTo("0") != 0) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Runs before the reload so that freshly unzipped files can be picked up by
                    // the same task.
                    downloadTableIfNeeded(configUrl, configVersion);
                    reloadIfModified();
                }
            };
            TaskExecutor.getInstance().submitInit(runnable);
        }
    }

    /**
     * Unparsable version strings leave that version at 0, and the stored default "-1" parses to
     * -1. On a first run with remote "0" the check 0 > -1 still marks the download as newer. With
     * remote "3" and stored "2", the files are fetched again even if both already exist.
     */
    private void downloadTableIfNeeded(String configUrl, final String configVersion) {
        if (TextUtils.isEmpty(configUrl) || TextUtils.isEmpty(configVersion)) {
            return;
        }
        int remoteVersion = 0;
        int localVersion = 0;
        try {
            if (!TextUtils.isEmpty(configVersion)) {
                remoteVersion = Integer.parseInt(configVersion);
            }
            String localVersionStr = SuggestUtils.getString(context, "configVersion", "-1");
            if (!TextUtils.isEmpty(localVersionStr)) {
                localVersion = Integer.parseInt(localVersionStr);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String dir = context.getFilesDir().getPath();
        File wordFile = new File(this.wordFilePath);
        File tableFile = new File(this.tableFilePath);
        final boolean isNewer = remoteVersion > localVersion;

        // Either file missing forces a download even when the versions are equal; in that case
        // isNewer stays false and the stored version is left unchanged.
        if (!wordFile.exists() || !tableFile.exists() || remoteVersion > localVersion) {
            FileDownloader.downloadFile(configUrl, dir, new DownloadCallback() {
                @Override
                public void onFinish(String filePath) {
                    Log.d("Suggest", " filePath: " + filePath);
                    SuggestUtils.unZipFiles(filePath, wordFilePath, tableFilePath);
                    // The version is stored only once the download has finished.
                    if (isNewer) {
                        SuggestUtils.putString(context, "configVersion", configVersion);
                    }
                }

                @Override
                public void onFail(String msg) {
                }
            });
        }
    }

    /**
     * Rebuilds the table when memory holds none, or when the word file's lastModified time differs
     * from the one recorded at the last load. This way an unzip that rewrote the files triggers a
     * reload on the next init.
     */
    private void reloadIfModified() {
        File wordFile = new File(this.wordFilePath);
        File tableFile = new File(this.tableFilePath);
        if (!wordFile.exists() || !tableFile.exists()) {
            return;
        }
        String wordFileTime = "" + wordFile.lastModified();
        String wordFileTimeKey = SuggestUtils.getString(context, "modifiedTime", "");

        boolean hasTable = false;
        if (wordList.size() > 0 && wordOffsets.size() > 0) {
            Log.d("Suggest", "内存已有表\n");
            hasTable = true;
        }

        if (!hasTable || (wordFileTime.compareTo(wordFileTimeKey) != 0)) {
            Log.d("Suggest", "反序列化建立表\n");
            loadTable();
            // Stores the time as a string so the next call can compare it against the file's
            // current lastModified value.
            SuggestUtils.putString(context, "modifiedTime", wordFileTime);
        }
    }

    /**
     * Reads only the first line of the table file. If that line is missing, both collections stay
     * empty and queries then fail with "table empty!".
     */
    private void loadTable() {
        try {
            wordList.clear();
            wordOffsets.clear();
            FileReader fileReader = new FileReader(this.tableFilePath);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String line = bufferedReader.readLine();
            if (line != null) {
                wordOffsets = JSON.parseObject(line, Map.class);
            }
            for (String str : wordOffsets.keySet()) {
                wordList.add(str);
            }
            // Sorting is required because the binary search in searchWords assumes an ordered list
            // and the HashMap keys come in no defined order.
            Collections.sort(wordList);
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false until an init task has been submitted, then reports whether that task has
     * finished.
     */
    public boolean isInitDone() {
        Future future = TaskExecutor.getInstance().getInitFuture();
        if (future == null) {
            return false;
        }
        return future.isDone();
    }

    /**
     * After this, queries fail with "table empty!" until init runs again and reloads the table.
     */
    public void releaseSuggestWordTable() {
        wordList.clear();
        wordOffsets.clear();
        matchItems.clear();
    }

    public void getprefixMatchItem(final String word,final long pageBeginTime, SuggestWordCallback suggestWordCallback) {
        queryMatches(word, suggestWordCallback,pageBeginTime, false);
    }

    public void getExactMatchItem(final String word,final long pageBeginTime, SuggestWordCallback suggestWordCallback) {
        queryMatches(word, suggestWordCallback,pageBeginTime, true);
    }

    /**
     * Checks run on the caller's thread and fail immediately through the callback. The actual file
     * reading happens on the query executor.
     */
    private void queryMatches(final String word, final SuggestWordCallback suggestWordCallback, final long pageBeginTime,final boolean isPrecise) {
        if (wordList.size() < 1 || wordOffsets.size() < 1) {
            suggestWordCallback.onFail("table empty!");
            return;
        }
        if (TextUtils.isEmpty(word)) {
            suggestWordCallback.onFail("word empty");
            return;
        }
        if (TextUtils.isEmpty(this.wordFilePath)) {
            suggestWordCallback.onFail("init table fail, unzipFilePath empty");
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Each run fills its own list and passes it to onSuccess.
                final List<MatchItem> matchItems = new ArrayList<>();
                List<String> realMatches = searchWords(word);
                try {
                    // Opened read-only on each run, so concurrent runs do not share a file
                    // position.
                    RandomAccessFile randomAccessFile = new ReadOnlyRandomAccessFile(wordFilePath, "r");
                    for (String match : realMatches) {
                        // In exact mode, range hits that only share the prefix are skipped. For
                        // example, the query "tea" drops "teapot" but keeps "tea".
                        if (isPrecise && word.compareTo(match) != 0) {
                            continue;
                        }
                        Integer integer = wordOffsets.get(match);
                        randomAccessFile.seek(integer);
                        String line = randomAccessFile.readLine();
                        // RandomAccessFile.readLine turns each byte into one char. Re-encoding as
                        // ISO-8859-1 recovers the original bytes, which are then decoded as UTF-8
                        // so that multi-byte characters survive.
                        line = new String(line.getBytes("ISO-8859-1"),"utf-8");
                        MatchItem item = JSON.parseObject(line, MatchItem.class);
                        // Marks whether the record's word equals the query exactly, as opposed to
                        // merely extending it.
                        item.isCompleted = (word.compareTo(match) == 0);
                        if (isValidItem(item, pageBeginTime)) {
                            matchItems.add(item);
                        }
                    }
                    randomAccessFile.close();
                    SuggestUtils.sort(matchItems);
                    SuggestUtils.filt(matchItems, SuggestConfig.ITEM_LIMIT);
                    suggestWordCallback.onSuccess(matchItems);
                } catch (Exception e)
                {
                    // Any failure, including a missing offset or an unparsable line, aborts the
                    // whole run and reports only the exception text.
                    suggestWordCallback.onFail(e.toString()+"");
                    e.printStackTrace();
                }
            }
        };
        // Interrupts a still-running earlier query so that only the latest input produces results.
        // A cancelled run may still reach its callback if it ignores the interrupt.
        if (TaskExecutor.getInstance().getQueryFuture() != null) {
            TaskExecutor.getInstance().getQueryFuture().cancel(true);
        }
        TaskExecutor.getInstance().submitQuery(runnable);
    }

    /**
     * Keeps an item only if it has an action, weex or img, and if pageBeginTime lies strictly
     * inside its time window. With startTime 100 and endTime 200, a pageBeginTime of 150 passes,
     * while 100 or 200 fails.
     */
    private boolean isValidItem(MatchItem matchItem,final long pageBeginTime) {
        if (matchItem == null) {
            return false;
        }
        if (TextUtils.isEmpty(matchItem.action) && matchItem.weex == null && matchItem.img == null) {
            return false;
        }
        if (matchItem.startTime < pageBeginTime && pageBeginTime < matchItem.endTime) {
            return true;
        }
        return false;
    }

    private List<String> searchWords(String word) {
        return StringRangeSearch.binarySearchRange(this.wordList, word);
    }
}
