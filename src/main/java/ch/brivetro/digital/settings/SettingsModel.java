/*
 * Immutable row data for the settings list: a type code checked by the presenter, a title and an
 * optional subtitle.
 */
package ch.brivetro.digital.settings;

public class SettingsModel {
    private int type;
    private String title;
    private String subtitle;

    public SettingsModel(int type, String title, String subtitle) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Leaves subtitle null, which makes the simple row hide its subtitle line.
     */
    public SettingsModel(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }
}
