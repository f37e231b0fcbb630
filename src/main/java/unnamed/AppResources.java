/*
 * Holds integer resource identifiers as named constants, grouped into nested classes by kind:
 * colors, dimensions, drawables, view ids, layouts, two integer resources and font family
 * attributes. Nothing here runs code; callers read the constants directly, and each value must
 * match the identifier the resource table assigns, since a wrong value would look up a different
 * resource or fail to find one. HomeFontFamily is the one group with structure, pairing attribute
 * arrays with index constants that select their elements.
 */
package unnamed;

/**
 * Serves only as a namespace; it has no instance members.
 */
public final class AppResources {
    /**
     * Identifiers of color resources; the values are resource ids, not color values, so they must
     * be resolved through the resources before use as a color.
     */
    public static final class ColorRes {
        public static final int notification_action_color_filter = 2131099753;
        public static final int notification_icon_bg_color = 2131099754;
        public static final int ripple_material_light = 2131099765;
        public static final int secondary_text_default_material_light = 2131099767;
    }

    /**
     * Dimension resource identifiers; like the colors, each is an id to resolve into a size, not a
     * size in pixels.
     */
    public static final class DimenRes {
        public static final int compat_button_inset_horizontal_material = 2131165261;
        public static final int compat_button_inset_vertical_material = 2131165262;
        public static final int compat_button_padding_horizontal_material = 2131165263;
        public static final int compat_button_padding_vertical_material = 2131165264;
        public static final int compat_control_corner_material = 2131165265;
        public static final int notification_action_icon_size = 2131165335;
        public static final int notification_action_text_size = 2131165336;
        public static final int notification_big_circle_margin = 2131165337;
        public static final int notification_content_margin_start = 2131165338;
        public static final int notification_large_icon_height = 2131165339;
        public static final int notification_large_icon_width = 2131165340;
        public static final int notification_main_column_padding_top = 2131165341;
        public static final int notification_media_narrow_margin = 2131165342;
        public static final int notification_right_icon_size = 2131165343;
        public static final int notification_right_side_padding_top = 2131165344;
        public static final int notification_small_icon_background_padding = 2131165345;
        public static final int notification_small_icon_size_as_large = 2131165346;
        public static final int notification_subtext_size = 2131165347;
        public static final int notification_top_pad = 2131165348;
        public static final int notification_top_pad_large_text = 2131165349;
    }

    /**
     * Drawable resource identifiers, resolved into drawables through the resources.
     */
    public static final class DrawableRes {
        public static final int notification_action_background = 2131230863;
        public static final int notification_bg = 2131230864;
        public static final int notification_bg_low = 2131230865;
        public static final int notification_bg_low_normal = 2131230866;
        public static final int notification_bg_low_pressed = 2131230867;
        public static final int notification_bg_normal = 2131230868;
        public static final int notification_bg_normal_pressed = 2131230869;
        public static final int notification_icon_background = 2131230870;
        public static final int notification_template_icon_bg = 2131230871;
        public static final int notification_template_icon_low_bg = 2131230872;
        public static final int notification_tile_bg = 2131230873;
        public static final int notify_panel_notification_icon_bg = 2131230874;
    }

    /**
     * View identifiers, matched against the ids that views carry in inflated layouts when looking
     * a view up.
     */
    public static final class IdRes {
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296289;
        public static final int blocking = 2131296293;
        public static final int chronometer = 2131296334;
        public static final int forever = 2131296400;
        public static final int icon = 2131296408;
        public static final int icon_group = 2131296409;
        public static final int info = 2131296413;
        public static final int italic = 2131296415;
        public static final int line1 = 2131296449;
        public static final int line3 = 2131296450;
        public static final int normal = 2131296480;
        public static final int notification_background = 2131296481;
        public static final int notification_main_column = 2131296482;
        public static final int notification_main_column_container = 2131296483;
        public static final int right_icon = 2131296513;
        public static final int right_side = 2131296514;
        public static final int tag_transition_group = 2131296577;
        public static final int text = 2131296578;
        public static final int text2 = 2131296579;
        public static final int time = 2131296586;
        public static final int title = 2131296587;
    }

    /**
     * Layout resource identifiers, passed to an inflater to build the named layout.
     */
    public static final class LayoutRes {
        public static final int notification_action = 2131427421;
        public static final int notification_action_tombstone = 2131427422;
        public static final int notification_template_custom_big = 2131427429;
        public static final int notification_template_icon_group = 2131427430;
        public static final int notification_template_part_chronometer = 2131427434;
        public static final int notification_template_part_time = 2131427435;
    }

    /**
     * Holds a single integer resource identifier; like every constant here it names the resource
     * rather than holding its integer value.
     */
    public static final class MaxNumIntegerRes {
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    /**
     * A single integer resource id, kept in its own class apart from the one above.
     */
    public static final class OverflowIntegerRes {
        public static final int status_bar_notification_info_overflow = 2131689592;
    }

    /**
     * Pairs two attribute id arrays with index constants; each index constant gives the position
     * of one attribute inside the array whose name it starts with.
     */
    public static final class HomeFontFamily {
        /**
         * Six attribute ids, in the order the FontFamily_ index constants below assume; reordering
         * the array without changing those constants would make each constant select the wrong
         * attribute.
         */
        public static final int[] FontFamily = new int[]{2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750};
        /**
         * Index 0 selects the first element of FontFamily; the next five constants count up to 5,
         * one per remaining element.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Also six ids, but its index constants are not declared in value order, so each must be
         * read by its value rather than its place in the list.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968742, 2130968751, 2130968752};
        public static final int FontFamilyFont_android_font = 0;
        /**
         * With value 2, android_fontStyle selects the third element of FontFamilyFont, while
         * android_fontWeight, declared after it, selects the second.
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        /**
         * The last three constants, values 3 to 5, select the three ids that follow the first
         * three.
         */
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
