// Stand-in for the Umeng push SDK (com.umeng.message) UMessage, which no registry serves in this
// old API: the fields of one push message that BaseApplication reads.
package com.umeng.message.entity;

public class UMessage {

    public String title;
    public String text;
    public String custom;
    public int builder_id;
}
