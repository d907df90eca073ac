/*
 * Holds one filter's destination route, mask, prefix length and type as text, all empty at first,
 * and is keyed by destination route in its interface's nested map.
 */
package com.ibm.as400.opnav.omprouted;

/**
 * One RIP filter of a RIP interface. Its identifier and unique id are the destination route; it
 * takes its RIP type and context from the interface it is made for.
 */
public class RIPFilter extends RIPASObject {

	private RIPInterface m_oInterface;
	private String m_sDestinationRoute = "";
	private String m_sSubnetMask = "";
	private String m_sPrefixLength = "";
	private String m_sFilterType = "";

	public RIPFilter(RIPInterface oInterface) {
		m_oInterface = oInterface;
		// Type and context are copied once here; later changes on the interface do not reach the
		// filter.
		setRIPType(oInterface.getRIPType());
		setContext(oInterface.getContext());
	}

	public RIPInterface getInterface() {
		return m_oInterface;
	}

	public void setDestinationRoute(String sDestRte) {
		m_sDestinationRoute = sDestRte;
	}

	public String getDestinationRoute() {
		return m_sDestinationRoute;
	}

	public void setSubnetMask(String sSubnetMask) {
		m_sSubnetMask = sSubnetMask;
	}

	public String getSubnetMask() {
		return m_sSubnetMask;
	}

	public void setPrefixLength(String sPrefixLen) {
		m_sPrefixLength = sPrefixLen;
	}

	public String getPrefixLength() {
		return m_sPrefixLength;
	}

	public void setFilterType(String sType) {
		m_sFilterType = sType;
	}

	public String getFilterType() {
		return m_sFilterType;
	}

	public String getIdentifier() {
		return m_sDestinationRoute;
	}

	public String getUniqueId() {
		// The route must be set before the filter is added with addNested: changing it afterwards
		// leaves the map key at the old route.
		return m_sDestinationRoute;
	}
}
