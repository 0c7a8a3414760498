/*
 * Search screen with a bar that has two layouts and a content area that switches between a history
 * fragment and a result list fragment. Every search goes through doSearch, whether it comes from
 * the keyboard's search action, the right-hand button, or a "keyword" intent extra handled in
 * onResume. doSearch moves the bar to list mode, shows and loads the result fragment, and records
 * the trimmed keyword in history. The history fragment is requested in onCreate before the content
 * view is set. The result fragment is only created by the first search, so mItemListFragment is
 * null until then.
 */
package com.taobao.ju.android.compat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.fragment.SearchHistoryListFragment;
import com.taobao.ju.android.compat.fragment.SearchItemListFragment;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.tao.util.DensityUtil;

/**
 * 搜索页
 */
public class SearchActivity extends JuActivity implements View.OnClickListener {

	private RelativeLayout mLeftLayout;
	private ImageView mBackButton;
	EditText mKeywordEdit;
	private RelativeLayout mEditLayout;
	private RelativeLayout mRightLayout;
	ImageView mClearButton;

	private ItemAdapterFactory.AdapterType adapterType;
	private String mPageUrl;

	/**
	 * Bar layout modes (0 and 2) tracked in mCurrentModel; resetLayout handles only these two
	 * values.
	 */
	private final int MODEL_SERACH = 0;
	private final int MODEL_SERACH_LIST = 2;
	private int mCurrentModel = MODEL_SERACH;
	private final String KEY_WORDS = "keyword";
	/**
	 * Fragment positions for replaceFragment, separate from the bar mode constants above.
	 */
	private final int SEARCH_HISTORY = 0;
	private final int SEARCH_LIST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hideActionBar();
		mPageUrl = UrlType.getUrlByClazz(SearchActivity.class);
		replaceFragment(SEARCH_HISTORY);

		setContentView(R.layout.jhs_ac_ju_searchbar);
		initView();
	}

	private void initView() {
		mLeftLayout = (RelativeLayout) findViewById(R.id.rl_left);
		mBackButton = (ImageView) findViewById(R.id.iv_left);
		mKeywordEdit = (EditText) findViewById(R.id.et_search_text);

		mEditLayout = (RelativeLayout) findViewById(R.id.rl_searchbar_edit);
		mRightLayout = (RelativeLayout) findViewById(R.id.rl_right);
		mClearButton = (ImageView) findViewById(R.id.iv_clear);

		// Only these three views are routed to onClick; the edit box gets its own click listener
		// below.
		mLeftLayout.setOnClickListener(this);
		mRightLayout.setOnClickListener(this);
		mClearButton.setOnClickListener(this);

		mKeywordEdit.setCursorVisible(true);
		mKeywordEdit.setFocusable(true);
		mKeywordEdit.requestFocus();
		mKeywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					doSearch(mKeywordEdit.getText().toString());
					return true;
				}

				return false;
			}

		});
		mKeywordEdit.setOnClickListener(new KeywordClickListener(this));
		mKeywordEdit.addTextChangedListener(new KeywordTextWatcher(this));
		resetLayout(mCurrentModel);
	}

	/**
	 * Left margin is always 65dp. Search mode reserves 65dp on the right and shows the right-hand
	 * layout. List mode shrinks the right margin to 10dp and hides the right layout and clear
	 * button. Any other model value changes only the left margin.
	 */
	final void resetLayout(int model) {

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEditLayout.getLayoutParams();
		params.leftMargin = DensityUtil.dip2px(this, 65);
		switch (model) {
		case MODEL_SERACH: {
			params.rightMargin = DensityUtil.dip2px(SearchActivity.this, 65);
			mCurrentModel = MODEL_SERACH;
			mRightLayout.setVisibility(View.VISIBLE);
			break;
		}
		case MODEL_SERACH_LIST: {
			params.rightMargin = DensityUtil.dip2px(SearchActivity.this, 10);
			// Passes false, so the keyboard state is toggled unconditionally rather than only when
			// the manager is inactive.
			toggleSoftInput(false);
			mKeywordEdit.setCursorVisible(false);
			mCurrentModel = MODEL_SERACH_LIST;
			mClearButton.setVisibility(View.GONE);
			mRightLayout.setVisibility(View.GONE);
			break;
		}
		}

		mEditLayout.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden before finishing so it does not stay open over the previous
		// screen.
		if (v.getId() == R.id.rl_left) {
			hideSoftInput();
			this.finish();
			UTExtSender.click(v, JParamBuilder.make(UTCtrlParam.SEARCH_BACK).build());
		} else if (v.getId() == R.id.et_search_text) {
			if (mCurrentModel == MODEL_SERACH_LIST) {
				// Only the bar layout returns to search mode; the result fragment stays shown.
				resetLayout(MODEL_SERACH);

			}
		} else if (v.getId() == R.id.rl_right) {
			doSearch(mKeywordEdit.getText().toString());
			UTExtSender.click(v, JParamBuilder.make(UTCtrlParam.SEARCH_BTN_SEARCH));
		} else if (v.getId() == R.id.iv_clear) {
			// Clearing the text leaves the current mode and the shown fragment unchanged.
			mKeywordEdit.setText("");
			mKeywordEdit.setCursorVisible(true);
			UTExtSender.click(v, JParamBuilder.make(UTCtrlParam.SEARCH_BTN_CLEAR));
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume. A non-empty "keyword" extra is removed once used, so the
		// search and the history entry happen only once.
		Intent intent = getIntent();
		if (intent != null) {
			String keyword = intent.getStringExtra(KEY_WORDS);
			if (StringUtils2.isEmpty(keyword)) {

			} else {
				intent.removeExtra(KEY_WORDS);
				doSearch(keyword);
			}
		}
	}

	private SearchItemListFragment mItemListFragment;
	private SearchHistoryListFragment mHistoryListFragment;
	private String mKeyword;

	/**
	 * Arguments are fixed except for the keyword and page URL. On the first search mKeyword still
	 * holds its earlier value (null initially), because doSearch sets it after replaceFragment.
	 * The actual keyword reaches the fragment through searchItem instead.
	 */
	private void initListFragment() {
		Bundle args = new Bundle();
		args.putInt("extra_block_flags", 0);
		args.putString("optString", "");
		args.putString("word", mKeyword);
		args.putInt("listType", ItemListType.SEARCH.ordinal());
		args.putString("pageUrl", mPageUrl);
		args.putInt("adapter_type", ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL.ordinal());
		mItemListFragment = SearchItemListFragment.createNewInstance(args);
	}

	/**
	 * 替换页面
	 */
	final void replaceFragment(int position) {
		FragmentManager sfm = getSupportFragmentManager();
		FragmentTransaction trans = sfm.a();

		if (position == SEARCH_HISTORY) {
			if (mHistoryListFragment == null) {
				mHistoryListFragment = SearchHistoryListFragment.createNewInstance(null,
						new HistoryItemClickListener(this));
			}

			if (mItemListFragment != null && mItemListFragment.isAdded()) {
				trans.b(mItemListFragment);
			}

			if (!mHistoryListFragment.isAdded()) {
				trans.a(R.id.fl_search_content, mHistoryListFragment);
			}
			if (mHistoryListFragment.isAdded()) {
				mHistoryListFragment.loadData();
			}

			trans.c(mHistoryListFragment).c();

		} else if (position == SEARCH_LIST) {
			if (mItemListFragment == null) {
				initListFragment();
			}

			if (mHistoryListFragment != null && mHistoryListFragment.isAdded()) {
				trans.b(mHistoryListFragment);
			}

			if (!mItemListFragment.isAdded()) {
				trans.a(R.id.fl_search_content, mItemListFragment);
			}

			trans.c(mItemListFragment).c();
		}
	}

	/**
	 * 启动列表加载
	 */
	final void doSearch(String keyword) {
		if (!StringUtils2.isEmpty(keyword)) {
			resetLayout(MODEL_SERACH_LIST);
			mKeywordEdit.setText(keyword);
			mKeywordEdit.clearFocus();
			// Moves the cursor to the end of the text that was just set.
			int lg = mKeywordEdit.getEditableText().toString()
					.length();
			mKeywordEdit.setSelection(lg);
			replaceFragment(SEARCH_LIST);
			mKeyword = keyword.trim();
			mItemListFragment.searchItem(mKeyword);
			if (mItemListFragment.isAdded()) {
				mItemListFragment.loadData(true);
			}
			if (mHistoryListFragment != null) {
				mHistoryListFragment.mSearchHistoryManager.addHistory(this, mKeyword);
			}
			// Hidden after setText, which notifies the text watcher, so this visibility is what
			// remains.
			mClearButton.setVisibility(View.GONE);
		}

	}

	private void hideSoftInput() {
		mKeywordEdit.setCursorVisible(false);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mKeywordEdit.getWindowToken(), 0); // 隐藏键盘
	}

	/**
	 * With true, the state is toggled only when isActive() reports false; with false, it is
	 * toggled every time. Both use HIDE_NOT_ALWAYS.
	 */
	final void toggleSoftInput(boolean isForceToHide) {
		InputMethodManager inputManager = (InputMethodManager) SearchActivity.this
				.getSystemService(INPUT_METHOD_SERVICE);

		if (isForceToHide) {
			if (!inputManager.isActive()) {
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} else {
			inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
