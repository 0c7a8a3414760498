/*
 * Runs a shared navigation menu for action-bar activities: it inflates and wires a fixed set of
 * menu items, pushes badge state into them, and routes clicks to in-app navigation plus click
 * tracking. Badge state lives in static fields of ActionPublicMenuData. A receiver registered when
 * the class loads copies label mode and count from update broadcasts into first- and second-level
 * data, then asks the last resumed activity to refresh. Clicks on message entries send reset
 * broadcasts that return through that same receiver. onResume must run before any click or
 * navigation, because those paths use the activity it stores.
 */
package android.support.v7.taobao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.taobao.util.Globals;
import android.support.v7.taobao.util.MessageActionProvider;
import android.support.v7.view.menu.MenuItemImpl;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.taobao.android.nav.Nav;
import com.taobao.ju.android.R;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicMenuWrapper implements MenuItem.OnMenuItemClickListener {

    /**
     * Preference key read by onShowOverflow with a default of true; it is set to false only when
     * the service entry is clicked while showing its new tag.
     */
    public static final String SHOW_NEW_TAG = "isShowNewTag";


    /**
     * Assigned only in onResume, so it holds the most recently resumed activity; it is static so
     * the static receiver and static click handlers can reach it.
     */
    private static ActionBarActivity sActivity;

    /**
     * One receiver for every instance; each matching broadcast goes straight to the static
     * handler.
     */
    private static PublicMessageBroadcastReceiver sReceiver = new PublicMessageBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMessageUpdateReceived(intent);
        }
    };

    private ExpandableActionItemView mExternalItemView;

    static {

        // Registered once on the application when the class is loaded, for the update action and
        // both reset actions.
        IntentFilter intentFilter = new IntentFilter("com.taobao.taobao.intent.action.PUBLIC_MESSAGE");
        intentFilter.addAction("com.taobao.taobao.intent.action.RESET_FIRST_LEVEL");
        intentFilter.addAction("com.taobao.taobao.intent.action.RESET_SECOND_LEVEL");
        Globals.getApplication().registerReceiver(sReceiver, intentFilter);

    }

    /**
     * The view shows first-level badge state and opens the message center when tapped; it is
     * refreshed at once so it reflects stored state without waiting for a broadcast.
     */
    public void setCustomMessageView(ExpandableActionItemView itemView) {
        mExternalItemView = itemView;
        mExternalItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageActionItemClicked((ExpandableActionItemView) v);
            }
        });

        updateExpandableActionItemView(mExternalItemView);
    }

    public void onCreate(ActionBarActivity activity) {
    }

    /**
     * Records the target for later refreshes, navigation and user-info lookups.
     */
    public void onResume(ActionBarActivity activity) {
        sActivity = activity;

    }

    public void onDestroy() {

    }

    public void onPause(Activity activity) {
    }


    /**
     * Reset actions skip the copy and only trigger a refresh; the update action reads the mode as
     * an ordinal, defaulting to NONE, and the count, defaulting to 0.
     */
    public static void onMessageUpdateReceived(Intent intent) {
        if (intent.getAction().equals("com.taobao.taobao.intent.action.PUBLIC_MESSAGE")) {
            MenuItemImpl.LabelMode labelMode = MenuItemImpl.LabelMode.valueOf(intent.getIntExtra("label_mode", MenuItemImpl.LabelMode.NONE.ordinal()));
            int messageCount = intent.getIntExtra("msg_count", 0);
            // A dot or no badge looks the same whatever the count, so these cases return early
            // without refreshing. For example, stored DOT_ONLY with count 3 plus an incoming
            // DOT_ONLY with count 5 returns here, and the count stays 3; any other pair overwrites
            // both levels.
            if ((ActionPublicMenuData.sPublicDataForFirstLevel.labelMode == MenuItemImpl.LabelMode.DOT_ONLY && labelMode == MenuItemImpl.LabelMode.DOT_ONLY)
                    || (ActionPublicMenuData.sPublicDataForFirstLevel.labelMode == MenuItemImpl.LabelMode.NONE && labelMode == MenuItemImpl.LabelMode.NONE)) {
                return;
            }
            ActionPublicMenuData.sPublicDataForFirstLevel.labelMode = labelMode;
            ActionPublicMenuData.sPublicDataForFirstLevel.messageCount = messageCount;
            ActionPublicMenuData.sPublicDataForSecondLevel.labelMode = labelMode;
            ActionPublicMenuData.sPublicDataForSecondLevel.messageCount = messageCount;
        }

        // Reached for every action that did not return early, so a reset also refreshes the
        // activity.
        if (sActivity != null) {
            sActivity.onUpdate();
        }
    }


    /**
     * The menu resource must define all four ids, since each findItem result is used without a
     * null check.
     */
    public void onCreatePanelMenu(Menu menu, MenuInflater inflater) {
        long begin = System.currentTimeMillis();
        if (menu != null) {
            inflater.inflate(R.menu.navigation_menu, menu);

            menu.findItem(R.id.action_ww).setOnMenuItemClickListener(this);

            menu.findItem(R.id.action_main).setOnMenuItemClickListener(this);// 主页

            menu.findItem(R.id.action_service).setOnMenuItemClickListener(this);

            menu.findItem(R.id.action_feedback).setOnMenuItemClickListener(this);// 手淘反馈
            long cost = System.currentTimeMillis() - begin;
        }
    }


    /**
     * A menu lacking both the message and main items is treated as not yet populated; checking
     * first avoids inflating the same items twice.
     */
    public void onPreparePanelMenu(Menu menu, MenuInflater inflater) {
        long begin = System.currentTimeMillis();
        if (menu != null) {
            MenuItem messageItem = menu.findItem(R.id.action_ww);
            MenuItem allMsgItem = menu.findItem(R.id.action_main);
            MenuItem handService = menu.findItem(R.id.action_service);
            if (messageItem == null && allMsgItem == null) {
                onCreatePanelMenu(menu, inflater);
            }
            long cost = System.currentTimeMillis() - begin;

        }
    }

    /**
     * Copies stored state into the UI: first-level data to the external view, second-level data to
     * the message item, service data to the service item. The public-message item's provider gets
     * this wrapper and is told to update.
     */
    public void onPrepareMenu(Menu menu) {
        long begin = System.currentTimeMillis();
        if (mExternalItemView != null) {
            updateExpandableActionItemView(mExternalItemView);
        }
        if (menu != null) {

            // Items may be absent from menus not built by onCreatePanelMenu, so each one is looked
            // up before being cast.
            if (menu.findItem(R.id.action_ww) != null) {
                MenuItemImpl messageItem = (MenuItemImpl) menu.findItem(R.id.action_ww);
                if (messageItem != null) {
                    messageItem.setLabelMode(ActionPublicMenuData.sPublicDataForSecondLevel.labelMode);
                    messageItem.setMsgCount(ActionPublicMenuData.sPublicDataForSecondLevel.messageCount);
                }
            }
            if (menu.findItem(R.id.action_service) != null) {
                MenuItemImpl itemImpl = (MenuItemImpl) menu.findItem(R.id.action_service);
                if (itemImpl != null) {
                    itemImpl.setLabelMode(ActionPublicMenuData.sPublicDataForHandService.labelMode);
                    itemImpl.setMsgCount(ActionPublicMenuData.sPublicDataForHandService.messageCount);
                }
            }
            if (menu.findItem(R.id.action_public_msg) != null) {
                MenuItemImpl menuItem = (MenuItemImpl) menu.findItem(R.id.action_public_msg);
                if (menuItem != null) {
                    if (MenuItemCompat.getActionProvider(menuItem) != null) {
                        MessageActionProvider messageActionProvider = (MessageActionProvider) MenuItemCompat.getActionProvider(menuItem);
                        messageActionProvider.setWrapper(this);
                        messageActionProvider.onUpdate();
                    }
                }
            }
            long cost = System.currentTimeMillis() - begin;
        }
    }

    /**
     * The message entry broadcasts a second-level reset. The service entry, when tagged, persists
     * false so onShowOverflow stops restoring the tag, and it clears the label on the item right
     * away.
     */
    public static void onOverflowMenuItemClicked(MenuItemImpl item) {
        if (item.getItemId() == R.id.action_ww) {
            Intent intent = new Intent();
            intent.setAction("com.taobao.taobao.intent.action.RESET_SECOND_LEVEL");
            Globals.getApplication().sendBroadcast(intent);
        } else if (item.getItemId() == R.id.action_service) {
            if (item.getLabelMode() == MenuItemImpl.LabelMode.NEW_TAG) {
                PreferenceManager.getDefaultSharedPreferences(Globals.getApplication().getApplicationContext())
                        .edit()
                        .putBoolean(SHOW_NEW_TAG, false)
                        .commit();
                item.setLabelMode(MenuItemImpl.LabelMode.NONE);
            }
        }
    }


    @Deprecated
    public static void onOverflowButtonClicked() {
        Intent intent = new Intent();
        intent.setAction("com.taobao.taobao.intent.action.RESET_FIRST_LEVEL");
        Globals.getApplication().sendBroadcast(intent);
    }

    /**
     * Sets only the stored service label; onPrepareMenu later copies it onto the item.
     */
    public static void onShowOverflow() {
        boolean showNewTag = PreferenceManager.getDefaultSharedPreferences(Globals.getApplication().getApplicationContext())
                .getBoolean(SHOW_NEW_TAG, true);
        ActionPublicMenuData.sPublicDataForHandService.labelMode = showNewTag ? MenuItemImpl.LabelMode.NEW_TAG : MenuItemImpl.LabelMode.NONE;
    }

    /**
     * Clears first-level state through the broadcast, opens the message center, and then decides
     * whether to log the click.
     */
    public void onMessageActionItemClicked(ExpandableActionItemView actionView) {
        Intent intent = new Intent();
        intent.setAction("com.taobao.taobao.intent.action.RESET_FIRST_LEVEL");
        Globals.getApplication().sendBroadcast(intent);

        Nav.from(sActivity).toUri(NAV_URL_MSG_CENTER_CATEGORY);
        // The generic click is logged unless the activity implements the listener and returns
        // true, which means it recorded the click itself.
        if(!(sActivity instanceof  OnMessageActionClickedListener) || !((OnMessageActionClickedListener)sActivity).onMessageActionCollected()){
            TBS.Adv.ctrlClicked(CT.Button, "MsgCenter");
        }

    }

    /**
     * NONE clears the view; any other mode passes the first-level mode and count on to it.
     */
    public static void updateExpandableActionItemView(ExpandableActionItemView actionView) {
        String countStr = "msgCount = " + ActionPublicMenuData.sPublicDataForFirstLevel.messageCount;
        String modeStr = "labelMode = " + ActionPublicMenuData.sPublicDataForFirstLevel.labelMode.ordinal();
        if (ActionPublicMenuData.sPublicDataForFirstLevel.labelMode == MenuItemImpl.LabelMode.NONE) {
            actionView.reset();
        } else {
            actionView.onProcessMessageUpdate(
                    ActionPublicMenuData.sPublicDataForFirstLevel.labelMode,
                    ActionPublicMenuData.sPublicDataForFirstLevel.messageCount);
        }

    }

    /**
     * Returns true for the four wired ids so the menu treats the click as consumed, and false for
     * all others.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean isHandle = true;
        if (item.getItemId() == R.id.action_ww) {
            TBS.Adv.ctrlClicked(CT.Button, "wangwang");
            Nav.from(sActivity).toUri(NAV_URL_MSG_CENTER_CATEGORY);
        } else if (item.getItemId() == R.id.action_main) {
            Nav.from(sActivity).toUri(NAV_URL_HOME_PAGE);
            TBS.Adv.ctrlClicked(CT.Button, "Home");
        } else if (item.getItemId() == R.id.action_service) {
            // The page's user info travels twice: as an H5Data extra and, through getAssembledUrl,
            // as an encoded args query parameter.
            Bundle bundle = new Bundle();
            bundle.putBundle("H5Data", sActivity.pageUserInfo());
            Nav.from(sActivity).withExtras(bundle).toUri(getAssembledUrl(sActivity.getString(R.string.zh_helper_url)));
            TBS.Adv.ctrlClicked(CT.Button, "handService");
        } else if (item.getItemId() == R.id.action_feedback) {
            Bundle bundle = new Bundle();

            Bundle pageUserInfo = sActivity.pageUserInfo();
            bundle.putBundle("H5Data", pageUserInfo);
            String url = getAssembledUrl(sActivity.getString(R.string.appcompat_feedback_url));

            // 在反馈地址后追加_f参数
            if (!TextUtils.isEmpty(url)) {
                // _f comes from a nested ZSUserHelper bundle; a missing bundle or key leaves it
                // null and the URL is used as assembled.
                String _f_value = null;
                if (pageUserInfo != null && pageUserInfo.getBundle("ZSUserHelper") != null) {
                    _f_value = pageUserInfo.getBundle("ZSUserHelper").getString("_f");
                }
                try {
                    if (!TextUtils.isEmpty(_f_value)) {
                        // Uses & if the URL already has a query, else ?. For example, "x?args=A"
                        // becomes "x?args=A&_f=v" for _f value v.
                        if (url.indexOf("?") != -1) {
                            url = new StringBuilder(url).append("&_f=").append(URLEncoder.encode(_f_value, "utf-8")).toString();
                        } else {
                            url = new StringBuilder(url).append("?_f=").append(URLEncoder.encode(_f_value, "utf-8")).toString();
                        }
                    }
                } catch (Exception e) {
                    url = getAssembledUrl(getAssembledUrl(sActivity.getString(R.string.appcompat_feedback_url)));
                    e.printStackTrace();
                }
                // Navigation and logging run only for a non-empty URL; an empty one does nothing
                // but still reports the click as handled.
                Nav.from(sActivity).withExtras(bundle).toUri(url);
                TBS.Adv.ctrlClicked(CT.Button, "Feedback");
            }


        } else {
            isHandle = false;
        }
        return isHandle;
    }

    /**
     * Wraps the user info under H5Data, serialises it to JSON, URL-encodes the JSON text and
     * appends it as args. For example, info {uid:"7"} becomes {"H5Data":{"uid":"7"}}, appended
     * encoded as ?args=%7B%22H5Data... or &args=... when a query already exists.
     */
    private String getAssembledUrl(String sourceUrl) {
        Bundle bundle = new Bundle();
        bundle.putBundle("H5Data", sActivity.pageUserInfo());
        StringBuilder sb = new StringBuilder(sourceUrl);
        String args = null;
        try {
            // assembleUrlString builds a new object on each call; when conversion fails it is null
            // and the source URL is returned unchanged.
            args = assembleUrlString(bundle) == null ? null : URLEncoder.encode(assembleUrlString(bundle).toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        if (args != null) {
            if (sourceUrl.indexOf('?') != -1) {
                sb.append("&args=").append(args);
            } else {
                sb.append("?args=").append(args);
            }
        }
        return sb.toString();
    }

    /**
     * Converts a bundle to JSON recursively: nested bundles become nested objects and other values
     * are put as they are.
     */
    private JSONObject assembleUrlString(Bundle data) {
        JSONObject json = new JSONObject();
        for (String key : data.keySet()) {
            try {
                if (data.get(key) instanceof Bundle) {
                    json.put(key, assembleUrlString((Bundle) data.get(key)));
                } else {
                    json.put(key, data.get(key));
                }
            } catch (JSONException e) {
                // A value the JSON library rejects, such as a non-finite number, makes the whole
                // result null instead of a partial object.
                json = null;
                break;
            }
        }
        return json;
    }


    /**
     * Targets for the main and message items; the message center URL is also opened by the
     * external message view.
     */
    public static final String NAV_URL_HOME_PAGE = "http://m.taobao.com/index.htm";
    public static final String NAV_URL_MSG_CENTER_CATEGORY = "http://m.taobao.com/go/msgcentercategory";
}
