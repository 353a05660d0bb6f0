package com.allador.android.util;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.allador.android.ui.span.CustomTypefaceSpan;
import com.allador.android.ui.textviews.CustomFontTextView;

public class TextUtil {

    /**
     * Update the text color of a textbox with a substring that needs to be colored.
     *
     * @param tv
     * @param fullString
     * @param substring
     * @param color
     */
    public static void setTextColoredSubstring(TextView tv, String fullString, String substring, int color) {
        // BufferType.SPANNABLE makes getText() return a Spannable, which the cast below depends
        // on.
        tv.setText(fullString, TextView.BufferType.SPANNABLE);
        Spannable s = (Spannable) tv.getText();
        // Only the first occurrence is styled. The substring must occur in fullString, otherwise
        // start is -1 and setSpan throws.
        int start = fullString.indexOf(substring);
        int end = start + substring.length();
        // color is a color resource id, not an ARGB value. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        // so text typed at either edge is not styled.
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), color)), start, end, 33);
    }

    /**
     * Change the text typeface if the substring of the given text is set.
     * @param tv              The text view.
     * @param fullString      The full string includes the substring.
     * @param substring       The substring to get typefaced.
     * @param fontId          The name of the font to use.
     */
    public static void setTextTypefacedSubstring(TextView tv, String fullString, String substring, String fontId) {
        tv.setText(fullString, TextView.BufferType.SPANNABLE);
        Spannable s = (Spannable) tv.getText();
        // The same precondition applies: only the first match is used, and a missing substring
        // makes setSpan throw.
        int start = fullString.indexOf(substring);
        int end = start + substring.length();

        Typeface font = CustomFontTextView.getFont(tv.getContext(), fontId);

        CustomTypefaceSpan typeSpan = new CustomTypefaceSpan("normal", font);
        s.setSpan(typeSpan, start, end, 33);
    }
}
