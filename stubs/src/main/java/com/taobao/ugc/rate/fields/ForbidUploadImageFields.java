// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.ForbidUploadImageFields, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields;

import com.taobao.ugc.rate.fields.style.ForbidUploadImageStyle;

public class ForbidUploadImageFields {
    public String iconUrl;
    public String text;
    public ForbidUploadImageStyle nativeStyle;
}
