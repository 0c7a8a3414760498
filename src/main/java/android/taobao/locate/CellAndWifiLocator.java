/*
 * Gathers the serving and neighbouring cell towers and the nearby Wi-Fi access points, turns each
 * list into a semicolon-separated string, and sends them to a location service over HTTP. Each
 * timer tick starts a CellAndWifiTask thread. That thread calls collectCells, joinCells, scanWifis
 * and joinWifis, then reaches requestLocation through callRequestLocation. A parsed reply is
 * cached as a network-provider result and handed to the base-class listeners. The cell string
 * lives in the static cachedCellJson, which every instance shares.
 */
package android.taobao.locate;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * wifi和基站(cell)定位 Locator
 */
public class CellAndWifiLocator extends BaseLocater {
    //缓存基站、wifi    
    public static String cachedCellJson = null;
    private static int signalStrength;
    /**
     * Each constructor sets this field. collectCells reads it only for the SIM-operator and
     * subscriber-ID fallbacks, so those fallbacks are skipped until a locator has been
     * constructed.
     */
    private static TelephonyManager telephonyManager;

    /**
     * Raw list from the last collectCells run, written by CellAndWifiTask. It may be null.
     */
    ArrayList cells = new ArrayList();
    /**
     * Set by CellAndWifiTask while it runs. onTimerUpdate checks it before starting another task.
     */
    boolean locating = false;

    public CellAndWifiLocator(Context context) {
        super(context);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Builds one "cellId,lac,signal,mcc,mnc;" group per CellInfo. For example, cellId 1234, lac
     * 56, signal -1, mcc "460" and mnc "00" give "1234,56,-1,460,00;". A null or empty list
     * returns null, not "", so cachedCellJson stays unset and the next task tries again.
     */
    protected synchronized static String joinCells(ArrayList cells) {
        if (cells != null && cells.size() > 0) {
            String result = new String();
            for (int i = 0; i < cells.size(); i++) {
                result += ((CellInfo) cells.get(i)).cellId;
                result += ",";
                result += ((CellInfo) cells.get(i)).lac;
                result += ",";
                result += ((CellInfo) cells.get(i)).signal;
                result += ",";
                result += ((CellInfo) cells.get(i)).mcc;
                result += ",";
                result += ((CellInfo) cells.get(i)).mnc;
                result += ";";
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Returns valid CellInfo entries: the serving cell plus any neighbours for GSM, or the base
     * station alone for CDMA. It returns null when there is no telephony service, no cell
     * location, a cell type other than GSM or CDMA, or any exception. The list can also come back
     * empty when no cell passes isValid. The method is synchronized on the class, so tasks collect
     * one at a time.
     */
    protected synchronized static ArrayList collectCells(Context context) {
        ArrayList cells_i = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (telephonyManager == null) {
                return null;
            }

            // Only the CDMA default case below uses this value.
            int networkType = telephonyManager.getNetworkType();
            cells_i = new ArrayList();

            CellInfo cell = new CellInfo();
            CellLocation cellLocation = telephonyManager.getCellLocation();

            if (null == cellLocation) {
                return null;
            }

            if (cellLocation instanceof GsmCellLocation) {//GSM网络
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                String mcc = "-1";
                String mnc = "-1";
                String networkOperator = telephonyManager.getNetworkOperator();
                // The operator string is the MCC followed by the MNC, so "46000" gives mcc "460"
                // and mnc "00". A string of three characters or fewer leaves both codes at "-1".
                if (null != networkOperator && networkOperator.length() > 3) {
                    mcc = networkOperator.substring(0, 3);
                    mnc = networkOperator.substring(3, networkOperator.length());
                    Logger.log("mccmnc hit networkoperator");
                }

                // The SIM string must be longer than five characters, so a five-digit value is
                // ignored. Only the two characters after the MCC are taken as the MNC.
                if ((mcc.equals("-1") && mnc.equals("-1")) && CellAndWifiLocator.telephonyManager != null) {
                    String simOperator = CellAndWifiLocator.telephonyManager.getSimOperator();
                    if (null != simOperator && !simOperator.equalsIgnoreCase("null") && simOperator.length() > 5) {
                        mcc = simOperator.substring(0, 3);
                        mnc = simOperator.substring(3, 5);
                        Logger.log("mccmnc hit getSimOperator");
                    }
                }

                // Last fallback: the first three digits of the subscriber ID become the MCC and
                // the next two become the MNC.
                if ((mcc.equals("-1") && mnc.equals("-1")) && CellAndWifiLocator.telephonyManager != null) {
                    String imsi = CellAndWifiLocator.telephonyManager.getSubscriberId();
                    if (null != imsi && !imsi.equalsIgnoreCase("null") && imsi.length() > 5) {
                        mcc = imsi.substring(0, 3);
                        mnc = imsi.substring(3, 5);
                        Logger.log("mccmnc hit imsi");
                    }
                }

                cell.cellId = gsmCellLocation.getCid();
                cell.mcc = mcc;
                cell.mnc = mnc;
                cell.lac = gsmCellLocation.getLac();
                cell.signal = signalStrength;
                if (cell.isValid())
                    cells_i.add(cell);

                List<NeighboringCellInfo> neighCellInfoList = telephonyManager.getNeighboringCellInfo();
                if (null != neighCellInfoList) {
                    for (int i = 0; i < neighCellInfoList.size(); i++) {
                        CellInfo cell_i = new CellInfo();
                        cell_i.cellId = neighCellInfoList.get(i).getCid();
                        cell_i.mcc = mcc;
                        cell_i.mnc = mnc;
                        cell_i.lac = LocateManagerImpl.getLac(neighCellInfoList.get(i));
                        cell_i.signal = neighCellInfoList.get(i).getRssi();

                        // isValid drops any neighbour whose cid or lac is -1. Neighbours reuse the
                        // serving cell's MCC and MNC.
                        if (cell_i.isValid())
                            cells_i.add(cell_i);
                    }
                }
            } else if (cellLocation instanceof CdmaCellLocation) {
                // CDMA网络
                Logger.log("CdmaCellLocation");
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                // getCellLocation is called a second time here, so its result is null-checked
                // again.
                if (null == cdmaCellLocation) {
                    return null;
                }

                String mcc = "-1";
                String mnc = "-1";
                // In this branch the locals swap roles: mnc takes the first three characters and
                // mcc the next two. They are swapped again when stored, so cell.mcc receives the
                // three-digit prefix. This first test always passes because both were just set to
                // "-1".
                if (mcc.equals("-1") && mnc.equals("-1")) {
                    if (CellAndWifiLocator.telephonyManager != null) {
                        String simOperator = CellAndWifiLocator.telephonyManager.getSimOperator();
                        if (null != simOperator && !simOperator.equalsIgnoreCase("null")
                                && simOperator.length() > 5) {
                            mnc = simOperator.substring(0, 3);
                            mcc = simOperator.substring(3, 5);
                        }
                    }
                }

                if (mcc.equals("-1") && mnc.equals("-1")) {
                    if (CellAndWifiLocator.telephonyManager != null) {
                        String imsi = CellAndWifiLocator.telephonyManager.getSubscriberId();
                        if (null != imsi && !imsi.equalsIgnoreCase("null") && imsi.length() > 5) {
                            mnc = imsi.substring(0, 3);
                            mcc = imsi.substring(3, 5);
                        }
                    }
                }

                // If no source worked, the three-digit code defaults to "460". The two-digit code
                // then depends on the network type: "03" for CDMA, 1xRTT or EVDO_A, "00" for EDGE
                // and "01" for GPRS. Any other type leaves it at "-1", so isValid rejects the
                // cell.
                if (mcc.equals("-1") && mnc.equals("-1")) {
                    mnc = "460";//默认是中国的
                    if (networkType == TelephonyManager.NETWORK_TYPE_CDMA
                            || networkType == TelephonyManager.NETWORK_TYPE_1xRTT
                            || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                        mcc = "03";
                    } else if (networkType == TelephonyManager.NETWORK_TYPE_EDGE) {
                        mcc = "00";
                    } else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS) {
                        mcc = "01";
                    }
                }

                // For CDMA, the base station ID fills cellId, the network ID fills lac, and the
                // system ID goes into the signal field.
                cell.cellId = cdmaCellLocation.getBaseStationId();
                cell.signal = cdmaCellLocation.getSystemId();
                cell.mcc = mnc;//倒过来
                cell.mnc = mcc;//倒过来
                cell.lac = cdmaCellLocation.getNetworkId();

                if (cell.isValid()) {
                    cells_i.add(cell);
                }

            } else {
                return null;
            }


        } catch (Exception e) {
            cells_i = null;
            Logger.log("e = " + e.getMessage());
        }

        return cells_i;
    }

    /**
     * Static bridge that lets CellAndWifiTask reach the private requestLocation.
     */
    static void callRequestLocation(CellAndWifiLocator locator, String cells, String wifis) {
        locator.requestLocation(cells, wifis);
    }

    /**
     * Runs on the task thread and blocks until the HTTP call returns. A null or empty string
     * simply leaves its parameter out of the request.
     */
    private void requestLocation(String cells, String wifis) {
        Map params = new HashMap();

        if (cells != null && cells.length() > 0) {
            params.put("cellInfos", cells);
        }

        if (wifis != null && wifis.length() > 0) {
            params.put("macInfos", wifis);
        }

        params.put("action", "getLocation");
        Logger.log("CellId&WIFI request = " + params.toString());

        String result = LocationHttpClient.instance.requestLocation(params);
        Logger.log("CellId&WIFI response = " + result);

        // A null LocationInfo from parseResult leads to notifyFailure. A non-null one sets the
        // status to 1 before listeners are notified.
        LocationInfo info = parseResult(result);
        if (info != null) {
            LocateStatus.getInstance().setCellIdAndWifiStatus(1);

            if (locationManager != null) {
                boolean gpsProvider = false;

                // Records on the result whether the system network provider is enabled. If the
                // check throws, the flag stays false.
                try {
                    gpsProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                info.setProviderEnabled(gpsProvider);
            }
            notifySuccess(info);
        } else {
            notifyFailure();
        }
    }

    /**
     * Writes one "bssid,signal;" group per WifiInfo2, with the 0–9 level that scanWifis stored. A
     * null or empty list returns null.
     */
    protected static String joinWifis(ArrayList wifis) {
        String result;
        if (wifis == null || wifis.size() == 0) return null;
        result = new String();
        for (int i = 0; i < wifis.size(); i++) {
            result += ((WifiInfo2) wifis.get(i)).bssid;
            result += ",";
            result += ((WifiInfo2) wifis.get(i)).signal;
            result += ";";
        }
        return result;
    }

    /**
     * Asks WifiManager to start a scan and, only if the request is accepted, reads the results it
     * currently holds. This does not wait for the new scan to finish. Returns null when there is
     * no Wi-Fi service, the request is refused, the results are null or anything throws; otherwise
     * returns a list that may be empty.
     */
    protected static ArrayList scanWifis(Context context) {
        ArrayList wifis = null;
        try {
            WifiManager wifManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (null != wifManager) {
                boolean started = wifManager.startScan();

                if (started) {
                    List scanResults = wifManager.getScanResults();
                    if (scanResults != null) {
                        wifis = new ArrayList();
                        for (int i = 0; i < scanResults.size(); i++) {
                            WifiInfo2 wifi = new WifiInfo2();
                            wifi.bssid = ((ScanResult) scanResults.get(i)).BSSID;
                            // Maps the RSSI onto ten buckets, from 0 (weakest) to 9 (strongest).
                            wifi.signal = WifiManager.calculateSignalLevel(((ScanResult) scanResults.get(i)).level, 10);
                            wifis.add(wifi);
                        }
                    }
                }
            }
        } catch (Exception e) {
            wifis = null;
        }
        return wifis;
    }

    @Override
    public void pauseLocating() {
        pause();
    }

    @Override
    public void onTimerUpdate(long minTime, float minDistance) {

        // minTime and minDistance are not used by this provider. Each tick starts a new thread
        // unless a task has already marked itself as locating.
        if (locating == false) {
            new CellAndWifiTask(this).start();
        }
    }

    @Override
    protected void notifySuccess(LocationInfo info) {
        try {
            LocationResult data = new LocationResult(LocationManager.NETWORK_PROVIDER);
            data.setLongitude(info.OFFSET_LONGITUDE);
            data.setLatitude(info.OFFSET_LATITUDE);
            data.setTime(System.currentTimeMillis());

            if (cache != null) {
                cache.put(data);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.notifySuccess(info);
    }

    @Override
    public String getProvider() {
        return "CellIdAndWifi";
    }
}
