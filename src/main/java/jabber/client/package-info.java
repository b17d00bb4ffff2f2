/**
 * The jabber:client stanzas. Child elements are qualified, so a presence's status children stand in
 * jabber:client too.
 */
@XmlSchema(namespace = "jabber:client", elementFormDefault = XmlNsForm.QUALIFIED)
@XmlAccessorType(XmlAccessType.FIELD)
package jabber.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
