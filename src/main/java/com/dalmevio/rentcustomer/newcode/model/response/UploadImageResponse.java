/*
 * Holds the uri string given back after an image upload.
 */
package com.dalmevio.rentcustomer.newcode.model.response;

public class UploadImageResponse {
    private String uri;

    public String getUri() {
        return uri;
    }
}
