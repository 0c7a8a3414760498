/*
 * Hosts a full-screen area-picker page inside a container supplied by the caller. The constructor
 * clears that container, inflates the list layout into it, hands the layout to an
 * AreaViewController and slides the page in. Area data arrives later through setDataObject, which
 * posts a message to a main-looper handler. That handler fills the controller and registers this
 * object as its selection listener, and each pick is then forwarded to the listener given at
 * construction. Back presses either step the controller back one level or ask the presenter to
 * close, and destroy drops pending messages and releases the controller.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;

import java.util.List;
import java.util.Locale;

public class AreaPageView implements Handler.Callback,AreaViewController.OnAreaSelectedListener {

    /**
     * Message code that setDataObject posts to ask for init(); handleMessage returns false for any
     * other code so the message is not consumed.
     */
    private final int INIT = 1;

    public final static String PAGE_NAME = "Detail_AREA";

    private Context mContext;

    private ViewGroup mRootView;

    private TextView back;

    public AreaPresenter mAreaPresenter;

    private AreaViewController mViewControl;

    private Handler mHandler;

    /**
     * Level the controller is showing; 0 counts as the first page, and onPageBack only steps back
     * a level when this is above 0.
     */
    private int index = 0;

    private List<AreaNewItemVO> mAreaItemVOList;
    private AreaNewItemVO mCurrentAreaNewItemVO;
    /**
     * While this stays false, every setDataObject call posts another INIT message.
     */
    private boolean mIsInit = false;
    private AreaViewController.OnAreaSelectedListener mListener;

    public AreaPageView(Context context,ViewGroup rootView, AreaViewController.OnAreaSelectedListener listener,AreaPresenter presenter,String lastSelectedAreaId) {
        mContext = context;
        mRootView = rootView;
        mRootView.setVisibility(View.VISIBLE);
        // inflate attaches the layout to rootView, so a reused container must be emptied first or
        // pages would stack.
        rootView.removeAllViews();
        mAreaPresenter = presenter;
        mListener = listener;
        // Inflating with a root attaches the layout and returns the root itself, so the
        // back-button lookup searches the whole container.
        ViewGroup view = inflate(rootView);
        back = (TextView) view.findViewById(R.id.taosku_area_list_back);
        // Bound to the main looper so init() touches views on the UI thread, whichever thread
        // delivers the data.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mViewControl = new AreaViewController(view,mAreaPresenter);
        mViewControl.lastSelectedId = lastSelectedAreaId;
        mIsInit = false;
        initEvent();
        showLeft();
    }

    private ViewGroup inflate(ViewGroup rootView) {
        return (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.taosku_page_area_list, rootView);
    }

    public void setIndex(int index) {
        this.index = index;
        if(mViewControl!=null) {
            mViewControl.setIndex(index);
        }
    }

    private void initEvent() {
        if(back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAreaPresenter.onBack();
                }
            });
        }
    }

    private void init() {
        // Reads whatever setDataObject stored last, so several queued INIT messages all see the
        // latest list and current item.
        mViewControl.init(mAreaItemVOList,mCurrentAreaNewItemVO);
        mViewControl.setOnAreaSellectedListener(this);
    }


    public boolean isFirstPage() {
        return index == 0;
    }

    public void setDataObject(List<AreaNewItemVO> areaItemVOList, AreaNewItemVO currentAreaNewItemVO) {
        this.mAreaItemVOList = areaItemVOList;
        this.mCurrentAreaNewItemVO = currentAreaNewItemVO;
        if (!mIsInit) {
            LogUtils.Logd(PAGE_NAME,"reInit");
            this.mHandler.sendEmptyMessage(INIT);
        }
    }

    public void onPageBack() {
        // Steps back only when the controller's onPanelKeyDown is true and index is above 0, e.g.
        // index 2 goes to backToIndex(1); otherwise, including at index 0, the presenter closes
        // the page.
        if (mViewControl != null && mViewControl.onPanelKeyDown() && index > 0) {
            mViewControl.backToIndex(index - 1);
        } else {
            mAreaPresenter.onBack();
        }
    }

    public boolean isVisible(){
        if(mRootView != null && mRootView.getVisibility() == View.VISIBLE){
            return true;
        }else{
            return false;
        }
    }

    public void showLeft(){
       if(mRootView != null){
           mRootView.setVisibility(View.VISIBLE);
       }
        // After the line above, this check holds whenever mRootView is non-null.
        if(mRootView != null && mRootView.getVisibility() == View.VISIBLE) {
            // Slides in horizontally from a screen-height distance to the right over 300 ms.
            TranslateAnimation animUpIn = new TranslateAnimation(CommonUtils.screen_height, 0, 0, 0);
            animUpIn.setDuration(300);
            mRootView.startAnimation(animUpIn);
        }
    }

    public void dismissRight(){
        if(mRootView != null && mRootView.getVisibility() == View.VISIBLE) {
            TranslateAnimation animUpIn = new TranslateAnimation(0, CommonUtils.screen_height, 0, 0);
            animUpIn.setDuration(300);
            mRootView.startAnimation(animUpIn);
            mRootView.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        if(mHandler != null) {
            // A null token removes every pending message, so a queued INIT cannot reach a
            // controller that is being destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mViewControl != null){
            mViewControl.destroy();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean result = true;
        switch (msg.what) {
            case INIT:
                init();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void onSellected(String province, String city, String code) {
        // The fixed locale keeps the log format the same on every device.
        LogUtils.Logd(PAGE_NAME,String.format(Locale.CHINA,"onSellected province:%s city:%s code:%s",province,city,code));
        if(mListener!=null) {
            mListener.onSellected(province, city, code);
        }
    }

    public void showTitle(){
        if(mViewControl != null){
            mViewControl.showTitle();
        }
    }

    public void dismissTitle(){
        if(mViewControl != null){
            mViewControl.dismissTitle();
        }
    }

    public void setMulClick(boolean isSupport){
        if(mViewControl != null){
            // Sets the controller's field directly; nothing is stored when no controller exists.
            mViewControl.isMulClick = isSupport;
        }
    }
}
