/*
 * Serializable holder for the root, navigation bar and detail home component models.
 */
package com.taobao.android.detail.sdk.model.template;

import java.io.Serializable;

public class ContainerModel implements Serializable {

    public ComponentModel rootComponent;
    public ComponentModel navBarComponent;
    public ComponentModel detailHomeComponent;

}
