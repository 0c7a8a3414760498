/*
 * Serializable model carrying a list of command strings, nested inside ConfigResult.
 */
package com.taobao.ju.android.market.network.mtop.model.hudongconfig;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * mtopsdk返回数据类
 *
 */
public class ConfigModel implements Serializable {
    public ArrayList<String> cmds;
}
