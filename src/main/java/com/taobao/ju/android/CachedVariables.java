/*
 * Keeps state that lives for the whole process, with some of it saved to preferences through
 * PreferenceUtil. Shortcut status and named switches are written to the "SP_SETTING" store as soon
 * as they are set. Channel scores are loaded as one string in initAll and written back by saveAll
 * or saveCategoryScores. Until initAll runs, getCategoryScores returns null and score updates are
 * dropped, so callers must run initAll before relying on scores. The other flags are held only in
 * memory and start over with each new instance.
 */
package com.taobao.ju.android;

import com.taobao.ju.android.common.model.CategoryScores;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.tree.RedDotTree;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程期内频繁使用的缓存变量
 *
 */
public class CachedVariables {
    /**
     * Loaded by initAll from "SP_SETTING"/"CLOSE_SHORTCUT_STATUS" with false as the default, and
     * written back at once by its setter.
     */
    private boolean closeShortcutStatus;
    /**
     * A boxed Long, so null means no time was recorded; initAll resets it to null.
     */
    private Long lastTimeOfBackground;

    public static final String SWITCH_KEY_QING_QU = "qingQuSwitch";
    /**
     * Holds only values set through setSwitch in this process; getSwitch reads preferences for any
     * key missing here.
     */
    private Map<String, Boolean> switchMap;

    private CategoryScores categoryScores;

    private RedDotTree redNodeBuilder;

    /**
     * 列表切换弹窗是否首次显示
     */
    public boolean isSwtichListTypeDialogFirstShow = true;

    /**
     * 其他模块点击切换模块
     */
    public boolean mDoSwitchListType = false;


    /**
     * 切换模式是否刚启动时
     */
    public boolean mSwitchListTypeAppStart = true;

    private boolean homePageLoaded = false;
    private boolean homePageFirstRequestReturned = false;

    /**
     * Only the switch map is created here; shortcut status, scores and the red dot tree wait for
     * initAll.
     */
    public CachedVariables() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        switchMap = new HashMap<String, Boolean>();
    }

    /**
     * Calling this again reloads the stored values and replaces any red dot tree handed out
     * earlier by getRedNodeBuilder.
     */
    public void initAll() {
        closeShortcutStatus = PreferenceUtil.getBoolean(JuApp.getApp(), "SP_SETTING", "CLOSE_SHORTCUT_STATUS", false);
        lastTimeOfBackground = null;
        categoryScores = CategoryScores.loadScores(PreferenceUtil.getString(JuApp.getApp(), CACHED_VARIABLES, CACHED_VARIABLES_CATEGORY_SCORES));

        redNodeBuilder = new RedDotTree();
    }

    public void saveAll() {
        saveCategoryScores();
    }

    public boolean isHomePageLoaded() {
        return homePageLoaded;
    }

    public boolean isHomePageFirstRequestReturned() {
        return homePageFirstRequestReturned;
    }

    public void setHomePageLoaded(boolean homePageLoaded) {
        this.homePageLoaded = homePageLoaded;
    }

    public void setHomePageFirstRequestReturned(boolean homePageFirstRequestReturned) {
        this.homePageFirstRequestReturned = homePageFirstRequestReturned;
    }

    public boolean getCloseShortcutStatus() {
        return closeShortcutStatus;
    }

    public void setCloseShortcutStatus(boolean closeShortcutStatus) {
        this.closeShortcutStatus = closeShortcutStatus;
        PreferenceUtil.save(JuApp.getApp(), "SP_SETTING", "CLOSE_SHORTCUT_STATUS", closeShortcutStatus);
    }

    public void setSwitch(String key, boolean truthValue) {
        switchMap.put(key, truthValue);
        PreferenceUtil.save(JuApp.getApp(), "SP_SETTING", key, truthValue);
    }

    public boolean getSwitch(String key, boolean defaultValue) {
        // A key set through setSwitch returns its in-memory value. For example, after
        // setSwitch(SWITCH_KEY_QING_QU, true), getSwitch(SWITCH_KEY_QING_QU, false) returns true.
        // A key never set reads preferences on every call, and the result is not cached.
        return switchMap.get(key) == null ? PreferenceUtil.getBoolean(JuApp.getApp(), "SP_SETTING", key, defaultValue) : switchMap.get(key);
    }

    public void setLastTimeOfBackground(Long lastTimeOfBackground) {
        this.lastTimeOfBackground = lastTimeOfBackground;
    }

    public Long getLastTimeOfBackground() {
        return lastTimeOfBackground;
    }

    private static final String CACHED_VARIABLES = "SP_CACHED_VARIABLES";
    private static final String CACHED_VARIABLES_CATEGORY_SCORES = "CACHED_VARIABLES_CATEGORY_SCORES";

    /**
     * 获取用于排序的的频道得分对象
     */
    public CategoryScores getCategoryScores() {
        return categoryScores;
    }

    /**
     * 根据频道显示名称，更新分数——加一分
     */
    public void updateCategoryScore(String categoryWord) {
        updateCategoryScore(categoryWord, 1);
    }

    /**
     * 根据频道显示名称，加对应分数
     */
    public void updateCategoryScore(String categoryWord, int score) {
        // Scores are null before initAll, so calls made then change nothing. Each update is
        // stamped with the local server time.
        if (categoryScores != null)
            categoryScores.updateScore(categoryWord, score, ServerTimeSynchronizer.getLocalServTime());
    }

    public void saveCategoryScores() {
        String str = CategoryScores.getScoresStr(categoryScores);
        // An empty score string is not saved, so a previously stored value stays in place instead
        // of being cleared.
        if (!StringUtils2.isEmpty(str)) {
            PreferenceUtil.save(JuApp.getApp(), CACHED_VARIABLES, CACHED_VARIABLES_CATEGORY_SCORES, str);
        }
    }

    private boolean mustBuyAnimationShowed = false;

    public boolean isMustBuyAnimationShowed() {
        return mustBuyAnimationShowed;
    }

    public void setMustBuyAnimationShowed(boolean mustBuyAnimationShowed) {
        this.mustBuyAnimationShowed = mustBuyAnimationShowed;
    }

    public RedDotTree getRedNodeBuilder() {
        // Lazily creates a tree so that callers get one even before initAll, which will later swap
        // in a fresh tree.
        if (redNodeBuilder == null)
            redNodeBuilder = new RedDotTree();
        return redNodeBuilder;
    }
}
