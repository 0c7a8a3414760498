// Stand-in for the mtop SDK's check code that the gateway asks for (mtopsdk.mtop.antiattack.CheckCodeDO, in no part):
// the url of its picture and the url that checks the answer.
package mtopsdk.mtop.antiattack;

import java.io.Serializable;

public class CheckCodeDO implements Serializable {

    public String imageUrl;
    public String checkPath;
}
