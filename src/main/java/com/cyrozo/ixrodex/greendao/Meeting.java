package com.cyrozo.ixrodex.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Meeting {

    @Id
    private String id;
    private String name;
    private boolean includeMemberPosts;
    private java.util.Date choiceDate;


    @Generated
    public Meeting() {
    }

    @Generated
    public Meeting(String id, String name, boolean includeMemberPosts, java.util.Date choiceDate) {
        this.id = id;
        this.name = name;
        this.includeMemberPosts = includeMemberPosts;
        this.choiceDate = choiceDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIncludeMemberPosts() {
        return includeMemberPosts;
    }

    public void setIncludeMemberPosts(boolean includeMemberPosts) {
        this.includeMemberPosts = includeMemberPosts;
    }

    public java.util.Date getChoiceDate() {
        return choiceDate;
    }

    public void setChoiceDate(java.util.Date choiceDate) {
        this.choiceDate = choiceDate;
    }


}
