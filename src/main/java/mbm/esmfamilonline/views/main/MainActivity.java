/*
 * Main screen that shows the user's score, credit, name, role and avatar, and offers a side drawer
 * and three cards for navigation. onCreate finds the views, creates an AvatarNameResolver and
 * loads the user data, then runs the MainPresenter's prepare and load. Only after that does it
 * wire the drawer, card and help listeners. The AvatarNameResolver is the shared source of user
 * state: showUserInfo, setDrawerListeners and onBackPressed all read from it. Back presses close
 * the drawer first; otherwise a second press within two seconds is needed to leave.
 */
package mbm.esmfamilonline.views.main;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.AvatarNameResolver;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.utils.dialog.MessageDialog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The main screen of game
 * which has user avatar and info
 * and some options like score,...
 */
public class MainActivity extends AppCompatActivity implements MainView{

    private TextView scoreText;
    private TextView creditText;
    private TextView nameText;
    private TextView roleText;
    private TextView logoutText;
    private ImageView avatarImage;
    private NavigationView navigationView;
    private ImageView menuToggleImage;
    private ImageView helpImage;
    private LinearLayout menuItemProfile;
    private LinearLayout menuItemLogin;
    private LinearLayout menuItemStats;
    private LinearLayout menuItemSettings;
    private LinearLayout menuItemHelp;
    private LinearLayout menuItemLogout;
    private LinearLayout menuItemAbout;
    private LinearLayout menuItemHome;
    /**
     * drawerLayout and dataManager have no access modifier, so other classes in this package can
     * reach them directly.
     */
    DrawerLayout drawerLayout;
    private CardView profileCard;
    private CardView scheduleCard;
    private CardView scoreCard;
    private RelativeLayout contentLayout;

    private MainPresenter presenter;
    private MessageHelper messageHelper;

    AvatarNameResolver dataManager;
    /**
     * Time in milliseconds of the last back press that neither closed the drawer nor exited. It
     * starts at zero, so the very first press never counts as a second one.
     */
    private long lastBackPressTime;

    private void initViews() {
        scoreText = findViewById(R.id.text_main_score);
        creditText = findViewById(R.id.text_main_credit);
        nameText = findViewById(R.id.text_main_name);
        roleText = findViewById(R.id.text_main_role);
        logoutText = findViewById(R.id.text_main_logout);
        avatarImage = findViewById(R.id.image_main_avatar);
        navigationView = findViewById(R.id.nav_view);
        // The drawer's menu entries live inside the navigation view's first header view, not in
        // the activity layout, so they must be looked up from that header.
        View header = navigationView.getHeaderView(0);
        menuItemProfile = header.findViewById(R.id.menu_item_profile);
        menuItemLogin = header.findViewById(R.id.menu_item_login);
        menuItemStats = header.findViewById(R.id.menu_item_stats);
        menuItemSettings = header.findViewById(R.id.menu_item_settings);
        menuItemHelp = header.findViewById(R.id.menu_item_help);
        menuItemLogout = header .findViewById(R.id.menu_item_logout);
        menuItemHome = header .findViewById(R.id.menu_item_home);
        menuItemAbout = header .findViewById(R.id.menu_item_about);
        menuToggleImage = findViewById(R.id.image_main_menu_toggle);
        helpImage = findViewById(R.id.image_main_help);
        drawerLayout = findViewById(R.id.drawer_layout);
        profileCard = findViewById(R.id.card_main_profile);
        scheduleCard = findViewById(R.id.card_main_schedules);
        scoreCard = findViewById(R.id.card_main_scores);
        contentLayout = findViewById(R.id.layout_main_content);
    }

    private void setCardListeners() {
        profileCard.setOnClickListener(new ProfileCardClickListener(this));
        scheduleCard.setOnClickListener(new ScheduleCardClickListener(this));
        scoreCard.setOnClickListener(new ScoreCardClickListener(this));
    }

    private void setDrawerListeners() {
        menuToggleImage.setOnClickListener(new DrawerToggleClickListener(this));
        // Only one of the login and logout entries is visible, chosen from the login state loaded
        // into dataManager when this runs; this class does not re-evaluate it later.
        if (dataManager.isLoggedIn()) {
            menuItemLogout.setVisibility(View.VISIBLE);
            menuItemLogin.setVisibility(View.GONE);
        }
        else {
            menuItemLogout.setVisibility(View.GONE);
            menuItemLogin.setVisibility(View.VISIBLE);
        }
        menuItemProfile.setOnClickListener(new ProfileItemClickListener(this));
        menuItemLogin.setOnClickListener(new LoginItemClickListener(this));
        menuItemLogout.setOnClickListener(new LogoutItemClickListener(this));
        menuItemHome.setOnClickListener(new HomeItemClickListener(this));
        menuItemStats.setOnClickListener(new StatsItemClickListener(this));
        menuItemSettings.setOnClickListener(new SettingsItemClickListener(this));
        menuItemHelp.setOnClickListener(new HelpItemClickListener(this));
        menuItemAbout.setOnClickListener(new AboutItemClickListener(this));
    }

    private void setHelpListeners() {
        helpImage.setOnClickListener(new HelpImageClickListener(this));
        logoutText.setOnClickListener(new LogoutTextClickListener(this));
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
    public void showUserInfo() {
        scoreText.setText(AppUtils.formatDigits(String.valueOf(dataManager.getScore())));
        creditText.setText(AppUtils.formatDigits(String.valueOf(dataManager.getCredit())));
        nameText.setText(dataManager.getName());
        roleText.setText(dataManager.getRole());
        // The avatar is stored by drawable name, so it is resolved to a resource id at run time;
        // getIdentifier returns 0 when no drawable with that name exists in this package.
        int imageResource = getResources().getIdentifier(dataManager.getAvatarName(), "drawable", getPackageName());
        avatarImage.setImageResource(imageResource);
        // The content area is made visible only here, so it appears once the user info has been
        // filled in.
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen(){
        finish();
    }

    @Override
    public void onBackPressed(){
        // The drawer opens from the END edge, so an open drawer is closed first and the press goes
        // no further. Otherwise, a press at 10,000 ms after one at 8,500 ms is 1,500 ms apart and
        // finishes the screen. A press at 10,500 ms is 2,000 ms apart, which is not under the
        // limit, so it restarts the wait.
        if (drawerLayout.isDrawerOpen(GravityCompat.END))
            drawerLayout.closeDrawer(GravityCompat.END);
        else if(System.currentTimeMillis() - lastBackPressTime < 2000)//pressing two times back button will exit from app
            finish();
        else{
            lastBackPressTime = System.currentTimeMillis();
            // The time is recorded before either prompt is shown. With dialogs enabled, a
            // MessageDialog appears only when AppUtils.canShowDialog allows it, and otherwise
            // nothing is shown. With dialogs disabled, a confirm-exit message goes through the
            // MessageHelper.
            if (dataManager.isDialogEnabled()) {
                if (AppUtils.canShowDialog(MainActivity.this))
                    new MessageDialog(MainActivity.this).show();
            }
            else
                showMessage(getString(R.string.text_toast_confirm_exit));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();//init controls

        messageHelper = new MessageHelper(this, findViewById(R.id.layout_main_root));
        // This is created and loaded before the presenter runs and before setDrawerListeners,
        // which reads its login state.
        dataManager = new AvatarNameResolver(this);
        dataManager.loadUserData();
        presenter = new MainPresenter(this, this);
        presenter.prepare();
        presenter.load();
        setDrawerListeners();
        setCardListeners();
        setHelpListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The action bar's home button closes this screen; the item is still passed to the
        // superclass afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
