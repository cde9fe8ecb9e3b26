/*
 * Holds one appointment schedule record as parsed from server data: its days, document id, house
 * list, user id, rating flag, visit ids and times, status and agent details. Agent details exist
 * twice: as an AgentInfo object in agent_info and as flat agent_id, agent_name and agent_tel
 * fields that are set and read independently. AgentInfo can also be turned into a chat UserEntity.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 预约排期 [预约列表]
 * 
 */
public class AppointmentScheduleEntity implements ParserEntity, Serializable {

    private String days;
    private String document_id;
    private List<RentHouseListEntity> houses;
    private int user_id;
    private AgentInfo agent_info;

    public int getIs_rate() {
        return is_rate;
    }

    public void setIs_rate(int is_rate) {
        this.is_rate = is_rate;
    }

    /**
     * Stored as an int flag; the code here gives no meaning to particular values.
     */
    private int is_rate;

    /**
     * Alias for document_id, so both getters always return the same value.
     */
    public String getId() {
        return getDocument_id();
    }

    public String getDocument_id( ) {
        return document_id;
    }

    public void setDocument_id(String document_id ) {
        this.document_id = document_id;
    }

    public List<RentHouseListEntity> getHouses( ) {
        return houses;
    }

    public void setHouses(List<RentHouseListEntity> houses ) {
        this.houses = houses;
    }

    public int getUser_id( ) {
        return user_id;
    }

    public void setUser_id(int user_id ) {
        this.user_id = user_id;
    }

    public AgentInfo getAgent_info( ) {
        return agent_info;
    }

    public void setAgent_info(AgentInfo agent_info ) {
        this.agent_info = agent_info;
    }

    public String getDays( ) {
        return days;
    }

    public void setDays(String days ) {
        this.days = days;
    }

    /**
     * [服务器返回数据 ]
     */
    public class AgentInfo implements ParserEntity, Serializable {
        /**
         * AgentInfo is a non-static inner class, so each instance needs an enclosing
         * AppointmentScheduleEntity; getNewAgentInfo provides one. Serializing an AgentInfo also
         * serializes that enclosing object through its hidden reference.
         */
        private String agent_im;
        private String agent_name;
        private String agent_tel;
        private String agent_id;
        private String agent_avatar;

        public String getAgent_im( ) {
            return agent_im;
        }

        public void setAgent_im(String agent_im ) {
            this.agent_im = agent_im;
        }

        public String getAgent_name( ) {
            return agent_name;
        }

        public void setAgent_name(String agent_name ) {
            this.agent_name = agent_name;
        }

        public String getAgent_tel( ) {
            return agent_tel;
        }

        public void setAgent_tel(String agent_tel ) {
            this.agent_tel = agent_tel;
        }

        public String getAgent_id( ) {
            return agent_id;
        }

        public void setAgent_id(String agent_id ) {
            this.agent_id = agent_id;
        }

        public String getAgent_avatar( ) {
            return agent_avatar;
        }

        public void setAgent_avatar(String agent_avatar ) {
            this.agent_avatar = agent_avatar;
        }

        /**
         * Builds a new UserEntity on each call. The im value is first passed through
         * StringUtils.getJIDWithoutHost, followed by the name, an empty string, the avatar and two
         * zeros.
         */
        public UserEntity getUserEntity( ) {
            return new UserEntity(StringUtils.getJIDWithoutHost(getAgent_im()),
                getAgent_name(), "", getAgent_avatar(), 0, 0);
        }

    }

    /**
     * Creates an AgentInfo bound to this entity and fills its four fields. It does not attach the
     * result to agent_info; callers must call setAgent_info themselves.
     */
    public AgentInfo getNewAgentInfo(String agent_name, String agent_id, String agent_im,
        String agent_avatar) {
        AgentInfo is = new AgentInfo();
        is.setAgent_avatar(agent_avatar);
        is.setAgent_id(agent_id);
        is.setAgent_im(agent_im);
        is.setAgent_name(agent_name);
        return is;
    }

    /**
     * These flat agent fields are separate from agent_info, so changing one does not update the
     * other.
     */
    private String rent_house_ids;
    private String agent_tel;
    private int status;
    private String real_visit_time;
    private String visit_id;
    private String visit_time_free;
    private String rent_room_ids;
    private String agent_id;
    private String agent_name;

    /**
     * An int, unlike the String real_visit_time and visit_time_free.
     */
    private int visit_time;

    public void setRent_house_ids(String rent_house_ids ) {
        this.rent_house_ids = rent_house_ids;
    }

    public void setAgent_tel(String agent_tel ) {
        this.agent_tel = agent_tel;
    }

    public void setStatus(int status ) {
        this.status = status;
    }

    public void setReal_visit_time(String real_visit_time ) {
        this.real_visit_time = real_visit_time;
    }

    public void setVisit_id(String visit_id ) {
        this.visit_id = visit_id;
    }

    public void setVisit_time_free(String visit_time_free ) {
        this.visit_time_free = visit_time_free;
    }

    public void setRent_room_ids(String rent_room_ids ) {
        this.rent_room_ids = rent_room_ids;
    }

    public void setAgent_id(String agent_id ) {
        this.agent_id = agent_id;
    }

    public void setAgent_name(String agent_name ) {
        this.agent_name = agent_name;
    }

    public void setVisit_time(int visit_time ) {
        this.visit_time = visit_time;
    }

    public String getRent_house_ids( ) {
        return rent_house_ids;
    }

    public String getAgent_tel( ) {
        return agent_tel;
    }

    public int getStatus( ) {
        return status;
    }

    public String getReal_visit_time( ) {
        return real_visit_time;
    }

    public String getVisit_id( ) {
        return visit_id;
    }

    public String getVisit_time_free( ) {
        return visit_time_free;
    }

    /**
     * Alias for getHouses, returning the same list instance.
     */
    public List<RentHouseListEntity> getHouse_list( ) {
        return getHouses();
    }

    public String getRent_room_ids( ) {
        return rent_room_ids;
    }

    public String getAgent_id( ) {
        return agent_id;
    }

    public String getAgent_name( ) {
        return agent_name;
    }

    public int getVisit_time( ) {
        return visit_time;
    }

}
