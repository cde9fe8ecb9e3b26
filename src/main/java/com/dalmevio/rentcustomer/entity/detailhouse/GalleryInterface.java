/*
 * Declares no methods, so it acts only as a shared type.
 */
package com.dalmevio.rentcustomer.entity.detailhouse;

public interface GalleryInterface {
}
