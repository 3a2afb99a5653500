/*
 * Holds named integer constants, sorted into nested classes by kind: colors, drawables, an XML
 * entry, animations, layouts, strings and view ids. Other code picks a value by nested class and
 * field name rather than by number. Each field is a static final int set by a literal, so it is a
 * compile-time constant that javac copies into every class that reads it; a changed number reaches
 * those classes only after they are recompiled. Each kind keeps to its own numeric band, and no
 * value repeats within this class or against WidgetResources.
 */
package app.speedometer;

public final class AppResources {

    /**
     * Two color handles, 2131165184 for rad and 2131165185 for black, in a band no other nested
     * class here uses.
     */
    public final static class Colors {
        public static final int rad = 2131165184;
        public static final int black = 2131165185;
    }

    /**
     * Seventy-nine handles running without a gap from 2130837508 for analog to 2130837586 for
     * setting_focus_72, in field order; WidgetResources.Mipmaps holds 2130837506 and 2130837507
     * just below this run, so a new drawable must not take either number.
     */
    public final static class Drawables {
        /**
         * Each view style comes in plain, _big and _small sizes with a _focus twin per size,
         * giving six separate fields for analog here and six for digital further down.
         */
        public static final int analog = 2130837508;
        public static final int analog_big = 2130837509;
        public static final int analog_big_focus = 2130837510;
        public static final int analog_focus = 2130837511;
        public static final int analog_small = 2130837512;
        public static final int analog_small_focus = 2130837513;
        public static final int appaspect = 2130837514;
        public static final int arrow = 2130837515;
        public static final int back_2 = 2130837516;
        public static final int back_big = 2130837517;
        public static final int background_content = 2130837518;
        public static final int background_content_square = 2130837519;
        public static final int background_content_square_red = 2130837520;
        public static final int blue_theme_icon = 2130837521;
        public static final int box = 2130837522;
        public static final int box_big = 2130837523;
        public static final int box_big_r = 2130837524;
        public static final int box_r = 2130837525;
        /**
         * Button handles follow the same size pattern without focus twins: three for analog, three
         * for digital and two for settings.
         */
        public static final int button_analog = 2130837526;
        public static final int button_analog_big = 2130837527;
        public static final int button_analog_small = 2130837528;
        public static final int button_digital = 2130837529;
        public static final int button_digital_big = 2130837530;
        public static final int button_digital_small = 2130837531;
        public static final int button_settings = 2130837532;
        public static final int button_settings_big = 2130837533;
        /**
         * The circle fields are in name order, so circle_80 comes after circle_120 and gets the
         * larger value, 2130837536; the digits in a name say nothing about the order of the
         * handles.
         */
        public static final int circle_100 = 2130837534;
        public static final int circle_120 = 2130837535;
        public static final int circle_80 = 2130837536;
        public static final int digital = 2130837537;
        public static final int digital_big = 2130837538;
        public static final int digital_big_focus = 2130837539;
        public static final int digital_focus = 2130837540;
        public static final int digital_small = 2130837541;
        public static final int digital_small_focus = 2130837542;
        public static final int icon = 2130837543;
        public static final int icon_300x300 = 2130837544;
        public static final int icon_500x500 = 2130837545;
        /**
         * The meter handles split into a kph set, 2130837546 to 2130837561, and an mph set,
         * 2130837562 to 2130837577, of sixteen each; every name has a twin with a trailing
         * underscore whose value is one higher, as meter_kph 2130837546 and meter_kph_ 2130837547.
         */
        public static final int meter_kph = 2130837546;
        public static final int meter_kph_ = 2130837547;
        public static final int meter_kph_550 = 2130837548;
        public static final int meter_kph_550_ = 2130837549;
        public static final int meter_kph_digital = 2130837550;
        public static final int meter_kph_digital_ = 2130837551;
        public static final int meter_kph_digital_550 = 2130837552;
        public static final int meter_kph_digital_550_ = 2130837553;
        public static final int meter_kph_max_300 = 2130837554;
        public static final int meter_kph_max_300_ = 2130837555;
        public static final int meter_kph_max_300_digital = 2130837556;
        public static final int meter_kph_max_300_digital_ = 2130837557;
        public static final int meter_kph_max_550 = 2130837558;
        public static final int meter_kph_max_550_ = 2130837559;
        public static final int meter_kph_max_550_digital = 2130837560;
        public static final int meter_kph_max_550_digital_ = 2130837561;
        public static final int meter_mph = 2130837562;
        public static final int meter_mph_ = 2130837563;
        public static final int meter_mph_550 = 2130837564;
        public static final int meter_mph_550_ = 2130837565;
        public static final int meter_mph_digital = 2130837566;
        public static final int meter_mph_digital_ = 2130837567;
        public static final int meter_mph_digital_550 = 2130837568;
        public static final int meter_mph_digital_550_ = 2130837569;
        public static final int meter_mph_max_300 = 2130837570;
        public static final int meter_mph_max_300_ = 2130837571;
        public static final int meter_mph_max_300_digital = 2130837572;
        public static final int meter_mph_max_300_digital_ = 2130837573;
        public static final int meter_mph_max_550 = 2130837574;
        public static final int meter_mph_max_550_ = 2130837575;
        public static final int meter_mph_max_550_digital = 2130837576;
        public static final int meter_mph_max_550_digital_ = 2130837577;
        public static final int niddle_480 = 2130837578;
        public static final int niddle_550 = 2130837579;
        public static final int niddle_new = 2130837580;
        public static final int push_icon = 2130837581;
        public static final int red_theme_icon = 2130837582;
        public static final int setting = 2130837583;
        public static final int setting_72 = 2130837584;
        public static final int setting_focus = 2130837585;
        public static final int setting_focus_72 = 2130837586;

    }

    public final static class Xml {
        public static final int preference = 2131034112;
    }

    /**
     * slide_in_top and slide_out_top are adjacent values, 2130968576 and 2130968577, and are the
     * only handles in this band.
     */
    public final static class Animations {
        public static final int slide_in_top = 2130968576;
        public static final int slide_out_top = 2130968577;
    }

    /**
     * Twelve handles running without a gap from 2130903045 to 2130903056;
     * WidgetResources.WidgetLayouts holds numbers on both sides, 2130903041 to 2130903043 below
     * and 2130903057 above, so a new layout needs a number none of these holds.
     */
    public final static class Layouts {
        public static final int about = 2130903045;
        public static final int aboutus = 2130903046;
        public static final int analog = 2130903047;
        public static final int analog_big = 2130903048;
        public static final int analog_small = 2130903049;
        public static final int digital = 2130903050;
        public static final int edit = 2130903051;
        public static final int row_about = 2130903052;
        public static final int row_about_tab = 2130903053;
        public static final int splash = 2130903054;
        public static final int theme_layout = 2130903055;
        public static final int web = 2130903056;
    }

    /**
     * Thirty-nine handles, consecutive from 2131230720 for app_name to 2131230758 for
     * theme_changed_successfully; WidgetResources.WidgetStrings carries on from 2131230759, so the
     * two sets meet without overlap.
     */
    public final static class Strings {
        public static final int app_name = 2131230720;
        public static final int Info = 2131230721;
        public static final int AboutUS = 2131230722;
        public static final int More_Apps = 2131230723;
        public static final int ContactUS = 2131230724;
        public static final int Digital_View = 2131230725;
        public static final int Analog_View = 2131230726;
        public static final int Speed = 2131230727;
        public static final int Select_Speed_Unit = 2131230728;
        public static final int Select_Speed_description = 2131230729;
        public static final int Altitude = 2131230730;
        public static final int Select_Altitude_Unit = 2131230731;
        public static final int Select_Altitude_description = 2131230732;
        public static final int Font = 2131230733;
        public static final int Select_Font = 2131230734;
        public static final int Select_Font_Type = 2131230735;
        /**
         * AVG and MAX have look-alike view ids txtAvg and txtMax in Ids, but a string handle and a
         * view id are both plain ints, so passing one where the other is expected still compiles;
         * only the nested class name tells them apart.
         */
        public static final int AVG = 2131230736;
        public static final int MAX = 2131230737;
        public static final int Reset = 2131230738;
        public static final int ResetDistance = 2131230739;
        public static final int ResetConfirmation = 2131230740;
        public static final int Yes = 2131230741;
        public static final int No = 2131230742;
        public static final int MaximumSpeed = 2131230743;
        public static final int MaximumSpeedAnalog = 2131230744;
        public static final int Pro_Version = 2131230745;
        public static final int With_additional_feature = 2131230746;
        public static final int Share_App = 2131230747;
        public static final int Share_App_Sub = 2131230748;
        public static final int Share_App_Body_top = 2131230749;
        public static final int Share_App_Body_middle = 2131230750;
        public static final int Share_App_Body_bottom = 2131230751;
        public static final int Send = 2131230752;
        public static final int Cancel = 2131230753;
        public static final int Rate_This_App = 2131230754;
        public static final int select_Theme = 2131230755;
        public static final int theme_blue = 2131230756;
        public static final int theme_dark_red = 2131230757;
        public static final int theme_changed_successfully = 2131230758;
    }

    /**
     * Twenty-nine view ids, consecutive from 2131427334 for lstAbout to 2131427362 for webview;
     * WidgetResources.NotificationIds takes 2131427329 to 2131427332 in the same band, just below
     * this run.
     */
    public final static class Ids {
        public static final int lstAbout = 2131427334;
        public static final int imgDigital = 2131427335;
        public static final int imgSettings = 2131427336;
        public static final int imgCircle = 2131427337;
        public static final int imgNiddle = 2131427338;
        public static final int txtAvg = 2131427339;
        public static final int txtAvgSpeed = 2131427340;
        public static final int txtMax = 2131427341;
        public static final int txtMaxSpeed = 2131427342;
        /**
         * The five switcher ids rise by one with their digit, 2131427343 for switcherDistance1 to
         * 2131427347 for switcherDistance5, so switcherDistance1 plus n minus one gives the id for
         * digit n, for example 2131427343 plus 2 is 2131427345 for switcherDistance3; that sum
         * holds only while the run stays unbroken.
         */
        public static final int switcherDistance1 = 2131427343;
        public static final int switcherDistance2 = 2131427344;
        public static final int switcherDistance3 = 2131427345;
        public static final int switcherDistance4 = 2131427346;
        public static final int switcherDistance5 = 2131427347;
        public static final int txtSpeed = 2131427348;
        public static final int txtAltitude = 2131427349;
        public static final int imgAnalog = 2131427350;
        public static final int txtSpeedUnit = 2131427351;
        public static final int txtAvgSpeedUnit = 2131427352;
        public static final int txtMaxSpeedUnit = 2131427353;
        public static final int edtName = 2131427354;
        public static final int txtTitle = 2131427355;
        public static final int imgIcon = 2131427356;
        public static final int txtAppName = 2131427357;
        public static final int txtBy = 2131427358;
        public static final int txtCompanyName = 2131427359;
        public static final int linearBlueTheme = 2131427360;
        public static final int linearRedTheme = 2131427361;
        public static final int webview = 2131427362;
    }
}
