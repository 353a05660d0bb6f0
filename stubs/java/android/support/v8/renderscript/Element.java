package android.support.v8.renderscript;

/**
 * Stand-in for the support library's android.support.v8.renderscript.Element: wraps the
 * framework's android.renderscript.Element.
 */
public class Element {

    final android.renderscript.Element element;

    private Element(android.renderscript.Element element) {
        this.element = element;
    }

    /** Four unsigned 8-bit channels, the layout of an ARGB_8888 bitmap pixel. */
    public static Element U8_4(RenderScript rs) {
        return new Element(android.renderscript.Element.U8_4(rs.rs));
    }
}
