/*
 * Holds one profile link string, converted from API ProfileLinkDTO objects and carried through
 * parcels by ProfileLink$$Parcelable via its getter and setter.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.ProfileLinkDTO;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel(value=Parcel.Serialization.BEAN)
public class ProfileLink {

    private String link;


    public ProfileLink() {
    }

    public ProfileLink(ProfileLinkDTO profileLinkDTO) {
        this.link = profileLinkDTO.getLink();
    }

    /**
     * Keeps the DTO order; the argument must not be null, which Profile's DTO constructor checks
     * before calling.
     */
    public static List<ProfileLink> parseDTOs(List<ProfileLinkDTO> profileLinkDTOs){

        List<ProfileLink> profileLinks = new ArrayList<>();
        for(ProfileLinkDTO profileLinkDTO:profileLinkDTOs){
            profileLinks.add(new ProfileLink(profileLinkDTO));
        }
        return profileLinks;
    }
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
