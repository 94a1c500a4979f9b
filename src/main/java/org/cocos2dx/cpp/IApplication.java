/*
 * Installs MultiDex in attachBaseContext, before onCreate, so classes in secondary dex files can
 * load. onCreate runs the SafeDK bridge hook before super.onCreate, then initializes the Umeng SDK
 * for phone devices with its logging turned off.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.umeng.commonsdk.UMConfigure;

public class IApplication extends Application {
    public static final String UM_KEY = "YOUR_UMENG_APP_KEY";
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lorg/cocos2dx/cpp/IApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);        
        super.onCreate();
        UMConfigure.init(this, UM_KEY, "GooglePlay", UMConfigure.DEVICE_TYPE_PHONE,null);
        UMConfigure.setLogEnabled(false);
    }
}
