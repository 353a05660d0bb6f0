package com.allador.android.data.permissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark methods that run after permissions have been granted.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AfterPermissionGranted {
    /**
     * Request code passed when calling
     * {@link com.allador.android.data.permissions.helper.AskForPermissionHelper#requestPermissions(Object, int, String[])}.
     */
    int value();
}
