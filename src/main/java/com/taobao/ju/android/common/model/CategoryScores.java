/*
 * Keeps per-category click scores keyed by category id, each with a running click total and the
 * last click timestamp. loadScores and getScoresStr turn the object to and from a JSON string
 * using fastjson. loadScores gives an empty map when the string is empty or does not parse, and
 * updateScore needs that map to be non-null.
 */
package com.taobao.ju.android.common.model;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 频道分数
 */
public class CategoryScores implements Serializable {

    private static final long serialVersionUID = 7908805206341962964L;

    public static class CategoryItemScore implements Serializable {
        private static final long serialVersionUID = 5171890554260451691L;
        public long time;
        public long clickTimes;
    }

    public Map<String, CategoryItemScore> mCategoryScores;

    /**
     * @param key 频道cid
     */
    public CategoryItemScore get(String key) {
        // Null for an empty key, a null map or an unknown key.
        return !StringUtil.isEmpty(key) && mCategoryScores != null ? mCategoryScores.get(key) : null;
    }

    /**
     * 点击频道分类
     *
     * @param key 频道cid
     */
    public void updateScore(String key, int score, long timestamp) {
        // Ignored when the key is empty or the map is null. An existing entry adds score to its
        // total and takes the new timestamp: 3 clicks plus a score of 1 gives 4. A new key starts
        // at score.
        if (!StringUtil.isEmpty(key) && mCategoryScores != null) {
            CategoryItemScore itemScore = null;
            if (mCategoryScores.containsKey(key)) {
                itemScore = mCategoryScores.get(key);
                itemScore.clickTimes += score;
                itemScore.time = timestamp;
            } else {
                itemScore = new CategoryItemScore();
                itemScore.clickTimes = score;
                itemScore.time = timestamp;
                mCategoryScores.put(key, itemScore);
            }
        }
    }

    public static CategoryScores loadScores(String scoresStr) {
            CategoryScores categoryScores = null;
            if (!StringUtil.isEmpty(scoresStr)) {
                try {
                    categoryScores = JSON.parseObject(scoresStr, CategoryScores.class);
                } catch (Exception e) {
                    LogUtil.e("CategoryScores", e);
                }
            }
            // An empty string, a parse failure or a null parse result all fall back to a new
            // instance with an empty HashMap; parse errors are logged.
            if (categoryScores == null) {
                categoryScores = new CategoryScores();
                categoryScores.mCategoryScores = new HashMap<String, CategoryItemScore>();
            }

        return categoryScores;
    }

    public static String getScoresStr(CategoryScores categoryScores) {
        return categoryScores != null ? JSON.toJSONString(categoryScores) : null;
    }
}
