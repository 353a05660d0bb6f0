/*
 * Groups resource-style names into seven static nested holder classes: id, string, integer,
 * drawable, dimen, color and bool. Each member is a public static final String whose value is the
 * exact text of its own identifier, so a caller names a resource through a field reference that
 * the compiler checks rather than through a free-typed literal. The file has no methods, shared
 * mutable state or call order. Its only rules are the link between each field name and its value,
 * and the sort order kept inside every group.
 */
package net.galveren.devcamera.library;

/**
 * Outer holder whose only content is the seven nested classes. It declares no fields or
 * constructors, so the compiler supplies an implicit public no-argument one, and an instance of B
 * would carry no state. Callers reach the constants statically, as B.id.camera_preview or
 * B.color.snap_red, with no object needed. Being final, B cannot be subclassed, and no other class
 * can add members to these groups through inheritance.
 */
public final class B {
	/**
	 * Holds view and layout identifiers as names, not as numeric ids. Because the nested class is
	 * static, it needs no enclosing B instance, and its lowercase name lives in its own namespace.
	 * A constant called top here and one called top in another group would be two separate fields.
	 * Members are sorted by Java's String.compareTo order, so a new entry should be placed by that
	 * order to keep the list easy to scan and merge.
	 */
	public static final class id {
		/**
		 * Every initializer in this file is a string literal assigned to a static final field,
		 * which makes it a compile-time constant. Javac copies such values into each class that
		 * reads them, so changing the text on the right without recompiling those callers leaves
		 * the old text in their bytecode. Renaming the field instead makes every stale reference
		 * fail to compile, which is the safer way to change a name.
		 */
		public static final String action0 = "action0";
		public static final String action_bar = "action_bar";
		public static final String action_bar_activity_content = "action_bar_activity_content";
		public static final String action_bar_container = "action_bar_container";
		public static final String action_bar_root = "action_bar_root";
		public static final String action_bar_spinner = "action_bar_spinner";
		public static final String action_bar_subtitle = "action_bar_subtitle";
		public static final String action_bar_title = "action_bar_title";
		public static final String action_context_bar = "action_context_bar";
		public static final String action_divider = "action_divider";
		public static final String action_menu_divider = "action_menu_divider";
		public static final String action_menu_presenter = "action_menu_presenter";
		public static final String action_mode_bar = "action_mode_bar";
		public static final String action_mode_bar_stub = "action_mode_bar_stub";
		public static final String action_mode_close_button = "action_mode_close_button";
		public static final String activity_chooser_view_content = "activity_chooser_view_content";
		public static final String album_image = "album_image";
		public static final String album_text = "album_text";
		/**
		 * Mixed-case names sort by UTF-16 code unit, not alphabetically ignoring case. alertTitle
		 * comes after activity_chooser_view_content because at the third character e (101) is
		 * greater than t? No: the order is decided at the second character, where both are c then
		 * l versus c: act... and ale... differ at index 1, c (99) against l (108), so act sorts
		 * first.
		 */
		public static final String alertTitle = "alertTitle";
		public static final String alignBounds = "alignBounds";
		public static final String alignMargins = "alignMargins";
		/**
		 * The value is only the text "always"; the field holds no flag or mode of its own. Any
		 * behaviour tied to it depends on whatever code looks the name up.
		 */
		public static final String always = "always";
		/**
		 * Uppercase letters sort before the underscore and lowercase letters in code-unit order.
		 * appBarLayout still follows always, because the two differ at index 1, where l (108) is
		 * less than p (112).
		 */
		public static final String appBarLayout = "appBarLayout";
		public static final String auto_flash_icon = "auto_flash_icon";
		public static final String base_camera_view = "base_camera_view";
		public static final String beginning = "beginning";
		public static final String bottom = "bottom";
		public static final String buttonPanel = "buttonPanel";
		public static final String camera_action_left = "camera_action_left";
		public static final String camera_action_mid = "camera_action_mid";
		public static final String camera_action_right = "camera_action_right";
		public static final String camera_action_view = "camera_action_view";
		public static final String camera_overlay_view = "camera_overlay_view";
		public static final String camera_preview = "camera_preview";
		public static final String camera_preview_view = "camera_preview_view";
		public static final String camera_shutter_view = "camera_shutter_view";
		public static final String camera_toolbar = "camera_toolbar";
		public static final String camera_tools_view = "camera_tools_view";
		public static final String cancel_action = "cancel_action";
		public static final String capture_image_button = "capture_image_button";
		public static final String center = "center";
		public static final String center_horizontal = "center_horizontal";
		public static final String center_vertical = "center_vertical";
		public static final String checkbox = "checkbox";
		public static final String chronometer = "chronometer";
		public static final String clip_horizontal = "clip_horizontal";
		public static final String clip_vertical = "clip_vertical";
		public static final String collapseActionView = "collapseActionView";
		public static final String collapsing_toolbar = "collapsing_toolbar";
		public static final String content = "content";
		public static final String contentPanel = "contentPanel";
		public static final String coordinatorLayout = "coordinatorLayout";
		public static final String crop_image = "crop_image";
		public static final String custom = "custom";
		public static final String customPanel = "customPanel";
		public static final String decor_content_parent = "decor_content_parent";
		public static final String default_activity_button = "default_activity_button";
		public static final String design_bottom_sheet = "design_bottom_sheet";
		public static final String design_menu_item_action_area = "design_menu_item_action_area";
		public static final String design_menu_item_action_area_stub = "design_menu_item_action_area_stub";
		public static final String design_menu_item_text = "design_menu_item_text";
		public static final String design_navigation_view = "design_navigation_view";
		public static final String disableHome = "disableHome";
		public static final String edit_action_view = "edit_action_view";
		public static final String edit_photo_brightness = "edit_photo_brightness";
		public static final String edit_photo_brightness_container = "edit_photo_brightness_container";
		public static final String edit_photo_brightness_icon = "edit_photo_brightness_icon";
		public static final String edit_photo_contrast = "edit_photo_contrast";
		public static final String edit_photo_contrast_container = "edit_photo_contrast_container";
		public static final String edit_photo_contrast_icon = "edit_photo_contrast_icon";
		public static final String edit_query = "edit_query";
		public static final String edit_toolbar = "edit_toolbar";
		public static final String end = "end";
		public static final String end_padder = "end_padder";
		public static final String enterAlways = "enterAlways";
		public static final String enterAlwaysCollapsed = "enterAlwaysCollapsed";
		public static final String exitUntilCollapsed = "exitUntilCollapsed";
		public static final String expand_activities_button = "expand_activities_button";
		public static final String expanded_menu = "expanded_menu";
		public static final String fill = "fill";
		public static final String fill_horizontal = "fill_horizontal";
		public static final String fill_vertical = "fill_vertical";
		public static final String finish = "finish";
		public static final String fixed = "fixed";
		public static final String flash_button = "flash_button";
		public static final String flash_icon = "flash_icon";
		public static final String fragment_container = "fragment_container";
		public static final String home = "home";
		public static final String homeAsUp = "homeAsUp";
		public static final String horizontal = "horizontal";
		public static final String icon = "icon";
		public static final String ifRoom = "ifRoom";
		public static final String image = "image";
		public static final String image_view = "image_view";
		public static final String info = "info";
		public static final String info_action_button = "info_action_button";
		public static final String info_content = "info_content";
		public static final String info_details = "info_details";
		public static final String info_image = "info_image";
		public static final String info_title = "info_title";
		public static final String information_view = "information_view";
		public static final String item_touch_helper_previous_elevation = "item_touch_helper_previous_elevation";
		public static final String left = "left";
		/**
		 * Digits sort before letters and the underscore. In the id group action0 precedes
		 * action_bar, because at index 6 the digit 0 (48) is lower than _ (95).
		 */
		public static final String line1 = "line1";
		public static final String line3 = "line3";
		/**
		 * listMode sits before list_item because at index 4 M (77) is lower than _ (95). A new
		 * list_ entry therefore belongs after listMode, not before it.
		 */
		public static final String listMode = "listMode";
		public static final String list_item = "list_item";
		public static final String media_actions = "media_actions";
		public static final String middle = "middle";
		public static final String mini = "mini";
		public static final String multiply = "multiply";
		public static final String navigation_header_container = "navigation_header_container";
		public static final String never = "never";
		public static final String none = "none";
		public static final String normal = "normal";
		public static final String off = "off";
		public static final String on = "on";
		public static final String parallax = "parallax";
		public static final String parentPanel = "parentPanel";
		public static final String pin = "pin";
		public static final String preview_image_container = "preview_image_container";
		public static final String preview_image_holder = "preview_image_holder";
		/**
		 * progressBar and progress_bar are two distinct constants with different text. A caller
		 * must use the one whose text matches the name it is looking up, since equals between the
		 * two values returns false.
		 */
		public static final String progressBar = "progressBar";
		public static final String progress_bar = "progress_bar";
		public static final String progress_circular = "progress_circular";
		public static final String progress_horizontal = "progress_horizontal";
		public static final String radio = "radio";
		public static final String recycler_view = "recycler_view";
		public static final String request_gallery_button = "request_gallery_button";
		public static final String right = "right";
		public static final String screen = "screen";
		public static final String scroll = "scroll";
		/**
		 * Under the same ordering rule, the three scroll variants run scrollIndicatorDown,
		 * scrollIndicatorUp, scrollView and then scrollable. At index 6, I (73) and V (86) are
		 * both uppercase and come before a (97).
		 */
		public static final String scrollIndicatorDown = "scrollIndicatorDown";
		public static final String scrollIndicatorUp = "scrollIndicatorUp";
		public static final String scrollView = "scrollView";
		public static final String scrollable = "scrollable";
		public static final String search_badge = "search_badge";
		public static final String search_bar = "search_bar";
		public static final String search_button = "search_button";
		public static final String search_close_btn = "search_close_btn";
		public static final String search_edit_frame = "search_edit_frame";
		public static final String search_go_btn = "search_go_btn";
		public static final String search_mag_icon = "search_mag_icon";
		public static final String search_plate = "search_plate";
		public static final String search_src_text = "search_src_text";
		public static final String search_voice_btn = "search_voice_btn";
		public static final String select_dialog_listview = "select_dialog_listview";
		public static final String shortcut = "shortcut";
		public static final String showCustom = "showCustom";
		public static final String showHome = "showHome";
		public static final String showTitle = "showTitle";
		public static final String snackbar_action = "snackbar_action";
		public static final String snackbar_text = "snackbar_text";
		public static final String snap = "snap";
		public static final String spacer = "spacer";
		public static final String split_action_bar = "split_action_bar";
		public static final String src_atop = "src_atop";
		public static final String src_in = "src_in";
		public static final String src_over = "src_over";
		public static final String start = "start";
		public static final String status_bar_latest_event_content = "status_bar_latest_event_content";
		public static final String submit_area = "submit_area";
		public static final String tabMode = "tabMode";
		/**
		 * text, text2 and textSpacerNoButtons are ordered shortest prefix first, then by the next
		 * code unit, 2 (50) before S (83).
		 */
		public static final String text = "text";
		public static final String text2 = "text2";
		public static final String textSpacerNoButtons = "textSpacerNoButtons";
		public static final String time = "time";
		public static final String title = "title";
		public static final String title_template = "title_template";
		public static final String toolbar = "toolbar";
		/**
		 * top sorts after toolbar because at index 2 p (112) is greater than o (111). topPanel
		 * then follows top, since a string that is a prefix of another always sorts before it.
		 */
		public static final String top = "top";
		public static final String topPanel = "topPanel";
		public static final String touch_outside = "touch_outside";
		public static final String up = "up";
		public static final String useLogo = "useLogo";
		public static final String vertical = "vertical";
		public static final String view_offset_helper = "view_offset_helper";
		public static final String withText = "withText";
		/**
		 * The literals are interned by the JVM, so B.id.wrap_content == "wrap_content" is true for
		 * a literal in any class. A string assembled at run time, such as one built from
		 * concatenated variables, is only guaranteed equal under equals, so comparisons should use
		 * equals.
		 */
		public static final String wrap_content = "wrap_content";
	}

	/**
	 * Holder for text-resource names. The class is called string in lowercase, which is a
	 * different identifier from java.lang.String because Java names are case-sensitive. Inside
	 * this class the field type String on each line therefore still means java.lang.String. A
	 * nested class named String would have shadowed it and broken every declaration below.
	 */
	public static final class string {
		/**
		 * A static final String can appear as an annotation element value or a switch case label,
		 * because it is a constant expression. That also holds for fields read from another class,
		 * as in case B.string.edit:.
		 */
		public static final String abc_action_bar_home_description = "abc_action_bar_home_description";
		public static final String abc_action_bar_home_description_format = "abc_action_bar_home_description_format";
		public static final String abc_action_bar_home_subtitle_description_format = "abc_action_bar_home_subtitle_description_format";
		public static final String abc_action_bar_up_description = "abc_action_bar_up_description";
		public static final String abc_action_menu_overflow_description = "abc_action_menu_overflow_description";
		public static final String abc_action_mode_done = "abc_action_mode_done";
		public static final String abc_activity_chooser_view_see_all = "abc_activity_chooser_view_see_all";
		/**
		 * abc_activity_chooser_view_see_all comes before
		 * abc_activitychooserview_choose_application because at index 12 _ (95) is lower than c
		 * (99).
		 */
		public static final String abc_activitychooserview_choose_application = "abc_activitychooserview_choose_application";
		public static final String abc_capital_off = "abc_capital_off";
		public static final String abc_capital_on = "abc_capital_on";
		public static final String abc_search_hint = "abc_search_hint";
		public static final String abc_searchview_description_clear = "abc_searchview_description_clear";
		public static final String abc_searchview_description_query = "abc_searchview_description_query";
		public static final String abc_searchview_description_search = "abc_searchview_description_search";
		public static final String abc_searchview_description_submit = "abc_searchview_description_submit";
		public static final String abc_searchview_description_voice = "abc_searchview_description_voice";
		public static final String abc_shareactionprovider_share_with = "abc_shareactionprovider_share_with";
		public static final String abc_shareactionprovider_share_with_application = "abc_shareactionprovider_share_with_application";
		public static final String abc_toolbar_collapse_description = "abc_toolbar_collapse_description";
		/**
		 * app_name precedes appbar_scrolling_view_behavior because _ (95) is lower than b (98) at
		 * index 3. Underscored and unbroken forms of a prefix sort apart in this way throughout
		 * the file.
		 */
		public static final String app_name = "app_name";
		public static final String appbar_scrolling_view_behavior = "appbar_scrolling_view_behavior";
		public static final String bottom_sheet_behavior = "bottom_sheet_behavior";
		public static final String character_counter_pattern = "character_counter_pattern";
		public static final String edit = "edit";
		public static final String gallery = "gallery";
		/**
		 * previewImage keeps its mixed case in both the field name and the value. A lookup against
		 * this constant matches only the exact spelling previewImage, since String.equals is
		 * case-sensitive.
		 */
		public static final String previewImage = "previewImage";
		public static final String request_write_storage_permission_text = "request_write_storage_permission_text";
		public static final String status_bar_notification_info_overflow = "status_bar_notification_info_overflow";
	}

	/**
	 * Despite the group name, every member here is a String holding a name; no integer value is
	 * stored in this file. Code that needs the number has to resolve the name elsewhere. Reading
	 * one of these fields in arithmetic is a compile error, not a silent conversion.
	 */
	public static final class integer {
		/**
		 * abc_config_activityDefaultDur precedes abc_config_activityShortDur by the code units at
		 * index 19, D (68) against S (83).
		 */
		public static final String abc_config_activityDefaultDur = "abc_config_activityDefaultDur";
		public static final String abc_config_activityShortDur = "abc_config_activityShortDur";
		public static final String abc_max_action_buttons = "abc_max_action_buttons";
		public static final String bottom_sheet_slide_duration = "bottom_sheet_slide_duration";
		public static final String cancel_button_image_alpha = "cancel_button_image_alpha";
		public static final String design_snackbar_text_max_lines = "design_snackbar_text_max_lines";
		public static final String slide_animation_duration = "slide_animation_duration";
		/**
		 * Last member of the integer group, placed by the same order as the rest:
		 * slide_animation_duration before status_bar_notification_info_maxnum, since l (108) is
		 * lower than t (116) at index 1.
		 */
		public static final String status_bar_notification_info_maxnum = "status_bar_notification_info_maxnum";
	}

	/**
	 * Holds drawable names as text. Several names share long prefixes that differ only in a
	 * trailing number, and the sort compares those numbers character by character, not by numeric
	 * value.
	 */
	public static final class drawable {
		public static final String abc_ab_share_pack_mtrl_alpha = "abc_ab_share_pack_mtrl_alpha";
		public static final String abc_action_bar_item_background_material = "abc_action_bar_item_background_material";
		public static final String abc_btn_borderless_material = "abc_btn_borderless_material";
		public static final String abc_btn_check_material = "abc_btn_check_material";
		/**
		 * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 are ordered by their digit
		 * text. Their zero-padded suffixes make that text order match numeric order: 000 then 015.
		 */
		public static final String abc_btn_check_to_on_mtrl_000 = "abc_btn_check_to_on_mtrl_000";
		public static final String abc_btn_check_to_on_mtrl_015 = "abc_btn_check_to_on_mtrl_015";
		public static final String abc_btn_colored_material = "abc_btn_colored_material";
		public static final String abc_btn_default_mtrl_shape = "abc_btn_default_mtrl_shape";
		public static final String abc_btn_radio_material = "abc_btn_radio_material";
		public static final String abc_btn_radio_to_on_mtrl_000 = "abc_btn_radio_to_on_mtrl_000";
		public static final String abc_btn_radio_to_on_mtrl_015 = "abc_btn_radio_to_on_mtrl_015";
		public static final String abc_btn_rating_star_off_mtrl_alpha = "abc_btn_rating_star_off_mtrl_alpha";
		public static final String abc_btn_rating_star_on_mtrl_alpha = "abc_btn_rating_star_on_mtrl_alpha";
		/**
		 * abc_btn_switch_to_on_mtrl_00001 and abc_btn_switch_to_on_mtrl_00012 compare at the
		 * fourth suffix digit, 0 against 1, so the first sorts first.
		 */
		public static final String abc_btn_switch_to_on_mtrl_00001 = "abc_btn_switch_to_on_mtrl_00001";
		public static final String abc_btn_switch_to_on_mtrl_00012 = "abc_btn_switch_to_on_mtrl_00012";
		public static final String abc_cab_background_internal_bg = "abc_cab_background_internal_bg";
		public static final String abc_cab_background_top_material = "abc_cab_background_top_material";
		public static final String abc_cab_background_top_mtrl_alpha = "abc_cab_background_top_mtrl_alpha";
		public static final String abc_control_background_material = "abc_control_background_material";
		public static final String abc_dialog_material_background_dark = "abc_dialog_material_background_dark";
		public static final String abc_dialog_material_background_light = "abc_dialog_material_background_light";
		public static final String abc_edit_text_material = "abc_edit_text_material";
		public static final String abc_ic_ab_back_mtrl_am_alpha = "abc_ic_ab_back_mtrl_am_alpha";
		public static final String abc_ic_clear_mtrl_alpha = "abc_ic_clear_mtrl_alpha";
		public static final String abc_ic_commit_search_api_mtrl_alpha = "abc_ic_commit_search_api_mtrl_alpha";
		public static final String abc_ic_go_search_api_mtrl_alpha = "abc_ic_go_search_api_mtrl_alpha";
		public static final String abc_ic_menu_copy_mtrl_am_alpha = "abc_ic_menu_copy_mtrl_am_alpha";
		public static final String abc_ic_menu_cut_mtrl_alpha = "abc_ic_menu_cut_mtrl_alpha";
		public static final String abc_ic_menu_moreoverflow_mtrl_alpha = "abc_ic_menu_moreoverflow_mtrl_alpha";
		public static final String abc_ic_menu_paste_mtrl_am_alpha = "abc_ic_menu_paste_mtrl_am_alpha";
		public static final String abc_ic_menu_selectall_mtrl_alpha = "abc_ic_menu_selectall_mtrl_alpha";
		public static final String abc_ic_menu_share_mtrl_alpha = "abc_ic_menu_share_mtrl_alpha";
		public static final String abc_ic_search_api_mtrl_alpha = "abc_ic_search_api_mtrl_alpha";
		/**
		 * abc_ic_star_black_36dp sorts before abc_ic_star_half_black_16dp even though 36 is
		 * greater than 16. The decision falls at the first differing character, b (98) against h
		 * (104).
		 */
		public static final String abc_ic_star_black_16dp = "abc_ic_star_black_16dp";
		public static final String abc_ic_star_black_36dp = "abc_ic_star_black_36dp";
		public static final String abc_ic_star_half_black_16dp = "abc_ic_star_half_black_16dp";
		public static final String abc_ic_star_half_black_36dp = "abc_ic_star_half_black_36dp";
		public static final String abc_ic_voice_search_api_mtrl_alpha = "abc_ic_voice_search_api_mtrl_alpha";
		public static final String abc_item_background_holo_dark = "abc_item_background_holo_dark";
		public static final String abc_item_background_holo_light = "abc_item_background_holo_light";
		public static final String abc_list_divider_mtrl_alpha = "abc_list_divider_mtrl_alpha";
		public static final String abc_list_focused_holo = "abc_list_focused_holo";
		public static final String abc_list_longpressed_holo = "abc_list_longpressed_holo";
		public static final String abc_list_pressed_holo_dark = "abc_list_pressed_holo_dark";
		public static final String abc_list_pressed_holo_light = "abc_list_pressed_holo_light";
		public static final String abc_list_selector_background_transition_holo_dark = "abc_list_selector_background_transition_holo_dark";
		public static final String abc_list_selector_background_transition_holo_light = "abc_list_selector_background_transition_holo_light";
		public static final String abc_list_selector_disabled_holo_dark = "abc_list_selector_disabled_holo_dark";
		public static final String abc_list_selector_disabled_holo_light = "abc_list_selector_disabled_holo_light";
		public static final String abc_list_selector_holo_dark = "abc_list_selector_holo_dark";
		public static final String abc_list_selector_holo_light = "abc_list_selector_holo_light";
		public static final String abc_menu_hardkey_panel_mtrl_mult = "abc_menu_hardkey_panel_mtrl_mult";
		public static final String abc_popup_background_mtrl_mult = "abc_popup_background_mtrl_mult";
		public static final String abc_ratingbar_full_material = "abc_ratingbar_full_material";
		public static final String abc_ratingbar_indicator_material = "abc_ratingbar_indicator_material";
		public static final String abc_ratingbar_small_material = "abc_ratingbar_small_material";
		public static final String abc_scrubber_control_off_mtrl_alpha = "abc_scrubber_control_off_mtrl_alpha";
		public static final String abc_scrubber_control_to_pressed_mtrl_000 = "abc_scrubber_control_to_pressed_mtrl_000";
		public static final String abc_scrubber_control_to_pressed_mtrl_005 = "abc_scrubber_control_to_pressed_mtrl_005";
		public static final String abc_scrubber_primary_mtrl_alpha = "abc_scrubber_primary_mtrl_alpha";
		public static final String abc_scrubber_track_mtrl_alpha = "abc_scrubber_track_mtrl_alpha";
		public static final String abc_seekbar_thumb_material = "abc_seekbar_thumb_material";
		public static final String abc_seekbar_track_material = "abc_seekbar_track_material";
		public static final String abc_spinner_mtrl_am_alpha = "abc_spinner_mtrl_am_alpha";
		public static final String abc_spinner_textfield_background_material = "abc_spinner_textfield_background_material";
		public static final String abc_switch_thumb_material = "abc_switch_thumb_material";
		public static final String abc_switch_track_mtrl_alpha = "abc_switch_track_mtrl_alpha";
		public static final String abc_tab_indicator_material = "abc_tab_indicator_material";
		public static final String abc_tab_indicator_mtrl_alpha = "abc_tab_indicator_mtrl_alpha";
		/**
		 * abc_text_cursor_material sits ahead of the abc_textfield_ entries because after the
		 * shared prefix abc_text the underscore (95) is lower than f (102).
		 */
		public static final String abc_text_cursor_material = "abc_text_cursor_material";
		public static final String abc_textfield_activated_mtrl_alpha = "abc_textfield_activated_mtrl_alpha";
		public static final String abc_textfield_default_mtrl_alpha = "abc_textfield_default_mtrl_alpha";
		public static final String abc_textfield_search_activated_mtrl_alpha = "abc_textfield_search_activated_mtrl_alpha";
		public static final String abc_textfield_search_default_mtrl_alpha = "abc_textfield_search_default_mtrl_alpha";
		public static final String abc_textfield_search_material = "abc_textfield_search_material";
		public static final String design_fab_background = "design_fab_background";
		public static final String design_snackbar_background = "design_snackbar_background";
		public static final String ic_arrow_back_black_24dp = "ic_arrow_back_black_24dp";
		public static final String ic_arrow_back_white_24dp = "ic_arrow_back_white_24dp";
		public static final String ic_arrow_forward_white_24dp = "ic_arrow_forward_white_24dp";
		public static final String ic_close_black_24dp = "ic_close_black_24dp";
		public static final String ic_close_white_24dp = "ic_close_white_24dp";
		public static final String ic_done_black_24dp = "ic_done_black_24dp";
		/**
		 * ic_send_black_24dp comes before icon_l_camera_flash because the two differ at index 2, _
		 * (95) against o (111).
		 */
		public static final String ic_send_black_24dp = "ic_send_black_24dp";
		public static final String icon_l_camera_flash = "icon_l_camera_flash";
		public static final String icon_l_camera_flash_auto = "icon_l_camera_flash_auto";
		public static final String icon_l_camera_flash_on = "icon_l_camera_flash_on";
		public static final String icon_l_camera_roll = "icon_l_camera_roll";
		public static final String icon_m_brightness = "icon_m_brightness";
		public static final String icon_m_camera_fill = "icon_m_camera_fill";
		public static final String icon_m_contrast = "icon_m_contrast";
		public static final String notification_template_icon_bg = "notification_template_icon_bg";
		public static final String placekitten_1 = "placekitten_1";
		/**
		 * Final drawable member. snapred_circle is one word before circle, unlike the snap_ color
		 * names, and a lookup must use this exact text.
		 */
		public static final String snapred_circle = "snapred_circle";
	}

	/**
	 * Despite the group name, each member here is a String holding a name; no dimension or size
	 * value is stored in this file. The group name only sorts the names into their own namespace.
	 */
	public static final class dimen {
		/**
		 * Within the abc_action_bar_ run, entries are ordered by the first word that differs:
		 * content, default, icon, overflow, progress, stacked, subtitle.
		 */
		public static final String abc_action_bar_content_inset_material = "abc_action_bar_content_inset_material";
		public static final String abc_action_bar_default_height_material = "abc_action_bar_default_height_material";
		public static final String abc_action_bar_default_padding_end_material = "abc_action_bar_default_padding_end_material";
		public static final String abc_action_bar_default_padding_start_material = "abc_action_bar_default_padding_start_material";
		public static final String abc_action_bar_icon_vertical_padding_material = "abc_action_bar_icon_vertical_padding_material";
		public static final String abc_action_bar_overflow_padding_end_material = "abc_action_bar_overflow_padding_end_material";
		public static final String abc_action_bar_overflow_padding_start_material = "abc_action_bar_overflow_padding_start_material";
		public static final String abc_action_bar_progress_bar_size = "abc_action_bar_progress_bar_size";
		public static final String abc_action_bar_stacked_max_height = "abc_action_bar_stacked_max_height";
		public static final String abc_action_bar_stacked_tab_max_width = "abc_action_bar_stacked_tab_max_width";
		public static final String abc_action_bar_subtitle_bottom_margin_material = "abc_action_bar_subtitle_bottom_margin_material";
		public static final String abc_action_bar_subtitle_top_margin_material = "abc_action_bar_subtitle_top_margin_material";
		public static final String abc_action_button_min_height_material = "abc_action_button_min_height_material";
		public static final String abc_action_button_min_width_material = "abc_action_button_min_width_material";
		/**
		 * abc_action_button_min_width_material precedes
		 * abc_action_button_min_width_overflow_material because m (109) is lower than o (111) at
		 * the first differing character.
		 */
		public static final String abc_action_button_min_width_overflow_material = "abc_action_button_min_width_overflow_material";
		public static final String abc_alert_dialog_button_bar_height = "abc_alert_dialog_button_bar_height";
		public static final String abc_button_inset_horizontal_material = "abc_button_inset_horizontal_material";
		public static final String abc_button_inset_vertical_material = "abc_button_inset_vertical_material";
		public static final String abc_button_padding_horizontal_material = "abc_button_padding_horizontal_material";
		public static final String abc_button_padding_vertical_material = "abc_button_padding_vertical_material";
		public static final String abc_config_prefDialogWidth = "abc_config_prefDialogWidth";
		public static final String abc_control_corner_material = "abc_control_corner_material";
		public static final String abc_control_inset_material = "abc_control_inset_material";
		public static final String abc_control_padding_material = "abc_control_padding_material";
		public static final String abc_dialog_fixed_height_major = "abc_dialog_fixed_height_major";
		public static final String abc_dialog_fixed_height_minor = "abc_dialog_fixed_height_minor";
		public static final String abc_dialog_fixed_width_major = "abc_dialog_fixed_width_major";
		public static final String abc_dialog_fixed_width_minor = "abc_dialog_fixed_width_minor";
		public static final String abc_dialog_list_padding_vertical_material = "abc_dialog_list_padding_vertical_material";
		public static final String abc_dialog_min_width_major = "abc_dialog_min_width_major";
		public static final String abc_dialog_min_width_minor = "abc_dialog_min_width_minor";
		public static final String abc_dialog_padding_material = "abc_dialog_padding_material";
		/**
		 * abc_dialog_padding_material precedes abc_dialog_padding_top_material because m (109) is
		 * lower than t (116) at the character after padding_.
		 */
		public static final String abc_dialog_padding_top_material = "abc_dialog_padding_top_material";
		/**
		 * abc_disabled_alpha_material_dark here and disabled_alpha_material_dark further down are
		 * separate constants with different text. Swapping one for the other changes the name a
		 * lookup receives.
		 */
		public static final String abc_disabled_alpha_material_dark = "abc_disabled_alpha_material_dark";
		public static final String abc_disabled_alpha_material_light = "abc_disabled_alpha_material_light";
		public static final String abc_dropdownitem_icon_width = "abc_dropdownitem_icon_width";
		public static final String abc_dropdownitem_text_padding_left = "abc_dropdownitem_text_padding_left";
		public static final String abc_dropdownitem_text_padding_right = "abc_dropdownitem_text_padding_right";
		public static final String abc_edit_text_inset_bottom_material = "abc_edit_text_inset_bottom_material";
		public static final String abc_edit_text_inset_horizontal_material = "abc_edit_text_inset_horizontal_material";
		public static final String abc_edit_text_inset_top_material = "abc_edit_text_inset_top_material";
		public static final String abc_floating_window_z = "abc_floating_window_z";
		public static final String abc_list_item_padding_horizontal_material = "abc_list_item_padding_horizontal_material";
		public static final String abc_panel_menu_list_width = "abc_panel_menu_list_width";
		public static final String abc_search_view_preferred_width = "abc_search_view_preferred_width";
		public static final String abc_search_view_text_min_width = "abc_search_view_text_min_width";
		public static final String abc_seekbar_track_background_height_material = "abc_seekbar_track_background_height_material";
		public static final String abc_seekbar_track_progress_height_material = "abc_seekbar_track_progress_height_material";
		public static final String abc_select_dialog_padding_start_material = "abc_select_dialog_padding_start_material";
		public static final String abc_switch_padding = "abc_switch_padding";
		public static final String abc_text_size_body_1_material = "abc_text_size_body_1_material";
		public static final String abc_text_size_body_2_material = "abc_text_size_body_2_material";
		public static final String abc_text_size_button_material = "abc_text_size_button_material";
		public static final String abc_text_size_caption_material = "abc_text_size_caption_material";
		public static final String abc_text_size_display_1_material = "abc_text_size_display_1_material";
		public static final String abc_text_size_display_2_material = "abc_text_size_display_2_material";
		public static final String abc_text_size_display_3_material = "abc_text_size_display_3_material";
		public static final String abc_text_size_display_4_material = "abc_text_size_display_4_material";
		public static final String abc_text_size_headline_material = "abc_text_size_headline_material";
		public static final String abc_text_size_large_material = "abc_text_size_large_material";
		public static final String abc_text_size_medium_material = "abc_text_size_medium_material";
		public static final String abc_text_size_menu_material = "abc_text_size_menu_material";
		public static final String abc_text_size_small_material = "abc_text_size_small_material";
		public static final String abc_text_size_subhead_material = "abc_text_size_subhead_material";
		public static final String abc_text_size_subtitle_material_toolbar = "abc_text_size_subtitle_material_toolbar";
		/**
		 * abc_text_size_title_material sorts before abc_text_size_title_material_toolbar because
		 * it is a prefix of the longer name.
		 */
		public static final String abc_text_size_title_material = "abc_text_size_title_material";
		public static final String abc_text_size_title_material_toolbar = "abc_text_size_title_material_toolbar";
		public static final String cardview_compat_inset_shadow = "cardview_compat_inset_shadow";
		public static final String cardview_default_elevation = "cardview_default_elevation";
		public static final String cardview_default_radius = "cardview_default_radius";
		public static final String default_gap = "default_gap";
		public static final String design_appbar_elevation = "design_appbar_elevation";
		public static final String design_bottom_sheet_modal_elevation = "design_bottom_sheet_modal_elevation";
		public static final String design_bottom_sheet_modal_peek_height = "design_bottom_sheet_modal_peek_height";
		public static final String design_fab_border_width = "design_fab_border_width";
		public static final String design_fab_elevation = "design_fab_elevation";
		public static final String design_fab_image_size = "design_fab_image_size";
		public static final String design_fab_size_mini = "design_fab_size_mini";
		public static final String design_fab_size_normal = "design_fab_size_normal";
		public static final String design_fab_translation_z_pressed = "design_fab_translation_z_pressed";
		public static final String design_navigation_elevation = "design_navigation_elevation";
		public static final String design_navigation_icon_padding = "design_navigation_icon_padding";
		public static final String design_navigation_icon_size = "design_navigation_icon_size";
		public static final String design_navigation_max_width = "design_navigation_max_width";
		public static final String design_navigation_padding_bottom = "design_navigation_padding_bottom";
		public static final String design_navigation_separator_vertical_padding = "design_navigation_separator_vertical_padding";
		public static final String design_snackbar_action_inline_max_width = "design_snackbar_action_inline_max_width";
		public static final String design_snackbar_background_corner_radius = "design_snackbar_background_corner_radius";
		public static final String design_snackbar_elevation = "design_snackbar_elevation";
		public static final String design_snackbar_extra_spacing_horizontal = "design_snackbar_extra_spacing_horizontal";
		public static final String design_snackbar_max_width = "design_snackbar_max_width";
		public static final String design_snackbar_min_width = "design_snackbar_min_width";
		public static final String design_snackbar_padding_horizontal = "design_snackbar_padding_horizontal";
		public static final String design_snackbar_padding_vertical = "design_snackbar_padding_vertical";
		public static final String design_snackbar_padding_vertical_2lines = "design_snackbar_padding_vertical_2lines";
		public static final String design_snackbar_text_size = "design_snackbar_text_size";
		public static final String design_tab_max_width = "design_tab_max_width";
		public static final String design_tab_scrollable_min_width = "design_tab_scrollable_min_width";
		public static final String design_tab_text_size = "design_tab_text_size";
		/**
		 * design_tab_text_size_2line follows design_tab_text_size because the shorter name is a
		 * prefix of the longer one.
		 */
		public static final String design_tab_text_size_2line = "design_tab_text_size_2line";
		/**
		 * disabled_alpha_material_dark sorts after every design_ entry because the two prefixes
		 * differ at index 1, e (101) against i (105).
		 */
		public static final String disabled_alpha_material_dark = "disabled_alpha_material_dark";
		public static final String disabled_alpha_material_light = "disabled_alpha_material_light";
		public static final String fab_elevation = "fab_elevation";
		public static final String fab_margin = "fab_margin";
		public static final String fab_top_margin = "fab_top_margin";
		public static final String highlight_alpha_material_colored = "highlight_alpha_material_colored";
		public static final String highlight_alpha_material_dark = "highlight_alpha_material_dark";
		public static final String highlight_alpha_material_light = "highlight_alpha_material_light";
		public static final String item_touch_helper_max_drag_scroll_per_frame = "item_touch_helper_max_drag_scroll_per_frame";
		public static final String item_touch_helper_swipe_escape_max_velocity = "item_touch_helper_swipe_escape_max_velocity";
		public static final String item_touch_helper_swipe_escape_velocity = "item_touch_helper_swipe_escape_velocity";
		public static final String notification_large_icon_height = "notification_large_icon_height";
		public static final String notification_large_icon_width = "notification_large_icon_width";
		public static final String notification_subtext_size = "notification_subtext_size";
		/**
		 * The double underscore in squarecamera__cover_start_height is part of both the field name
		 * and its value, so it must be kept when the name is written elsewhere.
		 */
		public static final String squarecamera__cover_start_height = "squarecamera__cover_start_height";
		public static final String squarecamera__cover_start_width = "squarecamera__cover_start_width";
	}

	/**
	 * Holds color names as text, not color values. Numbered names in this group are ordered by
	 * character, not by number, which matters when inserting a new shade.
	 */
	public static final class color {
		public static final String abc_background_cache_hint_selector_material_dark = "abc_background_cache_hint_selector_material_dark";
		public static final String abc_background_cache_hint_selector_material_light = "abc_background_cache_hint_selector_material_light";
		public static final String abc_color_highlight_material = "abc_color_highlight_material";
		public static final String abc_input_method_navigation_guard = "abc_input_method_navigation_guard";
		public static final String abc_primary_text_disable_only_material_dark = "abc_primary_text_disable_only_material_dark";
		public static final String abc_primary_text_disable_only_material_light = "abc_primary_text_disable_only_material_light";
		public static final String abc_primary_text_material_dark = "abc_primary_text_material_dark";
		public static final String abc_primary_text_material_light = "abc_primary_text_material_light";
		public static final String abc_search_url_text = "abc_search_url_text";
		public static final String abc_search_url_text_normal = "abc_search_url_text_normal";
		public static final String abc_search_url_text_pressed = "abc_search_url_text_pressed";
		public static final String abc_search_url_text_selected = "abc_search_url_text_selected";
		public static final String abc_secondary_text_material_dark = "abc_secondary_text_material_dark";
		public static final String abc_secondary_text_material_light = "abc_secondary_text_material_light";
		public static final String accent_material_dark = "accent_material_dark";
		public static final String accent_material_light = "accent_material_light";
		public static final String background_floating_material_dark = "background_floating_material_dark";
		public static final String background_floating_material_light = "background_floating_material_light";
		public static final String background_material_dark = "background_material_dark";
		public static final String background_material_light = "background_material_light";
		/**
		 * black precedes black_transparent because a string that is a prefix of another sorts
		 * first.
		 */
		public static final String black = "black";
		public static final String black_transparent = "black_transparent";
		public static final String bright_foreground_disabled_material_dark = "bright_foreground_disabled_material_dark";
		public static final String bright_foreground_disabled_material_light = "bright_foreground_disabled_material_light";
		public static final String bright_foreground_inverse_material_dark = "bright_foreground_inverse_material_dark";
		public static final String bright_foreground_inverse_material_light = "bright_foreground_inverse_material_light";
		public static final String bright_foreground_material_dark = "bright_foreground_material_dark";
		public static final String bright_foreground_material_light = "bright_foreground_material_light";
		public static final String button_material_dark = "button_material_dark";
		public static final String button_material_light = "button_material_light";
		public static final String cardview_dark_background = "cardview_dark_background";
		public static final String cardview_light_background = "cardview_light_background";
		public static final String cardview_shadow_end_color = "cardview_shadow_end_color";
		public static final String cardview_shadow_start_color = "cardview_shadow_start_color";
		public static final String design_fab_shadow_end_color = "design_fab_shadow_end_color";
		public static final String design_fab_shadow_mid_color = "design_fab_shadow_mid_color";
		public static final String design_fab_shadow_start_color = "design_fab_shadow_start_color";
		public static final String design_fab_stroke_end_inner_color = "design_fab_stroke_end_inner_color";
		public static final String design_fab_stroke_end_outer_color = "design_fab_stroke_end_outer_color";
		public static final String design_fab_stroke_top_inner_color = "design_fab_stroke_top_inner_color";
		public static final String design_fab_stroke_top_outer_color = "design_fab_stroke_top_outer_color";
		public static final String design_snackbar_background_color = "design_snackbar_background_color";
		public static final String design_textinput_error_color_dark = "design_textinput_error_color_dark";
		public static final String design_textinput_error_color_light = "design_textinput_error_color_light";
		public static final String dim_foreground_disabled_material_dark = "dim_foreground_disabled_material_dark";
		public static final String dim_foreground_disabled_material_light = "dim_foreground_disabled_material_light";
		public static final String dim_foreground_material_dark = "dim_foreground_material_dark";
		public static final String dim_foreground_material_light = "dim_foreground_material_light";
		public static final String drawer_background = "drawer_background";
		public static final String fab_ripple = "fab_ripple";
		public static final String foreground_material_dark = "foreground_material_dark";
		public static final String foreground_material_light = "foreground_material_light";
		public static final String highlighted_text_material_dark = "highlighted_text_material_dark";
		public static final String highlighted_text_material_light = "highlighted_text_material_light";
		public static final String hint_foreground_material_dark = "hint_foreground_material_dark";
		public static final String hint_foreground_material_light = "hint_foreground_material_light";
		/**
		 * material_blue_grey_800, 900 and 950 are in numeric order only because they have the same
		 * number of digits. Text and numeric order agree when lengths match.
		 */
		public static final String material_blue_grey_800 = "material_blue_grey_800";
		public static final String material_blue_grey_900 = "material_blue_grey_900";
		public static final String material_blue_grey_950 = "material_blue_grey_950";
		public static final String material_deep_teal_200 = "material_deep_teal_200";
		public static final String material_deep_teal_500 = "material_deep_teal_500";
		/**
		 * Here text order and numeric order differ. material_grey_50 appears after
		 * material_grey_300 and before material_grey_600, because the comparison is decided at the
		 * first digit, 5 falling between 3 and 6. Any new grey shade must follow the same
		 * character-by-character rule.
		 */
		public static final String material_grey_100 = "material_grey_100";
		public static final String material_grey_300 = "material_grey_300";
		public static final String material_grey_50 = "material_grey_50";
		public static final String material_grey_600 = "material_grey_600";
		public static final String material_grey_800 = "material_grey_800";
		public static final String material_grey_850 = "material_grey_850";
		public static final String material_grey_900 = "material_grey_900";
		/**
		 * primary_dark_material_dark, primary_material_dark and primary_text_default_material_dark
		 * are ordered by the word after primary_: d (100), m (109), t (116).
		 */
		public static final String primary_dark_material_dark = "primary_dark_material_dark";
		public static final String primary_dark_material_light = "primary_dark_material_light";
		public static final String primary_material_dark = "primary_material_dark";
		public static final String primary_material_light = "primary_material_light";
		public static final String primary_text_default_material_dark = "primary_text_default_material_dark";
		public static final String primary_text_default_material_light = "primary_text_default_material_light";
		public static final String primary_text_disabled_material_dark = "primary_text_disabled_material_dark";
		public static final String primary_text_disabled_material_light = "primary_text_disabled_material_light";
		public static final String ripple_material_dark = "ripple_material_dark";
		public static final String ripple_material_light = "ripple_material_light";
		public static final String secondary_text_default_material_dark = "secondary_text_default_material_dark";
		public static final String secondary_text_default_material_light = "secondary_text_default_material_light";
		public static final String secondary_text_disabled_material_dark = "secondary_text_disabled_material_dark";
		public static final String secondary_text_disabled_material_light = "secondary_text_disabled_material_light";
		public static final String snap_dark_grey = "snap_dark_grey";
		public static final String snap_dark_purple = "snap_dark_purple";
		public static final String snap_grey_background = "snap_grey_background";
		public static final String snap_light_grey = "snap_light_grey";
		public static final String snap_red = "snap_red";
		/**
		 * snap_red_transparent and snap_red_transparent_95 are two names whose values differ only
		 * by the suffix. Code that compares with equals treats them as unrelated.
		 */
		public static final String snap_red_transparent = "snap_red_transparent";
		public static final String snap_red_transparent_95 = "snap_red_transparent_95";
		public static final String snap_yellow = "snap_yellow";
		public static final String switch_thumb_disabled_material_dark = "switch_thumb_disabled_material_dark";
		public static final String switch_thumb_disabled_material_light = "switch_thumb_disabled_material_light";
		public static final String switch_thumb_material_dark = "switch_thumb_material_dark";
		public static final String switch_thumb_material_light = "switch_thumb_material_light";
		public static final String switch_thumb_normal_material_dark = "switch_thumb_normal_material_dark";
		public static final String switch_thumb_normal_material_light = "switch_thumb_normal_material_light";
		public static final String transparent = "transparent";
		public static final String white = "white";
		/**
		 * white_transparent closes the color group and follows white because white is a prefix of
		 * it.
		 */
		public static final String white_transparent = "white_transparent";
	}

	/**
	 * Despite the group name, each member here is a String holding a name; no boolean value is
	 * stored in this file.
	 */
	public static final class bool {
		/**
		 * abc_action_bar_embed_tabs precedes abc_action_bar_embed_tabs_pre_jb as its prefix. The
		 * embed_ names then come before abc_action_bar_expanded_action_views_exclusive because m
		 * (109) is lower than x (120).
		 */
		public static final String abc_action_bar_embed_tabs = "abc_action_bar_embed_tabs";
		public static final String abc_action_bar_embed_tabs_pre_jb = "abc_action_bar_embed_tabs_pre_jb";
		public static final String abc_action_bar_expanded_action_views_exclusive = "abc_action_bar_expanded_action_views_exclusive";
		public static final String abc_allow_stacked_button_bar = "abc_allow_stacked_button_bar";
		/**
		 * abc_config_actionMenuItemAllCaps comes before abc_config_allowActionMenuItemTextWithIcon
		 * because the two differ at index 12, c (99) against l (108).
		 */
		public static final String abc_config_actionMenuItemAllCaps = "abc_config_actionMenuItemAllCaps";
		public static final String abc_config_allowActionMenuItemTextWithIcon = "abc_config_allowActionMenuItemTextWithIcon";
		public static final String abc_config_closeDialogWhenTouchOutside = "abc_config_closeDialogWhenTouchOutside";
		/**
		 * Last constant in the file. abc_config_showMenuShortcutsWhenKeyboardPresent sorts after
		 * abc_config_closeDialogWhenTouchOutside because s (115) follows c (99).
		 */
		public static final String abc_config_showMenuShortcutsWhenKeyboardPresent = "abc_config_showMenuShortcutsWhenKeyboardPresent";
	}
}
