/*
 * Writes a stanza to an XML string through the JAXB context of XMPPUnmarshaller, so it can marshal
 * only classes from packages added there.
 */
package uk.org.retep.xmpp.jaxb;

import java.io.StringWriter;

import javax.xml.bind.JAXBException;

public final class XMPPMarshaller
{

    private static final XMPPMarshaller INSTANCE = new XMPPMarshaller();

    public static XMPPMarshaller getInstance()
    {
        return INSTANCE;
    }

    public String marshall(Object stanza)
        throws JAXBException
    {
        StringWriter writer = new StringWriter();
        XMPPUnmarshaller.getInstance().getContext().createMarshaller().marshal(stanza, writer);
        return writer.toString();
    }

}
