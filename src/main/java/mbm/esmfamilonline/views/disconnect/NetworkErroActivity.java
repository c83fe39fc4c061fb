package mbm.esmfamilonline.views.disconnect;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import mbm.esmfamilonline.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

// Screen to inform and let user retry connection
public class NetworkErroActivity extends AppCompatActivity {

    private Button retryButton;

    private Button exitButton;

    private void findViews() {
        retryButton = findViewById(R.id.retry);
        exitButton = findViewById(R.id.exit_button);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // initialize default font calligraphy for this screen
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Left empty on purpose so the user can only leave this screen through the retry or exit
     * buttons.
     */
    @Override
    public void onBackPressed() {
        // disable back button
    }

    // find views and set click listeners
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout must be set before findViews, otherwise both buttons are null and setting
        // listeners throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_erro);

        findViews();
        retryButton.setOnClickListener(new NetworkErrorRetryListener(this));
        exitButton.setOnClickListener(new NetworkErrorExitListener(this));

    }
}
