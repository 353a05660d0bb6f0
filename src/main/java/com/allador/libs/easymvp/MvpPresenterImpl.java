package com.allador.libs.easymvp;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.allador.libs.easymvp.view.MvpView;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds the view weakly. getView() falls back to nullView, a NoOp built for the view interface
 * found by reflection in the constructor.
 */
public abstract class MvpPresenterImpl<T extends MvpView> implements MvpPresenter<T> {
  private WeakReference<T> view;
  private T nullView;

  @SuppressWarnings("unchecked")
  public MvpPresenterImpl() {
    // Walks up from the concrete class to the first parameterized superclass with an interface
    // type argument that extends MvpView. A type argument that is not a Class (e.g. a type
    // variable) fails the cast below. Any failure, including running past Object, becomes the
    // IllegalArgumentException.
    Class<T> type = null;
    try {
      Class<?> klass = getClass();

      // Search for the first class with generic types (assume type V is on this class)
      while (type == null) {
        Type genericSuperType = klass.getGenericSuperclass();

        // Handle parent classes without generic type
        while (!(genericSuperType instanceof ParameterizedType)) {
          klass = klass.getSuperclass();
          genericSuperType = klass.getGenericSuperclass();
        }

        // Get all generic types and ensure they're of the right type
        Type[] actualTypeArguments = ((ParameterizedType) genericSuperType).getActualTypeArguments();
        for (int i = 0; i < actualTypeArguments.length; i++) {
          Class<?> tmpType = (Class<?>) actualTypeArguments[i];
          if (tmpType.isInterface() && isSubTypeOfMvpView(tmpType)) {
            type = (Class<T>) tmpType;
            break;
          }
        }

        // No match? Then take a closer look at the parent class in the next iteration
        klass = klass.getSuperclass();
      }

      // This NoOp will be returned if the View weakReference is not attached
      nullView = (T) NoOp.of(type);
    } catch (Throwable t) {
      throw new IllegalArgumentException("The generic type <V extends MvpView> must be the first generic " +
              "type argument of class " + getClass().getSimpleName() + " (per convention). " +
              "Otherwise we can't determine which type of View this Presenter coordinates.", t);
    }
  }

  /**
   * True for MvpView itself or any interface reaching it through its superinterfaces, checked
   * recursively. An interface with no superinterfaces ends the branch as false.
   */
  private boolean isSubTypeOfMvpView(Class<?> klass) {
    boolean found = true;

    if (!klass.equals(MvpView.class)) {
      Class<?>[] superInterfaces = klass.getInterfaces();
      for (int i = 0; i < superInterfaces.length; i++) {
        if (isSubTypeOfMvpView(superInterfaces[i])) {
          return found;
        }
      }

      found = false;
    }

    return found;
  }

  @UiThread
  @Override public void attachView(@NonNull T view) {
    // Only a weak reference is kept, so the presenter does not keep the view alive. Attaching
    // again replaces the previous view without calling onDetached.
    this.view = new WeakReference<T>(view);
    onAttached(view);
  }

  public abstract void onAttached(@NonNull T view);

  @UiThread
  @Override public void detachView(boolean retainInstance) {
    // The null check makes repeated detach calls a no-op, so onDetached runs at most once per
    // attach.
    if (this.view != null) {
      this.view.clear();
      this.view = null;
      onDetached();
    }
  }

  public abstract void onDetached();

  @UiThread
  protected T getView() {
    // nullView is returned both before any attach and after the attached view has been garbage
    // collected.
    if (view != null) {
      T v = view.get();
      if (v != null) {
        return v;
      }
    }

    return nullView;
  }

  /**
   * Returns whether a View is currently attached to this Presenter.
   */
  public boolean isAttached() {
    // Stays true after the view is collected, until detachView is called.
    return view != null;
  }
}
