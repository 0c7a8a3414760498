/*
 * Runs one suggestion lookup. It takes the candidate words from the manager's range search and
 * reads each word's JSON record from the table file at its stored byte offset. It keeps the
 * records the manager reports available at the given timestamp, then sorts and trims them and
 * hands a copy to the callback. Any exception is reported through onFail instead.
 */
package com.tmall.suggest;

import com.alibaba.fastjson.JSON;
import com.tmall.suggest.util.SuggestUtils;
import com.tmall.suggest.data.MatchItem;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

class QueryTask implements Runnable {
    final SuggestWordManager owner;
    final String word;
    final boolean exactMatcht;
    final long currentTs;
    final SuggestWordCallback suggestCallBack;

    QueryTask(SuggestWordManager owner, String word, boolean exactMatcht, long currentTs, SuggestWordCallback suggestCallBack) {
        this.owner = owner;
        this.word = word;
        this.exactMatcht = exactMatcht;
        this.currentTs = currentTs;
        this.suggestCallBack = suggestCallBack;
    }

    @Override
    public void run() {
        // Clears the shared working list; each callback receives its own copy.
        owner.matchItems.clear();
        List<String> list = owner.findWordsInRange(word);
        try {

            RandomAccessFile randomFile = new ReadOnlyRandomAccessFile(owner.tableFilePath, "r");

            for (String s : list) {
                // In exact mode every candidate except the query word itself is skipped; prefix
                // mode keeps all of them.
                if (exactMatcht && word.compareTo(s) != 0) {
                    continue;
                }
                randomFile.seek(owner.offsets.get(s));
                String dataLine = randomFile.readLine();
                // readLine maps each byte to one char, so re-encoding as ISO-8859-1 recovers the
                // raw bytes, which are then decoded as UTF-8.
                String trasformVal = new String(dataLine.getBytes("ISO-8859-1"), "utf-8");

                MatchItem matchItem = JSON.parseObject(trasformVal, MatchItem.class);
                // Marks whether the candidate equals the query rather than merely extending it.
                matchItem.isCompleted = word.compareTo(s) == 0;
                if (owner.isItemAvailable(matchItem, currentTs)) {
                    owner.matchItems.add(matchItem);
                }
            }
            randomFile.close();

            SuggestUtils.sort(owner.matchItems);
            SuggestUtils.filt(owner.matchItems, SuggestConfig.ITEM_LIMIT);
            suggestCallBack.onSuccess(new ArrayList<MatchItem>(owner.matchItems));
        } catch (Exception e) {
            suggestCallBack.onFail("" + e.toString());
            e.printStackTrace();
        }
    }
}
