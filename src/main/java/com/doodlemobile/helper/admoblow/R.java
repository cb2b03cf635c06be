package com.doodlemobile.helper.admoblow;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;

        private attr() {
        }
    }

    public static final class id {
        public static final int adContainerBottom = 2131099654;
        public static final int adContainerTop = 2131099655;
        public static final int normal = 2131099682;
        public static final int text = 2131099689;
        public static final int text2 = 2131099690;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165185;

        private integer() {
        }
    }

    public static final class layout {
        public static final int doodleads_admob = 2131230726;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131296256;
        public static final int common_google_play_services_unknown_issue = 2131296257;
        public static final int s1 = 2131296262;
        public static final int s2 = 2131296263;
        public static final int s3 = 2131296264;
        public static final int s4 = 2131296265;
        public static final int s5 = 2131296266;
        public static final int s6 = 2131296267;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131361804;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        private styleable() {
        }
    }
}
