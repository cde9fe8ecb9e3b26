/*
 * Agent profile bean that also converts itself into an IM UserEntity and supports name search.
 * User name, company and store default to "未知" and review_rate to "0". These defaults hold
 * whenever the parsed response omits those keys, but an explicit null from the server or a setter
 * replaces them.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.utils.CN2Pinyin;

import java.io.Serializable;

public class AgentBase implements ParserEntity,Serializable {

    private String id;
    private String uid;
    private String user_name = "未知";
    private String user_avatar;
    private String phone;
    private String self_intro;
    private int only_erp;
    //公司
    private String company = "未知";
    //公司门店
    private String company_store = "未知";
    private String p_version;
    //是否加v
    private int authorized;
    private String review_rate = "0";

    /**
     * Copies five fields into a new UserEntity, with uid as the target. Phone, store and the other
     * fields are not carried over.
     */
    public UserEntity getUserEntity(){
        UserEntity userEntity = new UserEntity();
        userEntity.setCompany(getCompany());
        userEntity.setImg(getUser_avatar());
        userEntity.setNickname(getUser_name());
        userEntity.setTarget(getUid());
        userEntity.setAuthorized(getAuthorized());
        return  userEntity;
    }

    public int getOnly_erp() {
        return only_erp;
    }

    public void setOnly_erp(int only_erp) {
        this.only_erp = only_erp;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public String getReview_rate() {
        return review_rate;
    }

    public void setReview_rate(String review_rate) {
        this.review_rate = review_rate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getP_version() {
        return p_version;
    }

    public void setP_version(String p_version) {
        this.p_version = p_version;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_store() {
        return company_store;
    }

    public void setCompany_store(String company_store) {
        this.company_store = company_store;
    }

    public int getAuthorized() {
        return authorized;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    /**
     * Delegates to CN2Pinyin.getPinYinHeadChar on user_name.
     */
    public  String getLetter(){
        return CN2Pinyin.getPinYinHeadChar(user_name);
    }
    /**
     * An empty query matches every agent. Otherwise the name must contain the query, or the
     * CN2Pinyin form must contain the upper-cased query, so "zh" is checked as "ZH". The pinyin
     * form is computed even for an empty query. A null query or a null user_name with a non-empty
     * query throws NullPointerException.
     */
    public boolean containQueryKeyText(final String query) {
        String pyName = CN2Pinyin.getPYFromCN(this.user_name);
        return "".equals(query) || user_name.contains(query) || pyName.contains(query.toUpperCase());
    }
}
