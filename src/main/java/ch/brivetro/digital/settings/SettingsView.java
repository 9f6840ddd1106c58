package ch.brivetro.digital.settings;

import java.util.List;

/**
 * The debug screen as seen by SettingsPresenter.
 */
public interface SettingsView {
    void init(List<SettingsModel> items);

    void showError(String errorMessage);

    void showShareInfoDialog(String shareText);
}
