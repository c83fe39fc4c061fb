/*
 * Wires index 7, flowerInput, to the presenter's paid copy action.
 */
package mbm.esmfamilonline.views.writing;

public class ActionClickListener8 extends RowClickListener {
    public ActionClickListener8(WritingActivity activity) {
        super(activity, 7, true);
    }
}
