package com.solritor.wallpaper.easter.paid;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int bg_corner_radius=0x7f060003;
        public static final int button_icon_height=0x7f060004;
        public static final int layer1_bg_atlas_height=0x7f060006;
        public static final int layer1_bg_atlas_width=0x7f060005;
        public static final int layer1_cloud_bottom1_atlas_x=0x7f060019;
        public static final int layer1_cloud_bottom1_atlas_y=0x7f06001a;
        public static final int layer1_cloud_bottom2_atlas_x=0x7f06001b;
        public static final int layer1_cloud_bottom2_atlas_y=0x7f06001c;
        public static final int layer1_cloud_bottom3_atlas_x=0x7f06001d;
        public static final int layer1_cloud_bottom3_atlas_y=0x7f06001e;
        public static final int layer1_cloud_top1_atlas_x=0x7f06000d;
        public static final int layer1_cloud_top1_atlas_y=0x7f06000e;
        public static final int layer1_cloud_top2_atlas_x=0x7f06000f;
        public static final int layer1_cloud_top2_atlas_y=0x7f060010;
        public static final int layer1_cloud_top3_atlas_x=0x7f060011;
        public static final int layer1_cloud_top3_atlas_y=0x7f060012;
        public static final int layer1_cloud_top4_atlas_x=0x7f060013;
        public static final int layer1_cloud_top4_atlas_y=0x7f060014;
        public static final int layer1_clouds_bottom_atlas_height=0x7f060018;
        public static final int layer1_clouds_bottom_atlas_width=0x7f060017;
        public static final int layer1_clouds_bottom_y_max=0x7f060020;
        public static final int layer1_clouds_bottom_y_min=0x7f06001f;
        public static final int layer1_clouds_hen_atlas_height=0x7f060022;
        public static final int layer1_clouds_hen_atlas_width=0x7f060021;
        public static final int layer1_clouds_hen_atlas_x=0x7f060023;
        public static final int layer1_clouds_hen_atlas_y=0x7f060024;
        public static final int layer1_clouds_hen_y_max=0x7f060026;
        public static final int layer1_clouds_hen_y_min=0x7f060025;
        public static final int layer1_clouds_top_atlas_height=0x7f06000c;
        public static final int layer1_clouds_top_atlas_width=0x7f06000b;
        public static final int layer1_clouds_top_y_max=0x7f060016;
        public static final int layer1_clouds_top_y_min=0x7f060015;
        public static final int layer1_stars_atlas_height=0x7f060008;
        public static final int layer1_stars_atlas_width=0x7f060007;
        public static final int layer1_stars_x=0x7f060009;
        public static final int layer1_stars_y=0x7f06000a;
        public static final int layer2_bg_atlas_height=0x7f060028;
        public static final int layer2_bg_atlas_width=0x7f060027;
        public static final int layer2_bg_offset_y=0x7f060029;
        public static final int layer3_bg_atlas_height=0x7f06002c;
        public static final int layer3_bg_atlas_width=0x7f06002b;
        public static final int layer3_bg_offset_y=0x7f06002a;
        public static final int layer3_elements_atlas_height=0x7f06002e;
        public static final int layer3_elements_atlas_width=0x7f06002d;
        public static final int layer3_lantern_atlas_x=0x7f060037;
        public static final int layer3_lantern_atlas_y=0x7f060038;
        public static final int layer3_lantern_x=0x7f060041;
        public static final int layer3_lantern_y=0x7f060042;
        public static final int layer3_window1_atlas_x=0x7f06002f;
        public static final int layer3_window1_atlas_y=0x7f060030;
        public static final int layer3_window1_x=0x7f060039;
        public static final int layer3_window1_y=0x7f06003a;
        public static final int layer3_window2_atlas_x=0x7f060031;
        public static final int layer3_window2_atlas_y=0x7f060032;
        public static final int layer3_window2_x=0x7f06003b;
        public static final int layer3_window2_y=0x7f06003c;
        public static final int layer3_window3_atlas_x=0x7f060033;
        public static final int layer3_window3_atlas_y=0x7f060034;
        public static final int layer3_window3_x=0x7f06003d;
        public static final int layer3_window3_y=0x7f06003e;
        public static final int layer3_window4_atlas_x=0x7f060035;
        public static final int layer3_window4_atlas_y=0x7f060036;
        public static final int layer3_window4_x=0x7f06003f;
        public static final int layer3_window4_y=0x7f060040;
        public static final int layer4_bg_atlas_height=0x7f060045;
        public static final int layer4_bg_atlas_width=0x7f060044;
        public static final int layer4_bg_offset_y=0x7f060043;
        public static final int layer5_bg_atlas_height=0x7f060047;
        public static final int layer5_bg_atlas_width=0x7f060046;
        public static final int preference_button_height=0x7f060000;
        public static final int preference_button_margin_left=0x7f060001;
        public static final int preference_button_margin_top=0x7f060002;
    }
    public static final class drawable {
        public static final int button_bg=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int shareButton=0x7f070000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int cloud_animation_summary=0x7f050005;
        public static final int cloud_animation_title=0x7f050004;
        public static final int hello=0x7f050000;
        public static final int share_button=0x7f050008;
        public static final int share_label=0x7f050009;
        public static final int share_message=0x7f05000a;
        public static final int wallpaper_description=0x7f050002;
        public static final int wallpaper_settings=0x7f050003;
        public static final int window_animation_summary=0x7f050007;
        public static final int window_animation_title=0x7f050006;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
