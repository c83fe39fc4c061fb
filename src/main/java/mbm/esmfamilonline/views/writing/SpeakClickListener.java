/*
 * Binds index 8, clothingInput, to the presenter's coin-charging copy action.
 */
package mbm.esmfamilonline.views.writing;

/** Row 9's copy action. */
public class SpeakClickListener extends RowClickListener {
    public SpeakClickListener(WritingActivity activity) {
        super(activity, 8, true);
    }
}
