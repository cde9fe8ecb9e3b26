/*
 * Plain holder of four strings describing the client (system, m_type, app, app_v). Text, image,
 * audio and location contents carry it as client_info. It does not extend BaseEntity, so it has no
 * extra fields of its own.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class ClientInfoEntity {
    private String system;
    private String m_type;
    private String app;
    private String app_v;

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getM_type() {
        return m_type;
    }

    public void setM_type(String m_type) {
        this.m_type = m_type;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getApp_v() {
        return app_v;
    }

    public void setApp_v(String app_v) {
        this.app_v = app_v;
    }
}
