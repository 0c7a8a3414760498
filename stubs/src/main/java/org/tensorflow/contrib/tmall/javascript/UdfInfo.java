// Stand-in for the on-device AI SDK's script function description (org.tensorflow.contrib.tmall.javascript.UdfInfo): a
// function's name, kind and value types, handed to the script framework.
package org.tensorflow.contrib.tmall.javascript;

import java.util.List;

public class UdfInfo {
    public String func;
    public String type;
    public List<String> inputs;
    public List<String> outputs;
}
