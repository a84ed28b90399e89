package com.mirilin.suishoupai.config;

/**
 * Cloud storage keys, read with Gson from the "app.oss.cloudStorage" config value.
 */
public class CloudStorageConfig {
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endpoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
