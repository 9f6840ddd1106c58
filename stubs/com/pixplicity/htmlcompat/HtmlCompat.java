/* Stand-in for pixplicity's HtmlCompat (not served): HTML to styled text through android.text.Html. */
package com.pixplicity.htmlcompat;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public class HtmlCompat {
    public static final int FROM_HTML_MODE_LEGACY = Html.FROM_HTML_MODE_LEGACY;

    private HtmlCompat() {
    }

    public static Spanned fromHtml(Context context, String source, int flags) {
        return Html.fromHtml(source == null ? "" : source, flags);
    }
}
