package com.cyrozo.ixrodex.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class InboxItem {

    @Id
    private String chatId;
    private String senderName;
    private String link;


    @Generated
    public InboxItem() {
    }

    @Generated
    public InboxItem(String chatId, String senderName, String link) {
        this.chatId = chatId;
        this.senderName = senderName;
        this.link = link;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }


}
