/*
 * Shows a list of anonymity choices, marks the ones matching the current setting, and hands the
 * chosen entry back to the calling activity. The first list and the flag come from the fragment
 * arguments. While mIsUpdate is set, onResume asks AnonymousInfoLoader for fresh data, and
 * onSuccess swaps it into the adapter. A row tap, the home button and the back key all end in
 * setResultAndFinish.
 */
package com.taobao.ugc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkResponse;
import com.taobao.ju.android.R;
import com.taobao.ugc.component.domain.Anonymous;
import com.taobao.ugc.component.domain.AnonymousResultOutDo;
import com.taobao.ugc.component.impl.adapter.AnonymousAdapter;
import com.taobao.ugc.component.model.AnonymousInfoLoader;
import com.taobao.ugc.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AnonymousFragment extends Fragment implements IRemoteListener {

    private List<Anonymous> mResultList = new ArrayList<>();
    /**
     * Last entry marked by updateCheckedState; it stays null if no entry matches, and then no
     * "data" extra is returned.
     */
    private Anonymous mCheckedItem;
    private boolean mIsAnonymous;
    AnonymousAdapter mAdapter;
    /**
     * While true, each onResume reloads the list; onSuccess clears it only after a non-empty
     * reply.
     */
    boolean mIsUpdate;

    private static final String MY_PROFILE_URL = "https://h5.shop.example/go/myprofile.htm";

    @Override
    public void onResume() {
        super.onResume();
        if (mIsUpdate) {
            AnonymousInfoLoader.getAnonymousInfo(true, this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.ugc_anonymous_fragment, container, false);
        ListView listView = (ListView) contentView.findViewById(R.id.ugc_anonymous_list);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        // Arguments must be present: "data" is a JSON array of Anonymous, and "boolean" is the
        // current flag, false if absent.
        String data = arguments.getString("data");
        if (!TextUtils.isEmpty(data)) {
            mResultList = JSON.parseArray(data, Anonymous.class);
        }
        mIsAnonymous = arguments.getBoolean("boolean", false);
        updateCheckedState(mResultList, mIsAnonymous);
        mAdapter = new AnonymousAdapter(getActivity(), mResultList);
        listView.setAdapter(mAdapter);
        mAdapter.setOnDescClickListener(new AnonymousDescClickHandler(this));
        listView.setOnItemClickListener(new AnonymousItemClickListener(this));
        return contentView;
    }

    /**
     * Marks every entry whose anonymous flag equals checked, without clearing the others, and
     * keeps the last match; e.g. flags [true, false] with checked false mark only the second.
     */
    private void updateCheckedState(List<Anonymous> list, boolean checked) {
        for (Anonymous anonymous : list) {
            if (anonymous.anonymous == checked) {
                anonymous.isChecked = true;
                mCheckedItem = anonymous;
            }
        }
    }

    @Override
    public void onSuccess(NetworkResponse response) {
        String data = response.getData();
        if (!TextUtils.isEmpty(data)) {
            List<Anonymous> result = JSON.parseObject(data, AnonymousResultOutDo.class).getData().result;

            // An empty or missing result leaves the shown list and mIsUpdate unchanged, so the
            // next resume requests again.
            if (!CollectionUtils.isEmpty(result)) {
                mIsUpdate = false;
                updateCheckedState(result, mIsAnonymous);
                mAdapter.replaceAll(result);
            }
        }
    }

    @Override
    public void onError(NetworkResponse response) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            setResultAndFinish(mCheckedItem);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Fragment has no key callback of its own, so this runs only if the host forwards key events;
     * every key but back returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResultAndFinish(mCheckedItem);
            result = true;
        }

        return result;
    }

    /**
     * Always reports RESULT_OK; "all" carries the adapter's current list, so the caller gets
     * refreshed entries even when nothing is checked.
     */
    final void setResultAndFinish(Anonymous anonymous) {
        Intent intent = new Intent();
        if (anonymous != null) {
            intent.putExtra("data", JSON.toJSONString(anonymous));
        }
        intent.putExtra("all", JSON.toJSONString(mAdapter.getData()));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
