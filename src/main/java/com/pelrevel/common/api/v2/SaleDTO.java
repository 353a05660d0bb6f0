/*
 * Mutable bean describing one sale as a client receives it: prices, image, owner details, status
 * flags, timestamps, per-user flags, tag lists and a BoostDTO. Every field is a boxed or object
 * type stored by its own setter, and no logic links the fields. For example, setting createdTime
 * does not fill createdTimeUnix, so callers must set both forms themselves. The int constants give
 * numeric type codes, but nothing in the class checks type against them.
 */
package com.pelrevel.common.api.v2;

import java.util.Date;
import java.util.List;

public class SaleDTO {

	/**
	 * Codes run from 0 to 5; the type field is a plain Integer, so it is not limited to these
	 * values.
	 */
	public static final int TYPE_NATIVE = 0;
	public static final int TYPE_FACEBOOK_HIDDEN = 1;
	public static final int TYPE_FACEBOOK_OPEN = 2;
	public static final int TYPE_FACEBOOK_TAGGED = 3;
	public static final int TYPE_BLOPPIS = 4;
	public static final int TYPE_INSTAGRAM = 5;

	// basic information
	private Long id;
	/**
	 * Set separately from distance; neither is computed from the other here.
	 */
	private LocationDTO location;

	/**
	 * The existing comment names only codes 1 to 3, while the constants above also define 0, 4 and
	 * 5.
	 */
	@Deprecated
	private Integer type; // {1:"Facebook Hidden Sale",2:"Facebook Open
							// Sale",3:"Facebook Tagged Sale"}

	@Deprecated
	private String description;

	/**
	 * All three price amounts are independent Long micros values; setPriceMicros does not move the
	 * old value into previousPriceMicros.
	 */
	private Long priceMicros;
	private Long previousPriceMicros;
	private Long suggestedPriceMicros;

	/**
	 * imageId and imageUrl are separate fields; neither is derived from the other.
	 */
	private Long imageId;
	private String imageUrl;

	/**
	 * currency and currencySymbol are stored apart, with no check that they match.
	 */
	private String currency;
	private String currencySymbol;

	/**
	 * Owner details are copied flat into the sale; ownerId and ownerVisibleId are separate Long
	 * values, and either may be null.
	 */
	private Long ownerId;
	private String ownerName;
	private String ownerFirstName;
	private String ownerShortName;
	private String ownerImageUrl;
	private String ownerProfileLink;
	private Long ownerVisibleId;
	/**
	 * Nothing in this class clears the other owner fields when this flag is set.
	 */
	private Integer ownerIsAnonymous;

	// Fields for iAmOwner
	private Integer isDeleted;
	/**
	 * Status flags are independent Integers; the class does not stop combinations such as isSold
	 * and isExpired both being set.
	 */
	private Integer isSold;
	private Integer isExpired;
	private Integer isInReview;
	private Integer isRejected;

	/**
	 * Each Date here has a Long twin in the unix time stamp block below, and this class does not
	 * keep the two in sync.
	 */
	private Date createdTime;
	private Date changedTime;
	private Date expiryTime;

	/**
	 * Set through setSortTime, which stores only into this field.
	 */
	private Date sortTime;

	/**
	 * Stored as given; the class does not compute it from location.
	 */
	private Double distance;
	private String title;

	// fields for analysis
	private Integer numViews;
	/**
	 * Set separately from numViews; neither is derived from the other.
	 */
	private Integer popularityLevel;

	// current user
	private Integer isMine; // whether the sale belongs to the current user
	/**
	 * isSaved and numSaved are independent, so setting isSaved does not change numSaved.
	 */
	private Integer isSaved;
	private Integer numSaved;
	/**
	 * Integer flag for the current user, set separately from isMine and isSaved.
	 */
	private Integer isOwnerFollowedByMe;

	// tagging related
	private List<TagDTO> tags;
	/**
	 * Unlike the ImageTagsDTO constructor, these lists are stored whatever finishedTagging holds.
	 */
	private List<TagDTO> suggestedTags;
	private List<TagDTO> excludedTags;

	/**
	 * Has no counterpart in ImageTagsDTO and is set only through its own setter.
	 */
	private List<TagDTO> relatedTags;

	private Integer finishedTagging;

	/**
	 * Held beside the isBoosted Integer declared further down; the two are set separately.
	 */
	private BoostDTO boost;

	/**
	 * Leaves every field null; this is the only constructor.
	 */
	public SaleDTO() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public LocationDTO getLocation() {
		return location;
	}

	public void setLocation(LocationDTO location) {
		this.location = location;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	@Deprecated
	public String getDescription() {
		return description;
	}

	@Deprecated
	public void setDescription(String description) {
		this.description = description;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerFirstName() {
		return ownerFirstName;
	}

	public void setOwnerFirstName(String ownerFirstName) {
		this.ownerFirstName = ownerFirstName;
	}

	public String getOwnerShortName() {
		return ownerShortName;
	}

	public void setOwnerShortName(String ownerShortName) {
		this.ownerShortName = ownerShortName;
	}

	public String getOwnerImageUrl() {
		return ownerImageUrl;
	}

	public void setOwnerImageUrl(String ownerImageUrl) {
		this.ownerImageUrl = ownerImageUrl;
	}

	public String getOwnerProfileLink() {
		return ownerProfileLink;
	}

	public void setOwnerProfileLink(String ownerProfileLink) {
		this.ownerProfileLink = ownerProfileLink;
	}

	public Integer getIsMine() {
		return isMine;
	}

	public void setIsMine(Integer isMine) {
		this.isMine = isMine;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	public Integer getIsSold() {
		return isSold;
	}

	public void setIsSold(Integer isSold) {
		this.isSold = isSold;
	}

	public Integer getIsExpired() {
		return isExpired;
	}

	public void setIsExpired(Integer isExpired) {
		this.isExpired = isExpired;
	}

	public Integer getIsInReview() {
		return isInReview;
	}

	public void setIsInReview(Integer isInReview) {
		this.isInReview = isInReview;
	}

	/**
	 * Reads isBoosted, which is declared below this method; Java lets methods use a field declared
	 * later in the class.
	 */
	public Integer getIsBoosted() {
		return isBoosted;
	}

	public void setIsBoosted(Integer isBoosted) {
		this.isBoosted = isBoosted;
	}

	/** ********* boost attributes **************** */
	private Integer isBoosted;

	public Long getPriceMicros() {
		return priceMicros;
	}

	public void setPriceMicros(Long priceMicros) {
		this.priceMicros = priceMicros;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public Long getPreviousPriceMicros() {
		return previousPriceMicros;
	}

	public void setPreviousPriceMicros(Long previousPriceMicros) {
		this.previousPriceMicros = previousPriceMicros;
	}

	public Long getSuggestedPriceMicros() {
		return suggestedPriceMicros;
	}

	public void setSuggestedPriceMicros(Long suggestedPriceMicros) {
		this.suggestedPriceMicros = suggestedPriceMicros;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Date getChangedTime() {
		return changedTime;
	}

	public void setChangedTime(Date changedTime) {
		this.changedTime = changedTime;
	}

	public Date getExpiryTime() {
		return expiryTime;
	}

	public void setExpiryTime(Date expiryTime) {
		this.expiryTime = expiryTime;
	}

	public Date getSortTime() {
		return sortTime;
	}

	/**
	 * The parameter is named createdTime, but the value goes only into sortTime and leaves
	 * createdTime untouched.
	 */
	public void setSortTime(Date createdTime) {
		this.sortTime = createdTime;
	}

	/** unix time stamps */

	private Long createdTimeUnix;
	/**
	 * Long twins of the Date fields; whether they hold seconds or milliseconds is set by whoever
	 * fills them, not by this class.
	 */
	private Long changedTimeUnix;
	private Long expiryTimeUnix;
	private Long sortTimeUnix;

	public Long getCreatedTimeUnix() {
		return createdTimeUnix;
	}

	public void setCreatedTimeUnix(Long createdTimeUnix) {
		this.createdTimeUnix = createdTimeUnix;
	}

	public Long getChangedTimeUnix() {
		return changedTimeUnix;
	}

	public void setChangedTimeUnix(Long changedTimeUnix) {
		this.changedTimeUnix = changedTimeUnix;
	}

	public Long getExpiryTimeUnix() {
		return expiryTimeUnix;
	}

	public void setExpiryTimeUnix(Long expiryTimeUnix) {
		this.expiryTimeUnix = expiryTimeUnix;
	}

	public Long getSortTimeUnix() {
		return sortTimeUnix;
	}

	public void setSortTimeUnix(Long sortTimeUnix) {
		this.sortTimeUnix = sortTimeUnix;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getImageId() {
		return imageId;
	}

	public void setImageId(Long imageId) {
		this.imageId = imageId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Not marked deprecated even though the field is, so calls to it raise no deprecation warning.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public BoostDTO getBoost() {
		return boost;
	}

	public void setBoost(BoostDTO boost) {
		this.boost = boost;
	}

	public Integer getNumViews() {
		return numViews;
	}

	public void setNumViews(Integer numViews) {
		this.numViews = numViews;
	}

	public Integer getPopularityLevel() {
		return popularityLevel;
	}

	public void setPopularityLevel(Integer popularityLevel) {
		this.popularityLevel = popularityLevel;
	}

	public Integer getOwnerIsAnonymous() {
		return ownerIsAnonymous;
	}

	public void setOwnerIsAnonymous(Integer ownerIsAnonymous) {
		this.ownerIsAnonymous = ownerIsAnonymous;
	}

	public Long getOwnerVisibleId() {
		return ownerVisibleId;
	}

	public void setOwnerVisibleId(Long ownerVisibleId) {
		this.ownerVisibleId = ownerVisibleId;
	}

	public Integer getIsRejected() {
		return isRejected;
	}

	public void setIsRejected(Integer isRejected) {
		this.isRejected = isRejected;
	}

	public Integer getIsSaved() {
		return isSaved;
	}

	public void setIsSaved(Integer isSaved) {
		this.isSaved = isSaved;
	}

	public Integer getIsOwnerFollowedByMe() {
		return isOwnerFollowedByMe;
	}

	public void setIsOwnerFollowedByMe(Integer isOwnerFollowedByMe) {
		this.isOwnerFollowedByMe = isOwnerFollowedByMe;
	}

	public List<TagDTO> getTags() {
		return tags;
	}

	public void setTags(List<TagDTO> tags) {
		this.tags = tags;
	}

	public List<TagDTO> getSuggestedTags() {
		return suggestedTags;
	}

	public void setSuggestedTags(List<TagDTO> suggestedTags) {
		this.suggestedTags = suggestedTags;
	}

	public List<TagDTO> getExcludedTags() {
		return excludedTags;
	}

	public void setExcludedTags(List<TagDTO> excludedTags) {
		this.excludedTags = excludedTags;
	}

	public List<TagDTO> getRelatedTags() {
		return relatedTags;
	}

	public void setRelatedTags(List<TagDTO> relatedTags) {
		this.relatedTags = relatedTags;
	}

	public Integer getFinishedTagging() {
		return finishedTagging;
	}

	public void setFinishedTagging(Integer finishedTagging) {
		this.finishedTagging = finishedTagging;
	}

	public Integer getNumSaved() {
		return numSaved;
	}

	public void setNumSaved(Integer numSaved) {
		this.numSaved = numSaved;
	}

}
