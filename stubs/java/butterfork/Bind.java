package butterfork;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/**
 * Stand-in for butterfork's Bind annotation: marks a field to be bound to the view whose id has
 * the given resource name, e.g. {@code @Bind("title") TextView title;}. The binding itself is
 * done by the class's generated {@code $$ViewBinder}.
 */
@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    /** Resource name of the view id (the R.id field name). */
    String value();
}
