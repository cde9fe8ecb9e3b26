/*
 * Holds one rental record (room, dates, house type, address, ids, price) together with two nested
 * objects for its contract details and its agent. The class has no logic: each field has a plain
 * setter and getter that read and write it directly, and the two static nested classes follow the
 * same pattern. Field and accessor names keep their underscores, so each accessor pairs with
 * exactly one field of the same name. All three classes implement ParserEntity and Serializable,
 * which lets a whole record, nested objects included, go through Java serialization.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.List;

public class ZhimaOpenDoorEntity implements ParserEntity, Serializable {
    private String room_number;
    private String end_date;
    private String house_type;
    /**
     * ContractInfoEntity implements Serializable itself, so serializing a ZhimaOpenDoorEntity
     * whose contract_info is set does not fail with NotSerializableException.
     */
    private ContractInfoEntity contract_info;
    /**
     * The int fields default to 0 when never set, so an unset id reads the same as a real 0; the
     * String fields stay null instead.
     */
    private int document_id;
    private int room_id;
    private String property_address;
    private String house_uid;
    private int house_id;
    private String start_date;
    /**
     * AgentInfoEntity also implements Serializable, for the same reason as contract_info.
     */
    private AgentInfoEntity agent_info;
    /**
     * deal_price is an int here while ContractInfoEntity.total_price is a String, so comparing the
     * two needs a parse step first.
     */
    private int deal_price;

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public void setContract_info(ContractInfoEntity contract_info) {
        this.contract_info = contract_info;
    }

    public void setDocument_id(int document_id) {
        this.document_id = document_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setProperty_address(String property_address) {
        this.property_address = property_address;
    }

    public void setHouse_uid(String house_uid) {
        this.house_uid = house_uid;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setAgent_info(AgentInfoEntity agent_info) {
        this.agent_info = agent_info;
    }

    public void setDeal_price(int deal_price) {
        this.deal_price = deal_price;
    }

    public String getRoom_number() {
        return room_number;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getHouse_type() {
        return house_type;
    }

    public ContractInfoEntity getContract_info() {
        return contract_info;
    }

    public int getDocument_id() {
        return document_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getProperty_address() {
        return property_address;
    }

    public String getHouse_uid() {
        return house_uid;
    }

    public int getHouse_id() {
        return house_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public AgentInfoEntity getAgent_info() {
        return agent_info;
    }

    public int getDeal_price() {
        return deal_price;
    }

    /**
     * Static nested class, so instances can be created and filled without an enclosing
     * ZhimaOpenDoorEntity.
     */
    public static class ContractInfoEntity implements ParserEntity, Serializable {
        private int stage_total;
        /**
         * Nothing relates stage_done to stage_total: setting 5 done of 3 total is stored exactly
         * as given.
         */
        private int stage_done;
        private String type;
        /**
         * status is a bare int with no constants or checks in this class; whatever value is set
         * comes back unchanged.
         */
        private int status;
        private String reason;
        private String total_price;
        private List<String> repaymentHistory;

        public void setStage_total(int stage_total) {
            this.stage_total = stage_total;
        }

        public void setStage_done(int stage_done) {
            this.stage_done = stage_done;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        /**
         * Stores the caller's list itself rather than a copy, and the getter returns that same
         * list, so later edits on either side show up in both. For the record to serialize, the
         * list object must also be Serializable, as ArrayList is.
         */
        public void setRepaymentHistory(List<String> repaymentHistory) {
            this.repaymentHistory = repaymentHistory;
        }

        public int getStage_total() {
            return stage_total;
        }

        public int getStage_done() {
            return stage_done;
        }

        public String getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getTotal_price() {
            return total_price;
        }

        public List<String> getRepaymentHistory() {
            return repaymentHistory;
        }
    }

    /**
     * Agent details for the record; agent_id is an int and the other three fields are Strings.
     */
    public static class AgentInfoEntity implements ParserEntity, Serializable {
        private String agent_im;
        private String agent_avatar;
        private int agent_id;
        private String agent_name;

        public void setAgent_im(String agent_im) {
            this.agent_im = agent_im;
        }

        public void setAgent_avatar(String agent_avatar) {
            this.agent_avatar = agent_avatar;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getAgent_im() {
            return agent_im;
        }

        public String getAgent_avatar() {
            return agent_avatar;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public String getAgent_name() {
            return agent_name;
        }
    }
}
