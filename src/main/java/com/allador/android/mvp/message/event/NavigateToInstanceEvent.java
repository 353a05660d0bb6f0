/*
 * Carries an Instance to navigate to, kept in a final field and returned by getSale.
 */
package com.allador.android.mvp.message.event;

import com.allador.android.entities.Instance;

public class NavigateToInstanceEvent {

    private final Instance sale;

    public NavigateToInstanceEvent(Instance sale) {
        this.sale = sale;
    }

    public Instance getSale() {
        return sale;
    }
}
