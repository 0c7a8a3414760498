/*
 * Runs one cell-and-Wi-Fi lookup on its own thread and marks the owning locator busy until it
 * finishes. Cells are collected only while the shared cached string is empty. Wi-Fi is scanned on
 * every run, and a request is sent when either string is non-null.
 */
package android.taobao.locate;

import java.util.ArrayList;

/**
 * 把基站和wifi的定位过程放在一个单独的线程里面
 */
class CellAndWifiTask extends Thread {

    final CellAndWifiLocator owner;

    CellAndWifiTask(CellAndWifiLocator locator) {
        owner = locator;
    }

    @Override
    public void run() {
        owner.locating = true;
        String wifis = null;

        if (CellAndWifiLocator.cachedCellJson == null || CellAndWifiLocator.cachedCellJson.length() <= 0) {
            owner.cells = CellAndWifiLocator.collectCells(owner.context);
            CellAndWifiLocator.cachedCellJson = CellAndWifiLocator.joinCells(owner.cells);
        }

        ArrayList liftedWifiInfo = CellAndWifiLocator.scanWifis(owner.context);
        wifis = CellAndWifiLocator.joinWifis(liftedWifiInfo);

        if (CellAndWifiLocator.cachedCellJson != null || wifis != null) {
            CellAndWifiLocator.callRequestLocation(owner, CellAndWifiLocator.cachedCellJson, wifis);
        }
        owner.locating = false;
    }
}
