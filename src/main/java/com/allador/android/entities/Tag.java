/*
 * Represents a search tag with an active flag and a type, converting to and from TagDTO, which
 * carries only the text; equality and hashing also use only the text.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.TagDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Tag implements Serializable {
	public static final int TYPE_IMAGE_TAG = 1;
	public static final int TYPE_TEXT_ANALYSIS = 2;

	/**
	 * Starts true; the TagDTO constructors keep it unless the two-argument form passes false, and
	 * type stays 0 for them.
	 */
	boolean active = true;
	String text;
	int type;

	public Tag() {
	}

	public Tag(TagDTO d) {
		this.text = d.getText();
	}

	public Tag(String text) {
		super();
		this.text = text;
	}

	public Tag(String text, int type) {
		this.text = text;
		this.type = type;
	}

	public Tag(TagDTO d, boolean active){
		this(d);
		setActive(active);
	}

	public TagDTO toDTO(){
		TagDTO d = new TagDTO(text);

		return d;
	}

	public String getText(){
		return text;
	}

	public void setText(String text){
		this.text = text;
	}

	public boolean isActive(){
		return active;
	}

	public void setActive(boolean active){
		this.active = active;
	}

	public static ArrayList<Tag> fromDTOs(List<TagDTO> tagDTOs) {
		ArrayList<Tag> l = new ArrayList<>();
		for(TagDTO d : tagDTOs){
			l.add(new Tag(d));
		}
		return l;
	}

	public static ArrayList<Tag> fromDTOs(List<TagDTO> tagDTOs, boolean active){
		ArrayList<Tag> l = new ArrayList<>();
		for(TagDTO d : tagDTOs){
			l.add(new Tag(d, active));
		}
		return l;
	}

	public static List<TagDTO> toDTOs(List<Tag> tags){
		ArrayList<TagDTO> l = new ArrayList<TagDTO>();
		for(Tag t : tags){
			l.add(t.toDTO());
		}
		return l;
	}

	@Override
	public int hashCode() {
		int hash = 53;
		// Example: a null text gives 53 * 3 = 159; matching equals, active and type are ignored.
		hash = hash * 3 + (text != null ? text.hashCode() : 0);

		return hash;
	}

	@Override
	public boolean equals(Object o) {

		if (!(o instanceof Tag)) {
			return false;
		}

		if (o == this) {
			return true;
		}

		Tag rhs = (Tag) o;

		// Two tags with the same text are equal whatever their type or active flag, and two null
		// texts are equal too.
		return text != null ? text.equals(rhs.getText()) : rhs.getText() == null;
	}

	@Override
	public String toString() {
		return text;
	}
}
