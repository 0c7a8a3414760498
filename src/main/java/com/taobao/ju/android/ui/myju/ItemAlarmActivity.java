/*
 * Reminder list screen: each onResume reads stored item ids from the local jushoucang table on a
 * background task, sends them in one OptionItemBusiness request, and shows the JuItemSummary
 * entries of the reply in a one-column list. The ListView and its adapter share one click
 * listener, which opens the item detail page with that row's ids. The list is rebuilt with a new
 * adapter on every resume, so returning from the detail page shows fresh data rather than appended
 * rows.
 */
package com.taobao.ju.android.ui.myju;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.db.JuDataBaseManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.ParallelTask;
import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;
import com.taobao.ju.android.ui.item.adapter.ItemBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@UIUrl(urls = "jhs://go/ju/kttx")
public class ItemAlarmActivity extends JuActivity {

    private ListView lvAlarms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_myju_itemalarm);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of onCreate refetches each time the screen comes back to the front.
        getItemAlarms();
    }

    public void initViews() {
        lvAlarms = (ListView) findViewById(R.id.jhs_lv_item_alarm);
        // mOnItemClickListener is a field initializer, so it is already set by the time onCreate
        // calls this.
        lvAlarms.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * The reminded items: those whose reminder the item page or the favourites set (JuCollectionHelper's
     * "jushoucang" rows, soonest first), asked of the server by id as the browsing history asks.
     */
    private void getItemAlarms() {
        new ParallelTask<List<MixType>>() {
            @Override
            protected void onUIBefore() throws GenericException {
            }

            @Override
            protected List<MixType> onDoAsync() throws GenericException {
                // A null cursor leaves ids empty, and the request below still goes out with that
                // empty list.
                ArrayList<String> ids = new ArrayList<String>();
                Cursor cursor = JuDataBaseManager.getInstance(ItemAlarmActivity.this).query("jushoucang",
                        new String[]{"item_id"}, null, null, "item_id", null, "online_time");
                while (cursor != null && cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Runs on the worker thread, so the blocking sync call is used here and its result
                // is handed to onUIAfter.
                return new OptionItemBusiness(ItemAlarmActivity.this, null).getOptionItemsSync("7002", ids);
            }

            @Override
            protected void onUIAfter(List<MixType> result) throws GenericException {
                ItemBaseAdapter adapter = ItemAdapterFactory.createItemAdapter(ItemAlarmActivity.this,
                        ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL, mOnItemClickListener);
                List<JuItemSummary> items = new ArrayList<JuItemSummary>();
                // Only JuItemSummary entries become rows: a reply of [summary, other type,
                // summary] gives two rows, and a null reply gives an empty list.
                for (int i = 0; result != null && i < result.size(); i++) {
                    if (result.get(i) instanceof JuItemSummary) {
                        items.add((JuItemSummary) result.get(i));
                    }
                }
                adapter.addData(items);
                // A new adapter replaces the old one, so repeated resumes do not duplicate rows.
                lvAlarms.setAdapter(adapter);
            }
        }.fire();
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            JuItemSummary item = (JuItemSummary) parent.getItemAtPosition(position);
            // Rows without baseinfo carry no ids to open, so the click is ignored.
            if (item == null || item.baseinfo == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("ju_id", item.baseinfo.juId);
            bundle.putString("item_id", item.baseinfo.itemId);
            // The row's track params pass through JuUserTrack before going to the detail page
            // under the shared track-params key.
            bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack.updateNextAndGetSerializableDetailExposeParams(item.trackParams));
            bundle.putString(ParamType.PARAM_SELLER_ID.getName(), item.baseinfo != null ? item.baseinfo.sellerId : null);
            JuNavigator.from(ItemAlarmActivity.this).withExtras(bundle).toUri("jhs://go/ju/item_detail");
        }
    };
}
