package butterfork;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/**
 * Stand-in for butterfork's OnClick annotation: marks a method to be called when the view whose
 * id has the given resource name is clicked. The listener is set by the class's generated
 * {@code $$ViewBinder}.
 */
@Retention(CLASS)
@Target(METHOD)
public @interface OnClick {
    /** Resource name of the view id (the R.id field name). */
    String value();
}
