/*
 * A search screen: a keyword field in the bar above one content container that holds either the
 * search history fragment or the results fragment. The two fragments are swapped by hide and show
 * rather than replaced, so both keep their state. doSearch is the single entry point for a search,
 * whether it comes from the keyboard search action, the right-hand button, a history pick or an
 * intent extra on resume. doSearch switches the bar to list mode, shows the results fragment and
 * saves the keyword to history. resetLayout toggles the bar between editing and results modes by
 * changing margins and visibility.
 */
package com.taobao.ju.android.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.factory.FragmentFactory;
import com.taobao.ju.android.common.usertrack.LoadTimeMonitor;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.utils.DisplayUtils;
import com.taobao.ju.android.sdk.utils.IntentExtras;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.item.ItemListType;
import com.taobao.ju.android.ui.item.SearchHistoryListFragment;
import com.taobao.ju.android.ui.item.SearchItemListFragment;
import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * Opened through the navigation URL given in the annotation.
 */
@UIUrl(urls = "jhs://go/ju/search")
public class SearchActivity extends JuActivity implements View.OnClickListener {

    /**
     * Bar modes used by resetLayout: editing (right button visible) and showing results (right
     * button and clear button hidden).
     */
    private final int MODEL_SERACH = 0;
    private final int MODEL_SERACH_LIST = 2;
    
    /**
     * Intent extra read on each resume to start a search directly.
     */
    private final String KEY_WORDS = "keyword";

    EditText mKeywordEdit;
    private ImageView mBackButton;
    ImageView mClearButton;
    private RelativeLayout mEditLayout;
    private RelativeLayout mLeftLayout;
    private RelativeLayout mRightLayout;
    
    private String mPageUrl;

    /**
     * Positions understood by replaceFragment: 0 shows history, 1 shows results.
     */
    private final int SEARCH_HISTORY = 0;
    private final int SEARCH_LIST = 1;

    private SearchHistoryListFragment mHistoryListFragment;
    private SearchItemListFragment mItemListFragment;

    private int mCurrentModel = MODEL_SERACH;
    private ItemAdapterFactory.AdapterType adapterType;

    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        mPageUrl = FragmentFactory.getUrlByClazz(SearchActivity.class);
        // Called before setContentView. The commit only schedules the transaction, so the content
        // container exists by the time it runs.
        replaceFragment(SEARCH_HISTORY);
        setContentView(R.layout.jhs_ac_ju_searchbar);
        initView();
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

        // The keyboard's search action runs the same path as the search button. Other editor
        // actions are not consumed.
        mKeywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mKeywordEdit.getText().toString();
                    doSearch(keyword);
                    result = true;
                }
                return result;
            }
        });

        mKeywordEdit.setOnClickListener(new SearchEditClickListener(this));
        mKeywordEdit.addTextChangedListener(new SearchTextWatcher(this));

        // Starts in editing mode, with the right-hand search button shown.
        resetLayout(MODEL_SERACH);
    }

    /**
     * The left margin is always 65dp. Only the right margin changes with the mode: 65dp leaves
     * room for the search button, and 10dp fills the space once it is hidden. Unknown modes apply
     * only the left margin.
     */
    final void resetLayout(int model) {
        RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams) mEditLayout.getLayoutParams();
        editParams.leftMargin = DisplayUtils.dip2px(this, 65f);
        switch (model) {
        case MODEL_SERACH:
            editParams.rightMargin = DisplayUtils.dip2px(this, 65f);
            mCurrentModel = MODEL_SERACH;
            mRightLayout.setVisibility(View.VISIBLE);
            break;
        case MODEL_SERACH_LIST:
            // Entering results mode also hides the keyboard and cursor, so the list can be
            // scrolled without the field holding input.
            editParams.rightMargin = DisplayUtils.dip2px(this, 10f);
            toggleSoftInput(false);
            mKeywordEdit.setCursorVisible(false);
            mCurrentModel = MODEL_SERACH_LIST;
            mClearButton.setVisibility(View.GONE);
            mRightLayout.setVisibility(View.GONE);
            break;
        default:
            break;
        }
        mEditLayout.setLayoutParams(editParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jhs_rl_left) {
            hideSoftInput();
            finish();
            TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.SEARCH_BACK).setAsPreSpm());
        } else if (v.getId() == R.id.jhs_et_search_text) {
            // Leaving results mode by tapping the field restores the editing layout. In editing
            // mode the tap does nothing here.
            if (mCurrentModel == MODEL_SERACH_LIST) {
                resetLayout(MODEL_SERACH);
            }
        }else if (v.getId() == R.id.jhs_rl_right) {
            // The load-time measurement starts before doSearch, so the timed span includes the
            // request.
            LoadTimeMonitor.registerAndBegin(this);
            doSearch(mKeywordEdit.getText().toString());
            TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.SEARCH_BTN_SEARCH));
        }else if (v.getId() == R.id.jhs_iv_clear) {
            // Clearing keeps editing mode and shows the cursor again for typing.
            mKeywordEdit.setText("");
            mKeywordEdit.setCursorVisible(true);
            TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.SEARCH_BTN_CLEAR));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so while the intent carries this extra, coming back to the
        // activity repeats the search.
        String keyword = IntentExtras.getStringExtra(getIntent(), KEY_WORDS);
        if (!StringUtils2.isEmpty(keyword)) {
            doSearch(keyword);
        }
    }


    /**
     * Arguments for a keyword search list with the one-column small adapter and an empty option
     * string.
     */
    private void initListFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_block_flags", 0);
        bundle.putString("optString", "");
        // On the first search this runs before doSearch assigns mKeyword, so word holds the
        // previous value (null the first time). The keyword reaches the fragment through
        // searchItem afterwards.
        bundle.putString("word", mKeyword);
        bundle.putInt("listType", ItemListType.SEARCH.ordinal());
        bundle.putString("pageUrl", mPageUrl);
        bundle.putInt("adapter_type",ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL.ordinal());
        mItemListFragment = SearchItemListFragment.createNewInstance(bundle);
    }

    /**
     * Builds one transaction that hides the other fragment, adds the target if needed and shows
     * it. Both fragments are created lazily on first use.
     */
    final void replaceFragment(int position) {

        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        if (position == SEARCH_HISTORY) {
            if (mHistoryListFragment == null) {
                mHistoryListFragment = SearchHistoryListFragment.createNewInstance(null, new SearchHistoryListener(this));
            }

            // 如果列表已经显示，则先隐藏
            if (mItemListFragment != null && mItemListFragment.isAdded()) {
                mTransaction.hide(mItemListFragment);
            }

            // 如果搜索历史页没有被加载，则先加载
            if (!mHistoryListFragment.isAdded()) {
                mTransaction.add(R.id.jhs_fl_search_content, mHistoryListFragment);
            }

            // The add above is only scheduled, so a history fragment added in this call still
            // reports not added and is not told to reload. Only an already attached one reloads
            // here.
            if (mHistoryListFragment.isAdded()){
                mHistoryListFragment.loadData();
            }

            mTransaction.show(mHistoryListFragment);
            mTransaction.commitAllowingStateLoss();
        } else if (position == SEARCH_LIST) {
            if (mItemListFragment == null) {
                initListFragment();
            }

            // 如果搜索历史已经显示，则先隐藏
            if (mHistoryListFragment != null && mHistoryListFragment.isAdded()) {
                mTransaction.hide(mHistoryListFragment);
            }

            // 如果列表没有被加载，则先加载
            if (!mItemListFragment.isAdded()) {
                mTransaction.add(R.id.jhs_fl_search_content, mItemListFragment);
            }
            mTransaction.show(mItemListFragment);
            mTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing when StringUtils2.isEmpty reports the keyword empty.
     */
    final void doSearch(String keyword) {
        if (!StringUtils2.isEmpty(keyword)) {
            resetLayout(MODEL_SERACH_LIST);
            // The field shows the keyword untrimmed, while the search and the history use the
            // trimmed value.
            mKeywordEdit.setText(keyword);
            mKeywordEdit.clearFocus();
            Editable etext = mKeywordEdit.getEditableText();
            int searchLen = etext.toString().length();
            // Puts the cursor after the last character of the shown text.
            mKeywordEdit.setSelection(searchLen);
            // Must run before searchItem, because it creates mItemListFragment on the first
            // search.
            replaceFragment(SEARCH_LIST);
            mKeyword = keyword.trim();
            mItemListFragment.searchItem(mKeyword);
            // On the first search the fragment's add is still pending, so no explicit load is
            // triggered. Later searches reload with a forced update.
            if (mItemListFragment.isAdded()) {
                mItemListFragment.loadData(true);
            }
            // The history fragment is created in onCreate, so normally this check passes and every
            // search is saved.
            if(mHistoryListFragment!=null){
                mHistoryListFragment.mSearchHistoryManager.saveHistory(this, mKeyword);
            }
            mClearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both the cursor and the keyboard, using the field's window token to find the input
     * window.
     */
    private void hideSoftInput() {
        mKeywordEdit.setCursorVisible(false);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mKeywordEdit.getWindowToken(), 0);
    }

    /**
     * With false, the keyboard is always toggled, using the HIDE_NOT_ALWAYS flag. With true, it is
     * toggled only when the input method manager reports no active input.
     */
    final void toggleSoftInput(boolean create) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!create || !imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
