package android.support.v8.renderscript;

/**
 * Stand-in for the support library's android.support.v8.renderscript.ScriptIntrinsicBlur: wraps
 * the framework's android.renderscript.ScriptIntrinsicBlur (Gaussian blur).
 */
public class ScriptIntrinsicBlur {

    private final android.renderscript.ScriptIntrinsicBlur script;

    private ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur script) {
        this.script = script;
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur.create(rs.rs, e.element));
    }

    /** Blur radius in pixels, more than 0 and at most 25. */
    public void setRadius(float radius) {
        script.setRadius(radius);
    }

    public void setInput(Allocation ain) {
        script.setInput(ain.allocation);
    }

    /** Writes the blurred input into {@code aout}. */
    public void forEach(Allocation aout) {
        script.forEach(aout.allocation);
    }
}
