/*
 * Serializable model of an icon, an instruction and a list of endorsement items; each item carries
 * a file path, title and language and is marked as an mtop data object.
 */
package com.taobao.android.detail.sdk.model.network.endorsement;

import java.io.Serializable;
import java.util.ArrayList;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class EndorsementModel implements Serializable {
    public String icon;

    public ArrayList<EndorsementItem> endorsements;

    public String instruction;

    public static class EndorsementItem implements Serializable, IMTOPDataObject {
        public String filePath;

        public String title;

        public String language;
    }
}
