/*
 * Wires index 2, foodInput, to the presenter's paid copy action.
 */
package mbm.esmfamilonline.views.writing;

public class ActionClickListener3 extends RowClickListener {
    public ActionClickListener3(WritingActivity activity) {
        super(activity, 2, true);
    }
}
