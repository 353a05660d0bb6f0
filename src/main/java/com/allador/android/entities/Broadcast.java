/*
 * Copies id, title, message and creation time from a BroadcastDTO once, in the constructor. There
 * are no setters, so a changed broadcast needs a new Broadcast object, and the dto must not be
 * null.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.BroadcastDTO;

import java.util.Date;

/**
 * A message sent by the service to all users, opened from its push notification.
 */
public class Broadcast {

    private Long id;
    private String title;
    private String message;
    private Date createdTime;

    public Broadcast(BroadcastDTO dto) {
        this.id = dto.getId();
        this.title = dto.getTitle();
        this.message = dto.getMessage();
        this.createdTime = dto.getCreatedTime();
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Date getCreatedTime() {
        return createdTime;
    }
}
