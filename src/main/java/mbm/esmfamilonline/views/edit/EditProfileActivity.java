/*
 * Lets the player edit their profile name and avatar, and also serves as the last step after
 * registration. onCreate finds the views and builds the snackbar, dialog, fetcher and presenter
 * helpers. It then fills the name field and avatar image from stored preferences and wires the
 * save, next, avatar and skip listeners, each of which is handed this activity. It implements
 * ProfileView, so the presenter and callbacks report back through snackbar messages, alert dialogs
 * or a jump to MainActivity. When launched with a "fromRegister" extra, it relabels the save
 * button, hides skip, clears the name and ignores the back button.
 */
package mbm.esmfamilonline.views.edit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.AvatarNameResolver;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.utils.ui.GameStore;
import mbm.esmfamilonline.utils.ui.ProfileFetcher;
import mbm.esmfamilonline.views.main.MainActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EditProfileActivity extends AppCompatActivity implements ProfileView {

    /**
     * Package-private, like the other fields here without a modifier, so classes in this package,
     * including the listeners built with this activity, can read them.
     */
    LinearLayout firstLayout;

    LinearLayout secondLayout;

    EditText emailInput;

    EditText phoneInput;

    EditText nameInput;

    private Button nextButton;

    private Button avatarButton;

    ImageView avatarImage;

    private LinearLayout snackbarContainer;

    private Button skipButton;

    /**
     * Default avatar drawable name; bindProfile replaces it with the stored avatar name before any
     * listener is attached.
     */
    String avatarName = "girl_0";
    ProfileFetcher profileLoader;
    private MessageHelper snackbarHelper;
    private GameStore messageDialog;
    private AvatarNameResolver userPrefs;
    ProfilePresenter presenter;
    private Button saveButton;
    /**
     * Set only by applyRegisterMode; while true, onBackPressed does nothing, so registration can't
     * be left by going back.
     */
    private boolean fromRegister =false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        if (!fromRegister) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        // reference find view by ID builder
        findViews();
        // initialize stores, helpers, fetchers and presenter object instances
        userPrefs = new AvatarNameResolver(this);
        // Needs snackbarContainer, so findViews must already have run or a null container is
        // passed.
        snackbarHelper = new MessageHelper(this, snackbarContainer);
        messageDialog = new GameStore(this);
        profileLoader = new ProfileFetcher(this);
        presenter = new ProfilePresenter(this, this);
        //bind name and avatar image
        bindProfile();
        // set next button click listener
        setupNextListener();
        // hide some views if edit profile activity is launched after register
        applyRegisterMode();
    }

    private void applyRegisterMode() {
        if (getIntent().hasExtra("fromRegister")) {
            saveButton.setText("تکمیل ثبت نام");
            fromRegister = true;
            skipButton.setVisibility(View.GONE);
            // Runs after bindProfile, so this blanks the stored name that bindProfile has just
            // written.
            nameInput.setText("");
        }
    }

    private void bindProfile() {
        nameInput.setText(userPrefs.getName());
        avatarName = userPrefs.getAvatarName();
        // getIdentifier returns 0 when no drawable has this name.
        int res = getResources().getIdentifier(userPrefs.getAvatarName(), "drawable", getPackageName());
        avatarImage.setImageResource(res);
        saveButton.setOnClickListener(new ProfileSaveListener(this));
        // The fetch starts before the avatar and skip listeners are attached; its callback also
        // receives this activity.
        profileLoader.fetch(new ProfileLoadCallback(this));
        avatarButton.setOnClickListener(new ProfileAvatarClickListener(this));
        skipButton.setOnClickListener(new ProfileSkipListener(this));
    }

    private void findViews() {
        firstLayout = findViewById(R.id.relative_layout_edit_profile_first_layout);
        secondLayout = findViewById(R.id.relative_layout_edit_profile_second_layout);
        emailInput = findViewById(R.id.editText_edit_profile_email);
        phoneInput = findViewById(R.id.editText_edit_profile_phone);
        nameInput = findViewById(R.id.editText_edit_profile_name);
        saveButton = findViewById(R.id.button_edit_profile_save);
        nextButton = findViewById(R.id.button_edit_profile_next);
        avatarButton = findViewById(R.id.button_edit_profile_avatar);
        avatarImage = findViewById(R.id.image_view_edit_profile_avatar);
        snackbarContainer = findViewById(R.id.linearlayout_edit_profile_snackbar_container);
        skipButton = findViewById(R.id.button_edit_profile_skip);
    }


    /**
     * The save listener is set in bindProfile.
     */
    private void setupNextListener() {
        nextButton.setOnClickListener(new ProfileNextListener(this));
    }

    @Override
    public void showMessage(String msg) {
        snackbarHelper.showMessage(msg);
    }

    @Override
    public void showAlert(String msg) {
        messageDialog.showDialog(msg);
    }

    @Override
    public void navigateToMain() {
        // Opens the same screen as navigateToMainAfterSave.
        AppUtils.openActivity(this, MainActivity.class);
    }

    @Override
    public void navigateToMainAfterSave() {
        AppUtils.openActivity(this, MainActivity.class);
    }
}
