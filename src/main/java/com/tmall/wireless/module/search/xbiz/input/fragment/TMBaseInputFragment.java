/*
 * Base fragment for search input screens. In onCreate it reads the shared arguments (rn, bucket id
 * and entry page) and marks itself created until onDestroy. Subclasses register child fragment
 * tags, and key events and activity results are passed down to the children found under those
 * tags. Messages go up through notifyOberserver to the parent fragment, or to the activity when
 * there is none, if that object implements ITMSearchFragmentParent. Helpers read the page name and
 * oreo pool from the host and hide the soft keyboard.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.tmall.oreo.pool.ActivityOreoPool;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 提供传统的search输入基础Fragment类
 *
 * 提供调用notifyOberserver方法通知输入框调用者，用于分发各种事件
 * 提供对子Fragment的管理（例如：历史，热词，联想等Fragment）
 */
public abstract class TMBaseInputFragment extends Fragment implements ITMSearchFragmentParent {
    /**
     * Tags are resolved to fragments on every dispatch, so a tag with no attached fragment is
     * skipped. The HashSet drops duplicate tags and gives no fixed dispatch order.
     */
    private Set<String> fragmentTags = new HashSet<String>();
    private String rn;
    private String bucketId;
    private String fromPage;
    /**
     * True only between onCreate and onDestroy, so subclasses can tell whether the common
     * arguments have been parsed.
     */
    private boolean isCreated = false;

    protected String getRn() {
        return rn;
    }

    protected String getBucketId() {
        return bucketId;
    }

    protected String getFromPage() {
        return fromPage;
    }

    protected boolean isCreated() {
        return isCreated;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseCommonArgument();
        isCreated = true;
    }

    private void parseCommonArgument() {
        Bundle arguments = getArguments();
        // With no bundle or an empty one, rn, bucketId and fromPage all stay null.
        if (arguments == null || arguments.size() == 0) {
            return;
        }
        rn = arguments.getString("rn");
        // Only bucketId has a fallback, the empty string, for a missing or null value. rn and
        // fromPage stay null when absent.
        bucketId = arguments.getString("bucket_id", "");
        fromPage = arguments.getString("enter_search_from_page");
    }

    protected void showToast(String msg) {
        // Does nothing while detached, when getActivity is null, or when there is no text to show.
        if (getActivity() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCreated = false;
    }

    /**
     * 优先返回父Fragment，没有时返回当前Activity
     *
     * @return 父Fragment或者当前Activity实例
     */
    protected Object getParent() {
        // A nested fragment reports to its parent fragment first, so the activity is reached only
        // by top-level fragments.
        Object object = getParentFragment();
        if (object == null) {
            object = getActivity();
        }
        return object;
    }

    /**
     * 返回观察者
     *
     * @return 实现ITMSearchFragmentParent的父对象，否则为null
     */
    protected ITMSearchFragmentParent getObserver() {
        Object object = getParent();
        // isInstance is false for null, so a detached fragment or a parent without the interface
        // yields null.
        if (ITMSearchFragmentParent.class.isInstance(object)) {
            return (ITMSearchFragmentParent) object;
        }
        return null;
    }

    protected String getPageName() {
        Object object = getParent();
        // Because getParent prefers the parent fragment, a nested fragment gets "" even when its
        // activity is a TMActivity.
        if (object instanceof TMActivity) {
            return ((TMActivity) object).getPageName();
        }
        return "";
    }

    protected ActivityOreoPool getOreoProxy() {
        ActivityOreoPool oreoPool = null;
        Object object = getParent();
        // Same lookup rule as getPageName: a nested fragment or any other host yields null.
        if (object instanceof TMSearchHintBaseActivity) {
            oreoPool = ((TMSearchHintBaseActivity) object).getOreoAgent();
        }
        return oreoPool;
    }

    /**
     * 通知观察者（即主封装Fragment或者Activity）
     *
     * @param msgType
     *            消息类型
     * @param msg
     *            消息内容
     */
    public void notifyOberserver(EventId msgType, Object msg) {
        ITMSearchFragmentParent observer = getObserver();
        // With no observer the message is dropped without any signal to the caller.
        if (observer != null) {
            observer.onChildFragmentMessage(msgType, msg);
        }
    }

    /**
     * 添加Fragment的标签名称
     *
     * @param tag Fragment标签名称
     */
    protected final void addChildFragmentTag(String tag) {
        this.fragmentTags.add(tag);
    }

    private ArrayList<TMBaseInputFragment> getChildFragments() {
        ArrayList<TMBaseInputFragment> fragments = new ArrayList<TMBaseInputFragment>();
        FragmentManager fm = getChildFragmentManager();
        Fragment temp = null;
        for (String tag : fragmentTags) {
            temp = fm.findFragmentByTag(tag);
            // findFragmentByTag returns null for unknown tags, and isInstance filters out both
            // that null and fragments of other types.
            if (TMBaseInputFragment.class.isInstance(temp)) {
                fragments.add((TMBaseInputFragment) temp);
            }
        }
        return fragments;
    }

    /**
     * 按键事件监听
     * 依次传给子fragment，有一个处理了即返回true.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each child runs this same method over its own children, so the search recurses down the
        // tree and stops at the first fragment that returns true.
        for (TMBaseInputFragment fragment : getChildFragments()) {
            if (fragment.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * fragment的响应透传给子fragemnt
     *
     * @param requestCode
     *            请求码
     * @param resultCode
     *            结果码
     * @param data
     *            响应数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike key events, every registered child receives the result, and no child can consume
        // it.
        ArrayList<TMBaseInputFragment> fragments = getChildFragments();
        for (TMBaseInputFragment fragment: fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 隐藏输入法
     *
     **/
    protected void hideSoftInput() {
        Context activity = getActivity();
        View view = getView();
        if (activity == null || view == null) {
            return;
        }
        // Uses the fragment's root view window token, so it works only once the view is attached.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
