// Stand-in for mtopsdk's BaseOutDo: the answer envelope that callers' out types extend.
package mtopsdk.mtop.domain;

import java.io.Serializable;
import java.util.Arrays;

public abstract class BaseOutDo implements Serializable {

    private String api;
    private String v;
    public String[] ret;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String[] getRet() {
        return ret;
    }

    public void setRet(String[] ret) {
        this.ret = ret;
    }

    public abstract Object getData();

    @Override
    public String toString() {
        return "BaseOutDo [api=" + api + ", v=" + v + ", ret=" + Arrays.toString(ret) + "]";
    }
}
