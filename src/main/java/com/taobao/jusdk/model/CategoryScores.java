/*
 * Tracks per-category click counts and last-click times in a map keyed by cid, loaded from and
 * saved as JSON with fastjson. loadScores falls back to an object with an empty map when the text
 * is empty or fails to parse, so get and updateScore can be used right away.
 */
package com.taobao.jusdk.model;

import com.alibaba.fastjson.JSON;

import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CategoryScores implements Serializable {

    public Map<String, CategoryItemScore> mCategoryScores;

    public static class CategoryItemScore implements Serializable {
        public long clickTimes;
        public long time;
    }

    public CategoryItemScore get(String cid) {
        if (!StringUtils2.isEmpty(cid) && mCategoryScores != null) {
            return mCategoryScores.get(cid);
        } else {
            return null;
        }
    }

    /**
     * Adds clickTimes to an existing entry and overwrites its time; a new cid gets an entry
     * starting from the given values. For example, an entry at 2 clicks updated with 3 becomes 5.
     * An empty cid or a null map does nothing.
     */
    public void updateScore(String cid, int clickTimes, long currentTime) {
        if (!StringUtils2.isEmpty(cid) && mCategoryScores != null) {
            if (mCategoryScores.containsKey(cid)) {
                CategoryItemScore itemScore = mCategoryScores.get(cid);
                itemScore.clickTimes += clickTimes;
                itemScore.time = currentTime;
            } else {
                CategoryItemScore itemScore = new CategoryItemScore();
                itemScore.clickTimes = clickTimes;
                itemScore.time = currentTime;
                mCategoryScores.put(cid, itemScore);
            }
        }
    }


    public static CategoryScores loadScores(String jsonStr) {
        CategoryScores scores = null;
        if (!StringUtils2.isEmpty(jsonStr)) {
            try {
                // Parse errors are printed and swallowed; the null result then takes the empty
                // fallback below.
                scores = JSON.parseObject(jsonStr, CategoryScores.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (scores == null) {
            scores = new CategoryScores();
            scores.mCategoryScores = new HashMap<>();
        }

        return scores;
    }

    public static String getScoresStr(CategoryScores scores) {
        // Returns null for null scores; otherwise it serialises the public map field.
        return scores != null ? JSON.toJSONString(scores) : null;
    }

}
