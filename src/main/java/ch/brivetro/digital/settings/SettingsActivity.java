/*
 * Shows the debug settings screen. onCreate builds the toolbar and share button, then creates a
 * SettingsPresenter whose attachView immediately calls back into init with the rows to display.
 * init installs a RecyclerView adapter that renders switch rows and plain text rows and routes
 * each switch change to the presenter, which can veto it. The presenter calls init again after an
 * accepted toggle, replacing the adapter with a rebuilt list. The share button asks the presenter
 * for a diagnostics text, which comes back through showShareInfoDialog as an email intent.
 */
package ch.brivetro.digital.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.brivetro.digital.R;
import ch.brivetro.digital.utils.Utils;

import java.util.List;
import java.util.Locale;

/**
 * Debug settings screen of the SDK.
 */

public class SettingsActivity extends AppCompatActivity implements SettingsView {

    private SettingsPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tda_sdk_activity_settings);
        Toolbar toolbar = findViewById(R.id.tsadToolbar);
        setSupportActionBar(toolbar);
        // Valid only after setSupportActionBar above, which makes the toolbar the action bar
        // returned here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Settings");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.tda_sdk_toolbar_color));

        findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter field is read when the button is clicked, not now, so it is
                // already assigned by then even though it is created below.
                String appVersion = Utils.getAppVersion();
                presenter.shareInfo(Utils.getAppName(SettingsActivity.this), appVersion, Locale.getDefault().getLanguage());
            }
        });

        // Must follow setContentView, because attachView calls init synchronously and init looks
        // up the RecyclerView in the inflated layout.
        presenter = new SettingsPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the presenter's fetch listener from the TDASettings singleton and drops its view
        // reference, so the singleton stops holding the presenter.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void init(List<SettingsModel> items) {
        RecyclerView recyclerView = findViewById(R.id.tsadRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SettingsAdapter adapter = new SettingsAdapter(items);
        adapter.setListener(new SwitchToggleListener() {
            @Override
            public boolean onSwitchToggled(SwitchSettingsModel model) {
               return presenter.onCheckedChanged(model);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showShareInfoDialog(String shareText) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; if none is
        // installed, startActivity throws and a toast is shown instead.
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "TDA SDK info");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There is no app to handle this action",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false when the change is rejected, which tells the row to revert its switch.
     */
    private interface SwitchToggleListener {
        boolean onSwitchToggled(SwitchSettingsModel model);
    }

    private static class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<SettingsModel> items;
        private SwitchToggleListener switchListener;

        SettingsAdapter(List<SettingsModel> items) {
            this.items = items;
        }

        public void setListener(SwitchToggleListener listener) {
            this.switchListener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            SettingsModel settingsItem = items.get(position);
            if (settingsItem instanceof SwitchSettingsModel) {
                return 2;
            }
            return 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeId) {
            if (viewTypeId == 2) {
                return new SwitchViewHolder(parent.getContext(), parent);
            }
            return new SimpleViewHolder(parent.getContext(), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
            // Each holder is exactly one of the two classes, and the type check in getItemViewType
            // guarantees that the cast to SwitchSettingsModel holds.
            SettingsModel settingsModel = items.get(index);
            if (viewHolder instanceof SwitchViewHolder) {
                ((SwitchViewHolder)viewHolder).bind((SwitchSettingsModel)settingsModel, switchListener);
            }

            if (viewHolder instanceof SimpleViewHolder) {
                ((SimpleViewHolder)viewHolder).bind(settingsModel);
            }
        }
    }

    private static class SimpleViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView subtitleView;

        SimpleViewHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.tda_sdk_row_settings_simple, parent, false));
            titleView = itemView.findViewById(R.id.tsadTitleTextView);
            subtitleView = itemView.findViewById(R.id.tsadSubTitleTextView);
        }

        /**
         * Holders are recycled, so both branches set visibility and top margin. A row with a null
         * subtitle gets a 16 dp top margin instead of 0, while any non-null subtitle, even an
         * empty one, stays visible.
         */
        void bind(SettingsModel model) {
            titleView.setText(model.getTitle());
            String subtitle = model.getSubtitle();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
            if (subtitle != null) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(subtitle);
                params.topMargin = 0;
            } else {
                params.topMargin = Utils.convertDpToPixels(16);
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    private static class SwitchViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final SwitchCompat switchView;

        SwitchViewHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.tda_sdk_row_switch, parent, false));
            titleView = itemView.findViewById(R.id.tsrwTitleTextView);
            switchView = itemView.findViewById(R.id.tsrwSwitchView);
        }

        /**
         * Tapping the row flips the model and calls setChecked, which fires the checked-change
         * listener below whenever the state actually changes, so both paths reach the presenter.
         */
        void bind(SwitchSettingsModel settings, SwitchToggleListener listener) {
            titleView.setText(settings.getTitle());

            switchView.setChecked(settings.isEnabled());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settings.setEnabled(!settings.isEnabled());
                    switchView.setChecked(settings.isEnabled());
                }
            });

            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The model is updated before asking the listener because the presenter reads
                    // isEnabled from it. On rejection the old value is restored; that setChecked
                    // fires this listener again with the previous state, so the listener is
                    // consulted a second time.
                    settings.setEnabled(isChecked);
                    if (!listener.onSwitchToggled(settings)) {
                        settings.setEnabled(!isChecked);
                        switchView.setChecked(settings.isEnabled());
                    }
                }
            });
        }
    }
}
