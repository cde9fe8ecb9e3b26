package com.dalmevio.rentcustomer.newcode.model.response;

/**
 * 收藏及取消收藏的返回，调用方只看外层的code
 */
public class DataCodeResponse {
}
