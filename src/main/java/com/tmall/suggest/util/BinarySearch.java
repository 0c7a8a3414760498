/*
 * Picks from an ascending sorted list the contiguous run of strings that start with a prefix. One
 * binary search finds the first entry not below the prefix. A second finds the last entry that
 * still starts with it, and the run between the two is copied out.
 */
package com.tmall.suggest.util;

import java.util.ArrayList;
import java.util.List;

public class BinarySearch {

    public static List<String> binarySearchRange(List<String> sortedStringList, String prefix) {
        List<String> resultList = new ArrayList<>();
        if (sortedStringList.size() == 0) {
            return resultList;
        }
        int i = 0;
        int j = sortedStringList.size() - 1;
        while (i < j) {
            int mid = (i + j) / 2;
            if (compareStr(sortedStringList.get(mid), prefix) < 0) {
                i = mid + 1;
            } else {
                j = mid;
            }
        }
        // If the first entry not below the prefix does not start with it, nothing matches.
        if (compareStr(sortedStringList.get(i), prefix) != 0) {
            return resultList;
        } else {
            int startIndex = i;
            j = sortedStringList.size() - 1;
            while (i < j) {
                // Rounding up makes i = mid always advance; with j = i + 1 a rounded-down mid
                // would loop forever.
                int mid = (i + j) / 2 + 1;
                if (compareStr(sortedStringList.get(mid), prefix) > 0) {
                    j = mid - 1;
                } else {
                    i = mid;
                }
            }
            int endIndex = j;
            for (int k = startIndex; k <= endIndex; k++) {
                resultList.add(sortedStringList.get(k));
            }
            return resultList;
        }
    }

    private static int compareStr(String a, String b) {
        // Counting every prefixed string as equal makes the matches one block in sorted order.
        if (a.startsWith(b)) {
            return 0;
        } else if (a.compareTo(b) < 0) {
            return -1;
        } else {
            return 1;
        }
    }
}
