/*
 * Binds index 10, colorInput, to the presenter's coin-charging copy action.
 */
package mbm.esmfamilonline.views.writing;

/** Row 11's copy action. */
public class SaveClickListener extends RowClickListener {
    public SaveClickListener(WritingActivity activity) {
        super(activity, 10, true);
    }
}
