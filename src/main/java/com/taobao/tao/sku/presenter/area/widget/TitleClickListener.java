/*
 * Jumps to a clicked tab's level. The tab's tag is parsed as the level, with 0 used if parsing
 * fails. Tabs are restyled without changing their texts, and the pager then scrolls to that page.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.view.View;

import com.taobao.android.detail.protocol.config.LogUtil2;

 class TitleClickListener implements View.OnClickListener
    {


        final AreaViewController controller;

        TitleClickListener(AreaViewController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            int index = 0;
            try {
                index = Integer.parseInt(v.getTag().toString());
            } catch (Throwable e) {
                LogUtil2.printStackTrace(e);
            }
            controller.setCurrentData(index,true);
            controller.mSkuViewPager.setCurrentItem(index, true);
        }
    }
