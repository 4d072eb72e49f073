// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): a location-sharing account.
package com.valrorio.meridian.locationsharing;

public class User {
    private String key;
    private String firstName;
    private String lastName;
    private String photoURL;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getPhotoURL() { return photoURL; }
    public void setPhotoURL(String photoURL) { this.photoURL = photoURL; }
}
