/*
 * Wires index 0, nameInput, to the presenter's paid copy action.
 */
package mbm.esmfamilonline.views.writing;

public class ActionClickListener1 extends RowClickListener {
    public ActionClickListener1(WritingActivity activity) {
        super(activity, 0, true);
    }
}
