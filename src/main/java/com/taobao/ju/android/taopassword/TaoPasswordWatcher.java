/*
 * Coordinates clipboard-password detection and the dialogs that show the result, as a process-wide
 * singleton. prepareData starts a background task that parses the clipboard. On the main thread,
 * the result then picks a failed, not-found or item dialog, shown on the activity last passed to
 * setCurrentActivity. A static map of activity class names works as a blocklist: the item dialog
 * is not shown on those pages. A loaded model is kept with dialogShown false, so showDialogByCase
 * can show it later on an allowed page. Shared-preference flags add or remove the home and detail
 * pages from that list, or force showing after returning to the foreground.
 */
package com.taobao.ju.android.taopassword;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.model.taopassword.get.TaoPasswordModel;
import com.taobao.ju.android.common.model.taopassword.get.TaoPasswordModelWrapper;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class TaoPasswordWatcher {

    /**
     * Weak, so the singleton does not keep an activity alive; dialogs are only created while it
     * still resolves.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * Values are full class names compared by isCanDisplayOnThisActivity; keys are short names
     * used to add or remove entries. It is static and is changed from the background task as well
     * as from main-thread code.
     */
    private static HashMap<String, String> activityNames = new HashMap<>();
    private TaoPasswordDialog passwordDialog, loadingDialog, failedDialog, notFoundDialog;
    /**
     * Pending item from the last successful check; showDialog consumes it and sets it back to
     * null.
     */
    private TaoPasswordModel passwordModel = null;
    private String passwordRegex = null;
    /**
     * Starts true, so showDialogByCase does nothing until applyResult stores a model and sets it
     * false.
     */
    private boolean dialogShown = true;
    /**
     * Fetched when the singleton is created and fetched again in each prepareData call.
     */
    private ClipboardManager clipboardManager = (ClipboardManager) AppHolder.getApplication().getSystemService(Activity.CLIPBOARD_SERVICE);
    private boolean forceShow = false;
    private String itemId;
    private boolean nextEnter;

    /**
     * Holder idiom: the instance is built on the first instance() call, and class initialisation
     * makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static TaoPasswordWatcher instance = new TaoPasswordWatcher();
    }

    static {
        activityNames.put("GuideActivity", "com.taobao.ju.android.ui.main.GuideActivity");
        activityNames.put("TabMainActivity", "com.taobao.ju.android.ui.main.TabMainActivity");
        // 聚划算一些WindValve的Activity
        activityNames.put("JuWindVaneActivity", "com.taobao.ju.android.ui.common.JuWindVaneActivity");
        activityNames.put("LuaViewActivity", "com.taobao.ju.android.luaview.activity.LuaViewActivity");

        // 商品详情、我、首页、聚投、支付
        activityNames.put("ItemDetailActivity", "com.taobao.ju.android.detail.activity.ItemDetailActivity");
        activityNames.put("MyProfileActivity", "com.taobao.ju.android.profile.MyProfileActivity");
        activityNames.put("HomeActivity", "com.taobao.ju.android.homepage.HomeActivity");
        activityNames.put("JutouActivity", "com.taobao.ju.android.jutou.JutouActivity");
        activityNames.put("PayActivity", "com.taobao.ju.android.pay.PayActivity");
        activityNames.put("MiniLaucherActivity", "com.alipay.android.app.pay.MiniLaucherActivity");
        activityNames.put("JuPurchaseActivity", "com.taobao.ju.android.jutrade.JuPurchaseActivity");

    }

    private TaoPasswordWatcher() {
    }

    public static TaoPasswordWatcher instance() {
        return InstanceHolder.instance;
    }


    /**
     * A non-empty config is cached; a null or empty one is fetched again on every call.
     */
    public String getPasswordRegx() {
        if (!TextUtils.isEmpty(passwordRegex)) {
            return passwordRegex;
        } else {
            passwordRegex = MiscDataUtil.getTaoPasswordConfig();
            return passwordRegex;
        }
    }

    public void showDialog() {
        try {
            if (passwordModel != null && passwordModel.model != null) {
                // The item id is taken from the model URL and passed to the dialog and tracking.
                itemId = extractQueryValue(passwordModel.model.url);
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.dismiss();
                    passwordDialog = null;
                }
                // With no live activity nothing is shown, yet the model is still consumed and the
                // state is marked shown below.
                if (currentActivity != null && currentActivity.get() != null) {
                    passwordDialog = new TaoPasswordDialog(currentActivity.get(), TaoPasswordDialog.TKL_LOAD_SUCCESS, TaoPasswordWatcher.instance(), itemId);
                    passwordDialog.setData(passwordModel.model);
                    passwordDialog.show();
                }
                //聚口令已按下条件出现在该页面
                dialogShown = true;
                //将首页的Activity名字加入集合
                if (!activityNames.containsKey("HomeActivity")) {
                    activityNames.put("HomeActivity", "com.taobao.ju.android.homepage.HomeActivity");
                }
                //聚口令dialog展现
                JuUserTrack.click(TrackBuilder2.make(UTCtrlParam.JKL_DIALOG_SHOW)
                        .add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
                //为下一次提供全新的口令数据（才刚展现了口令）
                passwordModel = null;
            } else {
                Logger.d("TaoPasswordWatcherControl", "mData is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the pending model at most once, and only when the current page is not in the
     * blocklist.
     */
    public void showDialogByCase() {
       if (!dialogShown && isCanDisplayOnThisActivity()) {
            showDialog();
        }
    }

    public void prepareData() {
        // The manager is fetched again here; the clipboard itself is parsed on the background
        // thread, and exceptions while starting are logged.
        clipboardManager = (ClipboardManager) AppHolder.getApplication().getSystemService(Activity.CLIPBOARD_SERVICE);
        try {
            if (clipboardManager == null || clipboardManager.getPrimaryClip() == null
                    || !TextUtils.isEmpty(clipboardManager.getPrimaryClip().toString())) {
                new ClipboardCheckTask().execute();
            }
        } catch (Exception e) {
            Logger.e("TaoPasswordWatcherControl", e);
        }
    }


    /**
     * Returns everything after the first '=', or "" for an empty url or no '='; for "page?id=42"
     * it returns "42".
     */
    private String extractQueryValue(String url) {
        String value = "";
        if (TextUtils.isEmpty(url)) {
            return value;
        }
        int index = url.indexOf("=");
        if(index == -1) {
            return value;
        }else {
            value = url.substring(index+1, url.length());
        }
        return value;
    }


    /**
     * Replaces any previous failed dialog; its reload button calls prepareData again.
     */
    private void showFailedDialog() {
        if (failedDialog != null) {
            failedDialog.dismiss();
            failedDialog = null;
        }
        if (currentActivity != null && currentActivity.get() != null) {
            failedDialog = new TaoPasswordDialog(currentActivity.get(), TaoPasswordDialog.TKL_LOAD_FAILED, TaoPasswordWatcher.instance());
            failedDialog.show();
        }
    }

    /**
     * Replaces any previous not-found dialog; nothing is shown without a live activity.
     */
    private void showNotFoundDialog() {
        if (notFoundDialog != null) {
            notFoundDialog.dismiss();
            notFoundDialog = null;
        }
        if (currentActivity != null && currentActivity.get() != null) {
            notFoundDialog = new TaoPasswordDialog(currentActivity.get(), TaoPasswordDialog.TKL_UNEXIST, TaoPasswordWatcher.instance());
            notFoundDialog.show();
        }
    }

    private boolean isExpired(long validDate) {
        // True when validDate is zero or negative, or later than the local server time;
        // applyResult shows the item only when this is true. For example, validDate 0 gives true,
        // and a positive value earlier than the server time gives false.
        if((validDate <= 0) || (validDate > ServerTimeSynchronizer.getLocalServTime())) {
            return true;
        }
        return false;
    }

    /**
     * 记录当前所处Activity
     *
     * @param mActivity 当前Activity的弱引用
     */
    public void setCurrentActivity(WeakReference<Activity> mActivity) {
        currentActivity = mActivity;
    }

    public WeakReference<Activity> getCurrentActivity() {
        return currentActivity;
    }


    /**
     * 关闭聚口令
     */
    public void closeDialog() {
        try {
            if (passwordDialog != null && passwordDialog.isShowing()) {
                passwordDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.e("TaoPasswordWatcherControl", e);
        } finally {
            // The reference is cleared in finally, so it is null even if dismiss throws.
            passwordDialog = null;
        }
    }

    /**
     * 检查当前页面是否可以展示聚口令
     *
     */
    public boolean isCanDisplayOnThisActivity() {
        String activityName = "";
        if (currentActivity != null) {
            Activity mActivity = currentActivity.get();
            if(mActivity != null) {
                activityName = mActivity.getClass().getName();
            }
        }
        // Returns true when the class name is not among the map's values, meaning the page is not
        // blocked; with no activity the name is "", which matches nothing, so the result is true.
        boolean result = (activityNames.containsValue(activityName));
        Logger.d("TaoPasswordWatcherControl", " isCanDisplayOnThisActivity ;result:" + result);
        return !result;
    }

    /**
     * 消除聚口令
     *
     */
    public void setPrimaryClip(String mContent) {
        try {
            // Uses a null label; errors from the clipboard service are logged, not thrown.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, mContent));
        } catch (Exception e) {
            Logger.e("TaoPasswordWatcherControl", e);
        }
    }

    /**
     * Runs the clipboard parse and its blocking fetch off the main thread; onPostExecute passes
     * the result to applyResult on the main thread.
     */
    private class ClipboardCheckTask extends AsyncTask<Void, Void, TaoPasswordModelWrapper> {

        @Override
        protected TaoPasswordModelWrapper doInBackground(Void... params) {
            // next_enter true unblocks HomeActivity and resets the saved shown-flag; false puts
            // HomeActivity back in the blocklist.
            nextEnter = PrefsUtil.getBoolean(AppHolder.getApplication(), "next_enter", "NextEnter", false);
            if (nextEnter) {
                activityNames.remove("HomeActivity");
                PrefsUtil.save(AppHolder.getApplication().getApplicationContext(), "dialog_has_showed", "hasShown", false);
            } else if(!activityNames.containsKey("HomeActivity")) {
                activityNames.put("HomeActivity", "com.taobao.ju.android.homepage.HomeActivity");
            }
            TaoPasswordModelWrapper wrapper = null;
            try {
                wrapper = TaoPasswordParser.parserCopyItem(clipboardManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return wrapper;
        }
        @Override
        protected void onPostExecute(TaoPasswordModelWrapper wrapper) {
            applyResult(wrapper);
        }

        protected void applyResult(TaoPasswordModelWrapper wrapper){
            try {
                // Any loading dialog is dismissed before the outcome is shown.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }

                // A null wrapper, meaning no password or a parse failure, shows nothing.
                if (wrapper != null) {
                    if (wrapper.networkIsBad) {
                        showFailedDialog();
                    } else {
                        // A model counts as found only when both model levels exist and isExpired
                        // returns true; any other case gets the not-found dialog.
                        if (wrapper.model != null && wrapper.model.model != null && isExpired(wrapper.model.model.validDate)) {//有效期
                            passwordModel = wrapper.model;
                            dialogShown = false;
                            // When the share_back flag is set, it is cleared and the detail page
                            // is unblocked for this result; otherwise the detail page stays
                            // blocked.
                            if (PrefsUtil.getBoolean(AppHolder.getApplication(), "share_back_detail_activity", "shareBack", false)) {
                                //分享回DetailActivity
                                PrefsUtil.save(AppHolder.getApplication(), "share_back_detail_activity", "shareBack", false);
                                if (activityNames.containsKey("ItemDetailActivity")) {
                                    activityNames.remove("ItemDetailActivity");
                                }
                            } else if(!activityNames.containsKey("ItemDetailActivity")) {
                                activityNames.put("ItemDetailActivity", "com.taobao.ju.android.detail.activity.ItemDetailActivity");
                            }
                            //判断是否可以展示在该页面，可以则显示
                            if(isCanDisplayOnThisActivity()) {
                                showDialog();
                            }else if (PrefsUtil.getBoolean(AppHolder.getApplication(), "back_to_fore_ground", "ToForeground", false)) {
                                //跳转到其他应用后台又切至前台，则直接显示dialog
                                PrefsUtil.save(AppHolder.getApplication(), "back_to_fore_ground", "ToForeground", false);
                                showDialog();
                            }
                        } else {
                            // Not-found uses the same page gating but keeps no pending state, so
                            // showDialogByCase never shows it later.
                            if (isCanDisplayOnThisActivity()) {
                                showNotFoundDialog();
                            } else if (PrefsUtil.getBoolean(AppHolder.getApplication(), "back_to_fore_ground", "ToForeground", false)) {
                                PrefsUtil.save(AppHolder.getApplication(), "back_to_fore_ground", "ToForeground", false);
                                showNotFoundDialog();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while choosing or showing a dialog is logged, and nothing further
                // is shown.
                Logger.e("TaoPasswordWatcherControl", e);
            }
        }
    }

}
