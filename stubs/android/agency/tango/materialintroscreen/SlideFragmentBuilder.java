/*
 * Stand-in for material-intro-screen (not served): collects a slide's colours, image and texts.
 * a(int) background colour, b(int) buttons colour, c(int) image, b(String) title,
 * a(String) description, as the app calls them.
 */
package agency.tango.materialintroscreen;

public class SlideFragmentBuilder {

    private int backgroundColor;
    private int buttonsColor;
    private int image;
    private String title;
    private String description;

    public SlideFragmentBuilder a(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public SlideFragmentBuilder b(int buttonsColor) {
        this.buttonsColor = buttonsColor;
        return this;
    }

    public SlideFragmentBuilder c(int image) {
        this.image = image;
        return this;
    }

    public SlideFragmentBuilder b(String title) {
        this.title = title;
        return this;
    }

    public SlideFragmentBuilder a(String description) {
        this.description = description;
        return this;
    }

    public SlideFragment build() {
        return new SlideFragment(backgroundColor, buttonsColor, image, title, description);
    }
}
