/*
 * Settings row with a mutable on/off state that the switch row updates as the user toggles it; its
 * subtitle is always empty.
 */
package ch.brivetro.digital.settings;

public class SwitchSettingsModel extends SettingsModel {

    private boolean enabled;

    public SwitchSettingsModel(int type, String title, boolean enabled) {
        super(type, title, "");
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
