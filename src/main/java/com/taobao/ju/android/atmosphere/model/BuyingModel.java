/*
 * Holds one entry's icon, description, text color and actionUrl; BuyingClickListener navigates to
 * actionUrl on click.
 */
package com.taobao.ju.android.atmosphere.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class BuyingModel implements IMTOPDataObject {

    public String icon;

    public String desc;

    public String actionUrl;

    public String textColor;
}
