/*
 * Collects campaign (utm) parameters and three numeric ids, either from a string map or through
 * setters, and packs them into a TrackingCodesDTO for the server API.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.TrackingCodesDTO;

import java.util.HashMap;

public class TrackingCodes {

	/**
	 * Map keys looked up by the map constructor; the utm ones use underscores while the id keys
	 * are camel case, so a caller's map must match them exactly.
	 */
	public static final String UTM_SOURCE = "utm_source";
	public static final String UTM_CAMPAIGN = "utm_campaign";
	public static final String UTM_CONTENT = "utm_content";
	public static final String UTM_MEDIUM = "utm_medium";
	public static final String INSTANCE_ID = "instanceId";
	public static final String THREAD_ID = "threadId";
	public static final String OWNER_ID = "ownerId";
	
	/**
	 * Every field stays null when its key is absent, and toDTO passes the nulls on unchanged.
	 */
	private String utm_source = null;
	private String utm_campaign = null;
	private String utm_content = null;
	private String utm_medium = null;
	
	private Long instanceId = null;
	private Long threadId = null;
	private Long ownerId = null;
	
	public TrackingCodes(){
		
	}
	
	/**
	 * A key present with a null or non-numeric value for an id makes Long.valueOf throw
	 * NumberFormatException; for example instanceId "42" becomes 42L.
	 */
	public TrackingCodes(HashMap<String, String> trackingCodesUtm) {
		if(trackingCodesUtm.containsKey(UTM_SOURCE)){
			utm_source = trackingCodesUtm.get(UTM_SOURCE); 
		}
		if(trackingCodesUtm.containsKey(UTM_CAMPAIGN)){
			utm_campaign = trackingCodesUtm.get(UTM_CAMPAIGN);
		}
		if(trackingCodesUtm.containsKey(UTM_CONTENT)){
			utm_content = trackingCodesUtm.get(UTM_CONTENT);
		}
		if(trackingCodesUtm.containsKey(UTM_MEDIUM)){
			utm_medium = trackingCodesUtm.get(UTM_MEDIUM);
		}
		if(trackingCodesUtm.containsKey(INSTANCE_ID)){
			instanceId = Long.valueOf(trackingCodesUtm.get(INSTANCE_ID));
		}
		if(trackingCodesUtm.containsKey(THREAD_ID)){
			threadId = Long.valueOf(trackingCodesUtm.get(THREAD_ID));
		}
		if(trackingCodesUtm.containsKey(OWNER_ID)){
			ownerId = Long.valueOf(trackingCodesUtm.get(OWNER_ID));
		}
	}

	/**
	 * Argument order is source, campaign, content, medium, instance, thread, owner and must follow
	 * the TrackingCodesDTO constructor, since all four strings share a type and a swap would still
	 * compile.
	 */
	public TrackingCodesDTO toDTO(){
		TrackingCodesDTO dto = new TrackingCodesDTO(utm_source, utm_campaign, utm_content, utm_medium, instanceId, threadId, ownerId);
		return dto;
	}
	
	public String getUtm_source() {
		return utm_source;
	}

	public void setUtm_source(String utm_source) {
		this.utm_source = utm_source;
	}

	public String getUtm_campaign() {
		return utm_campaign;
	}

	public void setUtm_campaign(String utm_campaign) {
		this.utm_campaign = utm_campaign;
	}

	public String getUtm_content() {
		return utm_content;
	}

	public void setUtm_content(String utm_content) {
		this.utm_content = utm_content;
	}

	public String getUtm_medium() {
		return utm_medium;
	}

	public void setUtm_medium(String utm_medium) {
		this.utm_medium = utm_medium;
	}

	public Long getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(Long instanceId) {
		this.instanceId = instanceId;
	}

	public Long getThreadId() {
		return threadId;
	}

	public void setThreadId(Long threadId) {
		this.threadId = threadId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	
}
