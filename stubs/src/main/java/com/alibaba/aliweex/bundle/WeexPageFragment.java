// Stand-in for the AliWeex page fragment (com.alibaba.aliweex.bundle): the Weex renderer is not built, so each render reports a degrade and the page's H5 fallback runs.
package com.alibaba.aliweex.bundle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;

public class WeexPageFragment extends Fragment {
    public static final String ERROR_RENDER = "wx_render_unsupported";
    private a renderListener;

    public static Fragment newInstanceWithUrl(FragmentActivity activity, Class<? extends WeexPageFragment> fragmentClass, String url, String renderUrl, int containerId) {
        WeexPageFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("renderUrl", renderUrl);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
        return fragment;
    }

    /** With a tag: the fragment is added under it, so the caller can find it again. */
    public static Fragment newInstanceWithUrl(FragmentActivity activity, Class<? extends WeexPageFragment> fragmentClass, String url, String renderUrl, java.util.Map<String, Object> options, String initData, int containerId, String tag) {
        WeexPageFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("renderUrl", renderUrl);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
        return fragment;
    }

    /** Loads another page: the next render reads the new urls. */
    public void replace(String url, String renderUrl) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putString("url", url);
        args.putString("renderUrl", renderUrl);
    }

    public void setRenderListener(a renderListener) {
        this.renderListener = renderListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final WXSDKInstance instance = new WXSDKInstance(getActivity(), getArguments().getString("url"));
        view.post(new Runnable() {
            @Override
            public void run() {
                if (renderListener != null && isAdded()) {
                    renderListener.onException(instance, true, ERROR_RENDER, "Weex is not supported");
                }
            }
        });
    }

    public static class a {
        public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        }

        public void onException(WXSDKInstance instance, boolean changeUrl, String errCode, String errMsg) {
        }

        public void onException(WXSDKInstance instance, String errCode, String errMsg) {
        }
    }
}
