/*
 * Pairs a check code id with its URL, both held as plain public strings.
 */
package api.mtop.ju.model.checkcode;

public class CheckCode {
    public String checkCodeId;
    public String checkCodeUrl;
}
