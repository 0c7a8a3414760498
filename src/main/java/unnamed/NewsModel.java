/*
 * Leaves loading entirely to BoxModel; it adds no behaviour of its own.
 */
package unnamed;

import java.util.Map;

public class NewsModel extends BoxModel {

    @Override
    public boolean load(String name, Map dataMap) {
        return super.load(name, dataMap);
    }

   

}
