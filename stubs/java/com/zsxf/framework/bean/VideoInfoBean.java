// Stand-in for the maker's framework: a video lesson entry (title, description, cover image).
package com.zsxf.framework.bean;

public class VideoInfoBean {

    private String title;
    private String description;
    private String coverImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverImage() {
        return coverImage;
    }
}
