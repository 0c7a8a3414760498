/*
 * Collects the serving and neighbouring cell towers and nearby Wi-Fi access points, flattens them
 * into semicolon-separated strings, and sends them as a "getLocation" request through
 * LocateRequester. collectCells and collectWifi build the lists, and formatCells and formatWifi
 * turn them into the two strings that requestLocation takes. requestLocation parses the reply and
 * reports through onLocationReady or onLocateFailed. onUpdate starts a LocateTaskThread only while
 * requesting is false. The static telephonyManager, set by the constructor, is the fallback source
 * of SIM operator and IMSI digits in collectCells, so those fallbacks are skipped until a provider
 * has been constructed.
 */
package android.taobao.locate;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CellIdAndWifiProvider extends LocateProvider
{
  /**
   * Public and static, so every instance and any caller in the package shares it; nothing in this
   * class assigns it.
   */
  public static String providerName;
  /**
   * Shared by all instances and used as the signal value of the serving GSM cell, since
   * GsmCellLocation carries no strength of its own.
   */
  private static int signalStrength = 0;
  /**
   * Static and overwritten by each constructor call, so collectCells uses the service of the most
   * recently built provider.
   */
  private static TelephonyManager telephonyManager = null;
  ArrayList cellList = new ArrayList();
  boolean requesting = false;

  public CellIdAndWifiProvider(Context paramContext)
  {
    super(paramContext);
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
    telephonyManager = (TelephonyManager)paramContext.getSystemService("phone");
  }

  /**
   * Emits five comma-separated values per entry in the order countryCode, networkCode,
   * signalStrength, areaCode, cellId, each entry ending in ";". Given how collectCells fills the
   * fields, a GSM cell with cid 1234, lac 56, signal 0, operator "31026" becomes
   * "1234,56,0,310,26;". A null or empty list gives null, not "".
   */
  protected static synchronized String formatCells(ArrayList paramArrayList)
  {
    String str1;
    if ((paramArrayList != null) && (paramArrayList.size() > 0))
    {
      str1 = new String();
      for (int i = 0; i < paramArrayList.size(); i++)
      {
        String str2 = str1 + ((LocationResult)paramArrayList.get(i)).countryCode + ",";
        String str3 = str2 + ((LocationResult)paramArrayList.get(i)).networkCode + ",";
        String str4 = str3 + ((LocationResult)paramArrayList.get(i)).signalStrength + ",";
        String str5 = str4 + ((LocationResult)paramArrayList.get(i)).areaCode + ",";
        str1 = str5 + ((LocationResult)paramArrayList.get(i)).cellId + ";";
      }
      return str1;
    }
    return null;
  }

  /**
   * Returns a list holding the serving cell first and then any valid GSM neighbours. It returns
   * null when there is no TelephonyManager or cell location, when the location is neither GSM nor
   * CDMA, or when any exception is thrown. Entries failing isValid are dropped, so the list can be
   * empty but non-null.
   */
  protected static synchronized ArrayList collectCells(Context paramContext)
  {
    ArrayList localObject = null;
    try
    {
      TelephonyManager localTelephonyManager1 = (TelephonyManager)paramContext.getSystemService("phone");
      if (localTelephonyManager1 == null)
      {
        localObject = null;
      }
      else
      {
        int i = localTelephonyManager1.getNetworkType();
        ArrayList localArrayList1 = new ArrayList();
        LocationResult localLocationResult1 = new LocationResult();
        CellLocation localCellLocation = localTelephonyManager1.getCellLocation();
        if (localCellLocation == null)
        {
          localObject = null;
        }
        else if ((localCellLocation instanceof GsmCellLocation))
        {
          GsmCellLocation localGsmCellLocation1 = (GsmCellLocation)localCellLocation;
          String str1 = "-1";
          String str2 = "-1";
          // MCC and MNC come from the network operator, then the SIM operator, then the IMSI
          String str3 = localTelephonyManager1.getNetworkOperator();
          // The network operator string is split after three characters, so "31026" gives "310"
          // and "26" and a three-digit MNC is kept whole; strings of three characters or fewer are
          // ignored.
          if ((str3 != null) && (str3.length() > 3))
          {
            str2 = str3.substring(0, 3);
            str1 = str3.substring(3, str3.length());
            LocateLog.log("mccmnc hit networkoperator");
          }
          if ((str2.equals("-1")) && (str1.equals("-1")) && (telephonyManager != null))
          {
            String str4 = telephonyManager.getSimOperator();
            // The SIM operator and IMSI fallbacks need more than five characters and keep only
            // characters 3 and 4 as the MNC, so a three-digit MNC is cut to two.
            if ((str4 != null) && (!str4.equalsIgnoreCase("null")) && (str4.length() > 5))
            {
              str2 = str4.substring(0, 3);
              str1 = str4.substring(3, 5);
              LocateLog.log("mccmnc hit getSimOperator");
            }
          }
          if ((str2.equals("-1")) && (str1.equals("-1")) && (telephonyManager != null))
          {
            String str5 = telephonyManager.getSubscriberId();
            if ((str5 != null) && (!str5.equalsIgnoreCase("null")) && (str5.length() > 5))
            {
              str2 = str5.substring(0, 3);
              str1 = str5.substring(3, 5);
              LocateLog.log("mccmnc hit imsi");
            }
          }
          // The fields are filled as the code stands: countryCode gets the cell id, networkCode
          // the LAC, areaCode the first three operator digits and cellId the rest. formatCells
          // depends on this mapping.
          localLocationResult1.countryCode = localGsmCellLocation1.getCid();
          localLocationResult1.areaCode = str2;
          localLocationResult1.cellId = str1;
          localLocationResult1.networkCode = localGsmCellLocation1.getLac();
          localLocationResult1.signalStrength = signalStrength;
          if (localLocationResult1.isValid())
            localArrayList1.add(localLocationResult1);
          // Each neighbour reuses the serving cell's operator digits and takes its LAC through
          // LocateManagerImpl.getLac and its RSSI as the signal.
          List localList = localTelephonyManager1.getNeighboringCellInfo();
          if (localList != null)
          {
            for (int j = 0; j < localList.size(); j++)
            {
              LocationResult localLocationResult2 = new LocationResult();
              localLocationResult2.countryCode = ((NeighboringCellInfo)localList.get(j)).getCid();
              localLocationResult2.areaCode = str2;
              localLocationResult2.cellId = str1;
              localLocationResult2.networkCode = LocateManagerImpl.getLac((NeighboringCellInfo)localList.get(j));
              localLocationResult2.signalStrength = ((NeighboringCellInfo)localList.get(j)).getRssi();
              if (localLocationResult2.isValid())
                localArrayList1.add(localLocationResult2);
            }
          }
          localObject = localArrayList1;
        }
        else if ((localCellLocation instanceof CdmaCellLocation))
        {
          LocateLog.log("CdmaCellLocation");
          CdmaCellLocation localCdmaCellLocation1 = (CdmaCellLocation)localTelephonyManager1.getCellLocation();
          if (localCdmaCellLocation1 == null)
          {
            localObject = null;
          }
          else
          {
            String str6 = "-1";
            String str7 = "-1";
            if (("-1".equals("-1")) && ("-1".equals("-1")) && (telephonyManager != null))
            {
              String str8 = telephonyManager.getSimOperator();
              if ((str8 != null) && (!str8.equalsIgnoreCase("null")) && (str8.length() > 5))
              {
                str6 = str8.substring(0, 3);
                str7 = str8.substring(3, 5);
              }
            }
            if ((str6.equals("-1")) && (str7.equals("-1")) && (telephonyManager != null))
            {
              String str9 = telephonyManager.getSubscriberId();
              if ((str9 != null) && (!str9.equalsIgnoreCase("null")) && (str9.length() > 5))
              {
                str6 = str9.substring(0, 3);
                str7 = str9.substring(3, 5);
              }
            }
            // Without SIM data the MNC is derived from the network type and the MCC defaults to 460
            if ((str6.equals("-1")) && (str7.equals("-1")))
            {
              // The network type from getNetworkType picks the MNC: types 6, 4 and 7 give "03", 2
              // gives "00" and 1 gives "01". Any other type leaves the MNC at "-1", while the MCC
              // is still set to "460".
              if ((i == 6) || (i == 4) || (i == 7))
                str7 = "03";
              else if (i == 2)
                str7 = "00";
              else if (i == 1)
                str7 = "01";
              str6 = "460";
            }
            // For CDMA the base station id goes into countryCode, the system id into
            // signalStrength and the network id into networkCode.
            localLocationResult1.countryCode = localCdmaCellLocation1.getBaseStationId();
            localLocationResult1.signalStrength = localCdmaCellLocation1.getSystemId();
            localLocationResult1.areaCode = str6;
            localLocationResult1.cellId = str7;
            localLocationResult1.networkCode = localCdmaCellLocation1.getNetworkId();
            if (localLocationResult1.isValid())
              localArrayList1.add(localLocationResult1);
            localObject = localArrayList1;
          }
        }
        else
        {
          localObject = null;
        }
      }
    }
    catch (Exception localException)
    {
      LocateLog.log("e = " + localException.getMessage());
      localObject = null;
    }
    return localObject;
  }

  /**
   * A static bridge that lets code outside this class run the private requestLocation for a given
   * provider instance.
   */
  static void access$5200(CellIdAndWifiProvider paramProvider, String paramString1, String paramString2)
  {
    paramProvider.requestLocation(paramString1, paramString2);
  }

  /**
   * The first string is sent as cellInfos and the second as macInfos, and each key is added only
   * when its string is non-empty. The call to LocateRequester blocks the calling thread until the
   * response string returns.
   */
  private void requestLocation(String paramString1, String paramString2)
  {
    Map localHashMap = new HashMap();
    if ((paramString1 != null) && (paramString1.length() > 0))
      localHashMap.put("cellInfos", paramString1);
    if ((paramString2 != null) && (paramString2.length() > 0))
      localHashMap.put("macInfos", paramString2);
    localHashMap.put("action", "getLocation");
    LocateLog.log("CellId&WIFI request = " + localHashMap.toString());
    String str = LocateRequester.instance.locate(localHashMap);
    LocateLog.log("CellId&WIFI response = " + str);
    LocationInfo localLocationInfo = parseLocation(str);
    // Success depends only on parseLocation giving a non-null result; any other outcome goes to
    // onLocateFailed.
    if (localLocationInfo != null)
    {
      LocateStatus.getInstance().setCellIdAndWifiStatus(1);
      if (this.locationManager != null)
      {
        boolean bool = false;
        try
        {
          // If checking the network provider throws, the location is still delivered and marked as
          // not enabled.
          bool = this.locationManager.isProviderEnabled("network");
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
        localLocationInfo.setProviderEnabled(bool);
      }
      onLocationReady(localLocationInfo);
    }
    else
    {
      onLocateFailed();
    }
  }

  /**
   * Produces "label,value;" per entry, for example "aa:bb:cc:dd:ee:ff,7;" for one access point. A
   * null or empty list gives null.
   */
  protected static String formatWifi(ArrayList paramArrayList)
  {
    String str1;
    if ((paramArrayList == null) || (paramArrayList.size() == 0))
    {
      str1 = null;
    }
    else
    {
      str1 = new String();
      for (int i = 0; i < paramArrayList.size(); i++)
      {
        String str2 = str1 + ((LabeledValue)paramArrayList.get(i)).label + ",";
        str1 = str2 + ((LabeledValue)paramArrayList.get(i)).value + ";";
      }
    }
    return str1;
  }

  protected static ArrayList collectWifi(Context paramContext)
  {
    ArrayList localArrayList1;
    try
    {
      WifiManager localWifiManager = (WifiManager)paramContext.getSystemService("wifi");
      // Results are read only when startScan reports the scan was accepted. getScanResults can
      // return those of an earlier scan, since the scan itself completes asynchronously.
      if ((localWifiManager != null) && (localWifiManager.startScan()))
      {
        List localList = localWifiManager.getScanResults();
        if (localList != null)
        {
          localArrayList1 = new ArrayList();
          for (int i = 0; i < localList.size(); i++)
          {
            LabeledValue localLabeledValue = new LabeledValue();
            localLabeledValue.label = ((ScanResult)localList.get(i)).BSSID;
            // RSSI in dBm is mapped onto 10 levels, 0 to 9, with stronger signals giving higher
            // levels.
            localLabeledValue.value = WifiManager.calculateSignalLevel(((ScanResult)localList.get(i)).level, 10);
            localArrayList1.add(localLabeledValue);
          }
          // An empty scan result gives an empty list, while a refused scan, a missing WifiManager
          // or any exception gives null.
          return localArrayList1;
        }
      }
      localArrayList1 = null;
    }
    catch (Exception localException)
    {
      localArrayList1 = null;
    }
    return localArrayList1;
  }

  @Override
  public void onUpdate(long paramLong, float paramFloat)
  {
    if (!this.requesting)
      new LocateTaskThread(this).start();
  }

  @Override
  protected void onLocationReady(LocationInfo paramLocationInfo)
  {
    try
    {
      // The listener gets a "network" fix stamped with the current time and the offset
      // coordinates. An exception here is only printed, so the superclass handler still runs.
      TimedLocation localTimedLocation = new TimedLocation("network");
      localTimedLocation.setLongitude(paramLocationInfo.getOffsetLongitude());
      localTimedLocation.setLatitude(paramLocationInfo.getOffsetLatitude());
      localTimedLocation.setTime(System.currentTimeMillis());
      if (this.listener != null)
        this.listener.onLocationChanged(localTimedLocation);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    super.onLocationReady(paramLocationInfo);
  }

  @Override
  public void start2()
  {
    startLocating();
  }

  @Override
  public String getProviderName()
  {
    return "CellIdAndWifi";
  }
}
