/*
 * A lifecycle-managed singleton. Its pause, resume, result and destroy overrides only log their
 * names, onInit defers to ManagerHelper, and fetch has an empty body.
 */
package org.cocos2dx.cpp;

import android.content.Intent;

public class FirestoreManager extends ManagerHelper {
    /**
     * Instance holder class for utilizing lazy initialization
     */
    private static class InstanceHolder {
        /**
         * JVM class initialization creates this once, on the first Instance() call, without
         * explicit locking.
         */
        private static final FirestoreManager INSTANCE = new FirestoreManager();
        static FirestoreManager get() {
            return INSTANCE;
        }
    }
    public static FirestoreManager Instance() {
        return InstanceHolder.get();
    }
    private static final String     TAG          = "FirestoreManager";
    
    private FirestoreManager(){
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onLog(TAG, "onActivityResult");
    }
    
    @Override
    protected void onDestroy() {
        onLog(TAG, "onDestroy");
    }
    
    @Override
    protected void onPause() {
        onLog(TAG, "onPause");
    }
    
    @Override
    protected void onResume() {
        onLog(TAG, "onResume");
    }
    
    @Override
    public void onInit(AppActivity activity) {
        super.onInit(activity);
    }
    
    void fetch() {
    }
    
}
