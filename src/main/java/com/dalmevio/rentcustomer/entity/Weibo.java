/*
 * Collects share parameters and converts them into an Apache HttpClient NameValuePair array for a
 * request. trans2NameValue offers content, weibo_token, platform, openid and url to addElement in
 * that order, and addElement skips any value that isNull finds null or empty. For example, with
 * only content "hi" and url set, the result has two pairs, content then url.
 */
package com.dalmevio.rentcustomer.entity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Weibo {
  private String content;
  private String weibo_token;
  private String openid;
  private String url;
  private String platform;

  public NameValuePair[] trans2NameValue(){
    ArrayList<BasicNameValuePair> elements = new ArrayList<BasicNameValuePair>();
    addElement(elements, "content", content);
    addElement(elements, "weibo_token", weibo_token);
    addElement(elements, "platform", platform);
    addElement(elements, "openid", openid);
    addElement(elements, "url", url);
    // The array is sized to the pairs actually kept, so it has no null slots; with every field
    // unset it has length 0.
    NameValuePair[] ret = new BasicNameValuePair[elements.size()];
    elements.toArray(ret);
    return ret;
  }

  private void addElement(ArrayList<BasicNameValuePair> elements, String key, String value) {
    if(!isNull(value))
      elements.add(new BasicNameValuePair(key, value));

  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getWeibo_token() {
    return weibo_token;
  }

  public void setWeibo_token(String weibo_token) {
    this.weibo_token = weibo_token;
  }

  public String getOpenid() {
    return openid;
  }

  public void setOpenid(String openid) {
    this.openid = openid;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getPlatform() {
    return platform;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  /**
   * Treats both null and "" as absent; a string of spaces is not empty here and is still sent.
   */
  private boolean isNull(String value){
    return (value== null||value.equals(""));
  }
}
