/*
 * Stand-in for material-intro-screen (not served): one slide, as SlideFragmentBuilder builds it.
 */
package agency.tango.materialintroscreen;

public class SlideFragment {

    final int backgroundColor;
    final int buttonsColor;
    final int image;
    final String title;
    final String description;

    SlideFragment(int backgroundColor, int buttonsColor, int image, String title, String description) {
        this.backgroundColor = backgroundColor;
        this.buttonsColor = buttonsColor;
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
