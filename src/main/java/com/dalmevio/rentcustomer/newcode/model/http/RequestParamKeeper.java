/*
 * Declares no members; an empty public class with only the default constructor.
 */
package com.dalmevio.rentcustomer.newcode.model.http;

public class RequestParamKeeper {

}
