package com.google.android.exoplayer2.core;

/** Wrapper class for all resource classes */
public final class R {
  private R() {}

  /** AttrRes class */
  public static final class attr {
   public static final int alpha = 2130968634;
   public static final int font = 2130969154;
   public static final int fontProviderAuthority = 2130969157;
   public static final int fontProviderCerts = 2130969158;
   public static final int fontProviderFetchStrategy = 2130969160;
   public static final int fontProviderFetchTimeout = 2130969161;
   public static final int fontProviderPackage = 2130969162;
   public static final int fontProviderQuery = 2130969163;
   public static final int fontProviderSystemFontFamily = 2130969164;
   public static final int fontStyle = 2130969165;
   public static final int fontVariationSettings = 2130969166;
   public static final int fontWeight = 2130969167;
   public static final int lStar = 2130969286;
   public static final int nestedScrollViewStyle = 2130969537;
   public static final int queryPatterns = 2130969623;
   public static final int shortcutMatchRequired = 2130969692;
   public static final int ttcIndex = 2130970040;

    private attr() {}
  }

  /** ColorRes class */
  public static final class color {
   public static final int androidx_core_ripple_material_light = 2131099675;
   public static final int androidx_core_secondary_text_default_material_light = 2131099676;
   public static final int notification_action_color_filter = 2131100580;
   public static final int notification_icon_bg_color = 2131100581;

    private color() {}
  }

  /** DimenRes class */
  public static final class dimen {
   public static final int compat_button_inset_horizontal_material = 2131165293;
   public static final int compat_button_inset_vertical_material = 2131165294;
   public static final int compat_button_padding_horizontal_material = 2131165295;
   public static final int compat_button_padding_vertical_material = 2131165296;
   public static final int compat_control_corner_material = 2131165297;
   public static final int compat_notification_large_icon_max_height = 2131165298;
   public static final int compat_notification_large_icon_max_width = 2131165299;
   public static final int notification_action_icon_size = 2131166077;
   public static final int notification_action_text_size = 2131166078;
   public static final int notification_big_circle_margin = 2131166079;
   public static final int notification_content_margin_start = 2131166080;
   public static final int notification_large_icon_height = 2131166081;
   public static final int notification_large_icon_width = 2131166082;
   public static final int notification_main_column_padding_top = 2131166083;
   public static final int notification_media_narrow_margin = 2131166084;
   public static final int notification_right_icon_size = 2131166085;
   public static final int notification_right_side_padding_top = 2131166086;
   public static final int notification_small_icon_background_padding = 2131166087;
   public static final int notification_small_icon_size_as_large = 2131166088;
   public static final int notification_subtext_size = 2131166089;
   public static final int notification_top_pad = 2131166090;
   public static final int notification_top_pad_large_text = 2131166091;

    private dimen() {}
  }

  /** DrawableRes class */
  public static final class drawable {
   public static final int notification_action_background = 2131231403;
   public static final int notification_bg = 2131231404;
   public static final int notification_bg_low = 2131231405;
   public static final int notification_bg_low_normal = 2131231406;
   public static final int notification_bg_low_pressed = 2131231407;
   public static final int notification_bg_normal = 2131231408;
   public static final int notification_bg_normal_pressed = 2131231409;
   public static final int notification_icon_background = 2131231410;
   public static final int notification_template_icon_bg = 2131231412;
   public static final int notification_template_icon_low_bg = 2131231413;
   public static final int notification_tile_bg = 2131231414;
   public static final int notify_panel_notification_icon_bg = 2131231415;

    private drawable() {}
  }

  /** IdRes class */
  public static final class id {
    public static final int accessibility_action_clickable_span = 2131361815;
   public static final int accessibility_custom_action_0 = 2131361816;
   public static final int accessibility_custom_action_1 = 2131361817;
   public static final int accessibility_custom_action_10 = 2131361818;
   public static final int accessibility_custom_action_11 = 2131361819;
   public static final int accessibility_custom_action_12 = 2131361820;
   public static final int accessibility_custom_action_13 = 2131361821;
   public static final int accessibility_custom_action_14 = 2131361822;
   public static final int accessibility_custom_action_15 = 2131361823;
   public static final int accessibility_custom_action_16 = 2131361824;
   public static final int accessibility_custom_action_17 = 2131361825;
   public static final int accessibility_custom_action_18 = 2131361826;
   public static final int accessibility_custom_action_19 = 2131361827;
   public static final int accessibility_custom_action_2 = 2131361828;
   public static final int accessibility_custom_action_20 = 2131361829;
   public static final int accessibility_custom_action_21 = 2131361830;
   public static final int accessibility_custom_action_22 = 2131361831;
   public static final int accessibility_custom_action_23 = 2131361832;
   public static final int accessibility_custom_action_24 = 2131361833;
   public static final int accessibility_custom_action_25 = 2131361834;
   public static final int accessibility_custom_action_26 = 2131361835;
   public static final int accessibility_custom_action_27 = 2131361836;
   public static final int accessibility_custom_action_28 = 2131361837;
   public static final int accessibility_custom_action_29 = 2131361838;
   public static final int accessibility_custom_action_3 = 2131361839;
   public static final int accessibility_custom_action_30 = 2131361840;
   public static final int accessibility_custom_action_31 = 2131361841;
   public static final int accessibility_custom_action_4 = 2131361842;
   public static final int accessibility_custom_action_5 = 2131361843;
   public static final int accessibility_custom_action_6 = 2131361844;
   public static final int accessibility_custom_action_7 = 2131361845;
   public static final int accessibility_custom_action_8 = 2131361846;
   public static final int accessibility_custom_action_9 = 2131361847;
   public static final int action_container = 2131361864;
   public static final int action_divider = 2131361866;
   public static final int action_image = 2131361867;
   public static final int action_text = 2131361875;
   public static final int actions = 2131361876;
   public static final int async = 2131361913;
   public static final int blocking = 2131361938;
   public static final int chronometer = 2131362042;
   public static final int dialog_button = 2131362161;
   public static final int forever = 2131362322;
   public static final int icon = 2131362360;
   public static final int icon_group = 2131362362;
    public static final int info = 2131362384;
   public static final int italic = 2131362393;
   public static final int line1 = 2131362419;
   public static final int line3 = 2131362421;
   public static final int normal = 2131362644;
   public static final int notification_background = 2131362646;
   public static final int notification_main_column = 2131362647;
   public static final int notification_main_column_container = 2131362648;
   public static final int right_icon = 2131362801;
   public static final int right_side = 2131362802;
   public static final int tag_accessibility_actions = 2131362997;
   public static final int tag_accessibility_clickable_spans = 2131362998;
   public static final int tag_accessibility_heading = 2131362999;
   public static final int tag_accessibility_pane_title = 2131363000;
   public static final int tag_on_apply_window_listener = 2131363001;
   public static final int tag_on_receive_content_listener = 2131363002;
   public static final int tag_on_receive_content_mime_types = 2131363003;
   public static final int tag_screen_reader_focusable = 2131363004;
   public static final int tag_state_description = 2131363005;
   public static final int tag_transition_group = 2131363006;
   public static final int tag_unhandled_key_event_manager = 2131363007;
   public static final int tag_unhandled_key_listeners = 2131363008;
   public static final int tag_window_insets_animation_callback = 2131363009;
   public static final int text = 2131363013;
   public static final int text2 = 2131363015;
   public static final int time = 2131363042;
   public static final int title = 2131363043;
   public static final int view_tree_lifecycle_owner = 2131363163;

    private id() {}
  }

  /** IntegerRes class */
  public static final class integer {
   public static final int status_bar_notification_info_maxnum = 2131427402;

    private integer() {}
  }

  /** LayoutRes class */
  public static final class layout {
   public static final int custom_dialog = 2131558501;
   public static final int notification_action = 2131558677;
   public static final int notification_action_tombstone = 2131558678;
   public static final int notification_template_custom_big = 2131558685;
   public static final int notification_template_icon_group = 2131558686;
   public static final int notification_template_part_chronometer = 2131558690;
   public static final int notification_template_part_time = 2131558691;

    private layout() {}
  }

  /** StringRes class */
  public static final class string {
   public static final int exo_download_completed;
   public static final int exo_download_description = 2132017381;
   public static final int exo_download_downloading;
   public static final int exo_download_failed;
   public static final int exo_download_notification_channel_name = 2132017384;
   public static final int exo_download_paused;
   public static final int exo_download_paused_for_network;
   public static final int exo_download_paused_for_wifi;
   public static final int exo_download_removing;
   public static final int status_bar_notification_info_overflow = 2132017980;

    static {
        exo_download_completed = 2132017380;
        exo_download_downloading = 2132017382;
        exo_download_failed = 2132017383;
        exo_download_paused = 2132017385;
        exo_download_paused_for_network = 2132017386;
        exo_download_paused_for_wifi = 2132017387;
        exo_download_removing = 2132017388;
    }

    private string() {}
  }

  /** StyleRes class */
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2132083424;
    public static final int TextAppearance_Compat_Notification_Info = 2132083425;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083427;
    public static final int TextAppearance_Compat_Notification_Time = 2132083430;
    public static final int TextAppearance_Compat_Notification_Title = 2132083432;
    public static final int Widget_Compat_NotificationActionContainer = 2132083890;
    public static final int Widget_Compat_NotificationActionText = 2132083891;

    private style() {}
  }

  /** StyleableRes class */
  public static final class styleable {
    public static final int[] Capability = {
      2130969623, 2130969692
    };
    public static final int Capability_queryPatterns = 0;
    public static final int Capability_shortcutMatchRequired = 1;
    public static final int[] ColorStateListItem = {
      16843173, 16843551, 16844359, 2130968634, 2130969286
    };
    public static final int ColorStateListItem_alpha = 3;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_android_lStar = 2;
    public static final int ColorStateListItem_lStar = 4;
    public static final int[] FontFamily = {
      2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int[] FontFamilyFont = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969154,
      2130969165,
      2130969166,
      2130969167,
      2130970040
    };
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFallbackQuery = 2;
    public static final int FontFamily_fontProviderFetchStrategy = 3;
    public static final int FontFamily_fontProviderFetchTimeout = 4;
    public static final int FontFamily_fontProviderPackage = 5;
    public static final int FontFamily_fontProviderQuery = 6;
    public static final int FontFamily_fontProviderSystemFontFamily = 7;
    public static final int[] GradientColor = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
    };
    public static final int[] GradientColorItem = {
      16843173, 16844052
    };
    public static final int GradientColorItem_android_color = 0;
    public static final int GradientColorItem_android_offset = 1;
    public static final int GradientColor_android_centerColor = 7;
    public static final int GradientColor_android_centerX = 3;
    public static final int GradientColor_android_centerY = 4;
    public static final int GradientColor_android_endColor = 1;
    public static final int GradientColor_android_endX = 10;
    public static final int GradientColor_android_endY = 11;
    public static final int GradientColor_android_gradientRadius = 5;
    public static final int GradientColor_android_startColor = 0;
    public static final int GradientColor_android_startX = 8;
    public static final int GradientColor_android_startY = 9;
    public static final int GradientColor_android_tileMode = 6;
    public static final int GradientColor_android_type = 2;

    private styleable() {}
  }
}
