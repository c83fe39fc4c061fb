/*
 * Lets the user sign in: onCreate inflates the layout and looks up the input fields, the button
 * and the root layout. It then creates the MessageHelper and the LoginPresenter and attaches a
 * LoginClickListener to the login button. The view callbacks showMessage and openMainScreen route
 * messages to the MessageHelper and move on to MainActivity.
 */
package mbm.esmfamilonline.views.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.views.main.MainActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The screen which allows user
 * to login to game
 */
public class LoginActivity extends AppCompatActivity implements LoginView{

    /**
     * These fields, like presenter, have no access modifier, so other classes in this package can
     * read them directly.
     */
    EditText usernameField;
    EditText passwordField;
    private Button loginButton;
    private RelativeLayout rootLayout;
    LoginPresenter presenter;
    private MessageHelper messageHelper;

    private void initViews() {
        usernameField = findViewById(R.id.field_login_username);
        passwordField = findViewById(R.id.field_login_password);
        loginButton = findViewById(R.id.button_login_login);
        rootLayout = findViewById(R.id.root_layout);
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showMessage(message);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void openMainScreen(){
        AppUtils.openActivity(this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();//init controls

        // This must follow initViews, since rootLayout is only assigned there and would otherwise
        // still be null here.
        messageHelper = new MessageHelper(this, rootLayout);
        presenter = new LoginPresenter(this, this);
        loginButton.setOnClickListener(new LoginClickListener(this));
    }
}
