/*
 * Displays letter buttons, colours each by whether GameConstants reports it selected, and sends
 * each tap to its own listener class built with this activity. onCreate keeps the screen on and
 * binds views. It then creates the GameConstants instance, a MessageHelper anchored to the letter
 * container, and a HarfSelectPresenter given this activity for both arguments, and finally paints
 * the letter states and attaches the listeners. As the HarfSelectView, the activity lets the
 * presenter show messages and open WritingActivity. It also replaces the back action with a
 * message.
 */
package mbm.esmfamilonline.views.harf_select;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.views.writing.WritingActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HarfSelectActivity extends AppCompatActivity implements HarfSelectView {
    private LinearLayout letterContainer;
    private Button letterSad;
    private Button letterZad;
    private Button letterTa;
    private Button letterZa;
    private Button letterTe;
    private Button letterFe;
    private Button letterGheyn;
    private Button letterGhaf;
    private Button letterMim;
    private Button letterNon;
    private Button letterBe;
    private Button letterPe;
    private Button letterJim;
    private Button letterChe;
    private Button letterHe;
    private Button letterKhe;
    private Button letterSin;
    private Button letterDal;
    private Button letterZal;
    private Button letterRe;
    private Button letterZe;
    private Button letterZhe;
    private Button letterVav;
    private Button letterShin;
    private Button letterKaf;
    private Button letterYe;
    private Button letterGaf;
    private Button letterLe;
    private Button letterEyn;
    /**
     * Bound to the letterA id. Unlike every other letter button, it gets no selection background
     * and no listener here; it is handed to presenter.setupView instead.
     */
    private Button firstLetterButton;
    /**
     * Package-private, so same-package listener classes can reach it. A fresh instance is created
     * on each onCreate, and every selection query in updateLetterStates runs against that
     * instance.
     */
    GameConstants playerData;
    private MessageHelper messageHelper;
    private Button letterHe2;
    private Button letterSe;
    /**
     * Package-private, so the per-letter listener classes in this package can reach the presenter
     * through the activity they hold.
     */
    HarfSelectPresenter presenter;

    @Override
    public void showMessage(String message) {
        // Presenter callback through HarfSelectView. It only works after onCreate has created
        // messageHelper; any earlier call throws NullPointerException.
        messageHelper.showMessage(message);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the context so custom font attributes apply during inflation. It must
        // be in place before setContentView inflates the layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harf_select);
        // Stops the screen from dimming or locking while this window is visible. The flag belongs
        // to this window only and ends with it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bindViews();
        // Must come before updateLetterStates, which calls isLetterSelected on this object for
        // every letter key.
        playerData = new GameConstants();
        // letterContainer is the view the helper anchors messages to, so bindViews must already
        // have run. The helper is also created before the presenter, so a showMessage call from
        // the presenter during setupView finds it non-null.
        messageHelper = new MessageHelper(this, letterContainer);
        // The activity is passed twice, as a context and as the HarfSelectView the presenter calls
        // back into.
        presenter = new HarfSelectPresenter(this, this);
        // Only the letterA button goes to the presenter. The other buttons are painted by
        // updateLetterStates and wired to listeners below.
        presenter.setupView(firstLetterButton);
        updateLetterStates();
        // Each listener receives this activity rather than a single button, so the listener class
        // decides what a tap on its letter does. Registration order has no effect.
        letterLe.setOnClickListener(new LetterLeListener(this));
        letterRe.setOnClickListener(new LetterReListener(this));
        letterYe.setOnClickListener(new LetterYeListener(this));
        letterPe.setOnClickListener(new LetterPeListener(this));
        letterNon.setOnClickListener(new LetterNonListener(this));
        letterVav.setOnClickListener(new LetterVavListener(this));
        letterChe.setOnClickListener(new LetterCheListener(this));
        letterSe.setOnClickListener(new LetterSeListener(this));
        letterShin.setOnClickListener(new LetterShinListener(this));
        letterTe.setOnClickListener(new LetterTeListener(this));
        letterEyn.setOnClickListener(new LetterEynListener(this));
        letterKaf.setOnClickListener(new LetterKafListener(this));
        letterGaf.setOnClickListener(new LetterGafListener(this));
        letterFe.setOnClickListener(new LetterFeListener(this));
        letterHe2.setOnClickListener(new LetterHe2Listener(this));
        letterJim.setOnClickListener(new LetterJimListener(this));
        letterHe.setOnClickListener(new LetterHeListener(this));
        letterKhe.setOnClickListener(new LetterKheListener(this));
        letterDal.setOnClickListener(new LetterDalListener(this));
        letterZal.setOnClickListener(new LetterZalListener(this));
        letterZe.setOnClickListener(new LetterZeListener(this));
        letterZhe.setOnClickListener(new LetterZheListener(this));
        letterSin.setOnClickListener(new LetterSinListener(this));
        letterSad.setOnClickListener(new LetterSadListener(this));
        letterZad.setOnClickListener(new LetterZadListener(this));
        letterBe.setOnClickListener(new LetterBeListener(this));
        letterTa.setOnClickListener(new LetterTaListener(this));
        letterZa.setOnClickListener(new LetterZaListener(this));
        letterGheyn.setOnClickListener(new LetterGheynListener(this));
        letterGhaf.setOnClickListener(new LetterGhafListener(this));
        letterMim.setOnClickListener(new LetterMimListener(this));
    }

    /**
     * Sets each letter button's background from one isLetterSelected call with that letter's key.
     * A true result gives circle_drawable, and false gives circle_drawable_unselect; for example,
     * if isLetterSelected("ye") is true, letterYe shows circle_drawable. In this class it is
     * called only from onCreate, so the backgrounds reflect the selection state at creation time
     * and are not refreshed after a tap.
     */
    private void updateLetterStates() {
        // Each key string must match exactly the key under which that letter's selection is
        // recorded. A key that differs by a single character queries a different letter, and the
        // button shows the wrong state.
        if (!playerData.isLetterSelected("le")) {
            letterLe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterLe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("re")) {
            letterRe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterRe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("ye")) {
            letterYe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterYe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("pe")) {
            letterPe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterPe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("non")) {
            letterNon.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterNon.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("vav")) {
            letterVav.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterVav.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("shin")) {
            letterShin.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterShin.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("se")) {
            letterSe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterSe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("te")) {
            letterTe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterTe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("che")) {
            letterChe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterChe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("eyn")) {
            letterEyn.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterEyn.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("kaf")) {
            letterKaf.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterKaf.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("gaf")) {
            letterGaf.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterGaf.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("fe")) {
            letterFe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterFe.setBackgroundResource(R.drawable.circle_drawable);
        }
        // "he2" is a separate key from "he" below, so the two buttons letterHe2 and letterHe keep
        // their selection states independently.
        if (!playerData.isLetterSelected("he2")) {
            letterHe2.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterHe2.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("jim")) {
            letterJim.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterJim.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("he")) {
            letterHe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterHe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("khe")) {
            letterKhe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterKhe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("dal")) {
            letterDal.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterDal.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("zal")) {
            letterZal.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterZal.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("ze")) {
            letterZe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterZe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("zhe")) {
            letterZhe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterZhe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("sin")) {
            letterSin.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterSin.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("sad")) {
            letterSad.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterSad.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("zad")) {
            letterZad.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterZad.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("be")) {
            letterBe.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterBe.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("ta")) {
            letterTa.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterTa.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("za")) {
            letterZa.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterZa.setBackgroundResource(R.drawable.circle_drawable);
        }
        if (!playerData.isLetterSelected("gheyn")) {
            letterGheyn.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterGheyn.setBackgroundResource(R.drawable.circle_drawable);
        }
        // Distinct from "gheyn" above, so the two buttons are coloured by separate queries.
        if (!playerData.isLetterSelected("ghaf")) {
            letterGhaf.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterGhaf.setBackgroundResource(R.drawable.circle_drawable);
        }
        // The last check. Every letter button wired to a listener in onCreate is covered by one of
        // these checks, while firstLetterButton is left to the presenter.
        if (!playerData.isLetterSelected("mim")) {
            letterMim.setBackgroundResource(R.drawable.circle_drawable_unselect);
        } else {
            letterMim.setBackgroundResource(R.drawable.circle_drawable);
        }
    }

    /**
     * Must run after setContentView. The casts assume each id is declared as a Button, or as a
     * LinearLayout for the container. A wrong type throws ClassCastException, and an absent id
     * leaves a null field that fails in updateLetterStates or when listeners are set.
     */
    private void bindViews() {
        letterContainer = (LinearLayout) findViewById(R.id.letterContainer);
        // The field name differs from its layout id, letterA, so code that searches by id has to
        // use letterA.
        firstLetterButton = (Button) findViewById(R.id.letterA);
        letterLe = (Button) findViewById(R.id.letterLe);
        letterRe = (Button) findViewById(R.id.letterRe);
        letterYe = (Button) findViewById(R.id.letterYe);
        letterPe = (Button) findViewById(R.id.letterPe);
        letterNon = (Button) findViewById(R.id.letterNon);
        letterVav = (Button) findViewById(R.id.letterVav);
        letterChe = (Button) findViewById(R.id.letterChe);
        letterEyn = (Button) findViewById(R.id.letterEyn);
        letterSe = (Button) findViewById(R.id.letterSe);
        letterShin = (Button) findViewById(R.id.letterShin);
        letterTe = (Button) findViewById(R.id.letterTe);
        letterBe = (Button) findViewById(R.id.letterBe);
        letterKaf = (Button) findViewById(R.id.letterKaf);
        letterGaf = (Button) findViewById(R.id.letterGaf);
        letterFe = (Button) findViewById(R.id.letterFe);
        letterHe2 = (Button) findViewById(R.id.letterHe2);
        letterDal = (Button) findViewById(R.id.letterDal);
        letterGhaf = (Button) findViewById(R.id.letterGhaf);
        letterGheyn = (Button) findViewById(R.id.letterGheyn);
        letterHe = (Button) findViewById(R.id.letterHe);
        letterJim = (Button) findViewById(R.id.letterJim);
        letterKhe = (Button) findViewById(R.id.letterKhe);
        letterMim = (Button) findViewById(R.id.letterMim);
        letterSad = (Button) findViewById(R.id.letterSad);
        letterSin = (Button) findViewById(R.id.letterSin);
        letterTa = (Button) findViewById(R.id.letterTa);
        letterZa = (Button) findViewById(R.id.letterZa);
        letterZad = (Button) findViewById(R.id.letterZad);
        letterZal = (Button) findViewById(R.id.letterZal);
        letterZe = (Button) findViewById(R.id.letterZe);
        letterZhe = (Button) findViewById(R.id.letterZhe);
    }

    @Override
    public void openWritingScreen() {
        AppUtils.openActivity(this, WritingActivity.class);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default behaviour of finishing the activity
        // never runs. The back key only shows the back_message string through the same helper the
        // presenter uses.
        showMessage(getResources().getString(R.string.back_message));
    }
}
