// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.RadioItemData, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields;

public class RadioItemData {
    private int isChecked;
    private String selectedImgUrl;
    private String unselectedImgUrl;
    private int imgWidth;
    private int imgHeight;

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public String getSelectedImgUrl() {
        return selectedImgUrl;
    }

    public void setSelectedImgUrl(String selectedImgUrl) {
        this.selectedImgUrl = selectedImgUrl;
    }

    public String getUnselectedImgUrl() {
        return unselectedImgUrl;
    }

    public void setUnselectedImgUrl(String unselectedImgUrl) {
        this.unselectedImgUrl = unselectedImgUrl;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }
}
