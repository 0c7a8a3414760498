package com.tmall.wireless.module.search.searchResult;

import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.common.datatype.TriggerResult;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.component.entity.NoResultComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchCmMessage;
import com.tmall.wireless.module.search.component.model.PersonalSettingModel;
import com.tmall.wireless.module.search.component.model.TextButtonBean;
import com.tmall.wireless.module.search.searchResult.componet.CoudanSelectMoreWindow;
import com.tmall.wireless.module.search.weapp.WeAppActionBean;
import com.tmall.wireless.module.search.weapp.WeAppUtils;
import com.tmall.wireless.module.search.xbase.beans.CatItemBean;
import com.tmall.wireless.module.search.xutils.PriceFormatUtils;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SearchResultEventListener implements ITMUIEventListener {

    final TMSearchResultActivity activity;

    SearchResultEventListener(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public TriggerResult onTrigger(int msgID, Object param) {
        TextButtonBean textButtonBean;
        String url;
        if (msgID < TMSearchCmMessage.values().length) {
            switch (TMSearchCmMessage.values()[msgID]) {
                case CM_MSG_MESSAGE_COMPONET_COUDAN_SELECTED:
                    CoudanSelectMoreWindow window = new CoudanSelectMoreWindow(activity, activity.adapterListener);
                    window.onCreate();
                    window.setData((List) param);
                    break;
                case CM_MSG_TEXT_BUTTON_COMPONENT:
                    if( TextButtonBean.class.isInstance(param) ){
                        textButtonBean = ((TextButtonBean)param);
                        TMSearchUtUtil.commitClickEventWithBiz("TextButton", textButtonBean.combo, activity.searchResultModel.getRn(), UtParams.create().putUt("click_id", textButtonBean.type));
                        url = (textButtonBean.url != null) ? textButtonBean.url : "";
                        Uri uri = Uri.parse(url);
                        if( activity.isUriToWangxin(uri) ) {
                            String seller = uri.getQueryParameter("sellerName");
                            if (!TextUtils.isEmpty(seller)) {
                                activity.mJumpManager.gotoWangXin(seller, TMStaUtil.createSpmUrl(
                                        PriceFormatUtils.getPageSpmB(activity.searchResultModel.getSearchType()),
                                        "wangxin", 0
                                ));
                            }
                        }else if( activity.mNavigatorAdapter != null ){
                            activity.mNavigatorAdapter.toUri(activity, textButtonBean.url);
                        }
                    }
                    break;
                case CM_MSG_WEAPP_OPEN_URL_ACTION:
                    if( WeAppActionBean.class.isInstance(param) ) {
                        WeAppActionBean bean = (WeAppActionBean) param;
                        if (WeAppUtils.isSearchInnerPage(bean.url)) {
                            TMBaseIntent intent = WeAppUtils.createIntent(activity, bean.url);
                            if (intent != null) {
                                intent.putExtra("cm_landing_page_bean", activity.searchResultModel.getCmLandingPageModule());
                                intent.setStaData(bean.staRecord);
                                activity.startActivity(intent);
                            }
                        } else if (!TextUtils.isEmpty(bean.url)) {
                            url = bean.url.replace("link:url=", "");
                            if( activity.mNavigatorAdapter != null )
                                activity.mNavigatorAdapter.toUri(activity, url);
                        }
                    }
                    break;
                case CM_MSG_PERSONAL_SETTING_COMPONENT:
                    if( PersonalSettingModel.class.isInstance(param) ){
                        LoginAdapter loginAdapter = AdapterProvider.getAdapter(LoginAdapter.class);
                        if( loginAdapter.isSessionValid() ){
                            final PersonalSettingModel model = (PersonalSettingModel)param;
                            switch( model.msgId ){
                                case 1:
                                    if( !TextUtils.isEmpty(model.url) ){
                                        TMSearchUtUtil.commitClickEventWithBiz("PersonalSetting", model.combo, activity.searchResultModel.getRn(), UtParams.create().putUt("pos", "left_" + model.status));
                                        if( activity.mNavigatorAdapter != null )
                                            activity.mNavigatorAdapter.toUri( activity, model.url, 116 );
                                    }
                                    break;
                                case 2:
                                    if( !TextUtils.isEmpty(model.switchname) ){
                                        TMSearchUtUtil.commitClickEventWithBiz("PersonalSetting", model.combo, activity.searchResultModel.getRn(), UtParams.create().putUt("pos", "right_off"));
                                        activity.searchResultModel.updateExtendKeyValue(model.switchname,"off");
                                        activity.doSearch();
                                        activity.updateViewsWhenSearching();
                                    }
                                    break;
                                case 3:
                                    if( !TextUtils.isEmpty( model.switchname ) ){
                                        TMSearchUtUtil.commitClickEventWithBiz("PersonalSetting", model.combo, activity.searchResultModel.getRn(), UtParams.create().putUt("pos", "right_on"));
                                        activity.searchResultModel.updateExtendKeyValue(((PersonalSettingModel) param).switchname, "on");
                                        activity.doSearch();
                                        activity.updateViewsWhenSearching();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }else{
                            activity.mJumpManager.gotoLogin(118);
                        }
                    }
                    break;
                case CM_MSG_CATEGORY_FILTER:
                    if( CatItemBean.class.isInstance(param) ){
                        CatItemBean bean = (CatItemBean)param;
                        if (bean.catId <= 0) {
                            activity.searchResultModel.updateCategory(null);
                        } else {
                            activity.searchResultModel.updateCategory("" + bean.catId);
                        }
                        activity.doSearch();
                        activity.updateViewsWhenSearching();
                    }
                    break;
                case CM_MSG_WEAPP_MODIFY_PARAM_AND_SEARCH:
                    if( WeAppActionBean.class.isInstance(param) ){
                        WeAppActionBean bean = (WeAppActionBean)param;
                        if( !TextUtils.isEmpty(bean.url) ){
                            String[] value = bean.url.split("://");
                            if( value != null && value.length == 2 ){
                                if( "searchClear".equals(value[0]) && !TextUtils.isEmpty(value[1]) ){
                                    Map<String,String> map = new HashMap <String, String>();
                                    String[] mValue = value[1].split("&");
                                    for( String tempVal : mValue ){
                                        String[] vv = tempVal.split("=");
                                        if( vv != null && vv.length == 2 )
                                            map.put(vv[0], vv[1]);
                                    }
                                    activity.resetParamAndSearch(map);
                                }else if("searchModify".equals(value[0]) && !TextUtils.isEmpty(value[1]) ){
                                    Map<String, String> map = new HashMap <String, String>();
                                    for( String tempVal : value[1].split("&") ){
                                        int p = tempVal.indexOf("=");
                                        if( p > 0 ){
                                            map.put(tempVal.substring(0,p), tempVal.substring( p + 1));
                                        }
                                    }
                                    activity.modifyParamAndSearch(map);
                                }
                            }
                        }
                    }
                    break;
                case CM_MSG_NO_OR_LESS_RESULT_COMPONENT:
                    if (NoResultComponent.EventParam.class.isInstance(param)) {
                        NoResultComponent.EventParam eventParam = (NoResultComponent.EventParam) param;
                        if (eventParam.msgId == 1) {
                            activity.searchResultModel.updateKeyword(eventParam.keyword);
                            activity.searchResultModel.updateSpos(eventParam.spos);
                            activity.tagManager.updateTagByString(eventParam.keyword, "noresult", eventParam.keyword);
                            activity.searchResultModel.getAppSpos().clear();
                            activity.searchResultModel.getAppSpos().addTrace("noresult", eventParam.keyword);
                            activity.doSearch();
                            activity.updateViewsWhenSearching();
                        } else if (eventParam.msgId == 2) {
                            if (!TextUtils.isEmpty(activity.searchResultModel.getKeyword()) && !TextUtils.isEmpty(eventParam.keyword)) {
                                activity.rewritedKeywordPair = activity.searchResultModel.getKeyword() + '\u0001' + eventParam.keyword;
                            }
                            activity.searchResultModel.updateKeyword(((NoResultComponent.EventParam) param).keyword);
                        }
                    }
                    break;
                case CM_MSG_GLOBAL_NAVIGATION:
                    if( param instanceof String && !TextUtils.isEmpty( ((String) param) ) && activity.mNavigatorAdapter != null ) {
                        activity.mNavigatorAdapter.toUri(activity, (String) param);
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }
}
