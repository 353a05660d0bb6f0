package com.allador.android.ui.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * TextView base for the app's asset fonts. getFont loads each font file once and hands out the
 * same Typeface afterwards, since Typeface.createFromAsset reads the file on every call.
 */
public class CustomFontTextView extends TextView {

    private static final Map<String, Typeface> FONT_CACHE = new HashMap<>();

    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param fontPath path of the font inside assets, e.g. "fonts/GothamRnd-Medium.otf"
     */
    public static Typeface getFont(Context context, String fontPath) {
        synchronized (FONT_CACHE) {
            Typeface font = FONT_CACHE.get(fontPath);
            if (font == null) {
                font = Typeface.createFromAsset(context.getAssets(), fontPath);
                FONT_CACHE.put(fontPath, font);
            }
            return font;
        }
    }
}
