/*
 * Local record of a signed-in user. It holds the session and refresh tokens, the account fields
 * mirrored from the cloud TbUser model, and local-only state such as last device id, login flag,
 * login type and password. updateFromCloudTbUser copies a cloud TbUser in and keeps the additional
 * info JSON as text. toCloudTbUser rebuilds a TbUser, wrapping the ids in EntityID objects tagged
 * USER, CUSTOMER and TENANT and parsing that text back. update merges another entity into this one
 * field by field, but only when both have the same id.
 */
package com.tallatia.poloprintpro.db.entity;

import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.network.entity.EntityID;
import com.tallatia.poloprintpro.network.entity.TbUser;
import com.tallatia.poloprintpro.util.json.JsonConvert;

public class TbUserEntity {

    private String id;

    private String token;

    private String refreshToken;
//---------------------TbUser 字段--------------------

    private String customerId;

    private String tenantId;

//返回的是json，本地直接存文本
    private String addtionalInfo;

    private String authority;

    private long createdTime;

    private String deviceNotification;

    private String email;

    private String firstName;

    private String lastName;
//----------------TbUser 字段结束--------------------

    private String lastDeviceId;

    private String account;

    //已登陆
    private boolean logined;

    //登陆方式
    private String loginType;


    public TbUserEntity(TbUserEntity user) {

    }

    /**
     * Only id, the tokens and login type are set. Every other field stays null, false or 0 until
     * filled by setters, updateFromCloudTbUser or update.
     */
    public TbUserEntity(String id, String token, String refreshToken, String loginType) {
        this.id = id;
        this.token = token;
        this.refreshToken = refreshToken;
        this.loginType = loginType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isLogined() {
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAddtionalInfo() {
        return addtionalInfo;
    }

    public void setAddtionalInfo(String addtionalInfo) {
        this.addtionalInfo = addtionalInfo;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getDeviceNotification() {
        return deviceNotification;
    }

    public void setDeviceNotification(String deviceNotification) {
        this.deviceNotification = deviceNotification;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getLastDeviceId() {
        return lastDeviceId;
    }

    public void setLastDeviceId(String lastDeviceId) {
        this.lastDeviceId = lastDeviceId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Local only: toCloudTbUser does not send it.
     */
    private String password;


    /**
     * 从云端UserModel 转实体类
     */
    public void updateFromCloudTbUser(TbUser tbUser) {
        // The id is replaced only when the cloud id is non-null, through checkDiffrent. Every
        // other field is set unconditionally, so nulls from the cloud model overwrite local
        // values. getId(), getCustomerId() and getTenantId() must return non-null objects for the
        // chained getId calls.
        this.id = checkDiffrent(this.id, tbUser.getId().getId());
        setCustomerId(tbUser.getCustomerId().getId());
        setTenantId(tbUser.getTenantId().getId());
        setAuthority(tbUser.getAuthority());
        setDeviceNotification(tbUser.getDeviceNotification());
        setEmail(tbUser.getEmail());
        // The cloud user's name is stored as account.
        setAccount(tbUser.getName());
        setFirstName(tbUser.getFirstName());
        setLastName(tbUser.getLastName());
        // Null additional info leaves the previous text in place rather than clearing it.
        if (tbUser.getAddtionalInfo() != null) {
            setAddtionalInfo(tbUser.getAddtionalInfo().toString());
        }
        setCreatedTime(tbUser.getCreatedTime());
    }

    /**
     * Returns target when it is non-null and differs, and original when target is null or equal.
     * Since an equal value is interchangeable, the result is target unless target is null.
     * Example: ("a", null) gives "a"; ("a", "b") gives "b".
     */
    private String checkDiffrent(String original, String target) {
        if (target == null) {
            return original;
        } else if (!target.equals(original)) {
            return target;
        } else {
            return original;
        }
    }

    public TbUser toCloudTbUser() {
        EntityID id = new EntityID(this.id, "USER");
        EntityID customerId = new EntityID(this.customerId, "CUSTOMER");
        EntityID tenantId = new EntityID(this.tenantId, "TENANT");
        // With no stored additional info, an empty JsonObject is sent instead of null; otherwise
        // the stored text is parsed back through JsonConvert.
        JsonObject jsonObject = addtionalInfo == null ?
                new JsonObject() :
                JsonConvert.fromJson(addtionalInfo, JsonObject.class);
        // account is passed as the final argument. Fields with no TbUser counterpart (tokens,
        // lastDeviceId, login flag and type, password) are not sent.
        return new TbUser(id, customerId, tenantId, jsonObject, authority, createdTime,
                deviceNotification, email, firstName, lastName, account);
    }

    /**
     * 仅仅更新不同的字段
     */
    public void update(TbUserEntity newEntity) {
        // this.id must be non-null here or equals throws, and when the ids differ the call does
        // nothing. Each field below is taken from newEntity only when it is non-null, so null
        // means keep the current value. logined and loginType are never merged.
        if (this.id.equals(newEntity.getId())) {
            if (newEntity.getAccount() != null) {
                this.account = newEntity.getAccount();
            }
            if (newEntity.getToken() != null) {
                this.token = newEntity.getToken();
            }
            if (newEntity.getRefreshToken() != null) {
                this.refreshToken = newEntity.getRefreshToken();
            }
            if (newEntity.getCustomerId() != null) {
                this.customerId = newEntity.getCustomerId();
            }
            if (newEntity.getTenantId() != null) {
                this.tenantId = newEntity.getTenantId();
            }
            if (newEntity.getAddtionalInfo() != null) {
                this.addtionalInfo = newEntity.getAddtionalInfo();
            }
            if (newEntity.getAuthority() != null) {
                this.authority = newEntity.getAuthority();
            }
            // createdTime is a primitive with no null marker, so it is copied whenever it differs,
            // including a reset to 0 from an entity that never set it.
            if (this.createdTime != newEntity.getCreatedTime()) {
                this.createdTime = newEntity.getCreatedTime();
            }
            if (newEntity.deviceNotification != null) {
                this.deviceNotification = newEntity.getDeviceNotification();
            }
            if (newEntity.getEmail() != null) {
                this.email = newEntity.getEmail();
            }
            if (newEntity.getFirstName() != null) {
                this.firstName = newEntity.getFirstName();
            }
            if (newEntity.getLastName() != null) {
                this.lastName = newEntity.getLastName();
            }
            if (newEntity.getLastDeviceId() != null) {
                this.lastDeviceId = newEntity.getLastDeviceId();
            }
            if (newEntity.getPassword() != null) {
                this.password = newEntity.password;
            }
        }
    }
}
