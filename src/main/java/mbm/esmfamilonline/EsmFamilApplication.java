package mbm.esmfamilonline;

import android.app.Application;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Sets Calligraphy's default font once; every screen wraps its context for Calligraphy.
 */
public class EsmFamilApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("font/IRANSansMobile_Bold.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }
}
