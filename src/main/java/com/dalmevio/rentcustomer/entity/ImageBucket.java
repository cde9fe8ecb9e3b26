/*
 * Groups image entries under a bucket name; count is a separate public field that nothing here
 * keeps equal to the size of imageList.
 */
package com.dalmevio.rentcustomer.entity;

import java.util.List;

public class ImageBucket {
  public int count = 0;
  public String bucketName;
  public List<ImageInfoEntity> imageList;
}
