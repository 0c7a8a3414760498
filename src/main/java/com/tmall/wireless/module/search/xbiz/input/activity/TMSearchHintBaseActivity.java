/*
 * Runs the search input page: it reads launch extras and URL query parameters, builds the header
 * with the input box, clear button, camera icon, back and search buttons, and passes text changes
 * and search triggers to subclasses through abstract hooks. Alongside the header runs a
 * press-and-hold voice search. Touches on the voice bar start, stop or cancel recording through
 * VoiceAdapter, a TMSearchVoiceDialog shows each stage, and engine results arrive asynchronously
 * in onEngineResult. A recognized keyword is posted through HintHandler with a delay and reaches
 * handleRecognizeSucc, which forwards it as a child-fragment message. The touch path and the
 * result path share voiceKeyword, isVoiceStoped, dialog and mHandler, and mHandler is cleared on
 * each new press and when the page stops, so stale timeouts or searches do not fire.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.runtimepermission.c;
import com.tmall.oreo.pool.ActivityOreoPool;
import com.tmall.wireless.aidlservice.speech.IRecognizedResult;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.common.util.TMNetworkUtil;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.VoiceAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.component.support.EngineRegistry;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.xbase.activity.SearchBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.bean.KeywordWrapper;
import com.tmall.wireless.module.search.xbiz.input.fragment.ITMSearchFragmentParent;
import com.tmall.wireless.module.search.xbiz.input.fragment.TMBaseInputFragment;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xbiz.voice.TMSearchVoiceDialog;
import com.tmall.wireless.module.search.xbiz.voice.asr.AsrParser;
import com.tmall.wireless.module.search.xbiz.voice.asr.VoiceAsrResult;
import com.tmall.wireless.module.search.xconstants.SearchFromPage;
import com.tmall.wireless.module.search.xconstants.SposConstants;
import com.tmall.wireless.module.search.xutils.BundleInitializer;
import com.tmall.wireless.charset.TextEncodingDetector;
import com.tmall.wireless.module.search.xutils.NavUtils;
import com.tmall.wireless.module.search.xutils.SearchColorUtils;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.mui.TMIconFontTextView;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class TMSearchHintBaseActivity extends SearchBaseActivity implements View.OnClickListener, View.OnTouchListener, ITMSearchFragmentParent, TMSearchVoiceDialog.dialogDismissListener {
  private static final int BUCKETNUM = 20;
  public static final String ENTER_INPUT_FROM_PAGE = "enter_search_from_page";
  public static final int LOCAL_SUGGEST_TIMEOUT = 192;

  /**
   * What value of the message that onRecognizeSucc posts. HintHandler acts only on this value, and
   * only when the message object is a VoiceAsrResult.
   */
  public static final int MSG_REC_SUCCESS = 10;

  public static final String SEARCH_EVENT_KEYWORD = "search_keyword";
  public static final String SEARCH_TYPE_KEY = "search_type_key";
  public static final String SEARCH_INPUT_PAGE_NAME = "search_input_page_name";
  public static final String SEARCH_INPUT_BIZ_CONTEXT = "search_input_biz_context";
  public static final String SEARCH_INPUT_BUCKET_ID = "bucket_id";
  public static final String SEARCH_EVENT_SUGGEST_USER_INPUT = "q_org";
  public static final String SEARCH_EVENT_SUGGEST_RN = "suggestRn";
  public static final String SEARCH_EVENT_APP_SUG_LOG = "app_sug_log";
  public static final String SEARCH_EVENT_QUERY_TAGS = "search_input_query_tags";

  /**
   * Bundle extra keys read by parseArguments. A missing key leaves its coupon field null, or
   * leaves couponIsFrontpage false.
   */
  public static final String COUPON_FROM_FROM_PRE_ACTIVITY = "coupon_from_from_pre_activity";
  public static final String COUPON_GROUP_ID_FROM_PRE_ACTIVTY = "coupon_group_id_from_pre_activity";
  public static final String COUPON_ID_FROM_PRE_ACTIVITY = "coupon_id_from_pre_activity";
  public static final String COUPON_NP_FROM_PRE_ACTIVITY = "coupon_np_from_pre_activity";
  public static final String COUPON_START_FEE_FROM_PRE_ACTIVITY = "coupon_start_fee_from_pre_activity";
  public static final String COUPON_USE_FROM_PRE_ACTIVITY = "coupon_use_from_pre_activity";
  public static final String COUPON_IS_FRONTPAGE_FROM_PRE_ACTIVITY = "coupon_is_frontpage_from_pre_activity";
  public static final String SEARCH_EVENT_COUPON_USE = "search_coupon_use";
  public static final String SEARCH_EVENT_COUPON_ID = "search_coupon_id";
  public static final String SEARCH_EVENT_COUPON_GROUP_ID = "search_coupon_group_id";
  public static final String SEARCH_EVENT_COUPON_FROM = "search_coupon_from";
  public static final String SEARCH_EVENT_COUPON_NP = "search_coupon_np";
  public static final String SEARCH_EVENT_COUPONT_START_FEE = "search_coupon_start_fee";
  public static final String SEARCH_RESULT_PAGE_RN = "rn";
  public static final String SEARCH_EVENT_LOCATION = "loc";
  public static final String SEARCH_EVENT_PROPERTY = "prop";
  public static final String SEARCH_EVENT_AUCTION_TAG = "auction_tag";
  public static final String SEARCH_EVENT_SEARCHMODE = "searchMode";
  public static final String HONG_BAO_KEYWORD = "hongbao_keyword";
  public static final String QUIT_WITH_ANIM = "quit_with_anim";
  public static final String SUPPORT_IMAGE_SEARCH = "supportImageSearch";
  public static final String SUPPORT_HOT_WORD = "supportHotWord";
  // 是否需要刷新History。
  public static final String FLAG_NEED_REFRESH_HISTORY_WORDS = "flag_need_refresh_history_words";

  ConfigAdapter mConfigAdapter;

  /**** 语音部分 *****/
  // 启动语音搜索按钮
  protected View voiceSearchBar;
  // 语音搜索启动提示
  protected TextView voiceSearchHint;
  // 定义用于标识识别窗口的ID
  public static final int TM_Search_Voice_Icon_Record = 1;
  /**
   * Passed as the image argument of TMSearchVoiceDialog. voiceSearchOnActionMove swaps between the
   * record and cancel values as the finger crosses the cancel threshold, while the result and
   * error dialogs pass 0.
   */
  public static final int TM_Search_Voice_Icon_Cancel = 2;
  /**
   * Gesture state for one press on the voice bar. startY and startRecordTime are captured on
   * ACTION_DOWN, moveY and isMoved on each ACTION_MOVE, and stopRecordTime on ACTION_UP.
   * voiceSearchOnActionUp reads them to choose between the too-short, recognize and cancel
   * outcomes.
   */
  private float startY;
  private float moveY;
  private long startRecordTime;
  private long stopRecordTime;
  private boolean isMoved = false;
  /**
   * Set when the finger lifts before a result has arrived. In that state onEngineResult shows the
   * keyword at once and schedules the search; otherwise it only caches the result for
   * voiceSearchOnActionUp. Reset on every new press.
   */
  private boolean isVoiceStoped = false;
  /**
   * True from ACTION_DOWN until a dialog from showVoiceDialog reports dismissal. While it is true,
   * dispatchTouchEvent does not collapse the keyboard.
   */
  private boolean isRecording = false;
  /**
   * Written only by the two runnables handed to the permission task on Android M and later. It is
   * read right after that task's execute() call in onTouch.
   */
  boolean isHasVoicePermission = false;
  /*
   * 音频识别部分
   */
  VoiceAsrResult vi;
  /**
   * Keyword from the latest successful recognition of the current press. It is cleared on each new
   * press, after an empty result, and when the up handler stops recording without a result.
   */
  String voiceKeyword;
  /**
   * The one voice dialog currently referenced. showVoiceDialog and onEngineResult replace it, and
   * onStop and onDestroy dismiss it and set it to null.
   */
  TMSearchVoiceDialog dialog;
  /**
   * Carries the delayed success message and the recognition timeout.
   * removeCallbacksAndMessages(null) on it is how pending work of a voice session is dropped.
   */
  Handler mHandler = new HintHandler(this);
  private ActivityOreoPool mOreoAgent;

  /**
   * Creates the pool lazily and registers this activity with EngineRegistry on that first call.
   * Until the first call, onResume, onPause and onDestroy skip forwarding because mOreoAgent is
   * still null.
   */
  public ActivityOreoPool getOreoAgent() {
    if (mOreoAgent == null) {
      EngineRegistry.registerCustomEntity(this);
      mOreoAgent = new ActivityOreoPool(this);
    }
    return mOreoAgent;
  }

  // 保存子Fragment的Tag的集合。
  private Set<String> fragmentTags = new HashSet<String>();
  /**
   * Header 视图组件的引用。
   */
  // 输入框。
  protected EditText inputEt;
  // 清除输入按钮。
  protected View clearInputBtn;
  // 标题栏。
  protected View titleBar;
  // 相机图标
  protected TMSearchIconFont cameraIcon;
  // 搜索过程中使用使用的用户输入。
  protected String selectedQuery;
  /**
   * Initial query sources: queryFromBundle comes from the extras and queryFromUrl from the decoded
   * currentInput URL parameter. initPageHeader prefers the URL value when it is non-empty.
   */
  protected String queryFromBundle;
  protected String queryFromUrl;
  protected String fromPage;
  protected String fromHuichang;
  /**
   * Value of the rn extra. It is sent with every voice click tracking event and exposed to
   * subclasses through getRn.
   */
  private String rn;
  protected String couponUse;
  protected String couponId;
  protected String couponGroupId;
  protected String couponFrom;
  protected String couponNp;
  protected String couponStartFee;
  protected boolean couponIsFrontpage;
  /**
   * parseArguments always overwrites these defaults. Boolean.parseBoolean yields false for a
   * missing parameter, so each flag ends up true only when the URL carries the value true in any
   * letter case.
   */
  protected boolean supportImageSearch = true;
  protected boolean supportHotWord = true;
  protected String destUrl;

  protected Bundle bundleSrc;

  /**
   * App Sug日志。
   */
  protected Map<String, Object> appSugLog = new HashMap<String, Object>();

  /**
   * keyword_from_pre_activity prefills the input box. keyword_selected marks which part of that
   * text gets selected.
   */
  public static final String KEYWORD_SELECTED_FROM_PRE_ACTIVITY = "keyword_selected";
  public static final String KEYWORD_FROM_PRE_ACTIVITY = "keyword_from_pre_activity";
  protected KeywordWrapper.From keywordFromStatus = KeywordWrapper.From.InputBox;
  public static final String HINT_JSON_FROM_PRE_ACTIVITY = "hint_json_from_pre_activity";
  public static final String HINT_FROM_PRE_ACTIVITY = "hint_from_pre_activity";
  public static final String INPUT_HINT = "inputHint";
  public static final String QUERY_FROM_URL = "currentInput";
  public static final String RESULT_DEST_URL = "destUrl";

  // 键盘弹出
  protected int dialogYPosition = 0;
  /**
   * Filled with the visible window area by the voice bar layout listener. dispatchTouchEvent
   * reuses its top and bottom as the bounds of the content area.
   */
  protected Rect visibleFrame = new Rect();

  /**
   * Keyboard height in pixels, measured as root height minus visible bottom. The -1 start value
   * differs from any real measurement, so the first layout pass always applies a margin.
   */
  protected int preHeightDifference = -1;
  protected int heightDifference = -1;

  /**
   * Static and recreated in each onCreate, so the newest instance of this activity replaces it.
   * handleRecognizeSucc writes the voice search position and keyword into it.
   */
  public static SposConstants sSpos = null;
  public static final int RESULT_CODE_SEARCH_KEYWORD = 100;
  public static final int RESULT_CODE_SEARCH_SHADING_KEYWORD = 101;
  public static final int REQUEST_CODE_VOICE_SEARCH = 201;

  /**
   ********************************* 抽象方法 ************************************************
   */

  /**
   * 向容器中添加要显示的子Fragment
   *
   */
  protected abstract void replaceFragment(String targetFragmentClassName, Bundle args) ;

  /**
   * Header 中添加一些额外的初始化操作。
   */
  protected abstract void addExtraInitializationToHeader();

  //抽象方法	enterSearch()：进入搜索

  /**
   * 进入搜索
   */
  protected abstract void enterSearch();

  /**
   * Called from the input TextWatcher with the trimmed text and the source tag that was pending
   * when the change happened.
   */
  protected abstract void onInputTextChanged(KeywordWrapper keywordWrapper);

  // 1111大促，改变背景
  private BroadcastReceiver mFestivalBroadcastReceiver = new BroadcastReceiver() {
    // Reapplies the festival colors whenever the broadcast registered in onResume arrives.
    @Override
    public void onReceive(Context context, Intent intent) {
      changeAtmosphereWhen1111();

    }

  };

  /**
   * Order matters here. The no-title feature must be requested before any content view. The
   * adapters must exist before the layout is set. The voice bar setup and initPageHeader need both
   * the inflated layout and the fields filled by parseArguments. Engine callbacks are ignored once
   * the activity is finishing, and the init runnable toggles the speech keyboard only while the
   * page is not destroyed.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE); // 要在setContentView前启用无标题特性
    super.onCreate(savedInstanceState);
    BundleInitializer.initBundleDependency(this);
    sSpos = new SposConstants();
    mConfigAdapter = AdapterFactoryLoader.getAdapter(ConfigAdapter.class);
    mVoiceAdapter = AdapterFactoryLoader.getAdapter(VoiceAdapter.class);

    if(mVoiceAdapter != null) {
        mVoiceAdapter.init(new VoiceAdapter.RecognizeResultCallback() {
          @Override
          public void callback(int statusCode, IRecognizedResult result) {
            if (!TMSearchHintBaseActivity.this.isFinishing()) {
              onEngineResult(statusCode, result);
            }
          }
        }, new Runnable() {
          @Override
          public void run() {
            if (!isDestroy()) {
              checkIfSpeechRecognizer();
            }
          }
        });


    }
    parseArguments(getIntent());
    setContentView(R.layout.tm_search_hint_activity);

    if(mVoiceAdapter != null) {
      voiceSearchBar = mVoiceAdapter.initVoiceSearchBar(this);
      if(voiceSearchBar != null) {
        initVoiceSearchBar();
      }
    }
    initPageHeader();
  }

  VoiceAdapter mVoiceAdapter;

  /**
   * Returns a fixed default unless BizConfigAdapter is available and supplies a non-empty value,
   * in which case that value wins.
   */
  @Override
  public String createPageSpmB() {
    BizConfigAdapter mBizConfigAdapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
    String spmB = "7757874";
    if(mBizConfigAdapter != null && !TextUtils.isEmpty(mBizConfigAdapter.getSearchInputSpmB())) {
      spmB = mBizConfigAdapter.getSearchInputSpmB();
    }
    return spmB;
  }

  /**
   * Called on every resume and on each festival broadcast. When SearchColorUtils reports valid, it
   * tints the title bar background, the back and search icons, and the input hint, text and
   * cursor, plus the camera and clear icons. Otherwise only the clear icon gets a fixed color, and
   * nothing else is reset here.
   */
  void changeAtmosphereWhen1111() {
    if (SearchColorUtils.isValid()) {
      ViewGroup titleBar = (ViewGroup) TMSearchHintBaseActivity.this.findViewById(R.id.search_title_bar);
      SearchColorUtils.changeBarBackgroundDrawable(titleBar);
      TextView titleBarBack = (TextView) findViewById(R.id.search_title_bar_back);
      SearchColorUtils.changeIconColor(titleBarBack);
      TextView titleBarGoSearch = (TextView) findViewById(R.id.search_bar_gosearch);
      SearchColorUtils.changeIconColor(titleBarGoSearch);
      EditText etInput = (EditText) findViewById(R.id.tm_search_hint_input_new);
      SearchColorUtils.changeInputHintColor(etInput);

      TextView inputTextView = (TextView) findViewById(R.id.tm_search_hint_input_new);
      SearchColorUtils.changeInputFontColor(inputTextView);

      TextView cursorInputTextView = (TextView) findViewById(R.id.tm_search_hint_input_new);
      SearchColorUtils.changeInputCursorColor((EditText) cursorInputTextView);

      TextView cameraPhotoTextView = (TextView) findViewById(R.id.tm_search_camera_icon);
      SearchColorUtils.changeInputPhotoIconColor(cameraPhotoTextView);

      ImageView clearIconView = (ImageView) findViewById(R.id.search_ib_clear_input);
      SearchColorUtils.changeImageIconColor(clearIconView);
      
      
    } else {
      ImageView clearBtn = (ImageView) findViewById(R.id.search_ib_clear_input);
      SearchColorUtils.changeImageIconColor(clearBtn, 0xffa7a7a7);
    }
  }

  /**
   * Resolves the registered tags against the support FragmentManager on each call. Tags whose
   * fragment is gone, or is not a TMBaseInputFragment, are skipped. The order follows the HashSet,
   * so it is unspecified.
   */
  private ArrayList<TMBaseInputFragment> getChildFragments() {
    ArrayList<TMBaseInputFragment> list = new ArrayList<TMBaseInputFragment>();
    FragmentManager fragmentManager = getSupportFragmentManager();
    for (String tag : fragmentTags) {
      Fragment fragment = fragmentManager.findFragmentByTag(tag);
      if (fragment instanceof TMBaseInputFragment) {
        list.add((TMBaseInputFragment) fragment);
      }
    }
    return list;
  }

  /**
   * Whitespace-only input counts as empty, and so does a missing input view.
   */
  protected boolean isInputEmpty() {
    return inputEt == null || TextUtils.isEmpty(inputEt.getEditableText().toString().trim());
  }



  /**
   * 子类调用以获取输入框的用户输入。
   */
  protected String getUserInput() {
    // Returns the trimmed text, or null before initPageHeader has bound the input view.
    return inputEt != null ? inputEt.getEditableText().toString().trim() : null;
  }

  /**
   * 用于获取App Sug需要回传的日志。
   */
  protected String getAppSugLog() {
    // Joins the entries as key=value pairs separated by commas, then cuts the trailing comma. For
    // example, {a=1, b=2} gives a=1,b=2, in HashMap iteration order. An empty map yields an empty
    // string.
    String appSugLogString = "";
    if (appSugLog != null) {
      StringBuilder appSugLog_Build = new StringBuilder(64);
      for (String item : appSugLog.keySet()) {
        appSugLog_Build.append(item).append('=').append(appSugLog.get(item)).append(",");
      }
      if (appSugLog_Build.length() > 0)
        appSugLog_Build.setLength(appSugLog_Build.length() - 1);
      appSugLogString = appSugLog_Build.toString();
    }
    return appSugLogString;
  }

  /**
   * 解析页面参数。
   */
  private void parseArguments(Intent in) {
    // Missing extras are replaced by an empty Bundle, so every lookup below falls back to its
    // default instead of failing.
    bundleSrc = in.getExtras();
    if (bundleSrc == null) {
      bundleSrc = new Bundle();
    }
    rn = bundleSrc.getString("rn", null);

    queryFromBundle = bundleSrc.getString(KEYWORD_FROM_PRE_ACTIVITY, null);
    selectedQuery = bundleSrc.getString(KEYWORD_SELECTED_FROM_PRE_ACTIVITY, null);

    couponIsFrontpage = bundleSrc.getBoolean(COUPON_IS_FRONTPAGE_FROM_PRE_ACTIVITY, false);
    couponUse = bundleSrc.getString(COUPON_USE_FROM_PRE_ACTIVITY, null);
    couponId = bundleSrc.getString(COUPON_ID_FROM_PRE_ACTIVITY, null);
    couponGroupId = bundleSrc.getString(COUPON_GROUP_ID_FROM_PRE_ACTIVTY, null);
    couponFrom = bundleSrc.getString(COUPON_FROM_FROM_PRE_ACTIVITY, null);
    couponNp = bundleSrc.getString(COUPON_NP_FROM_PRE_ACTIVITY, null);
    couponStartFee = bundleSrc.getString(COUPON_START_FEE_FROM_PRE_ACTIVITY, null);

    // fromPage later decides whether the prefilled query is tagged as coming from the result page.
    fromPage = NavUtils.getQueryParameter(in, "fromPage");
    fromHuichang = NavUtils.getQueryParameter(in, "from");

    // A decoding failure gives null here, which makes initPageHeader fall back to the bundle
    // keyword.
    queryFromUrl =  parseGBKorUTF8Param(NavUtils.getQueryParameter(in, QUERY_FROM_URL));

    supportImageSearch = Boolean.parseBoolean(NavUtils.getQueryParameter(in, SUPPORT_IMAGE_SEARCH));
    supportHotWord = Boolean.parseBoolean(NavUtils.getQueryParameter(in, SUPPORT_HOT_WORD));
    destUrl = NavUtils.getQueryParameter(in, RESULT_DEST_URL);
  }

  /**
   * Null or empty input is returned unchanged. TextEncodingDetector picks the charset. A UTF-8
   * verdict is decoded by NavUtils.rewriteUriDecode, and any other charset name goes to
   * URLDecoder. Any exception, including an unsupported charset name, makes the result null.
   */
  private String parseGBKorUTF8Param(String params) {
    String rst = params;
    if (!TextUtils.isEmpty(params)) {
      //对于搜索入参进行gbk和utf8解码
      try {
        String encode = TextEncodingDetector.decGBKorUTF8(params);
        if ("UTF-8".equalsIgnoreCase(encode)) {
          rst = NavUtils.rewriteUriDecode(params);
        } else {
          rst = URLDecoder.decode(params, encode);
        }
      } catch (Exception e) {
        Log.i("decodeInput", "parseGBKorUTF8Param parse exception: " + e.getMessage());
        rst = null;
      }
    }
    return rst;
  }

  protected String getRn() {
    return rn;
  }

  /**
   * Shows the speech keyboard view only while the voice adapter reports success. If the view is
   * absent from the layout, nothing happens. It is reached only from the adapter's init runnable,
   * so mVoiceAdapter is non-null here.
   */
  void checkIfSpeechRecognizer() {
    if (!mVoiceAdapter.isSuccess()) {
      View view = findViewById(R.id.tm_search_speech_keyboard);
      if (view != null)
        view.setVisibility(View.GONE);
    } else {
      View view = findViewById(R.id.tm_search_speech_keyboard);
      if (view != null)
        view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Runs only when the adapter supplied a voice bar. The layout listener tracks the soft keyboard:
   * with a root height of 2000 px and a visible bottom of 1200 px, the difference is 800. The
   * speech keyboard then gets an 800 px bottom margin and voice dialogs are placed at -400. With
   * the keyboard closed, both go back to 0. Work happens only when the difference changes.
   */
  private void initVoiceSearchBar() {
    voiceSearchBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override
      public void onGlobalLayout() {
        voiceSearchBar.getWindowVisibleDisplayFrame(visibleFrame);
        int rootViewHeight = voiceSearchBar.getRootView().getHeight();
        heightDifference = rootViewHeight - visibleFrame.bottom;
        if (preHeightDifference != heightDifference) {
          setVoiceBarMarginBottom(heightDifference);
          if (heightDifference == 0)
            dialogYPosition = 0;
          else
            dialogYPosition = -heightDifference / 2;
        }
        preHeightDifference = heightDifference;
      }
    });

    // The bar cannot take focus, so pressing it does not move focus away from the input box while
    // its touch listener drives recording.
    voiceSearchBar.setFocusable(false);
    voiceSearchBar.setFocusableInTouchMode(false);
    voiceSearchHint = (TextView) findViewById(R.id.tm_search_voice_hint);
    voiceSearchBar.setOnTouchListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    changeAtmosphereWhen1111();

    ConfigAdapter adapter = AdapterFactoryLoader.getAdapter(ConfigAdapter.class);

    // The receiver is registered here and unregistered in onPause under the same adapter check,
    // which is re-read each time. Both checks must agree, because unregistering a receiver that
    // was never registered throws IllegalArgumentException.
    if (adapter != null && !adapter.isTmall()) {
      registerReceiver(mFestivalBroadcastReceiver, new IntentFilter("com.taobao.android.action.FESTIVAL_CHANGE"));
    }

    if (mOreoAgent != null) {
      mOreoAgent.onActivityResume();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    ConfigAdapter adapter = AdapterFactoryLoader.getAdapter(ConfigAdapter.class);

    if (adapter != null && !adapter.isTmall()) {
      unregisterReceiver(mFestivalBroadcastReceiver);
    }
    if (mOreoAgent != null) {
      mOreoAgent.onActivityPause();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();

    // Leaving the screen aborts any voice session, so no delayed search or timeout fires in the
    // background.
    voiceSearchInterrupt();
  }

  /**
   * Tears down in this order: the voice dialog, the pool, pending handler work, the keyboard, then
   * the adapter resources. All of it runs before the superclass teardown.
   */
  @Override
  protected void onDestroy() {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    if (mOreoAgent != null) {
      mOreoAgent.onActivityDestroy();
    }
    mHandler.removeCallbacksAndMessages(null);
    hideSoftInput();
    if (mVoiceAdapter != null) {
      mVoiceAdapter.clear();
    }
    super.onDestroy();
  }

  /************* 页面头部初始化 ***********************/
  private void initPageHeader() {
    // Binds the header views. The camera icon is shown only when ConfigAdapter enables camera
    // search.
    titleBar = findViewById(R.id.search_title_bar);
    inputEt = (EditText) findViewById(R.id.tm_search_hint_input_new);
    clearInputBtn = findViewById(R.id.search_ib_clear_input);
    cameraIcon = (TMSearchIconFont) findViewById(R.id.tm_search_camera_icon);
    if (mConfigAdapter != null && mConfigAdapter.openCameraSearch()) {
      cameraIcon.setGravity(Gravity.CENTER);
      cameraIcon.setVisibility(View.VISIBLE);
    } else {
      cameraIcon.setVisibility(View.GONE);
    }
    // The IME search action and a hardware Enter key press both call enterSearch and consume the
    // event.
    inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          TMSearchHintBaseActivity.this.enterSearch();
          return true;
        }
        return false;
      }
    });

    inputEt.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
          TMSearchHintBaseActivity.this.enterSearch();
          return true;
        }
        return false;
      }
    });
    inputEt.addTextChangedListener(new TextWatcher() {
      private String previousText = "";

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Fires onInputTextChanged only when the previous or the current text is empty, or when
        // their trimmed values differ. Typing a trailing space after abc changes nothing, so no
        // callback runs. The pending keywordFromStatus is consumed by exactly one change and reset
        // to InputBox, so setting it before setText tags just that update.
        String currentText = TMSearchHintBaseActivity.this.inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(previousText) || TextUtils.isEmpty(currentText) || !previousText.trim().equals(currentText.trim())) {
          this.previousText = currentText;
          KeywordWrapper keywordWrapper = new KeywordWrapper(currentText);
          keywordWrapper.from = keywordFromStatus;
          // 当输入框事件触发时，强制设置为输入框事件
          keywordFromStatus = KeywordWrapper.From.InputBox;

          onInputTextChanged(keywordWrapper);

          // 验证用户输入最后为空时将inputHint置为可用状态
          if (TextUtils.isEmpty(currentText) && SearchColorUtils.isValid()) {
            SearchColorUtils.changeInputHintColor(TMSearchHintBaseActivity.this.inputEt);
          }
          // The clear button and the camera icon swap: clear shows for non-empty text, and the
          // camera, when enabled, shows for empty text.
          clearInputBtn.setVisibility(TextUtils.isEmpty(currentText) ? View.GONE : View.VISIBLE);
          if (mConfigAdapter != null && mConfigAdapter.openCameraSearch() && cameraIcon != null) {
            cameraIcon.setVisibility((TextUtils.isEmpty(currentText)) ? View.VISIBLE : View.GONE);
          }
        }
      }
    });
    // The URL query overrides the bundle keyword. The watcher is already attached, so the setText
    // below triggers onInputTextChanged, tagged ResultPage when fromPage matches the result-page
    // constant.
    String query = queryFromBundle;

    if(!TextUtils.isEmpty(queryFromUrl)) {
      query = queryFromUrl;
    }

    if (!TextUtils.isEmpty(query)) {
      if(SearchFromPage.FROM_SEARCH_RESULT_PAGE.equals(fromPage)) {
        keywordFromStatus = KeywordWrapper.From.ResultPage;
      } else {
        keywordFromStatus = KeywordWrapper.From.InputBox;
      }
      inputEt.setText(query);
      // Selects the first occurrence of selectedQuery inside the prefilled text. For example, the
      // query red shoes with selection shoes gives start 4 and end 9. Otherwise the cursor goes to
      // the end.
      if (!TextUtils.isEmpty(selectedQuery) && query.contains(selectedQuery)) {
        int start = query.indexOf(selectedQuery);
        int end = start + selectedQuery.length();
        inputEt.setSelection(start, end);
      } else {
        inputEt.setSelection(query.length());
      }
      clearInputBtn.setVisibility(View.VISIBLE);
      if (mConfigAdapter != null && mConfigAdapter.openCameraSearch() && cameraIcon != null) {
        cameraIcon.setVisibility(View.GONE);
      }

    } else {
      clearInputBtn.setVisibility(View.GONE);
      if (mConfigAdapter != null && mConfigAdapter.openCameraSearch() && cameraIcon != null) {
        cameraIcon.setVisibility(View.VISIBLE);
      }
    }
    if (cameraIcon != null) {
      cameraIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The adapter is fetched again at click time. Without it the click is still tracked, but
          // nothing opens.
          ConfigAdapter adapter = AdapterFactoryLoader.getAdapter(ConfigAdapter.class);
          if (adapter != null) {
            onGlobalNavigationAction(adapter.getSearchCameraJumpUrl());
          }
          SearchUserTrack.commitClickEvent("SearchInputPhotoSearchItem", null, null);
        }
      });
    }
    clearInputBtn.setOnClickListener(this);
    TMIconFontTextView searchBack = (TMIconFontTextView) findViewById(R.id.search_title_bar_back);
    searchBack.setGravity(Gravity.CENTER);
    searchBack.setTextColor(0xFF666666);
    searchBack.setText("\ue66b");
    // A failure to set the background resource is printed and ignored, so the rest of the header
    // setup still runs.
    try {
      searchBack.setBackgroundResource(R.drawable.tm_search_bar_bg_selector_like_actionbar);
    } catch (Exception e) {
      e.printStackTrace();
    }
    searchBack.setSingleLine();
    searchBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
    searchBack.setOnClickListener(this);

    TextView goSearch = (TextView) findViewById(R.id.search_bar_gosearch);
    goSearch.setTextColor(0xFF666666);
    goSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    goSearch.setText("搜索");
    goSearch.setSingleLine();
    goSearch.setGravity(Gravity.CENTER);
    goSearch.setOnClickListener(this);
  }

  /**
   * Navigation does nothing when no NavigatorAdapter is available.
   */
  protected void onGlobalNavigationAction(String uri) {
    NavigatorAdapter adapter = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
    if (adapter != null) {
      adapter.toUri(this, uri);
    }
  }

  /**
   ********************************** ITMSearchFragmentParent 接口实现 ****************************************
   */

  /**
   * 添加子Fragment的Tag。
   */
  protected final void addChildFragmentTag(String tag) {
    // Tags are kept in a set, so adding the same tag twice has no effect. Only registered tags
    // receive key events through onKeyDown.
    this.fragmentTags.add(tag);

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Clearing goes through setText, so the TextWatcher runs and switches the clear and camera
    // visibility back.
    if (R.id.search_ib_clear_input == id) {
      if (inputEt != null) {
        inputEt.setText("");
        inputEt.setSelection(0);
      }
    } else if (R.id.search_title_bar_back == id) {
      // Closes the keyboard, then calls the superclass back handler directly, which skips any
      // onBackPressed override in subclasses.
      hideSoftInput();
      super.onBackPressed();
    } else if (R.id.search_bar_gosearch == id) {
      enterSearch();
    }
  }

  /************
   * ****************************** 语音功能 ****************************************
   */

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Returns true for every touch on any view, so the voice bar consumes its whole gesture even
    // when the service is unavailable. The one exception is a down event refused by the permission
    // check below.
    if (v.getId() == R.id.tm_search_voice_bar) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          if (!mVoiceAdapter.isSuccess()) {
            Toast.makeText(this, "喵 语音搜索服务暂不可用", Toast.LENGTH_SHORT).show();
            break;
          }
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              c.buildPermissionTask(TMSearchHintBaseActivity.this, new String[]{Manifest.permission.RECORD_AUDIO})
                      .setRationalStr("当您使用语音识别时需要系统授权录音权限")
                      .setTaskOnPermissionGranted(new Runnable() {
                          @Override
                          public void run() {
                              isHasVoicePermission = true;
                          }
                      }).setTaskOnPermissionDenied(new Runnable() {
                  @Override
                  public void run() {
                      isHasVoicePermission = false;
                  }
              }).execute();
              // Recording starts only if isHasVoicePermission is already true when execute()
              // returns. Otherwise the down event is not consumed.
              if (!isHasVoicePermission) {
                  return false;
              }
          }
          voiceSearchOnActionDown(event);
          break;
        case MotionEvent.ACTION_UP:
          if (mVoiceAdapter.isSuccess()) {
            voiceSearchOnActionUp();
          }
          break;
        case MotionEvent.ACTION_MOVE:
          if (mVoiceAdapter.isSuccess()) {
            voiceSearchOnActionMove(event);
          }
          break;
      }
    }
    return true;
  }

  private void voiceSearchOnActionDown(MotionEvent event) {
    // Resets all per-press state and drops any pending timeout or delayed search from the previous
    // press before starting a new recording, so an old result cannot be applied to this press.
    isRecording = true;
    mHandler.removeCallbacksAndMessages(null);
    isMoved = false;
    isVoiceStoped = false;
    voiceKeyword = null;
    vi = null;
    voiceStart();
    startY = event.getY();
    startRecordTime = System.currentTimeMillis();

    showVoiceDialog("向上滑 取消发送", TM_Search_Voice_Icon_Record, 127, 118, true);
    if (voiceSearchHint != null) {
      voiceSearchHint.setText("松开搜索");
    }

    SearchUserTrack.commitClickEvent("VoiceClick", rn, UtParams.create().putUt("pos", 0));
  }

  private void voiceSearchOnActionUp() {
    // Chooses one of three outcomes. A press under 800 ms is cancelled, and a short-duration
    // notice stays up for 1300 ms. An unmoved press waits for or uses the recognition result. A
    // press dragged past the cancel threshold is cancelled. In each case the bar stays disabled
    // until the dialog reports dismissal.
    stopRecordTime = System.currentTimeMillis();
    if (stopRecordTime - startRecordTime < 800) {
      mVoiceAdapter.cancelRecord();
      showVoiceDialog("说话时间太短", 0, 200, 43, false);
      voiceSearchBar.setEnabled(false);
      dialog.setDialogShowTime(1300);

      if (voiceSearchHint != null) {
        voiceSearchHint.setText("按住 说出你要的宝贝");
      }
      UtParams params = UtParams.create();
      params.putUt("pos", 4);
      params.putUt("click_id", 570);
      SearchUserTrack.commitClickEvent("VoiceClick", rn, params);

    } else if (!isMoved) {
      showVoiceDialog("语音识别中...", 0, 200, 43, true);
      voiceSearchBar.setEnabled(false);
      if (dialog != null) {
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            mHandler.removeCallbacksAndMessages(null);
            voiceSearchBar.setEnabled(true);
          }
        });
      }
      // A 7 second timeout replaces the message with a timeout notice and cancels recording, but
      // only while the recognizing message is still displayed. Cancelling the dialog removes the
      // pending timeout.
      mHandler.removeCallbacksAndMessages(null);
      mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (dialog != null && dialog.isShowing() && dialog.getMessage() != null && dialog.getMessage() == "语音识别中...") {
            dialog.setMessgae("喵 识别超时");
            dialog.setCancelable(false);
            dialog.setDialogShowTime(800);
            voiceCancel();
          }
        }
      }, 7 * 1000);

      if (voiceSearchHint != null) {
        voiceSearchHint.setText("按住 说出你要的宝贝");
      }

      // 识别结果已经返回
      if (voiceKeyword != null && vi != null) {
        showVoiceDialog(voiceKeyword, 0, 200, 43, false);
        if (dialog != null) {
          dialog.setDialogShowTime(800);
        }
        onRecognizeSucc(vi);
        // logic guard, to cancel this session regardless whatever success or not
        voiceCancel();
      } else {
        isVoiceStoped = true;
        voiceStop();
        voiceKeyword = null;
      }
    } else {
      mVoiceAdapter.cancelRecord();
      voiceSearchBar.setEnabled(false);
      showVoiceDialog("喵 已取消", 0, 200, 43, false);
      if (dialog != null) {
        dialog.setDialogShowTime(800);
      }
      if (voiceSearchHint != null) {
        voiceSearchHint.setText("按住 说出你要的宝贝");
      }

      SearchUserTrack.commitClickEvent("VoiceClick", rn, UtParams.create().putUt("pos", 1));
    }

  }

  /**
   * 语音搜索时，如果需要中断搜索，则调用此方法
   */
  private void voiceSearchInterrupt() {
    // Each step handles a missing adapter, dialog or hint view, so onStop can call this whether or
    // not a session is running.
    voiceCancel();
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    mHandler.removeCallbacksAndMessages(null);
    if (voiceSearchHint != null) {
      voiceSearchHint.setText("按住 说出你要的宝贝");
    }
  }

  private void voiceSearchOnActionMove(MotionEvent event) {
    // Compares the upward drag distance against a tenth of the screen height. On a 1920 px screen,
    // dragging more than 192 px up marks the press as cancelled and switches the dialog to the
    // cancel icon. Dragging back below that line restores the record state.
    moveY = startY - event.getY();
    double charBound = DeviceScreenUtil.getScreenHeight() * 1.0 / 10;
    if (moveY > charBound) {
      isMoved = true;
      if (dialog != null && dialog.isShowing()) {
        dialog.setImage(TM_Search_Voice_Icon_Cancel);
        dialog.setMessgae("松开手指取消发送");
        dialog.show();
      }
    } else {
      isMoved = false;
      if (dialog != null && dialog.isShowing()) {
        dialog.setImage(TM_Search_Voice_Icon_Record);
        dialog.setMessgae("向上滑 取消发送");
        dialog.show();
      }
    }
  }

  private void showVoiceDialog(String message, int image, int imgwidth, int imgheight, boolean isCancelable) {
    // Dismisses a dialog that is currently showing, then creates the new one at dialogYPosition so
    // it follows the keyboard offset. The dismiss listener later re-enables the bar and ends
    // isRecording.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
    dialog = new TMSearchVoiceDialog(this, R.style.TMSearchVoiceDialog, message, isCancelable, image, imgwidth, imgheight, dialogYPosition);
    dialog.setDialogDismissListener(this);
    dialog.show();
  }

  /**
   * Called when a dialog created by showVoiceDialog closes. It re-enables the voice bar that the
   * up handler disabled.
   */
  @Override
  public void onDialogDismiss() {
    isRecording = false;
    voiceSearchBar.setEnabled(true);
  }

  private void voiceStart() {
      mVoiceAdapter.startRecord();
  }

  private void voiceStop() {
      mVoiceAdapter.stopRecord();
  }

  /**
   * The null check matters because onStop reaches this method through voiceSearchInterrupt even
   * when no VoiceAdapter was loaded.
   */
  void voiceCancel() {
      if (mVoiceAdapter != null) {
          mVoiceAdapter.cancelRecord();
      }
  }

  /**
   * Dispatches on the engine status code, and a null result is ignored for every code. Code 0
   * reads the recognition. Code 1 shows a no-speech or a network notice depending on connectivity.
   * Code 2 shows a system error. Code 3 is only tracked. Code 4 stops recording if the finger is
   * still down, and otherwise shows a no-speech notice. Each branch reuses the showing dialog when
   * there is one; otherwise it creates one, in some branches only under extra conditions.
   */
  public void onEngineResult(int statusCode, IRecognizedResult result) {
    if (result == null)
      return;
    switch (statusCode) {
      case 0:
        UtParams params = UtParams.create();
        params.putUt("pos", 4);
        params.putUt("click_id", 0);
        SearchUserTrack.commitClickEvent("VoiceClick", rn, params);
        String recognizedString = result.getRecognizedString();
        VoiceAsrResult resultJson = AsrParser.parseAsr(result.getNlpString());
        resultJson.setAsrStr(recognizedString);
        // The parsed NLP keywords take precedence, and the raw recognized string is the fallback.
        // An empty raw string is treated as no speech even when keywords were parsed.
        String recoggnizeXY = resultJson.getKeyWords();
        if (TextUtils.isEmpty(recoggnizeXY)) {
          recoggnizeXY = recognizedString;
        }

        if (TextUtils.isEmpty(recognizedString) || TextUtils.isEmpty(recoggnizeXY)) {
          if (dialog != null && dialog.isShowing()) {
            dialog.setMessgae("喵 未识别出你说话");
            dialog.setDialogShowTime(800);
          } else {
            dialog = new TMSearchVoiceDialog(this, R.style.TMSearchVoiceDialog, "喵 未识别出你说话", false, 0, 200, 43, dialogYPosition);
            dialog.show();
            dialog.setDialogShowTime(800);
          }
          voiceKeyword = null;

        } else {
          // cache VoiceResult for event rising
          voiceKeyword = null;
          voiceKeyword = recoggnizeXY;
          vi = resultJson;

          if (dialog != null && dialog.isShowing()) {
            if (isVoiceStoped) {
              dialog.setMessgae("" + recoggnizeXY);
              // 设置对话框显示时间
              dialog.setDialogShowTime(800);
              onRecognizeSucc(resultJson);
            }
          } else {
            if (dialog == null && isVoiceStoped) {
              dialog = new TMSearchVoiceDialog(this, R.style.TMSearchVoiceDialog, recoggnizeXY, false, 0, 200, 43, dialogYPosition);
              // 设置对话框显示时间
              dialog.show();
              dialog.setDialogShowTime(800);
              onRecognizeSucc(resultJson);
            }
          }
        }

        break;
      case 1:
        if (TMNetworkUtil.isNetworkConnected(this)) {
          if (dialog != null && dialog.isShowing()) {
            dialog.setMessgae("喵 未识别出你说话");
            dialog.setDialogShowTime(500);
          } else {
            dialog = new TMSearchVoiceDialog(this, R.style.TMSearchVoiceDialog, "喵 未识别出你说话", false, 0, 200, 43, dialogYPosition);
            dialog.show();
            dialog.setDialogShowTime(500);
          }
          UtParams params1 = UtParams.create();
          params1.putUt("pos", 4);
          params1.putUt("click_id", 1);
          SearchUserTrack.commitClickEvent("VoiceClick", rn, params1);
        } else {
          if (dialog != null && dialog.isShowing()) {
            dialog.setMessgae("喵 网络出问题了");
            dialog.setDialogShowTime(800);
          } else {
            dialog = new TMSearchVoiceDialog(this, R.style.TMSearchVoiceDialog, "喵 网络出问题了", false, 0, 200, 43, dialogYPosition);
            dialog.show();
            dialog.setDialogShowTime(800);
          }

          UtParams params2 = UtParams.create();
          params2.putUt("pos", 4);
          params2.putUt("click_id", 530);
          SearchUserTrack.commitClickEvent("VoiceClick", rn, params2);
        }

        break;
      case 2:
        UtParams params3 = UtParams.create();
        params3.putUt("pos", 4);
        params3.putUt("click_id", 2);
        SearchUserTrack.commitClickEvent("VoiceClick", rn, params3);
        if (dialog != null && dialog.isShowing()) {
          dialog.setMessgae("喵 系统出错了");
          dialog.setDialogShowTime(800);
        } else {
          dialog = new TMSearchVoiceDialog(this, R.style.TMSearchVoiceDialog, "喵 系统出错了", false, 0, 200, 43, dialogYPosition);
          dialog.show();
          dialog.setDialogShowTime(800);
        }
        break;
      case 3:
        UtParams params4 = UtParams.create();
        params4.putUt("pos", 4);
        params4.putUt("click_id", 3);
        SearchUserTrack.commitClickEvent("VoiceClick", rn, params4);
        break;
      case 4:
        UtParams params5 = UtParams.create();
        params5.putUt("pos", 4);
        params5.putUt("click_id", 4);
        SearchUserTrack.commitClickEvent("VoiceClick", rn, params5);
        if (dialog != null && dialog.isShowing()) {
          if (!isVoiceStoped){
            voiceStop();
          } else {
            dialog.setMessgae("喵 未识别出你说话");
            dialog.setDialogShowTime(800);
          }

        } else {
          if (dialog == null && isVoiceStoped) {
            dialog = new TMSearchVoiceDialog(this, R.style.TMSearchVoiceDialog, "喵 未识别出你说话", false, 0, 200, 43, dialogYPosition);
            dialog.show();
            dialog.setDialogShowTime(800);
          }
        }
        break;
      default:
        break;
    }
  }

  private void onRecognizeSucc(VoiceAsrResult result) {
    // The search runs 500 ms later through HintHandler. Any removeCallbacksAndMessages(null)
    // before then, such as from a new press or onStop, cancels it.
    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_REC_SUCCESS, result), 500);
  }

  /********************************** Handler ****************************************************/
  private static class HintHandler extends Handler {

    /**
     * A weak reference, so a queued message does not keep a finished activity alive. If the
     * activity has been collected, the message is dropped.
     */
    private WeakReference<? extends TMSearchHintBaseActivity> activityRef;

    protected HintHandler(TMSearchHintBaseActivity activity) {
      activityRef = new WeakReference<TMSearchHintBaseActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_REC_SUCCESS:
          TMSearchHintBaseActivity activity = activityRef.get();
          // isInstance also rejects a null message object.
          if (activity != null && VoiceAsrResult.class.isInstance(msg.obj)) {
            activity.handleRecognizeSucc((VoiceAsrResult) msg.obj);
          }
          break;
      }
      super.handleMessage(msg);
    }
  }

  @Override
  protected boolean handleMessageDelegate(int msgId, Object object) {
    return false;
  }

  /**
   * 处理语音识别成功后的结果，最后进入搜索出。子类覆盖以处理具体的搜索逻辑。
   */
  protected void handleRecognizeSucc(VoiceAsrResult resultJson) {
    // An empty keyword ends here, with no tracking and no search. Otherwise the voice search
    // position and keyword are stored in sSpos, a click is tracked, and then the keyword is
    // forwarded as EventId.MSG_TO_SEARCH_FROM_VOICE.
    String keyword = resultJson.getKeyWords();
    if (!TextUtils.isEmpty(keyword)) {
      // 设置voicesearch组件的pos
      sSpos.setSpos(SearchUserTrack.getSpos("VoiceSearch"));
      // 设置voicesearch的keyword
      sSpos.setSpos("voicesearch", keyword);
      SearchUserTrack.commitClickEvent("VoiceSearch", rn, null);
      onChildFragmentMessage(EventId.MSG_TO_SEARCH_FROM_VOICE, keyword);
    }
  }

  /**
   * Expects the speech keyboard view to sit in a LinearLayout. Its bottom margin is set to the
   * measured keyboard height to lift it, or to 0 to drop it.
   */
  void setVoiceBarMarginBottom(int bottomHeight) {
    View voicebar = findViewById(R.id.tm_search_speech_keyboard);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voicebar.getLayoutParams();
    params.bottomMargin = bottomHeight;
    voicebar.setLayoutParams(params);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Registered child fragments see the key first, in set order, and the first one that returns
    // true consumes it. If none does, default handling runs.
    for (TMBaseInputFragment fragment : getChildFragments()) {
      if (fragment.onKeyDown(keyCode, event)) {
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        float touchY = ev.getRawY();
        // Only when the keyboard is open (dialogYPosition nonzero) and no recording is running
        // does a press between the title bar bottom and the voice bar top close the keyboard and
        // drop the bar margin. The dialogYPosition test comes first. It can be nonzero only after
        // the voice bar listener ran, so voiceSearchBar is non-null when read.
        if (dialogYPosition != 0 && !isRecording && touchY > titleBar.getHeight() + visibleFrame.top && touchY < visibleFrame.bottom - voiceSearchBar.getHeight()) {
          hideSoftInput();
          setVoiceBarMarginBottom(0);
        }
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Does nothing until initPageHeader has set titleBar, whose window token is used to close the
   * keyboard.
   */
  private void hideSoftInput() {
    if (titleBar != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(titleBar.getWindowToken(), 0);
    }
  }

  /**
   * Returns true without adding any items, so the options menu is treated as created but empty.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

}
