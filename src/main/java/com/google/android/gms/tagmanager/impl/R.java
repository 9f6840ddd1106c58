package com.google.android.gms.tagmanager.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int tagmanager_preview_dialog_button = 0x7f100117;
        public static final int tagmanager_preview_dialog_message = 0x7f100118;
        public static final int tagmanager_preview_dialog_title = 0x7f100119;

        private string() {
        }
    }
}
