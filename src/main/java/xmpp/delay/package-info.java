/**
 * Binds this package's JAXB types to the urn:xmpp:delay XML namespace.
 */
@XmlSchema(namespace = "urn:xmpp:delay")
@PublicAPI
@XMPPProtocol
package xmpp.delay;

import javax.xml.bind.annotation.XmlSchema;

import uk.org.retep.annotations.PublicAPI;
import uk.org.retep.xmpp.annotation.XMPPProtocol;
