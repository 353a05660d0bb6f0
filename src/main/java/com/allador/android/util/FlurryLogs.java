/*
 * Holds the fixed strings used as analytics event names and parameter values, and builds
 * single-entry parameter maps from them. Callers pass a constant as an event name, or as a key or
 * value to createParams. The two create-sale helpers pair the "state" key with one of its two
 * outcome values. Only the string values matter at runtime, so renaming a constant is harmless,
 * but editing its value changes every name or map built from it.
 */
package com.allador.android.util;

import java.util.HashMap;

/**
 * Helper Class which provides static Strings, which are the business names for the flurry events.
 * Also have helper methods for complex parameter creation.
 */
public class FlurryLogs {
    /*Event Logs Basics */
    public static final String BACK = "BACK";
    /**
     * Values are exact text, spelling and separator included: "BLOCK USER" uses a space while
     * "REPORT_USER" uses an underscore, and changing either one gives a different string.
     */
    public static final String FAILED = "FAILED";
    public static final String SUCCESFULL = "SUCCESFULL";
    public static final String SKIP_WITHOUT_LOGIN = "SKIP WITHOUT LOGIN";
    public static final String CONNECT_FACEBOOK = "CONNET FACEBOOK";
    public static final String LOGIN_FAILED = "LOGIN FAILED";
    public static final String RESET = "RESET";
    public static final String CLICK = "CLICK";
    public static final String RETRY = "RETRY";
    public static final String CONTINUE = "CONTINUE";
    public static final String TAG_LIST = "TAG LIST";
    public static final String SEARCH = "SEARCH";
    /**
     * The value is lowercase, unlike most constants here, and Java string comparison is
     * case-sensitive.
     */
    public static final String EXPERIMENT = "experiment";
    public static final String EXPERIMENTGROUPID = "EXPERIMENTSGROUPIDS";
    public static final String CANCEL = "CANCEL";
    public static final String MISSING_VALUE = "MISSING VALUE";
    public static final String TOO_HIGH_VALUE = "TOO HIGH";
    public static final String TOO_LOW_VALUE = "TOO LOW";
    public static final String TOO_SHORT = "TOO SHORT";
    public static final String CHANGE_CURRENCY = "CHANGE CURRENCY";
    public static final String MESSAGE = "MESSAGE";
    public static final String NEW_MESSAGE = "NEW MESSAGE";
    public static final String CLICKED_MESSAGE_THREAD = "CLICKED MESSAGE THREAD";
    /**
     * Several constant names differ from their values, as here ("EDIT MY PROFILE"), MY_SALE
     * ("MYSALE") and BOOST_CREDIT ("USE CREDIT"), so search by value when tracing where a string
     * comes from.
     */
    public static final String EDIT_PROFILE = "EDIT MY PROFILE";
    public static final String PAGE = "PAGE";
    public static final String NOT_MY_PROFILE = "NOT MY PROFILE";
    public static final String MY_PROFILE = "MY PROFILE";
    public static final String LOADED = "LOADED";
    public static final String SALE = "SALE";
    public static final String FOLLOW_SELLER = "FOLLOW SELLER";
    public static final String UNFOLLOW_SELLER = "UNFOLLOW SELLER";
    public static final String ASK_FOR_FEEDBACK = "ASK FEEDBACK";
    public static final String ASK_FOR_APP_RATING = "ASK APP RATING";
    public static final String ASK_SATISFIED = "ASK SATISFIED";
    public static final String ANSWER = "ANSWER";
    public static final String NO = "NO";
    public static final String YES = "YES";
    public static final String NEUTRAL = "NEUTRAL";
    public static final String BLOCK_USER = "BLOCK USER";
    public static final String REPORT_USER = "REPORT_USER";
    public static final String FLASH_AUTO = "AUTO";
    public static final String FLASH_ON = "ON";
    public static final String FLASH_OFF = "OFF";
    public static final String UNSAVE_SALE = "UNSAVE_SALE";
    public static final String EXIT_CAMERA = "EXIT_CAMERA";
    public static final String FLASH_MODE = "FLASH_MODE";
    public static final String CAMERA_FILTER_BRIGHTNESS = "BRIGHTNESS";
    public static final String CAMERA_FILTER_CONTRAST = "CONTRAST";
    public static final String MAP_CLICKED = "MAP_CLICKED";
    public static final String TAG_CLICKED = "TAG_CLICKED";
    public static final String SELECTED = "SELECTED";

    /*Cancel Business Message */
    public static final String CANCELLED = "CANCELLED";

    /*Skip with Login State */
    public static final String SKIP_TO_LAST_PAGE = "SKIP TO LAST SCREEN";

    /*Facebook Interaction */
    public static final String GOT_TOKEN = "GOT TOKEN";

    /*STARTED or LOADED Parameter */
    public static final String MANUAL = "MANUAL";

    /* My Sale */
    public static final String RIGHT = "RIGHT";
    /**
     * LEFT and RIGHT hold bare direction words whose values carry no other context.
     */
    public static final String LEFT = "LEFT";
    public static final String STARTED = "STARTED";
    public static final String FINISHED = "FINISHED";

    /*CREATE SALE Event */
    public static final String CREATE_SALE = "CREATE_SALE";
    /**
     * This is the key under which both create-sale helpers store the outcome; it is lowercase
     * "state", while its two values are uppercase.
     */
    public static final String CREATE_SALE_STATE = "state";
    /**
     * It has the same text as CANCELLED, so the two are equal once used as strings and cannot be
     * told apart as a map value.
     */
    public static final String CREATE_SALE_STATE_CANCEL = "CANCELLED";
    public static final String CREATE_SALE_STATE_PUBLISHED = "PUBLISHED";

    public static final String NEW_SALE_DESCRIPTION = "NEW SALE DESCRIPTION";
    /**
     * The value is the bare word "REPORT", not "REPORT SALE", and no other constant here shares
     * it.
     */
    public static final String REPORT_SALE = "REPORT";
    public static final String SAVE_SEARCH = "SAVE_SEARCH";
    public static final String FILTER = "FILTER";
    public static final String BROWSE_ADD_TAG = "ADD TAG";
    public static final String BROWSE_REMOVE_TAG = "REMOVE TAG";
    public static final String BROWSE_REMOVE_ALL_TAGS = "REMOVE ALL TAGS";
    public static final String BROWSE_EDIT_SEARCH = "EDIT_SEARCH";
    public static final String CAMERA_SNAP_PHOTO = "SNAP PHOTO";
    public static final String CONNECT_INSTAGRAM = "CONNECT INSTAGRAM";
    public static final String NEW_SALE_PREVIEW = "NEW SALE PREVIEW";
    public static final String NEW_SALE_SET_PRICE = "NEW SALE SET PRICE";
    public static final String NOT_COMPLETED = "NOT COMPLETED";
    public static final String PREPARE_IMAGE_UPLOAD = "PREPARE IMAGE UPLOAD";
    public static final String ROTATE_IMAGE = "ROTATE_IMAGE";
    public static final String MORE = "MORE";
    public static final String PUBLISH = "PUBLISH";
    public static final String DELETE = "DELETE";
    public static final String SOLD = "SOLD";
    public static final String SHOW_SALE = "SHOW SALE";
    public static final String OK = "OK";
    public static final String SAVE_SALE = "SAVE_SALE";
    public static final String GO_TO_PROFILE = "GO TO PROFILE";
    public static final String MY_SALE = "MYSALE";
    public static final String DONE = "DONE";
    public static final String BOOST_PRODUCT = "PRODUCT";
    public static final String BOOST_BUY = "BUY";
    public static final String BOOST_CREDIT = "USE CREDIT";
    public static final String REQUEST_IMAGE_FROM_GALLERY = "REQUEST IMAGE FROM GALLERY";
    public static final String SELLER = "SELLER";
    public static final String SHARE_FACEBOOK = "SHARE FACEBOOK";
    public static final String SHARE_INSTAGRAM = "SHARE INSTAGRAM";
    /**
     * Unlike every other field here, this one is not final, so code can reassign it; it also holds
     * a lowercase value.
     */
    public static String share = "share";
    public static final String IMAGE_UPLOAD = "IMAGE UPLOAD";

    /**
     * Each call returns a new HashMap with exactly one entry, so a caller may add more pairs
     * without affecting other callers; HashMap accepts null for both key and value.
     */
    public static HashMap<String, String> createParams(String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * Yields {"state" = "CANCELLED"}, built from CREATE_SALE_STATE and CREATE_SALE_STATE_CANCEL.
     */
    public static HashMap<String, String> createSaleParamCancelled() {
        return createParams(CREATE_SALE_STATE, CREATE_SALE_STATE_CANCEL);
    }

    /**
     * Yields {"state" = "PUBLISHED"}, a fresh map on every call, just like createParams.
     */
    public static HashMap<String, String> createSaleParamPublished() {
        return createParams(CREATE_SALE_STATE, CREATE_SALE_STATE_PUBLISHED);
    }
}
