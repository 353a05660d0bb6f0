/*
 * Mutable record of a flag on a message or an instance, with an optional Long id, a kind, an
 * entity id, a profile id and a review state. The numeric fields start at -1, so an unset value
 * differs from every KIND_ and review constant.
 */
package com.allador.android.entities;

public class Flag {
    public static final int NOT_REVIEWED = 0;
    public static final int REVIEWED = 1;
    /**
     * KIND_MESSAGE shares the value 1 with REVIEWED; they apply to different fields, kind and
     * isReviewed.
     */
    public static final int KIND_MESSAGE = 1;
    public static final int KIND_INSTANCE = 2;
    private Long id;
    private int kind = -1;
    private long entityId = -1;
    private long profileId = -1;
    private int isReviewed = -1;

    public Flag() {
    }

    public Flag(Long id) {
        this.id = id;
    }


    public Long getId() {
        return id;
    }

    public int getKind() {
        return kind;
    }

    public long getEntityId() {
        return entityId;
    }

    public long getProfileId() {
        return profileId;
    }

    public int getReviewed() {
        return isReviewed;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    public void setReviewed(int isReviewed) {
        this.isReviewed = isReviewed;
    }

    @Override
    public String toString() {
        // The review state is left out of this text.
        return "id: " + getId() + ", kind: " + getKind() + ", entityId: " + entityId + ", profileId: " + profileId;
    }
}
