package com.pelrevel.common.api.v2;

import java.util.List;

/**
 * Feed entries of one type grouped together, newest first. count is the size of the whole group,
 * which may be larger than the activities sent.
 */
public class ActivityGroupDTO {
	private List<ActivityDTO> activities;
	private Integer count;

	public ActivityGroupDTO() {
	}

	public ActivityGroupDTO(List<ActivityDTO> activities, Integer count) {
		this.activities = activities;
		this.count = count;
	}

	public List<ActivityDTO> getActivities() {
		return activities;
	}

	public void setActivities(List<ActivityDTO> activities) {
		this.activities = activities;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

}
