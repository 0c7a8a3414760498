/*
 * A debug screen that lists A/B test items and lets the user override them by hand. On creation it
 * initialises AbRunner, reads the local and custom configs from AbConfigCenter, merges them so
 * that custom entries replace local entries with the same testId, and shows the result in a
 * ListView. The update button requests a remote pull and then rebuilds the list the same way. Each
 * row's checkbox and toggle edit the shown AbItemBean in place and pass it to saveCustomConfig,
 * which inserts or replaces it in customConfig and asks the config center to write the custom
 * config to its local cache.
 */
package com.tmall.abtest.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.tmall.abtest.AbRunner;
import com.tmall.abtest.config.AbConfigCenter;
import com.tmall.abtest.model.AbConfigDo;
import com.tmall.abtest.model.AbItemBean;
import com.tmall.res.Res;

import java.util.ArrayList;
import java.util.List;

public class AbDebugActivity extends Activity {

    /**
     * The groupValue that marks branch A; a row's toggle is checked only when the item holds
     * exactly this value.
     */
    public static final String VALUE_A_BRANCH = "1";
    public static final int COLOR_A_CHECK = 0xFF00AA00;

    /**
     * The groupValue written when the toggle is switched off, so any edited item ends up with
     * either "1" or "2".
     */
    public static final String VALUE_B_BRANCH = "2";
    public static final int COLOR_B_UNCHECK = 0xFF003FFF;


    ListView configList;
    ListViewAdapter listAdapter;
    /**
     * These hold the latest snapshots from the config center; saveCustomConfig dereferences
     * customConfig, so it must be non-null before any row is clicked.
     */
    AbConfigDo localConfig;
    AbConfigDo customConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.Layout.activity_ab_debug);
        // Requests a remote pull, then re-reads both configs and swaps the adapter's list;
        // notifyDataSetChanged is needed because setData only replaces the reference.
        findViewById(Res.Strings.update_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbConfigCenter.getInstance().debugPullRemoteConfig();
                localConfig = AbConfigCenter.getInstance().debugGetLocalConfig();
                customConfig = AbConfigCenter.getInstance().debugGetCustomConfig();
                List<AbItemBean> merged = mergeConfigs(localConfig, customConfig);
                listAdapter.setData(merged);
                listAdapter.notifyDataSetChanged();
                Toast.makeText(AbDebugActivity.this,
                        "本地缓存读取到 " + merged.size() + " 条配置项",
                        Toast.LENGTH_SHORT).show();
            }
        });

        // Both runner inits happen before the debug getters are read, so the first list is built
        // from whatever they have loaded.
        AbRunner.initLocal(this);
        AbRunner.init(this);
        localConfig = AbConfigCenter.getInstance().debugGetLocalConfig();
        customConfig = AbConfigCenter.getInstance().debugGetCustomConfig();
        configList = (ListView) findViewById(Res.Strings.config_list);
        // The activity itself is passed as the context, because the row listeners cast it back to
        // AbDebugActivity to save edits.
        listAdapter = new ListViewAdapter(this, mergeConfigs(localConfig, customConfig));
        configList.setAdapter(listAdapter);
    }

    /**
     * Local items keep their order, and each custom item replaces the first local item with an
     * equal testId (TextUtils.equals, so two null ids also match). Custom items with no local
     * match are dropped. For example, local [t1, t2] and custom [t2', t3] give [t1, t2'].
     */
    List<AbItemBean> mergeConfigs(AbConfigDo localConfig, AbConfigDo customConfig) {
        List<AbItemBean> ret = new ArrayList<>();
        // The list holds references, not copies, so editing a row that was not overridden also
        // changes the object inside localConfig.configs.
        if (localConfig != null && localConfig.configs != null) {
            for (AbItemBean config : localConfig.configs) {
                ret.add(config);
            }
        }

        // With no local items nothing can be replaced, so the result stays empty whatever the
        // custom config holds.
        if (ret.size() > 0 && customConfig != null
                && customConfig.configs != null && customConfig.configs.length > 0) {
            for (AbItemBean custom : customConfig.configs) {
                for (int i = 0; i < ret.size(); i++) {
                    AbItemBean config = ret.get(i);
                    if (TextUtils.equals(config.testId, custom.testId)) {
                        ret.set(i, custom);
                        break;
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Inserts or replaces by testId: the first custom entry with the same testId is overwritten;
     * otherwise the array grows by one.
     */
    public void saveCustomConfig(AbItemBean config) {
        boolean addNew = true;
        if (customConfig.configs != null) {
            for (int i = 0; i < customConfig.configs.length; i++) {
                // 修改
                if (TextUtils.equals(config.testId, customConfig.configs[i].testId)) {
                    customConfig.configs[i] = config;
                    addNew = false;
                    break;
                }
            }
        }
        if (addNew) {
            // 新增
            if (customConfig.configs != null) {
                // Grows the array by copying it, e.g. length 2 becomes length 3 with the new item
                // at index 2.
                AbItemBean[] newCustomConfigs = customConfig.configs;
                customConfig.configs = new AbItemBean[newCustomConfigs.length + 1];
                System.arraycopy(newCustomConfigs, 0, customConfig.configs, 0, newCustomConfigs.length);
                customConfig.configs[newCustomConfigs.length] = config;
            } else {
                customConfig.configs = new AbItemBean[] { config };
            }
        }
        // The whole custom config is written out after every single edit.
        AbConfigCenter.getInstance().debugDumpCustomConfig2LocalCache();
    }

    /**
     * Caches a row's subviews in the row's tag, so recycled rows skip the findViewById lookups.
     */
    public static class ViewHolder {
        public CheckBox expostToast;
        public TextView groupName;
        public TextView testId;
        public ToggleButton toggleAb;
    }

    public static final class ListViewAdapter extends BaseAdapter {

        /**
         * This must be an AbDebugActivity, because the click listeners cast it to that type.
         */
        Context mContext;
        private List<AbItemBean> mData;
        private AbConfigDo mCustomConfig;

        public ListViewAdapter(Context context, List<AbItemBean> data) {
            this.mContext = context;
            this.mData = data;
        }

        public void setData(List<AbItemBean> data) {
            mData = data;
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A view is inflated only when none is recycled, but the listeners are set again on
            // every bind; otherwise a recycled row would keep saving the item it showed before.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(Res.Layout.ab_list_item_debug, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.testId = (TextView) convertView.findViewById(Res.Strings.debug_test_id);
                viewHolder.groupName = (TextView) convertView.findViewById(Res.Strings.debug_group_name);
                viewHolder.expostToast = (CheckBox) convertView.findViewById(Res.Strings.debug_need_expose);
                viewHolder.toggleAb = (ToggleButton) convertView.findViewById(Res.Strings.debug_toggle_ab);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final AbItemBean item = mData.get(position);
            viewHolder.testId.setText(item.testId);
            viewHolder.groupName.setText(item.groupName);

            // Click listeners, unlike change listeners, do not fire on this programmatic
            // setChecked, so binding a row never triggers a save.
            viewHolder.expostToast.setChecked(item.testExpose);
            viewHolder.expostToast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox box = (CheckBox) v;
                    final boolean state = box.isChecked();
                    item.testExpose = state;
                    ((AbDebugActivity) mContext).saveCustomConfig(item);
                }
            });

            // Any value other than "1", including null, shows as unchecked with the B color.
            viewHolder.toggleAb.setChecked(TextUtils.equals(VALUE_A_BRANCH, item.groupValue));
            viewHolder.toggleAb.setBackgroundColor(TextUtils.equals(VALUE_A_BRANCH, item.groupValue) ? COLOR_A_CHECK : COLOR_B_UNCHECK);
            viewHolder.toggleAb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToggleButton toggleBox = (ToggleButton) v;
                    // By the time onClick runs the button has already flipped, so isChecked is the
                    // new state: checked writes "1", unchecked writes "2".
                    toggleBox.setBackgroundColor(toggleBox.isChecked() ? COLOR_A_CHECK : COLOR_B_UNCHECK);
                    item.groupValue = toggleBox.isChecked() ? VALUE_A_BRANCH : VALUE_B_BRANCH;
                    ((AbDebugActivity) mContext).saveCustomConfig(item);
                }
            });

            return convertView;
        }
    }
}
