/*
 * Startup screen that subscribes the device to a Firebase Cloud Messaging topic, shows the app
 * version with its digits passed through AppUtils.formatDigits, and after one second runs a
 * SplashDelayRunnable that holds this activity. The AvatarNameResolver and the SplashPresenter are
 * both created before that delayed step is posted.
 */
package mbm.esmfamilonline.views.splash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.AvatarNameResolver;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity implements SplashView {

    private TextView versionView;
    private SplashPresenter presenter;
    AvatarNameResolver avatarNameResolver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        bindViews();
        subscribeToTopic();
        avatarNameResolver = new AvatarNameResolver(this);
        presenter = new SplashPresenter(this, this);
        // If the package manager cannot find this app's own package, the version text keeps
        // whatever the layout set and startup goes on.
        try {
            versionView.setText(AppUtils.formatDigits(AppUtils.getVersionName(this)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A Handler built with no arguments uses the calling thread's looper, here the main
        // thread, so the runnable runs on the UI thread about 1000 ms later; nothing shown cancels
        // it if the user leaves first.
        new Handler().postDelayed(new SplashDelayRunnable(this), 1000);

    }

    private void subscribeToTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("online_esmfamil");
    }

    private void bindViews() {
        versionView = (TextView) findViewById(R.id.txt_app_version);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


}
