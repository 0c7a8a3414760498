/*
 * Drives the search input screen: it reads the launching intent to pick a business context
 * (Search, Custom, Global or Market) and a matching input model, then shows a history/hot-word
 * fragment while the box is empty and suggestion fragments while the user types. Typed text is
 * throttled through a Handler before the model requests remote suggestions, and the model answers
 * through the hint and suggest observer callbacks registered on it. A search, started from the
 * search button or a child fragment, passes several intercepts (test-login prefixes, a custom
 * destination URL, remote-configured keyword lists, local exact-match suggestions) before an
 * intent goes to the result page, whose result model is created and started ahead of navigation.
 * onCreate must let distinguishBusinessContext set bizModel before addExtraInitializationToHeader
 * registers observers on it, and onNewIntent swaps the model and registers again.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.orange.OrangeConfig;
import com.tmall.suggest.SuggestManager;
import com.tmall.suggest.SuggestWordCallback;
import com.tmall.suggest.data.MatchItem;
import com.tmall.wireless.common.util.TMTimeUtil;
import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.date.DateUtils2;
import com.tmall.wireless.module.search.etao.LastSysPictureDetect;
import com.tmall.wireless.module.search.searchResult.SearchModelCache;
import com.tmall.wireless.module.search.searchResult.SearchResultModel;
import com.tmall.wireless.module.search.xbase.beans.SuggestBean;
import com.tmall.wireless.module.search.xbase.beans.datatype.SearchHint;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMSearchType;
import com.tmall.wireless.module.search.xbiz.input.SuggestConfigManager;
import com.tmall.wireless.module.search.xbiz.input.bean.KeywordWrapper;
import com.tmall.wireless.module.search.xbiz.input.fragment.ITMSearchFragmentParent;
import com.tmall.wireless.module.search.xbiz.input.fragment.TMBaseInputFragment;
import com.tmall.wireless.module.search.xbiz.input.model.BaseInputModel;
import com.tmall.wireless.module.search.xbiz.input.model.BizContext;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xbiz.input.model.GlobalInputModel;
import com.tmall.wireless.module.search.xbiz.input.model.ITMInputHintModel;
import com.tmall.wireless.module.search.xbiz.input.model.ITMInputSuggestModel;
import com.tmall.wireless.module.search.xbiz.input.model.MarketInputModel;
import com.tmall.wireless.module.search.xbiz.input.model.SearchInputModel;
import com.tmall.wireless.module.search.xconstants.SearchFromPage;
import com.tmall.wireless.module.search.xconstants.SpmConstants;
import com.tmall.wireless.module.search.xconstants.SposConstants;
import com.tmall.wireless.module.search.xutils.MainThreadHandler;
import com.tmall.wireless.module.search.xutils.NavUtils;
import com.tmall.wireless.module.search.xutils.SearchLocation;
import com.tmall.wireless.module.search.xutils.UrlParamUtils;
import com.tmall.wireless.module.search.xutils.guide.GuideViewBuilder;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.StrParams;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.search.R;
import com.tmall.wireless.ui.widget.ToastBuilder;
import com.tmall.wireless.util.TMStaUtil;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class TMSearchInputActivity extends TMSearchHintBaseActivity
            implements
            ITMSearchFragmentParent,
            ITMInputHintModel.HintObserver,
            ITMInputSuggestModel.SuggestObserver{
    
    public static final String TAG = "SearchInputActivity";
    /**
     * 历史搜索 + 热词模块
     */
    public static final String HISTORY_HOT_KEYWORD_FRAGMENT = "history_hot_keyword_fragment";
    /**
     * Message "what" for the throttled suggest request; onDestroy removes pending messages with
     * this id before dropping the handler.
     */
    private static final int SUGGEST_WORD_CHANGED = 1111;
    /**
     * Formats the "time" property of the search click event built in commitClickSearchUt.
     */
    private static final SimpleDateFormat dateFormater = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    
    /**
     * Static, so once it is set, the hint guide is not offered again by any later instance of this
     * activity in the same process.
     */
    private static boolean hasGuide = false;
    
    /**
     * Defaults to Search and is overwritten by distinguishBusinessContext before the header setup
     * or any fragment reads it.
     */
    BizContext bizContext = BizContext.Search;
    BaseInputModel bizModel;
    /**
     * True only until the history fragment is first built; replaceFragment passes the value into
     * the fragment arguments and then clears it, so later rebuilds ask the fragment not to refresh
     * history words.
     */
    private boolean flagNeedRefreshHistoryWords = true;
    ConfigAdapter mConfigAdapter;
    BizConfigAdapter mBizConfigAdapter;
    NavigatorAdapter mNavigatorAdapter;

    /**
     * Set by addExtraInitializationToHeader when the camera icon is shown; the next onResume
     * consumes it, so picture detection runs at most once per setting.
     */
    private boolean shouldDoDetect = false;
    private SearchLocation searchLocationServiceManager;
    private LastSysPictureDetect lastPictureDetect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfigAdapter = AdapterFactoryLoader.getAdapter(ConfigAdapter.class);
        mBizConfigAdapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
        // Must come before addExtraInitializationToHeader, which reads bizContext and dereferences
        // bizModel to register observers and request hints.
        distinguishBusinessContext(getIntent());
        addExtraInitializationToHeader();
        //输入为空时显示历史搜索与热词
        if (isInputEmpty()) {
            replaceFragment(HISTORY_HOT_KEYWORD_FRAGMENT, null);
        }

        searchLocationServiceManager = SearchLocation.getInstance();

        try {
            // Only on builds whose manufacturer string matches this value and whose API level is
            // 19 to 21, the hidden ClipboardUIManager singleton is fetched by reflection with the
            // application context and logged; any Throwable, including a missing class or method,
            // is caught so the activity still starts.
            if("samsung".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT <= 21) {
                Class<?> clzz = Class.forName("android.sec.clipboard.ClipboardUIManager");
                Method getInsMethod = clzz.getDeclaredMethod("getInstance", Context.class);
                getInsMethod.setAccessible(true);
                Object clipboardUIManager = getInsMethod.invoke(null, getApplicationContext());
                Log.i(TAG, clipboardUIManager.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The navigator adapter is fetched last, so createNormalSearchIntent and the offline-URL
        // paths see a null adapter until onCreate has finished.
        SuggestConfigManager.getInstance().listenConfigChange();
        mNavigatorAdapter = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old model stops notifying this activity before distinguishBusinessContext replaces
        // it, so hints or suggestions from the old model no longer reach the screen.
        if (bizModel != null) {
            bizModel.unregisterHintObserver(this);
            bizModel.unregisterSuggestObserver(this);
        }
        distinguishBusinessContext(intent);
        // Registration is repeated here because distinguishBusinessContext always builds a new
        // model instance.
        bizModel.registerHintObserver(this);
        bizModel.registerSuggestObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One-shot: the detector runs on the first resume after the camera icon was made visible,
        // then the flag is cleared.
        if (shouldDoDetect) {
            if (lastPictureDetect != null) {
                lastPictureDetect.doDetect();
            }
            shouldDoDetect = false;
        }
        // A location fix is requested on every resume, not only the first.
        if (searchLocationServiceManager != null) {
            searchLocationServiceManager.requestLocationOnce();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards to the picture detector that addExtraInitializationToHeader creates during
        // onCreate.
        lastPictureDetect.onSaveInstanceState();
    }

    @Override
	protected void onPause() {
		super.onPause();
		lastPictureDetect.onPause();
	}

	@Override
    protected void onDestroy() {

        // Observers are removed and bizModel nulled here, so onSuggestReceived and the
        // local-suggest success callback, which both check bizModel for null, return early after
        // teardown.
        if (lastPictureDetect != null) {
            lastPictureDetect.onDestroy();
        }
        if (bizModel != null) {
            bizModel.unregisterHintObserver(this);
            bizModel.unregisterSuggestObserver(this);
            bizModel.onDestroy();
        }
        bizModel = null;
        // Pending throttled suggest messages are dropped before the handler reference is cleared,
        // so none reaches handleMessage after destruction.
        suggestHandler.removeMessages(SUGGEST_WORD_CHANGED);
        suggestHandler = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // quit_with_anim counts as true when absent; the navigation paths set it to false before
        // calling finish, which makes the exit transition run with no animation.
        if (bundleSrc != null && !bundleSrc.getBoolean("quit_with_anim", true)) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Chooses bizContext and model from the searchType query parameter and the URI path, in this
     * order: "cssx", "chaoshi" or path "/inputsupermarket" give Market; "chaoshi_highend" gives
     * Market; "guoji", "tmallhk" or path "/inputtmallhk" give Global; "custom" gives Custom with a
     * SearchInputModel; anything else gives Search. Example: no searchType and path
     * "/inputtmallhk" becomes "default" and selects Global with a GlobalInputModel.
     */
    private void distinguishBusinessContext(Intent intent) {
        String searchType = NavUtils.getQueryParameter(intent, "searchType");
        String sortType = NavUtils.getQueryParameter(intent, "sort");
        // A missing searchType is stored as "default" so later readers of bizModel.getSearchType
        // never see null from this path.
        if (searchType == null) {
            searchType = "default";
        }
        String g_extendParam = NavUtils.getQueryParameter(intent, "g_extendParam");
        String tag = "";
        // The path is checked alongside searchType so a URI with one of the two listed paths
        // selects its context even when searchType is absent; an intent without data leaves tag
        // empty and only searchType decides.
        if (intent.getData() != null) {
            tag = intent.getData().getPath();
        }
        // 确定当前时什么页面,初始化不同的数据模型
        if (!"cssx".equals(searchType)
                && !"chaoshi".equals(searchType)
                && !"/inputsupermarket".equals(tag)) {
            if (!"chaoshi_highend".equals(searchType)) {
                if (!"guoji".equals(searchType)
                        && !"tmallhk".equals(searchType)
                        && !"/inputtmallhk".equals(tag)) {
                    if ("custom".equals(searchType)) {
                        // 自定义搜索入口
                        bizContext = BizContext.Custom;
                        bizModel = new SearchInputModel(intent);
                    } else {
                        // 普通搜索入口
                        bizContext = BizContext.Search;
                        bizModel = new SearchInputModel(intent);
                    }
                } else {
                    bizContext = BizContext.Global;
                    bizModel = new GlobalInputModel(intent);
                }
            } else {
                // 超市
                bizContext = BizContext.Market;
                bizModel = new MarketInputModel(intent);
            }
        } else {
            // 超市
            bizContext = BizContext.Market;
            bizModel = new MarketInputModel(intent);
        }

        // Applied to whichever model was chosen, so every context carries the same searchType,
        // sort and extend-param values.
        bizModel.setSearchType(searchType);
        bizModel.setSort(sortType);
        bizModel.setgExtendParam(g_extendParam);
    }

    /**
     * Sends the finished search intent onward; the caller's intent is either returned as the
     * activity result or merged into a new result-page intent, and in every navigating branch this
     * activity finishes without an exit animation.
     */
    protected void dispatchInputIntentToResultPage(Intent putExtra, boolean forResult) {
        // A dispatch that arrives late, for example from the delayed local-suggest runnable, is
        // ignored once the activity is finishing or destroyed.
        if (isFinishing() || isDestroy()) {
            return;
        }

        if (putExtra != null){
            // add spm info
			String spm = "7757874";
			if (mBizConfigAdapter != null && !TextUtils.isEmpty(mBizConfigAdapter.getSearchInputSpmB())){
				spm = mBizConfigAdapter.getSearchInputSpmB();
			}
            // When opened from the result page, coupon data is handed back and the user normally
            // returns to that page instead of opening a new one.
            if (SearchFromPage.FROM_SEARCH_RESULT_PAGE.equals(fromPage)) {
                // Coupon extras are copied only when both the coupon id and the group id are
                // non-empty; one of them alone adds nothing.
                if (!TextUtils.isEmpty(couponId) && !TextUtils.isEmpty(couponGroupId)) {
                    putExtra.putExtra("search_coupon_use", couponUse);
                    putExtra.putExtra("search_coupon_id", couponId);
                    putExtra.putExtra("search_coupon_group_id", couponGroupId);
                    putExtra.putExtra("search_coupon_from", couponFrom);
                    putExtra.putExtra("search_coupon_np", couponNp);
                    putExtra.putExtra("search_coupon_start_fee", couponStartFee);
                }
                // With couponIsFrontpage a fresh result page is opened on the "search" path
                // regardless of bizContext, and the sort param is not added in this branch.
                if (couponIsFrontpage){
                    Intent mIntent = createNormalSearchIntent(this,
                            StrParams.create()
                                    .putParam("fromPage",
                                            SearchFromPage.FROM_SEARCH_INPUT_PAGE)
                                .putParam(SpmConstants.SPM_KEY,
                                            TMStaUtil.createSpmUrl(spm, "default", 0))
                                    .putParam("searchType",
                                            bizModel.getSearchType()), putExtra, "search");
                    if (mIntent != null){
                        startActivity(mIntent);
                        bundleSrc.putBoolean("quit_with_anim", false);
                        finish();
                    }
                }else{
                    // Result code 101 marks a search dispatched with forResult true (the
                    // placeholder-hint search), 100 a typed or fragment-driven one; the calling
                    // result page receives the intent as data.
                    setResult(forResult ? 101 : 100, putExtra);
                    bundleSrc.putBoolean("quit_with_anim", false);
                    finish();
                }
            } else {
                // Entry from any other page builds the result-page params including sort, then
                // picks the navigator path from bizContext below.
                HashMap<String, String> params = StrParams.create().putParam("fromPage",
                        SearchFromPage.FROM_SEARCH_INPUT_PAGE)
                        .putParam(SpmConstants.SPM_KEY, TMStaUtil.createSpmUrl(spm, "default", 0))
                        .putParam("searchType", bizModel.getSearchType())
                        .putParam("sort", bizModel.getSort());
                Intent mIntent = null;
                // Market uses "superMarket", Global uses "searchtmallhk", and Search and Custom
                // share "search".
                switch (bizContext) {
                    case Market:
                        mIntent = createNormalSearchIntent(this, params, putExtra, "superMarket");
                        break;
                    case Global:
                        mIntent = createNormalSearchIntent(this, params, putExtra, "searchtmallhk");
                        break;
                    default:
                        mIntent = createNormalSearchIntent(this, params, putExtra, "search");
                        break;
                }
                // If no intent could be built (no navigator adapter or it returned null) the
                // activity stays open and nothing happens.
                if (mIntent != null) {
                    startActivity(mIntent);
                    bundleSrc.putBoolean("quit_with_anim", false);
                    finish();
                }
            }
        }
    }
    
    /**
     * Builds the result-page intent through the navigator adapter and starts the search before the
     * next activity exists; returns null when the adapter is missing or yields no intent.
     */
    private Intent createNormalSearchIntent(Context context, HashMap<String,String> params,
                                            Intent putExtra, String path){
		Intent mIntent = null;
		if (mNavigatorAdapter != null) {
			mIntent = mNavigatorAdapter.createIntent(context, path, params);
		}
        if (mIntent != null) {
            if (putExtra != null) {
                // The caller's extras (keyword, spos, searchType and so on) are merged into the
                // navigator intent before the result model reads it.
                mIntent.putExtras(putExtra);
            }
            
            // The model is cached first so its id exists, then initialised from the merged intent
            // and told to search in pending mode, letting the request run while the result page is
            // still starting.
            SearchResultModel model = new SearchResultModel(mIntent);
            String modelId = SearchModelCache.getInstance().cacheModel(
                    model);
            model.initFromIntent(TMSearchType.itemSearch, mIntent);
            model.setShouldPending(true);
            model.doSearch();

            // The result page can look up the already-running model in SearchModelCache by this id
            // instead of starting its own request.
            mIntent.putExtra("result_model_from_pre_activity", modelId);
        }
        return mIntent;
    }

    /**
     * 给header添加额外的初始化
     */
    @Override
    protected void addExtraInitializationToHeader() {
        // Market uses a fixed string resource for the placeholder; every other context uses the
        // adapter's default placeholder when the adapter exists, otherwise the hint stays as the
        // layout set it.
        switch (bizContext) {
        case Market:
            inputEt.setHint(getResources().getString(
                    R.string.tm_search_market_banner_hint));
            break;
        default:
            if (mBizConfigAdapter != null){
                inputEt.setHint(mBizConfigAdapter.getDefaultPlaceHolderStr());
            }
            break;

        }
        // The detector is created here, during onCreate, which is why onPause and
        // onSaveInstanceState can forward to it.
        lastPictureDetect = new LastSysPictureDetect();
        lastPictureDetect.onCreate(this);

        // The camera icon shows only when camera search is enabled in config, the input is blank,
        // and the context is Search, Global, or Custom with supportImageSearch; otherwise it is
        // hidden, and for Market or unsupported Custom the field is also cleared.
        if (mConfigAdapter != null && mConfigAdapter.openCameraSearch()) {
            if (bizContext == BizContext.Search || bizContext == BizContext.Global) {
                if (TextUtils.isEmpty(inputEt.getText().toString().trim())) {
                    cameraIcon.setVisibility(View.VISIBLE);
                    shouldDoDetect = true;
                } else {
                    cameraIcon.setVisibility(View.GONE);
                }
            } else if (bizContext == BizContext.Custom && supportImageSearch) {
                if (TextUtils.isEmpty(inputEt.getText().toString().trim())) {
                    cameraIcon.setVisibility(View.VISIBLE);
                    shouldDoDetect = true;
                } else {
                    cameraIcon.setVisibility(View.GONE);
                }
            } else {
                cameraIcon.setVisibility(View.GONE);
                cameraIcon = null;
            }
        }

        // Observers are registered before any hint request below, so a reply to
        // requestRemoteShadingHint can reach onHintReceived.
        bizModel.registerHintObserver(this);
        bizModel.registerSuggestObserver(this);
        // A hint passed as JSON from the previous screen is reused without a network call; a parse
        // failure or an empty string falls back to requesting the hint remotely.
        String hintJsonStr = bundleSrc
                .getString("hint_json_from_pre_activity");
        if (!TextUtils.isEmpty(hintJsonStr)) {
            try {
                SearchHint hint = new SearchHint();
                hint.parseFromJsonString(hintJsonStr);
                inputEt.setHint(hint.text);
                bizModel.setSelectedShadingHint(hint);
            } catch (Exception e) {
                e.printStackTrace();
                bizModel.requestRemoteShadingHint();
            }
        } else {
            bizModel.requestRemoteShadingHint();
        }
        // Tapping the box asks the history/hot-word fragment, if it is the one shown, to refresh
        // hot words from the network; with any other fragment the tap does nothing extra.
        inputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment workingFragment = fragmentManager
                        .findFragmentByTag(HISTORY_HOT_KEYWORD_FRAGMENT);
                if (workingFragment != null
                        && HISTORY_HOT_KEYWORD_FRAGMENT.equals(workingFragment
                        .getTag())) {
                    TMBaseInputFragment fragment = (TMBaseInputFragment) workingFragment;
                    fragment.notifyOberserver(
                            EventId.MSG_TO_HOT_WORD_NET_REFRESH, null);
                }
            }
        });
    }

    /**
     * Most recent keyword handed to the throttle; compared by createTime with the next keyword and
     * overwritten by SuggestHandler when a message is delivered.
     */
    private KeywordWrapper waitingWord;

    @Override
    protected void onInputTextChanged(KeywordWrapper keyword) {
        // A null keyword is ignored, and an empty one shows the history fragment instead of
        // requesting suggestions.
        if (isFinishing() || isDestroy() || keyword == null) {
            return;
        }

        // 为空的时候，显示历史搜索
        if (TextUtils.isEmpty(keyword.keyword)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment workingFragment = fragmentManager
                    .findFragmentByTag(HISTORY_HOT_KEYWORD_FRAGMENT);
            // The history fragment is created only when none exists, so repeated empty inputs do
            // not rebuild it.
            if (workingFragment == null) {
                replaceFragment(HISTORY_HOT_KEYWORD_FRAGMENT, null);
            }
            return;
        }
        // 延迟请求suggest，降低请求量

        Message msg = Message.obtain();
        msg.what = SUGGEST_WORD_CHANGED;
        msg.obj = keyword;
        // Throttle: when the previous keyword is less than 800 createTime units older, any pending
        // request is cancelled and this one is sent after 300 ms; otherwise it goes out at once.
        // Example: previous at 1000, new at 1500, gap 500, so the earlier message is dropped and
        // the new one waits 300 ms; new at 2000 instead, gap 1000, sent immediately.
        if (waitingWord != null
                && (keyword.createTime - waitingWord.createTime < 800)) {
            suggestHandler.removeMessages(SUGGEST_WORD_CHANGED);
            suggestHandler.sendMessageDelayed(msg, 300);
        } else {
            suggestHandler.sendMessage(msg);
        }
        waitingWord = keyword;
    }

    @Override
    protected void replaceFragment(String fragmentTag, Bundle bundle) {
        if (isFinishing() || isDestroy()) {
            return;
        }
        // 选择fragment
        Fragment workingFragment = bizModel.newFragment(fragmentTag);
        if (workingFragment != null) {
            // 设置fragment的数据

            if (bundle == null) {
                bundle = new Bundle();
            }

            bundle.putString("bucket_id", bizModel.getBucketId());
            bundle.putString("search_type_key", bizModel.getSearchType());
            bundle.putString("rn", getRn());
            bundle.putString("search_input_page_name", getPageName());
            bundle.putString("enter_search_from_page", fromPage);
            bundle.putBoolean("supportHotWord", supportHotWord);
            bundle.putSerializable("search_input_biz_context", bizContext);

            // Only the history fragment receives the refresh flag, and reading it clears the
            // field, so the first build gets true and every later one false.
            if (HISTORY_HOT_KEYWORD_FRAGMENT.equals(fragmentTag)) {
                bundle.putBoolean("flag_need_refresh_history_words",
                        flagNeedRefreshHistoryWords);
                flagNeedRefreshHistoryWords = false;
            }

            workingFragment.setArguments(bundle);
            // commitAllowingStateLoss lets a suggestion reply arriving after onSaveInstanceState
            // still swap fragments instead of throwing IllegalStateException.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.tm_search_hint_frame_new, workingFragment,
                    fragmentTag).commitAllowingStateLoss();
            addChildFragmentTag(fragmentTag);
        }
    }

    @Override
    protected void enterSearch() {
        if (isFinishing() || isDestroy()) {
            return;
        }

        DateUtils2.resetLastParam();

        String keyword = getKeyWordFromInputEditText();

        // A keyword starting with a configured test domain is opened directly and nothing else
        // runs.
        if(interceptToTestLoginPage(keyword)) {
            return;
        }
        
        // Custom context with a destination URL skips all result-page logic; an empty keyword uses
        // the placeholder text there.
        if (interceptToCustomResultPage()) {
            gotoCustomResultPage(keyword);
            return;
        }

        if (TextUtils.isEmpty(keyword)) {
            // With empty input, the placeholder hint selected earlier is searched; without a
            // selected hint the user only sees the empty-keyword toast.
            if (this.bizModel != null && bizModel.getSelectedShadingHint() != null) {
                SearchUserTrack.commitClickEvent("DefaultSearchItem", null, null);

                if (!TextUtils.isEmpty(fromHuichang)) {
                    sSpos.setSpos("searchplaceholderQuery" + "-" + fromHuichang);
                } else {
                    sSpos.setSpos("searchplaceholderQuery");
                }
                // The spos value records the hint's query, not its displayed text.
                sSpos.setSpos("placeholder", bizModel.getSelectedShadingHint().query);

                Intent intent = new Intent();
                intent.putExtra(SposConstants.SPOS_KEY, sSpos.getSpos());
                intent.putExtra("sposKey", sSpos.getSposKey());
                intent.putExtra("sposValue", sSpos.getSposValue());
                intent.putExtra("searchType", bizModel.getSearchType());
                bizModel.buildQueryTagInfo(intent, bizModel.getSelectedShadingHint().query);

                // The local exact-match lookup gets 192 ms before the normal result-page dispatch
                // fires regardless; forResult is true so a result page caller receives code 101.
                long sugArrivalInterval = 192L;
                interceptNavigationIfLocalSuggestValid(intent, true, sugArrivalInterval);
            } else {
                ToastBuilder.makeText(TMSearchInputActivity.this,
                        R.string.tm_search_keyword_empty, Toast.LENGTH_LONG).show();
            }
        } else {
        	// When the keyword is in today's configured list, isTohongbao itself may navigate to
        	// the configured page; this method then only logs and does nothing else.
        	if (isTohongbao(keyword)){
        		Log.i(TAG, "Hongbao query: " + keyword);
        	}else{
				// The model's local suggest data is checked synchronously first; a matching URL is
				// opened instead of the result page, and the activity stays open in this branch.
				String offlineUrl = bizModel.localSuggestMatchIntercept(keyword);
				Log.i(TAG, "Local suggest intercept url: " + offlineUrl);
				if (!TextUtils.isEmpty(offlineUrl)) {
					if (mNavigatorAdapter != null){
						mNavigatorAdapter.toUri(this, offlineUrl);
					}
					SearchUserTrack.commitClickEvent("OfflineClickSearchBtn", getRn(),
							UtParams.create().putUt("keyword", keyword).putUt("url", offlineUrl));
				} else {
					// No local match: the click is tracked with the latest suggestion list before
					// the spos values are set.
					commitClickSearchUt(keyword, bizModel.getSuggestBean());

					if (!TextUtils.isEmpty(fromHuichang)) {
						sSpos.setSpos("searchbutton" + "-" + fromHuichang);
					} else {
						sSpos.setSpos("searchbutton");
					}
					sSpos.setSpos("searchbutton", keyword);
					
					Intent intent = new Intent();
					intent.putExtra(SposConstants.SPOS_KEY, sSpos.getSpos());
					intent.putExtra("sposKey", sSpos.getSposKey());
					intent.putExtra("sposValue", sSpos.getSposValue());
					intent.putExtra("searchType", bizModel.getSearchType());
					intent.putExtra("sort", bizModel.getSort());

					bizModel.buildQueryTagInfo(intent, keyword);

					// Dispatched directly without the delayed local-suggest race, because the
					// local match was already checked above.
					dispatchInputIntentToResultPage(intent, false);
				}	
        	}
        }
    }
    
    /**
     * Returns true when the remote-configured list for today contains the keyword exactly, and in
     * that case opens the configured h5url page when one is set; null or empty keywords and any
     * exception while reading config yield false unless the match was already found.
     */
    private boolean isTohongbao(String keyword) {
    	boolean switchOpen = false;
    	if (!TextUtils.isEmpty(keyword)){
			try {
				boolean isTohongbao = false;
				Map<String, String> configs = OrangeConfig.getInstance().getConfigs("11hongbao");
				// The whole feature is off unless config holds valid=true; a missing or
				// non-boolean value parses to false.
				if(configs != null && configs.containsKey("valid") && Boolean.parseBoolean(configs.get("valid"))){
					String json = configs.get("hhkb");
					if(!TextUtils.isEmpty(json)) {
						// The current date formatted as yyyyMMdd is the key into the "hhkb" JSON
						// object, whose value is a comma-separated keyword list.
						String dateString = TMTimeUtil.formateDate("yyyyMMdd", new Date().getTime()
								+ SystemClock.elapsedRealtime() - SystemClock.elapsedRealtime());
						JSONObject jsonObject = new JSONObject(json);
						if(json != null && jsonObject.has(dateString)) {
							String data = jsonObject.optString(dateString, null);
							if(!TextUtils.isEmpty(data)) {
								// Exact, case-sensitive comparison: with the list "a,b" the
								// keyword "b" matches, while "B" or "b " does not, and the loop
								// stops at the first match.
								String[] kws = data.split(",");
								for(String kw : kws) {
									if(kw.equals(keyword)) {
										isTohongbao = true;
										break;
									}
								}
							}
						}
						// A match returns true even when h5url is missing, so callers still treat
						// the keyword as handled though no page opens.
						if(isTohongbao) {
                            switchOpen = true;
							if(configs.containsKey("h5url") && !TextUtils.isEmpty(configs.get("h5url"))) {
								// The keyword is URL-encoded as UTF-8 and appended as a
								// "#keyword=" fragment to the configured URL.
								onGlobalNavigationAction(new StringBuilder(configs.get("h5url")).
										append(String.format("#keyword=%s", URLEncoder.encode(keyword, "utf-8"))).toString());
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The click event is committed only for a match, after the try block, so a failure
			// while navigating still reports it when the match was found.
			if (switchOpen) {
				Map<String,Object> temp = new HashMap<String, Object>();
				temp.put("query", keyword);
				SearchUserTrack.commitClickEvent("SuggestHongbao",null, temp);
			}
		}
		return switchOpen;
	}

	/**
	 * Returns null for a missing or empty box and the trimmed text otherwise, so whitespace-only
	 * input yields "" rather than null; callers test with TextUtils.isEmpty, which treats both
	 * alike.
	 */
	private String getKeyWordFromInputEditText(){
    	String keyword = null;
        if (inputEt != null && inputEt.getText() != null) {
            String inputText = inputEt.getText().toString();
            if (!TextUtils.isEmpty(inputText)) {
                keyword = inputText.trim();
            }
        }
        return keyword;
    }

    @Override
    public void onChildFragmentMessage(EventId eventId, Object data) {
        if (isFinishing() || isDestroy()) {
            return;
        }
        switch (eventId) {
            case MSG_TO_SEARCH:
            case MSG_TO_SEARCH_FROM_VOICE: {
                Intent intent = new Intent();
                // Unlike enterSearch, the source-page suffix is appended to the final spos string
                // rather than passed through setSpos.
                if (!TextUtils.isEmpty(fromHuichang)) {
                    intent.putExtra(SposConstants.SPOS_KEY, sSpos.getSpos() + "-" + fromHuichang);
                } else {
                    intent.putExtra(SposConstants.SPOS_KEY, sSpos.getSpos());
                }
                intent.putExtra("sposKey", sSpos.getSposKey());
                intent.putExtra("sposValue", sSpos.getSposValue());
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment workingFragment = fragmentManager
                        .findFragmentByTag(HISTORY_HOT_KEYWORD_FRAGMENT);
                // suggestRn is logged only when a suggestion fragment (not the history one) is
                // showing and the search did not come from voice.
                if (workingFragment == null
                        || !HISTORY_HOT_KEYWORD_FRAGMENT.equals(workingFragment.getTag())) {
                    if (eventId != EventId.MSG_TO_SEARCH_FROM_VOICE) {
                        appSugLog.put("suggestRn", bizModel.getSuggestRn());
                    }
                }

                String userInput = getUserInput();
                if (!TextUtils.isEmpty((userInput))) {
                    // q_org records what the user typed, which can differ from the searched
                    // suggestion word in data.
                    appSugLog.put("q_org", userInput);
                }
                intent.putExtra("app_sug_log", getAppSugLog());
                intent.putExtra("searchType", bizModel.getSearchType());
                intent.putExtra("sort", bizModel.getSort());
                // Query tags are built before the custom check, and the boolean result later
                // decides whether the default navigation happens at all.
                boolean buildRet = bizModel.buildQueryTagInfo(intent, data);
                if (interceptToCustomResultPage() && data instanceof String) {
                    gotoCustomResultPage((String)data);
                    break;
                }
                // Without a config adapter or when it reports isTmall, navigation depends only on
                // buildRet; otherwise it also requires that the "hongbao_keyword" extra is not in
                // today's configured list, and isTohongbao returns false for a null extra.
                if(mConfigAdapter==null || mConfigAdapter.isTmall()) {
                	if (buildRet){
                		long sugArrivalInterval = 192L;
                		// Same 192 ms local-suggest race as the placeholder search, but with
                		// forResult false, so a result page caller receives code 100.
                		interceptNavigationIfLocalSuggestValid(intent, false, sugArrivalInterval);
                	}
                }else if(!isTohongbao(intent.getStringExtra("hongbao_keyword"))){
                	if (buildRet){
                		long sugArrivalInterval = 192L;
                		interceptNavigationIfLocalSuggestValid(intent, false, sugArrivalInterval);
                	}
                }
                break;
            }
            case MSG_TO_GLOBAL_JUMP: {
                // Non-string or empty payloads are ignored; a non-empty string is treated as a URL
                // to open.
                if (String.class.isInstance(data)) {
                    String url = (String) data;
                    if (!TextUtils.isEmpty(url)) {
                        onGlobalNavigationAction(url);
                    }
                }
                break;
            }
            case MSG_TO_CHANGE_QUERY:
                if (data instanceof String) {
                    // Replaces the box text with the string payload; other payload types are
                    // ignored.
                    inputEt.setText((String) data);
                }
                break;
            default:
                break;
        }
    }
    private boolean interceptToCustomResultPage() {
        // True only in the Custom context with a non-empty destination URL.
        return bizContext == BizContext.Custom && !TextUtils.isEmpty(destUrl);
    }
    private void gotoCustomResultPage(String trimKeyword) {
        // An empty keyword falls back to the current hint text, so the custom page always receives
        // some q value.
        String key = TextUtils.isEmpty(trimKeyword) ? inputEt.getHint().toString() : trimKeyword;
        String url = UrlParamUtils.addQueryParameterToUrl(destUrl, "q", key);
        NavigatorAdapter adapter = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        if(adapter != null) {
            adapter.toUri(this, url);
            // The activity finishes only when a navigator adapter exists; without one it stays
            // open and nothing is opened.
            finish();
        }
    }
    private boolean interceptToTestLoginPage(String keyword) {
        // Null input (empty box) never matches.
        if(keyword == null) {
            return false;
        }
        // The remote config value is parsed as a JSON array of prefixes; a missing or empty array
        // returns false.
        JSONArray jsonArray = JSON.parseArray(OrangeConfig.getInstance().getConfig("search_test_login", "testDomain", ""));
        if(jsonArray == null || jsonArray.size()==0) {
            return false;
        }
        Iterator<Object> iterator = jsonArray.iterator();
        while(iterator.hasNext()) {
            String domain = (String) iterator.next();
            // Prefix match: a prefix "abc" matches keyword "abcdef", and the keyword itself is
            // opened as a URI.
            if(keyword.startsWith(domain)) {
                NavigatorAdapter adapter = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
                if(adapter != null) {
                    adapter.toUri(this, keyword);
                    finish();
                    return true;
                }
            }
        }
        return false;
    }

	/**
	 * Guards interceptNavigationIfLocalSuggestValid so only one of the timed dispatch and the
	 * local-suggest callback navigates; the code shown sets it to true and never back to false.
	 */
	boolean mNavWorkHasDone = false;
	/**
	 * Races a delayed normal dispatch against an asynchronous local exact-match lookup: whichever
	 * finishes first sets mNavWorkHasDone, and the other is discarded. Returns false only for a
	 * null intent.
	 */
	private boolean interceptNavigationIfLocalSuggestValid(final Intent intent,
			final boolean forResult, long waitInterval) {
		if (intent == null) {
			return false;
		}

		final Runnable navRunnable = new Runnable() {

			@Override
			public void run() {
				if (mNavWorkHasDone) {
					Log.i(TAG, "Navigation action has done. Discard !!");
				} else {
					mNavWorkHasDone = true;
					dispatchInputIntentToResultPage(intent, forResult);
					Log.i(TAG, "Normal navigation action done.");
				}
			}
		};
		Handler handler = MainThreadHandler.getMainHandler();
		// Fallback: after waitInterval milliseconds on the main thread the normal dispatch runs
		// unless the flag is already set; the posted runnable is not cancelled, it simply finds
		// the flag set.
		handler.postDelayed(navRunnable, waitInterval);

		// The lookup keyword is read from the intent's "search_keyword" extra, not from the edit
		// box.
		final String keyword = intent.getStringExtra("search_keyword");
		SuggestWordCallback callback = new SuggestWordCallback() {
			@Override
			public void onFail(String errorMsg) {
				Log.i(TAG, "Local suggest callback Fail.");
				// On failure the normal dispatch runs at once instead of waiting for the timer.
				navRunnable.run();
			}

			@Override
			public void onSuccess(List<MatchItem> list) {
				Log.i(TAG, "Local suggest callback success.");
				// A reply after onDestroy nulled the model is dropped.
				if (bizModel == null) {
					return;
				}
				String offlineUrl = bizModel.localSuggestMatchIntercept(keyword,
						list);
				// No offline URL, or the timer already navigated, leads to the normal dispatch
				// path, which itself does nothing if the flag is set.
				if (TextUtils.isEmpty(offlineUrl) || mNavWorkHasDone) {
					navRunnable.run();
				} else {
					// The flag is set before opening the offline URL so the pending timer runnable
					// discards itself.
					mNavWorkHasDone = true;
					if (mNavigatorAdapter != null){
						mNavigatorAdapter.toUri(TMSearchInputActivity.this, offlineUrl);
					}
					SearchUserTrack.commitClickEvent("OfflineClickSearchBtn", getRn(),
							UtParams.create().putUt("keyword", keyword).putUt("url", offlineUrl));
				}
			}
		};
		// The lookup is given the server timestamp rather than the device clock.
		SuggestManager.getInstance()
				.getExactMatchItem(keyword, TMTimeUtil.getServerTimestamp(), callback);
		return true;

	}

    @Override
    public void onHintReceived(List<SearchHint> list) {
        if (isDestroy() || isFinishing() || list == null || list.size() == 0) {
            return;
        }
        SearchHint hint = selectShadingHintStrategy(list);
        if (hint != null && !TextUtils.isEmpty(hint.text)) {
            inputEt.setHint(" " + hint.text);
        }

        // The guide is considered only while the static flag is false; the adapter is consulted
        // first, and when it reports the guide unseen, the flag and a stored preference are set
        // before showing it.
        if(!hasGuide && hint != null && !TextUtils.isEmpty(hint.text)) {
            if(mBizConfigAdapter != null){
            	hasGuide = mBizConfigAdapter.hasShowedGuide(this);
            }
            if(!hasGuide) {
                hasGuide = true;
                SharedPreferences mPrefs = getSharedPreferences("tm_search", Context.MODE_PRIVATE);
                mPrefs.edit().putBoolean("has_guide_hint", true).apply();
                // Any error while inflating or showing the guide is swallowed, leaving the hint
                // already set above.
                try {
                    View view = getLayoutInflater().inflate(R.layout.tm_search_input_hint_guide_layout, null);
                    TextView textView = (TextView) view.findViewById(R.id.guide_input_hint);
                    textView.setHint(" " + hint.text);
                    new GuideViewBuilder().setGuideView(view).setAnchor(titleBar)
                            .setPosition(64)
                            .setBackground(-1090519040)
                            .disableAnim(true)
                            .build(this).show();
                } catch (Throwable e) {
                }
            }
        }
    }

    @Override
    public void onSuggestReceived(String fragmentTag, Bundle bundle) {
        if (isDestroy() || isFinishing() || bizModel == null
                || TextUtils.isEmpty(fragmentTag) || bundle == null) {
            return;
        }
        // A reply arriving after the user cleared the box is dropped, so it cannot replace the
        // history fragment shown for empty input.
        if (inputEt.getText().toString().trim().length() == 0) {
            // 输入框为空时不展示提示fragment
            return;
        }
        replaceFragment(fragmentTag, bundle);
    }

    /**
     * Returns null for an empty list; otherwise picks the first hint of type HINT_LIU_LIANG_BAO
     * when in the Search context and entered from the home page, else the first hint. Example:
     * [A(other type), B(that type)] from the home page selects B, from any other page A.
     */
    private SearchHint selectShadingHintStrategy(List<SearchHint> hints) {
        SearchHint selectedHint = null;

        if (hints == null || hints.size() == 0) {
            return selectedHint;
        }

        // iterator get SEARCH_TYPE_LIULIANGBAO
        if (bizContext == BizContext.Search) {
            for (SearchHint hint : hints) {
                if (hint.type == SearchHint.HINT_LIU_LIANG_BAO) {
                    if (SearchFromPage.FROM_HOME_PAGE.equals(fromPage)) {
                        selectedHint = hint;
                        break;
                    }

                }
            }
        }

        // fetch first
        if (selectedHint == null) {
            selectedHint = hints.get(0);
        }

        // Side effect: the chosen hint becomes the model's selected shading hint, which
        // enterSearch later searches when the box is empty.
        if (bizModel != null) {
            bizModel.setSelectedShadingHint(selectedHint);
        }
        return selectedHint;
    }

    /**
     * Commits the UserSearchItem click event with nick, typed keyword, timestamp, the suggestions
     * shown, source page and bucket id.
     */
    protected void commitClickSearchUt(String keyword, SuggestBean suggestBean) {
        UtParams properties = UtParams.create();

        // nick
        LoginAdapter adapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
        if(adapter != null) {
            properties.putUt("nick", adapter.getNick());
        }

        // q_org
        properties.putUt("q_org", keyword);
        Date now = new Date();
        properties.putUt("time", dateFormater.format(now));
        // sug_content lists the first entry of each suggestion row with its index, joined by "#":
        // rows [["shoe",...],["shirt",...]] give "shoe/0#shirt/1"; each row must hold at least one
        // entry.
        if (suggestBean != null && suggestBean.result != null) {
            StringBuilder builder = new StringBuilder();
            ArrayList<ArrayList<String>> results = suggestBean.result;
            int size = suggestBean.result.size();
            for (int i = 0; i < size; i++) {
                builder.append(results.get(i).get(0)).append("/")
                       .append(i);
                if (i < size - 1) {
                    builder.append("#");
                }
            }
            properties.putUt("sug_content", builder.toString());
            properties.putUt("suggest_rn", suggestBean.suggestRn);
        }

        // Home page maps to 1, result page to 2, and any other source page is recorded as its raw
        // fromPage value.
        if (SearchFromPage.FROM_HOME_PAGE.equals(fromPage)) {
            properties.putUt("stats_show", 1);
        } else if (SearchFromPage.FROM_SEARCH_RESULT_PAGE.equals(fromPage)) {
            properties.putUt("stats_show", 2);
        }else{
            properties.putUt("stats_show", fromPage);
        }
        properties.put("bucket_id", bizModel.getBucketId());
        SearchUserTrack.commitClickEvent("UserSearchItem", getRn(), properties);
    }

    /**
     * Built with the no-argument Handler constructor at field initialisation, so it runs on the
     * looper of the thread that constructs the activity.
     */
    Handler suggestHandler = new SuggestHandler();
    private class SuggestHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUGGEST_WORD_CHANGED) {
                if (msg.obj instanceof KeywordWrapper) {
                    // The delivered keyword becomes waitingWord, so the next throttle comparison
                    // measures from the last request actually sent.
                    waitingWord = (KeywordWrapper) msg.obj;
                    // Suggestions are requested unless the config adapter exists and is not
                    // isTmall, the keyword did not come from the result page, and it is in today's
                    // list; isTohongbao may also navigate as a side effect here.
                    if (mConfigAdapter == null || mConfigAdapter.isTmall() 
                            || waitingWord.from == KeywordWrapper.From.ResultPage
                            || !isTohongbao(waitingWord.keyword)){
                        bizModel.requestRemoteSuggest(waitingWord.keyword);
                    }
                }
            }
        }
    }
    AlertDialog.Builder builder;
    EditText editText;
    private void showBucketDialog() {
        editText = new EditText(this);
        builder = new AlertDialog.Builder(this);
        editText = new EditText(this);
        builder.setTitle("请输入桶号");
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setView(editText);
        SharedPreferences sharedPreferences = getSharedPreferences("search", Context.MODE_PRIVATE);
        String bucketId = sharedPreferences.getString("bucket_id", "");
        if (TextUtils.isEmpty(bucketId)) {
            builder.setMessage("没有设桶号");
        } else {
            builder.setMessage("当前桶号:" + bucketId);
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                String bucketValue = editText.getText().toString();
                SharedPreferences sharedPreferences = getSharedPreferences("search", Context.MODE_PRIVATE);
                sharedPreferences.edit().putString("bucket_id", bucketValue).commit();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        builder.show();
    }
}
