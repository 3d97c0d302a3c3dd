package com.sg.telraFen;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int azure=0x7f04001a;
        public static final int dimgrey=0x7f04003f;
    }
    public static final class drawable {
        private drawable() {}

        public static final int bg=0x7f06005c;
        public static final int yhxy_close=0x7f06017e;
        public static final int yhxy_jujue=0x7f06017f;
        public static final int yhxy_kuang=0x7f060180;
        public static final int yhxy_kuang_portrait=0x7f060181;
        public static final int yhxy_tongyi=0x7f060182;
    }
    public static final class id {
        private id() {}

        public static final int btnClose=0x7f07002a;
        public static final int btnJj=0x7f07002b;
        public static final int btnTy=0x7f07002c;
        public static final int imageView1=0x7f07008a;
        public static final int xyTxt=0x7f07027d;
        public static final int xyfl=0x7f07027e;
        public static final int xytitle=0x7f07027f;
        public static final int yhxyTxt=0x7f070280;
    }
    public static final class layout {
        private layout() {}

        public static final int yhxy=0x7f0900ba;
        public static final int yhxyportrait=0x7f0900bb;
    }
    public static final class string {
        private string() {}

        public static final int yhxy=0x7f0a0131;
    }
}
