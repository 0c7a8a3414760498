/*
 * Tab fragment showing a local-life web page under a custom action-bar title that shows the
 * current city. On create it reads the last saved city and starts a background wait for a GPS
 * city. If that city differs, the user is asked whether to switch. Tapping the title opens
 * SelectCityActivity with request code 0. A confirmed GPS city and a picked city are applied the
 * same way: store it in mCity, save it to LocationPrefs, rewrite the page URL's ck value and
 * re-attach the fragment, then refresh the title. setTitle reads LocationPrefs, so the city must
 * be saved before it runs.
 */
package com.taobao.ju.android.life.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.city.CityChangedListener;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.h5.model.wvprops.LifeTabWindVaneProps;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.injectproviders.IAndroid6AdaptationProvider;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.tao.purchase.inject.ExternalInject;

import unnamed.LocationPrefs;
import com.taobao.ju.android.common.util.AlertDialogs;
import com.taobao.ju.android.common.locate.LocationUtils;
import unnamed.IconFontManager;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

import com.taobao.ju.android.sdk.util.ToastUtils;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.JuApp;

/**
 * JU WebView页面(Tab)
 */
@UIUrl(urls = {"tmall://go/ju/life_home"})
public class JuLifeTabWebViewFragment extends JuTabWebViewFragment<LifeTabWindVaneProps> {

    private LinearLayout mLifeTitleCityLayout;// 点击选择城市页面
    private TextView mTvTitle;// 页面标题title
    private TextView mTvSelect;// 点击选择城市页面箭头
    private TextView mTvCity;// 页面城市名
    private View mTitleContentView;// 页面自定义title布局
    
    // Static, so every instance shares it. It is set from saved prefs in onCreate and compared
    // with the picked city, so an unchanged choice does nothing.
    public static String mCity;// 城市名
    // A null bundle becomes an empty one. Either way, the needs-update-action-bar flag is forced
    // to false before wrapping; a caller's bundle is changed in place.
    public static JuLifeTabWebViewFragment newInstance(Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean(ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR.getName(), false);
        return newInstance(new LifeTabWindVaneProps(args));
    }
    /**
     * 打开JU WebView页面时，传入参数(LifeTabWindVaneProps)的统一入口
     * @param wvProps
     * @return
     */
    public static JuLifeTabWebViewFragment newInstance(LifeTabWindVaneProps wvProps) {
        JuLifeTabWebViewFragment wvf = new JuLifeTabWebViewFragment();
        // With null props the fragment gets no arguments, and createWindVaneProps then builds
        // defaults.
        if (wvProps != null) {
            Bundle args = wvProps.createBundle();
            wvf.setArguments(args);
        }
        return wvf;
    }
    
    public JuLifeTabWebViewFragment() {
        // Runs injection in the constructor, so the annotated provider holder is handled before
        // onCreate starts locating.
        InjectHelper.inject(this);
    }
    
    // Both the holder and its content may be null; checkGPSCity checks both before asking for a
    // location.
    @ExternalInject
    ProviderHolder<IAndroid6AdaptationProvider> mAndroid6AdaptationProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before checkGPSCity, so the GPS comparison is made against the saved city.
        mCity = LocationPrefs.getLastCity(getActivity());
        checkGPSCity();
    }
    
    @Override
    public LifeTabWindVaneProps createWindVaneProps() {
        Bundle args = getArguments();
        // Without arguments it builds the same defaults newInstance(Bundle) would, with the
        // action-bar flag false.
        if (args == null) {
            args = new Bundle();
            args.putBoolean(ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR.getName(), false);
        }
        return new LifeTabWindVaneProps(args);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Returns null unless the host is a JuActivity whose provider holder is present; callers must
    // null-check.
    private IActionBarProvider getActionBarProvider(){
        IActionBarProvider actionBarProvider = null;
        Activity activity = getActivity();
        ProviderHolder<IActionBarProvider> provider = null;

        if(activity instanceof JuActivity){
            provider = ((JuActivity) activity).getActionBarProvider();
        }

        if(provider != null){
            actionBarProvider = provider.get();
        }
        return actionBarProvider;
    }


    // 更新页面actionbar
    @Override
    protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        // With no provider, the whole update is skipped: no reset, no refresh icon and no city
        // title.
        if( actionBarProvider!=null) {
            // 重置ActionBar
            actionBarProvider.reset(getActivity(),getJuActionBar());
            // 设置长按事件
            actionBarProvider.setActionBarLongClickListener(getActivity(), this.getJuActionBar(), null);// 无长按事件
            // 显示ActionBar中的刷新按钮
            if (!wvProps.disableActionBarAction) {
                actionBarProvider.setRightIcon(getActivity(), juActionBar, "refresh", R.drawable.jhs_icon_topbar_update, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloads the current page, then records the click with the page URL and
                        // title.
                        webView.reload();
                        // 统计点击“刷新”按钮事件
                        TrackFacade.click(
                                v,
                                TrackBuilder2
                                        .make(UTCtrlParam.H5_REFRESH)
                                        .add(ParamType.PARAM_URL.getName(), wvProps.url)
                                        .add(ParamType.PARAM_TITLE.getName(), wvProps.title));
                    }
                });
                // Built only once, and only when actions are enabled. setTitle runs after
                // setCustomView, because it returns early until mTitleContentView exists.
                if(mTitleContentView == null) {
                    initTitleView();
                    actionBarProvider.setCustomView(getActivity(), juActionBar, mTitleContentView);
                    setTitle();
                }
            }
            
        }
    }
    
    /**
     * 初始化自定义title布局
     *
     */
    private void initTitleView() {
        mTitleContentView = mInflater.inflate(R.layout.jhs_frag_life_title, null, false);// 页面自定义title布局
        mLifeTitleCityLayout = (LinearLayout) mTitleContentView.findViewById(R.id.jhs_life_title_city);// 城市名和箭头布局
        mTvTitle = (TextView) mTitleContentView.findViewById(R.id.jhs_title_cat);// title标题
        mTvSelect = (TextView) mTitleContentView.findViewById(R.id.jhs_tv_select);// title箭头文字
        mTvCity = (TextView) mTitleContentView.findViewById(R.id.jhs_title_textview);// title城市名文字
        // The whole title area, not just the arrow, opens the city picker.
        mTitleContentView.setOnClickListener(mSelectListener);// 注册自定义title布局点击选择城市页面事件
    }
    
    /**
     * 选择城市页面点击事件
     *
     */
    View.OnClickListener mSelectListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            startSelectCityPage(v);
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches startSelectCityPage. Results with no data, another code or a
        // non-OK result are ignored.
        if ((data != null) && (requestCode == 0)) {
            if (resultCode == Activity.RESULT_OK) {
                String city = data.getStringExtra(ParamType.PARAM_CITY.getName());
                String lastCity = mCity;
                // An empty choice is not saved. Instead, a locating toast is shown and the GPS
                // check runs again against the current mCity.
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.showToast(getActivity(),R.string.jhs_life_fragment_locating);
                    checkGPSCity();// 未选择城市则定位gps城市
                } else if (city.equals(lastCity)) {
                } else {
                    // The order matters: setTitle reads the city from LocationPrefs, so
                    // saveLocation must run before it.
                    mCity = city;
                    LocationPrefs.saveLocation(getActivity(), city, null,null);
                    loadPageByUrl(city);// 三级页面url + 更新的城市名
                    setTitle();// 标题设置上新的城市名
                }
            }
        }
    }

    /**
     *  定位到GPS城市是否需要切换
     */
    private void checkGPSCity() {
        // The listener runs only when the user confirms the switch dialog. It saves before calling
        // setTitle for the same reason as onActivityResult.
        checkGPSCity(getActivity(), mCity, new CityChangedListener() {
            @Override
            public void gpsCheck(String newCity) {
                mCity = newCity;
                loadPageByUrl(newCity);// 三级/四级页面url + 更新的城市名
                LocationPrefs.saveLocation(getActivity(), newCity, null,null);
                setTitle();// 标题设置上新的城市名
            }
        });
    }

    // The Handler is created on the calling thread; from onCreate that is the main thread, so the
    // posted dialog check runs on the UI thread. Location is requested after the waiting thread
    // has started, so the thread only polls for a result.
    public void checkGPSCity(final Context context, final String lastCityName, final CityChangedListener cityChangedListener) {
        final Handler handler = new Handler();
        // 子线程：等待定位
        new Thread(
                new Runnable() {

                    @Override
                    public void run() {
                        long exeTime = System.currentTimeMillis();
                        // Polls once a second until a GPS city appears or about five seconds pass.
                        // For example, if the city is still empty at the 4 s check, the thread
                        // sleeps to about 5 s and then stops. An interrupt is printed and polling
                        // goes on.
                        while (System.currentTimeMillis() - exeTime < 5000 && TextUtils.isEmpty(LocationUtils.getGpsCity())) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {

                                e.printStackTrace();
                            }
                        }
                        // 显示判断结果
                        // 主线程运行，和UI交互
                        handler.post(new Runnable() {

                            @Override
                            public void run() {

                                // Reads the GPS city again; if it is still empty,
                                // showCityChangeDialog does nothing.
                                showCityChangeDialog(LocationUtils.getGpsCity());
                            }
                        });
                    }

                    /**
                     * 显示判断定位城市不符合当前城市
                     *
                     * @param city
                     */
                    private void showCityChangeDialog(final String city) {
                        // Prompts only for a non-empty city that differs from lastCityName,
                        // captured when the check started. The app-wide notify flag must be on and
                        // the fragment must still be attached to an activity.
                        if (!TextUtils.isEmpty(city) && !city.equals(lastCityName) && JuApp.getApp().isNotifyCheckCity()&&getActivity()!=null) {
                            String title = context.getString(R.string.jhs_tip_change_city);
                            String message = String.format(context.getString(R.string.jhs_tip_gps_new_city), city);
                            String confirmName = context.getString(R.string.jhs_tip_change_city_ok);
                            String cancelName = context.getString(R.string.jhs_tip_change_city_cancel);
                            if (context != null) {
                                try {
                                    AlertDialogs.showAlert(context, title, message, confirmName, cancelName, new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (cityChangedListener != null) {
                                                        // Confirm hands the located city to the caller's
                                                        // listener.
                                                        cityChangedListener.gpsCheck(city);
                                                    }
                                                }
                                            }, new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Cancel turns off the app-wide flag, so later
                                                    // checks in this app skip the prompt.
                                                    JuApp.getApp().setNotifyCheckCity(false);
                                                }
                                            }
                                    );
                                } catch (Exception e) {
                                    // A failure while showing the dialog is printed, not thrown.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

        ).start();

        // 开始定位
        if ((mAndroid6AdaptationProvider != null) && (mAndroid6AdaptationProvider.get() != null)) {
            // Without a provider no location is requested here; the waiting thread just times out
            // unless a GPS city is set by other means.
            IAndroid6AdaptationProvider provider = mAndroid6AdaptationProvider.get();
            provider.locate();
        }
    }

    /**
     * 设置标题
     *
     */
    private void setTitle() {
        // Safe to call before the title view exists; the city shows once onJuActionBarUpdate
        // builds it.
        if (mTitleContentView == null) {
            return;
        }
        // Reads the saved city rather than mCity; if none is saved, the whole city area is hidden.
        String cityName = LocationPrefs.getLastCity(getActivity());
        if (!TextUtils.isEmpty(cityName)) {
            mLifeTitleCityLayout.setVisibility(View.VISIBLE);// 显示城市选择区域
            mTvCity.setText(cityName);// 城市名
        } else {
            mLifeTitleCityLayout.setVisibility(View.GONE);// 隐藏城市选择区域
        }

        // An empty props title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(wvProps.title)) {
            mTvTitle.setText(wvProps.title);// title
        }

        mTvSelect.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));// 改变箭头字体
        mTvSelect.setText(IconFontManager.getInstance().mapIcons(getActivity(), "unfold_fill")); // 页面标题箭头

    }
    
    /**
     * 重新load三级页面url
     * @param newCity 城市名称
     */
    void loadPageByUrl(String newCity) {
        if (wvProps != null && !TextUtils.isEmpty(wvProps.url)) {
            
            // Everything after "?ck=" is replaced. For example, "page?ck=A&x=1" with newCity B
            // becomes "page?ck=B". A URL without "?ck=" has "?ck=B" appended, so "page" becomes
            // "page?ck=B". The rewritten URL stays in wvProps, so later calls replace the value
            // again.
            if (wvProps.url.contains("?ck=")) {
                int getCityIndex = wvProps.url.indexOf("?ck=") + 4;
                wvProps.url = wvProps.url.substring(0, getCityIndex) + newCity;
            } else {
                wvProps.url = wvProps.url + "?ck=" + newCity;
            }
            FragmentManager fragment = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragment.beginTransaction();
            // Detaching and re-attaching rebuilds this fragment's view from the updated wvProps.
            // Allowing state loss lets the commit run from result and dialog callbacks.
            fragmentTransaction.detach(this).attach(this).commitAllowingStateLoss();
        }
        
    }
    
    void startSelectCityPage(View view) {
        Intent intent = new Intent(getActivity(), SelectCityActivity.class);
        // Passes the saved city to the picker; request code 0 is what onActivityResult checks.
        intent.putExtra(ParamType.PARAM_CITY.getName(), LocationPrefs.getLastCity(getActivity()));
        startActivityForResult(intent, 0);
        TrackFacade.click(
                view,
                TrackBuilder2.make(UTCtrlParam.SHT_BTN_City));
    }

}
