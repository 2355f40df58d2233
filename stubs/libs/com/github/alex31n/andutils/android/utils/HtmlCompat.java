// Stand-in for alex31n's andutils HtmlCompat (com.github.alex31n.andutils), not the real library:
// hands the text on to android.text.Html.
package com.github.alex31n.andutils.android.utils;

import android.text.Html;
import android.text.Spanned;

public class HtmlCompat {

    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
