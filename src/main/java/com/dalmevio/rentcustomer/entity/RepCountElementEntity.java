/*
 * Holds six integer counters behind getter and setter pairs. Unlike the Serializable entities
 * beside it, it implements only ParserEntity, so passing it through Java serialization fails with
 * NotSerializableException.
 */
package com.dalmevio.rentcustomer.entity;

public class RepCountElementEntity implements ParserEntity{

  private int in_sale;
  private int buying;
  private int visit;
  private int deal;
  /**
   * The two averages are ints, so any fractional part is gone before a value reaches this object.
   */
  private int listing_avg;
  private int deal_avg;

  public int getIn_sale() {
    return in_sale;
  }

  public void setIn_sale(int in_sale) {
    this.in_sale = in_sale;
  }

  public int getBuying() {
    return buying;
  }

  public void setBuying(int buying) {
    this.buying = buying;
  }

  public int getVisit() {
    return visit;
  }

  public void setVisit(int visit) {
    this.visit = visit;
  }

  public int getDeal() {
    return deal;
  }

  public void setDeal(int deal) {
    this.deal = deal;
  }

  public int getListing_avg() {
    return listing_avg;
  }

  public void setListing_avg(int listing_avg) {
    this.listing_avg = listing_avg;
  }

  public int getDeal_avg() {
    return deal_avg;
  }

  public void setDeal_avg(int deal_avg) {
    this.deal_avg = deal_avg;
  }
}
