/*
 * Provides a settings page for the template cache, with one row that clears the in-memory cache
 * and one that clears the file cache. Both rows act through the application-wide TemplateManager
 * and show a short centered toast. The memory clear runs on the click thread, while the file clear
 * runs on the shared AsyncTask thread pool. The board has nothing to apply when the settings
 * dialog is confirmed.
 */
package com.taobao.android.trade.ui.board;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.taobao.android.trade.template.manager.TemplateManager;
import com.taobao.android.trade.ui.dialog.SettingDialog;
import com.taobao.android.trade.uikit.R;

public class TemplateSettingBoard implements SettingDialog.SettingBoard {
    private View view;
    private Context context;
    TemplateManager templateManager;
    public TemplateSettingBoard(final Context context){
        this.context = context;
        view = View.inflate(context, R.layout.trade_template_setting_board,null);
        // The application context is used to obtain the manager, while the given context is kept
        // for resources and toasts.
        templateManager = TemplateManager.getInstance(context.getApplicationContext());
        View clearMemCacheView =  view.findViewById(R.id.rl_clear_mem_cache);
        clearMemCacheView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templateManager.clearMemCache();
                String msg=context.getResources().getString(R.string.trade_setting_clear_cache_finished);
                Toast toast=Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        View clearFileCacheView =  view.findViewById(R.id.rl_clear_file_cache);
        clearFileCacheView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks
                // instead of queuing on the serial default executor.
                new AsyncTask<Void,Void,Void>(){

                    @Override
                    protected Void doInBackground(Void[] params) {
                        templateManager.clearFileCache();
                        return null;
                    }

                    @Override
                    protected void onPreExecute() {
                        String msg=context.getResources().getString(R.string.trade_setting_clear_cache_finished);
                        Toast toast=Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    public String getTitle() {
        return context.getResources().getString(R.string.trade_setting_template_board_title);
    }

    public View getView() {
        return view;
    }

    /**
     * Left empty because both actions take effect at click time.
     */
    public void confirm() {
    }
}
