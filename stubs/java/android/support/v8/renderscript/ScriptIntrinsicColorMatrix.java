package android.support.v8.renderscript;

/**
 * Stand-in for the support library's android.support.v8.renderscript.ScriptIntrinsicColorMatrix:
 * wraps the framework's android.renderscript.ScriptIntrinsicColorMatrix.
 */
public class ScriptIntrinsicColorMatrix {

    private final android.renderscript.ScriptIntrinsicColorMatrix script;

    private ScriptIntrinsicColorMatrix(android.renderscript.ScriptIntrinsicColorMatrix script) {
        this.script = script;
    }

    @SuppressWarnings("deprecation")
    public static ScriptIntrinsicColorMatrix create(RenderScript rs, Element e) {
        return new ScriptIntrinsicColorMatrix(android.renderscript.ScriptIntrinsicColorMatrix.create(rs.rs, e.element));
    }

    /** Sets the matrix that turns each pixel into its grey (luminance) value. */
    public void setGreyscale() {
        script.setGreyscale();
    }

    /** Runs the colour matrix over every pixel of {@code ain}, writing to {@code aout}. */
    public void forEach(Allocation ain, Allocation aout) {
        script.forEach(ain.allocation, aout.allocation);
    }
}
