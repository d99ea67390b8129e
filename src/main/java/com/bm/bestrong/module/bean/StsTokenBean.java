/*
 * Temporary OSS credentials; UploadUtils reads all three values to build the credential provider
 * of each new OSS client.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * Temporary OSS credentials
 */
public class StsTokenBean implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() { return accessKeyId; }
    public String getAccessKeySecret() { return accessKeySecret; }
    public String getSecurityToken() { return securityToken; }
}
