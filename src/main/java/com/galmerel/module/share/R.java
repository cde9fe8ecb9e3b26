package com.galmerel.module.share;

public final class R {
    public static final class color {
        public static final int item_title_color = 0x7f0c00a6;
        public static final int select_item_press = 0x7f0c00e9;
        public static final int white = 0x7f0c011b;
    }
    public static final class drawable {
        public static final int background_share = 0x7f02007f;
        public static final int ic_launcher = 0x7f0201c5;
        public static final int icon_close = 0x7f020207;
        public static final int share_item_selector = 0x7f020426;
        public static final int share_message = 0x7f020427;
        public static final int share_momment = 0x7f020428;
        public static final int share_qq = 0x7f02042b;
        public static final int share_qzeon = 0x7f02042c;
        public static final int share_sina = 0x7f02042e;
        public static final int share_weixin = 0x7f02042f;
    }
    public static final class id {
        public static final int contentPanel = 0x7f0e0071;
        public static final int gv_share = 0x7f0e045b;
        public static final int tv_close = 0x7f0e045f;
        public static final int tv_share_title = 0x7f0e045a;
    }
    public static final class layout {
        public static final int layout_share_view = 0x7f03013a;
        public static final int share_item = 0x7f0301a5;
    }
    public static final class string {
        public static final int fail_auth_sina = 0x7f0701e6;
        public static final int share_cancel = 0x7f070477;
        public static final int share_fail = 0x7f070478;
        public static final int share_success = 0x7f07048d;
        public static final int share_weixin_not_install = 0x7f07048e;
        public static final int share_weixin_not_support = 0x7f07048f;
        public static final int suc_auth_sina = 0x7f0704bc;
        public static final int title_share_message = 0x7f07053b;
        public static final int title_share_momment = 0x7f07053c;
        public static final int title_share_qq = 0x7f07053d;
        public static final int title_share_qzeon = 0x7f07053e;
        public static final int title_share_sina = 0x7f07053f;
        public static final int title_share_weixin = 0x7f070540;
    }
}
