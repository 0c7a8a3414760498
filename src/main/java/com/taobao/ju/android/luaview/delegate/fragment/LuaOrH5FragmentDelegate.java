package com.taobao.ju.android.luaview.delegate.fragment;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.luaview.delegate.global.Constants;
import com.taobao.ju.android.luaview.delegate.http.BaseResponse;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaOrH5Fragment;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaViewRemoteRequest;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaViewUT;
import com.taobao.ju.android.sdk.sensor.ShakeListener;
import com.taobao.luaview.util.LuaUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

/**
 * Drives a LuaView-or-H5 page: a loading page while the page service answers (when the url asks
 * it), then the LuaView page, or the H5 page when the page degrades.
 */
public class LuaOrH5FragmentDelegate {
    private ILuaOrH5Fragment mFragment;
    private final ILuaViewUT mLuaViewUT;
    private final ILuaViewRemoteRequest mRemoteRequest;
    private final int mContentId;
    private Fragment mLuaViewFragment;
    private Fragment mDegradeFragment;
    private Object mCachedResponse;
    private ShakeListener mShakeListener;
    private boolean mResumed;
    private AsyncTask<String, Void, BaseResponse> mRequestTask;

    public LuaOrH5FragmentDelegate(ILuaOrH5Fragment fragment, ILuaViewUT luaViewUT, ILuaViewRemoteRequest remoteRequest) {
        this(fragment, luaViewUT, remoteRequest, Constants.ID_LUA_OR_H5_CONTENT);
    }

    public LuaOrH5FragmentDelegate(ILuaOrH5Fragment fragment, ILuaViewUT luaViewUT, ILuaViewRemoteRequest remoteRequest, int luaviewContentId) {
        mFragment = fragment;
        mLuaViewUT = luaViewUT;
        mRemoteRequest = remoteRequest;
        mContentId = luaviewContentId;
    }

    private boolean isRemoteRequest() {
        return mRemoteRequest != null && mRemoteRequest.isRemoteRequest(mFragment.getArguments());
    }

    public void onCreate() {
        if (mLuaViewUT != null) {
            mLuaViewUT.utpRegister(isRemoteRequest());
            mLuaViewUT.utTotalTimeStart();
        }
    }

    public View onCreateView(LayoutInflater inflater) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(mContentId);
        return content;
    }

    public void onActivityCreated() {
        if (isRemoteRequest()) {
            requestRemote();
        } else {
            showLuaView();
        }
    }

    public void onRetry() {
        onActivityCreated();
    }

    public void onResume() {
        mResumed = true;
        if (mShakeListener != null) {
            mShakeListener.start();
        }
    }

    public void onPause() {
        mResumed = false;
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
    }

    public void onDestroyView() {
        if (mRequestTask != null) {
            mRequestTask.cancel(true);
            mRequestTask = null;
        }
    }

    public void onDestroy() {
        onDestroyView();
        if (mShakeListener != null) {
            mShakeListener.stop();
            mShakeListener = null;
        }
        mCachedResponse = null;
        mFragment = null;
    }

    /** Listens for shakes while the page is shown. */
    public void setShakeListener(ShakeListener.OnShakeListener listener) {
        if (mShakeListener == null && mFragment != null && mFragment.getActivity() != null) {
            mShakeListener = new ShakeListener(mFragment.getActivity());
            if (mResumed) {
                mShakeListener.start();
            }
        }
        if (mShakeListener != null) {
            mShakeListener.setOnShakeListener(listener);
        }
    }

    public String getOriginalUrl() {
        return mFragment != null ? mFragment.getOriginalUrl() : null;
    }

    public Fragment getLuaViewFragment() {
        return mLuaViewFragment;
    }

    public Fragment getDegradeFragment() {
        return mDegradeFragment;
    }

    public Object getCachedResponse() {
        return mCachedResponse;
    }

    public void clearCachedResponse() {
        mCachedResponse = null;
    }

    private boolean show(Fragment child) {
        if (child == null || mFragment == null || mFragment.getActivity() == null) {
            return false;
        }
        mFragment.getChildFragmentManager().beginTransaction().replace(mContentId, child).commitAllowingStateLoss();
        return true;
    }

    private void showLuaView() {
        mLuaViewFragment = mFragment.createLuaViewFragment();
        show(mLuaViewFragment);
    }

    /** Shows the H5 page, unless the page handles the degrade itself. */
    public void degrade() {
        if (mFragment != null && !mFragment.onDegrade()) {
            mDegradeFragment = mFragment.createDegradeFragment();
            mLuaViewFragment = null;
            show(mDegradeFragment);
        }
    }

    private void requestRemote() {
        String url = mRemoteRequest.buildRemoteRequestUrl(mFragment.getActivity(), mFragment.getArguments());
        show(mFragment.createLoadingFragment());
        if (mLuaViewUT != null) {
            mLuaViewUT.utRequestStart();
        }
        mRequestTask = new AsyncTask<String, Void, BaseResponse>() {
            @Override
            protected BaseResponse doInBackground(String... urls) {
                return fetch(urls[0]);
            }

            @Override
            protected void onPostExecute(BaseResponse response) {
                mRequestTask = null;
                onResponse(response);
            }
        }.execute(url);
    }

    private void onResponse(BaseResponse response) {
        if (mFragment == null) {
            return;
        }
        if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
            if (mLuaViewUT != null) {
                mLuaViewUT.utRequestEnd();
            }
            mCachedResponse = response;
            showLuaView();
        } else {
            if (mLuaViewUT != null) {
                mLuaViewUT.utRequestFail();
            }
            // With a degrade url the H5 page shows; without one the page offers a retry.
            if (mRemoteRequest.getDegradeUrl(mFragment.getArguments()) != null) {
                degrade();
            } else {
                mFragment.onLoadingFail();
            }
        }
    }

    private static BaseResponse fetch(String url) {
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            BaseResponse response = new BaseResponse();
            response.statusCode = connection.getResponseCode();
            if (response.statusCode == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                response.jsonData = toLua(new JSONTokener(out.toString("UTF-8")).nextValue());
            }
            return response;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static LuaValue toLua(Object json) throws Exception {
        if (json instanceof JSONObject) {
            LuaTable table = new LuaTable();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                table.set(key, toLua(((JSONObject) json).get(key)));
            }
            return table;
        }
        if (json instanceof JSONArray) {
            LuaTable table = new LuaTable();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                table.set(i + 1, toLua(((JSONArray) json).get(i)));
            }
            return table;
        }
        return json == JSONObject.NULL ? LuaValue.NIL : LuaUtil.toLuaValue(json);
    }
}
