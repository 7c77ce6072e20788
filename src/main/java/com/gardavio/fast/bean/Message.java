/*
 * Plain record for one chat message: a chat id, its text, a type code and a time string, each set
 * field by field.
 */
package com.gardavio.fast.bean;

/**
 * One message of the service chat. Type 0 is the user's own message.
 */
public class Message {
    /**
     * chatID can be set but is never read back in this class.
     */
    long chatID;
    String content;
    int type;
    String CTime;

    public void setChatID(long chatID) {
        this.chatID = chatID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCTime() {
        return CTime;
    }

    public void setCTime(String CTime) {
        this.CTime = CTime;
    }
}
