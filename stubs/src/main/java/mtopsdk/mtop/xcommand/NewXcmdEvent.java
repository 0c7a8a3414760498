// Stand-in for the mtop SDK's event of its new X command protocol (mtopsdk.mtop.xcommand.NewXcmdEvent, in no part):
// no command channel runs, so none is made.
package mtopsdk.mtop.xcommand;

public class NewXcmdEvent {
}
