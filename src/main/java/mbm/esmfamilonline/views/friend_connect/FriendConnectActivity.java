/*
 * Pairs the player with an online friend for a match. onCreate builds the request sender,
 * preferences and presenter. initViews then shows the player's own name and avatar, hides all
 * eight friend slots and the found layout, and starts the ripple animation while
 * presenter.startSearch runs. Found friends arrive in showFriends, which fills slots, records each
 * username in slotUsernames and starts a FriendSearchTimer; avatar taps go to one listener per
 * slot. When a connection is made, navigateAfterConnect stops the presenter and opens
 * HarfSelectActivity or WaitForHarifActivity depending on isLeading.
 */
package mbm.esmfamilonline.views.friend_connect;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.skyfishjy.library.RippleBackground;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.AvatarNameResolver;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.utils.helpers.FriendRequestSender;
import mbm.esmfamilonline.views.harf_select.HarfSelectActivity;
import mbm.esmfamilonline.views.wait_for_harif.WaitForHarifActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FriendConnectActivity extends AppCompatActivity implements FriendConnectView {

    ImageView backButton;

    RelativeLayout searchLayout;

    TextView ownName;
    ImageView ownAvatar;

    /**
     * Slot fields line up by position: friendSlotN goes with friendName(N+1) and slotAvatar(N+1),
     * and its username is kept at slotUsernames[N-1]; for example friendSlot6 pairs with
     * friendName7, slotAvatar7 and index 5.
     */
    LinearLayout friendSlot1;

    LinearLayout friendSlot2;

    LinearLayout friendSlot3;
    LinearLayout friendSlot4;
    LinearLayout friendSlot5;
    LinearLayout friendSlot6;
    LinearLayout friendSlot7;
    LinearLayout friendSlot8;

    TextView friendName2;
    TextView friendName3;
    TextView friendName4;
    TextView friendName5;
    TextView friendName6;
    TextView friendName7;
    TextView friendName8;
    TextView friendName9;

    ImageView slotAvatar2;
    ImageView slotAvatar3;
    ImageView slotAvatar4;
    ImageView slotAvatar5;
    ImageView slotAvatar6;
    ImageView slotAvatar7;
    ImageView slotAvatar8;
    ImageView slotAvatar9;

    RippleBackground rippleBackground;

    RelativeLayout foundLayout;

    AvatarNameResolver userPrefs;
    FriendConnectPresenter presenter;

    MessageHelper snackbarHelper;
    FriendRequestSender requestSender;
    /**
     * One username per slot, indexed 0 to 7 in friendSlot1 to friendSlot8 order; entries start
     * empty and showFriends overwrites only those it reaches.
     */
    String[] slotUsernames = {"", "", "", "", "", "", "", ""};

    /**
     * Hides all eight slots, the same state initViews leaves them in; package-private so
     * same-package classes can call it.
     */
    final void hideSlots () {
        friendSlot1.setVisibility(View.GONE);
        friendSlot2.setVisibility(View.GONE);
        friendSlot3.setVisibility(View.GONE);
        friendSlot4.setVisibility(View.GONE);
        friendSlot5.setVisibility(View.GONE);
        friendSlot6.setVisibility(View.GONE);
        friendSlot7.setVisibility(View.GONE);
        friendSlot8.setVisibility(View.GONE);
    }

    private void initViews() {
        // back button find view by id
        backButton = findViewById(R.id.imageView_connect_arrow_back);
        // search layout root find view by id
        searchLayout = findViewById(R.id.relative_layout_connect_friend_search_layout);
        // searching user avatar, name and layout reference
        ownName = findViewById(R.id.textView_friend_search_my_name);
        ownAvatar = findViewById(R.id.imageView_friend_search_my_result);
        // Reads userPrefs, so onCreate must create it before calling initViews, or this line fails
        // on a null reference.
        int id = getResources().getIdentifier(userPrefs.getAvatarName(), "drawable", getPackageName());
        ownAvatar.setImageResource(id);
        ownName.setText(userPrefs.getName());
        // friend slot reference and hide them by initialization
        friendSlot1 = findViewById(R.id.linearLayout_friend_search_top_3);
        friendSlot1.setVisibility(View.GONE);
        friendSlot2 = findViewById(R.id.linearLayout_friend_search_left_top);
        friendSlot2.setVisibility(View.GONE);
        friendSlot3 = findViewById(R.id.linearLayout_friend_search_top_2);
        friendSlot3.setVisibility(View.GONE);
        friendSlot4 = findViewById(R.id.linearLayout_friend_search_right_top);
        friendSlot4.setVisibility(View.GONE);
        friendSlot5 = findViewById(R.id.linearLayout_friend_search_left_middle);
        friendSlot5.setVisibility(View.GONE);
        friendSlot6 = findViewById(R.id.linearLayout_friend_search_right_middle);
        friendSlot6.setVisibility(View.GONE);
        friendSlot7 = findViewById(R.id.linearLayout_friend_search_left_bottom_1);
        friendSlot7.setVisibility(View.GONE);
        friendSlot8 = findViewById(R.id.linearLayout_friend_search_bottom_1);
        friendSlot8.setVisibility(View.GONE);

        //friend slot name and avatar find view by id
        friendName2 = findViewById(R.id.textView_friend_search_friend_0_name);
        friendName3 = findViewById(R.id.textView_friend_search_friend_1_name);
        friendName4 = findViewById(R.id.textView_friend_search_friend_2_name);
        friendName5 = findViewById(R.id.textView_friend_search_friend_3_name);
        friendName6 = findViewById(R.id.textView_friend_search_friend_4_name);
        friendName7 = findViewById(R.id.textView_friend_search_friend_5_name);
        friendName8 = findViewById(R.id.textView_friend_search_friend_6_name);
        friendName9 = findViewById(R.id.textView_friend_search_friend_7_name);
        slotAvatar2 = findViewById(R.id.imageView_friend_search_result_0);
        slotAvatar3 = findViewById(R.id.imageView_friend_search_result_1);
        slotAvatar4 = findViewById(R.id.imageView_friend_search_result_2);
        slotAvatar5 = findViewById(R.id.imageView_friend_search_result_3);
        slotAvatar6 = findViewById(R.id.imageView_friend_search_result_4);
        slotAvatar7 = findViewById(R.id.imageView_friend_search_result_5);
        slotAvatar8 = findViewById(R.id.imageView_friend_search_result_6);
        slotAvatar9 = findViewById(R.id.imageView_friend_search_result_7);

        // searching effect
        rippleBackground = findViewById(R.id.ripple_content);
        // The ripple runs from the start; showFoundView hides it and showSearching shows it again.
        rippleBackground.startRippleAnimation();
        // searching view result
        foundLayout = findViewById(R.id.relativelayout_friend_search_found_layout);
        // The found layout starts hidden and is toggled against the ripple by showFoundView and
        // showSearching.
        foundLayout.setVisibility(View.GONE);
    }

    /**
     * Swaps the searching ripple for the found layout; showSearching undoes this.
     */
    final void showFoundView () {
        rippleBackground.setVisibility(View.GONE);
        foundLayout.setVisibility(View.VISIBLE);
    }

    private void setupAvatarListeners() {
        // Each avatar gets the listener numbered one lower, matching the friendSlot it goes with;
        // every listener receives this activity.
        slotAvatar2.setOnClickListener(new FriendSlot1Listener(this));
        slotAvatar3.setOnClickListener(new FriendSlot2Listener(this));
        slotAvatar4.setOnClickListener(new FriendSlot3Listener(this));
        slotAvatar5.setOnClickListener(new FriendSlot4Listener(this));
        slotAvatar6.setOnClickListener(new FriendSlot5Listener(this));
        slotAvatar7.setOnClickListener(new FriendSlot6Listener(this));
        slotAvatar8.setOnClickListener(new FriendSlot7Listener(this));
        slotAvatar9.setOnClickListener(new FriendSlot8Listener(this));
    }

    @Override
    public void showFriends(JsonArray friends) {
        // Entries fill slots in a fixed scattered order, not top to bottom: entry 0 goes to
        // friendSlot1, 1 to friendSlot6, 2 to friendSlot5, 3 to friendSlot3, 4 to friendSlot4, 5
        // to friendSlot2, 6 to friendSlot7 and 7 to friendSlot8. For example, three friends make
        // slots 1, 6 and 5 visible and set slotUsernames[0], [5] and [4].
        for (int i = 0; i < friends.size(); i++) {
            JsonObject user = friends.get(i).getAsJsonObject();
            // Stays null for entries past the eighth, which then change nothing.
            ImageView slotAvatar = null;
            switch (i) {
                case 0: // slot 2
                    friendSlot1.setVisibility(View.VISIBLE);
                    // Each entry must carry name, username and avatar keys; a missing one makes
                    // get return null and getAsString throw.
                    friendName2.setText(user.get("name").getAsString());
                    slotUsernames[0] = user.get("username").getAsString();
                    slotAvatar = slotAvatar2;
                    break;
                case 1: // slot 7
                    friendSlot6.setVisibility(View.VISIBLE);
                    friendName7.setText(user.get("name").getAsString());
                    slotUsernames[5] = user.get("username").getAsString();
                    slotAvatar = slotAvatar7;
                    break;
                case 2: // slot 6
                    friendSlot5.setVisibility(View.VISIBLE);
                    friendName6.setText(user.get("name").getAsString());
                    slotUsernames[4] = user.get("username").getAsString();
                    slotAvatar = slotAvatar6;
                    break;
                case 3: // slot 4
                    friendSlot3.setVisibility(View.VISIBLE);
                    friendName4.setText(user.get("name").getAsString());
                    slotUsernames[2] = user.get("username").getAsString();
                    slotAvatar = slotAvatar4;
                    break;
                case 4: // slot 5
                    friendSlot4.setVisibility(View.VISIBLE);
                    friendName5.setText(user.get("name").getAsString());
                    slotUsernames[3] = user.get("username").getAsString();
                    slotAvatar = slotAvatar5;
                    break;
                case 5: // slot 3
                    friendSlot2.setVisibility(View.VISIBLE);
                    friendName3.setText(user.get("name").getAsString());
                    slotUsernames[1] = user.get("username").getAsString();
                    slotAvatar = slotAvatar3;
                    break;
                case 6: // slot 8
                    friendSlot7.setVisibility(View.VISIBLE);
                    friendName8.setText(user.get("name").getAsString());
                    slotUsernames[6] = user.get("username").getAsString();
                    slotAvatar = slotAvatar8;
                    break;
                case 7: // slot 9
                    friendSlot8.setVisibility(View.VISIBLE);
                    friendName9.setText(user.get("name").getAsString());
                    slotUsernames[7] = user.get("username").getAsString();
                    slotAvatar = slotAvatar9;
                    break;
            }
            if (slotAvatar != null) {
                // The avatar drawable is looked up by the entry's avatar name; getIdentifier gives
                // 0 when none matches.
                int id = getResources().getIdentifier(user.get("avatar").getAsString(), "drawable", getPackageName());
                slotAvatar.setImageResource(id);
            }
        }
        // A new FriendSearchTimer with this activity, 10000 and 1000 is started on every call,
        // even when the array is empty.
        new FriendSearchTimer(this, 10000, 1000).start();
    }

    @Override
    public void sendFriendRequest(JsonObject user) {
        // Only the friend's name and avatar are passed on; the success and failure callbacks both
        // hold this activity.
        requestSender.send(
                user.get("name").getAsString(),
                user.get("avatar").getAsString(),
                new FriendRequestSuccessCallback(this),
                new FriendRequestFailureCallback(this)
        );
    }

    @Override
    public void showMessage(String msg) {
        snackbarHelper.showMessage(msg);
    }

    @Override
    public void navigateAfterConnect(String username, String src, boolean isLeading) {
        // The presenter is stopped before either screen opens, as onBackPressed also does.
        presenter.stop();
        // isLeading true opens HarfSelectActivity; false opens WaitForHarifActivity.
        if (isLeading) {
            AppUtils.openActivity(this, HarfSelectActivity.class);
        } else {
            AppUtils.openActivity(this, WaitForHarifActivity.class);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // font calligraphy initialize default font
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Stops the presenter, then finishes instead of using the default back handling.
        presenter.stop();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_connect);
        // initialize global variables
        requestSender = new FriendRequestSender(this);
        userPrefs = new AvatarNameResolver(this);
        presenter = new FriendConnectPresenter(this, this);

        initViews();
        // Built after initViews because it needs searchLayout, which initViews finds.
        snackbarHelper = new MessageHelper(this, searchLayout);
        // start searching requests to pair user with a friend
        presenter.startSearch(null, null, null);
        // various user interaction callbacks managers
        setupAvatarListeners();
        // bind clicks to navigation
        backButton.setOnClickListener(new FriendConnectBackListener(this));
    }

    @Override
    public void showSearching() {
        // Reverses showFoundView: ripple shown, found layout hidden.
        rippleBackground.setVisibility(View.VISIBLE);
        foundLayout.setVisibility(View.GONE);
    }

}
