/*
 * Wraps an Instance so it can travel in an Android Parcel, writing its fields to a flat sequence
 * of primitives and strings and rebuilding it by reading the same sequence back. writeToParcel and
 * writeInstance, with writeTag and writeBoost for nested values, produce the stream. The Parcel
 * constructor, through readInstance, readTag and readBoost, consumes it. Nulls are encoded as an
 * int marker ahead of the value, and lists as a count ahead of their elements. The reader has no
 * field names to go by, so the write and read sequences must stay in the same order.
 */
package com.allador.android.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.ParcelWrapper;

public class Instance$$Parcelable implements Parcelable, ParcelWrapper<Instance> {

	/**
	 * The wrapped object, which may be null; getParcel hands it back unchanged.
	 */
	private Instance instance;

	public Instance$$Parcelable(Parcel in) {
		// The leading int is a presence marker: writeToParcel writes -1 for a null instance and 1
		// otherwise. Only -1 is treated as null here, so any other value starts a full read.
		instance = in.readInt() == -1 ? null : readInstance(in);
	}

	public Instance$$Parcelable(Instance instance) {
		this.instance = instance;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writing the marker first lets the reading constructor know whether any instance fields
		// follow.
		if (instance == null) {
			dest.writeInt(-1);
		} else {
			dest.writeInt(1);
			writeInstance(instance, dest, flags);
		}
	}

	/**
	 * Reads must follow writeInstance step for step, since a Parcel is a plain positional stream.
	 * Adding, removing or reordering a field on one side only shifts every later read onto the
	 * wrong bytes.
	 */
	private Instance readInstance(Parcel in) {
		final Instance instance = new Instance();

		instance.setFollowingOwner(in.readInt());
		instance.setDistance(in.readDouble());
		// Booleans travel as ints: the writer emits 1 or 0, and only 1 reads back as true.
		instance.setSaved(in.readInt() == 1);
		instance.setRejected(in.readInt() == 1);

		List<Tag> suggestedTags;
		int suggestedTagCount = in.readInt();
		// A count of -1 stands for a null list, and any negative count is treated that way. For
		// example, a two-tag list whose second entry is null is written as 2, then 1 followed by
		// active, text and type, then -1.
		if (suggestedTagCount < 0) {
			suggestedTags = null;
		} else {
			suggestedTags = new ArrayList<>();
			for (int i = 0; i < suggestedTagCount; i++)
				suggestedTags.add(in.readInt() == -1 ? null : readTag(in));
		}

		instance.setSuggestedTags(suggestedTags);
		// Dates are written with writeSerializable, so a null Date written by the writer reads
		// back as null.
		instance.setSortTime((Date) in.readSerializable());
		instance.setInMessages(in.readInt() == 1);
		instance.setDescription(in.readString());
		instance.setNumSaves(in.readInt());
		instance.setType(in.readInt());
		instance.setTitle(in.readString());
		// Nullable Longs use an int marker (-1 for null, 1 for present) followed by the long,
		// which is written only when the marker is present.
		instance.setOwnerId(in.readInt() < 0 ? null : in.readLong());
		instance.setOwnerName(in.readString());
		instance.setPrice(in.readLong());
		instance.setImageUrl(in.readString());
		instance.setCreatedTime((Date) in.readSerializable());
		instance.setCurrency(in.readString());
		instance.setOwnerVisibleId(in.readInt() < 0 ? null : in.readLong());
		instance.setId(in.readInt() < 0 ? null : in.readLong());
		instance.setOwnerImageUrl(in.readString());
		instance.setMine(in.readInt() == 1);
		instance.setSold(in.readInt() == 1);
		instance.setInReview(in.readInt() == 1);
		instance.setImageId(in.readLong());
		instance.setOwnerAnonymous(in.readInt() == 1);
		instance.setCurrencySymbol(in.readString());

		List<Tag> readExcludedTags;
		int excludedTagCount = in.readInt();
		if (excludedTagCount < 0) {
			readExcludedTags = null;
		} else {
			readExcludedTags = new ArrayList<>();
			for (int i = 0; i < excludedTagCount; i++)
				readExcludedTags.add(in.readInt() == -1 ? null : readTag(in));
		}

		instance.setExcludedTags(readExcludedTags);
		instance.setLocationIndex(in.readInt());
		instance.setNumViews(in.readInt());

		List<Tag> readTags;
		int tagCount = in.readInt();
		if (tagCount < 0) {
			readTags = null;
		} else {
			readTags = new ArrayList<>();
			for (int i = 0; i < tagCount; i++)
				readTags.add(in.readInt() == -1 ? null : readTag(in));
		}

		instance.setTags(readTags);
		instance.setSuggestedPrice(in.readLong());
		instance.setDeleted(in.readInt() == 1);
		instance.setPopularityLevel(in.readInt());
		instance.setExpiryTime((Date) in.readSerializable());
		instance.setLocation((Location) in.readSerializable());
		// A Boost uses the same -1/1 presence marker as the whole instance, followed by its fields
		// if present.
		instance.setBoost(in.readInt() == -1 ? null : readBoost(in));

		return instance;
	}

	/**
	 * Reads active, text and type in the order writeTag writes them.
	 */
	private Tag readTag(Parcel in) {
		final Tag tag = new Tag();

		tag.active = in.readInt() == 1;
		tag.text = in.readString();
		tag.type = in.readInt();

		return tag;
	}

	/**
	 * Field order must match writeBoost exactly: two longs, an int, two strings, a long, then an
	 * int.
	 */
	private Boost readBoost(Parcel in) {
		final Boost boost = new Boost();

		boost.setPriceMicros(in.readLong());
		boost.setSpendMicros(in.readLong());
		boost.setClicks(in.readInt());
		boost.setCurrencySymbol(in.readString());
		boost.setCurrency(in.readString());
		boost.setImpressions(in.readLong());
		boost.setStatus(in.readInt());

		return boost;
	}

	private void writeInstance(Instance instance, Parcel dest, int flags) {
		dest.writeInt(instance.getFollowingOwner());
		dest.writeDouble(instance.getDistance());
		dest.writeInt(instance.isSaved() ? 1 : 0);
		dest.writeInt(instance.isRejected() ? 1 : 0);

		// The single tags variable is reused in turn for the suggested, excluded and main tag
		// lists. Each list is written at the position where readInstance expects it.
		List<Tag> tags = instance.getSuggestedTags();
		if (tags == null) {
			dest.writeInt(-1);
		} else {
			dest.writeInt(tags.size());
			for (Tag tag : tags)
				if (tag == null) {
					dest.writeInt(-1);
				} else {
					dest.writeInt(1);
					writeTag(tag, dest, flags);
				}
		}

		dest.writeSerializable(instance.getSortTime());
		dest.writeInt(instance.isInMessages() ? 1 : 0);
		dest.writeString(instance.getDescription());
		dest.writeInt(instance.getNumSaves());
		dest.writeInt(instance.getType());
		dest.writeString(instance.getTitle());

		if (instance.getOwnerId() == null) {
			dest.writeInt(-1);
		} else {
			dest.writeInt(1);
			dest.writeLong(instance.getOwnerId());
		}

		dest.writeString(instance.getOwnerName());
		dest.writeLong(instance.getPrice());
		dest.writeString(instance.getImageUrl());
		dest.writeSerializable(instance.getCreatedTime());
		dest.writeString(instance.getCurrency());

		if (instance.getOwnerVisibleId() == null) {
			dest.writeInt(-1);
		} else {
			dest.writeInt(1);
			dest.writeLong(instance.getOwnerVisibleId());
		}

		if (instance.getId() == null) {
			dest.writeInt(-1);
		} else {
			dest.writeInt(1);
			dest.writeLong(instance.getId());
		}

		dest.writeString(instance.getOwnerImageUrl());
		dest.writeInt(instance.isMine() ? 1 : 0);
		dest.writeInt(instance.isSold() ? 1 : 0);
		dest.writeInt(instance.isInReview() ? 1 : 0);
		dest.writeLong(instance.getImageId());
		dest.writeInt(instance.isOwnerAnonymous() ? 1 : 0);
		dest.writeString(instance.getCurrencySymbol());

		tags = instance.getExcludedTags();
		if (tags == null) {
			dest.writeInt(-1);
		} else {
			dest.writeInt(tags.size());
			for (Tag tag : tags)
				if (tag == null) {
					dest.writeInt(-1);
				} else {
					dest.writeInt(1);
					writeTag(tag, dest, flags);
				}
		}

		dest.writeInt(instance.getLocationIndex());
		dest.writeInt(instance.getNumViews());

		tags = instance.getTags();
		if (tags == null) {
			dest.writeInt(-1);
		} else {
			dest.writeInt(tags.size());
			for (Tag tag : tags)
				if (tag == null) {
					dest.writeInt(-1);
				} else {
					dest.writeInt(1);
					writeTag(tag, dest, flags);
				}
		}

		dest.writeLong(instance.getSuggestedPrice());
		dest.writeInt(instance.isDeleted() ? 1 : 0);
		dest.writeInt(instance.getPopularityLevel());
		dest.writeSerializable(instance.getExpiryTime());
		dest.writeSerializable(instance.getLocation());

		if (instance.getBoost() == null) {
			dest.writeInt(-1);
		} else {
			dest.writeInt(1);
			writeBoost(instance.getBoost(), dest, flags);
		}
	}

	private void writeTag(Tag tag, Parcel dest, int flags) {
		dest.writeInt(tag.active ? 1 : 0);
		dest.writeString(tag.text);
		dest.writeInt(tag.type);
	}

	private void writeBoost(Boost boost, Parcel dest, int flags) {
		dest.writeLong(boost.getPriceMicros());
		dest.writeLong(boost.getSpendMicros());
		dest.writeInt(boost.getClicks());
		dest.writeString(boost.getCurrencySymbol());
		dest.writeString(boost.getCurrency());
		dest.writeLong(boost.getImpressions());
		dest.writeInt(boost.getStatus());
	}

	@Override
	public Instance getParcel() {
		return instance;
	}

	/**
	 * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
	 * field's name and type must not change.
	 */
	public static final Creator CREATOR = new Creator();

	private static final class Creator implements Parcelable.Creator<Instance$$Parcelable> {

		@Override
		public Instance$$Parcelable createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which reads the presence marker and then the
			// fields.
			return new Instance$$Parcelable(in);
		}

		@Override
		public Instance$$Parcelable[] newArray(int size) {
			return new Instance$$Parcelable[size];
		}

	}

}
