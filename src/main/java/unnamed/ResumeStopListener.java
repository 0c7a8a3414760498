/*
 * Declares no methods; BannerBox uses it as the declared type of its listener field.
 */
package unnamed;

public interface ResumeStopListener {

}
