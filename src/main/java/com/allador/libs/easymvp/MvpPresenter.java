/*
 * Contract for presenters that attach to and detach from an MvpView.
 */
package com.allador.libs.easymvp;

import com.allador.libs.easymvp.view.MvpView;

public interface MvpPresenter<V extends MvpView> {
  void attachView(V view);
  void detachView(boolean retainInstance);
}
