/*
 * Holds a wlb flag and a raw ArrayList of orders whose elements are typed only as Object.
 */
package api.mtop.ju.model.logistics.get;

import java.util.ArrayList;

public class LogisticsData {
    public boolean wlb;
    public ArrayList orderList;
}
