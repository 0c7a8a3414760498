/*
 * One line of text drawn by the adapter's footerType row, used for the brand title.
 */
package unnamed;

public class HeaderTextItem {
    public String text = "";

    public HeaderTextItem(String text) {
        this.text = text;
    }
}
