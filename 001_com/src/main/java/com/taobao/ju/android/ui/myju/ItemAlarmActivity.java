package com.taobao.ju.android.ui.myju;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.R;

@UIUrl(urls = "jhs://go/ju/kttx")
public class ItemAlarmActivity extends JuActivity {

    private ListView lvAlarms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_myju_itemalarm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Alarms are fetched again each time the screen comes back to the foreground.
        getItemAlarms();
    }

    public void initViews() {
        lvAlarms = (ListView) findViewById(R.id.jhs_lv_item_alarm);
        lvAlarms.setOnItemClickListener(mOnItemClickListener);
    }

    private void getItemAlarms() {
    }

    /**
     * Opens item detail with the ju id, item id, seller id and tracking params of the tapped row.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            JuItemSummary item = (JuItemSummary) parent.getItemAtPosition(position);
            // Rows with no item or no baseinfo are ignored, because every extra below is read from
            // baseinfo.
            if (item == null || item.baseinfo == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("ju_id", item.baseinfo.juId);
            bundle.putString("item_id", item.baseinfo.itemId);
            // Track params are passed through updateNextAndGetSerializableDetailExposeParams so
            // they can travel as a Serializable extra.
            bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack.updateNextAndGetSerializableDetailExposeParams(item.trackParams));
            bundle.putString(ParamType.PARAM_SELLER_ID.getName(), item.baseinfo != null ? item.baseinfo.sellerId : null);
            JuNavigator.from(ItemAlarmActivity.this).withExtras(bundle).toUri("jhs://go/ju/item_detail");
        }
    };
}
