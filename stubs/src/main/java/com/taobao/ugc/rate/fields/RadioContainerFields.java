// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.RadioContainerFields, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields;

import com.taobao.ugc.rate.fields.style.RadioContainerStyle;

public class RadioContainerFields {
    public RadioContainerStyle nativeStyle;
}
