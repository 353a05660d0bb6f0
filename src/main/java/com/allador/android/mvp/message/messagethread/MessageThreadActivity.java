/*
 * Hosts a single message thread screen. The static init methods build Intents carrying thread id,
 * instance id and admin flag extras, and onCreate reads those extras back to put a
 * MessageThreadFragment into the fragment container. Between onCreate and onDestroy the activity
 * listens on the bus, and it opens a sale detail screen when a NavigateToInstanceEvent arrives.
 */
package com.allador.android.mvp.message.messagethread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.message.event.NavigateToInstanceEvent;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.squareup.otto.Subscribe;

public class MessageThreadActivity extends MvpBaseActivity {

    public static final String LOG_NAME = "MESSAGE THREAD";

    /**
     * Extra keys shared by the init methods and onCreate; ARG_THREAD_ID is public so other code
     * can read the same extra.
     */
    private static final String ARG_IS_ADMIN_THREAD = "adminThread";

    private static final String ARG_INSTANCE_ID = "instanceId";

    public static final String ARG_THREAD_ID = "threadId";

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.fragment_container)
    FrameLayout frameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_messagethread);
        setSupportActionBar(toolbar);

        initSlideMenuHelper(false);

        // Runs only on first creation: after a recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard its state. Missing extras fall
        // back to -1 ids and a non-admin thread; for example, an intent from initFromInstanceId
        // reaches the fragment builder with thread id -1.
        if (savedInstanceState == null) {
            long messageThreadId = -1;
            long instanceId = -1;
            boolean isAdminThread = false;

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey(ARG_THREAD_ID)) {
                    messageThreadId = getIntent().getExtras().getLong(ARG_THREAD_ID);
                }
                if (extras.containsKey(ARG_INSTANCE_ID)) {
                    instanceId = getIntent().getExtras().getLong(ARG_INSTANCE_ID);
                }
                if (extras.containsKey(ARG_IS_ADMIN_THREAD)) {
                    isAdminThread = getIntent().getExtras().getBoolean(ARG_IS_ADMIN_THREAD);
                }
            }

            MessageThreadFragment messageThreadFragment = new MessageThreadFragmentBuilder(
                    isAdminThread, messageThreadId, instanceId).build();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, messageThreadFragment)
                    .commit();
        }

        // Registered after the fragment setup and unregistered in onDestroy, so events arrive for
        // the activity's whole lifetime, including while it is stopped.
        getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getBus().unregister(this);
    }

    /**
     * Reports the menu as shown without inflating any items into it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    /**
     * Opens the owner's sale details screen when instance.isMine() is true, and the public sale
     * details screen otherwise.
     */
    @Subscribe
    public void onEvent(NavigateToInstanceEvent event) {
        Instance instance = event.getSale();
        Intent intent;
        if (instance.isMine()) {
            intent = MySaleDetailsActivity.initFromInstance(this, instance);
        } else {
            intent = SaleDetailsActivity.initFromInstance(this, instance);
        }
        startActivity(intent);
    }

    public static Intent initFromThreadId(Context context, long threadId) {
        Intent intent = new Intent(context, MessageThreadActivity.class);
        intent.putExtra(ARG_THREAD_ID, threadId);
        intent.putExtra(ARG_IS_ADMIN_THREAD, false);
        return intent;
    }

    public static Intent initFromThreadInstanceId(Context context, long threadId, long instanceId) {
        Intent intent = new Intent(context, MessageThreadActivity.class);
        intent.putExtra(ARG_THREAD_ID, threadId);
        intent.putExtra(ARG_INSTANCE_ID, instanceId);
        intent.putExtra(ARG_IS_ADMIN_THREAD, false);
        return intent;
    }

    /**
     * Sets no thread id, so onCreate uses -1 for it and the fragment receives only the instance
     * id.
     */
    public static Intent initFromInstanceId(Context context, Long instanceId) {
        Intent intent = new Intent(context, MessageThreadActivity.class);
        intent.putExtra(ARG_INSTANCE_ID, instanceId);
        intent.putExtra(ARG_IS_ADMIN_THREAD, false);
        return intent;
    }

    /**
     * The only factory that sets the admin flag to true; it sets no instance id.
     */
    public static Intent initFromAdminThread(Context context, long messageThreadId) {
        Intent intent = new Intent(context, MessageThreadActivity.class);
        intent.putExtra(ARG_THREAD_ID, messageThreadId);
        intent.putExtra(ARG_IS_ADMIN_THREAD, true);
        return intent;
    }
}
