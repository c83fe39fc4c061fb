/*
 * Stand-in for material-intro-screen (not served): collects a slide's colours, image and texts.
 */
package agency.tango.materialintroscreen;

public class SlideFragmentBuilder {

    private int backgroundColor;
    private int buttonsColor;
    private int image;
    private String title;
    private String description;

    public SlideFragmentBuilder backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public SlideFragmentBuilder buttonsColor(int buttonsColor) {
        this.buttonsColor = buttonsColor;
        return this;
    }

    public SlideFragmentBuilder image(int image) {
        this.image = image;
        return this;
    }

    public SlideFragmentBuilder title(String title) {
        this.title = title;
        return this;
    }

    public SlideFragmentBuilder description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Returns a plain object, unlike the library, whose builder returns a fragment.
     */
    public SlideFragment build() {
        return new SlideFragment(backgroundColor, buttonsColor, image, title, description);
    }
}
