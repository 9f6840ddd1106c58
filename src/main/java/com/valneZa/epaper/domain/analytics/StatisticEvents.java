/*
 * Holds the event names the analytics code sends, as public string constants with no behaviour.
 * The values follow no single naming style, so each must be used exactly as written wherever
 * events are matched or compared.
 */
package com.valneZa.epaper.domain.analytics;

    public class StatisticEvents
    {
        //Events
        public static final String APP_OPEN                         = "app_open";
        /**
         * Values differ in case and separators, for example "generic events" with a space,
         * "Comment" capitalised and "Video_Error" with an underscore. String comparison is
         * case-sensitive, so these exact spellings matter.
         */
        public static final String MOBILE_TV 						    = "mobileTV";
        public static final String PUSH 							= "push";
        public static final String GENERIC_EVENT                    = "generic events";
        public static final String LOGIN                            = "login";
        public static final String LOGOUT                           = "logout";
        /**
         * StatisticEventsParams also declares USER_ID, with the value "User ID". The two constants
         * share a name but not a value, so qualify them by class.
         */
        public static final String USER_ID                          = "userId";
        public static final String SHARE 								= "share";
        public static final String COMMENT 								= "Comment";
        public static final String NEWSLETTER 							= "Newsletter";
        public static final String VIDEO 								= "Video";
        public static final String CUSTOM_ALERT 							= "Custom Alert";
        public static final String PAYWALL 								= "Paywall";
        public static final String VIDEO_ERROR 							= "Video_Error";
        public static final String APP_JUMP 						= "App_Jump";
        public static final String STORE_JUMP  					= "Store_Jump";
        public static final String RATING_VISIBILITY 					= "Rating_Visibility";
        public static final String RATE_STORY 					= "rateStory";
        public static final String BOOKMARK                       = "bookmark";
        public static final String PAGE_ELEMENT                   = "Page_Element";
        /**
         * From here on the values switch to camelCase, as in "enablePush" and "openMenu".
         */
        public static final String ENABLE_PUSH                    = "enablePush";
        public static final String INTRO_SWIPE                    = "introSwipe";
        public static final String OPEN_MENU                      = "openMenu";
        public static final String SWIPE_OVERVIEW                 = "swipeOverview";
        public static final String OPEN_FIRST_STORY               = "openFirstStory";
        public static final String SWIPE_GALLERY                  = "swipeGallery";
        public static final String CHANGE_TEXT_SIZE               = "changeTextSize";
        public static final String CHANGE_BKMRK_NOTIFICATION      = "changeBkmrkNotification";
        public static final String DISABLE_INTRO_ANIMATION        = "disableIntroAnimation";
        public static final String USER_STATUS                    = "userStatus";
        /**
         * These two, and the scroll and item events below, use lower snake_case instead.
         */
        public static final String TUTORIAL_COMPLETE              = "tutorial_complete";
        public static final String TUTORIAL_BEGIN                 = "tutorial_begin";
        public static final String SELECT_CONTENT                 = "select_content";
        /**
         * The value carries a ga_ prefix that the constant name does not show.
         */
        public static final String SCREEN_VIEW                    = "ga_screen_view";
        public static final String SCROLL_DEPTH_FRONT             = "scroll_depth_front";
        public static final String SCROLL_DEPTH_ARTICLE           = "scroll_depth_article";
        public static final String VIEW_ITEM                      = "view_item";
        /**
         * The constant name ends in CLICK, but the value sent is just "subscriptionButton".
         */
        public static final String SUBSCRIPTION_BUTTON_CLICK      = "subscriptionButton";

        /**
         * Widget events form a separate group and use camelCase values.
         */
        public static final String WIDGET_APP_OPEN                = "widgetOpenApp";
        public static final String WIDGET_FIRST_SHOW               = "widgetFirstShow";
        public static final String WIDGET_RESIZE                  = "widgetResize";
    }
