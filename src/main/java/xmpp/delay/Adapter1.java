/*
 * JAXB adapter that Delay uses for its stamp attribute. It hands both directions of the conversion
 * to XMPPDatatypeConverter.
 */
package xmpp.delay;

import java.util.Calendar;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import uk.org.retep.xmpp.jaxb.adaptor.XMPPDatatypeConverter;

/**
 * Converts between XMPP date-time strings and Calendar.
 */
public class Adapter1
    extends XmlAdapter<String, Calendar>
{

	@Override
	public Calendar unmarshal(String v) {
		return XMPPDatatypeConverter.parseDateTime(v);
	}

	@Override
	public String marshal(Calendar v) {
		return XMPPDatatypeConverter.printDateTime(v);
	}

}
