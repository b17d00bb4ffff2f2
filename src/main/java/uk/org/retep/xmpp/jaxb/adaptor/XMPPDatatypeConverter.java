package uk.org.retep.xmpp.jaxb.adaptor;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;

/**
 * Parses and prints the XEP-0082 date-time form, e.g. 2002-09-10T23:08:25Z.
 */
public final class XMPPDatatypeConverter
{

    public static Calendar parseDateTime(String v)
    {
        return DatatypeConverter.parseDateTime(v);
    }

    public static String printDateTime(Calendar v)
    {
        return DatatypeConverter.printDateTime(v);
    }

}
