/*
 * Shows the heap memory currently in use, in kilobytes, in a dialog.
 */
package com.taobao.weapp.debug;

import android.view.View;

class MemoryClickListener implements View.OnClickListener {
    final WeAppDebugManager manager;

    MemoryClickListener(WeAppDebugManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        StringBuilder sb = new StringBuilder();
        // Used memory is total minus free, divided by 1024. For example, 8388608 bytes total and
        // 3145728 free gives 5242880 / 1024 = 5120kb.
        sb.append("当前内存:").append((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024L).append("kb\n");
        manager.showDialog("实时性能", WeAppDebugManager.formatText(sb.toString()));
    }
}
