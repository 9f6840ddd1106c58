/* Stand-in for the Lokalise SDK's LokaliseResources (not served): the app's own resources, with no downloaded translations over them. */
package co.lokalise.android.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class LokaliseResources extends Resources {
    public LokaliseResources(AssetManager assets, DisplayMetrics metrics, Configuration config, Context context) {
        super(assets, metrics, config);
    }

    public LokaliseResources(Context context, Resources resources) {
        this(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration(), context);
    }

    public LokaliseResources(Context context) {
        this(context, context.getResources());
    }
}
