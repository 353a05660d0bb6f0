package net.galveren.devcamera.library.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterfork.ButterFork;

/**
 * Base fragment of the camera library. Binds the subclass's @Bind fields and @OnClick methods
 * from the created view, so they are set when a subclass's onViewCreated continues after super.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterFork.bind(this, view);
    }
}
