package com.dalmevio.rentcustomer.views;

import com.dalmevio.rentcustomer.entity.MyRentHouseBankDealImageEntity;
import com.dalmevio.rentcustomer.entity.RentEntrustHouseItemPhotoEntity;

import java.util.List;

/**
 * Photos shown by RentEntrustHouseItemPhotoGalleryView: the entrusted house's contract photos,
 * or the bank deal images of a rented house.
 */
public interface IRentEntrustGaleryPhoto {

    List<RentEntrustHouseItemPhotoEntity> getPhotosLists();

    List<MyRentHouseBankDealImageEntity> getMyRentPhotoLists();
}
