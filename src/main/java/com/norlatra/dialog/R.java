package com.norlatra.dialog;

public final class R {
    private R() {}

    public static final class attr {
        public static final int arrow_color =   0x7f030034;
        public static final int direction =   0x7f03012c;

        private attr() {}
    }
    public static final class id {
        public static final int ll_content=   0x7f080187;
        public static final int triangle_view =   0x7f080329;

        private id() {}
    }
    public static final class layout {
        public static final int popup_base=   0x7f0b00c9;
        public static final int popup_bubble =   0x7f0b00ca;

        private layout() {}
    }
    public static final class string {
        public static final int app_name =   0x7f0f001d;

        private string() {}
    }
    public static final class styleable {
        public static final int[] TriangleView= {
                0x7f030034, 0x7f03012c
        };
        public static final int TriangleView_arrow_color = 0;
        public static final int TriangleView_direction = 1;

        private styleable() {}
    }
}
