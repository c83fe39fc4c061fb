/*
 * Wires index 1, fameInput, to the presenter's paid copy action.
 */
package mbm.esmfamilonline.views.writing;

public class ActionClickListener2 extends RowClickListener {
    public ActionClickListener2(WritingActivity activity) {
        super(activity, 1, true);
    }
}
