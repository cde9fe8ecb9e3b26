package com.dalmevio.rentcustomer;

import com.dalmevio.rentcustomer.stubserver.ApiServer;
import com.dalmevio.rentcustomer.stubserver.ChatServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Starts the local replacement API and chat servers once for the JVM and points the app's settings
 * at them (the settings' defaults stay the given addresses).
 */
public final class LocalServers {
    private static ApiServer api;
    private static ChatServer chat;

    private LocalServers() {
    }

    public static synchronized ApiServer api() {
        if (api == null) {
            try {
                chat = new ChatServer("localhost");
                System.setProperty("rent.xmpp.port", String.valueOf(chat.start()));
                api = ApiServer.start();
                api.onImAccount(chat::addAccount);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("rent.api.base_url", api.baseUrl());
            System.setProperty("baidu.staticimage.url", api.baseUrl() + "staticimage");
        }
        return api;
    }

    public static synchronized ChatServer chat() {
        api();
        return chat;
    }

    /** Collects the messages the local API server logs between start and stop. */
    public static final class ServerLog extends Handler {
        public final List<String> messages = new CopyOnWriteArrayList<>();

        public ServerLog start() {
            Logger.getLogger("stubserver").addHandler(this);
            return this;
        }

        public void stop() {
            Logger.getLogger("stubserver").removeHandler(this);
        }

        @Override
        public void publish(LogRecord record) {
            messages.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }
}
