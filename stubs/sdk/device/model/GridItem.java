// Stand-in for the Roku client library's channel model (not served): one channel of
// GET /query/apps, its app id (the icon's key in /query/icon/<id>) and title. Called members only.
package sdk.device.model;

public class GridItem {
    private final String image;
    private final String title;

    public GridItem(String image, String title) {
        this.image = image;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** The channel's app id, from which its icon URL is built. */
    public String getImage() {
        return image;
    }
}
