/*
 * Holds the three parts of a Jabber ID as plain mutable strings, from which copies and a builder
 * can be made. toString joins the parts, leaving out the node and its '@', or the resource and its
 * '/', when that part is null or empty.
 */
package uk.org.retep.xmpp;

/**
 * A Jabber ID, node@domain/resource; the node and the resource may be empty.
 */
public class JID
{

    private String node;
    private String domain;
    private String resource;

    public JID()
    {
    }

    public JID(String node, String domain)
    {
        this(node, domain, null);
    }

    public JID(String node, String domain, String resource)
    {
        this.node = node;
        this.domain = domain;
        this.resource = resource;
    }

    public String getNode()
    {
        return node;
    }

    public String getDomain()
    {
        return domain;
    }

    public String getResource()
    {
        return resource;
    }

    public boolean isNodeEmpty()
    {
        return node == null || node.isEmpty();
    }

    public boolean isResourceEmpty()
    {
        return resource == null || resource.isEmpty();
    }

    /**
     * Changes this JID in place and returns it so calls chain; copies and builders made earlier
     * keep the old domain.
     */
    public JID setDomain(String domain)
    {
        this.domain = domain;
        return this;
    }

    public JID copy()
    {
        return new JID(node, domain, resource);
    }

    public JID copyWithoutResource()
    {
        return new JID(node, domain);
    }

    public JIDBuilder cloneBuilder()
    {
        return new JIDBuilder(this);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        if (!isNodeEmpty()) {
            sb.append(node).append('@');
        }
        sb.append(domain);
        if (!isResourceEmpty()) {
            sb.append('/').append(resource);
        }
        return sb.toString();
    }

}
