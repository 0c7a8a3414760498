/*
 * Adds nothing to ResumeStopListener2; it is a marker sub-interface.
 */
package unnamed;

public interface BoxLifecycleListener extends ResumeStopListener2 {

}
