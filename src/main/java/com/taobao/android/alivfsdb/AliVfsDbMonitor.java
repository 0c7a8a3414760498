/*
 * Acts as a static bridge between the database code and an optional IDBLogger; every method checks
 * the shared logger and does nothing while it is null. Success, failure and stat commits carry the
 * module name "AliVfsDB" and one of the monitor-point constants. The two register methods declare
 * the SQLCost measure and the Type and Operation dimensions for the AliVfsDBStat and CipherDBStat
 * points. Their flags make each point register once; a call made before any logger is set leaves
 * the flag false, so a later call still registers.
 */
package com.taobao.android.alivfsdb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AliVfsDbMonitor {

    public static final String MONITOR_POINT_DB_INIT = "Init";
    public static final String MONITOR_POINT_SQL_QUERY = "SQLQuery";
    public static final String MONITOR_POINT_SQL_UPDATE = "SQLUpdate";
    public static final String MONITOR_POINT_SQL_EXT_QUERY = "SQLExtQuery";
    public static final String MONITOR_POINT_SQL_EXT_UPDATE = "SQLExtUpdate";
    public static final String MONITOR_POINT_SQL_OPERATION = "SQLOperation";
    public static final String MONITOR_POINT_SQL_EXT_OPERATION = "SQLExtOperation";
    public static final String MONITOR_POINT_STAT_ALIVFSDB = "AliVfsDBStat";
    public static final String MONITOR_POINT_STAT_CIPHERDB = "CipherDBStat";

    public static final String DIMENSION_SQL_TYPE = "Type";
    public static final String DIMENSION_OPERATION = "Operation";
    public static final String MEASURE_SQL_COST = "SQLCost";

    public static final String OPERATION_UPDATE = "Update";
    public static final String OPERATION_QUERY = "Query";

    public final static String MODULE_NAME = "AliVfsDB";

    /**
     * Shared by all databases and set through AliVfsDatabase.setLogger.
     */
    public static IDBLogger logger;

    /**
     * Set to true only after register actually ran, so registration is retried until a logger is
     * present.
     */
    public static boolean isAlivsDBRegister = false;

    public static boolean isCipherDBRegister = false;

    public static void logSuccess(String monitorPoint, String types) {
        if (logger != null) {
            logger.commitSuccess(MODULE_NAME, monitorPoint, types);
        }
    }

    /**
     * error must be non-null; its int code is sent as a decimal string, so -12 becomes "-12".
     */
    public static void logFail(String monitorPoint, DbError error, String types) {
        if (logger != null) {
            logger.commitFail(MODULE_NAME, monitorPoint, types, Integer.toString(error.errorCode),
                error.errorMsg);
        }
    }

    public static void registerAliVfsDB() {
        if (logger != null) { // AliVfsDBStat
            if (!isAlivsDBRegister) {
                List<String> measures = new ArrayList<String>();
                measures.add(AliVfsDbMonitor.MEASURE_SQL_COST);
                List<String> dimensions = new ArrayList<String>();
                dimensions.add(AliVfsDbMonitor.DIMENSION_SQL_TYPE);
                dimensions.add(AliVfsDbMonitor.DIMENSION_OPERATION);
                logger.register(AliVfsDbMonitor.MODULE_NAME, MONITOR_POINT_STAT_ALIVFSDB,
                    measures, dimensions);
                isAlivsDBRegister = true;
            }
        }
    }

    public static void registerCipherDB() {
        if (logger != null) {
            if (!isCipherDBRegister) {
                List<String> measures = new ArrayList<String>();
                measures.add(AliVfsDbMonitor.MEASURE_SQL_COST);
                List<String> dimensions = new ArrayList<String>();
                dimensions.add(AliVfsDbMonitor.DIMENSION_SQL_TYPE);
                dimensions.add(AliVfsDbMonitor.DIMENSION_OPERATION);
                logger.register(AliVfsDbMonitor.MODULE_NAME, MONITOR_POINT_STAT_CIPHERDB,
                    measures, dimensions);
                isCipherDBRegister = true;
            }
        }
    }

    /**
     * Both maps are passed through as they are; callers build fresh HashMaps for each commit.
     */
    public static void logStat(String monitorPoint, Map<String, String> dimensions, Map<String, Double> measures) {
        if (logger != null) {
            logger.commit(AliVfsDbMonitor.MODULE_NAME, monitorPoint, dimensions, measures);
        }
    }

    /**
     * Wall-clock milliseconds as a double, so a subtraction gives SQLCost directly: 1250.0 -
     * 1000.0 = 250.0.
     */
    public static double getTime() {
        return (double)System.currentTimeMillis();
    }
}
