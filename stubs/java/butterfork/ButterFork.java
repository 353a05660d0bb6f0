package butterfork;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for butterfork's ButterFork (a ButterKnife fork whose annotations name ids by their
 * resource names): binds a target's {@link Bind} fields and {@link OnClick} methods through the
 * generated {@code <target class>$$ViewBinder}, which is found by name, built reflectively and
 * cached per class. A class without a binder of its own uses its superclass's; framework classes
 * bind nothing.
 */
public final class ButterFork {

    private static final String TAG = "ButterFork";

    /** Binder per target class, including the do-nothing binder for classes that have none. */
    private static final Map<Class<?>, ViewBinder<Object>> BINDERS = new LinkedHashMap<>();

    private static final ViewBinder<Object> NOP_VIEW_BINDER = new ViewBinder<Object>() {
        @Override
        public void bind(Finder finder, Object target, Object source) {
        }

        @Override
        public void unbind(Object target) {
        }
    };

    private ButterFork() {
    }

    /** Binds a view's own annotated fields and methods, looking the ids up inside that view. */
    public static void bind(View target) {
        bind(target, target, Finder.VIEW);
    }

    /** Binds {@code target}'s annotated fields and methods to views found inside {@code source}. */
    public static void bind(Object target, View source) {
        bind(target, source, Finder.VIEW);
    }

    private static void bind(Object target, Object source, Finder finder) {
        Class<?> targetClass = target.getClass();
        try {
            ViewBinder<Object> viewBinder = findViewBinderForClass(targetClass);
            viewBinder.bind(finder, target, source);
        } catch (Exception e) {
            throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized ViewBinder<Object> findViewBinderForClass(Class<?> cls)
            throws IllegalAccessException, InstantiationException {
        ViewBinder<Object> viewBinder = BINDERS.get(cls);
        if (viewBinder != null) {
            return viewBinder;
        }
        String clsName = cls.getName();
        if (clsName.startsWith("android.") || clsName.startsWith("java.")) {
            return NOP_VIEW_BINDER;
        }
        try {
            Class<?> binderClass = Class.forName(clsName + "$$ViewBinder", true, cls.getClassLoader());
            viewBinder = (ViewBinder<Object>) binderClass.newInstance();
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "No binder for " + clsName + ", trying " + cls.getSuperclass());
            viewBinder = findViewBinderForClass(cls.getSuperclass());
        }
        BINDERS.put(cls, viewBinder);
        return viewBinder;
    }

    /** Implemented by each generated {@code $$ViewBinder}. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Looks views up in the binding source for the generated binders. */
    public enum Finder {
        /** The source is a View; ids are looked up among it and its descendants. */
        VIEW;

        /**
         * Returns the view with the given id, cast to the caller's type.
         *
         * @throws IllegalStateException naming {@code who} (the fields and methods that need the
         *                               view) when the source has no such view
         */
        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view '" + idName((View) source, id)
                        + "' with ID " + id + " for " + who + " was not found. If this view is"
                        + " optional it must not be bound with @Bind or @OnClick.");
            }
            return (T) view;
        }

        /**
         * Returns the found view as the field's type. The type is erased here, so a view of
         * another type fails with ClassCastException where the binder assigns the field.
         */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }

        private View findView(Object source, int id) {
            return ((View) source).findViewById(id);
        }

        private static String idName(View view, int id) {
            try {
                return view.getContext().getResources().getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                return String.valueOf(id);
            }
        }
    }
}
