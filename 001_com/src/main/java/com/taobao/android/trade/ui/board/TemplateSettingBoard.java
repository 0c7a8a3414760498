/*
 * Builds a settings panel for a SettingDialog with two clickable rows that clear the
 * TemplateManager's in-memory and on-disk template caches. The constructor inflates the layout,
 * fetches the manager and wires both click handlers, so getView and getTitle only return what it
 * prepared or looked up. The memory clear runs inline on the UI thread, while the file clear is
 * handed to AsyncTask's thread pool.
 */
package com.taobao.android.trade.ui.board;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.taobao.android.trade.template.manager.TemplateManager;
import com.taobao.android.trade.ui.dialog.SettingDialog;
import com.taobao.ju.android.R;

public class TemplateSettingBoard implements SettingDialog.SettingBoard {
    private View contentView;
    private Context context;
    public TemplateManager templateManager;

    public TemplateSettingBoard(final Context context) {
        this.context = context;
        contentView = View.inflate(context, R.layout.trade_template_setting_board, null);
        // The manager is given the application context rather than the board's own context, so it
        // holds a context that outlives any single activity.
        templateManager = TemplateManager.getInstance(context.getApplicationContext());
        contentView.findViewById(R.id.rl_clear_mem_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs synchronously on the UI thread, so the toast below is shown after the
                // memory cache has been cleared.
                templateManager.clearMemCache();
                String msg = context.getResources().getString(R.string.trade_setting_clear_cache_finished);
                Toast toast = Toast.makeText(context,msg,Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });
        contentView.findViewById(R.id.rl_clear_file_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // File clearing goes to THREAD_POOL_EXECUTOR, keeping disk work off the UI thread
                // and letting it run in parallel instead of waiting on the serial default
                // executor.
                new AsyncTask<Void,Void,Void>(){
                    @Override
                    protected Void doInBackground(Void... params) {
                        templateManager.clearFileCache();
                        return null;
                    }

                    // onPreExecute runs on the UI thread before doInBackground starts, which is
                    // what allows the Toast to be created and shown here.
                    @Override
                    protected void onPreExecute() {
                        String msg = context.getResources().getString(R.string.trade_setting_clear_cache_finished);
                        Toast toast = Toast.makeText(context,msg,Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });
    }

    @Override
    public String getTitle() {
        // The title is read from resources on each call, so it follows the current locale.
        return context.getResources().getString(R.string.trade_setting_template_board_title);
    }

    @Override
    public View getView() {
        return contentView;
    }

    @Override
    public void confirm() {

    }
}
