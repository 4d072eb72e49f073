package com.cyrozo.ixrodex.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Notication {

    @Id
    private String id;
    private String uuid;
    private String useremail;
    private String pid;
    private String mid;
    private String tag;
    private String name;
    private String surveylink;
    private String linkTo;
    private String completed;
    private String source;
    private Boolean isRead;
    private Boolean local_has_read;
    /** The message shown under the name in a v6 notification row (v6_item_notiys); not a stored column. */
    private String message;


    @Generated
    public Notication() {
    }

    @Generated
    public Notication(String id, String uuid, String useremail, String pid, String mid, String tag, String name, String surveylink, String linkTo, String completed, String source, Boolean isRead, Boolean local_has_read) {
        this.id = id;
        this.uuid = uuid;
        this.useremail = useremail;
        this.pid = pid;
        this.mid = mid;
        this.tag = tag;
        this.name = name;
        this.surveylink = surveylink;
        this.linkTo = linkTo;
        this.completed = completed;
        this.source = source;
        this.isRead = isRead;
        this.local_has_read = local_has_read;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public String getSurveylink() {
        return surveylink;
    }

    public void setSurveylink(String surveylink) {
        this.surveylink = surveylink;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public Boolean getLocal_has_read() {
        return local_has_read;
    }

    public void setLocal_has_read(Boolean local_has_read) {
        this.local_has_read = local_has_read;
    }

    /** Fills the fields of a notification first stored on this device; uuid = pid + mid + email. */
    public void setupAsNew(String email, String pid, String mid, String tag) {
        this.uuid = pid + mid + email;
        this.useremail = email;
        this.pid = pid;
        this.mid = mid;
        this.tag = tag;
    }

}
