/*
 * Turns an incoming IQ element into a CustomIQ marked as a share message, keeping only the
 * element's type attribute.
 */
package com.renvenix.golo3.message.xmpp.iqProvider;

import org.jivesoftware.smack.packet.CustomIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class CustomIQProvider implements IQProvider {

	@Override
	public IQ parseIQ(XmlPullParser parser) throws Exception {
		// Reads the attribute in the empty namespace. If it is absent, getAttributeValue returns
		// null and that null is stored as the share type.
		String type = parser.getAttributeValue("", "type");
		CustomIQ customIQ = new CustomIQ();
		customIQ.setShareType(type);
		customIQ.customType = CustomIQ.Type.SHARE;
		return customIQ;
	}

}
