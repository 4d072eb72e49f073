package com.cyrozo.ixrodex.greendao;

import com.ixrodex.attendees.source.entities.OrgStructureData;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class User {

    @Id
    private Long id;
    private String userId;
    private String useremail;
    private String token;
    private String name;
    private String firstName;
    private String lastName;
    private String company;
    private String title;
    private String phoneNumber;
    private String bio;
    private String image;
    private String region;
    private String linkedInURL;
    private String resume;
    private String followingMe;
    private String meridianUserID;
    private String meridianInviteCode;
    private boolean isPhoneShown;
    private boolean isLinkedInShown;
    private boolean allowEmail;
    private boolean receiveNotifications;
    private boolean notifyComments;
    private boolean notifyLikes;
    private boolean notifyFollowingLikes;
    private boolean notifyFollowingComments;
    private boolean shareMeridianLocation;
    private boolean notifySurveys;
    private boolean isStudent;
    /** Who the user reports to and who reports to the user; from the profile, not stored. */
    private OrgStructureData orgStructure = new OrgStructureData();


    @Generated
    public User() {
    }

    @Generated
    public User(Long id, String userId, String useremail, String token, String name, String firstName, String lastName, String company, String title, String phoneNumber, String bio, String image, String region, String linkedInURL, String resume, String followingMe, String meridianUserID, String meridianInviteCode, boolean isPhoneShown, boolean isLinkedInShown, boolean allowEmail, boolean receiveNotifications, boolean notifyComments, boolean notifyLikes, boolean notifyFollowingLikes, boolean notifyFollowingComments, boolean shareMeridianLocation, boolean notifySurveys, boolean isStudent) {
        this.id = id;
        this.userId = userId;
        this.useremail = useremail;
        this.token = token;
        this.name = name;
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.bio = bio;
        this.image = image;
        this.region = region;
        this.linkedInURL = linkedInURL;
        this.resume = resume;
        this.followingMe = followingMe;
        this.meridianUserID = meridianUserID;
        this.meridianInviteCode = meridianInviteCode;
        this.isPhoneShown = isPhoneShown;
        this.isLinkedInShown = isLinkedInShown;
        this.allowEmail = allowEmail;
        this.receiveNotifications = receiveNotifications;
        this.notifyComments = notifyComments;
        this.notifyLikes = notifyLikes;
        this.notifyFollowingLikes = notifyFollowingLikes;
        this.notifyFollowingComments = notifyFollowingComments;
        this.shareMeridianLocation = shareMeridianLocation;
        this.notifySurveys = notifySurveys;
        this.isStudent = isStudent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLinkedInURL() {
        return linkedInURL;
    }

    public void setLinkedInURL(String linkedInURL) {
        this.linkedInURL = linkedInURL;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getFollowingMe() {
        return followingMe;
    }

    public void setFollowingMe(String followingMe) {
        this.followingMe = followingMe;
    }

    public String getMeridianUserID() {
        return meridianUserID;
    }

    public void setMeridianUserID(String meridianUserID) {
        this.meridianUserID = meridianUserID;
    }

    public String getMeridianInviteCode() {
        return meridianInviteCode;
    }

    public void setMeridianInviteCode(String meridianInviteCode) {
        this.meridianInviteCode = meridianInviteCode;
    }

    public boolean getIsPhoneShown() {
        return isPhoneShown;
    }

    public void setIsPhoneShown(boolean isPhoneShown) {
        this.isPhoneShown = isPhoneShown;
    }

    public boolean getIsLinkedInShown() {
        return isLinkedInShown;
    }

    public void setIsLinkedInShown(boolean isLinkedInShown) {
        this.isLinkedInShown = isLinkedInShown;
    }

    public boolean getAllowEmail() {
        return allowEmail;
    }

    public void setAllowEmail(boolean allowEmail) {
        this.allowEmail = allowEmail;
    }

    public boolean getReceiveNotifications() {
        return receiveNotifications;
    }

    public void setReceiveNotifications(boolean receiveNotifications) {
        this.receiveNotifications = receiveNotifications;
    }

    public boolean getNotifyComments() {
        return notifyComments;
    }

    public void setNotifyComments(boolean notifyComments) {
        this.notifyComments = notifyComments;
    }

    public boolean getNotifyLikes() {
        return notifyLikes;
    }

    public void setNotifyLikes(boolean notifyLikes) {
        this.notifyLikes = notifyLikes;
    }

    public boolean getNotifyFollowingLikes() {
        return notifyFollowingLikes;
    }

    public void setNotifyFollowingLikes(boolean notifyFollowingLikes) {
        this.notifyFollowingLikes = notifyFollowingLikes;
    }

    public boolean getNotifyFollowingComments() {
        return notifyFollowingComments;
    }

    public void setNotifyFollowingComments(boolean notifyFollowingComments) {
        this.notifyFollowingComments = notifyFollowingComments;
    }

    public boolean getShareMeridianLocation() {
        return shareMeridianLocation;
    }

    public void setShareMeridianLocation(boolean shareMeridianLocation) {
        this.shareMeridianLocation = shareMeridianLocation;
    }

    public boolean getNotifySurveys() {
        return notifySurveys;
    }

    public void setNotifySurveys(boolean notifySurveys) {
        this.notifySurveys = notifySurveys;
    }

    public boolean getIsStudent() {
        return isStudent;
    }

    public void setIsStudent(boolean isStudent) {
        this.isStudent = isStudent;
    }

    public boolean isStudent() {
        return isStudent;
    }

    public OrgStructureData getOrgStructure() {
        return orgStructure;
    }

    public void setOrgStructure(OrgStructureData orgStructure) {
        this.orgStructure = orgStructure;
    }

}
