/*
 * Mutable bean for one saved search: query text, search options, hit counts, and created and
 * last-viewed times, each time held both as a Date and as a Long. The Date and Long forms are
 * separate fields with separate setters, so filling one does not fill the other. No validation
 * ties the fields together; for example, minPrice 50.0 with maxPrice 10.0, or numNewHits above
 * numHits, is stored as given.
 */
package com.pelrevel.common.api.v2;

import java.util.Date;

public class SavedSearchDTO {
	private Long id;
	private String searchQuery;
	private Date createdTime;
	private Date lastViewedTime;
	/**
	 * Stored apart from numNewHits; setting one does not update the other.
	 */
	private Integer hasNewResults;
	/**
	 * Radius, sort type and the price bounds are optional boxed values, and a null is stored as
	 * is.
	 */
	private Double radius;
	private Integer sortType;
	private Integer numHits;
	private Integer numNewHits; // new hits since last seen
	private String currency;
	/**
	 * Doubles, while SaleDTO keeps prices as Long micros values, so the two types hold prices in
	 * different forms.
	 */
	private Double minPrice;
	private Double maxPrice;

	public SavedSearchDTO() {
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

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Date getLastViewedTime() {
		return this.lastViewedTime;
	}

	public void setLastViewedTime(Date lastViewedTime) {
		this.lastViewedTime = lastViewedTime;
	}

	/**
	 * Reads a field declared at the bottom of the class, next to lastViewedTimeUnix.
	 */
	public Long getCreatedTimeUnix() {
		return createdTimeUnix;
	}

	public void setCreatedTimeUnix(Long createdTimeUnix) {
		this.createdTimeUnix = createdTimeUnix;
	}

	public Long getLastViewedTimeUnix() {
		return lastViewedTimeUnix;
	}

	public void setLastViewedTimeUnix(Long lastViewedTimeUnix) {
		this.lastViewedTimeUnix = lastViewedTimeUnix;
	}

	public Integer getHasNewResults() {
		return hasNewResults;
	}

	public void setHasNewResults(Integer hasNewResults) {
		this.hasNewResults = hasNewResults;
	}

	public Double getRadius() {
		return radius;
	}

	public void setRadius(Double radius) {
		this.radius = radius;
	}

	public Integer getSortType() {
		return sortType;
	}

	public void setSortType(Integer sortType) {
		this.sortType = sortType;
	}

	public Integer getNumHits() {
		return numHits;
	}

	public void setNumHits(Integer numHits) {
		this.numHits = numHits;
	}

	public Integer getNumNewHits() {
		return numNewHits;
	}

	public void setNumNewHits(Integer numNewHits) {
		this.numNewHits = numNewHits;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Double minPrice) {
		this.minPrice = minPrice;
	}

	public Double getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(Double maxPrice) {
		this.maxPrice = maxPrice;
	}

	/**
	 * Long twins of createdTime and lastViewedTime, declared after the accessors that use them,
	 * which Java allows.
	 */
	private Long createdTimeUnix;
	private Long lastViewedTimeUnix;
}
