/*
 * Wires index 6, countryInput, to the presenter's paid copy action.
 */
package mbm.esmfamilonline.views.writing;

public class ActionClickListener7 extends RowClickListener {
    public ActionClickListener7(WritingActivity activity) {
        super(activity, 6, true);
    }
}
