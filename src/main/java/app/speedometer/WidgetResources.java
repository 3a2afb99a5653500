/*
 * Holds a second set of named integer constants in the same style as AppResources, for layouts,
 * strings, view ids and mipmap images. Every value is a static final int literal, so it is a
 * compile-time constant copied into the classes that read it, and those classes must be rebuilt
 * after a change here. Each nested class draws from the same numeric band as its counterpart in
 * AppResources without reusing any number: strings carry on from 2131230759 where
 * AppResources.Strings stops at 2131230758, while layouts, ids and mipmaps sit just outside the
 * AppResources runs.
 */
package app.speedometer;

public final class WidgetResources {

    /**
     * Three handles at 2130903041 to 2130903043 and layout_main at 2130903057 bracket
     * AppResources.Layouts, which holds 2130903045 to 2130903056, so layout_main is not adjacent
     * to the other three fields here.
     */
    public final static class WidgetLayouts {
        public static final int layout_notification = 2130903041;
        public static final int layout_notification_alt = 2130903042;
        public static final int layout_widget = 2130903043;
        public static final int layout_main = 2130903057;
    }

    /**
     * One hundred and thirty-four handles in three runs: 2131230770 to 2131230889 from tab_search
     * to minutes in field order, then 2131230759 to 2131230769 listed out of order, then
     * 2131230890 to 2131230892 for the _2 fields; with AppResources.Strings the band is filled
     * without a gap from 2131230720 to 2131230892.
     */
    public final static class WidgetStrings {
        public static final int tab_search = 2131230770;
        public static final int tab_downloads = 2131230771;
        public static final int tab_playlist = 2131230772;
        public static final int tab_library = 2131230773;
        public static final int tab_now_plaing = 2131230774;
        public static final int tab_settings = 2131230775;
        public static final int tab_download_location = 2131230776;
        public static final int message_please_wait = 2131230777;
        public static final int message_loading = 2131230778;
        public static final int message_searching_for = 2131230779;
        public static final int hint_main_search = 2131230780;
        public static final int hint_filter_artists = 2131230781;
        public static final int hint_filter_songs = 2131230782;
        public static final int hint_filter_playlists = 2131230783;
        public static final int hint_filter_genres = 2131230784;
        public static final int hint_filter_files = 2131230785;
        public static final int search_your_results_appear_here = 2131230786;
        public static final int search_no_results_for = 2131230787;
        public static final int search_try_different_query = 2131230788;
        public static final int search_please_enter_query = 2131230789;
        public static final int download_finished = 2131230790;
        public static final int download_started = 2131230791;
        public static final int download_cached = 2131230792;
        public static final int download_dialog_download_location = 2131230793;
        public static final int download_dialog_download = 2131230794;
        public static final int download_dialog_cancel = 2131230795;
        public static final int download_dialog_show_lyrics = 2131230796;
        public static final int download_dialog_no_lyrics = 2131230797;
        public static final int lyrics = 2131230798;
        public static final int edit_mp3 = 2131230799;
        public static final int edit_mp3_title = 2131230800;
        public static final int edit_mp3_artist = 2131230801;
        public static final int edit_mp3_album = 2131230802;
        public static final int edit_mp3_use_album_cover = 2131230803;
        public static final int edit_mp3_ok = 2131230804;
        public static final int edit_mp3_cancel = 2131230805;
        public static final int add_folder = 2131230806;
        public static final int add_new_folder = 2131230807;
        public static final int all_playlists = 2131230808;
        public static final int create = 2131230809;
        public static final int create_new_playlist = 2131230810;
        public static final int does_not_support_type = 2131230811;
        public static final int done = 2131230812;
        public static final int error_getting_url = 2131230813;
        public static final int folder_name = 2131230814;
        public static final int last_played_playlist = 2131230815;
        public static final int no_previous_playlists = 2131230816;
        public static final int no_songs_in_the_last_playlist = 2131230817;
        public static final int playlist = 2131230818;
        public static final int playlist_cannot_be_empty = 2131230819;
        public static final int playlist_is_empty = 2131230820;
        public static final int playlists_are_missing = 2131230821;
        public static final int select_playlist = 2131230822;
        public static final int show_equalizer = 2131230823;
        public static final int song_in_the_playlist = 2131230824;
        public static final int the_playlist_was_deleted = 2131230825;
        public static final int undo_deletion = 2131230826;
        public static final int play = 2131230827;
        public static final int pause = 2131230828;
        public static final int retry = 2131230829;
        public static final int next = 2131230830;
        public static final int add_to_playlist = 2131230831;
        public static final int delete_item = 2131230832;
        public static final int downloads_empty = 2131230833;
        public static final int library_empty = 2131230834;
        public static final int message_undo_bar = 2131230835;
        public static final int search_message_no_internet = 2131230836;
        public static final int share_app_title = 2131230837;
        public static final int share_app_description = 2131230838;
        public static final int share_app_yes = 2131230839;
        public static final int share_app_yes_short = 2131230840;
        public static final int share_app_no = 2131230841;
        public static final int share_app_fail = 2131230842;
        public static final int filter = 2131230843;
        public static final int duration = 2131230844;
        public static final int error_try_later = 2131230845;
        public static final int error_try_different = 2131230846;
        public static final int loading_download_options = 2131230847;
        public static final int converting_video = 2131230848;
        public static final int several_minutes = 2131230849;
        public static final int cannot_convert = 2131230850;
        public static final int low_quality = 2131230851;
        public static final int medium_quality = 2131230852;
        public static final int high_quality = 2131230853;
        public static final int audio_mp3 = 2131230854;
        public static final int experimental_feature = 2131230855;
        public static final int downloaded = 2131230856;
        public static final int downloading = 2131230857;
        public static final int paused = 2131230858;
        public static final int play_video = 2131230859;
        public static final int delete_video = 2131230860;
        public static final int delete_song = 2131230861;
        public static final int play_song = 2131230862;
        public static final int resume_download = 2131230863;
        public static final int pause_download = 2131230864;
        public static final int stop_download = 2131230865;
        public static final int close = 2131230866;
        /**
         * tab_browser and tab_playlists, at 2131230867 and 2131230868, belong to the same run as
         * the tab_ fields at the top but sit about ninety values after tab_settings at 2131230775;
         * numbers follow field order, not name prefix.
         */
        public static final int tab_browser = 2131230867;
        public static final int tab_playlists = 2131230868;
        public static final int upload_date = 2131230869;
        public static final int view_count = 2131230870;
        public static final int rating = 2131230871;
        public static final int relevance = 2131230872;
        public static final int confirm = 2131230873;
        public static final int confirm_download_song = 2131230874;
        public static final int confirm_download_video = 2131230875;
        public static final int confirm_delete_playlist = 2131230876;
        public static final int not_connected = 2131230877;
        public static final int server_error = 2131230878;
        public static final int already_downloaded = 2131230879;
        public static final int error_playing = 2131230880;
        public static final int no_results = 2131230881;
        public static final int now_playing = 2131230882;
        /**
         * now_playing, now and playing are three separate handles, 2131230882 to 2131230884, so
         * the combined text never shares a value with its parts.
         */
        public static final int now = 2131230883;
        public static final int playing = 2131230884;
        public static final int share = 2131230885;
        public static final int create_playlist = 2131230886;
        public static final int playlist_name = 2131230887;
        public static final int songs = 2131230888;
        public static final int minutes = 2131230889;

        /**
         * This block covers 2131230759 to 2131230769 but lists rate_ first: rate_title is
         * 2131230765, while update_app_version, seven fields later, is 2131230759, the lowest
         * value in this class; each value comes from its literal, so reordering the fields changes
         * no number.
         */
        public static final int rate_title = 2131230765;
        public static final int rate_description = 2131230766;
        public static final int rate_yes = 2131230767;
        public static final int rate_no = 2131230768;
        public static final int rate_thanks = 2131230769;
        public static final int update_app_install_now = 2131230763;
        public static final int update_app_update_now = 2131230764;
        public static final int update_app_version = 2131230759;
        public static final int update_app_description = 2131230760;
        public static final int update_app_description2 = 2131230761;
        public static final int update_app_install_update = 2131230762;

        /**
         * The second rate set carries on after minutes at 2131230890 to 2131230892 and has three
         * fields, title, description and yes, against five in the first set.
         */
        public static final int rate_title_2 = 2131230890;
        public static final int rate_description_2 = 2131230891;
        public static final int rate_yes_2 = 2131230892;
    }

    /**
     * Four view ids listed out of numeric order: notification_image is 2131427329,
     * notification_title 2131427330, notification_description 2131427331 and widget_button
     * 2131427332, all just under AppResources.Ids, which starts at 2131427334.
     */
    public final static class NotificationIds {
        public static final int notification_description = 2131427331;
        public static final int notification_image = 2131427329;
        public static final int notification_title = 2131427330;
        public static final int widget_button = 2131427332;
    }

    /**
     * ic_launcher and icon take 2130837506 and 2130837507, the two numbers just below
     * AppResources.Drawables, which starts at 2130837508; AppResources.Drawables also has a field
     * named icon with 2130837543, so the nested class name decides which of the two differing
     * constants a reference gets.
     */
    public final static class Mipmaps {
        public static final int ic_launcher = 2130837506;
        public static final int icon = 2130837507;
    }
}
