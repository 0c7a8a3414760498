package com.taobao.ma;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.AppResources;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.widget.recycler.BaseRecycler;
import com.taobao.ju.android.scan.ScanResources.LayoutIds;
import com.taobao.ju.android.scan.ScanResources.ViewIds;
import com.taobao.ma.history.HistoryAdapter;
import com.taobao.ma.history.HistoryManager;
import com.taobao.ma.history.ScanList;
import com.taobao.ma.ui.IconFontManager;
import com.taobao.ma.ui.StatusBarHelper;

@UIUrl(urls = "jhs://go/ju/qrscan_history")
public class ScanHistoryActivity extends AppCompatActivity {

    private BaseRecycler listView;
    private ScanList scanList;
    private HistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The light status theme is applied only from API 23, and before super.onCreate so the
        // window is built with it.
        if(Build.VERSION.SDK_INT >= 23) {
            setTheme(AppResources.Style.LightStatus);
        }

        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.jhs_scan_history_list);

        listView = (BaseRecycler) findViewById(ViewIds.jhs_lv_historyList);
        listView.setLayoutManager(new LinearLayoutManager(this));

        // statusbar
        StatusBarHelper.handleActionBar(this, findViewById(ViewIds.jhs_scan_history_actionbar_parent),
                findViewById(ViewIds.jhs_ll_scan_actionbar_status));

        // The load runs asynchronously, so the list stays empty until the task posts its result.
        onLoaded();
        // set click action
        findViewById(ViewIds.jhs_kakalib_button_nav_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });

        final TextView clearBtn = (TextView) findViewById(ViewIds.jhs_btn_clear);
        clearBtn.setTypeface( IconFontManager.getInstance().getTypeface( this ) );
        clearBtn.setText( IconFontManager.getInstance().get( this, "delete_garbage" ) );
        clearBtn.getPaint().setFakeBoldText( true );
        if (clearBtn != null) {
            clearBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The dialog opens only when the list shows at least one entry; with no
                    // adapter or zero items the tap does nothing.
                    if (null != listView.getAdapter() && listView.getAdapter().getItemCount() > 0) {

                        final AlertDialog dialog = new AlertDialog.Builder(ScanHistoryActivity.this).create();
                        View alertLayout = getLayoutInflater().inflate(LayoutIds.jhs_scan_delete_history_alert, null);

                        //  确认按钮的点击事件
                        alertLayout.findViewById(ViewIds.jhs_history_alert_btn_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 清除所有的历史记录数据
                                HistoryManager.clear(getApplication());
                                // Removing the adapter empties the screen at once without
                                // reloading history.
                                listView.setAdapter(null);
                                dialog.dismiss();
                            }
                        });

                        //  取消按钮的点击事件
                        alertLayout.findViewById(ViewIds.jhs_history_alert_btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                        // The custom layout is installed after show(), replacing the content the
                        // dialog builds when it is first shown.
                        dialog.getWindow().setContentView(alertLayout);
                    }

                }
            });
        }

    }

    private void onLoaded() {
        // doInBackground reads the history off the main thread, and onPostExecute hands it to
        // showHistoryList on the main thread.
        AsyncTask task = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                return loadHistoryList((Void[])params);
            }

            @Override
            protected void onPostExecute(Object o) {
                showHistoryList((ScanList) o);
            }

            protected ScanList loadHistoryList(final Void... arg0) {
                return HistoryManager.getHistoryList(getApplication());
            }

            protected void showHistoryList(ScanList result) {
                // A missing result or list leaves the screen empty and keeps scanList and mAdapter
                // unset.
                if (result == null || result.getList() == null) {
                    return;
                }
                scanList = result;

                mAdapter = new HistoryAdapter(ScanHistoryActivity.this, result.getList());
                listView.setAdapter(mAdapter);

            }

        };

        task.execute(new Void[0]);
    }
}
