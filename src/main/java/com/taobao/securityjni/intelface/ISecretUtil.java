/*
 * Declares three signing operations: an Mtop signature over a HashMap, a login Top token for a
 * token and type, and a Top signature over a key-sorted TreeMap.
 */
package com.taobao.securityjni.intelface;

import com.taobao.securityjni.tools.DataContext;

import java.util.HashMap;
import java.util.TreeMap;

public interface ISecretUtil {

    String getMtopSign(HashMap<String, String> map, DataContext context);

    String getLoginTopToken(String token, String type, DataContext context);

    String getTopSign(TreeMap<String, String> map, DataContext context);
}
