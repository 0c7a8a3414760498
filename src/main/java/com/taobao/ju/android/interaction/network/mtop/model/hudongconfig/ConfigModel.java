/*
 * Config payload holding the list of command strings.
 */
package com.taobao.ju.android.interaction.network.mtop.model.hudongconfig;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigModel implements Serializable {
    public ArrayList<String> cmds;
}
