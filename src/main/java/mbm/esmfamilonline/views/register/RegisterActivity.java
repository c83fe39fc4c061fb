/*
 * Registration screen that binds the name, email, password and avatar views, starts a profile
 * fetch and hands each button click to a listener object that receives this activity. A
 * RegisterPresenter built with this activity as its view reports back through showMessage (a
 * MessageHelper over the progress container), showError (GameStore's showDialog) and
 * openEditProfile. The order in onCreate matters: views are bound first because MessageHelper
 * needs progressContainer, and profileFetcher must exist before bindListeners calls fetch on it.
 */
package mbm.esmfamilonline.views.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.utils.ui.GameStore;
import mbm.esmfamilonline.utils.ui.ProfileFetcher;
import mbm.esmfamilonline.views.edit.EditProfileActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RegisterActivity extends AppCompatActivity implements RegisterView {

    private LinearLayout girlLayout, boyLayout, progressContainer;
    private Button girlButton, boyButton, registerButton, submitButton;
    EditText nameInput, emailInput, passwordInput;
    ImageView avatarImage;
    RegisterPresenter presenter;
    ProfileFetcher profileFetcher;
    String defaultAvatarKey = "girl_0";
    private MessageHelper messageDisplayer;
    private GameStore messageDialog;
    /**
     * Starts at 0, so the first back press always lands in the "show a notice" branch, since the
     * current time is far more than 2000 ms past zero.
     */
    private long lastBackPressTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        bindViews();
        messageDisplayer = new MessageHelper(this, progressContainer);
        messageDialog = new GameStore(this);
        profileFetcher = new ProfileFetcher(this);
        presenter = new RegisterPresenter(this, this);
        bindButtons();
        bindListeners();
    }

    private void bindViews() {
        girlLayout = (LinearLayout) findViewById(R.id.layout_gender_female);
        boyLayout = (LinearLayout) findViewById(R.id.layout_gender_male);
        nameInput = (EditText) findViewById(R.id.input_name);
        emailInput = (EditText) findViewById(R.id.input_email);
        passwordInput = (EditText) findViewById(R.id.input_password);
        girlButton = (Button) findViewById(R.id.btn_gender_female);
        boyButton = (Button) findViewById(R.id.btn_gender_male);
        submitButton = (Button) findViewById(R.id.btn_avatar_submit);
        avatarImage = (ImageView) findViewById(R.id.img_avatar);
        progressContainer = findViewById(R.id.layout_progress);
        registerButton = findViewById(R.id.btn_register);

    }

    private void bindButtons() {
        girlButton.setOnClickListener(new RegisterButtonListener(this));
        registerButton.setOnClickListener(new RegisterSubmitListener(this));
    }

    private void bindListeners() {
        // The fetch starts as soon as the screen is created, with the result going to a
        // ProfileCallback that holds this activity.
        profileFetcher.fetch(new ProfileCallback(this));
        submitButton.setOnClickListener(new AvatarSubmitListener(this));
        boyButton.setOnClickListener(new BackClickListener(this));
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
    public void showError(String error) {
        messageDialog.showDialog(error);
    }

    @Override
    public void openEditProfile() {
        Intent intent = new Intent(RegisterActivity.this, EditProfileActivity.class);
        // The flag is stored as the String "true", not a boolean, so the receiving screen must
        // read it as a String extra.
        intent.putExtra("fromRegister", "true");
        startActivity(intent);
        // Finishing removes registration from the back stack, so pressing back on the edit screen
        // does not return here.
        finish();
    }

    /**
     * Closing takes two presses within 2000 ms; for example, a press at 10000 ms stores that time
     * and shows the notice, and a press at 11500 ms gives 1500 < 2000 and finishes, while a second
     * press at 12500 ms would only show the notice again.
     */
    @Override
    public void onBackPressed() {
        if (!((System.currentTimeMillis() - lastBackPressTime) < 2000)) {
            lastBackPressTime = System.currentTimeMillis();
            showMessage(getString(R.string.content_back_press));
        } else {
            finish();
        }
    }
}
