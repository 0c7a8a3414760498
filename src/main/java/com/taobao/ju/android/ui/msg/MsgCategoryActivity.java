/*
 * Message center screen that lists message categories and also serves as the landing point for
 * tapped push notifications. onCreate first runs handleIntent. When the intent carries a push
 * message, the message is acknowledged, tracked and routed to its target page, and the screen
 * finishes without building its UI. Otherwise the layout, action bar, notification tip and list
 * are set up, and each onResume clears the list and queries the categories again. Query results
 * arrive through the onUIBefore_, onSuccess_, onException_ and onError_ callbacks, which fill the
 * adapter, set the root red dot and broadcast a message action for the bottom tab.
 */
package com.taobao.ju.android.ui.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.agoo.TaobaoRegister;
import com.taobao.ju.android.R;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.JuAppConfig;
import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.business.MsgBoxBusiness;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.model.msgbox.MsgTypeData;
import com.taobao.ju.android.common.model.msgbox.MsgTypeData.MsgTypeItem;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.DateUtil;
import com.taobao.ju.android.sdk.util.IntentUtils;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.utils.ItemActionUtils;
import com.taobao.ju.track.builder.TrackBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 消息中心--消息分类
 */
@UIUrl(urls = "jhs://go/ju/messagebox")
public class MsgCategoryActivity extends JuActivity {
     private static String TAG = MsgCategoryActivity.class.getSimpleName();
     private MsgBoxTypeAdapter mAdapter;
     private ListView mListView;

     LinearLayout tipLayout;
     private ImageView tipOpen;
     private TextView tipText;
     private ImageView tipClose;

     private MsgBoxBusiness msgBoxBusiness;

     /**
      * Set by handleIntent only when the intent has both ju_id and item_id; readAndParseMsg then
      * passes these two ids as extras when it opens the message url.
      */
     private boolean mShowBigNotificationOfFirstOptionItem = false;
     private String mJuId = null;
     private String mItemId = null;

     /**
      * Created on first use with this activity passed as both constructor arguments; onDestroy
      * drops it, so a later call builds a new instance.
      */
     private MsgBoxBusiness getMsgBoxBusiness() {
          if (null == msgBoxBusiness) {
               msgBoxBusiness = new MsgBoxBusiness(this, this);
          }
          return msgBoxBusiness;
     }

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          // A push message intent is handled entirely in handleIntent, so the activity closes
          // before inflating any layout.
          if (handleIntent()) {
               finish();
               return;
          }
          setContentView(R.layout.jhs_ac_message);
          renderActionBar();

          initTipLayout();
          initListview();
     }

     @Override
     protected void onResume() {
          super.onResume();
          // The adapter is emptied before each query, so the id de-duplication in onSuccess_
          // starts from a blank list and the rows reflect only the latest response.
          if (mAdapter != null) {
               mAdapter.clearItems();
          }
          getMsgBoxBusiness().queryMessageTypeList(this);
     }

     @Override
     protected void onNewIntent(Intent intent) {
          super.onNewIntent(intent);
          // setIntent must come first because handleIntent reads getIntent(). The return value is
          // ignored here, so unlike in onCreate the screen stays open after a push message is
          // handled.
          setIntent(intent);
          handleIntent();
     }

     /**
      * 处理Intent
      * 
      * @return true 如果发现单体intent，则处理完单体intent后需要关闭当前页面
      */
     private boolean handleIntent() {
          boolean singleIntent = false;
          Object msg = IntentUtils.getSerializableExtra(getIntent(), "msg");
          // The ju_id/item_id pair is recorded before the message is processed so that
          // readAndParseMsg can use it; the method returns true only when a msg extra is present.
          if (IntentUtils.hasExtra(getIntent(), "ju_id") && IntentUtils.hasExtra(getIntent(), "item_id")) {
               mShowBigNotificationOfFirstOptionItem = true;
               mJuId = IntentUtils.getStringExtra(getIntent(), "ju_id");
               mItemId = IntentUtils.getStringExtra(getIntent(), "item_id");
          }
          if (null != msg) {
               AgooMsg agooMsg = (AgooMsg) msg;
               LogUtil.i(TAG, "处理消息：" + agooMsg);
               // If no target page could be opened and the main activity is not running, the main
               // screen is launched instead.
               if (!readAndParseMsg(agooMsg) && !AppState.getInstance(AppHolder.getApplication()).isMainActivityRunning()) {
                    ItemActionUtils.goMainActivity(this);
               }
               singleIntent = true;
          }
          return singleIntent;
     }

     /**
      * Acknowledges and tracks the push click, then tries targets in order: the collection page
      * for the usercollect-remind url, then the message url itself, then the trimmed exts.ju_data
      * uri. Returns true as soon as one navigation succeeds, and false when none does or msg is
      * null.
      */
     private boolean readAndParseMsg(AgooMsg msg) {
          boolean result = false;
          if (msg != null) {
               if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
               }
               try {
                    LogUtil.w(TAG, "clickMessage");
                    // The click is acknowledged and tracked only for messages that carry an agoo
                    // id; any exception here is logged and does not stop the navigation below.
                    if (msg.agooMsgId != null) {
                         TaobaoRegister.clickMessage(getApplicationContext(), msg.agooMsgId, msg.agooTaskId);
                         Uri uri = Uri.parse(msg.url);
                         String noticeType = "common notification";
                         // Messages with a non-empty big image extension are tracked as big
                         // picture notifications, and all others as common ones.
                         if(msg.exts !=null && !TextUtils.isEmpty(msg.exts.ju_big_img)){
                        	 noticeType = "big picture notification";                        	                             	 
                         }
                         UserTrack.click(TrackBuilder.make(UTCtrlParam.NOTIFICATION_BAR)
                                 .add(ParamType.PARAM_URL.getName(), uri != null ? uri.toString() : null)
                                 .add(ParamType.PARAM_TITLE.getName(), "普通通知栏")
                                 .add(ParamType.PARAM_TAG.getName(), noticeType)
                                 , true);
                    }
               } catch (Exception e) {
                    LogUtil.e(TAG, e);
               }

               if (msg.url != null) {
                    // 收藏提醒，跳转收藏页面
                    if (msg.url.equals("usercollect-remind")) {
                         JuNavigator.from(this).toUri("jhs://go/ju/collection");
                         result = true;
                         return result;
                    }


                    // Without the id pair the url is opened as is; with it, ju_id and item_id
                    // travel as bundle extras. A false return from toUri falls through to the
                    // ju_data fallback.
                    if (!mShowBigNotificationOfFirstOptionItem) {
                         if (JuNavigator.from(this).toUri(msg.url)) {
                              result = true;
                              return result;
                         }
                    } else {
                         Bundle bundle = new Bundle();
                         bundle.putString("ju_id", mJuId);
                         bundle.putString("item_id", mItemId);
                         if (JuNavigator.from(this).withExtras(bundle).toUri(msg.url)) {
                              result = true;
                              return result;
                         }
                    }
               }

               // ju_data is tried only when it is non-blank after trimming; for example, a value
               // of only spaces is skipped.
               if (msg.exts != null && msg.exts.ju_data != null && !TextUtils.isEmpty(msg.exts.ju_data.trim())) {
                    LogUtil.w("UrlRefactor", "com.taobao.ju.android.ui.msg.MsgCategoryActivity.readAndParseMsg");
                    if (JuNavigator.from(this).toUri(msg.exts.ju_data.trim())) {
                         result = true;
                         return result;
                    }
              }
          }
          return result;
     }

     private void initListview() {
          mListView = (ListView) findViewById(R.id.jhs_lv_msg);
          mAdapter = new MsgBoxTypeAdapter(this);
          mListView.setAdapter(mAdapter);
          mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

               @Override
               public void onItemClick(AdapterView<?> adapterView, View view,
                                       int position, long arg3) {
                    // The tapped category's id and name become extras for the message list page,
                    // and the same id, its red-dot status and the row position are tracked.
                    MsgTypeData.MsgTypeItem mte = (MsgTypeData.MsgTypeItem) adapterView.getAdapter().getItem(position);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put(ParamType.PARAM_MESSAGE_TYPE_ID.getName(), mte.id);
                    params.put(ParamType.PARAM_MESSAGE_NAME.getName(), mte.name);
                    JuNavigator.from(MsgCategoryActivity.this).withExtras(BundleUtil.convert(params)).toUri("jhs://go/ju/messagelist");
                    UserTrack.click(view, TrackBuilder.make(UTCtrlParam.MSG_CATEGORY_LIST)
                            .add(ParamType.PARAM_STATUS.getName(), mte.utHasRedDot())
                            .add(ParamType.PARAM_MESSAGE_TYPE_ID.getName(), mte.id)
                            .add(ParamType.PARAM_POS.getName(), position), false);
               }
          });
     }

     private void initTipLayout() {

          tipLayout = (LinearLayout) findViewById(R.id.jhs_tip_layout);
          tipText = (TextView) findViewById(R.id.jhs_tip_text);
          tipOpen = (ImageView) findViewById(R.id.jhs_tip_open);
          tipClose = (ImageView) findViewById(R.id.jhs_tip_iv_close);

          // The tip is shown only when it was not dismissed on today's server-synchronized date
          // and the message switch is off. If it was dismissed today, its visibility is left as
          // the layout defines it.
          if (!hasClosedToday()) {
               boolean msgSwitch = MessageManager.isMsgSwitchOn(getApplicationContext());
               if (msgSwitch) {
                    tipLayout.setVisibility(View.GONE);
               } else {
                    tipLayout.setVisibility(View.VISIBLE);
                    UserTrack.click(tipLayout, TrackBuilder.make(UTCtrlParam.MSG_HEADER_SHOW), true);
                    tipOpen.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                              // Opens the system app details settings page for this package.
                              view.getContext().startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                      .setData(Uri.fromParts("package", view.getContext().getPackageName(), null)));
                         }
                    });
                    tipClose.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                              tipLayout.setVisibility(View.GONE);
                              // Saves today's server-synchronized date as yyyy-MM-dd under
                              // MSG_CENTER_PUSH_TIPS, which hasClosedToday compares against to
                              // keep the tip hidden for the rest of that day.
                              PreferenceUtil.save(getApplicationContext(), "SP_SETTING", "MSG_CENTER_PUSH_TIPS",
                                      DateUtil.longToStr(ServerTimeSynchronizer.getLocalServTime(), "yyyy-MM-dd"));
                              UserTrack.click(view, TrackBuilder.make(UTCtrlParam.MSG_HEADER_CLOSE), true);
                         }
                    });
               }
          }
     }

     /**
      * Compares the saved dismissal string with the current date in the same yyyy-MM-dd format, so
      * a tip closed earlier reappears once the formatted date changes.
      */
     private boolean hasClosedToday() {
          String lastClosed = PreferenceUtil.getString(getApplicationContext(), "SP_SETTING", "MSG_CENTER_PUSH_TIPS");
          String curr = DateUtil.longToStr(ServerTimeSynchronizer.getLocalServTime(), "yyyy-MM-dd");
          return curr.equals(lastClosed);
     }

     private void renderActionBar() {
          ActionBarHelper juActionBar = getJuActionBar();
          juActionBar.getLeft().showImageResource(R.drawable.jhs_icon_navbar_back, new View.OnClickListener() {

               @Override
               public void onClick(View v) {
                    finish();

               }
          });

          juActionBar.getCenter().setText("消息中心");

     }

     @Override
     protected void onUIBefore_(int taskId, Object param) throws GenericException {
          // The loading view appears only when no rows are on screen; because onResume clears the
          // adapter first, a resume query normally shows it.
          if (mAdapter == null || mAdapter.isEmpty()) {
               showLoading();
          }
     }

     @Override
     public void onUITaskEnd_(int taskId, Object param) throws GenericException {

     }

     @Override
     public void onSuccess_(int taskId, MtopResponse response, BaseOutDo data, Object param) throws GenericException {
          // A null list view means onDestroy has already run, so late results are dropped.
          if (mListView == null) {
               return;
          }
          dismissNoDataTip();
          // A success callback with no data is treated like a failed load, showing the timeout
          // view and a failure toast.
          if (data == null) {
               showLoadingTimeout();
               ToastUtil.showShortToast(this, "获取消息失败");
               return;
          }
          if (taskId == 1302) {
               com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageTypeList.Response mtResult = (com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageTypeList.Response) data;
               if (mtResult.data != null && mtResult.data.model != null) {
                    boolean hasRedDotHighLight = false;
                    ArrayList<MsgTypeItem> messageTypeList = mtResult.data.model.list;
                    // A missing or empty list shows the no-data page, and hasRedDotHighLight stays
                    // false, which clears the root red dot below.
                    if (messageTypeList != null && messageTypeList.size() > 0) {
                         // An item is added only if no item with the same id is already in the
                         // adapter, so duplicate ids within one response collapse to their first
                         // occurrence; any item with a red dot sets hasRedDotHighLight.
                         for (MsgTypeItem mti : messageTypeList) {
                              if (mti.hasRedDot()) {
                                   hasRedDotHighLight = true;
                              }
                              boolean exist = false;
                              for (MsgTypeItem t : mAdapter.getData()) {
                                   if (TextUtils.equals(t.id, mti.id)) {
                                        exist = true;
                                   }
                              }
                              if (!exist) {
                                   mAdapter.getData().add(mti);
                              }
                         }
                         mAdapter.notifyDataSetChanged();
                    } else {
                         showNoData();
                    }
                    try {
                         // The root red-dot node mirrors whether any category has a red dot;
                         // errors from the red-dot builder are printed and ignored.
                         JuAppConfig.getInstance().getRedNodeBuilder().getRootNode().setIsShow(hasRedDotHighLight);
                    } catch (Exception e) {
                         e.printStackTrace();
                    }

                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("message")); // 更新底部tab红点
               } else {
                    // When the response has no model, a list that already has rows gets an
                    // all-loaded toast, and an empty list shows the no-data page.
                    if (mAdapter != null && mAdapter.getCount() > 0) {
                         ToastUtil.showShortToast(this, "已经加载完毕");
                    } else {
                         showNoData();
                    }
               }
          }
     }

     @Override
     protected void onException_(int taskId, Object param, GenericException e) {
          dismissNoDataTip();
          // A not-logged-in failure starts login; for the list query, the timeout view and failure
          // toast are shown as well.
          if (e instanceof JuNotLogonException) {
               LoginHelper.login();
          }
          if (taskId == 1302) {
               showLoadingTimeout();
               ToastUtil.showShortToast(this, "获取消息失败");
          }
     }

     @Override
     protected void onError_(int taskId, MtopResponse response, Object param) throws GenericException {
          // An API-locked response shows the traffic limit page. Otherwise the no-network page
          // appears on a network error or when no network is available, and any other error leaves
          // the screen unchanged.
          if (response != null && response.isApiLockedResult()) {
               showTrafficLimit();
          } else {
               if ((response != null && response.isNetworkError()) || !NetworkUtil.isNetWorkAvailable()) {
                    showNoNetwork();
               }
          }
     }

     @Override
     public void onRetry() {
          getMsgBoxBusiness().queryMessageTypeList(this);
     }

     @Override
     protected void onDestroy() {
          super.onDestroy();
          // Clearing these references makes any late onSuccess_ return early at its list view
          // check, and lets getMsgBoxBusiness build a fresh instance.
          msgBoxBusiness = null;
          mListView=null;
          mAdapter = null;
     }

     @Override
     protected ErrorPageType getErrorPageType() {
          return ErrorPageType.MSGCENTER;
     }
}
