/*
 * Snapshot of a JID's three parts taken when it is constructed, so later setDomain calls on that
 * JID don't reach it; each build returns a new JID.
 */
package uk.org.retep.xmpp;

import uk.org.retep.util.builder.Builder;

public class JIDBuilder
    implements Builder<JID>
{

    private final String node;
    private final String domain;
    private final String resource;

    JIDBuilder(JID jid)
    {
        node = jid.getNode();
        domain = jid.getDomain();
        resource = jid.getResource();
    }

    @Override
    public JID build()
    {
        return new JID(node, domain, resource);
    }

}
