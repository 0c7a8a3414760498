/*
 * Holds a comment summary for display: a count kept as text, a tag list and feedback entries.
 */
package com.taobao.tao.detail.uimodel;

import com.taobao.detail.domain.rate.RateTag;

import java.io.Serializable;
import java.util.List;

public class CommentVO implements Serializable {
    public String commentNum;
    public List<RateTag> tagList;
    public List<RateFeedbackVO> rateList;

    public CommentVO() {
    }
}
