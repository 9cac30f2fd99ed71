/*
 * Five call states; IDLE means no call is in progress.
 */
package com.m7.imkfsdk.video;

public enum CallState {
    /**
     * 没有在通话
     */
    IDLE,

    PUBLISHING,

    PUBLISHED,

    WAITING_REMOTE_USER,

    RECEIVING_REMOTE_USER
}
