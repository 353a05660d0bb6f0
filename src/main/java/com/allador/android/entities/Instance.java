/*
 * Holds one sale listing as a flat bean: ids, owner details, prices, times, status flags, tag
 * lists, an optional Boost and a Location. It is built either from a SaleDTO in the constructor or
 * in bulk through fromSaleDTO. toSale goes back the other way but carries only a subset of the
 * fields. Parceler's bean mode copies the listing through its getters and setters, and plain Java
 * serialization is also supported. Instances order by id, and toString renders the whole object as
 * JSON through Gson.
 */
package com.allador.android.entities;

import com.google.gson.Gson;
import com.pelrevel.common.api.v2.BoostDTO;
import com.pelrevel.common.api.v2.LocationDTO;
import com.pelrevel.common.api.v2.SaleDTO;
import com.pelrevel.common.util.ParseUtils;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.LocationUtils;
import com.allador.android.util.TimeUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * BEAN serialization goes through getters and setters, so a field with no matching accessor pair
 * is not carried through a Parcel.
 */
@Parcel(value = Parcel.Serialization.BEAN)
public class Instance implements Comparable<Instance>, Serializable {

    /**
     * Java serialization checks this value against stored data, so changing it makes objects
     * serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = 4L;

    /**
     * The values the followingOwner field compares against. Its default of -1 equals
     * FOLLOWING_OWNER_FALSE, so an unset state reads as not following.
     */
    public static final int FOLLOWING_OWNER_TRUE = 1;
    public static final int FOLLOWING_OWNER_FALSE = -1;

    public static final int BOOST_STATUS_AWAITING_MODERATION = 0;
    public static final int BOOST_STATUS_STARTING = 1;
    public static final int BOOST_STATUS_RUNNING = 2;
    public static final int BOOST_STATUS_REJECTED = 3;
    public static final int BOOST_STATUS_PAUSED = 4;
    public static final int BOOST_STATUS_ENDED = 5;

    public static final int TYPE_NATIVE = 0;
    public static final int TYPE_FACEBOOK_OPEN = 2;
    public static final int TYPE_FACEBOOK_TAGGED = 3;
    public static final int TYPE_INSTAGRAM = 5;

    private Location location;

    //members for instance as flat list
    private Long id;
    private String title;
    private String imageUrl;
    private Long ownerId;
    private String ownerName;
    private String ownerImageUrl;
    private Long ownerVisibleId;
    private Date createdTime;
    private Date sortTime;
    private Date expiryTime;

    private double distance;

    private boolean mine;
    private boolean saved;
    private boolean rejected;
    private boolean sold;
    private boolean inReview;
    private boolean deleted;

    /**
     * -1 is the default for price and suggestedPrice until a value is set. The SaleDTO constructor
     * fills both from the DTO's micros fields, and toSale writes price back as micros.
     */
    private long price = -1;
    private long suggestedPrice = -1;
    private String currency;
    private String currencySymbol;

    private String description;
    private int numViews = 0;
    private int popularityLevel = 0;

    /**
     * Starts at -1, which matches none of the TYPE_ constants above, until a type is set.
     */
    private int type = -1;

    private int followingOwner = -1;

    private int numSaves = 0;

    /**
     * Defaults to -1, one of the two values that isValidInstanceId rejects.
     */
    private long imageId = -1;

    private boolean ownerAnonymous;

    private List<Tag> tags;

    private List<Tag> suggestedTags;

    private Boost boost;

    private List<Tag> excludedTags;

    //variable for storing index of verbose location
    private int locationIndex = -1;

    //flag for whether instance is already in conversation list
    private boolean inMessages;

    public Instance() {
    }

    public Instance(long id) {
        setId(id);
    }

    /**
     * Copies a server DTO into this entity. Fields the DTO leaves null keep their declared
     * defaults where the code guards them, and list fields stay null when the DTO lists are null.
     */
    public Instance(SaleDTO sale) {
        this.id = sale.getId();
        LocationDTO locationDTO = sale.getLocation();
        if (locationDTO != null)
            this.location = new Location(locationDTO);
        this.distance = sale.getDistance();
        this.description = sale.getDescription();
        this.ownerName = sale.getOwnerName();
        // Integer.valueOf(1).equals(...) is true only for a non-null 1, so a null or any other
        // number from the DTO becomes false without unboxing.
        this.mine = Integer.valueOf(1).equals(sale.getIsMine());
        this.sold = Integer.valueOf(1).equals(sale.getIsSold());
        this.inReview = Integer.valueOf(1).equals(sale.getIsInReview());
        this.rejected = Integer.valueOf(1).equals(sale.getIsRejected());
        this.deleted = Integer.valueOf(1).equals(sale.getIsDeleted());
        this.saved = Integer.valueOf(1).equals(sale.getIsSaved());
        this.price = ParseUtils.parseLong(sale.getPriceMicros());
        this.currency = sale.getCurrency();
        this.suggestedPrice = ParseUtils.parseLong(sale.getSuggestedPriceMicros());
        this.currencySymbol = sale.getCurrencySymbol();
        // Checked for null so that a missing level keeps the default 0 instead of failing on
        // unboxing.
        if (sale.getPopularityLevel() != null) {
            this.popularityLevel = sale.getPopularityLevel();
        }
        this.createdTime = sale.getCreatedTime();
        this.expiryTime = sale.getExpiryTime();
        this.sortTime = sale.getSortTime();
        this.title = sale.getTitle();
        this.imageId = ParseUtils.parseLong(sale.getImageId());
        this.imageUrl = sale.getImageUrl();
        this.ownerImageUrl = sale.getOwnerImageUrl();
        this.ownerId = sale.getOwnerId();
        this.ownerVisibleId = sale.getOwnerVisibleId();
        this.ownerAnonymous = Integer.valueOf(1).equals(sale.getOwnerIsAnonymous());

        // A missing follow state leaves followingOwner at -1 (FOLLOWING_OWNER_FALSE).
        if (sale.getIsOwnerFollowedByMe() != null)
            this.followingOwner = sale.getIsOwnerFollowedByMe();

        BoostDTO boostDTO = sale.getBoost();
        if (boostDTO != null) {
            this.boost = new Boost(boostDTO);
        }

        this.type = ParseUtils.parseInteger(sale.getType());

        this.numViews = sale.getNumViews();
        this.numSaves = sale.getNumSaved();

        // Main and excluded tags are converted with different boolean arguments, and suggested
        // tags with none. That argument controls how Tag.fromDTOs builds each list, so keep it per
        // list when changing this code.
        if (sale.getTags() != null)
            tags = Tag.fromDTOs(sale.getTags(), true);

        if (sale.getExcludedTags() != null)
            this.excludedTags = Tag.fromDTOs(sale.getExcludedTags(), false);

        if (sale.getSuggestedTags() != null)
            this.suggestedTags = Tag.fromDTOs(sale.getSuggestedTags());
    }

    /**
     * Builds a DTO with only location, price, currency, title, image id and the three tag lists.
     * Ids, owner data, flags and times are not copied.
     */
    public SaleDTO toSale() {

        final SaleDTO sale = new SaleDTO();
        if (location != null)
            sale.setLocation(new LocationDTO(location.getLat(), location.getLng(),
                    location.isApproximate()));
        sale.setPriceMicros(price);
        sale.setCurrency(currency);
        sale.setTitle(title);
        sale.setImageId(imageId);

        if (tags != null)
            sale.setTags(Tag.toDTOs(tags));
        if (excludedTags != null)
            sale.setExcludedTags(Tag.toDTOs(excludedTags));
        if (suggestedTags != null)
            sale.setSuggestedTags(Tag.toDTOs(suggestedTags));

        return sale;
    }

    @Override
    public int compareTo(Instance another) {
        // A null argument sorts before this instance, so compareTo returns 1.
        if (another == null) return 1;
        // Compares by id, with null ids ordered first. For example, null against null gives 0,
        // null against 7 gives -1, 5 against null gives 1, and 5 against 7 gives the negative
        // result of Long.compareTo.
        return (this.getId() == null) ? (another.getId() == null) ? 0 : -1 : (another.getId() == null) ? 1 : this.getId().compareTo(another.getId());
    }

    @Override
    public String toString() {
        // A new Gson is created on each call and serializes every non-transient field, including
        // nested Location, Boost and tag lists.
        Gson gson = new Gson();
        return gson.toJson(this, Instance.class);
    }

    /**
     * Delegates entirely to default serialization, so the serialized form is the non-transient
     * fields under serialVersionUID 4.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    //getter and setter methods

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }


    // Price

    public void setPrice(long price) {
        this.price = price;
    }

    public long getPrice() {
        return price;
    }

    public void setSuggestedPrice(long suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }

    public long getSuggestedPrice() {
        return suggestedPrice;
    }


    // Distance

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }


    // Owner

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }


    // Type

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    // Saved

    public boolean isSaved() {
        return saved;
    }


    // Time

    public boolean isExpired() {
        // The expiry decision is made in InstanceUtil.hasExpired; isVisible depends on it.
        return InstanceUtil.hasExpired(this);
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Date expiryTime) {
        this.expiryTime = expiryTime;
    }

    /**
     * Elapsed time is computed from createdTime by TimeUtil.
     */
    public long getMillisSinceCreated() {
        return TimeUtil.getInstanceMillisSinceDate(getCreatedTime());
    }

    public int getNumSaves() {
        return numSaves;
    }

    public void setNumSaves(int numSaves) {
        this.numSaves = numSaves;
    }


    public Date getSortTime() {
        return sortTime;
    }

    public void setSortTime(Date sortTime) {
        this.sortTime = sortTime;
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

    public int getNumViews() {
        return numViews;
    }

    public int getPopularityLevel() {
        return popularityLevel;
    }

    public Boost getBoost() {
        return boost;
    }

    public void setBoost(Boost boost) {
        this.boost = boost;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    /**
     * Formatting of the raw distance value is left to LocationUtils.
     */
    public String getDistanceStr() {
        return LocationUtils.formatDistance(getDistance());
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isSold() {
        return sold;
    }

    public void setSold(boolean sold) {
        this.sold = sold;
    }

    public boolean isInReview() {
        return inReview;
    }

    public void setInReview(boolean inReview) {
        this.inReview = inReview;
    }

    public void setNumViews(int numViews) {
        this.numViews = numViews;
    }

    public void setPopularityLevel(int popularityLevel) {
        this.popularityLevel = popularityLevel;
    }

    /**
     * Being boosted means only that a Boost object is attached; its status is not checked.
     */
    public boolean isBoosted() {
        return boost != null;
    }

    public boolean isInMessages() {
        return inMessages;
    }

    public void setInMessages(boolean inMessages) {
        this.inMessages = inMessages;
    }

    public int getLocationIndex() {
        return locationIndex;
    }

    public void setLocationIndex(int locationIndex) {
        this.locationIndex = locationIndex;
    }

    /**
     * True only when the listing is not expired, deleted, in review, rejected or sold. A sold or
     * expired listing is therefore neither visible nor hidden by isHidden.
     */
    public boolean isVisible() {
        return !isExpired() && !isDeleted() && !isInReview() && !isRejected() && !isSold();
    }

    public String getOwnerImageUrl() {
        return ownerImageUrl;
    }

    public void setOwnerImageUrl(String ownerImageUrl) {
        this.ownerImageUrl = ownerImageUrl;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Writes the same field as setFollowingOwner; the Parcelable path uses setFollowingOwner.
     */
    public void setIsFollowingOwner(int isFollowingOwner) {
        this.followingOwner = isFollowingOwner;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public int getFollowingOwner() {
        return followingOwner;
    }

    public void setFollowingOwner(int followingOwner) {
        this.followingOwner = followingOwner;
    }

    /**
     * Only the value 1 counts as following; -1 and any other value return false.
     */
    public boolean isFollowingInstanceOwner() {
        return getFollowingOwner() == FOLLOWING_OWNER_TRUE;
    }

    public Long getOwnerVisibleId() {
        return ownerVisibleId;
    }

    public void setOwnerVisibleId(Long ownerVisibleId) {
        this.ownerVisibleId = ownerVisibleId;
    }

    public boolean isOwnerAnonymous() {
        return ownerAnonymous;
    }

    public void setOwnerAnonymous(boolean ownerAnonymous) {
        this.ownerAnonymous = ownerAnonymous;
    }

    public long getImageId() {
        return imageId;
    }

    public boolean isRejected() {
        return rejected;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public List<Tag> getExcludedTags() {
        return excludedTags;
    }

    public void setExcludedTags(List<Tag> excludedTags) {
        this.excludedTags = excludedTags;
    }

    /**
     * Converts in list order, one new Instance per DTO. The argument must not be null, because the
     * enhanced for loop would throw a NullPointerException.
     */
    public static List<Instance> fromSaleDTO(List<SaleDTO> sales) {
        List<Instance> instances = new ArrayList<>();
        for (SaleDTO saleDTO : sales)
            instances.add(new Instance(saleDTO));

        return instances;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<Tag> getSuggestedTags() {
        return suggestedTags;
    }

    public void setSuggestedTags(List<Tag> suggestedTags) {
        this.suggestedTags = suggestedTags;
    }

    /**
     * Treats both -1 and 0 as not a valid id, so the default imageId of -1 or a zero id fails this
     * check.
     */
    public static boolean isValidInstanceId(long id) {
        return id != -1L && id != 0L;
    }

    /**
     * Checks only the deleted, in-review and rejected flags; sold and expired states do not count
     * here, unlike in isVisible.
     */
    public boolean isHidden() {
        return isDeleted() || isInReview() || isRejected();
    }
}
