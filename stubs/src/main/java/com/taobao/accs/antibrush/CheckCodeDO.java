// Stand-in for the push channel's check code (com.taobao.accs.antibrush.CheckCodeDO): the url of its picture.
package com.taobao.accs.antibrush;

import java.io.Serializable;

public class CheckCodeDO implements Serializable {

    public String imageUrl;
}
