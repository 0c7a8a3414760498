package com.taobao.ju.android.compat.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.ju.android.compat.activity.ActionRouter.ActionProcessor;
import com.taobao.ju.android.compat.activity.interfaces.AddressListActivity;
import com.taobao.ju.android.compat.activity.interfaces.HistoryItemsActivity;
import com.taobao.ju.android.compat.activity.interfaces.LoginActivity;
import com.taobao.ju.android.compat.activity.interfaces.MsgBoxActivity;
import com.taobao.ju.android.compat.activity.interfaces.MyOrdersActivity;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.util.number.NumberUtil;
import com.taobao.ju.android.compat.util.intent.IntentBuilder;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.compat.util.intent.StartPageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActionViewReceiverUtil {

    /**
     * Shared static table keyed by URI host; getProcessMap hands out this very map, so changes
     * made through it affect every later dispatch.
     */
    static Map<String, ActionProcessor<?>> handlers = new HashMap<String, ActionProcessor<?>>();

    static {

        // The action host receives every rewritten action URI, such as scan, group-on, jutou and
        // brand detail, and forwards its actionType and actionData.
        handlers.put(ActionViewReceiver.JU_HOST_ACTION, new ShareLinkHandler());

        handlers.put(ActionViewReceiver.JU_HOST_WAP, new WapHandler());
        handlers.put(ActionViewReceiver.JU_HOST_LIFE, new LifeHandler());
        handlers.put(ActionViewReceiver.JU_HOST_ITEM, new ItemDetailHandler());
        handlers.put(ActionViewReceiver.JU_HOST_MSG_CENTER, new MsgCenterHandler());
        handlers.put(ActionViewReceiver.JU_HOST_MYORDER, new MyOrdersHandler());
        handlers.put(ActionViewReceiver.JU_HOST_ADDRESS, new AddressHandler());
        handlers.put(ActionViewReceiver.JU_HOST_BROWSING_HISTORTY, new BrowsingHistoryHandler());
        handlers.put(ActionViewReceiver.JU_HOST_HOME, new HomeTabHandler());

        // 分享
        handlers.put("share", new ShareHandler());
        // Opens tab 1 without reading any data.
        handlers.put("ningbobank", new PartnerTabHandler());
        // 物品唤醒
        handlers.put("itemwake", new ItemWakeHandler());
    }

    public static Map<String, ActionProcessor<?>> getProcessMap() {
        return handlers;
    }

    public static Uri translateUri(Intent intent, Uri initialUri) {
        Uri uri = initialUri;

        // Scheme and host are compared ignoring case; a URI without scheme taobao and host go is
        // returned unchanged.
        if (!(ActionViewReceiver.JU_PLUGIN_SCHEME.equalsIgnoreCase(uri.getScheme()) && ActionViewReceiver.JU_HOST_GO
                .equalsIgnoreCase(uri.getHost()))) {
            return uri;
        }


        IntentType type = null;

        // The first IntentType whose path equals the URI path, ignoring case, wins; an unknown
        // path leaves type null and the URI unchanged.
        for (IntentType t : IntentType.values()) {
            if (t.path.equalsIgnoreCase(uri.getPath())) {
                type = t;
                break;
            }
        }

        if (type != null) {
            switch (type) {
            case Web:
                String query = uri.getQuery();
                // When the link has no query, the url intent extra is used instead; if that extra
                // is absent, Java string concatenation produces the text url=null.
                if (query == null) {
                    query = "url=" + intent.getStringExtra("url");
                }
                uri = Uri.parse("jhs://wap?" + query);
                break;
            case Home:
                query = uri.getQuery();
                if (query == null) {
                    query = "tab=" + intent.getStringExtra("tab");
                }
                uri = Uri.parse("jhs://home?" + query);
                break;
            case MyOrder:
                // These fixed targets drop any query the link carried.
                uri = Uri.parse("jhs://myorder");
                break;
            case Address:
                uri = Uri.parse("jhs://address");
                break;
            case BrowserHistory:
                uri = Uri.parse("jhs://browsing_history");
                break;
            case MsgCenter:
                uri = Uri.parse("jhs://msg_center");
                break;
            case Detail:
                query = uri.getQuery();
                if (query == null) {
                    query = "id=" + intent.getStringExtra("id");
                }
                uri = Uri.parse("jhs://item?" + query);
                break;
            case Scan:
                // ActionViewReceiver checks for this exact string to stay open for the scan
                // result, so both must change together.
                uri = Uri.parse("jhs://action?actionType=ACTION_SCAN");
                break;
            case GroupOnReminder:
                uri = Uri.parse("jhs://action?actionType=ACTION_GROUP_ON");
                break;
            case JuTou:
                uri = Uri.parse("jhs://action?actionType=ACTION_JUTOU");
                break;
            case ZhengDianJu:
                uri = Uri.parse("jhs://action?actionType=ACTION_ONTIME_JU");
                break;
            case JuMingPin:
                uri = Uri.parse("jhs://action?actionType=ACTION_JUMINGPIN");
                break;
            case Life:
                // Unlike Web, Home and Detail, there is no fallback to extras; a missing query is
                // appended as the text null.
                uri = Uri.parse("jhs://life?" + uri.getQuery());
                break;
            case PinPaiDetail:
                uri = Uri.parse("jhs://action?actionType=4&actionData="
                        + uri.getQueryParameter("optstr"));
                break;
            // Every IntentType constant has a case above, so this branch is reached only if a
            // constant is added without one.
            default:
                break;
            }
        }

        return uri;
    }

    public enum IntentType {
        Web("/web"),
        Scan("/scanning_code"),
        GroupOnReminder("/my/groupon_reminders"), // 我的拼单
        Home("/home"),
        Detail("/item/details"),
        JuTou("/jutou"),
        ZhengDianJu("/zhengdianju"),
        JuMingPin("/jumingpin"),
        Life("/life"),
        PinPaiDetail("/brand/detail"),
        MyOrder("/my/orders"),
        Address("/my/address"),
        BrowserHistory("/my/browsing_history"),
        MsgCenter("/my/msg_center");

        public String path;

        IntentType(String path) {
            this.path = path;
            this.uri = this.schemeHost + path;
        }

        public String schemeHost = "jhs://go";
        public String uri;
    }

    /**
     * An empty or null title or message falls back to a fixed default; the result is a plain-text
     * ACTION_SEND intent and is never null.
     */
    private static Intent buildShareIntent(String title, String message) {
        if (TextUtils.isEmpty(title)) {
            title = "好物汇客户端";
        }
        if (TextUtils.isEmpty(message)) {
            message = "好东西，快快下载哦！";
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

        return shareIntent;
    }

    /**
     * 需要跳转到登录界面的话，就返回true。反之，就false。
     */
    private static boolean redirectToLoginIfNeeded(Context context) {
        boolean needRedirectToLogin = false;
        // Login state comes from JuApp's shared login info. The login screen is started here as a
        // side effect, and callers then skip opening their own page.
        if (!JuApp.getJu().getLoginInfo().isLogin) {
            // 打开登录界面
            needRedirectToLogin = true;

            context.startActivity(new Intent(context, LoginActivity.class));
        }

        return needRedirectToLogin;
    }

    /**
     * Payload for ShareHandler: the text to share.
     */
    public static class ShareTextHolder {
        public String text;
    }

    /**
     * Payload for ItemWakeHandler: the ids of the items to show.
     */
    public static class ItemIdsHolder {
        public ArrayList<String> itemIds;
    }

    /**
     * Shares holder.text under a fixed title; buildShareIntent replaces empty text with the
     * default message.
     */
    static class ShareHandler extends ActionProcessor<ShareTextHolder> {
        @Override
        void handle(Context context, ShareTextHolder holder) {
            Intent shareIntent = buildShareIntent("好物汇客户端", holder.text);
            if (shareIntent != null) {
                context.startActivity(shareIntent);
            }
        }
    }

    static class PartnerTabHandler extends ActionProcessor<Object> {
        @Override
        void handle(Context context, Object holder) {
            openTab(context);
        }

        void openTab(Context context) {
            IntentBuilder.goToTab(context, 1);
        }
    }

    static class ShareLinkHandler extends ActionProcessor<Uri> {
        @Override
        void handle(Context context, Uri holder) {
            if (holder != null) {
                String actionTypeStr = holder.getQueryParameter("actionType");
                String actionData = holder.getQueryParameter("actionData");

                Map<String, Object> extras = new HashMap<String, Object>();
                extras.put("ju_type", actionTypeStr);
                extras.put("ju_data", actionData);
                StartPageUtil.StartPageRequest request = StartPageUtil.StartPageRequest.newInstance(extras);
                StartPageUtil.startPage(context, request);
            }
        }
    }

    /**
     * A single id opens that item's detail page and two or more open an item list; a null holder,
     * a null list or an empty list does nothing.
     */
    static class ItemWakeHandler extends ActionProcessor<ItemIdsHolder> {
        @Override
        void handle(Context context, ItemIdsHolder holder) {
            if (holder != null && holder.itemIds != null && holder.itemIds.size() > 0) {
                if (holder.itemIds.size() == 1) {
                    IntentBuilder.goToItemDetailActivity(context, holder.itemIds.get(0));
                } else {
                    IntentBuilder.goToItemList(context, holder.itemIds);
                }
            }
        }
    }

    static class HomeTabHandler extends ActionProcessor<Uri> {
        @Override
        void handle(Context context, Uri holder) {
            if (holder != null) {
                String tab = holder.getQueryParameter(ActionViewReceiver.JU_PARAM_TAB);
                // The tab defaults to 1: tab=3 opens tab 3, while a missing tab or a value
                // converted to 0 or less opens tab 1.
                int tabIndex = 1;

                if (tab != null)
                    tabIndex = NumberUtil.convertToInt(tab);
                if (tabIndex <= 0)
                    tabIndex = 1;

                IntentBuilder.goToTab(context, tabIndex);
            }
        }
    }

    static class MyOrdersHandler extends ActionProcessor<Object> {
        @Override
        void handle(Context context, Object holder) {
            openMyOrders(context);
        }

        void openMyOrders(Context context) {
            // 判断登陆状态，没有登陆的话，需要打开登录界面
            boolean needRedirectToLogin = redirectToLoginIfNeeded(context);

            if (!needRedirectToLogin) {
                Intent intent = new Intent(context, MyOrdersActivity.class);
                // CLEAR_TOP reuses an existing MyOrdersActivity in the task by clearing the
                // activities above it, instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PageUtil.startByIntent(context, intent);
            }
        }
    }

    static class AddressHandler extends ActionProcessor<Object> {
        @Override
        void handle(Context context, Object holder) {
            openAddressList(context);
        }

        void openAddressList(Context context) {
            // Same login gate as MyOrdersHandler: signed-out users get the login screen and no
            // address list.
            boolean needRedirectToLogin = redirectToLoginIfNeeded(context);

            if (!needRedirectToLogin) {
                Intent intent = new Intent(context, AddressListActivity.class);
                intent.putExtra("DIRECT_CHANGE_ADDRESS", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PageUtil.startByIntent(context, intent);
            }
        }
    }

    static class BrowsingHistoryHandler extends ActionProcessor<Object> {
        @Override
        void handle(Context context, Object holder) {
            openBrowsingHistory(context);
        }

        void openBrowsingHistory(Context context) {
            Intent intent = new Intent(context, HistoryItemsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PageUtil.startByIntent(context, intent);
        }
    }

    static class MsgCenterHandler extends ActionProcessor<Object> {
        @Override
        void handle(Context context, Object holder) {
            openMsgCenter(context);
        }

        void openMsgCenter(Context context) {
            Intent intent = new Intent(context, MsgBoxActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Unlike the other page handlers, this starts the activity directly and does not go
            // through PageUtil.startByIntent.
            context.startActivity(intent);
        }
    }

    static class ItemDetailHandler extends ActionProcessor<Uri> {
        @Override
        void handle(Context context, Uri holder) {
            if (holder != null) {
                // A link without id passes null to goToItemDetailActivity.
                String itemId = holder.getQueryParameter("id");
                IntentBuilder.goToItemDetailActivity(context, itemId);
            }
        }
    }

    static class LifeHandler extends ActionProcessor<Uri> {
        @Override
        void handle(Context context, Uri holder) {
            if (holder != null) {
                // The whole URI is passed on, so the life list receives every query parameter.
                IntentBuilder.goToLifeList(context, holder);
            }
        }
    }

    static class WapHandler extends ActionProcessor<Uri> {
        @Override
        void handle(Context context, Uri holder) {
            if (holder != null) {
                // getQueryParameter decodes the url value before it is opened; a missing url
                // passes null.
                IntentBuilder.goToWebView(context, holder.getQueryParameter("url"));
            }
        }
    }
}
