package com.cyrozo.ixrodex.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ChatItem {

    @Id(autoincrement = true)
    private Long id;
    private String chatId;


    @Generated
    public ChatItem() {
    }

    @Generated
    public ChatItem(Long id, String chatId) {
        this.id = id;
        this.chatId = chatId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }


}
