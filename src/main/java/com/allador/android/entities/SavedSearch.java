/*
 * Holds one saved search query with an optional radius filter. It converts to and from the API's
 * SavedSearchDTO and is carried through parcels by SavedSearch$$Parcelable using its getters and
 * setters. A filterRadius of -1 means unfiltered, and toString renders the object as JSON with
 * Gson.
 */
package com.allador.android.entities;

import com.google.gson.Gson;
import com.pelrevel.common.api.v2.SavedSearchDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN)
public class SavedSearch implements Serializable {
    private static final long serialVersionUID = 2558500365857541614L;

    /**
     * Starts at -1, which isFiltered treats as no radius; the DTO constructor keeps it when the
     * DTO radius is null.
     */
    private double filterRadius = -1;

    private Date createdTime;
    private Boolean hasNewResults;
    private Long id;
    private String searchQuery;

    public SavedSearch() {

    }

    public SavedSearch(SavedSearchDTO savedSearchDTO) {
        createdTime = savedSearchDTO.getCreatedTime();
        // Only 1 gives true; null or any other value gives false, so a search built from a DTO
        // never holds a null flag.
        hasNewResults = Integer.valueOf(1).equals(savedSearchDTO.getHasNewResults());
        id = savedSearchDTO.getId();
        searchQuery = savedSearchDTO.getSearchQuery();
        if (savedSearchDTO.getRadius() != null) {
            filterRadius = savedSearchDTO.getRadius();
        }
    }

    public SavedSearchDTO toSavedSearchDTO() {
        SavedSearchDTO savedSearchDTO = new SavedSearchDTO();
        // A null flag is sent as 0, the same as false.
        savedSearchDTO.setHasNewResults(Boolean.TRUE.equals(hasNewResults) ? 1 : 0);
        savedSearchDTO.setId(id);
        savedSearchDTO.setSearchQuery(searchQuery);
        savedSearchDTO.setRadius(filterRadius);

        return savedSearchDTO;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public Boolean hasNewResults() {
        return hasNewResults;
    }

    public void setHasNewResults(Boolean hasNewResults) {
        this.hasNewResults = hasNewResults;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public double getFilterRadius() {
        return filterRadius;
    }

    public void setFilterRadius(double filterRadius) {
        this.filterRadius = filterRadius;
    }

    /**
     * Exact comparison with -1, so any other radius, including 0, counts as filtered.
     */
    public boolean isFiltered() {
        return getFilterRadius() != -1;
    }

    public Boolean getHasNewResults() {
        return hasNewResults;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this, SavedSearch.class);
    }

    /**
     * The list must not be null; entries are converted in order.
     */
    public static List<SavedSearch> fromSavedSearchDTO(List<SavedSearchDTO> o) {
        ArrayList<SavedSearch> r = new ArrayList<>();

        for (SavedSearchDTO i : o) {
            r.add(new SavedSearch(i));
        }

        return r;
    }
}
