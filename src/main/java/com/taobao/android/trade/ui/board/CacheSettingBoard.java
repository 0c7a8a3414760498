/*
 * A settings page with two actions, clearing the template memory cache and clearing the template
 * file cache, each bound to a row of its inflated layout. Its view is inflated once in the
 * constructor and reused by the pager, and the click listeners reach the shared TemplateManager
 * through the package-visible cacheManager field.
 */
package com.taobao.android.trade.ui.board;

import android.content.Context;
import android.view.View;

import com.taobao.android.trade.template.manager.TemplateManager;
import com.taobao.android.trade.ui.dialog.SettingDialog;
import com.taobao.ju.android.ResourceIds;

    public class CacheSettingBoard implements SettingDialog.SettingBoard {
        private View view;
        private Context context;
        TemplateManager cacheManager;
        public CacheSettingBoard(Context context){
            this.context = context;
            view = View.inflate(context, ResourceIds.LayoutIds.trade_template_setting_board,null);
            cacheManager = TemplateManager.getInstance(context.getApplicationContext());
            view.findViewById(ResourceIds.ViewIds.rl_clear_mem_cache).setOnClickListener(new MemCacheClickListener(this,context));
            view.findViewById(ResourceIds.ViewIds.rl_clear_file_cache).setOnClickListener(new FileCacheClickListener(this,context));
        }

        public String getTitle(){
            return context.getResources().getString(ResourceIds.StringIds.trade_setting_template_board_title);
        }

        public View getView(){
            return view;
        }

        /**
         * Nothing is deferred to confirmation; each clear runs as soon as its row is clicked.
         */
        @Override
        public void confirm() {

        }
    }
