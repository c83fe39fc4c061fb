/*
 * Stand-in for material-intro-screen's MaterialIntroActivity (not served): shows the added slides
 * one at a time (colour, image, title, description) with a next button that reads "done" on the
 * last slide and then closes the screen.
 */
package agency.tango.materialintroscreen;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows slides in plain views with one next button, unlike the library, which pages fragments in a
 * ViewPager with its own navigation.
 */
public class MaterialIntroActivity extends AppCompatActivity {

    private final List<SlideFragment> slides = new ArrayList<>();
    private int current;
    private LinearLayout page;
    private ImageView imageView;
    private TextView titleView;
    private TextView descriptionView;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        imageView = new ImageView(this);
        titleView = new TextView(this);
        titleView.setTextSize(22);
        descriptionView = new TextView(this);
        descriptionView.setGravity(Gravity.CENTER);
        nextButton = new Button(this);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current + 1 < slides.size()) {
                    showSlide(current + 1);
                } else {
                    finish();
                }
            }
        });
        page.addView(imageView);
        page.addView(titleView);
        page.addView(descriptionView);
        page.addView(nextButton);
        setContentView(page);
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        showSlide(current);
    }

    private void showSlide(int index) {
        current = index;
        SlideFragment slide = slides.get(index);
        page.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColor));
        imageView.setImageResource(slide.image);
        int textColor = ContextCompat.getColor(this, slide.buttonsColor);
        titleView.setText(slide.title);
        titleView.setTextColor(textColor);
        descriptionView.setText(slide.description);
        descriptionView.setTextColor(textColor);
        nextButton.setText(index + 1 < slides.size() ? "بعدی" : "پایان");
    }
}
