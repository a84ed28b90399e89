package com.mirilin.suishoupai.util;

import com.mirilin.suishoupai.config.CloudStorageConfig;

/**
 * Holds the cloud storage keys loaded at start-up for later uploads.
 */
public class UploadHelper {
    private static CloudStorageConfig config;

    public static void initAccessKey(CloudStorageConfig cloudStorageConfig) {
        config = cloudStorageConfig;
    }

    public static CloudStorageConfig getConfig() {
        return config;
    }
}
