package net.prirenia.moviequiz;

/**
 * One app of the other-apps feed: its name, store id and logo file name.
 */
public class OurApp {
    /**
     * The fields are public and final: set once here and also read directly, as the menu test
     * reads applicationId.
     */
    public final String name;
    public final String applicationId;
    public final String imagePath;

    public OurApp(String name, String applicationId, String imagePath) {
        this.name = name;
        this.applicationId = applicationId;
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getImagePath() {
        return imagePath;
    }
}
