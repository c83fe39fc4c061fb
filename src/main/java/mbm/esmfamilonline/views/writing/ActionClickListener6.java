/*
 * Wires index 5, cityInput, to the presenter's paid copy action.
 */
package mbm.esmfamilonline.views.writing;

public class ActionClickListener6 extends RowClickListener {
    public ActionClickListener6(WritingActivity activity) {
        super(activity, 5, true);
    }
}
