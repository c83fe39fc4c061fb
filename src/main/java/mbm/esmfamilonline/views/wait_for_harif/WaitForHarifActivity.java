/*
 * Screen that starts a WaitPresenter when created and stops it when destroyed. The presenter calls
 * back navigateToWriting to move on to WritingActivity, and showMessage to show text through a
 * MessageHelper over the root layout. Back presses only show a notice, so this screen cannot be
 * left with the back button.
 */
package mbm.esmfamilonline.views.wait_for_harif;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.views.writing.WritingActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WaitForHarifActivity extends AppCompatActivity implements WaitView {

    private MessageHelper messageDisplayer;
    private RelativeLayout rootLayout;
    private WaitPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_for_harif);
        bindViews();
        messageDisplayer = new MessageHelper(this, rootLayout);
        presenter = new WaitPresenter(this, this);
        presenter.start();
    }

    private void bindViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.layout_root_container);
    }

    @Override
    public void showMessage(String msg) {
        messageDisplayer.showMessage(msg);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    /**
     * super is not called, so back never closes this screen; it only repeats the notice.
     */
    @Override
    public void onBackPressed() {
        showMessage(getString(R.string.content_wait_for_harif_back_press));
    }

    @Override
    public void navigateToWriting() {
        // The presenter is stopped before the writing screen opens, so it does not keep running
        // behind it; onDestroy will call stop again later.
        presenter.stop();
        AppUtils.openActivity(this, WritingActivity.class);
    }
}
