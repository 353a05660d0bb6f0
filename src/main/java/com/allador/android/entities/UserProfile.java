package com.allador.android.entities;

import com.pelrevel.common.api.v2.ProfileDTO;

/**
 * The profile of the user of this device, as the server answers a login, logout, connect or
 * profile request. accountId is the device id the request was made for
 * (SharedPreferencesHandler.getDeviceId). credits are free boosts the user still has.
 */
public class UserProfile extends Profile {

    private String accountId;
    private int credits;

    public UserProfile() {
    }

    public UserProfile(ProfileDTO dto, String accountId) {
        super(dto);
        this.accountId = accountId;
        this.credits = dto.getCredits() != null ? dto.getCredits() : 0;
    }

    /**
     * The profile as sent back with PUT profile: what toDTO sends plus the description, which is
     * the part the user edits.
     */
    public ProfileDTO toProfileDTO() {
        ProfileDTO dto = toDTO();
        dto.setDescription(getDescription());
        return dto;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getCredits() {
        return credits;
    }
}
