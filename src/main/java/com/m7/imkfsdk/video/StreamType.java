/*
 * Selects which stream a float view renders: local or the other party's.
 */
package com.m7.imkfsdk.video;

public enum StreamType {

    /**
     * 本地流
     */
    LOCAL,

    /**
     * 对方流
     */
    OPPOSITE
}
