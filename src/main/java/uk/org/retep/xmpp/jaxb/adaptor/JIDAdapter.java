package uk.org.retep.xmpp.jaxb.adaptor;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import uk.org.retep.xmpp.JID;

/**
 * Converts between the text form node@domain/resource and JID. The resource is all after the first
 * '/', so it may hold '/' and '@'; the node is what stands before an '@' ahead of that.
 */
public class JIDAdapter
    extends XmlAdapter<String, JID>
{

    @Override
    public JID unmarshal(String v)
    {
        int slash = v.indexOf('/');
        String resource = slash < 0 ? null : v.substring(slash + 1);
        String bare = slash < 0 ? v : v.substring(0, slash);
        int at = bare.indexOf('@');
        return new JID(at < 0 ? null : bare.substring(0, at), bare.substring(at + 1), resource);
    }

    /**
     * JAXB calls this for an unset JID too, so null gives null and the attribute is left out.
     */
    @Override
    public String marshal(JID v)
    {
        return v == null ? null : v.toString();
    }

}
