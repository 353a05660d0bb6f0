/*
 * Read-only from outside: the seven values come only through the full constructor and are read
 * through getters, as there are no setters.
 */
package com.pelrevel.common.api.v2;

/**
 * Campaign (utm_*) values and the deep link ids the app was opened with. Any of them may be null.
 */
public class TrackingCodesDTO {
	private String utm_source;
	private String utm_campaign;
	private String utm_content;
	private String utm_medium;
	private Long instanceId;
	private Long threadId;
	private Long ownerId;

	/**
	 * Leaves every field null; outside code cannot call it.
	 */
	private TrackingCodesDTO() {
	}

	/**
	 * Stores each argument unchecked, nulls included, so a getter returns exactly what was passed.
	 * The order is source, campaign, content, medium, then instance, thread and owner id, and
	 * swapping two neighbouring String or Long arguments still compiles.
	 */
	public TrackingCodesDTO(String utm_source, String utm_campaign, String utm_content,
			String utm_medium, Long instanceId, Long threadId, Long ownerId) {
		this.utm_source = utm_source;
		this.utm_campaign = utm_campaign;
		this.utm_content = utm_content;
		this.utm_medium = utm_medium;
		this.instanceId = instanceId;
		this.threadId = threadId;
		this.ownerId = ownerId;
	}

	public String getUtm_source() {
		return utm_source;
	}

	public String getUtm_campaign() {
		return utm_campaign;
	}

	public String getUtm_content() {
		return utm_content;
	}

	public String getUtm_medium() {
		return utm_medium;
	}

	public Long getInstanceId() {
		return instanceId;
	}

	public Long getThreadId() {
		return threadId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

}
