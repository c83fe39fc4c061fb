/*
 * Shows a swipeable introduction built from eight slides, each made with a SlideFragmentBuilder
 * and handed to the MaterialIntroActivity base class through addSlide. All slides share one
 * background colour and one button colour, and differ only in image, title and description. Before
 * the slides are added, onCreate forces a left-to-right layout direction on API 17 and above.
 * attachBaseContext wraps the context so Calligraphy fonts apply.
 */
package mbm.esmfamilonline.views.intro;

import agency.tango.materialintroscreen.MaterialIntroActivity;
import agency.tango.materialintroscreen.SlideFragmentBuilder;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import java.util.Locale;

import mbm.esmfamilonline.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The screen which
 * introduces the game
 */
public class IntroActivity extends MaterialIntroActivity {

    /**
     * Wrapping the base context with CalligraphyContextWrapper lets the Calligraphy library swap
     * in custom fonts for the views this screen inflates; it has to happen here, before any view
     * exists.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayoutDirection was added in API 17, hence the version guard; on older devices the
        // configuration is left untouched. An English locale gives a left-to-right direction, so
        // the slides and navigation buttons are laid out left to right even when the device is set
        // to a right-to-left language.
        if (Build.VERSION.SDK_INT >= 17) {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("en"));
            // The changed configuration is written back into the activity's resources so that
            // later lookups and layouts use the new direction.
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        //builds all slides with their options and adds them
        SlideFragmentBuilder page1 = new SlideFragmentBuilder();
        page1.backgroundColor(R.color.intro_bg);
        page1.buttonsColor(R.color.white);
        page1.image(R.drawable.family_icon);
        page1.title("اسم فامیل آنلاین");
        page1.description("به بازی اسم فامیل آنلاین خوش آمدید");
        // Slides are shown in the order they are added, so where each addSlide call sits sets that
        // slide's place in the intro.
        addSlide(page1.build());

        SlideFragmentBuilder page2 = new SlideFragmentBuilder();
        page2.backgroundColor(R.color.intro_bg);
        page2.buttonsColor(R.color.white);
        page2.image(R.drawable.intro_icon_register);
        page2.title("ثبت نام");
        // The titles and descriptions are hard-coded literals rather than string resources. The
        // embedded newline characters split each description into separate lines on its slide.
        page2.description("برای بازی باید ابتدا ثبت نام کنید\n" +
                "و یک نام کاربری و نام نمایشی و تصویر انتخاب کنید\n" +
                "دقت کنید نام کاربری حتما باید با حروف انگلیسی باشد");
        addSlide(page2.build());

        SlideFragmentBuilder page3 = new SlideFragmentBuilder();
        page3.backgroundColor(R.color.intro_bg);
        page3.buttonsColor(R.color.white);
        page3.image(R.drawable.intro_icon_connect);
        page3.title("ارتباط با کاربران");
        page3.description("پس از ارتباط با کاربر آنلاین\n" +
                "به نوبت هر کاربر یک حرف را انتخاب می کند\n" +
                "کاربری که حرف را انتخاب کرده است مجاز به استپ بازی است");
        addSlide(page3.build());

        SlideFragmentBuilder page4 = new SlideFragmentBuilder();
        page4.backgroundColor(R.color.intro_bg);
        page4.buttonsColor(R.color.white);
        page4.image(R.drawable.intro_icon_play);
        page4.title("روش انجام بازی");
        page4.description("شما باید اسم و فامیل و ... را\n" +
                "مطابق با حرف انتخاب شده بنویسید\n" +
                "توضیح هر آیتم در زیر آن نوشته شده است");
        addSlide(page4.build());

        SlideFragmentBuilder page5 = new SlideFragmentBuilder();
        page5.backgroundColor(R.color.intro_bg);
        page5.buttonsColor(R.color.white);
        page5.image(R.drawable.intro_icon_copy);
        page5.title("کپی کردن از حریف");
        page5.description("با فشردن دکمه کپی و کسر تعدادی سکه\n" +
                "می توانید نوشته ی حریف را کپی کنید");
        addSlide(page5.build());

        SlideFragmentBuilder page6 = new SlideFragmentBuilder();
        page6.backgroundColor(R.color.intro_bg);
        page6.buttonsColor(R.color.white);
        page6.image(R.drawable.intro_icon_guide);
        page6.title("راهنمایی گرفتن از گوشی");
        page6.description("با فشردن دکمه راهنما و کسر تعدادی سکه\n" +
                "گوشی جواب را به شما خواهد گفت");
        addSlide(page6.build());

        SlideFragmentBuilder page7 = new SlideFragmentBuilder();
        page7.backgroundColor(R.color.intro_bg);
        page7.buttonsColor(R.color.white);
        page7.image(R.drawable.intro_icon_highscore);
        page7.title("سکه و امتیاز");
        page7.description("پس از پایان بازی امتیاز شما ثبت می شود\n" +
                "همینطور بر اساس عملکردتان تعدادی سکه نیز\n" +
                " به شما داده خواهد شد");
        addSlide(page7.build());

        SlideFragmentBuilder page8 = new SlideFragmentBuilder();
        page8.backgroundColor(R.color.intro_bg);
        page8.buttonsColor(R.color.white);
        page8.image(R.drawable.intro_icon_enjoy);
        page8.title("از بازی لذت ببرید");
        page8.description("سایر توضیحات مورد نیاز را\n" +
                "درون بازی قرار داده ایم");
        addSlide(page8.build());
    }

}
