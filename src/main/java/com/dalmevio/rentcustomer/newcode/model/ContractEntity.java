/*
 * Read-only contract record: code, title and status, a rental period as two long timestamps,
 * amounts kept as strings, the agent's details and a list of fees. With private fields and no
 * setters, its values can only be filled by reflection-based population such as deserialisation.
 */
package com.dalmevio.rentcustomer.newcode.model;

import com.dalmevio.rentcustomer.entity.AgentInfoEntity;
import com.dalmevio.rentcustomer.newcode.base.BaseEntity;

import java.util.List;

/**
 * 合同，start_date和end_date为秒级时间戳
 */
public class ContractEntity extends BaseEntity {
    private String contract_code;
    private String title;
    private String status;
    /**
     * Multiply by 1000 before passing this to millisecond APIs such as Date; for example,
     * 1500000000 becomes 1500000000000.
     */
    private long start_date;
    private long end_date;
    /**
     * Amounts are strings as received, so parse them before doing arithmetic.
     */
    private String deposit_month;
    private String price_month;
    private String deal_price;
    private AgentInfoEntity agent_info;
    private List<FeesEntity> fees;

    public String getContract_code() {
        return contract_code;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public long getStart_date() {
        return start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    public String getDeposit_month() {
        return deposit_month;
    }

    public String getPrice_month() {
        return price_month;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public AgentInfoEntity getAgent_info() {
        return agent_info;
    }

    public List<FeesEntity> getFees() {
        return fees;
    }
}
