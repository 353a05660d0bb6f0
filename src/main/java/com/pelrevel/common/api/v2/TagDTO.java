/*
 * Wraps one tag text; with the empty constructor private, outside code must pass the text.
 */
package com.pelrevel.common.api.v2;

public class TagDTO {
	private String text;

	private TagDTO() {
	}

	public TagDTO(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
