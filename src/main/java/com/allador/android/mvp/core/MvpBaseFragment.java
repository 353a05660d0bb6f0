package com.allador.android.mvp.core;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.allador.android.mvp.base.BaseAlladorFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base for the MVP fragments. In onCreate the @Arg fields are filled from the arguments and the
 * presenter is injected; the view is inflated from getLayoutRes() and its @Bind fields are bound
 * before onViewCreated runs.
 */
public abstract class MvpBaseFragment extends BaseAlladorFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectArguments();
        // Injected before super.onCreate, which may already call onRestoreInstanceState.
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * Hook for the subclass's component; this level has no injected fields.
     */
    protected void injectDependencies() {
    }

    /**
     * Keeps no state of its own; subclasses that save state restore it here.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Nothing depends on the location at this level.
     */
    @Override
    public void locationRefresh() {
    }

    /**
     * Nothing to reload at this level.
     */
    @Override
    public void refresh(int view) {
    }

    /**
     * Fills the @Arg fields through the FragmentArgs builder generated for the nearest class that
     * has one (X -> XBuilder.injectArguments(X)). Inherited @Arg fields are covered by the
     * subclass's builder. A fragment without @Arg fields has no builder and is left alone.
     */
    private void injectArguments() {
        for (Class<?> cls = getClass(); cls != MvpBaseFragment.class; cls = cls.getSuperclass()) {
            Method inject;
            try {
                inject = Class.forName(cls.getName() + "Builder").getMethod("injectArguments", cls);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                inject.invoke(null, this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // A missing required argument surfaces as the builder's own exception.
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
            }
            return;
        }
    }
}
