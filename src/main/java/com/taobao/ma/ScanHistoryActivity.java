/*
 * Shows the saved scan history as a vertical list that is loaded off the main thread, and lets the
 * user clear it after confirming in a dialog. onCreate wires the views and starts the load, and
 * the load's result becomes a HistoryAdapter on listView. Confirming a clear wipes storage through
 * ScanHistory.clear and then detaches the adapter, so the list empties without reloading; scanList
 * and mAdapter still point at the old data afterwards.
 */
package com.taobao.ma;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.widget.recycler.BaseRecycler;
import com.taobao.ju.android.mascan.R;
import com.taobao.ma.history.HistoryAdapter;
import com.taobao.ma.history.ScanHistory;
import com.taobao.ma.history.ScanList;
import com.taobao.ma.ui2.ActionBarHelper;
import com.taobao.ma.ui2.IconFontManager;

@UIUrl(urls = "jhs://go/ju/qrscan_history")
public class ScanHistoryActivity extends FragmentActivity {

    public BaseRecycler listView;
    public HistoryAdapter mAdapter;
    public ScanList scanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_scan_history_list);
        listView = (BaseRecycler) findViewById(R.id.jhs_lv_historyList);
        listView.setLayoutManager(new LinearLayoutManager(this));
        ActionBarHelper.handleActionBar(this, findViewById(R.id.jhs_scan_history_actionbar_parent),findViewById(R.id.jhs_ll_scan_actionbar_status));
        // Starts the asynchronous load; listView already has its layout manager, so the adapter
        // set when the load finishes can lay out rows straight away.
        onLoaded();
        findViewById(R.id.jhs_kakalib_button_nav_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        TextView deleteAll = (TextView) findViewById(R.id.jhs_btn_clear);
        deleteAll.setTypeface(IconFontManager.getInstance().getTypeface(this));
        deleteAll.setText(IconFontManager.getInstance().get(this,"delete_garbage"));
        deleteAll.getPaint().setFakeBoldText(true);  //加粗
        if (deleteAll != null) {
            deleteAll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // 数据为空不用清空
                    if (listView.getAdapter() != null && listView.getAdapter().getItemCount() > 0) {
                        // The dialog is built empty, and its content is supplied as a custom
                        // layout after it is shown.
                        final AlertDialog ad = new AlertDialog.Builder(ScanHistoryActivity.this).create();
                        View rootView = getLayoutInflater().inflate(R.layout.jhs_scan_delete_history_alert, null);
                        rootView.findViewById(R.id.jhs_history_alert_btn_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                // Storage is cleared before the adapter is removed, so a later
                                // reload of this screen finds nothing; a null adapter also makes
                                // the next tap on the clear button do nothing.
                                ScanHistory.clear(getApplication());
                                listView.setAdapter(null);
                                ad.dismiss();
                            }
                        });
                        rootView.findViewById(R.id.jhs_history_alert_btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                ad.dismiss();
                            }
                        });
                        ad.show();
                        // Done after show(), replacing the default alert content on the dialog's
                        // window with rootView and its confirm and cancel buttons.
                        ad.getWindow().setContentView(rootView);
                    }
                }

            });
        }
    }

    private void onLoaded() {
        new AsyncTask<Void, Void, ScanList>() {
            @Override
            protected ScanList doInBackground(Void ... params) {
                // Runs on a background thread, using the application context so the query does not
                // hold the activity.
                return ScanHistory.getHistoryList(getApplication());
            }

            @Override
            protected void onPostExecute(ScanList result) {
                // A null result or null list leaves listView without an adapter, which the clear
                // button treats as empty history.
                if (result != null && result.list != null) {
                    scanList = result;
                    mAdapter = new HistoryAdapter(ScanHistoryActivity.this,result.list);
                    listView.setAdapter(mAdapter);
                }
            }
        }.execute();
    }

}
