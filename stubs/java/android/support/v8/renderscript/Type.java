package android.support.v8.renderscript;

/**
 * Stand-in for the support library's android.support.v8.renderscript.Type: wraps the framework's
 * android.renderscript.Type of an allocation.
 */
public class Type {

    final android.renderscript.Type type;

    Type(android.renderscript.Type type) {
        this.type = type;
    }
}
