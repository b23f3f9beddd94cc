package com.valtavo.iconicvpn.model;

import e3.a_2;
import e3.c_2;

public class Users {
    @a_2
    @c_2("address")
    private Object address;

    @a_2
    @c_2("address2")
    private Object address2;

    @a_2
    @c_2("avatar")
    private Object avatar;

    @a_2
    @c_2("changepassword")
    private Integer changepassword;

    @a_2
    @c_2("city_id")
    private Object cityId;

    @a_2
    @c_2("company")
    private String company;

    @a_2
    @c_2("country_code")
    private String countryCode;

    @a_2
    @c_2("country_id")
    private Object countryId;

    @a_2
    @c_2("created_at")
    private String createdAt;

    @a_2
    @c_2("created_by")
    private Integer createdBy;

    @a_2
    @c_2("currency_id")
    private String currencyId;

    @a_2
    @c_2("email")
    private String email;

    @a_2
    @c_2("email_verified_at")
    private String emailVerifiedAt;

    @a_2
    @c_2("fcm_token")
    private Object fcmToken;

    @a_2
    @c_2("firstname")
    private Object firstname;

    @a_2
    @c_2("google2fa_backup")
    private Object google2faBackup;

    @a_2
    @c_2("google2fa_enable")
    private Integer google2faEnable;

    @a_2
    @c_2("google2fa_secret")
    private Object google2faSecret;

    @a_2
    @c_2("group_id")
    private String groupId;

    @a_2
    @c_2("id")
    private Integer id;

    @a_2
    @c_2("language_id")
    private String languageId;

    @a_2
    @c_2("last_seen")
    private String lastSeen;

    @a_2
    @c_2("lastname")
    private Object lastname;

    @a_2
    @c_2("name")
    private Object name;

    @a_2
    @c_2("notes")
    private String notes;

    @a_2
    @c_2("oauth_provider")
    private Object oauthProvider;

    @a_2
    @c_2("oauth_uid")
    private Object oauthUid;

    @a_2
    @c_2("payment_gateway_id")
    private Object paymentGatewayId;

    @a_2
    @c_2("phonenumber")
    private Object phonenumber;

    @a_2
    @c_2("remember_token")
    private Object rememberToken;

    @a_2
    @c_2("reseller_token")
    private Object resellerToken;

    @a_2
    @c_2("socialToken")
    private Object socialToken;

    @a_2
    @c_2("socialType")
    private Object socialType;

    @a_2
    @c_2("state_id")
    private Object stateId;

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("user_group_id")
    private Object userGroupId;

    @a_2
    @c_2("zip")
    private Object zip;

    public Object getAddress() {
        return address;
    }

    public Object getAddress2() {
        return address2;
    }

    public Object getAvatar() {
        return avatar;
    }

    public Integer getChangepassword() {
        return changepassword;
    }

    public Object getCityId() {
        return cityId;
    }

    public String getCompany() {
        return company;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Object getCountryId() {
        return countryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public Object getFcmToken() {
        return fcmToken;
    }

    public Object getFirstname() {
        return firstname;
    }

    public Object getGoogle2faBackup() {
        return google2faBackup;
    }

    public Integer getGoogle2faEnable() {
        return google2faEnable;
    }

    public Object getGoogle2faSecret() {
        return google2faSecret;
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getId() {
        return id;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public Object getLastname() {
        return lastname;
    }

    public Object getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public Object getOauthProvider() {
        return oauthProvider;
    }

    public Object getOauthUid() {
        return oauthUid;
    }

    public Object getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public Object getPhonenumber() {
        return phonenumber;
    }

    public Object getRememberToken() {
        return rememberToken;
    }

    public Object getResellerToken() {
        return resellerToken;
    }

    public Object getSocialToken() {
        return socialToken;
    }

    public Object getSocialType() {
        return socialType;
    }

    public Object getStateId() {
        return stateId;
    }

    public String getStatus() {
        return status;
    }

    public Object getUserGroupId() {
        return userGroupId;
    }

    public Object getZip() {
        return zip;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setAddress2(Object address2) {
        this.address2 = address2;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setChangepassword(Integer changepassword) {
        this.changepassword = changepassword;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(Object countryId) {
        this.countryId = countryId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public void setFcmToken(Object fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setFirstname(Object firstname) {
        this.firstname = firstname;
    }

    public void setGoogle2faBackup(Object google2faBackup) {
        this.google2faBackup = google2faBackup;
    }

    public void setGoogle2faEnable(Integer google2faEnable) {
        this.google2faEnable = google2faEnable;
    }

    public void setGoogle2faSecret(Object google2faSecret) {
        this.google2faSecret = google2faSecret;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setLastname(Object lastname) {
        this.lastname = lastname;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOauthProvider(Object oauthProvider) {
        this.oauthProvider = oauthProvider;
    }

    public void setOauthUid(Object oauthUid) {
        this.oauthUid = oauthUid;
    }

    public void setPaymentGatewayId(Object paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    public void setPhonenumber(Object phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setRememberToken(Object rememberToken) {
        this.rememberToken = rememberToken;
    }

    public void setResellerToken(Object resellerToken) {
        this.resellerToken = resellerToken;
    }

    public void setSocialToken(Object socialToken) {
        this.socialToken = socialToken;
    }

    public void setSocialType(Object socialType) {
        this.socialType = socialType;
    }

    public void setStateId(Object stateId) {
        this.stateId = stateId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserGroupId(Object userGroupId) {
        this.userGroupId = userGroupId;
    }

    public void setZip(Object zip) {
        this.zip = zip;
    }
}
