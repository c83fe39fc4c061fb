/*
 * Shows the about screen. onCreate inflates the layout and looks up the views, then creates a
 * MessageHelper on the container and an AboutPresenter. The presenter is asked to load the content
 * and reports back to this activity through the AboutView methods, such as showTitle. The base
 * context is wrapped by Calligraphy so its font handling applies to these views.
 */
package mbm.esmfamilonline.views.about;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.MessageHelper;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AboutActivity extends AppCompatActivity implements AboutView {
    private MessageHelper helper;
    private LinearLayout container;
    private AboutPresenter presenter;
    private TextView titleView;
    private ImageView backButton;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.backButton);
        titleView = (TextView) findViewById(R.id.title);
        container = (LinearLayout) findViewById(R.id.container);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping must happen here, before any view is inflated, for the wrapped context to reach
        // the layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showTitle(String text) {
        titleView.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // initViews must run before the helper and presenter are built, because the helper takes
        // the container and showTitle writes into titleView.
        initViews();
        helper = new MessageHelper(this, container);
        presenter = new AboutPresenter(this, this);
        // Loading starts only after the presenter exists and the views are bound, so any callback
        // from it can update the title.
        presenter.loadAbout();
        backButton.setOnClickListener(new BackClickListener(this));
    }
}
