/*
 * Collects the parameter names and parameter values that go with analytics events, plus one lookup
 * table from text-size levels to labels. Apart from that table, which is filled once in the static
 * initializer, everything is a string constant. The constants are grouped by use: app start and
 * resume sources, generic parameter keys, video and direction values, push and
 * bookmark-notification settings, user settings and paywall overlay names.
 */
package com.valneZa.epaper.domain.analytics;

import android.util.SparseArray;

    public class StatisticEventsParams
    {

        /**
         * Maps text-size levels 1 to 4 to labels. For example, get(3) returns "big", while an
         * unmapped key such as 0 or 5 returns null from SparseArray.get, so callers need a
         * fallback for levels outside that range.
         */
        public static final SparseArray<String> textSizeSparseArray;

        static {
            textSizeSparseArray = new SparseArray<>();
            // Keys are appended in ascending order, which suits SparseArray.append: each entry can
            // then go at the end instead of needing a search for its slot.
            textSizeSparseArray.append(1, "small");
            textSizeSparseArray.append(2, "normal");
            textSizeSparseArray.append(3, "big");
            textSizeSparseArray.append(4, "very big");
        }

        public static final String APP_BUILD_TARGET = "AppBuildTarget";

        /**
         * The start values match the resume values below, one per launch source: normal, bookmark,
         * reminder and push. A normal start corresponds to a background resume.
         */
        public static final String APP_START_NORMAL = "app_start_normal";
        public static final String APP_START_BOOKMARK = "app_start_bookmark";
        public static final String APP_START_REMINDER = "app_start_reminder";
        public static final String APP_START_PUSH = "app_start_push";

        public static final String APP_RESUME_BACKGROUND = "app_resume_background";
        public static final String APP_RESUME_BOOKMARK = "app_resume_bookmark";
        public static final String APP_RESUME_REMINDER = "app_resume_reminder";
        public static final String APP_RESUME_PUSH = "app_resume_push";


        /* Parameters */
        public static final String PAGE               = "page";
        public static final String EVENT_ACTION       = "event_action";
        public static final String ITEM_NAME          = "item_name";
        public static final String ITEM_ID            = "item_id";
        /**
         * The constant name is not always the key: ITEM_CATEGORY maps to "category", and PAGE_TYPE
         * below maps to "pagetype".
         */
        public static final String ITEM_CATEGORY      = "category";
        public static final String EVENT_LABEL        = "event_label";
        public static final String EVENT_CATEGORY     = "event_category";

        public static final String GTM_FEED_PREMIUM        = "gtm_feed_premium";

        public static final String VALUE              = "value";
        public static final String CONTENT_TYPE       = "content_type";
        public static final String APP                = "app";
        public static final String URL                = "url";

        public static final String PAGE_TYPE               = "pagetype";
        public static final String VIDEO_ID               = "videoID";

        public static final String EXPANDED = "expanded";
        public static final String COLLAPSED = "collapsed";

        public static final String FULLSCREEN = "fullscreen";
        public static final String EMBEDDED = "embedded";

        /**
         * Playback status values are capitalised, unlike most other values in this class.
         */
        public static final String VIDEO_PLAYBACK_STATUS_PLAY = "Play";
        public static final String VIDEO_PLAYBACK_STATUS_RESUME = "Resume";
        public static final String VIDEO_PLAYBACK_STATUS_COMPLETE = "Complete";
        public static final String VIDEO_PLAYBACK_STATUS_AUTO_PLAY = "Autoplay";

        public static final String DIRECTION = "direction";
        public static final String DIRECTION_UP = "up";
        public static final String DIRECTION_DOWN = "down";
        public static final String DIRECTION_LEFT = "left";
        public static final String DIRECTION_RIGHT = "right";

    /* Push*/
        public static final String ENABLED                      = "enabled";
        public static final String DISABLED                   = "disabled";

        /**
         * The bookmark notification labels are German display text and are sent as written,
         * including the umlaut in the next-day value.
         */
        public static final String BOOKMARK_NOTIFICATION_IN_2DAYS = "Nach 2 Tagen";
        public static final String BOOKMARK_NOTIFICATION_NEXT_DAY = "Am nächsten Tag";
        public static final String BOOKMARK_NOTIFICATION_ON_SUNDAY = "Am Wochenende";
        public static final String BOOKMARK_NOTIFICATION_NONE = "Ohne";

        public static final String DEFAULT  = "default";

 /* Setting */
        public static final String SETTING  = "setting";
        /**
         * Unlike StatisticEvents.USER_ID ("userId"), this value contains a space and capitals.
         */
        public static final String USER_ID  = "User ID";
        public static final String CLIENT_ID  = "clientId";
        public static final String ANONYMOUS_FREE = "anonymous-free";

        /**
         * Same text as StatisticEvents.LOGIN, though that one is an event name and this one is a
         * parameter value.
         */
        public static final String LOGIN  = "login";
        public static final String IN_APP_SUBSCRIPTION  = "in-app-subscription";
        public static final String SYSTEM  = "system";
        public static final String ADDED  = "added";
        public static final String REMOVED  = "removed";

        //Overlays
        public static final String PAYWALL_OVERLAY_ANONYMOUS  = "Paywall-overlay-anonymous";
        /**
         * The overlay names share the Paywall- prefix and end with the user state: anonymous,
         * premium or loggedin.
         */
        public static final String PAYWALL_REMINDER_ANONYMOUS = "Paywall-reminder-anonymous";
        public static final String PAYWALL_OVERLAY_PREMIUM = "Paywall-overlay-premium"; // premium abo
        public static final String PAYWALL_OVERLAY_LOGGEDIN  = "Paywall-overlay-loggedin";
    }
