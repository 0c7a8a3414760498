/*
 * Parses clipboard content through TaoPasswordItemChecker on a background task and shows the
 * result, network-error or invalid dialog over the activity last registered with
 * setCurrentActivity. prepareData starts PrepareDataTask, which reads preference flags, adjusts
 * the static exclusion map and parses the clipboard off the main thread. onPostExecute then picks
 * a dialog. A valid result that cannot be shown on the current activity stays in mTaoPasswordModel
 * with mFinishShowed false, so showDialogByCase can show it later. The exclusion map is static and
 * shared, and its HomeActivity and ItemDetailActivity entries are removed and re-added at run
 * time.
 */
package com.taobao.ju.android.taopassword;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.model.taopassword.get.TaoPasswordModel;
import com.taobao.ju.android.common.model.taopassword.get.TaoPasswordModelWrapper;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.track.param.JParamBuilder;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 淘口令检验控制器
 */
public class TaoPasswordWatcherControl {
    /**
     * 不需要显示的activity
     */
    public static HashMap<String, String> mNotShowActivityMap = new HashMap<String, String>();

    static {
        // Keys are simple names used only to add or remove entries, while
        // isCanDisplayOnThisActivity matches the full class names stored as values.
        mNotShowActivityMap.put("GuideActivity", "com.taobao.ju.android.ui.main.GuideActivity");
        mNotShowActivityMap.put("TabMainActivity", "com.taobao.ju.android.ui.main.TabMainActivity");
        mNotShowActivityMap.put("JuWindVaneActivity", "com.taobao.ju.android.ui.common.JuWindVaneActivity");
        mNotShowActivityMap.put("LuaViewActivity", "com.taobao.ju.android.luaview.activity.LuaViewActivity");
        mNotShowActivityMap.put("ItemDetailActivity", "com.taobao.ju.android.detail.activity.ItemDetailActivity");
        mNotShowActivityMap.put("MyProfileActivity", "com.taobao.ju.android.profile.MyProfileActivity");
        mNotShowActivityMap.put("HomeActivity", "com.taobao.ju.android.homepage.HomeActivity");
        mNotShowActivityMap.put("JutouActivity", "com.taobao.ju.android.jutou.JutouActivity");
        mNotShowActivityMap.put("PayActivity", "com.taobao.ju.android.pay.PayActivity");
        mNotShowActivityMap.put("MiniLaucherActivity", "com.alipay.android.app.pay.MiniLaucherActivity");
        mNotShowActivityMap.put("JuPurchaseActivity", "com.taobao.ju.android.jutrade.JuPurchaseActivity");
    }

    /**
     * Filled from the "next_enter"/"NextEnter" preference on each parse; when true, HomeActivity
     * leaves the exclusion map until showDialog or a later parse puts it back.
     */
    public boolean isNextIn;

    /**
     * Derived from the result's url in showDialog and passed to both the dialog and the tracking
     * event.
     */
    private String itemId;

    /**
     * 当剪贴板淘口令符合规则点击后保存数据
     */
    public TaoPasswordModel mTaoPasswordModel = null;

    /**
     * 检测淘口令解析成功后的统一弹框
     */
    private TaoPasswordDialog mDialog;

    /**
     * 加载淘口令解析的时候弹框loadingDialog
     */
    public TaoPasswordDialog mLoadingDialog;

    /**
     * 加载淘口令解析的时候网络错误弹出的网络错误弹框
     */
    private TaoPasswordDialog mLoadingFailedDialog;

    /**
     * 加载淘口令解析的时候网络成功但是返回结果无效的弹框
     */
    private TaoPasswordDialog mLoadingValidDialog;
    
    /**
     * it point to actual activity object
     * *用来检测页面显示与关闭逻辑
     */
    private WeakReference<Activity> mWeakRefActivity;

    /**
     * 检测淘口令符合要求的pattern,(可动态配置)
     * *用来检测剪切板上内容是否符合符合淘口令的规则,符合淘口令规则才进入先后逻辑
     */
    private String mPasswordRegx = null;

    /**
     * 弹框是否显示
     */
    public boolean mFinishShowed = true;

    private boolean hasPrepareData = false;

    /**
     * Set in the constructor and fetched again on every prepareData call; the background task
     * parses from it and setPrimaryClip writes through it.
     */
    public ClipboardManager mClipboard;
    
    /**
     * 创建单例
     * *用来检测返回了全局唯一实例
     * @return itself
     */
    public static TaoPasswordWatcherControl instance() {
        // SingletonHolder is initialised only on first access, so the instance is built lazily,
        // and JVM class initialisation ensures it is built once.
        return SingletonHolder.instance;
    }

    /**
     * 静态内部类
     * *用来创建唯一单例类
     */
    private static class SingletonHolder {
        public static TaoPasswordWatcherControl instance = new TaoPasswordWatcherControl();
    }

    private TaoPasswordWatcherControl() {
    	// Needs the application object to exist by the first instance() call.
    	mClipboard = (ClipboardManager)AliApplicationAdapter.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 得到淘口令规则
     * *用来检测剪切板上内容是否符合符合淘口令的规则,符合淘口令规则才进入先后逻辑
     * @return mPasswordRegx
     */
    public String getPasswordRegx() {
        // Only a non-empty value is cached; if the config returns null or empty, every call reads
        // MiscDataUtil again.
        if (!TextUtils.isEmpty(mPasswordRegx)) {// 之前获取了规则的，直接返回之前的
            return mPasswordRegx;
        } else {// 第一次获取规则的，从本地获取返回之前的
            mPasswordRegx = MiscDataUtil.getTaoPasswordConfig();
            return mPasswordRegx;
        }
    }

    /**
     * 弹出dialog,需要判断当前的页面是否存在
     * *用来弹出弹框,并且设置各种数据和状态
     */
    public void showDialog() {
        try {
            if (mTaoPasswordModel != null && mTaoPasswordModel.model != null) {
            	
            	// Everything after the first '=' in the url becomes the item id (see parseItemId).
            	itemId = parseItemId(mTaoPasswordModel.model.url);
            	
                // Closes an earlier result dialog so that at most one is held in mDialog.
                if (mDialog != null && mDialog.isShowing()) {
                	mDialog.dismiss();
                	mDialog = null;
            	}
            	
                // If the activity has been collected, no dialog is built, yet the state below is
                // still cleared, so the result is dropped.
                if (mWeakRefActivity != null && mWeakRefActivity.get() != null) {
                    mDialog = new TaoPasswordDialog(mWeakRefActivity.get(), 1, this, itemId);
                    mDialog.setData(mTaoPasswordModel.model);
                    mDialog.show();
                }
                
                mFinishShowed = true;
                
                // Puts back the HomeActivity exclusion that the background task may have removed
                // when isNextIn was true.
                if (!mNotShowActivityMap.containsKey("HomeActivity")) {
                    mNotShowActivityMap.put("HomeActivity", "com.taobao.ju.android.homepage.HomeActivity");
                }
                
                // The show event is tracked even when no dialog could be created.
                JUT.click(JParamBuilder.make(UTCtrlParam.JKL_DIALOG_SHOW)
                				.add(ParamType.PARAM_ITEM_ID.name, itemId), true);
                
                // Clearing the model makes each parse show once; a second call only logs that the
                // data is null.
                mTaoPasswordModel = null;
            } else {
                JuLog.d("TaoPasswordWatcherControl", "mData is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when a parsed result is still pending (mFinishShowed false) and the current
     * activity is not excluded.
     */
    public void showDialogByCase() {// 去掉不需要显示Dialog的activity,如加载进度条在显示的时候
    	if(!mFinishShowed && isCanDisplayOnThisActivity()) {
    		showDialog();
    	}
    }

    /**
     * 启动异步任务去重新解析剪贴板
     */
    public void prepareData() {
    	// Fetched again each time, so a null from the constructor does not persist.
    	mClipboard = (ClipboardManager)AliApplicationAdapter.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);//每次进入都重置该引用
    	try {
    		// The task starts unless a primary clip exists whose toString is empty.
    		if(mClipboard == null 
    				|| mClipboard.getPrimaryClip() == null 
    				|| !TextUtils.isEmpty(mClipboard.getPrimaryClip().toString())) {
    			new PrepareDataTask().execute();
    		}
    	} catch(Exception e) {
    		// Any clipboard access failure is logged and no task starts.
    		JuLog.e("TaoPasswordWatcherControl", e);
    	}
    }

    /**
     * Runs the parse off the main thread, then on the main thread chooses which dialog, if any, to
     * show.
     */
    private class PrepareDataTask extends AsyncTask<Void, Void, TaoPasswordModelWrapper> {
        @Override
        protected TaoPasswordModelWrapper doInBackground(Void... params) {
            isNextIn = SharedPreferencesUtil.getBoolean(AliApplicationAdapter.getApplication(),"next_enter","NextEnter",false);
        	if(isNextIn){
        		mNotShowActivityMap.remove("HomeActivity");
        		// With isNextIn set, the "dialog_has_showed" flag is reset to false.
        		SharedPreferencesUtil.save(
        				AliApplicationAdapter.getApplication().getApplicationContext(), 
        				"dialog_has_showed", "hasShown", false);
        	} else {
        		if(!mNotShowActivityMap.containsKey("HomeActivity")) {
        			mNotShowActivityMap.put("HomeActivity", "com.taobao.ju.android.homepage.HomeActivity");
        		}
        	}
            TaoPasswordModelWrapper newData = null;
            try {
                // 将clipboard作为参数传入
                newData = TaoPasswordItemChecker.parserCopyItem(mClipboard);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newData;
        }

        @Override
        protected void onPostExecute(TaoPasswordModelWrapper newData) {
            try {
                // The loading dialog is closed before the null check, so it also closes when
                // parsing produced nothing.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
                if (newData == null)
                    return;

                // The network-error dialog is shown without checking the exclusion map.
                if (newData.networkIsBad) {// 网络出错了，弹出对话框showLoadFailedDialog
                    showLoadFailedDialog();
                } else {
                    // Valid means the nested model exists and isValidDate accepts its validDate;
                    // anything else leads to the invalid dialog.
                    if (newData.model != null && newData.model.model != null && isValidDate(newData.model.model.validDate)) {// model为null或者过期的，弹出无效对话框showNotExistDialog
                    	mTaoPasswordModel = newData.model;
                        mFinishShowed = false;
                        // The "shareBack" flag is consumed once: if set, it is cleared and
                        // ItemDetailActivity may show this result; otherwise ItemDetailActivity is
                        // excluded again.
                        if(SharedPreferencesUtil.getBoolean(AliApplicationAdapter.getApplication(),
                        		"share_back_detail_activity", "shareBack", false)) {
                        	SharedPreferencesUtil.save(AliApplicationAdapter.getApplication(),
                        			"share_back_detail_activity", "shareBack", false);
                        	if(mNotShowActivityMap.containsKey("ItemDetailActivity")) {
                        		mNotShowActivityMap.remove("ItemDetailActivity");
                        	}
                        } else {
                        	if(!mNotShowActivityMap.containsKey("ItemDetailActivity")) {
                        		mNotShowActivityMap.put("ItemDetailActivity", "com.taobao.ju.android.detail.activity.ItemDetailActivity");
                        	}
                        }
                        // If the activity is excluded and the foreground flag is unset, the result
                        // stays pending for showDialogByCase.
                        if(isCanDisplayOnThisActivity()) {
                        	showDialog();
                        } else {
                        	//回退到前端还是需要弹出来的
                        	if(SharedPreferencesUtil.getBoolean(AliApplicationAdapter.getApplication(),
                            		"back_to_fore_ground", "ToForeground", false)) {
                            	// The "ToForeground" flag is cleared on use, so it forces at most
                            	// one dialog on an excluded activity.
                            	SharedPreferencesUtil.save(AliApplicationAdapter.getApplication(),
                            			"back_to_fore_ground", "ToForeground", false);
                            	showDialog();
                            }
                        }
                    }else {
                    	if(isCanDisplayOnThisActivity()) {
                    		showNotExistDialog();
                    	} else {
                    		//回到前台时还是需要显示错误
                    		if(SharedPreferencesUtil.getBoolean(AliApplicationAdapter.getApplication(),
                            		"back_to_fore_ground", "ToForeground", false)) {
                            	// Same one-shot foreground flag, here forcing the invalid dialog.
                            	SharedPreferencesUtil.save(AliApplicationAdapter.getApplication(),
                            			"back_to_fore_ground", "ToForeground", false);
                            	showNotExistDialog();
                            }
                    	}
                    }
                }
            } catch(Exception e) {
            	JuLog.e("TaoPasswordWatcherControl", e);
            }
        }
    }

    /**
     * Returns the text after the first '=': "x?id=123" gives "123", "x?id=1&a=2" gives "1&a=2",
     * and a url with no '=' or an empty url gives "".
     */
    private String parseItemId(String url) {
    	if(TextUtils.isEmpty(url)) {
    		return "";
    	} else {
    		int targetIndex = url.indexOf("=");
    		return targetIndex == -1 ? "" : url.substring(targetIndex + 1, url.length());
    	}
    }
    
    /**
     * 网络出错弹框
     */
    public void showLoadFailedDialog() {
        // Any earlier failure dialog is dismissed first so they never stack.
        if (mLoadingFailedDialog != null) {
            mLoadingFailedDialog.dismiss();
            mLoadingFailedDialog = null;
        }
        if (mWeakRefActivity != null && mWeakRefActivity.get() != null) {
            mLoadingFailedDialog = new TaoPasswordDialog(mWeakRefActivity.get(), 2, this);
            mLoadingFailedDialog.show();
        }
    }

    /**
     * 无效弹框
     */
    public void showNotExistDialog() {
        // Same replace-then-show pattern as the failure dialog, using its own field.
        if (mLoadingValidDialog != null) {
            mLoadingValidDialog.dismiss();
            mLoadingValidDialog = null;
        }
        if (mWeakRefActivity != null && mWeakRefActivity.get() != null) {
        	mLoadingValidDialog = new TaoPasswordDialog(mWeakRefActivity.get(), 3, this);
            mLoadingValidDialog.show();
        }
    }

    /**
     * validDate不大于0时视为不过期，否则与服务器时间比较
     */
    public boolean isValidDate(long validDate) {
        // validDate 0 gives true; a validDate below the synced server time gives false.
        return validDate <= 0 || validDate > ServerTimeSynchronizer.getLocalServTime();
    }

    /**
     * Held weakly, so a finished activity can be collected; each show method checks get() for null
     * before building a dialog.
     */
    public void setCurrentActivity(WeakReference<Activity> weakRefActivity) {
        mWeakRefActivity = weakRefActivity;
    }

    public WeakReference<Activity> getCurrentActivity() {
        return mWeakRefActivity;
    }

    /**
     * The finally block drops mDialog even if dismiss throws.
     */
    public void closeDialog() {
    	try {
    		if (mDialog != null 
            		&& mDialog.isShowing()){
                 mDialog.dismiss();
            }
    	} catch(Exception e) {
    		JuLog.e("TaoPasswordWatcherControl", e);
    	} finally {
    		mDialog = null;
    	}
    }

    /**
     * @return true表示当前页面可以显示淘口令弹窗
     */
    public boolean isCanDisplayOnThisActivity() {
    	// With no live activity the name stays "", which matches no stored value, so the result is
    	// true; the show methods still build nothing without an activity.
    	boolean result = false;
    	String topActivityName = "";
        if (mWeakRefActivity != null) {
        	Activity activity = mWeakRefActivity.get();
        	
        	if(activity != null) {
        		topActivityName = activity.getClass().getName();
        	}
        }
        
        // Compares the full class name against the map's values, not its keys.
        result = mNotShowActivityMap.containsValue(topActivityName) ? false : true;
        JuLog.d("TaoPasswordWatcherControl", " isCanDisplayOnThisActivity ;result:" + result);
        return result || false;
    }

	/**
	 * The clip gets a null label; if mClipboard is null or the call fails, the exception is
	 * logged.
	 */
	public void setPrimaryClip(String url) {
    	try {
    		mClipboard.setPrimaryClip(ClipData.newPlainText(null, url));
    	} catch(Exception e) {
    		JuLog.e("TaoPasswordWatcherControl", e);
    	}
    }
}
