package android.support.v8.renderscript;

import android.graphics.Bitmap;

/**
 * Stand-in for the support library's android.support.v8.renderscript.Allocation: wraps the
 * framework's android.renderscript.Allocation and hands each call on to it.
 */
public class Allocation {

    /** The allocation is used by scripts; same value as the framework's. */
    public static final int USAGE_SCRIPT = android.renderscript.Allocation.USAGE_SCRIPT;

    /** Whether mipmaps are made for an allocation, mirroring the framework's enum. */
    public enum MipmapControl {
        MIPMAP_NONE(android.renderscript.Allocation.MipmapControl.MIPMAP_NONE);

        final android.renderscript.Allocation.MipmapControl framework;

        MipmapControl(android.renderscript.Allocation.MipmapControl framework) {
            this.framework = framework;
        }
    }

    final android.renderscript.Allocation allocation;

    private Allocation(android.renderscript.Allocation allocation) {
        this.allocation = allocation;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        return new Allocation(android.renderscript.Allocation.createFromBitmap(rs.rs, b));
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b, MipmapControl mips, int usage) {
        return new Allocation(android.renderscript.Allocation.createFromBitmap(rs.rs, b, mips.framework, usage));
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(android.renderscript.Allocation.createTyped(rs.rs, type.type));
    }

    public Type getType() {
        return new Type(allocation.getType());
    }

    /** Copies the allocation's contents into the bitmap. */
    public void copyTo(Bitmap b) {
        allocation.copyTo(b);
    }
}
