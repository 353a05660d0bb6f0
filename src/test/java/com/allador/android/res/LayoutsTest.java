/*
 * Inflates every layout in the generated R.layout class inside a fresh activity and collects the
 * failures instead of stopping at the first one, so a single run lists every layout that does not
 * inflate. rootTag reads each layout's root element to decide whether it must be attached to its
 * parent.
 */
package com.allador.android.res;

import android.content.res.XmlResourceParser;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.allador.android.R;
import com.allador.android.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class LayoutsTest {

    /** Every layout aapt linked inflates with the app's theme in an activity, inside a parent. */
    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        // Each public static int field of R.layout is one layout id.
        Field[] layouts = R.layout.class.getFields();
        for (Field field : layouts) {
            int id = field.getInt(null);
            FrameLayout parent = new FrameLayout(activity);
            try {
                // A merge root can only be inflated with attachToRoot true; other layouts are
                // inflated unattached and use the parent only for layout params.
                boolean merge = "merge".equals(rootTag(activity.getResources().getLayout(id)));
                inflater.inflate(id, parent, merge);
                if (merge) {
                    assertTrue(parent.getChildCount() > 0);
                }
            } catch (Throwable e) {
                Throwable cause = e;
                // Walks to the innermost cause, so the message shows both the outer error and its
                // root.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + e + " <- " + cause);
            }
        }
        // Requires more than 90 layouts, so an empty or wrong R.layout cannot make the loop pass
        // without checking anything.
        assertTrue(layouts.length > 90);
        // Comparing with an empty string puts every failure, one per line, into the assertion
        // message.
        assertEquals("", String.join("\n", failures));
    }

    private static String rootTag(XmlResourceParser parser) throws Exception {
        try {
            // Advances until the first START_TAG, which is the root element.
            while (parser.next() != XmlPullParser.START_TAG) {
                // skip to the root element
            }
            return parser.getName();
        } finally {
            // Closes the parser even when reading it throws.
            parser.close();
        }
    }
}
