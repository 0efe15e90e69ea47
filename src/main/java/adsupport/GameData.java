package adsupport;

/**
 * One entry of the house game list; icon and banner are drawable ids.
 */
public class GameData {
    public String title, description, type;
    public int icon, banner;

    public GameData(String title, String description, String type, int icon, int banner) {
        this.title = title;
        this.description = description;
        this.type = type;
        this.icon = icon;
        this.banner = banner;
    }
}
