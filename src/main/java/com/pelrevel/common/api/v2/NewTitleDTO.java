/*
 * Holds one replacement title, filled through the empty constructor and setter.
 */
package com.pelrevel.common.api.v2;

public class NewTitleDTO {
	private String newTitle;

	public NewTitleDTO() {
	}

	public String getNewTitle() {
		return newTitle;
	}

	public void setNewTitle(String newTitle) {
		this.newTitle = newTitle;
	}

}
