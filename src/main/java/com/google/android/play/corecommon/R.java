package com.google.android.play.corecommon;

public final class R {
    private R() {
        // This class shouldn't be instantiated
    }

    public static final class style {
        public static int Theme_PlayCore_Transparent = 2132083703;

        private style() {}
    }
}
