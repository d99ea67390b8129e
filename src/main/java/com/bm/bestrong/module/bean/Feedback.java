/*
 * Holds one feedback submission with its text, attached images, reply and status, and exposes its
 * id through IdObject.
 */
package com.bm.bestrong.module.bean;

import com.calmeto.utils.adapter.IdObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Feedback implements Serializable, IdObject {

    /**
     * content : 意见反馈为文字的时候
     * createTm : 2016-10-19 10:35:55
     * feedbackId : 31
     * imgList : [{"photo":"2016/10/19/2D9A3E0F-D27A-1120-E46C-9383D4EBB3AF.jpg"},{"photo":"2016/10/19/B7DF3AB4-9B59-7E56-6BBC-9383FA419731.jpg"},{"photo":"2016/10/19/B7DAB0A4-0D75-5BEA-E026-E251EFD3F130.jpg"},{"photo":"2016/10/19/B7DD17FB-9C3D-A4F2-B88E-2A613289B335.jpg"},{"photo":"2016/10/19/677F7488-2871-3103-1AB7-5B69A548CD30.jpg"}]
     * response :
     * status : success
     * userId : 24
     */

    public String content;
    public String createTm;
    /**
     * This annotation makes Gson map the feedbackId key to this field, so the Java name can stay
     * id.
     */
    @SerializedName("feedbackId")
    public Long id;
    public String response;
    public String status;
    public Long userId;
    public List<FeedbackImage> imgList;

    /**
     * Checks for null first, so a missing status gives false; only the exact lowercase text
     * success gives true.
     */
    public boolean isSuccess() {
        return null != status && status.equals("success");
    }

    /**
     * Unboxes id, so it throws NullPointerException when id is null.
     */
    @Override
    public long getId() {
        return id.longValue();
    }
}
