/*
 * Holds the settings of one RIP interface and turns them into a command string. Setters and
 * getters fill plain fields, initialize() loads a set of default values, and getRIPCmd() reads the
 * base class's new, editing and remove flags to pick an add, change or remove command. The values
 * are formatted through RIPUtility and RIPConstant templates. The base class's nested map of
 * RIPFilter objects supplies the filter clause, and its RIP type picks the IPv4 or IPv6 tail of
 * the command. A single field backs the interface identifier, the identifier and the unique id.
 */
package com.ibm.as400.opnav.omprouted;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

public class RIPInterface extends RIPASObject {

	private boolean m_bAliasNameSelected;
	private String m_sAliasName = "";
	private String m_sRcvRIP = "";
	private boolean m_bRcvDynNet;
	private boolean m_bRcvDynSubnets;
	private boolean m_bRcvPfxRoutes;
	private boolean m_bRcvDynHost;
	private boolean m_bSendAll;
	private boolean m_bSendVirtualIP;
	private boolean m_bSendDefaultRoute;
	private boolean m_bSendDirectRoutes;
	private boolean m_bSendTriggeredRoutes;
	private boolean m_bSendRIP;
	private boolean m_bSendDftRoute;
	private boolean m_bSendStaticRoutes;
	private boolean m_bSendHostRoutes;
	private boolean m_bSendNetRoutes;
	private boolean m_bSendSubNetRoutes;
	private boolean m_bSendPrefixRoutes;
	private boolean m_bSendPoisonedRoutes;
	private boolean m_bSendRouterRoutes;
	/**
	 * Defaults of 1 in and 0 out; getRIPCmd casts both to int, so a fractional metric such as 2.9
	 * is written as 2.
	 */
	private double m_dInMetric = 1;
	private double m_dOutMetric = 0;
	private boolean m_bRIPv2;
	/**
	 * Written into the command only when the RIP type is IPv4 and m_bRIPv2 is set.
	 */
	private String m_sAuthKey = "";
	/**
	 * Shared backing field for getInterfaceIdentifier, getIdentifier and getUniqueId, and the
	 * interface name placed in every add, change or remove command.
	 */
	private String m_sInterfaceIdentifier = "";

	public void setAliasNameSelected(boolean bAliasNameSelected) {
		m_bAliasNameSelected = bAliasNameSelected;
	}

	public boolean isAliasNameSelected() {
		return m_bAliasNameSelected;
	}

	public void setAliasName(String sAliasName) {
		m_sAliasName = sAliasName;
	}

	public String getAliasName() {
		return m_sAliasName;
	}

	public void setRcvRIP(String sRcvRIP) {
		m_sRcvRIP = sRcvRIP;
	}

	public String getRcvRIP() {
		return m_sRcvRIP;
	}

	public void setRcvDynNet(boolean bRcvDynNet) {
		m_bRcvDynNet = bRcvDynNet;
	}

	public boolean isRcvDynNet() {
		return m_bRcvDynNet;
	}

	public void setRcvDynSubnets(boolean bRcvDynSubnets) {
		m_bRcvDynSubnets = bRcvDynSubnets;
	}

	public boolean isRcvDynSubnets() {
		return m_bRcvDynSubnets;
	}

	public void setRcvPfxRoutes(boolean bRcvPfxRoutes) {
		m_bRcvPfxRoutes = bRcvPfxRoutes;
	}

	public boolean isRcvPfxRoutes() {
		return m_bRcvPfxRoutes;
	}

	public void setRcvDynHost(boolean bRcvDynHost) {
		m_bRcvDynHost = bRcvDynHost;
	}

	public boolean isRcvDynHost() {
		return m_bRcvDynHost;
	}

	public void setSendAll(boolean bSendAll) {
		m_bSendAll = bSendAll;
	}

	public boolean isSendAll() {
		return m_bSendAll;
	}

	public void setSendVirtualIP(boolean bSendVirtualIP) {
		m_bSendVirtualIP = bSendVirtualIP;
	}

	public boolean isSendVirtualIP() {
		return m_bSendVirtualIP;
	}

	public void setSendDefaultRoute(boolean bSendDefaultRoute) {
		m_bSendDefaultRoute = bSendDefaultRoute;
	}

	public boolean isSendDefaultRoute() {
		return m_bSendDefaultRoute;
	}

	public void setSendDirectRoutes(boolean bSendDirectRoutes) {
		m_bSendDirectRoutes = bSendDirectRoutes;
	}

	public boolean isSendDirectRoutes() {
		return m_bSendDirectRoutes;
	}

	public void setSendTriggeredRoutes(boolean bSendTriggeredRoutes) {
		m_bSendTriggeredRoutes = bSendTriggeredRoutes;
	}

	public boolean isSendTriggeredRoutes() {
		return m_bSendTriggeredRoutes;
	}

	public void setInMetric(double dInMetric) {
		m_dInMetric = dInMetric;
	}

	public double getInMetric() {
		return m_dInMetric;
	}

	public void setOutMetric(double dOutMetric) {
		m_dOutMetric = dOutMetric;
	}

	public double getOutMetric() {
		return m_dOutMetric;
	}

	public void setRIPv2(boolean bRIPv2) {
		m_bRIPv2 = bRIPv2;
	}

	public boolean isRIPv2() {
		return m_bRIPv2;
	}

	public void setAuthKey(String sAuthKey) {
		m_sAuthKey = sAuthKey;
	}

	public String getAuthKey() {
		return m_sAuthKey;
	}

	public void setSendDftRoute(boolean bSendDftRoute) {
		m_bSendDftRoute = bSendDftRoute;
	}

	public boolean isSendDftRoute() {
		return m_bSendDftRoute;
	}

	public boolean isSendHostRoutes() {
		return m_bSendHostRoutes;
	}

	public void setSendHostRoutes(boolean bSendHostRoutes) {
		m_bSendHostRoutes = bSendHostRoutes;
	}

	public boolean isSendNetRoutes() {
		return m_bSendNetRoutes;
	}

	public void setSendNetRoutes(boolean bSendNetRoutes) {
		m_bSendNetRoutes = bSendNetRoutes;
	}

	public boolean isSendPoisonedRoutes() {
		return m_bSendPoisonedRoutes;
	}

	public void setSendPoisonedRoutes(boolean bSendPoisonedRoutes) {
		m_bSendPoisonedRoutes = bSendPoisonedRoutes;
	}

	public boolean isSendPrefixRoutes() {
		return m_bSendPrefixRoutes;
	}

	public void setSendPrefixRoutes(boolean bSendPrefixRoutes) {
		m_bSendPrefixRoutes = bSendPrefixRoutes;
	}

	public boolean isSendRIP() {
		return m_bSendRIP;
	}

	public void setSendRIP(boolean bSendRIP) {
		m_bSendRIP = bSendRIP;
	}

	public boolean isSendRouterRoutes() {
		return m_bSendRouterRoutes;
	}

	public void setSendRouterRoutes(boolean bSendRouterRoutes) {
		m_bSendRouterRoutes = bSendRouterRoutes;
	}

	public boolean isSendStaticRoutes() {
		return m_bSendStaticRoutes;
	}

	public void setSendStaticRoutes(boolean bSendStaticRoutes) {
		m_bSendStaticRoutes = bSendStaticRoutes;
	}

	public boolean isSendSubNetRoutes() {
		return m_bSendSubNetRoutes;
	}

	public void setSendSubNetRoutes(boolean bSendSubNetRoutes) {
		m_bSendSubNetRoutes = bSendSubNetRoutes;
	}

	/**
	 * Goes through setIdentifier, so both setters write m_sInterfaceIdentifier.
	 */
	public void setInterfaceIdentifier(String sInterfaceIdentifier) {
		setIdentifier(sInterfaceIdentifier);
	}

	public String getInterfaceIdentifier() {
		return getIdentifier();
	}

	/**
	 * Builds the command for this interface's pending change, or RIPConstant.NONE when there is
	 * nothing to send. New or edited objects get the add or change template followed by the filter
	 * clause and a family-specific tail. Objects only marked for removal get the remove template.
	 */
	public String getRIPCmd() {
		String cmd = RIPConstant.NONE.VALUE;
		// An object that is both new and marked for removal skips this branch and also fails the
		// remove branch below, so it yields NONE.
		if ((isNew() || isEditing()) && !isRemove()) {
			// Argument order must match the placeholders in the ADDRIPIFC and CHGRIPIFC templates,
			// since one argument list serves both. The metrics are truncated to int before being
			// turned into text.
			cmd = String.format(((isNew() ? RIPConstant.ADDRIPIFC.VALUE
					: RIPConstant.CHGRIPIFC.VALUE)), m_sInterfaceIdentifier,
                    RIPUtility.getIfcCmd(m_sRcvRIP, getContext()),
					RIPUtility.getBooleanToCmd(m_bRcvDynHost, getContext()),
					RIPUtility.getBooleanToCmd(m_bSendRIP, getContext()),
					getSendOnlyToCmd(),
					RIPUtility.getBooleanToCmd(m_bSendDftRoute, getContext()),
					RIPUtility
							.getBooleanToCmd(m_bSendStaticRoutes, getContext()),
					RIPUtility.getBooleanToCmd(m_bSendHostRoutes, getContext()),
					RIPUtility.getBooleanToCmd(m_bSendPoisonedRoutes,
							getContext()), (int) m_dInMetric + "",
					(int) m_dOutMetric + "");
			// Appended after the shared parameters and before the IPv4 or IPv6 tail; it adds
			// nothing when no filters are nested.
			cmd += getFilterToCmd();
			// Any RIP type other than IPv4 falls to the IPv6 branch. That branch uses the prefix
			// and router route flags instead of the network, subnet and RIPv2 flags.
			if (RIPConstant.IPv4 == getRIPType()) {
				cmd += String.format(RIPConstant.IFCIPV4.VALUE,
						RIPUtility.getBooleanToCmd(m_bRcvDynNet, getContext()),
						RIPUtility.getBooleanToCmd(m_bRcvDynSubnets,
								getContext()),
						RIPUtility.getBooleanToCmd(m_bSendNetRoutes,
								getContext()),
						RIPUtility.getBooleanToCmd(m_bSendSubNetRoutes,
								getContext()),
						RIPUtility.getBooleanToCmd(m_bRIPv2, getContext()));
				// The authentication key parameter exists only for RIPv2, so it is left out when
				// RIPv2 is off.
				if (m_bRIPv2) {
					cmd += String.format(RIPConstant.AUTKEY.VALUE, m_sAuthKey);
				}
			} else {
				cmd += String
						.format(RIPConstant.IFCIPV6.VALUE, RIPUtility
								.getBooleanToCmd(m_bRcvPfxRoutes, getContext()),
								RIPUtility.getBooleanToCmd(m_bSendPrefixRoutes,
										getContext()), RIPUtility
										.getBooleanToCmd(m_bSendRouterRoutes,
												getContext()));
			}
		} else if (isRemove() && !isNew()) {
			// Needs only the identifier, because a removal sends no other settings.
			cmd = String.format(RIPConstant.RMVRIPIFC.VALUE,
					m_sInterfaceIdentifier);
		}
		return cmd;
	}

	/**
	 * Builds one FILTERPARAM entry per nested RIPFilter, in the map's iteration order, and wraps
	 * their concatenation in FILTERFUNCT. It returns an empty string when there are no nested
	 * filters.
	 */
	private String getFilterToCmd() {
		String sOutCmd = "";
		if (hasNested()) {
			Map listObj = getNestedMap();
			// Holds the map's lock for the whole iteration, so other code that synchronizes on the
			// same map cannot change it mid-loop.
			synchronized (listObj) {
				Iterator listIterator = listObj.values().iterator();
				while (listIterator.hasNext()) {
					RIPFilter filter = (RIPFilter) listIterator.next();
					// Third argument: empty for the asterisk identifier, the quoted subnet mask
					// for IPv4, and otherwise an asterisk, the HOST constant and the prefix
					// length.
					sOutCmd += String.format(RIPConstant.FILTERPARAM.VALUE,
							filter.getIdentifier(),
							RIPUtility.getFilterTypeCmd(filter.getFilterType(), getContext()),
							(RIPConstant.ASTERISK.VALUE.equals(filter
									.getIdentifier()) ? "" :(RIPConstant.IPv4 == getRIPType()?"'" + filter.getSubnetMask()+"'":"*" 
											+ RIPConstant.HOST.VALUE + " " + filter.getPrefixLength())));
				}
			}
			// Wrapping happens only once, after all entries are concatenated, and only inside the
			// hasNested branch.
			sOutCmd = String.format(RIPConstant.FILTERFUNCT.VALUE, sOutCmd);
		}
		return sOutCmd;
	}

	/**
	 * Combines the five send-only flags into a single parameter value through RIPUtility.
	 */
	private String getSendOnlyToCmd() {
		return RIPUtility.getSndOnlyCmd(m_bSendAll, m_bSendDefaultRoute,
				m_bSendDirectRoutes, m_bSendVirtualIP, m_bSendTriggeredRoutes);
	}

    /**
     * Looks up the incoming field's name on this object's runtime class, so a Field taken from
     * elsewhere works if the name matches. A name not declared directly on that class throws
     * NoSuchFieldException.
     */
    public void setDeclaredField(Field field, Object oValue)
            throws IllegalArgumentException, SecurityException,
            IllegalAccessException, NoSuchFieldException {
        Field f = this.getClass().getDeclaredField(field.getName());
        f.set(this, oValue);
    }

    /**
     * Uses the given Field as is; Field.get throws IllegalArgumentException if this object is not
     * an instance of the field's declaring class.
     */
    public Object getDeclaredField(Field field)
            throws IllegalArgumentException, IllegalAccessException {
        return field.get(this);
    }

    public String getUniqueId() {
        return m_sInterfaceIdentifier;
    }

    public String getIdentifier() {
        return m_sInterfaceIdentifier;
    }

    public void setIdentifier(String sIdentifier) {
        m_sInterfaceIdentifier = sIdentifier;
    }

	/**
	 * Loads the defaults for a fresh interface. Many flags are set to true here, though their
	 * field initializers leave them false, so objects built without calling this start with
	 * different settings.
	 */
	public void initialize() {
		m_bAliasNameSelected = false;
		m_sAliasName = "";
		m_sRcvRIP = "";
		m_bRcvDynNet = true;
		m_bRcvDynSubnets = true;
		m_bRcvPfxRoutes = true;
		m_bRcvDynHost = false;
		m_bSendAll = true;
		m_bSendVirtualIP = true;
		m_bSendDefaultRoute = true;
		m_bSendDirectRoutes = true;
		m_bSendTriggeredRoutes = true;
		m_bSendRIP = true;
		m_bSendDftRoute = false;
		m_bSendStaticRoutes = false;
		m_bSendHostRoutes = false;
		m_bSendNetRoutes = true;
		m_bSendSubNetRoutes = true;
		m_bSendPrefixRoutes = true;
		m_bSendPoisonedRoutes = true;
		m_bSendRouterRoutes = true;
		m_dInMetric = 1;
		m_dOutMetric = 0;
		m_bRIPv2 = true;
		m_sAuthKey = "";
		m_sInterfaceIdentifier = "";

	}

}
