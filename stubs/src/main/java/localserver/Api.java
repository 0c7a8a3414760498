// Part of the server stand-in (localserver): one API's handler, computing its answer's data from the store.
package localserver;

import com.alibaba.fastjson.JSONObject;

public interface Api {

    Object answer(JSONObject params, String userId, Store store) throws Failure;

    /** A business error, answered as ret ["CODE::MSG"]. */
    class Failure extends Exception {

        public final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
