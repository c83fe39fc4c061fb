/*
 * Shows a six-tab leaderboard with a header holding the user's score, name and avatar. Each tab
 * has its own RecyclerView, item list, RateAdapter and loaded flag. RateDataLoader fetches a tab's
 * items whenever showTab shows that tab and its flag is still unset, and hands them back through a
 * separate onXTabLoaded callback per tab. showTab hides every list, requests data if needed, and
 * shows the chosen list. onCreate binds views and builds adapters before any load can answer,
 * shows tab 0, then adds the tabs and fills the header.
 */
package mbm.esmfamilonline.views.rate;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.adapters.RateAdapter;
import mbm.esmfamilonline.models.RateItem;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.AvatarNameResolver;
import mbm.esmfamilonline.utils.MessageHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RateActivity extends AppCompatActivity implements RateView {

    private ImageView refreshButton;
    private ImageView profileImage;

    private TextView profileLabel, nameText, rankText;

    private LinearLayout messageContainer;
    LinearLayout emptyContainer;

    private MessageHelper messageDisplay;

    /**
     * Position i in the tab strip maps to the i-th recycler, list, adapter and flag in these
     * fields, and showTab relies on that order.
     */
    private RecyclerView firstTabRecycler, secondTabRecycler, thirdTabRecycler,
            fourthTabRecycler, fifthTabRecycler, sixthTabRecycler;

    private AvatarNameResolver userInfo;

    private RateDataLoader rateDataLoader;


    private RecyclerView.Adapter firstTabAdapter, secondTabAdapter,
            thirdTabAdapter, fourthTabAdapter,
            fifthTabAdapter, sixthTabAdapter;

    TabLayout tabLayout;

    /**
     * Each list is created once in setupAdapters and handed to its RateAdapter, and after that it
     * is only appended to.
     */
    private List<RateItem> firstTabItems, secondTabItems,
            thirdTabItems, fourthTabItems,
            fifthTabItems, sixthTabItems;

    /**
     * All six flags start false and nothing in this class sets them back, so each tab is filled at
     * most once per activity instance.
     */
    private boolean firstTabLoaded = false, secondTabLoaded = false,
            thirdTabLoaded = false, fourthTabLoaded = false,
            fifthTabLoaded = false, sixthTabLoaded = false;


    /**
     * Called before every switch, so at most one list is visible once showTab has finished.
     */
    private void hideAllRecyclers() {
        firstTabRecycler.setVisibility(View.GONE);
        secondTabRecycler.setVisibility(View.GONE);
        thirdTabRecycler.setVisibility(View.GONE);
        fourthTabRecycler.setVisibility(View.GONE);
        fifthTabRecycler.setVisibility(View.GONE);
        sixthTabRecycler.setVisibility(View.GONE);
    }

    /**
     * Must run after bindViews, because it uses the recyclers. It must also run before any load
     * reply arrives, because the callbacks append to these lists and notify these adapters.
     */
    private void setupAdapters() {
        firstTabRecycler.setLayoutManager(new LinearLayoutManager(this));
        firstTabItems = new ArrayList<>();
        firstTabAdapter = new RateAdapter(this, firstTabItems);
        firstTabRecycler.setAdapter(firstTabAdapter);

        secondTabRecycler.setLayoutManager(new LinearLayoutManager(this));
        secondTabItems = new ArrayList<>();
        secondTabAdapter = new RateAdapter(this, secondTabItems);
        secondTabRecycler.setAdapter(secondTabAdapter);

        thirdTabRecycler.setLayoutManager(new LinearLayoutManager(this));
        thirdTabItems = new ArrayList<>();
        thirdTabAdapter = new RateAdapter(this, thirdTabItems);
        thirdTabRecycler.setAdapter(thirdTabAdapter);

        fourthTabRecycler.setLayoutManager(new LinearLayoutManager(this));
        fourthTabItems = new ArrayList<>();
        fourthTabAdapter = new RateAdapter(this, fourthTabItems);
        fourthTabRecycler.setAdapter(fourthTabAdapter);

        fifthTabRecycler.setLayoutManager(new LinearLayoutManager(this));
        fifthTabItems = new ArrayList<>();
        fifthTabAdapter = new RateAdapter(this, fifthTabItems);
        fifthTabRecycler.setAdapter(fifthTabAdapter);

        sixthTabRecycler.setLayoutManager(new LinearLayoutManager(this));
        sixthTabItems = new ArrayList<>();
        sixthTabAdapter = new RateAdapter(this, sixthTabItems);
        sixthTabRecycler.setAdapter(sixthTabAdapter);
    }

    private void bindViews() {
        firstTabRecycler = (RecyclerView) findViewById(R.id.rate1RecView);
        secondTabRecycler = (RecyclerView) findViewById(R.id.rate2RecView);
        thirdTabRecycler = (RecyclerView) findViewById(R.id.rate3RecView);
        fourthTabRecycler = (RecyclerView) findViewById(R.id.rate4RecView);
        fifthTabRecycler = (RecyclerView) findViewById(R.id.rate5RecView);
        sixthTabRecycler = (RecyclerView) findViewById(R.id.rate6RecView);
        refreshButton = (ImageView) findViewById(R.id.imageView89);
        nameText = (TextView) findViewById(R.id.name);
        rankText = (TextView) findViewById(R.id.rank);
        profileImage = (ImageView) findViewById(R.id.avatar);
        tabLayout = (TabLayout) findViewById(R.id.rate_tabs);
        messageContainer = (LinearLayout) findViewById(R.id.rate_message_container);
        refreshButton = (ImageView) findViewById(R.id.imageView38);
        profileLabel = (TextView) findViewById(R.id.profileLabel);
        emptyContainer = (LinearLayout) findViewById(R.id.empty_container);
    }

    /**
     * Tabs are added in the same order as the recyclers, so positions 0 to 5 line up with the
     * cases in showTab.
     */
    private void setupTabs() {
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("مشاهیر");
        tabLayout.addTab(firstTab);

        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("یک سال اخیر");
        tabLayout.addTab(secondTab);

        TabLayout.Tab thirdTab = tabLayout.newTab();
        thirdTab.setText("شش ماه اخیر");
        tabLayout.addTab(thirdTab);

        TabLayout.Tab fourthTab = tabLayout.newTab();
        fourthTab.setText("این ماه");
        tabLayout.addTab(fourthTab);

        TabLayout.Tab fifthTab = tabLayout.newTab();
        fifthTab.setText("این هفته");
        tabLayout.addTab(fifthTab);

        TabLayout.Tab sixthTab = tabLayout.newTab();
        sixthTab.setText("امروز");
        tabLayout.addTab(sixthTab);

        // Right-to-left layout for the tabs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // Scrollable mode lets the six tabs scroll sideways instead of being squeezed into the
        // screen width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is set only after every tab has been added. When the first tab goes into an
        // empty TabLayout it is selected, but no listener exists yet, so nothing switches; tab 0
        // is loaded only by the showTab(0) call in onCreate.
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));

        // Walk the tab views to style their text views.
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        // The strip's children are the tab views, one for each tab added above, so this loop
        // reaches all six.
        int tabCount = slidingTabStrip.getChildCount();
        for (int i = 0; i < tabCount; ++i) {
            ViewGroup vgTab = (ViewGroup) slidingTabStrip.getChildAt(i);
            int tabChildCount = vgTab.getChildCount();
            for (int j = 0; j < tabChildCount; ++j) {
                // Only TextView children are styled. Each match loads a new Typeface from the
                // asset file instead of sharing one.
                View tabViewChild = vgTab.getChildAt(j);
                // Typeface the tab text.
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTextColor(
                            getResources().getColor(R.color.colorAccent));
                    ((TextView) tabViewChild).setTypeface(
                            Typeface.createFromAsset(
                                    getAssets(),
                                    "font/IRANSansMobile_Bold.ttf"
                            )
                    );
                }
            }
        }
    }

    /**
     * which is a tab position from 0 to 5. Any other value hides every list and shows none.
     */
    void showTab(int which) {
        hideAllRecyclers();
        switch (which) {
            case 0:
                // The flag is only set when results arrive. Returning to a tab before then sends
                // another load request, whose later reply the loaded flag drops.
                if (!firstTabLoaded)
                    rateDataLoader.loadFirstTab();
                // Only this case makes emptyContainer visible; the other cases leave it as it is.
                emptyContainer.setVisibility(View.VISIBLE);
                firstTabRecycler.setVisibility(View.VISIBLE);
                break;
            case 1:
                // The remaining cases follow the same pattern: request data only while the tab is
                // unloaded, then show its list, which may still be empty.
                if (!secondTabLoaded)
                    rateDataLoader.loadSecondTab();
                secondTabRecycler.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (!thirdTabLoaded)
                    rateDataLoader.loadThirdTab();
                thirdTabRecycler.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (!fourthTabLoaded)
                    rateDataLoader.loadFourthTab();
                fourthTabRecycler.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (!fifthTabLoaded)
                    rateDataLoader.loadFifthTab();
                fifthTabRecycler.setVisibility(View.VISIBLE);
                break;
            case 5:
                if (!sixthTabLoaded)
                    rateDataLoader.loadSixthTab();
                sixthTabRecycler.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        messageDisplay.showMessage(message);
    }

    @Override
    public void onFourthTabLoaded(List<RateItem> items) {
        // Items are appended, never replaced. An empty result still marks the tab loaded, so it is
        // not fetched again, and a reply to a repeated request is dropped.
        if (fourthTabLoaded) return;
        fourthTabLoaded = true;
        // The adapter is notified once per appended item, so 3 items give 3 notifications. An
        // empty list gives no notification and leaves the tab empty.
        for (int i = 0; i < items.size(); i++) {
            fourthTabItems.add(items.get(i));
            fourthTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The callbacks are independent, so replies for different tabs can arrive in any order, and
     * each one touches only its own list, adapter and flag.
     */
    @Override
    public void onSixthTabLoaded(List<RateItem> items) {
        if (sixthTabLoaded) return;
        sixthTabLoaded = true;
        for (int i = 0; i < items.size(); i++) {
            sixthTabItems.add(items.get(i));
            sixthTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSecondTabLoaded(List<RateItem> items) {
        if (secondTabLoaded) return;
        secondTabLoaded = true;
        for (int i = 0; i < items.size(); i++) {
            secondTabItems.add(items.get(i));
            secondTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFirstTabLoaded(List<RateItem> items) {
        // The same guard as the fourth tab: only the first reply for this tab is kept.
        if (firstTabLoaded) return;
        firstTabLoaded = true;
        for (int i = 0; i < items.size(); i++) {
            firstTabItems.add(items.get(i));
            firstTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onThirdTabLoaded(List<RateItem> items) {
        if (thirdTabLoaded) return;
        thirdTabLoaded = true;
        for (int i = 0; i < items.size(); i++) {
            thirdTabItems.add(items.get(i));
            thirdTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFifthTabLoaded(List<RateItem> items) {
        if (fifthTabLoaded) return;
        fifthTabLoaded = true;
        for (int i = 0; i < items.size(); i++) {
            fifthTabItems.add(items.get(i));
            fifthTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        bindViews();
        setupAdapters();
        messageDisplay = new MessageHelper(this, messageContainer);
        userInfo = new AvatarNameResolver(this);
        // Built after the adapters and the message helper because showTab(0) on the next line
        // sends the first load request through it. That call runs before setupTabs, so the first
        // request goes out before any tab exists.
        rateDataLoader = new RateDataLoader(this, this);
        showTab(0);
        setupTabs();
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        // nameText shows the score after formatDigits, and rankText shows the name as returned.
        nameText.setText(AppUtils.formatDigits(String.valueOf(userInfo.getScore())));
        rankText.setText(userInfo.getName());
        // getIdentifier looks up a drawable with the avatar name in this package at runtime and
        // returns 0 when none matches.
        profileImage.setImageResource(getResources().getIdentifier(
                        userInfo.getAvatarName(),
                        "drawable",
                        getPackageName()
                )
        );
        profileLabel.setOnClickListener(new ProfileClickListener(this));
    }
}
