package com.mostone.open.sdk.media;

/** Stand-in for the share SDK's game card (web link) media. */
public class MWebData {
    public enum WebType {APP, HTML5, HTML5AndAPP}

    public String title;
    public String content;
    public MImageData thumbData;
    public String androidJumpParam;
    public String iOSJumpParam;
    public String webLink;
    public WebType webType;
}
