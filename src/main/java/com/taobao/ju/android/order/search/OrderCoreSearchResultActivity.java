/*
 * Shows order-list results for one search key. onCreate takes the key from the intent extra or,
 * failing that, from the "searchKey" query parameter of the intent's data URI, and sets up the
 * list manager on the all-orders tab. Every onResume and refreshActivity then requests data with
 * that key. A lazily created limit dialog is closed by the back key before normal back handling
 * runs.
 */
package com.taobao.ju.android.order.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.taobao.ju.android.order.R;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.DefaultLimitHelper;
import com.taobao.order.list.OrderListBaseActivity;
import com.taobao.order.list.utils.TabType;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderCoreSearchResultActivity extends OrderListBaseActivity {
    public static String SEARCH_KEY = "searchKey";

    private String mSearchKey = "";

    private DefaultLimitHelper mLimitHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            try {
                // An exception here is swallowed and the key keeps its initial empty value, so the
                // URI fallback below still gets a chance.
                mSearchKey = getIntent().getStringExtra(SEARCH_KEY);
            } catch (Exception e) {
            }

            // The extra wins whenever it is non-empty. Only the URI parameter is trimmed, so " abc
            // " from the extra stays as is while "?searchKey= abc " gives "abc".
            if (TextUtils.isEmpty(mSearchKey) && (getIntent().getData() != null)) {
                String queryKey = getIntent().getData().getQueryParameter(SEARCH_KEY);
                mSearchKey = queryKey != null ? queryKey.trim() : null;
            }
        }
        // A missing extra and a missing parameter both leave null, which is turned into "" so
        // requestData never sees null.
        if (mSearchKey == null) {
            mSearchKey = "";
        }

        if (getListManager() != null) {
            getListManager().onCreate(TabType.ALL.getValue(), this, this, true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        setTitle(getString(R.string.order_search));

        // The list is requested again each time the activity returns to the foreground, not only
        // on first start.
        requestData(false, mSearchKey);
    }

    @Override
    public String getUTPageName() {
        return "OrderSearchResultList";
    }

    @Override
    public IEventRegister getEventRegister() {
        return null;
    }

    @Override
    public void setLimitViewVisible(boolean visible, MtopResponse response) {
        // The helper is built on the first call only, and later calls reuse it.
        if (mLimitHelper == null) {
            mLimitHelper = new DefaultLimitHelper(this);
        }

        mLimitHelper.setDialogVisible(visible);
    }

    @Override
    public void refreshActivity() {
        requestData(false, mSearchKey);
    }

    @Override
    public String getNameSpace() {
        // Appending hashCode gives each live instance its own namespace, so two open result
        // screens do not share one.
        return OrderCoreSearchResultActivity.class.getSimpleName() + this.hashCode();
    }

    public String getSearchKey() {
        return mSearchKey;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean intercepted = false;
        // While the limit dialog is showing, back only hides it and is reported as handled.
        // Otherwise the key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLimitHelper != null) {
                if (mLimitHelper.isShowing()) {
                    mLimitHelper.setDialogVisible(false);
                    intercepted = true;
                }
            }
        }

        if (!intercepted) {
            intercepted = super.onKeyDown(keyCode, event);
        }
        return intercepted;
    }
}
