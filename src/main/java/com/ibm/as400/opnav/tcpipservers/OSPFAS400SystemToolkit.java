/*
 * Built once from a parsed configuration file, it loads the IPv4 and IPv6 areas, turns every
 * interface statement into an OSPFInterface_DB registered with this toolkit, then links each
 * interface with the area of its version and ID. The panels then query the area lists, check
 * interface IDs and addresses, and translate between the file's words, server texts and CL values;
 * the static helpers serve code that has no toolkit instance.
 */
package com.ibm.as400.opnav.tcpipservers;

import com.ibm.as400.opnav.ospf.IPv6_OSPF_INTERFACE;
import com.ibm.as400.opnav.ospf.OSPFFileConfiguration;
import com.ibm.as400.opnav.ospf.OSPFStatement;
import com.ibm.as400.opnav.ospf.OSPF_INTERFACE;
import com.ibm.as400.util.api.PlatformException;
import com.ibm.ccp.ICciContext;
import com.ibm.ccp.ManagedSystem;
import com.ibm.ui.framework.IllegalUserDataException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * The OSPF panels' way to the managed system and to the OSPF configuration. From the
 * configuration file it knows the areas of each version and the configured interfaces, loaded as
 * OSPFInterface_DB beans; the system answers for its TCP/IP interfaces and PPP profiles.
 */
public class OSPFAS400SystemToolkit {

	/**
	 * The words the configuration file uses for its values, and the server text of each.
	 */
	private static final String[][] FILE_WORDS = {{"Yes", "IDS_STRING_YES"}, {"No", "IDS_STRING_NO"},
			{"None", "IDS_AUTH_NONE"}, {"Area", "IDS_AUTH_AREA"}, {"MD5", "IDS_AUTH_MD5"},
			{"Password", "IDS_AUTH_PASSWORD"}, {"Primary", "IDS_OSPF_IFC_USAGE_PRIMARY"},
			{"Backup", "IDS_OSPF_IFC_USAGE_BACKUP"}};
	/**
	 * Each dotted part is 0 to 255 in one to three digits, and matches() requires the whole text
	 * to fit.
	 */
	private static final Pattern IPV4_ADDRESS = Pattern.compile("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
	private static final Pattern IPV6_CHARACTERS = Pattern.compile("[0-9A-Fa-f:][0-9A-Fa-f:.]*");

	private ManagedSystem m_systemObject;
	private ICciContext m_cciContext;
	private Vector<OSPFArea_DB> m_vIPv4Areas = new Vector<OSPFArea_DB>();
	private Vector<OSPFArea_DB> m_vIPv6Areas = new Vector<OSPFArea_DB>();
	private Vector<OSPFInterface_DB> m_vInterfaces = new Vector<OSPFInterface_DB>();

	public OSPFAS400SystemToolkit(ManagedSystem oSystem, ICciContext oContext, OSPFFileConfiguration oFile) {
		m_systemObject = oSystem;
		m_cciContext = oContext;
		// Areas are loaded first because the linking loop below needs them.
		loadAreas(oFile.getStatements("Area"), m_vIPv4Areas);
		loadAreas(oFile.getStatements("IPv6_Area"), m_vIPv6Areas);
		for (OSPFStatement oEntry : oFile.getStatements("OSPF_Interface")) {
			// The cast holds because OSPFFileConfiguration builds an OSPF_INTERFACE for every
			// statement of this name, matched without case as getStatements is.
			newInterface().copyInto((OSPF_INTERFACE) oEntry, oFile, m_cciContext);
		}
		for (OSPFStatement oEntry : oFile.getStatements("IPv6_OSPF_Interface")) {
			newInterface().copyInto((IPv6_OSPF_INTERFACE) oEntry, oFile, m_cciContext);
		}
		// An interface is attached to its area once copyInto has given it its version and area ID.
		for (OSPFInterface_DB oInterface : m_vInterfaces) {
			for (OSPFArea_DB oArea : getAreas(oInterface.getInterfaceVersion())) {
				// Area IDs compare exactly, case included; an interface with no matching area
				// stays unlinked, and if two areas share the ID the interface joins both and keeps
				// the later one as its area.
				if (oArea.getAreaID().equals(oInterface.getAreaID())) {
					oArea.getInterfaces().add(oInterface);
					oInterface.setArea(oArea);
				}
			}
		}
	}

	private void loadAreas(List<OSPFStatement> vEntries, Vector<OSPFArea_DB> vAreas) {
		for (OSPFStatement oEntry : vEntries) {
			// "MD5" or "Password" in any case becomes the server text compared below, so only
			// those two types mark the area as authenticated.
			String sAuth = getStringFromBoundle(oEntry.getValue("Authentication_Type"));
			vAreas.add(new OSPFArea_DB(oEntry.getValue("Area_Number"),
					sAuth.equals(getText("IDS_AUTH_MD5")) || sAuth.equals(getText("IDS_AUTH_PASSWORD"))));
		}
	}

	private OSPFInterface_DB newInterface() {
		OSPFInterface_DB oInterface = new OSPFInterface_DB();
		oInterface.setSystemObject(m_systemObject);
		oInterface.setToolkit(this);
		// Registered before copyInto runs, so the list keeps creation order: IPv4 statements, then
		// IPv6.
		m_vInterfaces.add(oInterface);
		return oInterface;
	}

	/**
	 * The configured interfaces, IPv4 then IPv6, in the file's order.
	 */
	public List<OSPFInterface_DB> getInterfaces() {
		// The live list is returned, so changes by callers show in later checks such as
		// validateAddedInterfaces.
		return m_vInterfaces;
	}

	private String getText(String sKey) {
		return OSPFResources.getString(sKey, m_cciContext);
	}

	/**
	 * For a profile (kind 3): the profile and its type, or an empty list when the system has no
	 * such profile. For an address (2) or alias (1): the interface's address and type; one the
	 * system does not have is refused.
	 */
	public List validateOSPFInterfaceId(String sId, int iKind, int iVersion)
			throws IllegalUserDataException, PlatformException {
		if (iKind == 3) {
			return getPPPProfiles().contains(sId) ? Arrays.asList(sId, getText("IDS_OSPF_IFC_PPP_TYPE"))
					: Collections.emptyList();
		}
		String[] asInterface = getSystemInterface(m_systemObject, sId, iVersion, m_cciContext);
		return Arrays.asList(asInterface[0], asInterface[2]);
	}

	private static String[] getSystemInterface(ManagedSystem oSystem, String sId, int iVersion, ICciContext ctx)
			throws IllegalUserDataException {
		String[] asInterface = oSystem.getInterface(sId, iVersion);
		if (asInterface == null) {
			// {0} in the message becomes the rejected ID.
			throw new IllegalUserDataException(OSPFResources.getString("IDS_OSPF_IFC_ID_NOT_VALID", ctx).replace("{0}", sId));
		}
		return asInterface;
	}

	public static String getInterfaceIPv6Type(String sId, ICciContext ctx) throws IllegalUserDataException {
		return getSystemInterface(ctx.getSystemObject(), sId, 6, ctx)[2];
	}

	public Vector getPPPProfiles() throws PlatformException {
		return m_systemObject.getProfiles();
	}

	/**
	 * True when no configured interface has that ID.
	 */
	public boolean validateAddedInterfaces(String sIfcID) {
		return !isDuplicated(m_vInterfaces, sIfcID);
	}

	public boolean isDuplicated(List vInterfaces, String sIfcID) {
		for (Object oInterface : vInterfaces) {
			// IDs compare without case; every element must be an OSPFInterface_DB or the cast
			// fails.
			if (((OSPFInterface_DB) oInterface).getInterfaceID().equalsIgnoreCase(sIfcID)) {
				return true;
			}
		}
		return false;
	}

	private Vector<OSPFArea_DB> getAreas(int iVersion) {
		// Any version other than 4 selects the IPv6 list.
		return iVersion == 4 ? m_vIPv4Areas : m_vIPv6Areas;
	}

	private Vector getAreaIDs(int iVersion) {
		// A new Vector of IDs is built each call, so callers cannot change the areas through it.
		Vector vIDs = new Vector();
		for (OSPFArea_DB oArea : getAreas(iVersion)) {
			vIDs.add(oArea.getAreaID());
		}
		return vIDs;
	}

	public Vector getIPv4Areas() {
		return getAreaIDs(4);
	}

	public Vector getIPv6Areas() {
		return getAreaIDs(6);
	}

	public boolean isBackboneArea(int iVersion) {
		return getAreaIDs(iVersion).contains("0.0.0.0");
	}

	public OSPFArea_DB getArea(String sAreaID, int iVersion) throws IllegalUserDataException {
		for (OSPFArea_DB oArea : getAreas(iVersion)) {
			if (oArea.getAreaID().equals(sAreaID)) {
				return oArea;
			}
		}
		// Reached when no area of that version has the ID, which also covers getBackboneArea when
		// there is no backbone.
		throw new IllegalUserDataException(getText("IDS_OSPF_AREA_ID_SELECT_ERROR"));
	}

	public OSPFArea_DB getBackboneArea(int iVersion) throws IllegalUserDataException {
		return getArea("0.0.0.0", iVersion);
	}

	/**
	 * The server text a file value stands for, matched without case; other values come back as
	 * they are.
	 */
	public String getStringFromBoundle(String sValue) {
		for (String[] asWord : FILE_WORDS) {
			// Example: "yes" or "YES" gives the text of IDS_STRING_YES; a null value matches
			// nothing and comes back null.
			if (asWord[0].equalsIgnoreCase(sValue)) {
				return getText(asWord[1]);
			}
		}
		return sValue;
	}

	public String getYesOrNoStringFromBoolean(boolean bVal) {
		return getText(bVal ? "IDS_STRING_YES" : "IDS_STRING_NO");
	}

	public String getYesOrNoCmdFromString(String sVal) {
		// Anything but the yes text, compared without case, gives *NO, null included.
		return getText("IDS_STRING_YES").equalsIgnoreCase(sVal) ? "*YES" : "*NO";
	}

	public static Map cloneMap(Map oMap) {
		// Holding the source's lock keeps other threads from changing a
		// Collections.synchronizedMap, which locks on itself, while it is copied. The copy is a
		// TreeMap, so it follows natural key order rather than the source's order, and its keys
		// must be mutually Comparable.
		synchronized (oMap) {
			return Collections.synchronizedMap(new TreeMap(oMap));
		}
	}

	public static void traceOSPFInfo(String sMessage) {
		System.err.println(sMessage);
	}

	public static void validateIPAddress(int iVersion, String sAddress, ICciContext ctx) throws IllegalUserDataException {
		if (!isIPAddress(iVersion, sAddress)) {
			throw new IllegalUserDataException(OSPFResources.getString("IDS_OSPF_IP_ADDRESS_ERROR", ctx).replace("{0}", sAddress));
		}
	}

	/**
	 * Checks the address's syntax for the version. An IPv6 text is only handed to InetAddress when
	 * it holds a ':' and nothing but hex digits, ':' and '.', so it is parsed as a literal and
	 * never looked up.
	 */
	public static boolean isIPAddress(int iVersion, String sAddress) {
		if (iVersion == 4) {
			return IPV4_ADDRESS.matcher(sAddress).matches();
		}
		if (!sAddress.contains(":") || !IPV6_CHARACTERS.matcher(sAddress).matches()) {
			return false;
		}
		try {
			InetAddress.getByName(sAddress);
			return true;
		} catch (UnknownHostException e) {
			return false;
		}
	}

	/**
	 * A whole number, or the default for an empty or bad text.
	 */
	public static int parseInt(String sVal, int iDefault) {
		try {
			// Blanks around the number are trimmed first, so " 12 " gives 12, while "" and "1.5"
			// give the default.
			return Integer.parseInt(sVal.trim());
		} catch (NumberFormatException e) {
			return iDefault;
		}
	}

	/**
	 * One neighbor on two interfaces has two keys.
	 */
	public static String getNeighborUniqueId(String sNeighbor, String sIfcID) {
		return sNeighbor + "@" + sIfcID;
	}
}
