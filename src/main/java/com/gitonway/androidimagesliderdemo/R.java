package com.gitonway.androidimagesliderdemo;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int type = 2130903040;
    }

    public static final class attr {
        private attr() {
        }

        public static final int PagerIndicatorStyle = 2130968576;
        public static final int SliderStyle = 2130968577;
        public static final int auto_cycle = 2130968629;
        public static final int indicator_visibility = 2130968855;
        public static final int pager_animation = 2130968988;
        public static final int pager_animation_span = 2130968989;
        public static final int padding_bottom = 2130968984;
        public static final int padding_left = 2130968985;
        public static final int padding_right = 2130968986;
        public static final int padding_top = 2130968987;
        public static final int selected_color = 2130969026;
        public static final int selected_drawable = 2130969027;
        public static final int selected_height = 2130969028;
        public static final int selected_padding_bottom = 2130969029;
        public static final int selected_padding_left = 2130969030;
        public static final int selected_padding_right = 2130969031;
        public static final int selected_padding_top = 2130969032;
        public static final int selected_width = 2130969033;
        public static final int shape = 2130969038;
        public static final int unselected_color = 2130969167;
        public static final int unselected_drawable = 2130969168;
        public static final int unselected_height = 2130969169;
        public static final int unselected_padding_bottom = 2130969170;
        public static final int unselected_padding_left = 2130969171;
        public static final int unselected_padding_right = 2130969172;
        public static final int unselected_padding_top = 2130969173;
        public static final int unselected_width = 2130969174;
        public static final int visibility = 2130969179;
        public static final int behindOffset = 2130968644;
        public static final int behindScrollScale = 2130968645;
        public static final int behindWidth = 2130968646;
        public static final int fadeDegree = 2130968802;
        public static final int fadeEnabled = 2130968803;
        public static final int mode = 2130968972;
        public static final int selectorDrawable = 2130969034;
        public static final int selectorEnabled = 2130969035;
        public static final int shadowDrawable = 2130969036;
        public static final int shadowWidth = 2130969037;
        public static final int touchModeAbove = 2130969161;
        public static final int touchModeBehind = 2130969162;
        public static final int viewAbove = 2130969176;
        public static final int viewBehind = 2130969177;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int a = 2131230726;
        public static final int b = 2131230817;
        public static final int c = 2131230871;
        public static final int d = 2131230916;
        public static final int ic_launcher = 2131231014;
        public static final int indicator_corner_bg = 2131231036;
        public static final int jipinpai = 2131231038;
        public static final int logo = 2131231162;
        public static final int qiuxuhui = 2131231207;
        public static final int xiangpinpai = 2131231329;
        public static final int xuanhao = 2131231332;
    }

    public static final class id {
        private id() {
        }

        public static final int Accordion = 2131296257;
        public static final int Background2Foreground = 2131296258;
        public static final int CubeIn = 2131296260;
        public static final int Default = 2131296261;
        public static final int DepthPage = 2131296262;
        public static final int Fade = 2131296264;
        public static final int FlipHorizontal = 2131296265;
        public static final int FlipPage = 2131296266;
        public static final int Foreground2Background = 2131296267;
        public static final int RotateDown = 2131296270;
        public static final int RotateUp = 2131296271;
        public static final int Stack = 2131296274;
        public static final int Tablet = 2131296275;
        public static final int ZoomIn = 2131296276;
        public static final int ZoomOut = 2131296277;
        public static final int ZoomOutSlide = 2131296278;
        public static final int fullscreen = 2131296614;
        public static final int left = 2131296777;
        public static final int list_item_text = 2131296785;
        public static final int margin = 2131296818;
        public static final int none = 2131296857;
        public static final int oval = 2131297035;
        public static final int rect = 2131297104;
        public static final int right = 2131297110;
        public static final int invisible = 2131296696;
        public static final int visible = 2131297394;
        public static final int slidingmenumain = 2131297198;
        public static final int selected_view = 2131297182;

        public static final int slider = 2131297197;
        public static final int daimajia_slider_image = 2131296536;
        public static final int loading_bar = 2131296798;
        public static final int daimajia_slider_viewpager = 2131296537;
        public static final int default_bottom_left_indicator = 2131296541;
        public static final int default_bottom_right_indicator = 2131296542;
        public static final int default_center_bottom_indicator = 2131296543;
        public static final int default_center_top_indicator = 2131296544;
        public static final int default_center_top_left_indicator = 2131296545;
        public static final int default_center_top_right_indicator = 2131296546;
        public static final int description = 2131296547;
        public static final int description_layout = 2131296548;

        public static final int daimajia_indicator_wrapper = 2131296535;

    }

    public static final class layout {
        public static final int activity_main = 2131492910;
        private layout() {
        }

        public static final int indicator_layout = 2131492996;
        public static final int item = 2131492997;
        public static final int render_type_default = 2131493095;
        public static final int render_type_text = 2131493096;
        public static final int slidingmenumain = 2131493102;
        public static final int slider_layout = 2131493100;
    }

    public static final class string {
        public static final int app_name = 2131689532;
        public static final int hello_world = 2131689653;

        private string() {
        }
    }

    public static final class style {
        private style() {
        }
        public static final int AndroidImageSlider_Corner_Oval_Orange = 2131755013;
        public static final int AndroidImageSlider_Magnifier_Oval_Black = 2131755014;
        public static final int AndroidImageSlider_Attractive_Rect_Blue = 2131755012;
        public static final int AppBaseTheme = 2131755019;

        public static final int AppTheme = 2131755020;
    }

    public static final class styleable {
        public static final int[] PagerIndicator = { 2130968984,
                2130968985, 2130968986, 2130968987, 2130969026, 2130969027,
                2130969028, 2130969029, 2130969030, 2130969031, 2130969032,
                2130969033, 2130969038, 2130969167, 2130969168, 2130969169,
                2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
                2130969179 };
        public static final int PagerIndicator_padding_bottom = 0;
        public static final int PagerIndicator_padding_left = 1;
        public static final int PagerIndicator_padding_right = 2;
        public static final int PagerIndicator_padding_top = 3;
        public static final int PagerIndicator_selected_color = 4;
        public static final int PagerIndicator_selected_drawable = 5;
        public static final int PagerIndicator_selected_height = 6;
        public static final int PagerIndicator_selected_padding_bottom = 7;
        public static final int PagerIndicator_selected_padding_left = 8;
        public static final int PagerIndicator_selected_padding_right = 9;
        public static final int PagerIndicator_selected_padding_top = 10;
        public static final int PagerIndicator_selected_width = 11;
        public static final int PagerIndicator_shape = 12;
        public static final int PagerIndicator_unselected_color = 13;
        public static final int PagerIndicator_unselected_drawable = 14;
        public static final int PagerIndicator_unselected_height = 15;
        public static final int PagerIndicator_unselected_padding_bottom = 16;
        public static final int PagerIndicator_unselected_padding_left = 17;
        public static final int PagerIndicator_unselected_padding_right = 18;
        public static final int PagerIndicator_unselected_padding_top = 19;
        public static final int PagerIndicator_unselected_width = 20;
        public static final int PagerIndicator_visibility = 21;

        public static final int[] SliderLayout = { 2130968629,
                2130968855, 2130968988, 2130968989 };
        public static final int SliderLayout_auto_cycle = 0;
        public static final int SliderLayout_indicator_visibility = 1;
        public static final int SliderLayout_pager_animation = 2;
        public static final int SliderLayout_pager_animation_span = 3;

        public static final int[] SlidingMenu = 
        		{ 2130968644,
                2130968645, 2130968646, 2130968802, 2130968803, 2130968972,
                2130969034, 2130969035, 2130969036, 2130969037, 2130969161,
                2130969162, 2130969176, 2130969177 };
        public static final int SlidingMenu_behindOffset = 0;
        public static final int SlidingMenu_behindScrollScale = 1;
        public static final int SlidingMenu_behindWidth = 2;
        public static final int SlidingMenu_fadeDegree = 3;
        public static final int SlidingMenu_fadeEnabled = 4;
        public static final int SlidingMenu_mode = 5;
        public static final int SlidingMenu_selectorDrawable = 6;
        public static final int SlidingMenu_selectorEnabled = 7;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 10;
        public static final int SlidingMenu_touchModeBehind = 11;
        public static final int SlidingMenu_viewAbove = 12;
        public static final int SlidingMenu_viewBehind = 13;

        public static final int[] Themes = { 2130968576,
                2130968577 };
        public static final int Themes_PagerIndicatorStyle = 0;
        public static final int Themes_SliderStyle = 1;

        private styleable() {
        }
    }

}
