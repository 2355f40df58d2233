/*
 * The reply to getSpecialNotice: error code and message plus one notice's title, detail, date,
 * numeric type and image. It implements Serializable, so a whole reply can travel in an Intent
 * extra or Bundle; every field is a String or Integer, and both can be serialized.
 */
package com.ixdelin.rst_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialNoticeModel implements Serializable {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("notice_title")
    @Expose
    private String noticeTitle;
    @SerializedName("notice_detail")
    @Expose
    private String noticeDetail;
    @SerializedName("notice_date")
    @Expose
    private String noticeDate;
    /**
     * Parsed as a number, so a non-numeric notice_type fails the parse of the whole reply.
     */
    @SerializedName("notice_type")
    @Expose
    private Integer noticeType;
    @SerializedName("notice_image")
    @Expose
    private String noticeImage;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeDetail() {
        return noticeDetail;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public Integer getNoticeType() {
        return noticeType;
    }

    public String getNoticeImage() {
        return noticeImage;
    }

}
