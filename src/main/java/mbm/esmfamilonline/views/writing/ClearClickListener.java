/*
 * Binds index 9, vehicleInput, to the presenter's coin-charging copy action.
 */
package mbm.esmfamilonline.views.writing;

/** Row 10's copy action. */
public class ClearClickListener extends RowClickListener {
    public ClearClickListener(WritingActivity activity) {
        super(activity, 9, true);
    }
}
