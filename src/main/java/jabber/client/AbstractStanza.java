package jabber.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import uk.org.retep.xmpp.JID;
import uk.org.retep.xmpp.jaxb.adaptor.JIDAdapter;
import uk.org.retep.xmpp.message.StanzaContent;

/**
 * The attributes and content that message and presence share. Content takes every child element
 * that the stanza binds no other way: those of an added package, such as delay, as their classes,
 * the rest as DOM elements.
 */
@XmlTransient
public abstract class AbstractStanza
    implements StanzaContent
{

    @XmlAttribute(name = "from")
    @XmlJavaTypeAdapter(JIDAdapter.class)
    protected JID from;
    @XmlAttribute(name = "to")
    @XmlJavaTypeAdapter(JIDAdapter.class)
    protected JID to;
    @XmlAttribute(name = "type")
    protected String type;
    @XmlAnyElement(lax = true)
    protected List<Object> content = new ArrayList<Object>();

    @Override
    public JID getFrom()
    {
        return from;
    }

    @Override
    public void setFrom(JID from)
    {
        this.from = from;
    }

    @Override
    public void setTo(JID to)
    {
        this.to = to;
    }

    @Override
    public void setType(String type)
    {
        this.type = type;
    }

    @Override
    public List<Object> getContent()
    {
        return content;
    }

}
