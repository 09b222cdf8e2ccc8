/*
 * Holds int identifiers for drawable resources, one public static final field per drawable, so
 * other code can name a drawable by a Java constant instead of by a string. Callers pass these
 * values to Android resource APIs such as Resources.getDrawable or ImageView.setImageResource,
 * which resolve them against the packaged resource table. The class has no methods, and no state
 * changes after class initialization. Nearly every field has a constant initializer. The two
 * rating-star fields are instead assigned in the static block at the end, which changes how they
 * behave at compile time.
 */
package com.live.glitter.girly.wallpaper.librate;

/**
 * The class is final and has only static members, so it works purely as a namespace for the
 * identifiers and is never instantiated. Each value follows the Android resource ID layout: a
 * package byte, a type byte and a 16-bit entry index. Every field here shares the same upper two
 * bytes, so all the identifiers belong to one resource type in one package.
 */
public final class R$drawable {
    /**
     * Worked split of this value: 0x7f070008 gives package byte 0x7f, type byte 0x07 and entry
     * index 0x0008. Because the field is static final with a constant initializer, javac copies
     * the number into every class that reads it, so a changed value only takes effect in classes
     * recompiled against this one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

    public static final int abc_action_bar_item_background_material = 0x7f070009;

    public static final int abc_btn_borderless_material = 0x7f07000a;

    public static final int abc_btn_check_material = 0x7f07000b;

    public static final int abc_btn_check_material_anim = 0x7f07000c;

    /**
     * The _000 and _015 pairs, here and in the radio, switch and scrubber groups, are separate
     * drawables with their own identifiers. Code must pick one by its constant, since this class
     * offers no lookup by suffix.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;

    public static final int abc_btn_colored_material = 0x7f07000f;

    public static final int abc_btn_default_mtrl_shape = 0x7f070010;

    public static final int abc_btn_radio_material = 0x7f070011;

    public static final int abc_btn_radio_material_anim = 0x7f070012;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

    public static final int abc_cab_background_internal_bg = 0x7f070017;

    public static final int abc_cab_background_top_material = 0x7f070018;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

    public static final int abc_control_background_material = 0x7f07001a;

    public static final int abc_dialog_material_background = 0x7f07001b;

    public static final int abc_edit_text_material = 0x7f07001c;

    public static final int abc_ic_ab_back_material = 0x7f07001d;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;

    public static final int abc_ic_clear_material = 0x7f07001f;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;

    public static final int abc_ic_go_search_api_material = 0x7f070021;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;

    public static final int abc_ic_menu_overflow_material = 0x7f070024;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;

    public static final int abc_ic_search_api_material = 0x7f070028;

    public static final int abc_ic_voice_search_api_material = 0x7f070029;

    public static final int abc_item_background_holo_dark = 0x7f07002a;

    public static final int abc_item_background_holo_light = 0x7f07002b;

    public static final int abc_list_divider_material = 0x7f07002c;

    public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;

    public static final int abc_list_focused_holo = 0x7f07002e;

    public static final int abc_list_longpressed_holo = 0x7f07002f;

    public static final int abc_list_pressed_holo_dark = 0x7f070030;

    public static final int abc_list_pressed_holo_light = 0x7f070031;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070035;

    public static final int abc_list_selector_holo_dark = 0x7f070036;

    public static final int abc_list_selector_holo_light = 0x7f070037;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;

    public static final int abc_popup_background_mtrl_mult = 0x7f070039;

    public static final int abc_ratingbar_indicator_material = 0x7f07003a;

    public static final int abc_ratingbar_material = 0x7f07003b;

    public static final int abc_ratingbar_small_material = 0x7f07003c;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;

    public static final int abc_seekbar_thumb_material = 0x7f070042;

    public static final int abc_seekbar_tick_mark_material = 0x7f070043;

    public static final int abc_seekbar_track_material = 0x7f070044;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;

    public static final int abc_spinner_textfield_background_material = 0x7f070046;

    public static final int abc_star_black_48dp = 0x7f070047;

    public static final int abc_star_half_black_48dp = 0x7f070048;

    public static final int abc_switch_thumb_material = 0x7f070049;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

    public static final int abc_tab_indicator_material = 0x7f07004b;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

    public static final int abc_text_cursor_material = 0x7f07004d;

    public static final int abc_text_select_handle_left_mtrl = 0x7f07004e;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f07004f;

    public static final int abc_text_select_handle_right_mtrl = 0x7f070050;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;

    public static final int abc_textfield_search_material = 0x7f070055;

    public static final int abc_vector_test = 0x7f070056;

    /**
     * Entry indexes are not contiguous: this one jumps from 0x0056 on the previous field to
     * 0x0061. Code must therefore never derive one identifier from another by adding an offset.
     */
    public static final int avd_hide_password = 0x7f070061;

    public static final int avd_show_password = 0x7f070062;

    /**
     * Short names like bg share the same identifier space as the longer ones. Uniqueness comes
     * from the numeric value, and every value in this class is distinct, so comparing two
     * identifiers with == is enough to tell drawables apart.
     */
    public static final int bg = 0x7f070063;

    public static final int btn_checkbox_checked_mtrl = 0x7f070064;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070065;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f070066;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070067;

    public static final int btn_radio_off_mtrl = 0x7f070068;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070069;

    public static final int btn_radio_on_mtrl = 0x7f07006a;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006b;

    /**
     * Values rise strictly in declaration order from 0x7f070008 to 0x7f070150. A numeric ID seen
     * in a log or debugger can therefore be mapped back to its field by finding it between its
     * neighbours; here 0x7f070076 comes right after 0x7f07006b.
     */
    public static final int common_full_open_on_phone = 0x7f070076;

    public static final int common_google_signin_btn_icon_dark = 0x7f070077;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070078;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070079;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f07007a;

    public static final int common_google_signin_btn_icon_disabled = 0x7f07007b;

    public static final int common_google_signin_btn_icon_light = 0x7f07007c;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f07007d;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f07007e;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07007f;

    public static final int common_google_signin_btn_text_dark = 0x7f070080;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f070081;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f070082;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070083;

    public static final int common_google_signin_btn_text_disabled = 0x7f070084;

    public static final int common_google_signin_btn_text_light = 0x7f070085;

    public static final int common_google_signin_btn_text_light_focused = 0x7f070086;

    public static final int common_google_signin_btn_text_light_normal = 0x7f070087;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f070088;

    public static final int design_fab_background = 0x7f07008d;

    public static final int design_ic_visibility = 0x7f07008e;

    public static final int design_ic_visibility_off = 0x7f07008f;

    public static final int design_password_eye = 0x7f070090;

    public static final int design_snackbar_background = 0x7f070091;

    public static final int dialog_loading = 0x7f070092;

    public static final int drawable_gradient_btn_bg = 0x7f070098;

    public static final int drawable_rate_dialog_bg = 0x7f07009e;

    public static final int googleg_disabled_color_18 = 0x7f0700b5;

    public static final int googleg_standard_color_18 = 0x7f0700b6;

    public static final int ic_clock_black_24dp = 0x7f0700be;

    public static final int ic_keyboard_black_24dp = 0x7f0700bf;

    public static final int ic_mtrl_checked_circle = 0x7f0700c4;

    public static final int ic_mtrl_chip_checked_black = 0x7f0700c5;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0700c6;

    public static final int ic_mtrl_chip_close_circle = 0x7f0700c7;

    public static final int icon_rate_title = 0x7f0700ee;

    public static final int img_ad_close = 0x7f0700f8;

    public static final int loading_bg = 0x7f070101;

    public static final int material_cursor_drawable = 0x7f070105;

    public static final int material_ic_calendar_black_24dp = 0x7f070106;

    public static final int material_ic_clear_black_24dp = 0x7f070107;

    public static final int material_ic_edit_black_24dp = 0x7f070108;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070109;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07010a;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07010b;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07010c;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07010d;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07010e;

    public static final int mtrl_dialog_background = 0x7f07010f;

    public static final int mtrl_dropdown_arrow = 0x7f070110;

    public static final int mtrl_ic_arrow_drop_down = 0x7f070111;

    public static final int mtrl_ic_arrow_drop_up = 0x7f070112;

    public static final int mtrl_ic_cancel = 0x7f070113;

    public static final int mtrl_ic_error = 0x7f070114;

    public static final int mtrl_navigation_bar_item_background = 0x7f070115;

    public static final int mtrl_popupmenu_background = 0x7f070116;

    public static final int mtrl_popupmenu_background_dark = 0x7f070117;

    public static final int mtrl_tabs_default_indicator = 0x7f070118;

    public static final int navigation_empty_icon = 0x7f07011a;

    public static final int notification_action_background = 0x7f07011b;

    public static final int notification_bg = 0x7f07011c;

    public static final int notification_bg_low = 0x7f07011d;

    public static final int notification_bg_low_normal = 0x7f07011e;

    public static final int notification_bg_low_pressed = 0x7f07011f;

    public static final int notification_bg_normal = 0x7f070120;

    public static final int notification_bg_normal_pressed = 0x7f070121;

    public static final int notification_icon_background = 0x7f070122;

    public static final int notification_template_icon_bg = 0x7f070123;

    public static final int notification_template_icon_low_bg = 0x7f070124;

    public static final int notification_tile_bg = 0x7f070125;

    public static final int notify_panel_notification_icon_bg = 0x7f070126;

    public static final int problem_edit_bg = 0x7f07012b;

    /**
     * The rate_ group spans entries 0x012d through 0x0133. Its two star fields are declared blank
     * below and get their values in the static block, yet those values still fit the rising
     * sequence: 0x0130 comes before them and 0x0133 after.
     */
    public static final int rate_arrow = 0x7f07012d;

    public static final int rate_hand = 0x7f07012e;

    public static final int rate_radio_button = 0x7f07012f;

    public static final int rate_selected = 0x7f070130;

    /**
     * This is a blank final with no initializer, so the compiler requires exactly one assignment
     * in the static initializer. Because it is not a constant variable, references to it are not
     * inlined: callers read the field at run time. It also cannot be used as a switch case label
     * or as an annotation value.
     */
    public static final int rate_star_a;

    /**
     * The same blank-final rule as rate_star_a applies here. Its value, 0x7f070132, is assigned
     * right after rate_star_a's 0x7f070131, so the two keep adjacent entry indexes.
     */
    public static final int rate_star_b;

    public static final int rate_unselected = 0x7f070133;

    public static final int test_custom_background = 0x7f07014a;

    public static final int test_level_drawable = 0x7f07014b;

    public static final int tooltip_frame_dark = 0x7f07014d;

    public static final int tooltip_frame_light = 0x7f07014e;

    /**
     * This is the last field and the highest value, 0x7f070150. A field with a constant
     * initializer is inlined into its readers like the others, unlike the two assigned in the
     * static block.
     */
    public static final int utils_toast_bg = 0x7f070150;

    static {
        // The static block runs once, when the class is initialized. The JVM triggers that on the
        // first read of a non-constant static field such as this one. Reading only the constant
        // fields does not trigger it, because those values are already inlined at the call site.
        // The assignments are plain int stores and cannot fail.
        rate_star_a = 0x7f070131;
        // The order of these two assignments has no effect: each field is written exactly once,
        // and nothing in this class reads either field during initialization.
        rate_star_b = 0x7f070132;
    }
}
