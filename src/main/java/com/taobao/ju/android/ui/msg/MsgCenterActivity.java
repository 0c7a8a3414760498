/*
 * Shows a paged list of messages of one message type, with the type id and title taken from the
 * launching intent. Each resume clears the adapter and asks MsgBoxBusiness for the first page.
 * Scrolling near the end asks for the next page, keyed by the id of the last loaded message. The
 * request callbacks (onUIBefore_, onSuccess_, onException_, onError_) append rows, move the
 * mIsLoading and mIsLastItem flags, and switch between the loading, empty and error pages. One
 * footer view serves as a paging spinner or a text tip, and tapping a valid row navigates to its
 * action URL.
 */
package com.taobao.ju.android.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.business.MsgBoxBusiness;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.model.msgbox.MsgData;
import com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId.Response;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.IntentUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

@UIUrl(urls = "jhs://go/ju/messagelist")
public class MsgCenterActivity extends JuActivity {

    private static String TAG = MsgCenterActivity.class.getSimpleName();

    private ListView mListView;

    private MsgListAdapter mAdapter;

    private String mId;

    private String mName;

    private View mLoadMoreFooter;

    /**
     * Set in onUIBefore_ and cleared by every end, success, exception and error callback, so the
     * scroll listener cannot start a second page request while one is in flight.
     */
    boolean mIsLoading = false; //是否正处于加载中

    /**
     * Becomes true when a page comes back empty after rows already exist; paging then stops until
     * onResume resets it.
     */
    boolean mIsLastItem = false;


    private MsgBoxBusiness msgBoxBusiness;

    /**
     * Created lazily and reused for every request; onDestroy nulls it, so a later call would build
     * a new instance.
     */
    private MsgBoxBusiness getMsgBoxBusiness(){
        if(msgBoxBusiness == null){
            msgBoxBusiness = new MsgBoxBusiness(this, this);
        }
        return msgBoxBusiness;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_message);

        Intent intent = this.getIntent();
        // mId is the message type id sent with every list query, and mName becomes the action bar
        // title.
        mId = IntentUtils.getStringExtra(intent,ParamType.PARAM_MESSAGE_TYPE_ID.getName());

        mName = IntentUtils.getStringExtra(intent,ParamType.PARAM_MESSAGE_NAME.getName());

        renderActionBar();
        initListview();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the new intent: mId and mName keep the values read in onCreate.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //先清空列表数据
        if(mAdapter != null)mAdapter.clearItems();
        mIsLastItem = false;
        // A null last-message id with false requests the first page; the scroll listener passes a
        // real id with true for later pages.
        getMsgBoxBusiness().queryMessageListByMessageTypeId(mId,null,false,this);
    }

    private void initListview(){
        mListView = (ListView) findViewById(R.id.jhs_lv_msg);
        mAdapter = new MsgListAdapter(this);
        // Type 1 shows the text tip with the spinner hidden; the footer is attached before
        // setAdapter because older ListView versions accept footers only before an adapter is set.
        addLoadMoreFooter(1);

        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Because a footer was added, the ListView wraps the adapter in a
                // HeaderViewListAdapter, which returns null for the footer position; the null
                // check makes footer taps do nothing.
                Object obj = parent.getAdapter().getItem(position);
                if(obj != null){
                    MsgData.MsgItem msg = (MsgData.MsgItem) obj;
                    JuUserTrack.click(view,TrackBuilder2.make(UTCtrlParam.MSG_CENTER_LIST).add(ParamType.PARAM_MESSAGE_TYPE_ID.getName(), msg.messageTypeId)
                        .add(ParamType.PARAM_MESSAGE_ID.getName(), msg.id).add(ParamType.PARAM_POS.getName(), position), false);
                    // Expired messages are still tracked as clicks but are not opened.
                    if(msg.isValid()){
                        readAndParseMsg(msg);
                    }
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {

                // No paging while a request is running or before any rows exist, since
                // totalItemCount is 0 then.
                if (mIsLoading || totalItemCount == 0) return;
                if (mIsLastItem)
                    return;




                // totalItemCount includes the footer. With 20 messages plus the footer (21),
                // firstVisibleItem 12 and 8 visible give 12+8+1=21, so the next page loads.
                // firstVisibleItem > 0 requires the list to have been scrolled first.
                if (firstVisibleItem + visibleItemCount + 1 >= totalItemCount
                        && firstVisibleItem > 0) {

                    if (AndroidUtil
                            .networkStatusOK(AppHolder.getApplication().getApplicationContext())) {
                        // Index totalItemCount-2 skips the footer: with 21 entries, index 19 is
                        // the last message, and its id is the paging cursor.
                        String lastMsgId = mAdapter.getItem(totalItemCount-2).id;
                        getMsgBoxBusiness().queryMessageListByMessageTypeId(mId, lastMsgId, true, MsgCenterActivity.this);
                        // Type 0 swaps the footer text for the spinner while the next page loads.
                        addLoadMoreFooter(0);
                    }
                }
            }

        });
    }


    /**
     * Returns whether a navigation was started, though the click handler ignores the result. The
     * reserved action "usercollect-remind" opens the collection page; any other URL goes to the
     * navigator, whose boolean result is passed on.
     */
    private boolean readAndParseMsg(MsgData.MsgItem msgItem){
        boolean hasNav = false;

        if(msgItem != null){
            if(mAdapter != null)mAdapter.notifyDataSetChanged();
            if(msgItem.actionUrl != null){
                if(msgItem.actionUrl.equals("usercollect-remind")){
                    JuNavigator.from(this).toUri("jhs://go/ju/collection");
                    hasNav = true;
                }else{
                    if (JuNavigator.from(this).toUri(msgItem.actionUrl)){
                        hasNav = true;
                    }
                }
            }
        }

        return hasNav;
    }


    private void renderActionBar() {
        ActionBarHelper actionBar = getJuActionBar();
        actionBar.getLeft().showImageResource(R.drawable.jhs_icon_navbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                JuUserTrack.click(v,TrackBuilder2.make(UTCtrlParam.MSG_CENTER_BACK), false);
            }
        });
        actionBar.getCenter().setText(mName);
    }


    @Override
    protected void onUIBefore_(int workKey, Object attachInfo)
            throws GenericException {
        // The full-screen loading page appears only for an empty list, so paging keeps the rows
        // visible with only the footer spinner.
        if(mAdapter == null || mAdapter.isEmpty()){
            showLoading();
        }
        mIsLoading = true;
    }


    @Override
    public void onUITaskEnd_(int workKey, Object attachInfo)
            throws GenericException {
        mIsLoading = false;
    }



    @Override
    public void onSuccess_(int workKey, MtopResponse mtopResponse,
            BaseOutDo baseOutDo, Object attachInfo) throws GenericException {
        // After onDestroy nulls mListView, late results are dropped here.
        if(mListView == null)return;

        dismissNoDataTip();
        mIsLoading = false;

        // A missing response body is treated as a failed load: timeout page plus a toast.
        if(baseOutDo == null){
            showLoadingTimeout();
            ToastUtil.showShortToast(this, "获取消息列表失败");
            return;
        }

        // Only results with work key 1303 update the list; results with other keys are ignored.
        if(workKey == 1303){
            Response response = (Response)baseOutDo;
            ArrayList<MsgData.MsgItem> list = response.data.model.list;

            if(list != null && list.size()>0){
                mAdapter.getData().addAll(list);
                mAdapter.notifyDataSetChanged();
            }else{
                // An empty page after earlier rows marks the end and switches the footer back to
                // text; an empty first page shows the no-data view instead.
                if(mAdapter != null && mAdapter.getCount() > 0){
                    mIsLastItem = true;
                    addLoadMoreFooter(1);
                }else{
                    showNoData();
                }
            }
        }

    }


    @Override
    protected void onException_(int workKey, Object attachInfo,
            GenericException exception) {
        dismissNoDataTip();
        mIsLoading = false;
        // A not-logged-in failure starts login, and for the list request the timeout page and
        // toast are still shown.
        if (exception instanceof JuNotLogonException) {
            LoginManager.login();
        }
        if(workKey == 1303){
            showLoadingTimeout();
            ToastUtil.showShortToast(this, "获取消息列表失败");
        }
    }


    @Override
    protected void onError_(int workKey, MtopResponse mtopResponse,
            Object attachInfo) throws GenericException {
        mIsLoading = false;
        // An API-locked response shows the traffic-limit page and a network error shows the
        // no-network page; other errors only clear the loading flag.
        if(mtopResponse != null && mtopResponse.isApiLockedResult()){
            showTrafficLimit();
        }else if (mtopResponse != null && mtopResponse.isNetworkError()) {
            showNoNetwork();
        }
    }

    @Override
    public void onRetry() {
        // Retry empties the list and requests the first page again, like onResume.
        if(mAdapter != null)mAdapter.clearItems();
        getMsgBoxBusiness().queryMessageListByMessageTypeId(mId, null, false, MsgCenterActivity.this);
    }

    @Override
    protected ErrorPageType getErrorPageType() {
        return ErrorPageType.MSGCENTER;
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy is guarded so an exception there is logged and the fields below are
        // still cleared.
        try {
            super.onDestroy();
        } catch (Exception e) {
            Logger.e(TAG, "MsgCenterActivity onDestroy ", e);
        }
        msgBoxBusiness = null;
        mListView = null;
        mAdapter = null;
    }

    /**
     * Type 0 shows the spinner and type 1 the text; any other value only makes sure the footer is
     * attached. The footer is inflated once and reused, and it is added only when the list has no
     * footer, so repeated calls never stack footers.
     */
    protected void addLoadMoreFooter(int type) {
        if (mLoadMoreFooter == null) {
            mLoadMoreFooter = View.inflate(this, R.layout.jhs_msglist_loadmore_footer, null);
            mLoadMoreFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int) getResources().getDimension(
                    R.dimen.jhs_life_footer_height)));
        }

        TextView text = (TextView) mLoadMoreFooter.findViewById(R.id.tip_text);
        View bar = mLoadMoreFooter.findViewById(R.id.jhs_progress_bar);
        if (type == 0) {
            text.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            bar.setVisibility(View.INVISIBLE);
            text.setVisibility(View.VISIBLE);
        }

        // 如果没加过footer就加
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mLoadMoreFooter);
        }
    }



}
