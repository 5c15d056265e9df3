/*
 * Maps resource names to fixed int values, with one nested static class per resource kind: string,
 * integer, id, drawable, dimen, color, bool, attr and array. Every field is a public static final
 * int set from a literal, so each is a compile-time constant that javac copies into any class that
 * reads it; a changed value reaches a caller only after that caller is recompiled. Each field
 * carries the support annotation that matches its class, such as @StringRes or @ColorRes, so lint
 * can flag an int of one kind passed where another kind is expected. Within each class the values
 * climb by one in declaration order, and no two class blocks overlap. There are no methods, no
 * mutable state and no call order to keep.
 */
package com.syralor.zfparth.common;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Declared final so it cannot be subclassed; its nested classes are static, so a value is read as
 * R2.kind.name, for example R2.string.app_name, without any instance. Because the fields are
 * constant variables, they can serve where Java demands a constant, such as a switch case label or
 * an annotation element value. Fields in different nested classes may share a name yet hold
 * different numbers, so the nested class is what picks the resource.
 */
public final class R2 {
    public final static class string {
        /**
         * First entry and base of the string block: an entry's value minus 2132082689 gives its
         * position, counted from zero. For example, app_name is 2132082733, which is 44 above the
         * base, so it is the forty-fifth string declared.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;
        @StringRes
        public static final int abc_action_mode_done = 2132082694;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;
        @StringRes
        public static final int abc_capital_off = 2132082697;
        @StringRes
        public static final int abc_capital_on = 2132082698;
        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;
        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;
        @StringRes
        public static final int abc_font_family_button_material = 2132082701;
        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;
        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;
        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;
        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;
        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;
        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;
        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;
        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;
        @StringRes
        public static final int abc_font_family_title_material = 2132082710;
        @StringRes
        public static final int abc_search_hint = 2132082711;
        @StringRes
        public static final int abc_searchview_description_clear = 2132082712;
        @StringRes
        public static final int abc_searchview_description_query = 2132082713;
        @StringRes
        public static final int abc_searchview_description_search = 2132082714;
        @StringRes
        public static final int abc_searchview_description_submit = 2132082715;
        @StringRes
        public static final int abc_searchview_description_voice = 2132082716;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082717;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082718;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082719;
        /**
         * The action_ strings run from 2132082720 to 2132082732 with no gap. Their names are used
         * exactly as spelled, including action_assessmnet, so code that refers to any other
         * spelling will not compile against this class.
         */
        @StringRes
        public static final int action_assessmnet = 2132082720;
        @StringRes
        public static final int action_home = 2132082721;
        @StringRes
        public static final int action_lift = 2132082722;
        @StringRes
        public static final int action_list = 2132082723;
        @StringRes
        public static final int action_money = 2132082724;
        @StringRes
        public static final int action_org = 2132082725;
        @StringRes
        public static final int action_party = 2132082726;
        @StringRes
        public static final int action_publicize = 2132082727;
        @StringRes
        public static final int action_share = 2132082728;
        @StringRes
        public static final int action_study = 2132082729;
        @StringRes
        public static final int action_study_time = 2132082730;
        @StringRes
        public static final int action_subscribe = 2132082731;
        @StringRes
        public static final int action_user = 2132082732;
        /**
         * app_name is 2132082733, one above action_user at 2132082732. The order depends only on
         * the characters of the names, not on how the resources are grouped elsewhere.
         */
        @StringRes
        public static final int app_name = 2132082733;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2132082734;
        @StringRes
        public static final int bottom_sheet_behavior = 2132082735;
        @StringRes
        public static final int btn_follow = 2132082736;
        @StringRes
        public static final int btn_preview = 2132082737;
        @StringRes
        public static final int btn_send = 2132082738;
        @StringRes
        public static final int btn_send_start = 2132082739;
        /**
         * character_counter_pattern and the abc_ and path_password_ entries sit in the same block
         * as the app's own labels. Nothing in this class separates one source of strings from
         * another beyond the name.
         */
        @StringRes
        public static final int character_counter_pattern = 2132082740;
        @StringRes
        public static final int click_to_restart = 2132082741;
        /**
         * The five data_ strings hold the consecutive values 2132082742 to 2132082746, from
         * data_monitor_info to data_upload_error. Code that picks one of them by adding an offset
         * to data_monitor_info depends on that order, which follows only from the names sorting
         * that way.
         */
        @StringRes
        public static final int data_monitor_info = 2132082742;
        @StringRes
        public static final int data_network_error = 2132082743;
        @StringRes
        public static final int data_rsp_error_service = 2132082744;
        @StringRes
        public static final int data_rsp_error_unknown = 2132082745;
        @StringRes
        public static final int data_upload_error = 2132082746;
        /**
         * g_font_file shares the g_ prefix with entries in the dimen, color and array classes, but
         * each of those lives in a separate value block. A reference from this class is therefore
         * never interchangeable with one from those.
         */
        @StringRes
        public static final int g_font_file = 2132082747;
        /**
         * The label_ strings span 2132082748 (label_chat_edit_hint) to 2132082785
         * (label_update_info_tips). Inside that run, label_gallery_select_max_size (2132082752)
         * comes before label_gallery_selected_size (2132082753), because "_max" sorts before "ed_"
         * at the first character where the two names differ.
         */
        @StringRes
        public static final int label_chat_edit_hint = 2132082748;
        @StringRes
        public static final int label_desc_tips = 2132082749;
        @StringRes
        public static final int label_following = 2132082750;
        @StringRes
        public static final int label_follows = 2132082751;
        @StringRes
        public static final int label_gallery_select_max_size = 2132082752;
        @StringRes
        public static final int label_gallery_selected_size = 2132082753;
        @StringRes
        public static final int label_get_validate_code = 2132082754;
        @StringRes
        public static final int label_go_login = 2132082755;
        @StringRes
        public static final int label_go_register = 2132082756;
        @StringRes
        public static final int label_group_create_invalid = 2132082757;
        @StringRes
        public static final int label_group_create_succeed = 2132082758;
        @StringRes
        public static final int label_group_desc = 2132082759;
        @StringRes
        public static final int label_group_member_add_invalid = 2132082760;
        @StringRes
        public static final int label_group_member_select = 2132082761;
        @StringRes
        public static final int label_group_name = 2132082762;
        @StringRes
        public static final int label_login = 2132082763;
        @StringRes
        public static final int label_login_welcome = 2132082764;
        @StringRes
        public static final int label_name = 2132082765;
        @StringRes
        public static final int label_password = 2132082766;
        /**
         * The label_permission_ entries fill ten consecutive values, 2132082767 to 2132082776.
         * Each short name is directly followed by its _desc partner, for example
         * label_permission_network at 2132082767 and label_permission_network_desc at 2132082768,
         * since a name always sorts just before a longer name that starts with it.
         */
        @StringRes
        public static final int label_permission_network = 2132082767;
        @StringRes
        public static final int label_permission_network_desc = 2132082768;
        @StringRes
        public static final int label_permission_ok = 2132082769;
        @StringRes
        public static final int label_permission_read = 2132082770;
        @StringRes
        public static final int label_permission_read_desc = 2132082771;
        @StringRes
        public static final int label_permission_record_audio = 2132082772;
        @StringRes
        public static final int label_permission_record_audio_desc = 2132082773;
        /**
         * label_permission_submit (2132082774) falls between the record_audio pair and the write
         * pair because "s" sorts between "r" and "w". Its value therefore breaks the pairing
         * pattern of its neighbours.
         */
        @StringRes
        public static final int label_permission_submit = 2132082774;
        @StringRes
        public static final int label_permission_write = 2132082775;
        @StringRes
        public static final int label_permission_write_desc = 2132082776;
        @StringRes
        public static final int label_phone = 2132082777;
        @StringRes
        public static final int label_portrait_tips = 2132082778;
        @StringRes
        public static final int label_register = 2132082779;
        @StringRes
        public static final int label_register_welcome = 2132082780;
        @StringRes
        public static final int label_resend_code = 2132082781;
        @StringRes
        public static final int label_sex_man = 2132082782;
        @StringRes
        public static final int label_sex_woman = 2132082783;
        @StringRes
        public static final int label_submit = 2132082784;
        @StringRes
        public static final int label_update_info_tips = 2132082785;
        /**
         * no_url is a single entry at 2132082786 that stands between the label_ run and the
         * path_password_ run.
         */
        @StringRes
        public static final int no_url = 2132082786;
        @StringRes
        public static final int password_toggle_content_description = 2132082787;
        /**
         * The four path_password_ strings hold 2132082788 to 2132082791. path_password_eye
         * precedes its two _mask_ variants because it is a prefix of both names.
         */
        @StringRes
        public static final int path_password_eye = 2132082788;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 2132082789;
        @StringRes
        public static final int path_password_eye_mask_visible = 2132082790;
        @StringRes
        public static final int path_password_strike_through = 2132082791;
        /**
         * prompt_empty, prompt_error and prompt_loading hold 2132082792, 2132082793 and
         * 2132082794, alphabetical by the word after the prefix.
         */
        @StringRes
        public static final int prompt_empty = 2132082792;
        @StringRes
        public static final int prompt_error = 2132082793;
        @StringRes
        public static final int prompt_loading = 2132082794;
        /**
         * replay is the only string entry with that name. The id class holds a separate
         * replay_text at 2131493004, which is an id reference and not this string.
         */
        @StringRes
        public static final int replay = 2132082795;
        @StringRes
        public static final int search_menu_title = 2132082796;
        /**
         * The two srl_ strings hold 2132082797 and 2132082798. The attr class has its own
         * srl-prefixed entries in a far lower block, so none of those values can be used here.
         */
        @StringRes
        public static final int srl_component_falsify = 2132082797;
        @StringRes
        public static final int srl_content_empty = 2132082798;
        /**
         * status_bar_notification_info_overflow (2132082799) has a partner,
         * status_bar_notification_info_maxnum, in the integer class at 2131558410. The two names
         * are close, but they are different kinds of resource with unrelated values.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082799;
        /**
         * The tips_not_wifi trio holds 2132082800 to 2132082802. The bare name comes first because
         * it is a prefix of the _cancel and _confirm names.
         */
        @StringRes
        public static final int tips_not_wifi = 2132082800;
        @StringRes
        public static final int tips_not_wifi_cancel = 2132082801;
        @StringRes
        public static final int tips_not_wifi_confirm = 2132082802;
        /**
         * The title_ strings run from 2132082803 (title_assist_permissions) to 2132082816
         * (title_user). The id class also has a title entry, 2131493064, and the attr class has
         * title, 2130969055; both are unrelated to these string references.
         */
        @StringRes
        public static final int title_assist_permissions = 2132082803;
        @StringRes
        public static final int title_home = 2132082804;
        @StringRes
        public static final int title_member_add = 2132082805;
        @StringRes
        public static final int title_member_list = 2132082806;
        @StringRes
        public static final int title_org = 2132082807;
        @StringRes
        public static final int title_org_meet = 2132082808;
        @StringRes
        public static final int title_org_report = 2132082809;
        @StringRes
        public static final int title_publicize = 2132082810;
        @StringRes
        public static final int title_search = 2132082811;
        @StringRes
        public static final int title_search_group = 2132082812;
        @StringRes
        public static final int title_search_user = 2132082813;
        @StringRes
        public static final int title_select_gallery = 2132082814;
        @StringRes
        public static final int title_study = 2132082815;
        @StringRes
        public static final int title_user = 2132082816;
        /**
         * The three toast_ strings hold 2132082817 to 2132082819. toast_audio_play_error precedes
         * toast_audio_record_time_short_error because "p" sorts before "r".
         */
        @StringRes
        public static final int toast_audio_play_error = 2132082817;
        @StringRes
        public static final int toast_audio_record_time_short_error = 2132082818;
        @StringRes
        public static final int toast_download_error = 2132082819;
        /**
         * video_loading_failed, at 2132082820, is the highest value in the string block and in the
         * whole file.
         */
        @StringRes
        public static final int video_loading_failed = 2132082820;
    }

    public final static class integer {
        /**
         * abc_config_activityDefaultDur is 2131558401 and abc_config_activityShortDur is
         * 2131558402. "D" sorts before "S", which fixes that order.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558403;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558404;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558405;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558406;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558407;
        /**
         * hide_password_duration (2131558408) and show_password_duration (2131558409) are
         * neighbours only because "h" and "s" have no other integer name between them. Nothing in
         * the values ties the two together.
         */
        @IntegerRes
        public static final int hide_password_duration = 2131558408;
        @IntegerRes
        public static final int show_password_duration = 2131558409;
        /**
         * status_bar_notification_info_maxnum is the last integer entry, at 2131558410.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558410;
    }

    public final static class id {
        /**
         * FixedBehind, FixedFront, MatchLayout, Scale and Translate hold 2131492865 to 2131492869
         * and come first only because their first letters are uppercase. The block base is
         * FixedBehind's value; for example, wrap_content at 2131493099 is 234 above it.
         */
        @IdRes
        public static final int FixedBehind = 2131492865;
        @IdRes
        public static final int FixedFront = 2131492866;
        @IdRes
        public static final int MatchLayout = 2131492867;
        @IdRes
        public static final int Scale = 2131492868;
        @IdRes
        public static final int Translate = 2131492869;
        /**
         * action0 (2131492870) comes before action_bar (2131492871) because the digit "0" sorts
         * before "_".
         */
        @IdRes
        public static final int action0 = 2131492870;
        @IdRes
        public static final int action_bar = 2131492871;
        @IdRes
        public static final int action_bar_activity_content = 2131492872;
        @IdRes
        public static final int action_bar_container = 2131492873;
        @IdRes
        public static final int action_bar_root = 2131492874;
        @IdRes
        public static final int action_bar_spinner = 2131492875;
        @IdRes
        public static final int action_bar_subtitle = 2131492876;
        @IdRes
        public static final int action_bar_title = 2131492877;
        @IdRes
        public static final int action_container = 2131492878;
        @IdRes
        public static final int action_context_bar = 2131492879;
        @IdRes
        public static final int action_divider = 2131492880;
        @IdRes
        public static final int action_image = 2131492881;
        @IdRes
        public static final int action_menu_divider = 2131492882;
        @IdRes
        public static final int action_menu_presenter = 2131492883;
        @IdRes
        public static final int action_mode_bar = 2131492884;
        @IdRes
        public static final int action_mode_bar_stub = 2131492885;
        @IdRes
        public static final int action_mode_close_button = 2131492886;
        @IdRes
        public static final int action_text = 2131492887;
        @IdRes
        public static final int actions = 2131492888;
        @IdRes
        public static final int activity_chooser_view_content = 2131492889;
        /**
         * add, all, always, async and auto are short single-word ids at 2131492890, 2131492893,
         * 2131492894, 2131492895 and 2131492896. Being ids, they are distinct from any
         * same-spelled word in the attr class.
         */
        @IdRes
        public static final int add = 2131492890;
        @IdRes
        public static final int airPanelSubLayout = 2131492891;
        @IdRes
        public static final int alertTitle = 2131492892;
        @IdRes
        public static final int all = 2131492893;
        @IdRes
        public static final int always = 2131492894;
        @IdRes
        public static final int async = 2131492895;
        @IdRes
        public static final int auto = 2131492896;
        @IdRes
        public static final int avi = 2131492897;
        /**
         * back is 2131492898 and back_tiny is 2131492899, and a name that is a prefix of another
         * always takes the smaller value here. The drawable class holds jz_back_normal and
         * jz_back_tiny_normal in its own block.
         */
        @IdRes
        public static final int back = 2131492898;
        @IdRes
        public static final int back_tiny = 2131492899;
        @IdRes
        public static final int battery_level = 2131492900;
        @IdRes
        public static final int battery_time_layout = 2131492901;
        @IdRes
        public static final int beginning = 2131492902;
        @IdRes
        public static final int blocking = 2131492903;
        @IdRes
        public static final int bottom = 2131492904;
        @IdRes
        public static final int bottom_progress = 2131492905;
        @IdRes
        public static final int bottom_seek_progress = 2131492906;
        @IdRes
        public static final int brightness_progressbar = 2131492907;
        @IdRes
        public static final int bt_submit = 2131492908;
        @IdRes
        public static final int buttonPanel = 2131492909;
        @IdRes
        public static final int cancel = 2131492910;
        @IdRes
        public static final int cancel_action = 2131492911;
        @IdRes
        public static final int cb_select = 2131492912;
        @IdRes
        public static final int center = 2131492913;
        @IdRes
        public static final int checkbox = 2131492914;
        @IdRes
        public static final int chronometer = 2131492915;
        @IdRes
        public static final int circle = 2131492916;
        @IdRes
        public static final int clarity = 2131492917;
        /**
         * click (2131492918) and longClick (2131492981) are separate ids in separate places
         * because the order is purely by characters; the lowercase "l" puts longClick near the
         * other l names, not next to click.
         */
        @IdRes
        public static final int click = 2131492918;
        @IdRes
        public static final int collapseActionView = 2131492919;
        @IdRes
        public static final int container = 2131492920;
        @IdRes
        public static final int content = 2131492921;
        @IdRes
        public static final int contentPanel = 2131492922;
        @IdRes
        public static final int contentText = 2131492923;
        @IdRes
        public static final int coordinator = 2131492924;
        @IdRes
        public static final int current = 2131492925;
        /**
         * custom (2131492926) precedes customPanel (2131492927) because it is a prefix of
         * customPanel.
         */
        @IdRes
        public static final int custom = 2131492926;
        @IdRes
        public static final int customPanel = 2131492927;
        @IdRes
        public static final int decor_content_parent = 2131492928;
        @IdRes
        public static final int default_activity_button = 2131492929;
        @IdRes
        public static final int design_bottom_sheet = 2131492930;
        @IdRes
        public static final int design_menu_item_action_area = 2131492931;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131492932;
        @IdRes
        public static final int design_menu_item_text = 2131492933;
        @IdRes
        public static final int design_navigation_view = 2131492934;
        @IdRes
        public static final int disableHome = 2131492935;
        @IdRes
        public static final int duration_image_tip = 2131492936;
        @IdRes
        public static final int duration_progressbar = 2131492937;
        @IdRes
        public static final int ease = 2131492938;
        @IdRes
        public static final int edit_content = 2131492939;
        @IdRes
        public static final int edit_query = 2131492940;
        @IdRes
        public static final int end = 2131492941;
        @IdRes
        public static final int end_padder = 2131492942;
        @IdRes
        public static final int expand_activities_button = 2131492943;
        @IdRes
        public static final int expanded_menu = 2131492944;
        @IdRes
        public static final int fast = 2131492945;
        @IdRes
        public static final int fill = 2131492946;
        @IdRes
        public static final int fixed = 2131492947;
        @IdRes
        public static final int forever = 2131492948;
        @IdRes
        public static final int fullscreen = 2131492949;
        @IdRes
        public static final int ghost_view = 2131492950;
        /**
         * home (2131492951) and homeAsUp (2131492952) are ids; the attr class holds
         * homeAsUpIndicator at 2130968836 and homeLayout at 2130968837, which are theme attribute
         * references and cannot be passed where an id is expected without lint flagging it.
         */
        @IdRes
        public static final int home = 2131492951;
        @IdRes
        public static final int homeAsUp = 2131492952;
        /**
         * The id icon is 2131492953, while the attr class has an icon of its own at 2130968838.
         * Code must choose R2.id.icon or R2.attr.icon; the bare name alone does not identify one.
         */
        @IdRes
        public static final int icon = 2131492953;
        @IdRes
        public static final int icon_group = 2131492954;
        @IdRes
        public static final int ifRoom = 2131492955;
        /**
         * The im_ ids hold 2131492956 to 2131492960. im_weixin precedes im_weixinquan because it
         * is a prefix of the longer name.
         */
        @IdRes
        public static final int im_empty = 2131492956;
        @IdRes
        public static final int im_exit = 2131492957;
        @IdRes
        public static final int im_link = 2131492958;
        @IdRes
        public static final int im_weixin = 2131492959;
        @IdRes
        public static final int im_weixinquan = 2131492960;
        @IdRes
        public static final int image = 2131492961;
        @IdRes
        public static final int info = 2131492962;
        @IdRes
        public static final int italic = 2131492963;
        @IdRes
        public static final int item_text = 2131492964;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492965;
        @IdRes
        public static final int large = 2131492966;
        @IdRes
        public static final int largeLabel = 2131492967;
        @IdRes
        public static final int layout_bottom = 2131492968;
        @IdRes
        public static final int layout_top = 2131492969;
        @IdRes
        public static final int left = 2131492970;
        /**
         * line, line1 and line3 hold 2131492971, 2131492972 and 2131492973. No line2 id is
         * declared, so code that computes one from line1 plus one will get line3's value.
         */
        @IdRes
        public static final int line = 2131492971;
        @IdRes
        public static final int line1 = 2131492972;
        @IdRes
        public static final int line3 = 2131492973;
        @IdRes
        public static final int listMode = 2131492974;
        @IdRes
        public static final int list_item = 2131492975;
        @IdRes
        public static final int little = 2131492976;
        @IdRes
        public static final int ll_base_content_picker = 2131492977;
        @IdRes
        public static final int ll_send = 2131492978;
        @IdRes
        public static final int loading = 2131492979;
        @IdRes
        public static final int loadingbg = 2131492980;
        @IdRes
        public static final int longClick = 2131492981;
        @IdRes
        public static final int masked = 2131492982;
        @IdRes
        public static final int media_actions = 2131492983;
        @IdRes
        public static final int message = 2131492984;
        @IdRes
        public static final int middle = 2131492985;
        @IdRes
        public static final int mini = 2131492986;
        @IdRes
        public static final int multiply = 2131492987;
        @IdRes
        public static final int navigation_header_container = 2131492988;
        @IdRes
        public static final int never = 2131492989;
        @IdRes
        public static final int none = 2131492990;
        /**
         * normal is an id at 2131492991; the attr class has normal_color at 2130968894, which is a
         * different name and kind.
         */
        @IdRes
        public static final int normal = 2131492991;
        @IdRes
        public static final int notification_background = 2131492992;
        @IdRes
        public static final int notification_main_column = 2131492993;
        @IdRes
        public static final int notification_main_column_container = 2131492994;
        /**
         * parallax, pin and none sit among the other plain words as ids at 2131492995, 2131492998
         * and 2131492990. Their values carry no meaning beyond their place in the sorted run.
         */
        @IdRes
        public static final int parallax = 2131492995;
        @IdRes
        public static final int parentPanel = 2131492996;
        @IdRes
        public static final int parent_matrix = 2131492997;
        @IdRes
        public static final int pin = 2131492998;
        @IdRes
        public static final int pop_layout = 2131492999;
        @IdRes
        public static final int press = 2131493000;
        @IdRes
        public static final int progress_circular = 2131493001;
        @IdRes
        public static final int progress_horizontal = 2131493002;
        @IdRes
        public static final int radio = 2131493003;
        @IdRes
        public static final int replay_text = 2131493004;
        @IdRes
        public static final int retry_btn = 2131493005;
        @IdRes
        public static final int retry_layout = 2131493006;
        @IdRes
        public static final int right = 2131493007;
        @IdRes
        public static final int right_icon = 2131493008;
        @IdRes
        public static final int right_side = 2131493009;
        @IdRes
        public static final int ripple = 2131493010;
        @IdRes
        public static final int save_image_matrix = 2131493011;
        @IdRes
        public static final int save_non_transition_alpha = 2131493012;
        @IdRes
        public static final int save_scale_type = 2131493013;
        /**
         * screen through scrollable hold 2131493014 to 2131493018. scrollIndicatorDown precedes
         * scrollIndicatorUp because "D" sorts before "U", and both precede scrollView because "I"
         * sorts before "V".
         */
        @IdRes
        public static final int screen = 2131493014;
        @IdRes
        public static final int scrollIndicatorDown = 2131493015;
        @IdRes
        public static final int scrollIndicatorUp = 2131493016;
        @IdRes
        public static final int scrollView = 2131493017;
        @IdRes
        public static final int scrollable = 2131493018;
        /**
         * The ten search_ ids fill 2131493019 to 2131493028 without a gap, from search_badge to
         * search_voice_btn.
         */
        @IdRes
        public static final int search_badge = 2131493019;
        @IdRes
        public static final int search_bar = 2131493020;
        @IdRes
        public static final int search_button = 2131493021;
        @IdRes
        public static final int search_close_btn = 2131493022;
        @IdRes
        public static final int search_edit_frame = 2131493023;
        @IdRes
        public static final int search_go_btn = 2131493024;
        @IdRes
        public static final int search_mag_icon = 2131493025;
        @IdRes
        public static final int search_plate = 2131493026;
        @IdRes
        public static final int search_src_text = 2131493027;
        @IdRes
        public static final int search_voice_btn = 2131493028;
        @IdRes
        public static final int select_dialog_listview = 2131493029;
        @IdRes
        public static final int shortcut = 2131493030;
        @IdRes
        public static final int showCustom = 2131493031;
        /**
         * showHome (2131493032) and showTitle (2131493033) are ids; the attr class has a showTitle
         * of its own at 2130968944.
         */
        @IdRes
        public static final int showHome = 2131493032;
        @IdRes
        public static final int showTitle = 2131493033;
        @IdRes
        public static final int slide = 2131493034;
        @IdRes
        public static final int slow = 2131493035;
        @IdRes
        public static final int smallLabel = 2131493036;
        @IdRes
        public static final int snackbar_action = 2131493037;
        @IdRes
        public static final int snackbar_text = 2131493038;
        @IdRes
        public static final int spacer = 2131493039;
        @IdRes
        public static final int split_action_bar = 2131493040;
        @IdRes
        public static final int src_atop = 2131493041;
        @IdRes
        public static final int src_in = 2131493042;
        @IdRes
        public static final int src_over = 2131493043;
        @IdRes
        public static final int start = 2131493044;
        @IdRes
        public static final int start_layout = 2131493045;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493046;
        @IdRes
        public static final int submenuarrow = 2131493047;
        @IdRes
        public static final int submit = 2131493048;
        @IdRes
        public static final int submit_area = 2131493049;
        @IdRes
        public static final int surface_container = 2131493050;
        /**
         * tabMode is 2131493051 as an id and 2130969024 as an attr, another case where only the
         * nested class picks the resource.
         */
        @IdRes
        public static final int tabMode = 2131493051;
        @IdRes
        public static final int tag_recycler_holder = 2131493052;
        @IdRes
        public static final int tag_transition_group = 2131493053;
        /**
         * text, text2 and textPlus hold 2131493054, 2131493055 and 2131493056. The digit "2" sorts
         * before uppercase "P", which is why text2 comes second.
         */
        @IdRes
        public static final int text = 2131493054;
        @IdRes
        public static final int text2 = 2131493055;
        @IdRes
        public static final int textPlus = 2131493056;
        @IdRes
        public static final int textSpacerNoButtons = 2131493057;
        @IdRes
        public static final int textSpacerNoTitle = 2131493058;
        @IdRes
        public static final int text_input_password_toggle = 2131493059;
        @IdRes
        public static final int textinput_counter = 2131493060;
        @IdRes
        public static final int textinput_error = 2131493061;
        @IdRes
        public static final int thumb = 2131493062;
        @IdRes
        public static final int time = 2131493063;
        /**
         * The id title is 2131493064. It is distinct from the string block's title_ entries and
         * from the attr title at 2130969055.
         */
        @IdRes
        public static final int title = 2131493064;
        @IdRes
        public static final int titleDividerNoCustom = 2131493065;
        @IdRes
        public static final int title_template = 2131493066;
        @IdRes
        public static final int toolbar = 2131493067;
        @IdRes
        public static final int top = 2131493068;
        @IdRes
        public static final int topPanel = 2131493069;
        @IdRes
        public static final int total = 2131493070;
        @IdRes
        public static final int touch_outside = 2131493071;
        /**
         * The transition_ ids hold 2131493072 to 2131493076, from transition_current_scene to
         * transition_transform.
         */
        @IdRes
        public static final int transition_current_scene = 2131493072;
        @IdRes
        public static final int transition_layout_save = 2131493073;
        @IdRes
        public static final int transition_position = 2131493074;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2131493075;
        @IdRes
        public static final int transition_transform = 2131493076;
        /**
         * The tv_ ids run from tv_banner1 (2131493077) to tv_volume (2131493085). tv_banner1 and
         * tv_banner2 are adjacent, so they differ by exactly one.
         */
        @IdRes
        public static final int tv_banner1 = 2131493077;
        @IdRes
        public static final int tv_banner2 = 2131493078;
        @IdRes
        public static final int tv_brightness = 2131493079;
        @IdRes
        public static final int tv_current = 2131493080;
        @IdRes
        public static final int tv_duration = 2131493081;
        @IdRes
        public static final int tv_send = 2131493082;
        @IdRes
        public static final int tv_state = 2131493083;
        @IdRes
        public static final int tv_txt = 2131493084;
        @IdRes
        public static final int tv_volume = 2131493085;
        @IdRes
        public static final int txt_empty = 2131493086;
        @IdRes
        public static final int uniform = 2131493087;
        @IdRes
        public static final int up = 2131493088;
        @IdRes
        public static final int useLogo = 2131493089;
        @IdRes
        public static final int v_bg_base_picker = 2131493090;
        /**
         * video_current_time, video_item and video_quality_wrapper_area hold 2131493091 to
         * 2131493093.
         */
        @IdRes
        public static final int video_current_time = 2131493091;
        @IdRes
        public static final int video_item = 2131493092;
        @IdRes
        public static final int video_quality_wrapper_area = 2131493093;
        @IdRes
        public static final int view_offset_helper = 2131493094;
        @IdRes
        public static final int visible = 2131493095;
        @IdRes
        public static final int volume_image_tip = 2131493096;
        @IdRes
        public static final int volume_progressbar = 2131493097;
        @IdRes
        public static final int withText = 2131493098;
        /**
         * wrap_content, at 2131493099, is the last and highest id.
         */
        @IdRes
        public static final int wrap_content = 2131493099;
    }

    public final static class drawable {
        /**
         * The abc_ drawables fill the start of the block, from 2131296257 up to abc_vector_test at
         * 2131296339. Every app-level bg_ entry therefore begins higher, at 2131296342.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        /**
         * abc_btn_check_to_on_mtrl_000 (2131296261) and abc_btn_check_to_on_mtrl_015 (2131296262)
         * are separate drawables. The numeric suffixes order them, and adding an offset to one
         * does not reach any frame between.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
        @DrawableRes
        public static final int abc_control_background_material = 2131296273;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;
        @DrawableRes
        public static final int abc_vector_test = 2131296339;
        /**
         * avd_hide_password (2131296340) and avd_show_password (2131296341) are drawables,
         * unrelated to the integer class's hide_password_duration and show_password_duration.
         */
        @DrawableRes
        public static final int avd_hide_password = 2131296340;
        @DrawableRes
        public static final int avd_show_password = 2131296341;
        /**
         * The bg_ drawables run from bg_account_input (2131296342) to bg_white_top_rount
         * (2131296379). Names are kept as spelled, including bg_black_aount.
         */
        @DrawableRes
        public static final int bg_account_input = 2131296342;
        @DrawableRes
        public static final int bg_black_aount = 2131296343;
        @DrawableRes
        public static final int bg_blank_66_r12 = 2131296344;
        @DrawableRes
        public static final int bg_blue_2 = 2131296345;
        @DrawableRes
        public static final int bg_bottom = 2131296346;
        @DrawableRes
        public static final int bg_data = 2131296347;
        @DrawableRes
        public static final int bg_dialog_left_white = 2131296348;
        @DrawableRes
        public static final int bg_dialog_right_white = 2131296349;
        @DrawableRes
        public static final int bg_gray_dd = 2131296350;
        @DrawableRes
        public static final int bg_gray_f7 = 2131296351;
        @DrawableRes
        public static final int bg_gray_f8 = 2131296352;
        @DrawableRes
        public static final int bg_green = 2131296353;
        @DrawableRes
        public static final int bg_grey = 2131296354;
        @DrawableRes
        public static final int bg_input = 2131296355;
        @DrawableRes
        public static final int bg_line_red = 2131296356;
        @DrawableRes
        public static final int bg_login_input = 2131296357;
        @DrawableRes
        public static final int bg_pink = 2131296358;
        @DrawableRes
        public static final int bg_red = 2131296359;
        @DrawableRes
        public static final int bg_red_4 = 2131296360;
        @DrawableRes
        public static final int bg_red_eb = 2131296361;
        @DrawableRes
        public static final int bg_red_eb_14 = 2131296362;
        @DrawableRes
        public static final int bg_red_eb_line = 2131296363;
        @DrawableRes
        public static final int bg_red_eb_line_12 = 2131296364;
        @DrawableRes
        public static final int bg_red_f47548 = 2131296365;
        @DrawableRes
        public static final int bg_red_r2 = 2131296366;
        @DrawableRes
        public static final int bg_round_white = 2131296367;
        @DrawableRes
        public static final int bg_search = 2131296368;
        @DrawableRes
        public static final int bg_shadow_white = 2131296369;
        @DrawableRes
        public static final int bg_study_input = 2131296370;
        @DrawableRes
        public static final int bg_violet = 2131296371;
        @DrawableRes
        public static final int bg_white_4 = 2131296372;
        @DrawableRes
        public static final int bg_white_5 = 2131296373;
        /**
         * bg_white_alpha_10 (2131296374) and bg_white_apha_10 (2131296375) are two separate
         * constants with different values. Code that reads one never reaches the resource behind
         * the other.
         */
        @DrawableRes
        public static final int bg_white_alpha_10 = 2131296374;
        @DrawableRes
        public static final int bg_white_apha_10 = 2131296375;
        /**
         * bg_white_r12 (2131296376) precedes bg_white_r20 (2131296377) because "1" sorts before
         * "2" at the first character where the names differ.
         */
        @DrawableRes
        public static final int bg_white_r12 = 2131296376;
        @DrawableRes
        public static final int bg_white_r20 = 2131296377;
        @DrawableRes
        public static final int bg_white_red = 2131296378;
        @DrawableRes
        public static final int bg_white_top_rount = 2131296379;
        @DrawableRes
        public static final int bottom_button_text_selector = 2131296380;
        @DrawableRes
        public static final int custom_divider = 2131296381;
        /**
         * default_portrait is a drawable at 2131296382; the dimen class holds portraitSize,
         * portraitMinSize and portraitMaxSize as separate dimension references.
         */
        @DrawableRes
        public static final int default_portrait = 2131296382;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131296383;
        @DrawableRes
        public static final int design_fab_background = 2131296384;
        @DrawableRes
        public static final int design_gray = 2131296385;
        @DrawableRes
        public static final int design_ic_visibility = 2131296386;
        @DrawableRes
        public static final int design_ic_visibility_off = 2131296387;
        @DrawableRes
        public static final int design_password_eye = 2131296388;
        @DrawableRes
        public static final int design_red = 2131296389;
        @DrawableRes
        public static final int design_snackbar_background = 2131296390;
        @DrawableRes
        public static final int dialog_background = 2131296391;
        /**
         * g_button_background, at 2131296392, is the only g_ drawable. The dimen class has
         * g_button_background_corners_radius at 2131230868, which is a length reference, not this
         * drawable.
         */
        @DrawableRes
        public static final int g_button_background = 2131296392;
        /**
         * The ic_ drawables run from ic_add (2131296393) to ic_touch_menu (2131296430). The
         * ic_icon_ subgroup is contiguous inside that, from ic_icon_biaoqian (2131296400) to
         * ic_icon_xing (2131296427).
         */
        @DrawableRes
        public static final int ic_add = 2131296393;
        @DrawableRes
        public static final int ic_back = 2131296394;
        @DrawableRes
        public static final int ic_check_circle_selected = 2131296395;
        @DrawableRes
        public static final int ic_check_circle_unselected = 2131296396;
        @DrawableRes
        public static final int ic_cursor = 2131296397;
        @DrawableRes
        public static final int ic_direction_right = 2131296398;
        @DrawableRes
        public static final int ic_group_add = 2131296399;
        @DrawableRes
        public static final int ic_icon_biaoqian = 2131296400;
        @DrawableRes
        public static final int ic_icon_brush = 2131296401;
        @DrawableRes
        public static final int ic_icon_dizhi = 2131296402;
        @DrawableRes
        public static final int ic_icon_eye = 2131296403;
        @DrawableRes
        public static final int ic_icon_fenxiang_lianjie = 2131296404;
        @DrawableRes
        public static final int ic_icon_flag = 2131296405;
        @DrawableRes
        public static final int ic_icon_guanbi = 2131296406;
        @DrawableRes
        public static final int ic_icon_jieshushijian = 2131296407;
        @DrawableRes
        public static final int ic_icon_jindu = 2131296408;
        @DrawableRes
        public static final int ic_icon_kaishishijian = 2131296409;
        @DrawableRes
        public static final int ic_icon_leixing = 2131296410;
        /**
         * ic_icon_like (2131296411) precedes ic_icon_like_xin_xian (2131296412) and
         * ic_icon_like_yin (2131296413), since it is a prefix of both.
         */
        @DrawableRes
        public static final int ic_icon_like = 2131296411;
        @DrawableRes
        public static final int ic_icon_like_xin_xian = 2131296412;
        @DrawableRes
        public static final int ic_icon_like_yin = 2131296413;
        @DrawableRes
        public static final int ic_icon_list = 2131296414;
        @DrawableRes
        public static final int ic_icon_login_eye = 2131296415;
        @DrawableRes
        public static final int ic_icon_menu = 2131296416;
        @DrawableRes
        public static final int ic_icon_pengyouquan = 2131296417;
        @DrawableRes
        public static final int ic_icon_red_subscribe = 2131296418;
        @DrawableRes
        public static final int ic_icon_share = 2131296419;
        @DrawableRes
        public static final int ic_icon_shoucang = 2131296420;
        @DrawableRes
        public static final int ic_icon_shoucang_xian = 2131296421;
        @DrawableRes
        public static final int ic_icon_subscribe = 2131296422;
        @DrawableRes
        public static final int ic_icon_time = 2131296423;
        @DrawableRes
        public static final int ic_icon_weixin = 2131296424;
        @DrawableRes
        public static final int ic_icon_white_share = 2131296425;
        @DrawableRes
        public static final int ic_icon_xiala = 2131296426;
        @DrawableRes
        public static final int ic_icon_xing = 2131296427;
        @DrawableRes
        public static final int ic_touch_bg = 2131296428;
        @DrawableRes
        public static final int ic_touch_fg = 2131296429;
        @DrawableRes
        public static final int ic_touch_menu = 2131296430;
        /**
         * The jz_ drawables fill 2131296431 (jz_add_volume) to 2131296475 (jz_volume_progress_bg).
         * The dimen class has two jz_ entries of its own, at 2131230897 and 2131230898.
         */
        @DrawableRes
        public static final int jz_add_volume = 2131296431;
        @DrawableRes
        public static final int jz_back_normal = 2131296432;
        @DrawableRes
        public static final int jz_back_pressed = 2131296433;
        @DrawableRes
        public static final int jz_back_tiny_normal = 2131296434;
        @DrawableRes
        public static final int jz_back_tiny_pressed = 2131296435;
        @DrawableRes
        public static final int jz_backward_icon = 2131296436;
        /**
         * The jz_battery_level_ values sort by characters, not by number: _10 is 2131296437, _100
         * is 2131296438, then _30, _50, _70 and _90 at 2131296439 to 2131296442. Code that maps a
         * battery percentage to one of these must name each constant; stepping by one from _10
         * lands on _100, not on _30.
         */
        @DrawableRes
        public static final int jz_battery_level_10 = 2131296437;
        @DrawableRes
        public static final int jz_battery_level_100 = 2131296438;
        @DrawableRes
        public static final int jz_battery_level_30 = 2131296439;
        @DrawableRes
        public static final int jz_battery_level_50 = 2131296440;
        @DrawableRes
        public static final int jz_battery_level_70 = 2131296441;
        @DrawableRes
        public static final int jz_battery_level_90 = 2131296442;
        @DrawableRes
        public static final int jz_bottom_bg = 2131296443;
        @DrawableRes
        public static final int jz_bottom_progress = 2131296444;
        @DrawableRes
        public static final int jz_bottom_seek_progress = 2131296445;
        @DrawableRes
        public static final int jz_bottom_seek_thumb = 2131296446;
        @DrawableRes
        public static final int jz_brightness_video = 2131296447;
        @DrawableRes
        public static final int jz_clarity_popwindow_bg = 2131296448;
        /**
         * The jz_click_ selectors hold 2131296449 to 2131296454, from jz_click_back_selector to
         * jz_click_share_selector.
         */
        @DrawableRes
        public static final int jz_click_back_selector = 2131296449;
        @DrawableRes
        public static final int jz_click_back_tiny_selector = 2131296450;
        @DrawableRes
        public static final int jz_click_pause_selector = 2131296451;
        @DrawableRes
        public static final int jz_click_play_selector = 2131296452;
        @DrawableRes
        public static final int jz_click_replay_selector = 2131296453;
        @DrawableRes
        public static final int jz_click_share_selector = 2131296454;
        @DrawableRes
        public static final int jz_close_volume = 2131296455;
        @DrawableRes
        public static final int jz_dialog_progress = 2131296456;
        @DrawableRes
        public static final int jz_dialog_progress_bg = 2131296457;
        @DrawableRes
        public static final int jz_enlarge = 2131296458;
        @DrawableRes
        public static final int jz_forward_icon = 2131296459;
        @DrawableRes
        public static final int jz_loading = 2131296460;
        @DrawableRes
        public static final int jz_loading_bg = 2131296461;
        /**
         * Each jz_ state pair puts _normal one below _pressed, for example jz_pause_normal
         * 2131296462 and jz_pause_pressed 2131296463, because "n" sorts before "p".
         */
        @DrawableRes
        public static final int jz_pause_normal = 2131296462;
        @DrawableRes
        public static final int jz_pause_pressed = 2131296463;
        @DrawableRes
        public static final int jz_play_normal = 2131296464;
        @DrawableRes
        public static final int jz_play_pressed = 2131296465;
        @DrawableRes
        public static final int jz_restart_normal = 2131296466;
        @DrawableRes
        public static final int jz_restart_pressed = 2131296467;
        @DrawableRes
        public static final int jz_seek_thumb_normal = 2131296468;
        @DrawableRes
        public static final int jz_seek_thumb_pressed = 2131296469;
        @DrawableRes
        public static final int jz_share_normal = 2131296470;
        @DrawableRes
        public static final int jz_share_pressed = 2131296471;
        @DrawableRes
        public static final int jz_shrink = 2131296472;
        @DrawableRes
        public static final int jz_title_bg = 2131296473;
        @DrawableRes
        public static final int jz_volume_icon = 2131296474;
        @DrawableRes
        public static final int jz_volume_progress_bg = 2131296475;
        @DrawableRes
        public static final int label_bg = 2131296476;
        @DrawableRes
        public static final int label_text_color = 2131296477;
        @DrawableRes
        public static final int line_h = 2131296478;
        @DrawableRes
        public static final int my_proggress_bar_blue = 2131296479;
        @DrawableRes
        public static final int myprogressbar_white = 2131296480;
        @DrawableRes
        public static final int nav_item_selector = 2131296481;
        @DrawableRes
        public static final int navigation_empty_icon = 2131296482;
        /**
         * The notification_ drawables run from 2131296483 to 2131296493, with
         * notify_panel_notification_icon_bg following at 2131296494 since "notify" sorts after
         * "notification".
         */
        @DrawableRes
        public static final int notification_action_background = 2131296483;
        @DrawableRes
        public static final int notification_bg = 2131296484;
        @DrawableRes
        public static final int notification_bg_low = 2131296485;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296486;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296487;
        @DrawableRes
        public static final int notification_bg_normal = 2131296488;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296489;
        @DrawableRes
        public static final int notification_icon_background = 2131296490;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296491;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296492;
        @DrawableRes
        public static final int notification_tile_bg = 2131296493;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296494;
        @DrawableRes
        public static final int quesheng_zanwudingyue = 2131296495;
        @DrawableRes
        public static final int quesheng_zanwuneirong = 2131296496;
        @DrawableRes
        public static final int retry_bg = 2131296497;
        /**
         * sel_cb_circle (2131296498) and the selector_ and shape_ entries after it (2131296499 to
         * 2131296509) are ordered only by name.
         */
        @DrawableRes
        public static final int sel_cb_circle = 2131296498;
        @DrawableRes
        public static final int selector_guide_bg = 2131296499;
        @DrawableRes
        public static final int selector_select_picture_all_corners = 2131296500;
        @DrawableRes
        public static final int selector_select_picture_bottom_corners = 2131296501;
        @DrawableRes
        public static final int selector_select_picture_top_corners = 2131296502;
        @DrawableRes
        public static final int shape_common_corners_5dp_solid_transparent00 = 2131296503;
        @DrawableRes
        public static final int shape_common_corners_5dp_solid_transparent2e = 2131296504;
        @DrawableRes
        public static final int shape_guide_bg_defaut = 2131296505;
        @DrawableRes
        public static final int shape_guide_bg_focus = 2131296506;
        @DrawableRes
        public static final int shape_select_picture_bottom_corners_no_selected = 2131296507;
        @DrawableRes
        public static final int shape_select_picture_bottom_corners_selected = 2131296508;
        @DrawableRes
        public static final int shape_select_picture_dialog_bg = 2131296509;
        @DrawableRes
        public static final int status_empty = 2131296510;
        /**
         * The tab_ drawables hold 2131296511 to 2131296516. tab_background (2131296512) precedes
         * tab_background_selected and tab_background_unselected because it is a prefix of both.
         */
        @DrawableRes
        public static final int tab_assessment_background = 2131296511;
        @DrawableRes
        public static final int tab_background = 2131296512;
        @DrawableRes
        public static final int tab_background_selected = 2131296513;
        @DrawableRes
        public static final int tab_background_unselected = 2131296514;
        @DrawableRes
        public static final int tab_select_bg = 2131296515;
        @DrawableRes
        public static final int tab_unselect_bg = 2131296516;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296517;
        /**
         * tooltip_frame_light, at 2131296518, is the last drawable.
         */
        @DrawableRes
        public static final int tooltip_frame_light = 2131296518;
    }

    public final static class dimen {
        /**
         * The abc_ dimens occupy 2131230721 up to abc_text_size_title_material_toolbar at
         * 2131230794. The next entry, actionBarWithStatusBarSize at 2131230795, follows them
         * because "a" then "c" sorts after "ab".
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230739;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230740;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230742;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230743;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230744;
        @DimenRes
        public static final int abc_control_corner_material = 2131230745;
        @DimenRes
        public static final int abc_control_inset_material = 2131230746;
        @DimenRes
        public static final int abc_control_padding_material = 2131230747;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230748;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230751;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230752;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230753;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230754;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230755;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230756;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230757;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230758;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230759;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230760;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230761;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230762;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230763;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230764;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230765;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230766;
        @DimenRes
        public static final int abc_floating_window_z = 2131230767;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230768;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230769;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230770;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230771;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230772;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230773;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230774;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230775;
        @DimenRes
        public static final int abc_switch_padding = 2131230776;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230777;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230778;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230779;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230792;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230793;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230794;
        @DimenRes
        public static final int actionBarWithStatusBarSize = 2131230795;
        /**
         * airPanelMaxHeight (2131230796) and airPanelMinHeight (2131230797) are dimens; the attr
         * class has entries of the same names at 2130968612 and 2130968613, which are attribute
         * references and not these lengths.
         */
        @DimenRes
        public static final int airPanelMaxHeight = 2131230796;
        @DimenRes
        public static final int airPanelMinHeight = 2131230797;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230798;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230799;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230800;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230801;
        @DimenRes
        public static final int compat_control_corner_material = 2131230802;
        @DimenRes
        public static final int design_appbar_elevation = 2131230803;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131230804;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131230805;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2131230806;
        @DimenRes
        public static final int design_bottom_navigation_height = 2131230807;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131230808;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131230809;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2131230810;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131230811;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2131230812;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131230813;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131230814;
        @DimenRes
        public static final int design_fab_border_width = 2131230815;
        @DimenRes
        public static final int design_fab_elevation = 2131230816;
        @DimenRes
        public static final int design_fab_image_size = 2131230817;
        @DimenRes
        public static final int design_fab_size_mini = 2131230818;
        @DimenRes
        public static final int design_fab_size_normal = 2131230819;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131230820;
        @DimenRes
        public static final int design_navigation_elevation = 2131230821;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131230822;
        @DimenRes
        public static final int design_navigation_icon_size = 2131230823;
        @DimenRes
        public static final int design_navigation_max_width = 2131230824;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131230825;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131230826;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131230827;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131230828;
        @DimenRes
        public static final int design_snackbar_elevation = 2131230829;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131230830;
        @DimenRes
        public static final int design_snackbar_max_width = 2131230831;
        @DimenRes
        public static final int design_snackbar_min_width = 2131230832;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131230833;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131230834;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131230835;
        @DimenRes
        public static final int design_snackbar_text_size = 2131230836;
        @DimenRes
        public static final int design_tab_max_width = 2131230837;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131230838;
        @DimenRes
        public static final int design_tab_text_size = 2131230839;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131230840;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230841;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230842;
        @DimenRes
        public static final int fastscroll_default_thickness = 2131230843;
        @DimenRes
        public static final int fastscroll_margin = 2131230844;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131230845;
        @DimenRes
        public static final int fontNameSize = 2131230846;
        /**
         * The font_ dimens sort by characters: font_10 is 2131230847, font_112 is 2131230848,
         * font_12 is 2131230849, and font_4 (2131230860) comes after font_38 (2131230859).
         * Stepping by one from any font_ value therefore does not give the next larger size.
         */
        @DimenRes
        public static final int font_10 = 2131230847;
        @DimenRes
        public static final int font_112 = 2131230848;
        @DimenRes
        public static final int font_12 = 2131230849;
        @DimenRes
        public static final int font_14 = 2131230850;
        @DimenRes
        public static final int font_16 = 2131230851;
        @DimenRes
        public static final int font_18 = 2131230852;
        @DimenRes
        public static final int font_20 = 2131230853;
        @DimenRes
        public static final int font_22 = 2131230854;
        @DimenRes
        public static final int font_24 = 2131230855;
        @DimenRes
        public static final int font_28 = 2131230856;
        @DimenRes
        public static final int font_32 = 2131230857;
        @DimenRes
        public static final int font_34 = 2131230858;
        @DimenRes
        public static final int font_38 = 2131230859;
        @DimenRes
        public static final int font_4 = 2131230860;
        @DimenRes
        public static final int font_44 = 2131230861;
        @DimenRes
        public static final int font_56 = 2131230862;
        @DimenRes
        public static final int font_6 = 2131230863;
        @DimenRes
        public static final int font_8 = 2131230864;
        /**
         * The g_ dimens run from g_balloonMarker_elevation (2131230865) to g_seekBar_trackStroke
         * (2131230886). They sit in the dimen block, so none of them equals any g-prefixed attr,
         * whose values start at 2130968758.
         */
        @DimenRes
        public static final int g_balloonMarker_elevation = 2131230865;
        @DimenRes
        public static final int g_balloonMarker_separation = 2131230866;
        @DimenRes
        public static final int g_balloonMarker_textPadding = 2131230867;
        @DimenRes
        public static final int g_button_background_corners_radius = 2131230868;
        @DimenRes
        public static final int g_button_touch_corners_radius = 2131230869;
        @DimenRes
        public static final int g_checkBox_borderSize = 2131230870;
        @DimenRes
        public static final int g_checkBox_intervalSize = 2131230871;
        @DimenRes
        public static final int g_checkBox_markSize = 2131230872;
        /**
         * g_editText_lineSize (2131230874) precedes g_editText_lineSize_active_increment
         * (2131230875), since the shorter name is a prefix of the longer one.
         */
        @DimenRes
        public static final int g_editText_hintTitleTextSize = 2131230873;
        @DimenRes
        public static final int g_editText_lineSize = 2131230874;
        @DimenRes
        public static final int g_editText_lineSize_active_increment = 2131230875;
        @DimenRes
        public static final int g_editText_paddingH = 2131230876;
        @DimenRes
        public static final int g_editText_paddingV = 2131230877;
        @DimenRes
        public static final int g_imageView_touch_corners_radius = 2131230878;
        @DimenRes
        public static final int g_loading_lineSize = 2131230879;
        @DimenRes
        public static final int g_loading_maxSize = 2131230880;
        @DimenRes
        public static final int g_loading_minSize = 2131230881;
        @DimenRes
        public static final int g_seekBar_scrubberStroke = 2131230882;
        @DimenRes
        public static final int g_seekBar_thumbSize = 2131230883;
        @DimenRes
        public static final int g_seekBar_tickSize = 2131230884;
        @DimenRes
        public static final int g_seekBar_touchSize = 2131230885;
        @DimenRes
        public static final int g_seekBar_trackStroke = 2131230886;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230887;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230888;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230889;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230890;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230891;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230892;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230893;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230894;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230895;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230896;
        /**
         * jz_start_button_w_h_fullscreen (2131230897) and jz_start_button_w_h_normal (2131230898)
         * are the only jz_ dimens.
         */
        @DimenRes
        public static final int jz_start_button_w_h_fullscreen = 2131230897;
        @DimenRes
        public static final int jz_start_button_w_h_normal = 2131230898;
        /**
         * The len_ dimens sort the same way as font_: len_10 2131230899, len_100 2131230900,
         * len_116 2131230901, len_12 2131230902, and len_2 at 2131230908 after len_172. The
         * largest value, len_96 at 2131230933, belongs to neither the largest nor the smallest
         * length name.
         */
        @DimenRes
        public static final int len_10 = 2131230899;
        @DimenRes
        public static final int len_100 = 2131230900;
        @DimenRes
        public static final int len_116 = 2131230901;
        @DimenRes
        public static final int len_12 = 2131230902;
        @DimenRes
        public static final int len_128 = 2131230903;
        @DimenRes
        public static final int len_14 = 2131230904;
        @DimenRes
        public static final int len_156 = 2131230905;
        @DimenRes
        public static final int len_16 = 2131230906;
        @DimenRes
        public static final int len_172 = 2131230907;
        @DimenRes
        public static final int len_2 = 2131230908;
        @DimenRes
        public static final int len_20 = 2131230909;
        @DimenRes
        public static final int len_224 = 2131230910;
        @DimenRes
        public static final int len_24 = 2131230911;
        @DimenRes
        public static final int len_256 = 2131230912;
        @DimenRes
        public static final int len_28 = 2131230913;
        @DimenRes
        public static final int len_32 = 2131230914;
        @DimenRes
        public static final int len_36 = 2131230915;
        @DimenRes
        public static final int len_4 = 2131230916;
        @DimenRes
        public static final int len_40 = 2131230917;
        @DimenRes
        public static final int len_44 = 2131230918;
        @DimenRes
        public static final int len_48 = 2131230919;
        @DimenRes
        public static final int len_52 = 2131230920;
        @DimenRes
        public static final int len_56 = 2131230921;
        @DimenRes
        public static final int len_6 = 2131230922;
        @DimenRes
        public static final int len_60 = 2131230923;
        @DimenRes
        public static final int len_64 = 2131230924;
        @DimenRes
        public static final int len_68 = 2131230925;
        @DimenRes
        public static final int len_72 = 2131230926;
        @DimenRes
        public static final int len_76 = 2131230927;
        @DimenRes
        public static final int len_8 = 2131230928;
        @DimenRes
        public static final int len_80 = 2131230929;
        @DimenRes
        public static final int len_84 = 2131230930;
        @DimenRes
        public static final int len_88 = 2131230931;
        @DimenRes
        public static final int len_92 = 2131230932;
        @DimenRes
        public static final int len_96 = 2131230933;
        @DimenRes
        public static final int notification_action_icon_size = 2131230934;
        @DimenRes
        public static final int notification_action_text_size = 2131230935;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230936;
        @DimenRes
        public static final int notification_content_margin_start = 2131230937;
        @DimenRes
        public static final int notification_large_icon_height = 2131230938;
        @DimenRes
        public static final int notification_large_icon_width = 2131230939;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230940;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230941;
        @DimenRes
        public static final int notification_right_icon_size = 2131230942;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230943;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230944;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230945;
        @DimenRes
        public static final int notification_subtext_size = 2131230946;
        @DimenRes
        public static final int notification_top_pad = 2131230947;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230948;
        /**
         * portraitMaxSize (2131230949), portraitMinSize (2131230950) and portraitSize (2131230951)
         * appear in that order because "M" precedes "S" and uppercase precedes the lowercase "s"
         * of "Size".
         */
        @DimenRes
        public static final int portraitMaxSize = 2131230949;
        @DimenRes
        public static final int portraitMinSize = 2131230950;
        @DimenRes
        public static final int portraitSize = 2131230951;
        /**
         * statusBarSize (2131230952) is separate from actionBarWithStatusBarSize (2131230795); the
         * two are unrelated numbers and neither is computed from the other.
         */
        @DimenRes
        public static final int statusBarSize = 2131230952;
        @DimenRes
        public static final int tooltip_corner_radius = 2131230953;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2131230954;
        @DimenRes
        public static final int tooltip_margin = 2131230955;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131230956;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131230957;
        @DimenRes
        public static final int tooltip_vertical_padding = 2131230958;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131230959;
        /**
         * tooltip_y_offset_touch, at 2131230960, is the last dimen.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 2131230960;
    }

    public final static class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int accent_material_dark = 2131099674;
        @ColorRes
        public static final int accent_material_light = 2131099675;
        @ColorRes
        public static final int alertImportant = 2131099676;
        @ColorRes
        public static final int alertNormal = 2131099677;
        /**
         * Each full palette family holds fourteen entries in this order: _100, _200, _300, _400,
         * _50, _500, _600, _700, _800, _900, _a100, _a200, _a400, _a700. For amber that is
         * 2131099678 through 2131099691, with amber_50 at 2131099682 because "5" sorts after "4".
         */
        @ColorRes
        public static final int amber_100 = 2131099678;
        @ColorRes
        public static final int amber_200 = 2131099679;
        @ColorRes
        public static final int amber_300 = 2131099680;
        @ColorRes
        public static final int amber_400 = 2131099681;
        @ColorRes
        public static final int amber_50 = 2131099682;
        @ColorRes
        public static final int amber_500 = 2131099683;
        @ColorRes
        public static final int amber_600 = 2131099684;
        @ColorRes
        public static final int amber_700 = 2131099685;
        @ColorRes
        public static final int amber_800 = 2131099686;
        @ColorRes
        public static final int amber_900 = 2131099687;
        @ColorRes
        public static final int amber_a100 = 2131099688;
        @ColorRes
        public static final int amber_a200 = 2131099689;
        @ColorRes
        public static final int amber_a400 = 2131099690;
        @ColorRes
        public static final int amber_a700 = 2131099691;
        @ColorRes
        public static final int background_floating_material_dark = 2131099692;
        @ColorRes
        public static final int background_floating_material_light = 2131099693;
        @ColorRes
        public static final int background_material_dark = 2131099694;
        @ColorRes
        public static final int background_material_light = 2131099695;
        /**
         * black (2131099696) precedes the black_alpha_ run, which sorts by characters: _112 at
         * 2131099697, _128, _144, then _16 at 2131099700, up to _96 at 2131099711. The suffix
         * therefore does not rise with the value.
         */
        @ColorRes
        public static final int black = 2131099696;
        @ColorRes
        public static final int black_alpha_112 = 2131099697;
        @ColorRes
        public static final int black_alpha_128 = 2131099698;
        @ColorRes
        public static final int black_alpha_144 = 2131099699;
        @ColorRes
        public static final int black_alpha_16 = 2131099700;
        @ColorRes
        public static final int black_alpha_160 = 2131099701;
        @ColorRes
        public static final int black_alpha_176 = 2131099702;
        @ColorRes
        public static final int black_alpha_192 = 2131099703;
        @ColorRes
        public static final int black_alpha_208 = 2131099704;
        @ColorRes
        public static final int black_alpha_224 = 2131099705;
        @ColorRes
        public static final int black_alpha_240 = 2131099706;
        @ColorRes
        public static final int black_alpha_32 = 2131099707;
        @ColorRes
        public static final int black_alpha_48 = 2131099708;
        @ColorRes
        public static final int black_alpha_64 = 2131099709;
        @ColorRes
        public static final int black_alpha_80 = 2131099710;
        @ColorRes
        public static final int black_alpha_96 = 2131099711;
        @ColorRes
        public static final int blue_100 = 2131099712;
        @ColorRes
        public static final int blue_200 = 2131099713;
        @ColorRes
        public static final int blue_300 = 2131099714;
        @ColorRes
        public static final int blue_400 = 2131099715;
        @ColorRes
        public static final int blue_50 = 2131099716;
        @ColorRes
        public static final int blue_500 = 2131099717;
        @ColorRes
        public static final int blue_600 = 2131099718;
        @ColorRes
        public static final int blue_700 = 2131099719;
        @ColorRes
        public static final int blue_800 = 2131099720;
        @ColorRes
        public static final int blue_900 = 2131099721;
        @ColorRes
        public static final int blue_a100 = 2131099722;
        @ColorRes
        public static final int blue_a200 = 2131099723;
        @ColorRes
        public static final int blue_a400 = 2131099724;
        @ColorRes
        public static final int blue_a700 = 2131099725;
        /**
         * blue_grey has ten entries, from 2131099726 to 2131099735, with no _a accent entries;
         * grey (2131099897 to 2131099906) and brown (2131099742 to 2131099751) follow the same
         * ten-entry pattern. A loop that assumes fourteen per family would run past these.
         */
        @ColorRes
        public static final int blue_grey_100 = 2131099726;
        @ColorRes
        public static final int blue_grey_200 = 2131099727;
        @ColorRes
        public static final int blue_grey_300 = 2131099728;
        @ColorRes
        public static final int blue_grey_400 = 2131099729;
        @ColorRes
        public static final int blue_grey_50 = 2131099730;
        @ColorRes
        public static final int blue_grey_500 = 2131099731;
        @ColorRes
        public static final int blue_grey_600 = 2131099732;
        @ColorRes
        public static final int blue_grey_700 = 2131099733;
        @ColorRes
        public static final int blue_grey_800 = 2131099734;
        @ColorRes
        public static final int blue_grey_900 = 2131099735;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099736;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099737;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099738;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099739;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099740;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099741;
        @ColorRes
        public static final int brown_100 = 2131099742;
        @ColorRes
        public static final int brown_200 = 2131099743;
        @ColorRes
        public static final int brown_300 = 2131099744;
        @ColorRes
        public static final int brown_400 = 2131099745;
        @ColorRes
        public static final int brown_50 = 2131099746;
        @ColorRes
        public static final int brown_500 = 2131099747;
        @ColorRes
        public static final int brown_600 = 2131099748;
        @ColorRes
        public static final int brown_700 = 2131099749;
        @ColorRes
        public static final int brown_800 = 2131099750;
        @ColorRes
        public static final int brown_900 = 2131099751;
        @ColorRes
        public static final int button_material_dark = 2131099752;
        @ColorRes
        public static final int button_material_light = 2131099753;
        @ColorRes
        public static final int cb_gallery = 2131099754;
        @ColorRes
        public static final int cb_gallery_recycly = 2131099755;
        /**
         * colorAccent (2131099756), colorPrimary (2131099760) and colorPrimaryDark (2131099761)
         * are color references, while the attr class has colorAccent, colorPrimary and
         * colorPrimaryDark at 2130968682, 2130968689 and 2130968690. The nested class alone
         * decides which one is meant.
         */
        @ColorRes
        public static final int colorAccent = 2131099756;
        @ColorRes
        public static final int colorAccentAlpha = 2131099757;
        @ColorRes
        public static final int colorDark = 2131099758;
        @ColorRes
        public static final int colorLight = 2131099759;
        @ColorRes
        public static final int colorPrimary = 2131099760;
        @ColorRes
        public static final int colorPrimaryDark = 2131099761;
        /**
         * The color_ entries run from color_007ce6 (2131099762) to color_transparent2e
         * (2131099795). color_74C282 keeps its uppercase letters as written and still sorts
         * between color_666666 and color_8a62f2, since only its first digit after the underscore
         * decides that.
         */
        @ColorRes
        public static final int color_007ce6 = 2131099762;
        @ColorRes
        public static final int color_009578 = 2131099763;
        @ColorRes
        public static final int color_00bbd3 = 2131099764;
        @ColorRes
        public static final int color_00f0e7 = 2131099765;
        @ColorRes
        public static final int color_03a8f3 = 2131099766;
        @ColorRes
        public static final int color_08bae9 = 2131099767;
        @ColorRes
        public static final int color_08bea9 = 2131099768;
        @ColorRes
        public static final int color_0d65fc = 2131099769;
        @ColorRes
        public static final int color_113560 = 2131099770;
        @ColorRes
        public static final int color_2195f2 = 2131099771;
        @ColorRes
        public static final int color_333333 = 2131099772;
        @ColorRes
        public static final int color_3acc90 = 2131099773;
        @ColorRes
        public static final int color_4bae4f = 2131099774;
        @ColorRes
        public static final int color_666666 = 2131099775;
        @ColorRes
        public static final int color_74C282 = 2131099776;
        @ColorRes
        public static final int color_8a62f2 = 2131099777;
        @ColorRes
        public static final int color_999999 = 2131099778;
        @ColorRes
        public static final int color_a2e652 = 2131099779;
        @ColorRes
        public static final int color_aaaaaa = 2131099780;
        @ColorRes
        public static final int color_b3 = 2131099781;
        @ColorRes
        public static final int color_c759d7 = 2131099782;
        @ColorRes
        public static final int color_d5d5d5 = 2131099783;
        @ColorRes
        public static final int color_dddddd = 2131099784;
        @ColorRes
        public static final int color_eb4d44 = 2131099785;
        @ColorRes
        public static final int color_f47548 = 2131099786;
        @ColorRes
        public static final int color_f5f5f5 = 2131099787;
        @ColorRes
        public static final int color_f8f8f8 = 2131099788;
        @ColorRes
        public static final int color_fd7304 = 2131099789;
        @ColorRes
        public static final int color_feea3b = 2131099790;
        @ColorRes
        public static final int color_ff7a52 = 2131099791;
        @ColorRes
        public static final int color_ffad19 = 2131099792;
        @ColorRes
        public static final int color_ffc63d = 2131099793;
        /**
         * color_transparent00 (2131099794) and color_transparent2e (2131099795) end the color_ run
         * because letters sort after digits.
         */
        @ColorRes
        public static final int color_transparent00 = 2131099794;
        @ColorRes
        public static final int color_transparent2e = 2131099795;
        @ColorRes
        public static final int cyan_100 = 2131099796;
        @ColorRes
        public static final int cyan_200 = 2131099797;
        @ColorRes
        public static final int cyan_300 = 2131099798;
        @ColorRes
        public static final int cyan_400 = 2131099799;
        @ColorRes
        public static final int cyan_50 = 2131099800;
        @ColorRes
        public static final int cyan_500 = 2131099801;
        @ColorRes
        public static final int cyan_600 = 2131099802;
        @ColorRes
        public static final int cyan_700 = 2131099803;
        @ColorRes
        public static final int cyan_800 = 2131099804;
        @ColorRes
        public static final int cyan_900 = 2131099805;
        @ColorRes
        public static final int cyan_a100 = 2131099806;
        @ColorRes
        public static final int cyan_a200 = 2131099807;
        @ColorRes
        public static final int cyan_a400 = 2131099808;
        @ColorRes
        public static final int cyan_a700 = 2131099809;
        @ColorRes
        public static final int deep_orange_100 = 2131099810;
        @ColorRes
        public static final int deep_orange_200 = 2131099811;
        @ColorRes
        public static final int deep_orange_300 = 2131099812;
        @ColorRes
        public static final int deep_orange_400 = 2131099813;
        @ColorRes
        public static final int deep_orange_50 = 2131099814;
        @ColorRes
        public static final int deep_orange_500 = 2131099815;
        @ColorRes
        public static final int deep_orange_600 = 2131099816;
        @ColorRes
        public static final int deep_orange_700 = 2131099817;
        @ColorRes
        public static final int deep_orange_800 = 2131099818;
        @ColorRes
        public static final int deep_orange_900 = 2131099819;
        @ColorRes
        public static final int deep_orange_a100 = 2131099820;
        @ColorRes
        public static final int deep_orange_a200 = 2131099821;
        @ColorRes
        public static final int deep_orange_a400 = 2131099822;
        @ColorRes
        public static final int deep_orange_a700 = 2131099823;
        @ColorRes
        public static final int deep_purple_100 = 2131099824;
        @ColorRes
        public static final int deep_purple_200 = 2131099825;
        @ColorRes
        public static final int deep_purple_300 = 2131099826;
        @ColorRes
        public static final int deep_purple_400 = 2131099827;
        @ColorRes
        public static final int deep_purple_50 = 2131099828;
        @ColorRes
        public static final int deep_purple_500 = 2131099829;
        @ColorRes
        public static final int deep_purple_600 = 2131099830;
        @ColorRes
        public static final int deep_purple_700 = 2131099831;
        @ColorRes
        public static final int deep_purple_800 = 2131099832;
        @ColorRes
        public static final int deep_purple_900 = 2131099833;
        @ColorRes
        public static final int deep_purple_a100 = 2131099834;
        @ColorRes
        public static final int deep_purple_a200 = 2131099835;
        @ColorRes
        public static final int deep_purple_a400 = 2131099836;
        @ColorRes
        public static final int deep_purple_a700 = 2131099837;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099838;
        @ColorRes
        public static final int design_error = 2131099839;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099840;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099841;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099842;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099843;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099844;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099845;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099846;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099847;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099848;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099849;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099850;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099851;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099852;
        @ColorRes
        public static final int error_color_material = 2131099853;
        @ColorRes
        public static final int fit_item_textcolor = 2131099854;
        @ColorRes
        public static final int foreground_material_dark = 2131099855;
        @ColorRes
        public static final int foreground_material_light = 2131099856;
        /**
         * The g_default_ colors span 2131099857 to 2131099882. g_default_accent (2131099857)
         * precedes g_default_background (2131099858) and g_default_base_accent (2131099859)
         * because "a" sorts first.
         */
        @ColorRes
        public static final int g_default_accent = 2131099857;
        @ColorRes
        public static final int g_default_background = 2131099858;
        @ColorRes
        public static final int g_default_base_accent = 2131099859;
        @ColorRes
        public static final int g_default_base_accentDark = 2131099860;
        @ColorRes
        public static final int g_default_base_accentLight = 2131099861;
        @ColorRes
        public static final int g_default_base_background = 2131099862;
        @ColorRes
        public static final int g_default_base_backgroundDark = 2131099863;
        @ColorRes
        public static final int g_default_base_backgroundLight = 2131099864;
        @ColorRes
        public static final int g_default_base_primary = 2131099865;
        @ColorRes
        public static final int g_default_base_primaryDark = 2131099866;
        @ColorRes
        public static final int g_default_base_primaryLight = 2131099867;
        /**
         * g_default_base_ripple (2131099868) sits between the primary and secondary entries only
         * by name order; nothing ties these colors together beyond the prefix.
         */
        @ColorRes
        public static final int g_default_base_ripple = 2131099868;
        @ColorRes
        public static final int g_default_base_secondary = 2131099869;
        @ColorRes
        public static final int g_default_base_secondaryDark = 2131099870;
        @ColorRes
        public static final int g_default_base_secondaryLight = 2131099871;
        @ColorRes
        public static final int g_default_base_transparent = 2131099872;
        @ColorRes
        public static final int g_default_check_box = 2131099873;
        @ColorRes
        public static final int g_default_edit_view_hint = 2131099874;
        @ColorRes
        public static final int g_default_edit_view_line = 2131099875;
        @ColorRes
        public static final int g_default_float_action_bg = 2131099876;
        @ColorRes
        public static final int g_default_primary = 2131099877;
        @ColorRes
        public static final int g_default_seek_bar_indicator = 2131099878;
        @ColorRes
        public static final int g_default_seek_bar_ripple = 2131099879;
        @ColorRes
        public static final int g_default_seek_bar_scrubber = 2131099880;
        @ColorRes
        public static final int g_default_seek_bar_thumb = 2131099881;
        @ColorRes
        public static final int g_default_seek_bar_track = 2131099882;
        @ColorRes
        public static final int green_100 = 2131099883;
        @ColorRes
        public static final int green_200 = 2131099884;
        @ColorRes
        public static final int green_300 = 2131099885;
        @ColorRes
        public static final int green_400 = 2131099886;
        @ColorRes
        public static final int green_50 = 2131099887;
        @ColorRes
        public static final int green_500 = 2131099888;
        @ColorRes
        public static final int green_600 = 2131099889;
        @ColorRes
        public static final int green_700 = 2131099890;
        @ColorRes
        public static final int green_800 = 2131099891;
        @ColorRes
        public static final int green_900 = 2131099892;
        @ColorRes
        public static final int green_a100 = 2131099893;
        @ColorRes
        public static final int green_a200 = 2131099894;
        @ColorRes
        public static final int green_a400 = 2131099895;
        @ColorRes
        public static final int green_a700 = 2131099896;
        @ColorRes
        public static final int grey_100 = 2131099897;
        @ColorRes
        public static final int grey_200 = 2131099898;
        @ColorRes
        public static final int grey_300 = 2131099899;
        @ColorRes
        public static final int grey_400 = 2131099900;
        @ColorRes
        public static final int grey_50 = 2131099901;
        @ColorRes
        public static final int grey_500 = 2131099902;
        @ColorRes
        public static final int grey_600 = 2131099903;
        @ColorRes
        public static final int grey_700 = 2131099904;
        @ColorRes
        public static final int grey_800 = 2131099905;
        @ColorRes
        public static final int grey_900 = 2131099906;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099907;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099908;
        @ColorRes
        public static final int im_font_color_text_hint = 2131099909;
        @ColorRes
        public static final int indigo_100 = 2131099910;
        @ColorRes
        public static final int indigo_200 = 2131099911;
        @ColorRes
        public static final int indigo_300 = 2131099912;
        @ColorRes
        public static final int indigo_400 = 2131099913;
        @ColorRes
        public static final int indigo_50 = 2131099914;
        @ColorRes
        public static final int indigo_500 = 2131099915;
        @ColorRes
        public static final int indigo_600 = 2131099916;
        @ColorRes
        public static final int indigo_700 = 2131099917;
        @ColorRes
        public static final int indigo_800 = 2131099918;
        @ColorRes
        public static final int indigo_900 = 2131099919;
        @ColorRes
        public static final int indigo_a100 = 2131099920;
        @ColorRes
        public static final int indigo_a200 = 2131099921;
        @ColorRes
        public static final int indigo_a400 = 2131099922;
        @ColorRes
        public static final int indigo_a700 = 2131099923;
        @ColorRes
        public static final int light_blue_100 = 2131099924;
        @ColorRes
        public static final int light_blue_200 = 2131099925;
        @ColorRes
        public static final int light_blue_300 = 2131099926;
        @ColorRes
        public static final int light_blue_400 = 2131099927;
        @ColorRes
        public static final int light_blue_50 = 2131099928;
        @ColorRes
        public static final int light_blue_500 = 2131099929;
        @ColorRes
        public static final int light_blue_600 = 2131099930;
        @ColorRes
        public static final int light_blue_700 = 2131099931;
        @ColorRes
        public static final int light_blue_800 = 2131099932;
        @ColorRes
        public static final int light_blue_900 = 2131099933;
        @ColorRes
        public static final int light_blue_a100 = 2131099934;
        @ColorRes
        public static final int light_blue_a200 = 2131099935;
        @ColorRes
        public static final int light_blue_a400 = 2131099936;
        @ColorRes
        public static final int light_blue_a700 = 2131099937;
        @ColorRes
        public static final int light_green_100 = 2131099938;
        @ColorRes
        public static final int light_green_200 = 2131099939;
        @ColorRes
        public static final int light_green_300 = 2131099940;
        @ColorRes
        public static final int light_green_400 = 2131099941;
        @ColorRes
        public static final int light_green_50 = 2131099942;
        @ColorRes
        public static final int light_green_500 = 2131099943;
        @ColorRes
        public static final int light_green_600 = 2131099944;
        @ColorRes
        public static final int light_green_700 = 2131099945;
        @ColorRes
        public static final int light_green_800 = 2131099946;
        @ColorRes
        public static final int light_green_900 = 2131099947;
        @ColorRes
        public static final int light_green_a100 = 2131099948;
        @ColorRes
        public static final int light_green_a200 = 2131099949;
        @ColorRes
        public static final int light_green_a400 = 2131099950;
        @ColorRes
        public static final int light_green_a700 = 2131099951;
        @ColorRes
        public static final int lime_100 = 2131099952;
        @ColorRes
        public static final int lime_200 = 2131099953;
        @ColorRes
        public static final int lime_300 = 2131099954;
        @ColorRes
        public static final int lime_400 = 2131099955;
        @ColorRes
        public static final int lime_50 = 2131099956;
        @ColorRes
        public static final int lime_500 = 2131099957;
        @ColorRes
        public static final int lime_600 = 2131099958;
        @ColorRes
        public static final int lime_700 = 2131099959;
        @ColorRes
        public static final int lime_800 = 2131099960;
        @ColorRes
        public static final int lime_900 = 2131099961;
        @ColorRes
        public static final int lime_a100 = 2131099962;
        @ColorRes
        public static final int lime_a200 = 2131099963;
        @ColorRes
        public static final int lime_a400 = 2131099964;
        @ColorRes
        public static final int lime_a700 = 2131099965;
        /**
         * maskChatHeader (2131099966) is a camelCase name among snake_case ones and sorts purely
         * by its letters, after lime_a700 and before material_blue_grey_800.
         */
        @ColorRes
        public static final int maskChatHeader = 2131099966;
        /**
         * The material_ colors (2131099967 to 2131099978) are a separate set from the palette
         * families; material_grey_100 is not grey_100, whose value is 2131099897.
         */
        @ColorRes
        public static final int material_blue_grey_800 = 2131099967;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099968;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099969;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099970;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099971;
        @ColorRes
        public static final int material_grey_100 = 2131099972;
        @ColorRes
        public static final int material_grey_300 = 2131099973;
        @ColorRes
        public static final int material_grey_50 = 2131099974;
        @ColorRes
        public static final int material_grey_600 = 2131099975;
        @ColorRes
        public static final int material_grey_800 = 2131099976;
        @ColorRes
        public static final int material_grey_850 = 2131099977;
        @ColorRes
        public static final int material_grey_900 = 2131099978;
        /**
         * navIconTintLight (2131099979), navigation_select (2131099980) and navigation_select_bg
         * (2131099981) run in that order because "I" is uppercase and sorts before "i".
         */
        @ColorRes
        public static final int navIconTintLight = 2131099979;
        @ColorRes
        public static final int navigation_select = 2131099980;
        @ColorRes
        public static final int navigation_select_bg = 2131099981;
        @ColorRes
        public static final int notification_action_color_filter = 2131099982;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099983;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099984;
        @ColorRes
        public static final int orange_100 = 2131099985;
        @ColorRes
        public static final int orange_200 = 2131099986;
        @ColorRes
        public static final int orange_300 = 2131099987;
        @ColorRes
        public static final int orange_400 = 2131099988;
        @ColorRes
        public static final int orange_50 = 2131099989;
        @ColorRes
        public static final int orange_500 = 2131099990;
        @ColorRes
        public static final int orange_600 = 2131099991;
        @ColorRes
        public static final int orange_700 = 2131099992;
        @ColorRes
        public static final int orange_800 = 2131099993;
        @ColorRes
        public static final int orange_900 = 2131099994;
        @ColorRes
        public static final int orange_a100 = 2131099995;
        @ColorRes
        public static final int orange_a200 = 2131099996;
        @ColorRes
        public static final int orange_a400 = 2131099997;
        @ColorRes
        public static final int orange_a700 = 2131099998;
        @ColorRes
        public static final int pink_100 = 2131099999;
        @ColorRes
        public static final int pink_200 = 2131100000;
        @ColorRes
        public static final int pink_300 = 2131100001;
        @ColorRes
        public static final int pink_400 = 2131100002;
        @ColorRes
        public static final int pink_50 = 2131100003;
        @ColorRes
        public static final int pink_500 = 2131100004;
        @ColorRes
        public static final int pink_600 = 2131100005;
        @ColorRes
        public static final int pink_700 = 2131100006;
        @ColorRes
        public static final int pink_800 = 2131100007;
        @ColorRes
        public static final int pink_900 = 2131100008;
        @ColorRes
        public static final int pink_a100 = 2131100009;
        @ColorRes
        public static final int pink_a200 = 2131100010;
        @ColorRes
        public static final int pink_a400 = 2131100011;
        @ColorRes
        public static final int pink_a700 = 2131100012;
        @ColorRes
        public static final int primary_dark_material_dark = 2131100013;
        @ColorRes
        public static final int primary_dark_material_light = 2131100014;
        @ColorRes
        public static final int primary_material_dark = 2131100015;
        @ColorRes
        public static final int primary_material_light = 2131100016;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131100017;
        @ColorRes
        public static final int primary_text_default_material_light = 2131100018;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131100019;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131100020;
        @ColorRes
        public static final int purple_100 = 2131100021;
        @ColorRes
        public static final int purple_200 = 2131100022;
        @ColorRes
        public static final int purple_300 = 2131100023;
        @ColorRes
        public static final int purple_400 = 2131100024;
        @ColorRes
        public static final int purple_50 = 2131100025;
        @ColorRes
        public static final int purple_500 = 2131100026;
        @ColorRes
        public static final int purple_600 = 2131100027;
        @ColorRes
        public static final int purple_700 = 2131100028;
        @ColorRes
        public static final int purple_800 = 2131100029;
        @ColorRes
        public static final int purple_900 = 2131100030;
        @ColorRes
        public static final int purple_a100 = 2131100031;
        @ColorRes
        public static final int purple_a200 = 2131100032;
        @ColorRes
        public static final int purple_a400 = 2131100033;
        @ColorRes
        public static final int purple_a700 = 2131100034;
        @ColorRes
        public static final int red_100 = 2131100035;
        @ColorRes
        public static final int red_200 = 2131100036;
        @ColorRes
        public static final int red_300 = 2131100037;
        @ColorRes
        public static final int red_400 = 2131100038;
        @ColorRes
        public static final int red_50 = 2131100039;
        @ColorRes
        public static final int red_500 = 2131100040;
        @ColorRes
        public static final int red_600 = 2131100041;
        @ColorRes
        public static final int red_700 = 2131100042;
        @ColorRes
        public static final int red_800 = 2131100043;
        @ColorRes
        public static final int red_900 = 2131100044;
        @ColorRes
        public static final int red_a100 = 2131100045;
        @ColorRes
        public static final int red_a200 = 2131100046;
        @ColorRes
        public static final int red_a400 = 2131100047;
        @ColorRes
        public static final int red_a700 = 2131100048;
        @ColorRes
        public static final int ripple_material_dark = 2131100049;
        @ColorRes
        public static final int ripple_material_light = 2131100050;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131100051;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131100052;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131100053;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131100054;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131100055;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131100056;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131100057;
        @ColorRes
        public static final int switch_thumb_material_light = 2131100058;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131100059;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131100060;
        @ColorRes
        public static final int teal_100 = 2131100061;
        @ColorRes
        public static final int teal_200 = 2131100062;
        @ColorRes
        public static final int teal_300 = 2131100063;
        @ColorRes
        public static final int teal_400 = 2131100064;
        @ColorRes
        public static final int teal_50 = 2131100065;
        @ColorRes
        public static final int teal_500 = 2131100066;
        @ColorRes
        public static final int teal_600 = 2131100067;
        @ColorRes
        public static final int teal_700 = 2131100068;
        @ColorRes
        public static final int teal_800 = 2131100069;
        @ColorRes
        public static final int teal_900 = 2131100070;
        @ColorRes
        public static final int teal_a100 = 2131100071;
        @ColorRes
        public static final int teal_a200 = 2131100072;
        @ColorRes
        public static final int teal_a400 = 2131100073;
        @ColorRes
        public static final int teal_a700 = 2131100074;
        /**
         * The text colors textAccent through textSecond hold 2131100075 to 2131100080 and have no
         * partners in the attr class under these names.
         */
        @ColorRes
        public static final int textAccent = 2131100075;
        @ColorRes
        public static final int textBright = 2131100076;
        @ColorRes
        public static final int textDark = 2131100077;
        @ColorRes
        public static final int textLight = 2131100078;
        @ColorRes
        public static final int textPrimary = 2131100079;
        @ColorRes
        public static final int textSecond = 2131100080;
        @ColorRes
        public static final int tooltip_background_dark = 2131100081;
        @ColorRes
        public static final int tooltip_background_light = 2131100082;
        /**
         * trans (2131100083) and white (2131100084) are single-word colors; white begins the
         * white_alpha_ run just as black begins black_alpha_.
         */
        @ColorRes
        public static final int trans = 2131100083;
        @ColorRes
        public static final int white = 2131100084;
        /**
         * The white_alpha_ run mirrors black_alpha_ in order and size: white_alpha_112 at
         * 2131100085 through white_alpha_96 at 2131100099, fifteen apart from black_alpha_112 to
         * black_alpha_96 in both cases.
         */
        @ColorRes
        public static final int white_alpha_112 = 2131100085;
        @ColorRes
        public static final int white_alpha_128 = 2131100086;
        @ColorRes
        public static final int white_alpha_144 = 2131100087;
        @ColorRes
        public static final int white_alpha_16 = 2131100088;
        @ColorRes
        public static final int white_alpha_160 = 2131100089;
        @ColorRes
        public static final int white_alpha_176 = 2131100090;
        @ColorRes
        public static final int white_alpha_192 = 2131100091;
        @ColorRes
        public static final int white_alpha_208 = 2131100092;
        @ColorRes
        public static final int white_alpha_224 = 2131100093;
        @ColorRes
        public static final int white_alpha_240 = 2131100094;
        @ColorRes
        public static final int white_alpha_32 = 2131100095;
        @ColorRes
        public static final int white_alpha_48 = 2131100096;
        @ColorRes
        public static final int white_alpha_64 = 2131100097;
        @ColorRes
        public static final int white_alpha_80 = 2131100098;
        @ColorRes
        public static final int white_alpha_96 = 2131100099;
        /**
         * windowsBackground (2131100100) precedes windowsBackgroundLight (2131100101), as a prefix
         * always does here.
         */
        @ColorRes
        public static final int windowsBackground = 2131100100;
        @ColorRes
        public static final int windowsBackgroundLight = 2131100101;
        @ColorRes
        public static final int yellow_100 = 2131100102;
        @ColorRes
        public static final int yellow_200 = 2131100103;
        @ColorRes
        public static final int yellow_300 = 2131100104;
        @ColorRes
        public static final int yellow_400 = 2131100105;
        @ColorRes
        public static final int yellow_50 = 2131100106;
        @ColorRes
        public static final int yellow_500 = 2131100107;
        @ColorRes
        public static final int yellow_600 = 2131100108;
        @ColorRes
        public static final int yellow_700 = 2131100109;
        @ColorRes
        public static final int yellow_800 = 2131100110;
        @ColorRes
        public static final int yellow_900 = 2131100111;
        @ColorRes
        public static final int yellow_a100 = 2131100112;
        @ColorRes
        public static final int yellow_a200 = 2131100113;
        @ColorRes
        public static final int yellow_a400 = 2131100114;
        /**
         * yellow_a700, at 2131100115, is the last color and closes a full fourteen-entry family
         * that starts at yellow_100, 2131100102.
         */
        @ColorRes
        public static final int yellow_a700 = 2131100115;
    }

    public final static class bool {
        /**
         * abc_action_bar_embed_tabs (2131034113) and abc_allow_stacked_button_bar (2131034114)
         * come first because "ac" sorts before "al".
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        /**
         * abc_config_showMenuShortcutsWhenKeyboardPresent, at 2131034117, is the last boolean.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
    }

    public final static class attr {
        /**
         * above_wave_color (2130968577) opens the block, far from blow_wave_color (2130968653) and
         * the wave_ entries near the end, because the order depends only on each name's first
         * characters.
         */
        @AttrRes
        public static final int above_wave_color = 2130968577;
        @AttrRes
        public static final int actionBarDivider = 2130968578;
        @AttrRes
        public static final int actionBarItemBackground = 2130968579;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968580;
        @AttrRes
        public static final int actionBarSize = 2130968581;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968582;
        @AttrRes
        public static final int actionBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabStyle = 2130968585;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968586;
        @AttrRes
        public static final int actionBarTheme = 2130968587;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968588;
        @AttrRes
        public static final int actionButtonStyle = 2130968589;
        @AttrRes
        public static final int actionDropDownStyle = 2130968590;
        @AttrRes
        public static final int actionLayout = 2130968591;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968592;
        @AttrRes
        public static final int actionMenuTextColor = 2130968593;
        @AttrRes
        public static final int actionModeBackground = 2130968594;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968595;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968597;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968598;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968599;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968600;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968601;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968602;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968603;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968604;
        @AttrRes
        public static final int actionModeStyle = 2130968605;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968606;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968607;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968608;
        @AttrRes
        public static final int actionProviderClass = 2130968609;
        @AttrRes
        public static final int actionViewClass = 2130968610;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968611;
        /**
         * airPanelMaxHeight (2130968612) and airPanelMinHeight (2130968613) are attribute
         * references; the dimen entries of the same names, 2131230796 and 2131230797, are
         * different numbers and a different kind.
         */
        @AttrRes
        public static final int airPanelMaxHeight = 2130968612;
        @AttrRes
        public static final int airPanelMinHeight = 2130968613;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968614;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968615;
        @AttrRes
        public static final int alertDialogStyle = 2130968616;
        @AttrRes
        public static final int alertDialogTheme = 2130968617;
        @AttrRes
        public static final int allowStacking = 2130968618;
        @AttrRes
        public static final int alpha = 2130968619;
        @AttrRes
        public static final int alphabeticModifiers = 2130968620;
        /**
         * The arc_ attrs fill 2130968621 to 2130968633. arc_first_text (2130968623) precedes
         * arc_first_text_color and arc_first_text_size, and the same holds for arc_second_text at
         * 2130968629.
         */
        @AttrRes
        public static final int arc_angle_size = 2130968621;
        @AttrRes
        public static final int arc_bg_color = 2130968622;
        @AttrRes
        public static final int arc_first_text = 2130968623;
        @AttrRes
        public static final int arc_first_text_color = 2130968624;
        @AttrRes
        public static final int arc_first_text_size = 2130968625;
        @AttrRes
        public static final int arc_max_progress = 2130968626;
        @AttrRes
        public static final int arc_progress = 2130968627;
        @AttrRes
        public static final int arc_progress_color = 2130968628;
        @AttrRes
        public static final int arc_second_text = 2130968629;
        @AttrRes
        public static final int arc_second_text_color = 2130968630;
        @AttrRes
        public static final int arc_second_text_size = 2130968631;
        @AttrRes
        public static final int arc_start_angle = 2130968632;
        @AttrRes
        public static final int arc_stroke_width = 2130968633;
        @AttrRes
        public static final int arrowHeadLength = 2130968634;
        @AttrRes
        public static final int arrowShaftLength = 2130968635;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968636;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968637;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968638;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968639;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968640;
        @AttrRes
        public static final int autoSizeTextType = 2130968641;
        @AttrRes
        public static final int background = 2130968642;
        @AttrRes
        public static final int backgroundSplit = 2130968643;
        @AttrRes
        public static final int backgroundStacked = 2130968644;
        @AttrRes
        public static final int backgroundTint = 2130968645;
        @AttrRes
        public static final int backgroundTintMode = 2130968646;
        @AttrRes
        public static final int barLength = 2130968647;
        /**
         * The behavior_ attrs hold 2130968648 to 2130968652. They come after barLength
         * (2130968647) because "ba" sorts before "be".
         */
        @AttrRes
        public static final int behavior_autoHide = 2130968648;
        @AttrRes
        public static final int behavior_hideable = 2130968649;
        @AttrRes
        public static final int behavior_overlapTop = 2130968650;
        @AttrRes
        public static final int behavior_peekHeight = 2130968651;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968652;
        @AttrRes
        public static final int blow_wave_color = 2130968653;
        @AttrRes
        public static final int borderWidth = 2130968654;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968655;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968656;
        @AttrRes
        public static final int bottomSheetStyle = 2130968657;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968658;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968659;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968660;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968661;
        @AttrRes
        public static final int buttonBarStyle = 2130968662;
        @AttrRes
        public static final int buttonGravity = 2130968663;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968664;
        @AttrRes
        public static final int buttonStyle = 2130968665;
        @AttrRes
        public static final int buttonStyleSmall = 2130968666;
        @AttrRes
        public static final int buttonTint = 2130968667;
        @AttrRes
        public static final int buttonTintMode = 2130968668;
        @AttrRes
        public static final int checkboxStyle = 2130968669;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968670;
        /**
         * The civ_ attrs hold 2130968671 to 2130968674; civ_border_color, civ_border_overlay and
         * civ_border_width are consecutive, and civ_fill_color follows.
         */
        @AttrRes
        public static final int civ_border_color = 2130968671;
        @AttrRes
        public static final int civ_border_overlay = 2130968672;
        @AttrRes
        public static final int civ_border_width = 2130968673;
        @AttrRes
        public static final int civ_fill_color = 2130968674;
        @AttrRes
        public static final int closeIcon = 2130968675;
        @AttrRes
        public static final int closeItemLayout = 2130968676;
        @AttrRes
        public static final int collapseContentDescription = 2130968677;
        @AttrRes
        public static final int collapseIcon = 2130968678;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968679;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968680;
        /**
         * color (2130968681) is an attribute whose name is also the name of the nested color
         * class; inside R2, the field is reached only through R2.attr.color, while R2.color names
         * the class.
         */
        @AttrRes
        public static final int color = 2130968681;
        @AttrRes
        public static final int colorAccent = 2130968682;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968683;
        @AttrRes
        public static final int colorButtonNormal = 2130968684;
        @AttrRes
        public static final int colorControlActivated = 2130968685;
        @AttrRes
        public static final int colorControlHighlight = 2130968686;
        @AttrRes
        public static final int colorControlNormal = 2130968687;
        @AttrRes
        public static final int colorError = 2130968688;
        @AttrRes
        public static final int colorPrimary = 2130968689;
        @AttrRes
        public static final int colorPrimaryDark = 2130968690;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968691;
        /**
         * The com attrs comEmptyDrawable through comLoadingText hold 2130968692 to 2130968696.
         * They sort after colorSwitchThumbNormal because "m" follows "l".
         */
        @AttrRes
        public static final int comEmptyDrawable = 2130968692;
        @AttrRes
        public static final int comEmptyText = 2130968693;
        @AttrRes
        public static final int comErrorDrawable = 2130968694;
        @AttrRes
        public static final int comErrorText = 2130968695;
        @AttrRes
        public static final int comLoadingText = 2130968696;
        @AttrRes
        public static final int commitIcon = 2130968697;
        @AttrRes
        public static final int contentDescription = 2130968698;
        @AttrRes
        public static final int contentInsetEnd = 2130968699;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968700;
        @AttrRes
        public static final int contentInsetLeft = 2130968701;
        @AttrRes
        public static final int contentInsetRight = 2130968702;
        @AttrRes
        public static final int contentInsetStart = 2130968703;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968704;
        @AttrRes
        public static final int contentScrim = 2130968705;
        @AttrRes
        public static final int controlBackground = 2130968706;
        @AttrRes
        public static final int counterEnabled = 2130968707;
        @AttrRes
        public static final int counterMaxLength = 2130968708;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968709;
        @AttrRes
        public static final int counterTextAppearance = 2130968710;
        @AttrRes
        public static final int customNavigationLayout = 2130968711;
        @AttrRes
        public static final int defaultQueryHint = 2130968712;
        @AttrRes
        public static final int degree = 2130968713;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968714;
        @AttrRes
        public static final int dialogTheme = 2130968715;
        @AttrRes
        public static final int displayOptions = 2130968716;
        @AttrRes
        public static final int divider = 2130968717;
        @AttrRes
        public static final int dividerHorizontal = 2130968718;
        @AttrRes
        public static final int dividerPadding = 2130968719;
        @AttrRes
        public static final int dividerVertical = 2130968720;
        @AttrRes
        public static final int drawableSize = 2130968721;
        @AttrRes
        public static final int drawerArrowStyle = 2130968722;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968723;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968724;
        @AttrRes
        public static final int editTextBackground = 2130968725;
        @AttrRes
        public static final int editTextColor = 2130968726;
        @AttrRes
        public static final int editTextStyle = 2130968727;
        @AttrRes
        public static final int elevation = 2130968728;
        @AttrRes
        public static final int enabled_color = 2130968729;
        @AttrRes
        public static final int errorEnabled = 2130968730;
        @AttrRes
        public static final int errorTextAppearance = 2130968731;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968732;
        @AttrRes
        public static final int expanded = 2130968733;
        @AttrRes
        public static final int expandedTitleGravity = 2130968734;
        @AttrRes
        public static final int expandedTitleMargin = 2130968735;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968736;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968737;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968738;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968739;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968740;
        @AttrRes
        public static final int fabSize = 2130968741;
        @AttrRes
        public static final int fastScrollEnabled = 2130968742;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968743;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968744;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968745;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968746;
        @AttrRes
        public static final int font = 2130968747;
        @AttrRes
        public static final int fontFamily = 2130968748;
        /**
         * The fontProvider attrs hold 2130968749 to 2130968754, after font (2130968747) and
         * fontFamily (2130968748), since a prefix and then uppercase letters sort first.
         */
        @AttrRes
        public static final int fontProviderAuthority = 2130968749;
        @AttrRes
        public static final int fontProviderCerts = 2130968750;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968751;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968752;
        @AttrRes
        public static final int fontProviderPackage = 2130968753;
        @AttrRes
        public static final int fontProviderQuery = 2130968754;
        @AttrRes
        public static final int fontStyle = 2130968755;
        @AttrRes
        public static final int fontWeight = 2130968756;
        @AttrRes
        public static final int foregroundInsidePadding = 2130968757;
        /**
         * The g-prefixed attrs with an uppercase second letter run from gAllowTrackClickToDrag
         * (2130968758) to gValue (2130968827). gapBetweenBars (2130968828) comes after all of them
         * because uppercase letters sort before lowercase "a".
         */
        @AttrRes
        public static final int gAllowTrackClickToDrag = 2130968758;
        @AttrRes
        public static final int gAutoRun = 2130968759;
        @AttrRes
        public static final int gBackgroundColor = 2130968760;
        @AttrRes
        public static final int gBackgroundLineSize = 2130968761;
        @AttrRes
        public static final int gBalloonMarkerStyle = 2130968762;
        @AttrRes
        public static final int gBorder = 2130968763;
        @AttrRes
        public static final int gBorderColor = 2130968764;
        @AttrRes
        public static final int gBorderSize = 2130968765;
        @AttrRes
        public static final int gButtonStyle = 2130968766;
        @AttrRes
        public static final int gCheckBoxStyle = 2130968767;
        /**
         * gCornerRadius (2130968768) precedes the four corner variants BL, BR, TL and TR at
         * 2130968769 to 2130968772. gTouchCornerRadius and its variants follow the same pattern at
         * 2130968817 to 2130968821.
         */
        @AttrRes
        public static final int gCornerRadius = 2130968768;
        @AttrRes
        public static final int gCornerRadiusBL = 2130968769;
        @AttrRes
        public static final int gCornerRadiusBR = 2130968770;
        @AttrRes
        public static final int gCornerRadiusTL = 2130968771;
        @AttrRes
        public static final int gCornerRadiusTR = 2130968772;
        @AttrRes
        public static final int gEditTextStyle = 2130968773;
        @AttrRes
        public static final int gFloatActionButtonStyle = 2130968774;
        @AttrRes
        public static final int gFont = 2130968775;
        @AttrRes
        public static final int gForegroundColor = 2130968776;
        @AttrRes
        public static final int gForegroundLineSize = 2130968777;
        @AttrRes
        public static final int gHintTitle = 2130968778;
        @AttrRes
        public static final int gHintTitlePaddingBottom = 2130968779;
        @AttrRes
        public static final int gHintTitlePaddingLeft = 2130968780;
        @AttrRes
        public static final int gHintTitlePaddingRight = 2130968781;
        @AttrRes
        public static final int gHintTitlePaddingTop = 2130968782;
        @AttrRes
        public static final int gHintTitleTextSize = 2130968783;
        @AttrRes
        public static final int gImageViewStyle = 2130968784;
        @AttrRes
        public static final int gIndicator = 2130968785;
        @AttrRes
        public static final int gIndicatorBackgroundColor = 2130968786;
        @AttrRes
        public static final int gIndicatorFormatter = 2130968787;
        @AttrRes
        public static final int gIndicatorSeparation = 2130968788;
        @AttrRes
        public static final int gIndicatorTextAppearance = 2130968789;
        @AttrRes
        public static final int gIndicatorTextPadding = 2130968790;
        @AttrRes
        public static final int gInterceptEvent = 2130968791;
        @AttrRes
        public static final int gIntervalSize = 2130968792;
        @AttrRes
        public static final int gLineColor = 2130968793;
        @AttrRes
        public static final int gLineSize = 2130968794;
        @AttrRes
        public static final int gLoadingStyle = 2130968795;
        @AttrRes
        public static final int gMarkColor = 2130968796;
        @AttrRes
        public static final int gMarkSize = 2130968797;
        @AttrRes
        public static final int gMarkerBackgroundColor = 2130968798;
        @AttrRes
        public static final int gMarkerElevation = 2130968799;
        @AttrRes
        public static final int gMarkerSeparation = 2130968800;
        @AttrRes
        public static final int gMarkerTextAppearance = 2130968801;
        @AttrRes
        public static final int gMarkerTextPadding = 2130968802;
        /**
         * gMax is 2130968803 and gMin is 2130968804. The values are references, so comparing them
         * says nothing about the limits they name.
         */
        @AttrRes
        public static final int gMax = 2130968803;
        @AttrRes
        public static final int gMin = 2130968804;
        @AttrRes
        public static final int gMirrorForRtl = 2130968805;
        @AttrRes
        public static final int gProgressFloat = 2130968806;
        @AttrRes
        public static final int gProgressStyle = 2130968807;
        @AttrRes
        public static final int gRippleColor = 2130968808;
        @AttrRes
        public static final int gScrubberColor = 2130968809;
        @AttrRes
        public static final int gScrubberStroke = 2130968810;
        @AttrRes
        public static final int gSeekBarStyle = 2130968811;
        @AttrRes
        public static final int gTextViewStyle = 2130968812;
        @AttrRes
        public static final int gThumbColor = 2130968813;
        @AttrRes
        public static final int gThumbSize = 2130968814;
        @AttrRes
        public static final int gTickSize = 2130968815;
        @AttrRes
        public static final int gTouchColor = 2130968816;
        @AttrRes
        public static final int gTouchCornerRadius = 2130968817;
        @AttrRes
        public static final int gTouchCornerRadiusBL = 2130968818;
        @AttrRes
        public static final int gTouchCornerRadiusBR = 2130968819;
        @AttrRes
        public static final int gTouchCornerRadiusTL = 2130968820;
        @AttrRes
        public static final int gTouchCornerRadiusTR = 2130968821;
        @AttrRes
        public static final int gTouchDurationRate = 2130968822;
        @AttrRes
        public static final int gTouchEffect = 2130968823;
        @AttrRes
        public static final int gTouchSize = 2130968824;
        @AttrRes
        public static final int gTrackColor = 2130968825;
        @AttrRes
        public static final int gTrackStroke = 2130968826;
        @AttrRes
        public static final int gValue = 2130968827;
        @AttrRes
        public static final int gapBetweenBars = 2130968828;
        @AttrRes
        public static final int goIcon = 2130968829;
        @AttrRes
        public static final int headerLayout = 2130968830;
        /**
         * height (2130968831) is a single attr distinct from maxHeight (2130968884) and minHeight
         * (2130968888), which sort under "m".
         */
        @AttrRes
        public static final int height = 2130968831;
        @AttrRes
        public static final int hideOnContentScroll = 2130968832;
        @AttrRes
        public static final int hintAnimationEnabled = 2130968833;
        @AttrRes
        public static final int hintEnabled = 2130968834;
        @AttrRes
        public static final int hintTextAppearance = 2130968835;
        @AttrRes
        public static final int homeAsUpIndicator = 2130968836;
        @AttrRes
        public static final int homeLayout = 2130968837;
        /**
         * The attr icon is 2130968838, separate from the id icon at 2131492953.
         */
        @AttrRes
        public static final int icon = 2130968838;
        @AttrRes
        public static final int iconTint = 2130968839;
        @AttrRes
        public static final int iconTintMode = 2130968840;
        @AttrRes
        public static final int iconifiedByDefault = 2130968841;
        @AttrRes
        public static final int imageButtonStyle = 2130968842;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130968843;
        @AttrRes
        public static final int indicatorColor = 2130968844;
        @AttrRes
        public static final int indicatorName = 2130968845;
        @AttrRes
        public static final int initialActivityCount = 2130968846;
        @AttrRes
        public static final int insetForeground = 2130968847;
        @AttrRes
        public static final int isLightTheme = 2130968848;
        @AttrRes
        public static final int itemBackground = 2130968849;
        @AttrRes
        public static final int itemIconTint = 2130968850;
        @AttrRes
        public static final int itemPadding = 2130968851;
        @AttrRes
        public static final int itemTextAppearance = 2130968852;
        @AttrRes
        public static final int itemTextColor = 2130968853;
        @AttrRes
        public static final int keylines = 2130968854;
        /**
         * layout (2130968855) and layoutManager (2130968856) come before layout_anchor
         * (2130968857), since uppercase "M" sorts before "_".
         */
        @AttrRes
        public static final int layout = 2130968855;
        @AttrRes
        public static final int layoutManager = 2130968856;
        @AttrRes
        public static final int layout_anchor = 2130968857;
        @AttrRes
        public static final int layout_anchorGravity = 2130968858;
        @AttrRes
        public static final int layout_behavior = 2130968859;
        @AttrRes
        public static final int layout_collapseMode = 2130968860;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130968861;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968862;
        @AttrRes
        public static final int layout_insetEdge = 2130968863;
        @AttrRes
        public static final int layout_keyline = 2130968864;
        @AttrRes
        public static final int layout_scrollFlags = 2130968865;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130968866;
        /**
         * layout_srlBackgroundColor (2130968867) and layout_srlSpinnerStyle (2130968868) sort
         * under "layout_", far from the srl attrs that start at 2130968952.
         */
        @AttrRes
        public static final int layout_srlBackgroundColor = 2130968867;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 2130968868;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968869;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968870;
        @AttrRes
        public static final int listItemLayout = 2130968871;
        @AttrRes
        public static final int listLayout = 2130968872;
        @AttrRes
        public static final int listMenuViewStyle = 2130968873;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968874;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968875;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968876;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968877;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968878;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968879;
        @AttrRes
        public static final int logo = 2130968880;
        @AttrRes
        public static final int logoDescription = 2130968881;
        @AttrRes
        public static final int maxActionInlineWidth = 2130968882;
        @AttrRes
        public static final int maxButtonHeight = 2130968883;
        @AttrRes
        public static final int maxHeight = 2130968884;
        @AttrRes
        public static final int maxWidth = 2130968885;
        @AttrRes
        public static final int measureWithLargestChild = 2130968886;
        @AttrRes
        public static final int menu = 2130968887;
        @AttrRes
        public static final int minHeight = 2130968888;
        @AttrRes
        public static final int minWidth = 2130968889;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968890;
        @AttrRes
        public static final int navigationContentDescription = 2130968891;
        @AttrRes
        public static final int navigationIcon = 2130968892;
        @AttrRes
        public static final int navigationMode = 2130968893;
        @AttrRes
        public static final int normal_color = 2130968894;
        @AttrRes
        public static final int numericModifiers = 2130968895;
        @AttrRes
        public static final int overlapAnchor = 2130968896;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968897;
        @AttrRes
        public static final int paddingEnd = 2130968898;
        @AttrRes
        public static final int paddingStart = 2130968899;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968900;
        @AttrRes
        public static final int panelBackground = 2130968901;
        @AttrRes
        public static final int panelMenuListTheme = 2130968902;
        @AttrRes
        public static final int panelMenuListWidth = 2130968903;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130968904;
        @AttrRes
        public static final int passwordToggleDrawable = 2130968905;
        @AttrRes
        public static final int passwordToggleEnabled = 2130968906;
        @AttrRes
        public static final int passwordToggleTint = 2130968907;
        @AttrRes
        public static final int passwordToggleTintMode = 2130968908;
        @AttrRes
        public static final int popupMenuStyle = 2130968909;
        @AttrRes
        public static final int popupTheme = 2130968910;
        @AttrRes
        public static final int popupWindowStyle = 2130968911;
        @AttrRes
        public static final int preserveIconSpacing = 2130968912;
        @AttrRes
        public static final int pressedTranslationZ = 2130968913;
        @AttrRes
        public static final int pressed_color = 2130968914;
        /**
         * progress (2130968915) precedes progressBarPadding and progressBarStyle at 2130968916 and
         * 2130968917, as a prefix does.
         */
        @AttrRes
        public static final int progress = 2130968915;
        @AttrRes
        public static final int progressBarPadding = 2130968916;
        @AttrRes
        public static final int progressBarStyle = 2130968917;
        @AttrRes
        public static final int queryBackground = 2130968918;
        @AttrRes
        public static final int queryHint = 2130968919;
        @AttrRes
        public static final int radioButtonStyle = 2130968920;
        @AttrRes
        public static final int radius_size = 2130968921;
        @AttrRes
        public static final int ratingBarStyle = 2130968922;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968923;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968924;
        @AttrRes
        public static final int reverseLayout = 2130968925;
        @AttrRes
        public static final int rippleColor = 2130968926;
        @AttrRes
        public static final int scrimAnimationDuration = 2130968927;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968928;
        @AttrRes
        public static final int searchHintIcon = 2130968929;
        @AttrRes
        public static final int searchIcon = 2130968930;
        @AttrRes
        public static final int searchViewStyle = 2130968931;
        @AttrRes
        public static final int seekBarStyle = 2130968932;
        @AttrRes
        public static final int selectableItemBackground = 2130968933;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968934;
        @AttrRes
        public static final int shadowAlpha = 2130968935;
        @AttrRes
        public static final int shadowColor = 2130968936;
        @AttrRes
        public static final int shadowDx = 2130968937;
        @AttrRes
        public static final int shadowDy = 2130968938;
        @AttrRes
        public static final int shadowRadius = 2130968939;
        @AttrRes
        public static final int showAsAction = 2130968940;
        @AttrRes
        public static final int showDividers = 2130968941;
        @AttrRes
        public static final int showLines = 2130968942;
        @AttrRes
        public static final int showText = 2130968943;
        @AttrRes
        public static final int showTitle = 2130968944;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968945;
        @AttrRes
        public static final int spanCount = 2130968946;
        @AttrRes
        public static final int spinBars = 2130968947;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968948;
        @AttrRes
        public static final int spinnerStyle = 2130968949;
        @AttrRes
        public static final int splitTrack = 2130968950;
        @AttrRes
        public static final int srcCompat = 2130968951;
        /**
         * The srl attrs fill 2130968952 (srlAccentColor) to 2130968999 (srlTextTimeMarginTop).
         * srlEnable entries are contiguous from 2130968964 to 2130968981, and srlFooter entries
         * come before srlHeader entries because "F" sorts before "H".
         */
        @AttrRes
        public static final int srlAccentColor = 2130968952;
        @AttrRes
        public static final int srlAnimatingColor = 2130968953;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130968954;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130968955;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130968956;
        @AttrRes
        public static final int srlDragRate = 2130968957;
        @AttrRes
        public static final int srlDrawableArrow = 2130968958;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130968959;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130968960;
        @AttrRes
        public static final int srlDrawableProgress = 2130968961;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130968962;
        @AttrRes
        public static final int srlDrawableSize = 2130968963;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 2130968964;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 2130968965;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130968966;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130968967;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130968968;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130968969;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130968970;
        @AttrRes
        public static final int srlEnableLastTime = 2130968971;
        @AttrRes
        public static final int srlEnableLoadMore = 2130968972;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130968973;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130968974;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130968975;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130968976;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130968977;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130968978;
        @AttrRes
        public static final int srlEnableRefresh = 2130968979;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130968980;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130968981;
        @AttrRes
        public static final int srlFinishDuration = 2130968982;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130968983;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130968984;
        @AttrRes
        public static final int srlFooterHeight = 2130968985;
        @AttrRes
        public static final int srlFooterInsetStart = 2130968986;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130968987;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130968988;
        @AttrRes
        public static final int srlHeaderHeight = 2130968989;
        @AttrRes
        public static final int srlHeaderInsetStart = 2130968990;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130968991;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130968992;
        @AttrRes
        public static final int srlIndicatorColor = 2130968993;
        @AttrRes
        public static final int srlNormalColor = 2130968994;
        @AttrRes
        public static final int srlPrimaryColor = 2130968995;
        @AttrRes
        public static final int srlReboundDuration = 2130968996;
        @AttrRes
        public static final int srlTextSizeTime = 2130968997;
        @AttrRes
        public static final int srlTextSizeTitle = 2130968998;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130968999;
        @AttrRes
        public static final int stackFromEnd = 2130969000;
        @AttrRes
        public static final int state_above_anchor = 2130969001;
        @AttrRes
        public static final int state_collapsed = 2130969002;
        @AttrRes
        public static final int state_collapsible = 2130969003;
        @AttrRes
        public static final int statusBarBackground = 2130969004;
        @AttrRes
        public static final int statusBarScrim = 2130969005;
        @AttrRes
        public static final int subMenuArrow = 2130969006;
        @AttrRes
        public static final int submitBackground = 2130969007;
        @AttrRes
        public static final int subtitle = 2130969008;
        @AttrRes
        public static final int subtitleTextAppearance = 2130969009;
        @AttrRes
        public static final int subtitleTextColor = 2130969010;
        @AttrRes
        public static final int subtitleTextStyle = 2130969011;
        @AttrRes
        public static final int suggestionRowLayout = 2130969012;
        @AttrRes
        public static final int switchMinWidth = 2130969013;
        @AttrRes
        public static final int switchPadding = 2130969014;
        @AttrRes
        public static final int switchStyle = 2130969015;
        @AttrRes
        public static final int switchTextAppearance = 2130969016;
        @AttrRes
        public static final int tabBackground = 2130969017;
        @AttrRes
        public static final int tabContentStart = 2130969018;
        @AttrRes
        public static final int tabGravity = 2130969019;
        @AttrRes
        public static final int tabIndicatorColor = 2130969020;
        @AttrRes
        public static final int tabIndicatorHeight = 2130969021;
        @AttrRes
        public static final int tabMaxWidth = 2130969022;
        @AttrRes
        public static final int tabMinWidth = 2130969023;
        /**
         * The attr tabMode is 2130969024, distinct from the id tabMode at 2131493051.
         */
        @AttrRes
        public static final int tabMode = 2130969024;
        @AttrRes
        public static final int tabPadding = 2130969025;
        @AttrRes
        public static final int tabPaddingBottom = 2130969026;
        @AttrRes
        public static final int tabPaddingEnd = 2130969027;
        @AttrRes
        public static final int tabPaddingStart = 2130969028;
        @AttrRes
        public static final int tabPaddingTop = 2130969029;
        @AttrRes
        public static final int tabSelectedTextColor = 2130969030;
        @AttrRes
        public static final int tabTextAppearance = 2130969031;
        @AttrRes
        public static final int tabTextColor = 2130969032;
        @AttrRes
        public static final int textAllCaps = 2130969033;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969034;
        @AttrRes
        public static final int textAppearanceListItem = 2130969035;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969036;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969037;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969038;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969039;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969040;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969041;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969042;
        @AttrRes
        public static final int textColorError = 2130969043;
        @AttrRes
        public static final int textColorSearchUrl = 2130969044;
        @AttrRes
        public static final int theme = 2130969045;
        @AttrRes
        public static final int thickness = 2130969046;
        @AttrRes
        public static final int thumbTextPadding = 2130969047;
        @AttrRes
        public static final int thumbTint = 2130969048;
        @AttrRes
        public static final int thumbTintMode = 2130969049;
        @AttrRes
        public static final int tickMark = 2130969050;
        @AttrRes
        public static final int tickMarkTint = 2130969051;
        @AttrRes
        public static final int tickMarkTintMode = 2130969052;
        @AttrRes
        public static final int tint = 2130969053;
        @AttrRes
        public static final int tintMode = 2130969054;
        /**
         * The attr title is 2130969055. titleEnabled and the titleMargin entries follow at
         * 2130969056 to 2130969062, since title is a prefix of all of them.
         */
        @AttrRes
        public static final int title = 2130969055;
        @AttrRes
        public static final int titleEnabled = 2130969056;
        @AttrRes
        public static final int titleMargin = 2130969057;
        @AttrRes
        public static final int titleMarginBottom = 2130969058;
        @AttrRes
        public static final int titleMarginEnd = 2130969059;
        @AttrRes
        public static final int titleMarginStart = 2130969060;
        @AttrRes
        public static final int titleMarginTop = 2130969061;
        @AttrRes
        public static final int titleMargins = 2130969062;
        @AttrRes
        public static final int titleTextAppearance = 2130969063;
        @AttrRes
        public static final int titleTextColor = 2130969064;
        @AttrRes
        public static final int titleTextStyle = 2130969065;
        @AttrRes
        public static final int toolbarId = 2130969066;
        @AttrRes
        public static final int toolbarMenuIconColor = 2130969067;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969068;
        @AttrRes
        public static final int toolbarStyle = 2130969069;
        @AttrRes
        public static final int toolbarTitleColor = 2130969070;
        @AttrRes
        public static final int toolbarTitleSize = 2130969071;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969072;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969073;
        @AttrRes
        public static final int tooltipText = 2130969074;
        @AttrRes
        public static final int track = 2130969075;
        @AttrRes
        public static final int trackTint = 2130969076;
        @AttrRes
        public static final int trackTintMode = 2130969077;
        @AttrRes
        public static final int useCompatPadding = 2130969078;
        @AttrRes
        public static final int voiceIcon = 2130969079;
        /**
         * waveViewStyle (2130969080) precedes wave_height, wave_hz and wave_length (2130969081 to
         * 2130969083) because uppercase "V" sorts before "_".
         */
        @AttrRes
        public static final int waveViewStyle = 2130969080;
        @AttrRes
        public static final int wave_height = 2130969081;
        @AttrRes
        public static final int wave_hz = 2130969082;
        @AttrRes
        public static final int wave_length = 2130969083;
        @AttrRes
        public static final int windowActionBar = 2130969084;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969085;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969086;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969087;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969088;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969089;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969090;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969091;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969092;
        /**
         * windowNoTitle, at 2130969093, is the last attr.
         */
        @AttrRes
        public static final int windowNoTitle = 2130969093;
    }

    public final static class array {
        @ArrayRes
        public static final int g_default_loading_fg = 2130903041;
    }
}
