// Local replacement chat server: an embedded Apache Vysper XMPP server on 127.0.0.1, plain TCP, accounts added by the API replacement server.
package com.dalmevio.rentcustomer.stubserver;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountCreationException;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.modules.extension.xep0160_offline_storage.MemoryOfflineStorageProvider;
import org.apache.vysper.xmpp.protocol.ProtocolWorker;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.SessionState;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.stanza.Stanza;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.KeyStore;

/**
 * XMPP server for the app's chat. Listens on 127.0.0.1 at a free port, keeps accounts and offline
 * messages in memory. Clients log in with SASL PLAIN over plain TCP (Smack SecurityMode.disabled).
 * The app (im.xmpp.XmppBuddies) reaches it through the System properties rent.xmpp.host (default
 * localhost), rent.xmpp.port (the port start() returns) and rent.xmpp.service (default the host),
 * which must equal this server's domain.
 */
public class ChatServer {

    private final String domain;
    private final MemoryStorageProviderRegistry storage = new MemoryStorageProviderRegistry();
    private XMPPServer server;
    private NioSocketAcceptor acceptor;
    private int port;

    public ChatServer(String domain) {
        this.domain = domain;
        storage.add(new MemoryOfflineStorageProvider());
    }

    /**
     * Starts the server and returns its port: a free one the first time, the same one again after
     * a stop.
     */
    public synchronized int start() throws Exception {
        server = new XMPPServer(domain);
        server.setStorageProviderRegistry(storage);
        // Vysper wants a key store even when no client asks for TLS; an empty one is enough here.
        KeyStore keyStore = KeyStore.getInstance("JKS");
        keyStore.load(null, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        keyStore.store(out, "chat".toCharArray());
        server.setTLSCertificateInfo(new ByteArrayInputStream(out.toByteArray()), "chat");
        server.addEndpoint(new LoopbackEndpoint());
        server.start();
        server.getServerRuntimeContext().getServerFeatures().setStartTLSRequired(false);
        return port = getPort();
    }

    public int getPort() {
        return ((InetSocketAddress) acceptor.getLocalAddress()).getPort();
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Creates the account, or sets a new password when it exists. A jid without '@' gets this
     * server's domain. Fits Store.imListener (a BiConsumer), so failures are unchecked.
     */
    public void addAccount(String jid, String password) {
        Entity entity = EntityImpl.parseUnchecked(jid.contains("@") ? jid : jid + "@" + domain);
        AccountManagement accounts = (AccountManagement) storage.retrieve(AccountManagement.class);
        try {
            if (accounts.verifyAccountExists(entity)) {
                accounts.changePassword(entity, password);
            } else {
                accounts.addUser(entity, password);
            }
        } catch (AccountCreationException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Vysper's TCPEndpoint binds every interface at a fixed port; this one binds 127.0.0.1 at a
     * free port (the earlier one on a restart). New sessions skip the STARTTLS step, so the stream
     * features offer SASL at once.
     */
    private class LoopbackEndpoint implements Endpoint {
        private final ProtocolWorker worker = new ProtocolWorker();
        private ServerRuntimeContext context;

        public void setServerRuntimeContext(ServerRuntimeContext context) {
            this.context = context;
        }

        public void start() throws IOException {
            // One I/O thread for all connections: Vysper's decoder shares state between sessions,
            // so two clients writing at once could garble each other's stanzas.
            acceptor = new NioSocketAcceptor(1);
            DefaultIoFilterChainBuilder chain = new DefaultIoFilterChainBuilder();
            chain.addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
            acceptor.setFilterChainBuilder(chain);
            XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter() {
                @Override
                public void sessionCreated(IoSession session) throws Exception {
                    super.sessionCreated(session);
                    ((SessionStateHolder) session.getAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER)).setState(SessionState.ENCRYPTED);
                }

                /**
                 * Vysper's own queue hands a connection's stanzas to several threads, and after a stream
                 * restart the bind result then now and then goes out as a stream header (with the XML
                 * prolog, without its closing tag) and the client waits for it in vain. Here each
                 * connection's stanzas are handled in order on its I/O thread.
                 */
                @Override
                public void messageReceived(IoSession session, Object message) throws Exception {
                    if (!(message instanceof Stanza)) {
                        super.messageReceived(session, message);
                        return;
                    }
                    worker.processStanza(context, (SessionContext) session.getAttribute(ATTRIBUTE_VYSPER_SESSION),
                            (Stanza) message, (SessionStateHolder) session.getAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER));
                }
            };
            handler.setServerRuntimeContext(context);
            acceptor.setHandler(handler);
            acceptor.setReuseAddress(true);
            acceptor.bind(new InetSocketAddress("127.0.0.1", port));
        }

        public void stop() {
            acceptor.unbind();
            acceptor.dispose();
        }
    }
}
