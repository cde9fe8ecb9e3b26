/*
 * Holds the full detail of one rental listing, filled field by field through its setters and read
 * back through getters and through the interfaces it implements. A few accessors are aliases over
 * one field: uid and document_id share document_id, principal_date and start_time share
 * start_time, and rent_area reads build_area. The photo view reads the photos list, and the
 * gallery methods expose recommend_rent_rooms. The expandable text view receives a fixed title
 * plus a reformatted fitment string. Apart from one string transformation, there is no validation
 * or derived state.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.views.DetailExpandableTextView;
import com.dalmevio.rentcustomer.views.DetailPhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The class is Serializable with no explicit serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that id, and serialized copies made
 * before the change will no longer deserialize.
 */
public class RentDetailEntity implements ParserEntity, DetailExpandableTextView.ITextView, DetailPhotoView.IPhotoEntity,
        Serializable {
    /**
     * Backing store for both the uid and the document_id accessor pairs, so setUid and
     * setDocument_id overwrite each other.
     */
    private String document_id;
    private String region;
    private String building_type;
    /**
     * The string balcony is independent of the int has_balcony further down. Setting one never
     * updates the other, so callers must choose which one they read.
     */
    private String balcony;
    private String remark;
    private String direction;
    private String title;
    private String room_number;
    private String rent_unit;
    private String community_id;
    private String rent_price;
    private String region_id;
    private String rent_type;
    private List<com.dalmevio.rentcustomer.entity.detailhouse.RoommateInfoEntity> roommate_info;
    private String status;
    private String description;
    /**
     * The same list reference is returned by getPhotos and by getIPhotoPhotos, so a change made
     * through either one is visible through the other.
     */
    private ArrayList<PhotoEntity> photos;

    private String room_code;
    private String community;
    // 房屋类型
    private String house_type;

    private AgentInfoEntity agent_info;
    private ArrayList<AgentCommentsEntity> bank_description;
    //同小区房源
    private List<RentRoomsInCommunityEntity> rent_rooms_in_community;
    //更多房源
    private List<RentHouseListEntity> recommend_rent_rooms;

    public int getHas_bathroom() {
        return has_bathroom;
    }

    public void setHas_bathroom(int has_bathroom) {
        this.has_bathroom = has_bathroom;
    }

    public int getHas_balcony() {
        return has_balcony;
    }

    public void setHas_balcony(int has_balcony) {
        this.has_balcony = has_balcony;
    }

    /**
     * Both are primitive ints, so they read as 0 when never set rather than null.
     */
    private int has_bathroom;
    private int has_balcony;

    public List<RentHouseListEntity> getRecommend_rent_rooms() {
        return recommend_rent_rooms;
    }

    public void setRecommend_rent_rooms(List<RentHouseListEntity> recommend_rent_rooms) {
        this.recommend_rent_rooms = recommend_rent_rooms;
    }

    public List<RentRoomsInCommunityEntity> getRent_rooms_in_community() {
        return rent_rooms_in_community;
    }

    public void setRent_rooms_in_community(List<RentRoomsInCommunityEntity> rent_rooms_in_community) {
        this.rent_rooms_in_community = rent_rooms_in_community;
    }

    private String  input_username;

    public String getInput_username() {
        return input_username;
    }

    public void setInput_username(String input_username) {
        this.input_username = input_username;
    }

    public ArrayList<AgentCommentsEntity> getBank_description() {
        return bank_description;
    }

    public void setBank_description(ArrayList<AgentCommentsEntity> bank_description) {
        this.bank_description = bank_description;
    }

    private int community_rooms_count;// 所在小区其他房源数量


    public int getCommunity_rooms_count() {
        return community_rooms_count;
    }

    public void setCommunity_rooms_count(int community_rooms_count) {
        this.community_rooms_count = community_rooms_count;
    }

    /**
     * Writes document_id, not a separate uid field. Whichever of setUid or setDocument_id runs
     * last decides the value that both getters return.
     */
    public void setUid(String uid) {
        this.document_id = uid;
    }

    public void setRegion(String region) {
        this.region = region;
    }


    public void setWashroom(String washroom) {
        this.washroom = washroom;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }


    public void setBlock(String block) {
        this.block = block;
    }

    public void setBuilding_structure(String building_structure) {
        this.building_structure = building_structure;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setBuilding_type(String building_type) {
        this.building_type = building_type;
    }

    public void setLiving_room(String living_room) {
        this.living_room = living_room;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_floor(String top_floor) {
        this.top_floor = top_floor;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }


    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHouse_features(String house_features) {
        this.house_features = house_features;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public void setIs_wish_list(int is_wish_list) {
        this.is_wish_list = is_wish_list;
    }

    public void setRent_unit(String rent_unit) {
        this.rent_unit = rent_unit;
    }

    public void setFitment(String fitment) {
        this.fitment = fitment;
    }

    public void setHeat_way(String heat_way) {
        this.heat_way = heat_way;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * Stores into start_time, so principal_date and start_time are one value. A later
     * setStart_time replaces what this setter wrote, and the reverse also holds.
     */
    public void setPrincipal_date(String principal_date) {
        this.start_time = principal_date;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }


    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setCommunity_info(String community_info) {
        this.community_info = community_info;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    /**
     * Fields declared here after their setters still work as ordinary instance fields. The ints
     * is_favorite and is_wish_list default to 0 and can never be null.
     */
    private String community_info;
    private String fitment;
    private String kitchen;
    private int is_favorite;
    private String house_id;
    private String floor;
    private String district;
    private String unit_name;
    private String washroom;
    private String goods_info;
    private String top_floor;
    private String living_room;
    private String room;
    private String purpose;
    private String district_id;
    private String decoration;
    private String heat_way;
    private String open_time;
    private String building_structure;
    private int is_wish_list;
    private String block;
    private String pay_type;
    private String house_features;


    /**
     * Returns the same list as getRecommend_rent_rooms, not a copy. It is null until
     * setRecommend_rent_rooms is called.
     */
    public List<RentHouseListEntity> getGalleryHouseList() {
        return recommend_rent_rooms;
    }

    /**
     * Fixed tag that does not depend on any field, so every instance reports the same gallery
     * type.
     */
    public String getGalleryType() {
        return "HouseDetailRecommandGallery";
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * The capitalised name lets setType assign it without this, because the parameter type differs
     * only in case.
     */
    private String Type;

    public ArrayList<PhotoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoEntity> photos) {
        this.photos = photos;
    }

    public List<com.dalmevio.rentcustomer.entity.detailhouse.RoommateInfoEntity> getRoommate_info() {
        return roommate_info;
    }

    public void setRoommate_info(List<com.dalmevio.rentcustomer.entity.detailhouse.RoommateInfoEntity> roommate_info) {
        this.roommate_info = roommate_info;
    }

    public AgentInfoEntity getAgent_info() {
        return agent_info;
    }

    public void setAgent_info(AgentInfoEntity agent_info) {
        this.agent_info = agent_info;
    }


    /**
     * Reads through getDocument_id, so it reflects whatever setUid or setDocument_id stored last.
     */
    public String getUid() {
        return getDocument_id();
    }

    public String getRegion() {
        return region;
    }


    /**
     * There is no rent_area field; this returns build_area, which only setBuild_area fills.
     */
    public String getRent_area() {
        return getBuild_area();
    }

    public String getWashroom() {
        return washroom;
    }

    public String getRemark() {
        return remark;
    }

    public String getDirection() {
        return direction;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getBlock() {
        return block;
    }

    public String getBuilding_structure() {
        return building_structure;
    }

    public String getRent_price() {
        return rent_price;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getBuilding_type() {
        return building_type;
    }

    public String getLiving_room() {
        return living_room;
    }

    public String getRoom_code() {
        return room_code;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_floor() {
        return top_floor;
    }

    public String getHouse_type() {
        return house_type;
    }


    public String getPay_type() {
        return pay_type;
    }

    public String getDistrict() {
        return district;
    }

    public String getHouse_features() {
        return house_features;
    }

    public String getRoom_number() {
        return room_number;
    }


    public String getStatus() {
        return status;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getCommunity() {
        return community;
    }

    public String getKitchen() {
        return kitchen;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public String getRent_type() {
        return rent_type;
    }

    public int getIs_wish_list() {
        return is_wish_list;
    }

    public String getRent_unit() {
        return rent_unit;
    }

    public String getFitment() {
        return fitment;
    }

    public String getHeat_way() {
        return heat_way;
    }

    public String getFloor() {
        return floor;
    }

    /**
     * Returns purpose, the same value as getPurpose.
     */
    public String getHouseRoomType() {
        return purpose;
    }

    /**
     * Delegates to getStart_time, so it returns whatever setPrincipal_date or setStart_time stored
     * last.
     */
    public String getPrincipal_date() {
        return getStart_time();
    }

    public String getUnit_name() {
        return unit_name;
    }


    public String getHouse_id() {
        return house_id;
    }

    public String getCommunity_info() {
        return community_info;
    }

    public String getRoom() {
        return room;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    /**
     * Gives the photo view the same photos list that getPhotos returns.
     */
    @Override
    public ArrayList<PhotoEntity> getIPhotoPhotos() {
        return photos;
    }

    @Override
    public String getPhotoType() {
        return "house";
    }

    @Override
    public String getITitle() {
        return "房屋配置";
    }

    @Override
    public String getIContent() {
        return IsNullOrEmpty.isEmpty(fitment) ? "" : fitment.replace(";", "  ");
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Sole storage behind both getBuild_area and getRent_area.
     */
    private String build_area;

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    /**
     * Sole storage behind both the start_time and principal_date accessors.
     */
    private String start_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String  getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }


}
