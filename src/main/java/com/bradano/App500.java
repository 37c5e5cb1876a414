/*
 * Starts LitePal and opens the private preferences file "App500" when the process is created, then
 * offers static getters and setters over that file so any class can read or change a setting
 * without a Context. Every accessor goes through mSettings, which only onCreate sets, so none of
 * them may run before the Application exists; until then they throw a NullPointerException.
 * Setters call apply(), which updates the in-memory values at once and writes to disk later, so a
 * get right after a set already sees the new value.
 */
package com.bradano;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.litepal.LitePal;

/**
 * Sets up LitePal and keeps the app's settings: night mode, the server's key and address, the exam type, the
 * home list's order and position, picture mode and where an interrupted sync resumes.
 */
public class App500 extends Application {
    private static Context mContext;
    /**
     * Set once in onCreate and shared by every static accessor below.
     */
    private static SharedPreferences mSettings;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext hands out this app-wide Context for the life of the process.
        mContext = getApplicationContext();
        mSettings = getSharedPreferences("App500", MODE_PRIVATE);
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return mContext;
    }

    public static boolean isNightModeEnabled() {
        return mSettings.getBoolean("NightMode", false);
    }

    public static void setNightModeEnabled(boolean nightMode) {
        mSettings.edit().putBoolean("NightMode", nightMode).apply();
    }

    /** Shared with the server, which checks each request's sign against it. */
    public static String getKey() {
        return mSettings.getString("Key", "500words");
    }

    /** The address of the sync, feedback and version server, without the trailing slash. */
    public static String getServer() {
        return mSettings.getString("Server", "https://api.vocab-sync.example");
    }

    public static void setServer(String server) {
        mSettings.edit().putString("Server", server).apply();
    }

    /** One of the labels of WordLab.praseExamType. */
    public static String getmExamType() {
        return mSettings.getString("ExamType", "CET4");
    }

    public static void setmExamType(String examType) {
        mSettings.edit().putString("ExamType", examType).apply();
    }

    public static boolean isDisOrder() {
        return mSettings.getBoolean("DisOrder", false);
    }

    public static void setDisOrder(boolean disOrder) {
        mSettings.edit().putBoolean("DisOrder", disOrder).apply();
    }

    /**
     * The adapter index of the first visible row of the home list; getLastOffset holds that row's
     * top in pixels, and HomeFragment saves and restores the two together.
     */
    public static int getLastPositon() {
        return mSettings.getInt("LastPosition", 0);
    }

    public static void setLastPositon(int position) {
        mSettings.edit().putInt("LastPosition", position).apply();
    }

    public static int getLastOffset() {
        return mSettings.getInt("LastOffset", 0);
    }

    public static void setLastOffset(int offset) {
        mSettings.edit().putInt("LastOffset", offset).apply();
    }

    public static boolean isPicMode() {
        return mSettings.getBoolean("PicMode", false);
    }

    public static void setPicMode(boolean picMode) {
        mSettings.edit().putBoolean("PicMode", picMode).apply();
    }

    /** True while a word sync stopped before its last page; it then resumes from getWord_Last_Sync. */
    public static boolean isWord_Reget() {
        return mSettings.getBoolean("WordReget", false);
    }

    public static String getWord_Last_Sync() {
        return mSettings.getString("WordLastSync", "1970-01-01 00:00:00");
    }

    /**
     * Writes the flag and the resume point in one edit, so the two never go out of step.
     */
    public static void setRegetWord(boolean reget, String lastSync) {
        mSettings.edit().putBoolean("WordReget", reget).putString("WordLastSync", lastSync).apply();
    }

    public static boolean isRoot_Reget() {
        return mSettings.getBoolean("RootReget", false);
    }

    public static String getRoot_Last_Sync() {
        return mSettings.getString("RootLastSync", "1970-01-01 00:00:00");
    }

    /**
     * Same as setRegetWord, for the root sync.
     */
    public static void setRegetRoot(boolean reget, String lastSync) {
        mSettings.edit().putBoolean("RootReget", reget).putString("RootLastSync", lastSync).apply();
    }
}
