/*
 * Resume and stop callbacks; BoxsysBlock stores only listeners of this type.
 */
package unnamed;

public interface ResumeStopListener2 extends ResumeStopListener {
    public void onResume();

    public void onStop();

}
