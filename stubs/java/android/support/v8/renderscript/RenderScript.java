package android.support.v8.renderscript;

import android.content.Context;

/**
 * Stand-in for the support library's android.support.v8.renderscript.RenderScript (which ships
 * with the build tools, not in a Maven repository): a context that hands every call on to the
 * framework's android.renderscript.RenderScript it wraps.
 */
public class RenderScript {

    final android.renderscript.RenderScript rs;

    private RenderScript(android.renderscript.RenderScript rs) {
        this.rs = rs;
    }

    public static RenderScript create(Context ctx) {
        return new RenderScript(android.renderscript.RenderScript.create(ctx));
    }

    public void destroy() {
        rs.destroy();
    }
}
