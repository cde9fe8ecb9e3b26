package com.dalmevio.rentcustomer.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.Wait;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The other side of a chat, played by a test: an XMPP account (an agent or the support account, password =
 * its name) logged in to the local chat server, keeping the bodies it receives.
 */
final class ChatPeer implements AutoCloseable {
    private final XMPPTCPConnection connection;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private int read;

    ChatPeer(String account) throws Exception {
        connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(account, account)
                .setServiceName("localhost").setHost("localhost")
                .setPort(Integer.parseInt(System.getProperty("rent.xmpp.port")))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        connection.addAsyncStanzaListener(p -> received.add(((Message) p).getBody()), new StanzaTypeFilter(Message.class));
        connection.connect();
        connection.login();
    }

    void send(String account, String body) throws Exception {
        Message message = new Message(account + "@localhost", Message.Type.chat);
        message.setBody(body);
        connection.sendStanza(message);
    }

    /** Waits for the next body not read yet (running the app's main looper meanwhile) and returns it as JSON. */
    JSONObject next() {
        Wait.until(() -> received.size() > read);
        return JSON.parseObject(received.get(read++));
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
