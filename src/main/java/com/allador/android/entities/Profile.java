/*
 * Holds a user profile, built from an API ProfileDTO and sent back as a smaller ProfileDTO through
 * toDTO. Profiles are ordered by id. The class is Serializable and also parcelable through
 * Profile$$Parcelable, which drives it through its bean getters and setters. API flags arrive as
 * Integer values and become booleans by comparison with ONE, so only 1 counts as true and null or
 * any other value becomes false.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.ProfileDTO;
import com.allador.android.util.AlladorUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN)
public class Profile implements Comparable<Profile>, Serializable {

    /**
     * Boxed 1 used for the flag comparisons; it has no accessor, so Profile$$Parcelable neither
     * writes nor reads it.
     */
    private final Integer ONE = 1;
    protected Long id;
    protected String name;
    protected String imageUrl;
    protected boolean isMe;
    protected boolean isAnonymous;
    protected boolean isFollowedByMe;
    protected boolean isFollowingMe;
    protected boolean newSales;
    protected boolean isAdmin;
    protected int numTotalSales;
    protected Date createdTime;
    private Long visibleId;
    protected int numSales;
    protected int numFollowingMe;
    protected int numFollowedByMe;
    protected String description;

    /**
     * Stays null when the DTO has no links, and Profile$$Parcelable keeps that null apart from an
     * empty list.
     */
    private List<ProfileLink> profileLinks;

    public Profile() {
    }

    /**
     * Copies every field from the DTO; links are converted only when present because
     * ProfileLink.parseDTOs iterates its argument.
     */
    public Profile(ProfileDTO dto) {
        id = dto.getId();
        name = dto.getName();
        imageUrl = dto.getImageUrl();
        isMe = ONE.equals(dto.getIsMe());
        isAnonymous = ONE.equals(dto.getIsAnonymous());
        isFollowedByMe = ONE.equals(dto.getIsFollowedByMe());
        isFollowingMe = ONE.equals(dto.getIsFollowingMe());
        newSales = ONE.equals(dto.getHasNewSales());
        isAdmin = ONE.equals(dto.getIsAdmin());

        numTotalSales = dto.getNumTotalSales();
        createdTime = dto.getCreatedTime();
        visibleId = dto.getVisibleId();
        numSales = dto.getNumSales();
        numFollowingMe = dto.getNumFollowers();
        numFollowedByMe = dto.getNumFollowedByUser();
        description = dto.getDescription();
        if (dto.getProfileLinks() != null)
            profileLinks = ProfileLink.parseDTOs(dto.getProfileLinks());
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * Sends only the id, display name, image URL and new-sales flag. The name comes from
     * getDisplayName, not the raw name field, and the flag is encoded back as 1 or 0.
     */
    public ProfileDTO toDTO() {
        ProfileDTO dto = new ProfileDTO();
        dto.setId(getId());
        dto.setName(getDisplayName());
        dto.setImageUrl(getImageUrl());
        dto.setHasNewSales(hasNewSales() ? 1 : 0);

        return dto;
    }

    /**
     * Orders by id with nulls first: a null argument sorts below this profile, and a null id sorts
     * below any non-null id. For example, ids 7 and 3 give a positive result, null and 3 give -1,
     * and two null ids compare equal.
     */
    @Override
    public int compareTo(Profile profile) {
        if (profile == null) {
            return 1;
        } else {
            if (this.getId() == null) {
                if (profile.getId() == null) {
                    return 0;
                } else {
                    return -1;
                }
            } else if (profile.getId() == null) {
                return 1;
            } else {
                return this.getId().compareTo(profile.getId());
            }
        }

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Delegates to AlladorUtil.getDisplayName with this profile instead of returning the name
     * field directly.
     */
    public String getDisplayName() {
        return AlladorUtil.getDisplayName(this);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public boolean isFollowedByMe() {
        return isFollowedByMe;
    }

    public void setFollowedByMe(boolean followedByMe) {
        isFollowedByMe = followedByMe;
    }

    public boolean isFollowingMe() {
        return isFollowingMe;
    }

    public void setFollowingMe(boolean followingMe) {
        isFollowingMe = followingMe;
    }

    public boolean hasNewSales() {
        return newSales;
    }

    /**
     * Only resets the flag; the sales counts stay as they were.
     */
    public void clearNewSales() {
        this.newSales = false;
    }

    public void setNewSales(boolean newSales) {
        this.newSales = newSales;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setNumTotalSales(int numTotalSales) {
        this.numTotalSales = numTotalSales;
    }

    public int getNumTotalSales() {
        return numTotalSales;
    }

    public Long getVisibleId() {
        return visibleId;
    }

    public void setVisibleId(Long visibleId) {
        this.visibleId = visibleId;
    }

    public void setNumSales(int numSales) {
        this.numSales = numSales;
    }

    public void setNumFollowingMe(int numFollowingMe) {
        this.numFollowingMe = numFollowingMe;
    }

    public void setNumFollowedByMe(int numFollowedByMe) {
        this.numFollowedByMe = numFollowedByMe;
    }

    public int getNumSales() {
        return numSales;
    }

    public int getNumFollowingMe() {
        return numFollowingMe;
    }

    public int getNumFollowedByMe() {
        return numFollowedByMe;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the same value as hasNewSales; this bean-style getter is the one Profile$$Parcelable
     * calls.
     */
    public boolean isNewSales() {
        return newSales;
    }

    /**
     * Converts each DTO in order; the list must not be null, since the for-each loop dereferences
     * it.
     */
    public static List<Profile> fromProfileDTO(List<ProfileDTO> result) {

        List<Profile> profiles = new ArrayList<>();
        for (ProfileDTO profileDTO : result) {
            profiles.add(new Profile(profileDTO));
        }
        return profiles;
    }

    public void setProfileLinks(List<ProfileLink> profileLinks) {
        this.profileLinks = profileLinks;
    }

    public List<ProfileLink> getProfileLinks() {
        return profileLinks;
    }


    /**
     * Rejects exactly 0 and -1; every other value, negatives included, is accepted.
     */
    public static boolean isValidProfileId(long profileId) {
        return profileId != 0 && profileId != -1;
    }
}
