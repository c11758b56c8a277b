/*
 * Carries an account's verification status (qualification, naming and annual-review flags plus the
 * annual-review start and end times) as plain strings, read and written through getters and
 * setters.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok generates toString, equals and hashCode from all five fields, so two instances with equal
 * strings compare equal.
 */
@ToString
@EqualsAndHashCode
public class WxVerifyInfoRes {

    /**
     * 是否为资质认证号
     * true:是
     * false:否
     */
    private String qualification_verify;

    /**
     * 是否为名称认证号
     * true:是
     * false:否
     */
    private String naming_verify;

    /**
     * 是否为年审号
     * true:是
     * false:否
     */
    private String annual_review;

    /**
     * 年审开始时间
     */
    private String annual_review_begin_time;
    /**
     * 年审结束时间
     */
    private String annual_review_end_time;

    /**
     * The getters keep the snake_case field names, so bean introspection reports property names
     * identical to the fields, such as qualification_verify.
     */
    public String getQualification_verify() {
        return qualification_verify;
    }

    public String getNaming_verify() {
        return naming_verify;
    }

    public String getAnnual_review() {
        return annual_review;
    }

    public String getAnnual_review_begin_time() {
        return annual_review_begin_time;
    }

    public String getAnnual_review_end_time() {
        return annual_review_end_time;
    }

    public void setQualification_verify(String qualification_verify) {
        this.qualification_verify = qualification_verify;
    }

    public void setNaming_verify(String naming_verify) {
        this.naming_verify = naming_verify;
    }

    public void setAnnual_review(String annual_review) {
        this.annual_review = annual_review;
    }

    /**
     * The time is stored as given, with no parsing or format check.
     */
    public void setAnnual_review_begin_time(String annual_review_begin_time) {
        this.annual_review_begin_time = annual_review_begin_time;
    }

    public void setAnnual_review_end_time(String annual_review_end_time) {
        this.annual_review_end_time = annual_review_end_time;
    }
}
