package com.allador.android.mvp.message.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.message.event.NavigateToMessageThreadEvent;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.navdrawer.SlideMenuHelper;
import com.squareup.otto.Subscribe;

/**
 * The inbox: hosts a MessagesFragment under the drawer and opens a thread when the list posts a
 * NavigateToMessageThreadEvent.
 */
public class MessagesActivity extends MvpBaseActivity {

    public static final String LOG_NAME = "MESSAGES";

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.fragment_container)
    FrameLayout frameLayout;

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_messages);

        setSupportActionBar(toolbar);
        initSlideMenuHelper(false, SlideMenuHelper.MENU_ITEM_MESSAGES);
        setTitle(getString(R.string.messages));

        // After recreation the fragment manager restores the list fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new MessagesFragment())
                    .commit();
        }
    }

    /**
     * Registered only while in front, so a thread tap opens one thread screen even when another
     * inbox is further down the back stack.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBus().register(this);
    }

    @Override
    protected void onPause() {
        getBus().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onEvent(NavigateToMessageThreadEvent event) {
        LOG("MESSAGE THREAD");
        Intent intent = MessageThreadActivity.initFromThreadInstanceId(this, event.getThreadId(), event.getSaleId());
        startActivity(intent);
    }
}
