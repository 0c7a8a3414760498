/*
 * Runs the search page: a search bar on top and one content area that switches between a
 * search-history fragment and a result fragment. The keyboard's search key, the right-hand button
 * and a keyword extra found on resume all call doSearch. doSearch puts the bar in list mode, shows
 * the result fragment, passes it the keyword, saves the keyword to history and asks
 * PopLayerService for an interactive layer. Tapping the edit box goes back to search mode and the
 * history list. mCurrentModel, mKeyword and the two fragment fields are the state these methods
 * share.
 */
package com.taobao.ju.android.search.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.util.PageUtil;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.IntentExtraUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 聚划算搜索页
 *
 */
@UIUrl(urls = "jhs://go/ju/search")
public class SearchActivity extends JuActivity implements View.OnClickListener {
	/**
	 * Layout modes passed to resetLayout; they are a separate set from SEARCH_HISTORY and
	 * SEARCH_LIST, which only replaceFragment takes.
	 */
	private final int MODEL_SERACH = 0;
	private final int MODEL_SERACH_LIST = 2;
	private final String KEY_WORDS = "keyword";

	private RelativeLayout mLeftLayout;
	private RelativeLayout mRightLayout;

	private ImageView mBackButton;

	private SearchHistoryListFragment mHistoryListFragment;
	private SearchOptionListFragment mItemListFragment;

	public EditText mKeywordEdit;

	private RelativeLayout mEditLayout;
    public ImageView mClearButton;

	/**
	 * Key of the interactive layer made by the last search, kept so the next search can destroy
	 * that layer before making a new one.
	 */
	private IInteractSDKProvider.InteractKey mHudongKey;

	private final int SEARCH_HISTORY = 0;
	private final int SEARCH_LIST = 1;

	/**
	 * Trimmed keyword of the last search; the edit box may still show the untrimmed text.
	 */
	private String mKeyword;
	private int mCurrentModel = MODEL_SERACH;

    private String mPageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        hideActionBar();
		mPageUrl = PageUtil.getUrlByClazz(SearchActivity.class);
		// The commit only schedules the transaction, so the content container inflated by
		// setContentView exists by the time the history fragment is added.
		replaceFragment(SEARCH_HISTORY);
		setContentView(R.layout.jhs_ac_ju_searchbar);

		// init view
		initView();

		// From KitKat on, content is pushed down by action bar height plus status bar height, for
		// example 96 px plus 50 px gives a 146 px top margin, and the bar gets the status bar
		// height as top padding.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 兼容4.4透明导航栏
			int statusBarHeight = HardwareUtil.getStatusBarHeight(getResources());
			// resize content framelayout
			FrameLayout.LayoutParams contentLayoutParas = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// 留出导航头的空间（actionbarheight）高度
			contentLayoutParas.topMargin = getResources().getDimensionPixelSize(R.dimen.jhs_height_actionbar)
					+ statusBarHeight;
			FrameLayout contentLayout = (FrameLayout) findViewById(R.id.jhs_fl_search_content);
			contentLayout.setLayoutParams(contentLayoutParas);

			// 处理搜索条
			LinearLayout rootView = (LinearLayout) findViewById(R.id.jhs_ll_ju_searchbar);
			rootView.setPadding(0, statusBarHeight, 0, 0);
		}
	}

	private void initView() {
        mLeftLayout = (RelativeLayout) findViewById(R.id.jhs_rl_left);
		mBackButton = (ImageView) findViewById(R.id.jhs_iv_left);
		mKeywordEdit = (EditText) findViewById(R.id.jhs_et_search_text);
		mEditLayout = (RelativeLayout) findViewById(R.id.jhs_rl_searchbar_edit);
        mRightLayout = (RelativeLayout) findViewById(R.id.jhs_rl_right);
		mClearButton = (ImageView) findViewById(R.id.jhs_iv_clear);

        mLeftLayout.setOnClickListener(this);
        mRightLayout.setOnClickListener(this);
		mClearButton.setOnClickListener(this);

		mKeywordEdit.setCursorVisible(true);
		mKeywordEdit.setFocusable(true);
		mKeywordEdit.requestFocus();
        
		// The keyboard's search key starts a search and returns true to consume the action; other
		// actions return false so default handling runs.
		mKeywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override  
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean ret = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					doSearch(mKeywordEdit.getText().toString());
					ret = true;
				}
				return ret;
			}
		});
		// Tapping the edit box always goes back to search mode: keyboard, search button and
		// history list return, and the clear button shows again if text is left.
		mKeywordEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mKeywordEdit.setCursorVisible(true);
				if (!TextUtils.isEmpty(mKeywordEdit.getText().toString())) {
					mClearButton.setVisibility(View.VISIBLE);
				}
				toggleSoftInput(true);
				resetLayout(MODEL_SERACH);
				replaceFragment(SEARCH_HISTORY);
			}
		});
		mKeywordEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps the clear button visible exactly when the box has text, including text set
				// in code by doSearch or the clear button.
				if (TextUtils.isEmpty(mKeywordEdit.getText().toString())) {
					mClearButton.setVisibility(View.GONE);
				} else {
					mClearButton.setVisibility(View.VISIBLE);
				}
			}
		});
		resetLayout(MODEL_SERACH);
	}

	/**
	 * The left margin is the same in both modes; search mode keeps a 55 dp right margin to leave
	 * room for the search button, while list mode shrinks it to 10 dp and hides that button, so
	 * the edit box widens. Any other value only sets the left margin.
	 */
	public void resetLayout(int model) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mEditLayout.getLayoutParams();

        //无论搜索还是返回，左侧位置都不变化了
        lp.leftMargin = HardwareUtil.dip2px(this, 55);

		switch (model) {
			case MODEL_SERACH:
				lp.rightMargin = HardwareUtil.dip2px(this, 55);
				mCurrentModel = MODEL_SERACH;
                mRightLayout.setVisibility(View.VISIBLE);
				break;

			case MODEL_SERACH_LIST:
				lp.rightMargin = HardwareUtil.dip2px(this, 10);
				toggleSoftInput(false);
				mKeywordEdit.setCursorVisible(false);
				mCurrentModel = MODEL_SERACH_LIST;
				mClearButton.setVisibility(View.GONE);
                mRightLayout.setVisibility(View.GONE);
				break;

			default:
				break;
		}
		mEditLayout.setLayoutParams(lp);
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden before finish so it does not stay open over the previous page.
		if (v.getId() == R.id.jhs_rl_left) { // 取消按钮
			hideSoftInput();
			finish();
			JParamBuilder builder = JParamBuilder.make(UTCtrlParam.SEARCH_BACK);
			JUT.click(v, builder, false);
		} else if (v.getId() == R.id.jhs_et_search_text) { // 编辑框
			if (mCurrentModel == MODEL_SERACH_LIST) {
				resetLayout(MODEL_SERACH);
			}
		} else if (v.getId() == R.id.jhs_rl_right) { // 跳转搜索按钮
			JUTPerformance.utPerfRegisterAndBegin("JuSearch");
			doSearch(mKeywordEdit.getText().toString());
			JUT.click(v, JParamBuilder.make(UTCtrlParam.SEARCH_BTN_SEARCH), true);
		} else if (v.getId() == R.id.jhs_iv_clear) { // 清空按钮
			mKeywordEdit.setText("");
			mKeywordEdit.setCursorVisible(true);
			JUT.click(v, JParamBuilder.make(UTCtrlParam.SEARCH_BTN_CLEAR), true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// This runs on every resume. A keyword in the intent is removed once used, so it is
		// searched only once, not again each time the page returns to the front.
		String keyword = IntentExtraUtil.getStringExtra(this.getIntent(), KEY_WORDS);
		if (!StringUtil.isEmpty(keyword)) {
			getIntent().removeExtra(KEY_WORDS);
			doSearch(keyword);
		}
	}

	/**
	 * search_word takes mKeyword as it is when the fragment is first built; doSearch builds it
	 * before updating mKeyword, so the current keyword reaches the fragment through searchItem.
	 */
	private void initListFragment() {
		Bundle arguments = new Bundle();
		arguments.putInt("extra_block_flags", 0);
		arguments.putString("optString", "");
		arguments.putString("search_word", mKeyword);
		arguments.putInt("listType", ItemListType.SEARCH.ordinal());
        arguments.putString("pageUrl", mPageUrl);
		mItemListFragment = SearchOptionListFragment.createNewInstance(arguments);
	}

	public void replaceFragment(int index) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		if (index == SEARCH_HISTORY) {
			// Both fragments are made once and then only hidden or shown, so each keeps its state
			// between switches.
			if (mHistoryListFragment == null) {
				mHistoryListFragment = SearchHistoryListFragment.createNewInstance(null,
						new SearchHistoryItemListener(this));
			}
			if (mItemListFragment != null && mItemListFragment.isAdded()) {
				fragmentTransaction.hide(mItemListFragment);
			}
			// 如果没有添加，则先添加
			if (!mHistoryListFragment.isAdded()) {
				fragmentTransaction.add(R.id.jhs_fl_search_content, mHistoryListFragment);
			}

            //如果Fragment已经被添加，那表示数据需要重新刷新
            if (mHistoryListFragment.isAdded()) {
                mHistoryListFragment.loadData();
            }
            fragmentTransaction.show(mHistoryListFragment).commitAllowingStateLoss();
		} else if (index == SEARCH_LIST) {
			if (mItemListFragment == null) {
				initListFragment();
			}
			if (mHistoryListFragment != null && mHistoryListFragment.isAdded()) {
				fragmentTransaction.hide(mHistoryListFragment);
			}

			// 如果没有添加，则先添加进来
			if (!mItemListFragment.isAdded()) {
				fragmentTransaction.add(R.id.jhs_fl_search_content, mItemListFragment);
			}

            // 由于之前可能已经添加好了，只需要show出来即可
            fragmentTransaction.show(mItemListFragment).commitAllowingStateLoss();
		}
	}

	/**
	 * Empty keywords are ignored, so pressing search on an empty box does nothing.
	 */
	public void doSearch(String keywords) {
		if (!StringUtil.isEmpty(keywords)) {
			resetLayout(MODEL_SERACH_LIST);
			mKeywordEdit.setText(keywords);
			mKeywordEdit.clearFocus();

			// Puts the cursor after the last character, for example at 5 for the text "shoes".
			int Len = mKeywordEdit.getEditableText().toString().length();
			mKeywordEdit.setSelection(Len);

			replaceFragment(SEARCH_LIST);
			mKeyword = keywords.trim();
			mItemListFragment.searchItem(mKeyword);

			// loadList runs only if the fragment is already attached; otherwise this call does not
			// start the load.
			if (mItemListFragment.isAdded()) {
				mItemListFragment.loadList();
			}

			// 保存历史记录
			if (mHistoryListFragment != null) {
				mHistoryListFragment.mSearchHistoryManager.saveHistory(this, mKeyword);
			}
			// setText above made the text watcher show the clear button again, so it is hidden
			// after the text is set.
			mClearButton.setVisibility(View.GONE);

			// 搜索后尝试放出互动层
			searchWithInteract();
		}
	}

	private void searchWithInteract() {
		// Without a keyword or a PopLayerService binder no layer is made.
		if (StringUtil.isEmpty(mKeyword)
				|| PopLayerService.getBinder() == null)
			return;

		// Destroys the previous search's layer first, so a repeated search does not leave the old
		// layer behind.
		if (mHudongKey != null)
			PopLayerService.getBinder().destroyInteractLayer(this,
                    mHudongKey);

		mHudongKey = PopLayerService.getBinder().makeInteractKey(
				IInteractSDKProvider.KeyMarket.HUDONG, null);

		if (mHudongKey != null) {
			// 搜索互动是17
			mHudongKey.key = "17";
			mHudongKey.value = mKeyword;
		}

		PopLayerService.getBinder().createInteractLayer(this,
				mHudongKey, true);
	}

	/**
	 * Hides the keyboard through the edit box's window token and hides its cursor.
	 */
	public void hideSoftInput() {
		mKeywordEdit.setCursorVisible(false);
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(mKeywordEdit.getWindowToken(), 0);
	}

	/**
	 * 切换键盘显示的状态
	 */
	public void toggleSoftInput(boolean show) {
		// Toggles the keyboard when asked to hide it or when no view is active for input; a call
		// to show it while the input method is active does nothing.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (!show || !imm.isActive()) {
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
