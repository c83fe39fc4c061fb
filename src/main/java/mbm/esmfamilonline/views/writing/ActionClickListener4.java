/*
 * Wires index 3, fruitInput, to the presenter's paid copy action.
 */
package mbm.esmfamilonline.views.writing;

public class ActionClickListener4 extends RowClickListener {
    public ActionClickListener4(WritingActivity activity) {
        super(activity, 3, true);
    }
}
