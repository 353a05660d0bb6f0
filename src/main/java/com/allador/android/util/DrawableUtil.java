package com.allador.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.MenuItem;

/**
 * Drawable helpers.
 */
public class DrawableUtil {

    /**
     * Tints the icon of a menu item with a colour resource. The icon is mutated first, so other
     * users of the same drawable keep their colour. An item without an icon is left as it is.
     */
    public static void tintMenuIcon(Context context, MenuItem item, int colorRes) {
        Drawable icon = item.getIcon();
        if (icon == null) {
            return;
        }
        Drawable wrapped = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        item.setIcon(wrapped);
    }
}
