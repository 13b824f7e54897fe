/*
 * Builds an UpgradeIQ from the attributes of an incoming IQ element, copying type, version,
 * serialNo and updateTime as strings into the matching setters.
 */
package com.renvenix.golo3.message.xmpp.iqProvider;

import com.renvenix.golo3.message.xmpp.iq.UpgradeIQ;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class UpgradeIQProvider implements IQProvider {

	@Override
	public IQ parseIQ(XmlPullParser parser) throws Exception {
		// Each value is read from the parser's current start tag only, and the parser is not
		// advanced. Any attribute that is missing arrives as null and is set unchanged.
		String type = parser.getAttributeValue("", "type");
		String version = parser.getAttributeValue("", "version");
		String serialNo = parser.getAttributeValue("", "serialNo");
		String updateTime = parser.getAttributeValue("", "updateTime");
		UpgradeIQ upgradeIQ = new UpgradeIQ();
		upgradeIQ.setUpgradeType(type);
		upgradeIQ.setVersion(version);
		upgradeIQ.setSerialNo(serialNo);
		upgradeIQ.setUpdateTime(updateTime);
		return upgradeIQ;
	}

}
