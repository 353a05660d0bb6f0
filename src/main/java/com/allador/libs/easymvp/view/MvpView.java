/*
 * Empty marker type that presenters' view type parameters must extend.
 */
package com.allador.libs.easymvp.view;

public interface MvpView {

}
