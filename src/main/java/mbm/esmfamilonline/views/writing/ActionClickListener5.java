/*
 * Wires index 4, animalInput, to the presenter's paid copy action.
 */
package mbm.esmfamilonline.views.writing;

public class ActionClickListener5 extends RowClickListener {
    public ActionClickListener5(WritingActivity activity) {
        super(activity, 4, true);
    }
}
