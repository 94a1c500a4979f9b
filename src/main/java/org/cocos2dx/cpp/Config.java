/*
 * Holds the constants the managers share. State codes are stored by AdsManager and sent in
 * msg.arg1 toward native callbacks, Msg codes serve as Message.what, and Ads holds ad network
 * identifiers. The static onLog has an empty body, so calls to it print nothing.
 */
package org.cocos2dx.cpp;

public class Config {
    public static final boolean IsLog = false;
    
    public static final String  BASE64_ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    
    public static void onLog(String tag, String msg) {
    }


    /**
     * The values within State are all distinct, since handleVideoState compares them and they
     * cross to native code as plain ints.
     */
    public class State {
        public static final int INIT    = 20;
        public static final int NULL    = 19;
        public static final int REWARDED  = 18;
        public static final int CLOSED = 17;
        public static final int LOADED  = 16;
        public static final int SHOW = 15;
        public static final int CACHE  = 14;
        public static final int GET  = 6;
        public static final int PROCESS = 0;
        public static final int SUCCESS    = 1;
        public static final int FAILED     = 2;
        public static final int CANCEL     = 3;
        public static final int ERROR  = 4;
        public static final int NONE    = -1;

        public State() {}
    }

    public class Msg {
        public static final int LOAD_INTER    = 0;
        public static final int LOAD_VIDEO     = 1;
        public static final int VIDEO_CALLBACK     = 2;
        public static final int INTERS_CALLBACK     = 3;
        public static final int UPDATE_BANNER  = 4;
        public static final int LOGIN_CALLBACK  = 5;
        public static final int LOAD_BANNER  = 6;
        public static final int UPDATE_NATIVE  = 7;

        public Msg() {}
    }

    public class Ads {
        public static final int ADMOB    = 0;
        public static final int UNITY     = 1;

        public Ads() {
        }
    }
    
}
