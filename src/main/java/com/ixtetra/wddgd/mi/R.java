package com.ixtetra.wddgd.mi;

public final class R {

    public final static class drawable {
        public static final int app_icon = 0x7f020000;
    }

    public final static class id {
        public static final int container = 0x7f080003;
        public static final int fetchAd = 0x7f080002;
        public static final int splash_ad_container = 0x7f080001;
        public static final int your_content = 0x7f080000;
    }

    public final static class layout {
        public static final int splashad = 0x7f040000;
        public static final int webview_layout = 0x7f040001;
    }

    public final static class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }

    public final static class string {
        public static final int app_name = 0x7f060000;
    }

    public final static class style {
        public static final int UnityThemeSelector = 0x7f070000;
    }

    public final static class attr {
    }

    public final static class xml {
        public static final int file_paths = 0x7f050000;
    }

}
