/*
 * Starts the app as its launcher would. It asks the package manager for a MAIN/LAUNCHER activity
 * in the app's own package and builds that activity under Robolectric. It then waits for login,
 * prints the visible views as an indented tree and saves the decor view as a PNG. The
 * allador.api.url property is only printed; allador.screenshot sets the PNG path and defaults to
 * target/screenshot.png. NATIVE graphics mode makes drawing onto the Canvas produce real pixels.
 */
package com.allador.android.dev;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allador.android.AlladorApplication;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Launches the manifest's launcher activity as a phone would, lets it log in to the backend
 * stand-in, prints the visible view tree and writes a PNG of the screen.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in manifest");
        // If the manifest declares several launcher activities, the first match is used.
        String name = found.get(0).activityInfo.name;
        System.out.println("application: " + app.getClass().getName() + ", launcher: " + name
                + ", backend: " + System.getProperty("allador.api.url"));

        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // The intent is copied and given an explicit class name. setup() takes the activity
        // through create, start and resume.
        Activity activity = Robolectric.buildActivity(cls, new Intent(main).setClassName(app, name)).setup().get();
        Waits.until(() -> AlladorApplication.getLoginHandler().isLoggedIn());
        // Being logged in does not mean the screen is filled, so a further 1500 ms idle comes
        // before the tree is read.
        Waits.idle(1500);
        System.out.println("logged in as: " + AlladorApplication.getMaincomponent().loginManager().getProfile().getName());

        View root = activity.getWindow().getDecorView();
        dump(root, 0);

        String png = System.getProperty("allador.screenshot", "target/screenshot.png");
        // The bitmap takes the decor view's measured size. A width or height of 0 makes
        // createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + png);
    }

    private static void dump(View v, int depth) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        // Views without an id hold View.NO_ID (-1), so only positive ids are looked up by name.
        if (v.getId() > 0) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        // Two spaces of indent per depth, then the class name, the id name if any, the width x
        // height and, for a TextView, its quoted text.
        sb.append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
