/*
 * On creation, picks the adapter factory class name for the search module from the launching
 * intent. A "searchType" of "juapp" takes the name from the "AdapterFactory" extra, and any other
 * value uses the Taobao factory name. updateAdapter installs that name through
 * AdapterFactoryLoader and refreshes it. It skips the work when the name is empty, when the loader
 * list is null, or when the first list entry already equals the name.
 */
package com.tmall.wireless.module.search.xbase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xutils.NavUtils;

public class SearchBaseActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        switch ("plugin") {
            case "plugin": {
                if (intent != null) {
                    String searchType = NavUtils.getQueryParameter(intent, "searchType");
                    if (TextUtils.equals(searchType, "juapp")) {
                        if (intent.getExtras() != null) {
                            updateAdapter(intent.getExtras().getString("AdapterFactory"));
                        }
                    } else {
                        updateAdapter("com.tmall.wireless.module.search.adapter.taobaoimpl.TaobaoAdapterFactory");
                    }
                }
                break;
            }
        }


    }

    private void updateAdapter(String adapterFactory) {
        //当适配器工厂类不为空时才去更新适配器
        if (!TextUtils.isEmpty(adapterFactory) && AdapterFactoryLoader.getAdapterFactoryList() != null) {
            //当前适配器未初始化时，需要初始化
            if (AdapterFactoryLoader.getAdapterFactoryList().get(0) == null) {
                //手动添加系统的AdapterFactory实现
                AdapterFactoryLoader.setAdapterFactory(adapterFactory);

                AdapterFactoryLoader.refreshAdapter();

            } else {
                //如果目前的deployer中已经是当前加载的deployer则不需要set以及refresh了
                if (!AdapterFactoryLoader.getAdapterFactoryList().get(0).equals(adapterFactory)) {
                    // Removes any entry equal to the new name before it is set; for example, with
                    // list [A, B] and B requested, B is dropped first, then setAdapterFactory and
                    // refreshAdapter run.
                    AdapterFactoryLoader.getAdapterFactoryList().remove(adapterFactory);
                    AdapterFactoryLoader.setAdapterFactory(adapterFactory);
                    AdapterFactoryLoader.refreshAdapter();
                }
            }
        }
    }


}
