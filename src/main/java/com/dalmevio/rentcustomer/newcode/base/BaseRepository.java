/*
 * Marker type for repositories; it declares no methods.
 */
package com.dalmevio.rentcustomer.newcode.base;

public interface BaseRepository {
}
