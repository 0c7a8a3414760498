/*
 * Holds one static Class field, set at class load; because Boolean.TRUE is true, it is
 * String.class.
 */
package anet.channel.plugin;

import com.taobao.verify.Verifier;

class PluginManager$1 {
        static Class placeholderClass;
        static {
            if (Boolean.TRUE) {
                placeholderClass = String.class;
            } else {
                placeholderClass = Verifier.class;
            }
        }
    }
