/*
 * Stand-in for the AppUpdater library's enum of stores, which no registry here serves.
 */
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
