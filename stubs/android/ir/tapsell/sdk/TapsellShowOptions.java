/*
 * Stand-in for the Tapsell SDK's ad show options (see Tapsell); the stand-in's ad has no player
 * for them to change.
 */
package ir.tapsell.sdk;

public class TapsellShowOptions {

    private boolean backDisabled;
    private boolean showDialog;

    public void setBackDisabled(boolean backDisabled) {
        this.backDisabled = backDisabled;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
