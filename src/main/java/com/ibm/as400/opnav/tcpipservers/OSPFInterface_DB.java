/*
 * Holds the settings of one OSPF routing interface while a dialog edits it, checks what the user
 * enters, and turns the result into a system command string. load() prepares the panels for IPv4
 * or IPv6 and for a new or edited interface. The framework then calls the setters, which throw
 * IllegalUserDataException tied to a failing element. verifyChanges() checks for duplicates, finds
 * the area and asks the toolkit for the interface id and type, and save() clears whichever id
 * field is not in use and re-keys the neighbors. getCmdForAction builds the ADD, CHG or RMV
 * command, and the copyInto methods fill the bean from parsed configuration-file objects.
 */
package com.ibm.as400.opnav.tcpipservers;

import com.ibm.as400.opnav.ddns.UITableManager;
import com.ibm.as400.opnav.ospf.IPv6_OSPF_INTERFACE;
import com.ibm.as400.opnav.ospf.OSPFFileConfiguration;
import com.ibm.as400.opnav.ospf.OSPF_INTERFACE;
import com.ibm.as400.opnav.ospf.OSPF_INTERFACE_NEIGHBOR;
import com.ibm.as400.util.api.MRILoader;
import com.ibm.as400.util.api.PlatformException;
import com.ibm.as400.util.api.UINeutralDataBean;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.TaskDefinitionException;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends UINeutralDataBean, whose m_myUTM, m_cciContext and m_systemObject this class reads and
 * writes. m_iInterfaceVersion (4 or 6) decides which panel element names, fields and command
 * parameters apply almost everywhere below.
 */
public class OSPFInterface_DB extends UINeutralDataBean implements OSPFConfiguration_Contstants {

	/**
	 * Gives access to the system for validation, area lists and PPP profiles. It must be set, by
	 * setToolkit or the copy constructor, before load, verifyChanges or copyInto run, because they
	 * call it without a null check.
	 */
	private OSPFAS400SystemToolkit m_oToolkit;

	/**
	 * Identifier written into commands and table rows. setIPAddressID, setAliasNameID and
	 * setConnectionProfile set it, and verifyChanges replaces it with the id the toolkit returns.
	 */
	private String m_sInterfaceID = "";
	/**
	 * When true, the area comes from m_oArea instead of the area table, the area definition group
	 * is hidden, and duplicates are also checked against that area's interfaces.
	 */
	private boolean m_bIsCreatedFromArea = false;
	private boolean m_bWasSaved = false;
	/**
	 * Editing an existing interface hides the id entry group, keeps the loaded values instead of
	 * resetting them, and skips the duplicate and id checks in verifyChanges.
	 */
	private boolean m_bIsEditing = false;
	/**
	 * Starts true and is set false by save, so verifyChanges runs its duplicate, area and id
	 * validation only before the first save.
	 */
	private boolean m_bIsNew = true;
	/**
	 * Set when the chosen authentication, or the area's authentication for the area option, needs
	 * a password; it controls the AUTHVAL parameter in getCmdForAction.
	 */
	private boolean m_bAuthPassRequired = false;
	/**
	 * Cached interface type; an empty string means getInterfaceType has not yet obtained one.
	 */
	private String m_sInterfaceType = "";
	private int m_iInterfaceVersion = 4;
	private int m_iInterfaceVersionType = 4;
	/**
	 * These advanced defaults match the values loadAdvSettings assigns and the fallbacks copyInto
	 * passes to parseInt.
	 */
	private double m_dRetransmissionInt = 5;
	private double m_dTransmissionDelay = 1;
	private double m_dDataBaseExchange = 40;
	private double m_dInactiveRouterTimeOut = 40;
	/**
	 * Kept as text because the localized "none" string is a valid choice besides 1 to 65535;
	 * getPPPIntervalToCmd sends "none" as "0".
	 */
	private String m_sPPPInterval = "60";
	private ValueDescriptor m_vdPPPInterval[];
	private double m_dHelloInt = 10;
	private String m_sSupressionOfHello;
	private ValueDescriptor m_vdSupressionOfHello[];

	private double m_dLinkCost = 1;
	private String m_sIPv6ProtocolInstance = "0";
	private ValueDescriptor m_vdIPv6ProtocolInstance[];
	private boolean m_bIsNeighborRouterListDefined = false;
	private String m_sAuthenticationType;
	private ValueDescriptor m_vdAuthenticationType[];
	private String m_sAuthenticationKey = "0";
	private ValueDescriptor m_vdAuthenticationKey[];
	/**
	 * Each selection array holds the chosen radio button's element name at index 0, and every
	 * reader compares only that element.
	 */
	private String m_sPasswordUpdateSelection[] = {"PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_NO_RB"};
	private String m_sPassword = "";
	private String m_sVerifyPassword = "";

	private String m_sDefinePPPSelection[] = {"PS_OSPF_IFCIPV4.IDD_CONN_PROF_NO_RB"};
	private String m_sConnectionProfile = "";
    private ValueDescriptor m_vdConnectionProfile[];
	
	private String m_sInterfaceIdDefinitionSelection[] = {"PS_OSPF_IFCIPV4.IDD_IFC_ID_IPADDRESS_RB"};
	private String m_sIPAddressID = "";
	private String m_sAliasNameID = "";
	private String m_sAreaID = "";

	private boolean m_bIsRouterPriority = true;
	private double m_dRouterPriorityValue = 1;
	private boolean m_bIsInterfaceUsage = true;
	private String m_sInterfaceUsageValue;
	private ValueDescriptor m_vdInterfaceUsageValue[];
	private boolean m_bIsConnectedToNetwork = false;
	private String m_sNonbroadcastLink;
	private ValueDescriptor m_vdNonbroadcastLink[];
	private double m_dNonbroadcastPollInt = 120;
	private boolean m_bLinkAdvertisedChk = false;

	/**
	 * Neighbor routers keyed by their unique id. The TreeMap keeps the keys sorted, so neighbors
	 * are emitted in key order. The map is wrapped as synchronized, and whole iterations hold its
	 * lock.
	 */
	private Map m_htNeighborRouters =Collections.synchronizedMap(new TreeMap());
	private OSPFArea_DB m_oArea;
	/**
	 * Localized label of the chosen MD5 or password type, inserted into the authentication error
	 * message in verifyChanges.
	 */
	private String m_sSelectedAuthType = "";
	private boolean m_bIsAuthMD5 = false;
	/**
	 * True when the interface is defined through a PPP connection profile; it switches the IFC
	 * value to *PPPCNNPRF.
	 */
	private boolean m_bIsPPP = false;


	
	
	public OSPFInterface_DB(){
		super();
	}	
	
	/**
	 * Copies the source's configuration field by field. The neighbor map is the one
	 * OSPFAS400SystemToolkit.cloneMap returns for the source's neighbors. Fields not assigned
	 * here, such as m_sAliasNameID, m_sVerifyPassword, m_bIsNew, m_bIsEditing and the
	 * ValueDescriptor arrays, start from their declared defaults.
	 */
	public OSPFInterface_DB(OSPFInterface_DB oInterfaceDB){
		super();
		m_oToolkit = oInterfaceDB.m_oToolkit;
		m_cciContext = oInterfaceDB.m_cciContext;
		m_systemObject = oInterfaceDB.m_systemObject;
		m_sIPAddressID = oInterfaceDB.m_sIPAddressID;
		m_sConnectionProfile = oInterfaceDB.m_sConnectionProfile;
		m_sDefinePPPSelection = oInterfaceDB.m_sDefinePPPSelection;
		m_sInterfaceID = oInterfaceDB.m_sInterfaceID;
		m_sInterfaceIdDefinitionSelection = oInterfaceDB.m_sInterfaceIdDefinitionSelection;
		m_iInterfaceVersion = oInterfaceDB.m_iInterfaceVersion; 
		m_sNonbroadcastLink = oInterfaceDB.m_sNonbroadcastLink;
		m_dNonbroadcastPollInt = oInterfaceDB.m_dNonbroadcastPollInt;
		m_bIsRouterPriority = oInterfaceDB.m_bIsRouterPriority;
		m_bIsNeighborRouterListDefined = oInterfaceDB.m_bIsNeighborRouterListDefined;
		m_bAuthPassRequired = oInterfaceDB.m_bAuthPassRequired;
		m_bIsAuthMD5 = oInterfaceDB.m_bIsAuthMD5;
		m_bIsInterfaceUsage = oInterfaceDB.m_bIsInterfaceUsage;
		m_bIsPPP = oInterfaceDB.m_bIsPPP;
		m_bLinkAdvertisedChk = oInterfaceDB.m_bLinkAdvertisedChk;
		m_bIsCreatedFromArea = oInterfaceDB.m_bIsCreatedFromArea;
		m_sInterfaceType = oInterfaceDB.m_sInterfaceType;
		m_sAreaID = oInterfaceDB.m_sAreaID;
		m_oArea = oInterfaceDB.m_oArea;
		m_dRetransmissionInt = oInterfaceDB.m_dRetransmissionInt;
		m_dTransmissionDelay = oInterfaceDB.m_dTransmissionDelay;
		m_dRouterPriorityValue = oInterfaceDB.m_dRouterPriorityValue;
		m_dHelloInt = oInterfaceDB.m_dHelloInt;
		m_dDataBaseExchange = oInterfaceDB.m_dDataBaseExchange;
		m_dInactiveRouterTimeOut = oInterfaceDB.m_dInactiveRouterTimeOut;
		m_dLinkCost = oInterfaceDB.m_dLinkCost;
		m_sAuthenticationType = oInterfaceDB.m_sAuthenticationType;
		m_sAuthenticationKey = oInterfaceDB.m_sAuthenticationKey;
		m_sPassword = oInterfaceDB.m_sPassword;
		m_sInterfaceUsageValue = oInterfaceDB.m_sInterfaceUsageValue;
		m_sPPPInterval = oInterfaceDB.m_sPPPInterval;
		m_htNeighborRouters = OSPFAS400SystemToolkit.cloneMap(oInterfaceDB.getNeighbors());
		m_sIPv6ProtocolInstance = oInterfaceDB.m_sIPv6ProtocolInstance;
	}
	
		
	/**
	 * Prefixes the trace text with the runtime class name, so subclasses are told apart in the
	 * trace.
	 */
	public void debugError(String msg){
		traceError("OSPF Configuration error: " + getClass().getName() + " - " + msg);
	}

	public void debugInfo(String msg){
		traceInfo("OSPF Configuration info: " + getClass().getName() + " - " + msg);
	}

	public String getInterfaceID(){
		return m_sInterfaceID;
	}

	public String getInterfaceIDToCmd(){
		if(m_bIsPPP){
			return "*PPPCNNPRF";
		}
		return "'" + getInterfaceTypeSelectionID() + "'";
	}

	/**
	 * Companion to getInterfaceIDToCmd: the profile name for PPP interfaces and *NONE otherwise.
	 */
	public String getPPPToCmd(){
		if(m_bIsPPP){
			return m_sInterfaceID;
		}
		return "*NONE";
	}

	public void setInterfaceID(String sVal){
		m_sInterfaceID = sVal;
	}

	public void setIsCreatedFromArea(boolean bVal){
		m_bIsCreatedFromArea = bVal;
	}

	public void setIsEditing(boolean bIsEdit){
		m_bIsEditing = bIsEdit;
	}
	
	public boolean getWasSaved(){
		return m_bWasSaved;
	}	
	
	/**
	 * Computed lazily and cached. For IPv4 it takes element 1 of the list validateOSPFInterfaceId
	 * returns, passing the selection code from getInterfaceTypeSelection (3 PPP, 2 address, 1
	 * alias). For IPv6 it asks by interface id. Any Throwable is traced and the cache, possibly
	 * still empty, is returned, so a failed lookup is tried again on the next call.
	 */
	public String getInterfaceType(){
		if(!m_sInterfaceType.equals("")){
			return m_sInterfaceType;
		}
		try{
			if(m_iInterfaceVersion == 4){					
					m_sInterfaceType = (String)m_oToolkit.validateOSPFInterfaceId(getInterfaceTypeSelectionID(), getInterfaceTypeSelection(), m_iInterfaceVersion).get(1); 
			}
			else{
					m_sInterfaceType = OSPFAS400SystemToolkit.getInterfaceIPv6Type(m_sInterfaceID, getContext());
			}
			return m_sInterfaceType;
		}
		catch(Throwable e){
			OSPFAS400SystemToolkit.traceOSPFInfo("Error: " + getClass().getSimpleName() + ".getInterfaceType(): " + e.getLocalizedMessage()+"\ngetInterfaceTypeSelectionID(): "+getInterfaceTypeSelectionID()+"\ngetInterfaceTypeSelection(): "+getInterfaceTypeSelection());
		}
		return m_sInterfaceType;
	}

	public int getInterfaceVersion(){
		return m_iInterfaceVersion;
	}

	public void setInterfaceVersion(int iVal){
		 m_iInterfaceVersion = iVal;
	}

	public void setInterfaceVersionType(int iVal){
		 m_iInterfaceVersionType = iVal;
	}

	public int getInterfaceVersionType(){
		return m_iInterfaceVersionType;
	}
	public void setToolkit(OSPFAS400SystemToolkit oVal){
		m_oToolkit = oVal;
	}


	public void setRetransmissionInt( double dVal) throws IllegalUserDataException{
		m_dRetransmissionInt =  dVal;
	}

	public double getRetransmissionInt(){
		return  m_dRetransmissionInt;
	}
	
	public void setTransmissionDelay( double dVal) throws IllegalUserDataException{
		m_dTransmissionDelay = dVal;
	}

	public double getTransmissionDelay(){
		return m_dTransmissionDelay ;
	}
	
	public void setDataBaseExchange( double dVal) throws IllegalUserDataException{
		m_dDataBaseExchange = dVal;
	}

	public double getDataBaseExchange(){
		return m_dDataBaseExchange;
	}
	
	/**
	 * The cast truncates toward zero, so 40.9 seconds is shown as "40".
	 */
	public String getDataBaseExchangeToString(){
		return Integer.toString((int)m_dDataBaseExchange);
	}
	
	public void setInactiveRouterTimeOut( double dVal) throws IllegalUserDataException{
		m_dInactiveRouterTimeOut = dVal;
	}

	public double getInactiveRouterTimeOut(){
		return m_dInactiveRouterTimeOut;
	}

	public String getInactiveRouterTimeOutToString(){
		return  Integer.toString((int)m_dInactiveRouterTimeOut);
	}
	
	public ValueDescriptor[] getPPPIntervalList(){
		return m_vdPPPInterval;
	}

	/**
	 * Accepts the localized "none" text as is; any other value must parse as an integer from 1 to
	 * 65535.
	 */
	public void setPPPInterval(String sVal) throws IllegalUserDataException{
		IllegalUserDataException oExc = null;
		String sMSG;

		if(sVal.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_STRING_NONE"))){
			m_sPPPInterval = sVal;
			return;
		}
		
		// The range error is thrown inside the try but is not a NumberFormatException, so it
		// passes the catch unchanged. "0" and "70000" fail the range check, while "abc" fails to
		// parse and takes the catch path. Both report on the same failing element.
		try{
			int iNum = Integer.parseInt(sVal);
			if(iNum < 1 || iNum > 65535){
				sMSG = getString(MRILoader.SERVERS, "IDS_OSPF_IFC_PPP_ERROR_INTERVAL_ENTRY");
				oExc =  new IllegalUserDataException(sMSG);
				oExc.setFailingElement("PS_OSPF_IFCADV.IDD_POINT_TO_POINT_INT");
				throw oExc;	
			}
			m_sPPPInterval = sVal;
		}
		catch(NumberFormatException oNFE){
			debugError(sVal + ":Invalid point to point interfaval : " + oNFE.toString());
			sMSG = getString(MRILoader.SERVERS, "IDS_OSPF_IFC_PPP_ERROR_INTERVAL_ENTRY");
			oExc = new IllegalUserDataException(sMSG);
			oExc.setFailingElement("PS_OSPF_IFCADV.IDD_POINT_TO_POINT_INT");
			throw oExc;
		}
	}

	public String getPPPInterval(){
		return m_sPPPInterval;
	}

	/**
	 * Maps the "none" choice to "0" for the PTPPOLLITV parameter; any other stored value is
	 * already a checked number.
	 */
	public String getPPPIntervalToCmd(){
		if(m_sPPPInterval.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_STRING_NONE"))){
			return "0";
		}
		return m_sPPPInterval;
	}
	
	public void setHelloInt( double dVal) throws IllegalUserDataException{
		m_dHelloInt = dVal;
	}

	public double getHelloInt(){
		return m_dHelloInt;
	}
	
	public String getHelloIntToString(){
		return Integer.toString((int)m_dHelloInt);
	}
	
	public ValueDescriptor[] getSupressionOfHelloList(){
		return m_vdSupressionOfHello;
	}

	public void setSupressionOfHello(String sVal) throws IllegalUserDataException{
		m_sSupressionOfHello = sVal;
	}

	public String getSupressionOfHello(){
		return m_sSupressionOfHello;
	}

	/**
	 * Fills the same four null defaults as load, so the command can be built even if load never
	 * ran.
	 */
	public String getSupressionOfHelloToCmd(){
		
		if(m_sSupressionOfHello == null){
			m_sSupressionOfHello = OSPFResources.getString("IDS_OSPF_IFC_HELLO_SUP_ALLOW", getContext());
		}
		if(m_sAuthenticationType == null){
			m_sAuthenticationType = OSPFResources.getString("IDS_AUTH_AREA", getContext());
		}
		if(m_sInterfaceUsageValue == null){
			m_sInterfaceUsageValue = OSPFResources.getString("IDS_OSPF_IFC_USAGE_BACKUP", getContext());
		}
		if(m_sNonbroadcastLink == null){
			m_sNonbroadcastLink= OSPFResources.getString("IDS_STRING_NO", getContext());
		}
	    // Translates the displayed choice into the command keyword. Text matching none of the
	    // three choices falls back to *ALLOW.
	    if(m_sSupressionOfHello.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_OSPF_IFC_HELLO_SUP_ALLOW"))){
			return "*ALLOW";
	    }
		else if(m_sSupressionOfHello.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_OSPF_IFC_HELLO_SUP_DISABLE"))){
			return "*DISABLE";
		}
		else if(m_sSupressionOfHello.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_OSPF_IFC_HELLO_SUP_REQUEST"))){
			return "*REQUEST";
		}
		else{
			return "*ALLOW";
		}
	}

	public void setLinkCost( double dVal) throws IllegalUserDataException{
		m_dLinkCost = dVal;
	}

	public double getLinkCost(){
		return m_dLinkCost;
	}

	public ValueDescriptor[] getIPv6ProtocolInstanceList(){
		return m_vdIPv6ProtocolInstance;
	}

	/**
	 * Same pattern as setPPPInterval but limited to 1 to 255; "none" is stored as is and sent as
	 * "0".
	 */
	public void setIPv6ProtocolInstance(String sVal) throws IllegalUserDataException{
		IllegalUserDataException oExc = null;
		String sMSG;

		if(sVal.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_STRING_NONE"))){
			m_sIPv6ProtocolInstance = sVal;
			return;
		}
		
		try{
			int iNum = Integer.parseInt(sVal);
			if(iNum < 1 || iNum > 255){
				sMSG = getString(MRILoader.SERVERS, "IDS_OSPF_IFC_IPV6_PROTOCOL_ERROR_INTERVAL_ENTRY");
				oExc =  new IllegalUserDataException(sMSG);
				oExc.setFailingElement("PS_OSPF_IFCADV.IDD_IPV6_PROTOCOL_INSTANCE");
				throw oExc;	
			}
			m_sIPv6ProtocolInstance = sVal;
		}
		catch(NumberFormatException oNFE){
			debugError(sVal + ":Invalid ipv6 protocol instance : " + oNFE.toString());
			sMSG = getString(MRILoader.SERVERS, "IDS_OSPF_IFC_IPV6_PROTOCOL_ERROR_INTERVAL_ENTRY");
			oExc = new IllegalUserDataException(sMSG);
			oExc.setFailingElement("PS_OSPF_IFCADV.IDD_IPV6_PROTOCOL_INSTANCE");
			throw oExc;
		}
	}

	public String getIPv6ProtocolInstance(){
		return m_sIPv6ProtocolInstance;
	}

	public String getIPv6ProtocolInstanceToCmd(){
		if(m_sIPv6ProtocolInstance.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_STRING_NONE"))){
			return "0";
		}
		return m_sIPv6ProtocolInstance;
	}
	
	public void setIsNeighborRouterListDefined(boolean bVal) throws IllegalUserDataException{
		m_bIsNeighborRouterListDefined = bVal;
	}

	public boolean isIsNeighborRouterListDefined(){
		return m_bIsNeighborRouterListDefined;
	}

	public ValueDescriptor[] getAuthenticationTypeList(){
		return m_vdAuthenticationType;
	}

	/**
	 * MD5 enables the key id combo box. Any type that needs a password, including the area type
	 * when the area uses MD5 or a password, enables the password update group.
	 * validateInterfaceAuth may throw when the area option is chosen and no area can be resolved
	 * yet.
	 */
	public void setAuthenticationType(String sVal) throws IllegalUserDataException{
		boolean bIsSelectedAuth = sVal.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_AUTH_MD5"));
		boolean bIsAuthRequired = validateInterfaceAuth(sVal);
		m_myUTM.setEnabled("PS_OSPF_IFCIPV4_AUTH.IDD_AUTH_KEY_ID_CBX",bIsSelectedAuth);
		m_myUTM.setEnabled("PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_RBG",bIsAuthRequired);
		m_bAuthPassRequired = bIsAuthRequired;
		// When a password is needed, a warning is shown and the password update choice is switched
		// to Yes unless invoke returns -1. Otherwise it is forced back to No.
		if(bIsAuthRequired){
				TaskMessage tmDisplayMsg = new TaskMessage(m_myUTM, getString(MRILoader.SERVERS, "IDS_OSPF_IFC_IPV4_AUTH_WAR_MESSAGE"),
						getString(MRILoader.SERVERS, "IDS_OSPF_IFC_IPV4_AUTH_WAR_MESSAGE_TITLE"), 
						3, null, null);
				if(tmDisplayMsg.invoke() != -1){
					m_myUTM.setSelectedElementNames("PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_RBG",
							new String[]{"PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_YES_RB"});
				}
		}
		else{
			m_myUTM.setSelectedElementNames("PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_RBG",
					new String[]{"PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_NO_RB"});
		}
		// Keeps the chosen label for the error message in verifyChanges. Only the MD5 branch
		// touches m_bIsAuthMD5.
		if(sVal.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_AUTH_MD5"))){
			m_sSelectedAuthType = getString(MRILoader.SERVERS, "IDS_AUTH_MD5");
			m_bIsAuthMD5 = true;
		}
		else if(sVal.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_AUTH_PASSWORD"))){
			m_sSelectedAuthType = getString(MRILoader.SERVERS, "IDS_AUTH_PASSWORD");
		}
		m_sAuthenticationType = sVal;
	}

	/**
	 * Types other than none, MD5 or password, including the area label, become *AREA.
	 */
	public String getAuthenticationTypeToCmd(){
		if(m_sAuthenticationType.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_AUTH_NONE"))){
			return "*NONE";
		}
		if(m_sAuthenticationType.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_AUTH_MD5"))){
			return "*MD5";
		}
		if(m_sAuthenticationType.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_AUTH_PASSWORD"))){
			return "*PASSWORD";
		}
		return "*AREA";
	}

	public String getAuthenticationType(){
		return m_sAuthenticationType;
	}

	public ValueDescriptor[] getAuthenticationKeyList(){
		return m_vdAuthenticationKey;
	}

	/**
	 * Key id must be "none" or an integer from 1 to 255; getAuthenticationKeyToCmd sends "none" as
	 * "0".
	 */
	public void setAuthenticationKey(String sVal) throws IllegalUserDataException{
		IllegalUserDataException oExc = null;
		String sMSG;

		if(sVal.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_STRING_NONE"))){
			m_sAuthenticationKey = sVal;
			return;
		}
		
		try{
			int iNum = Integer.parseInt(sVal);
			if(iNum < 1 || iNum > 255){
				sMSG = getString(MRILoader.SERVERS, "IDS_OSPF_IFC_IPV4_AUTH_KEY_ERROR_INTERVAL_ENTRY");
				oExc =  new IllegalUserDataException(sMSG);
				oExc.setFailingElement("PS_OSPF_IFCIPV4_AUTH.IDD_AUTH_KEY_ID_CBX");
				throw oExc;	
			}
			m_sAuthenticationKey = sVal;
		}
		catch(NumberFormatException oNFE){
			debugError(sVal + ":Invalid authentication key value : " + oNFE.toString());
			sMSG = getString(MRILoader.SERVERS, "IDS_OSPF_IFC_IPV4_AUTH_KEY_ERROR_INTERVAL_ENTRY");
			oExc = new IllegalUserDataException(sMSG);
			oExc.setFailingElement("PS_OSPF_IFCIPV4_AUTH.IDD_AUTH_KEY_ID_CBX");
			throw oExc;
		}
	}

	public String getAuthenticationKey(){
		return m_sAuthenticationKey;
	}

	public String getAuthenticationKeyToCmd(){
		if(m_sAuthenticationKey.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_STRING_NONE"))){
			return "0";
		}
		return m_sAuthenticationKey;
	}
	
	public void setPasswordUpdateSelection(String sVal[]) throws IllegalUserDataException{
		m_sPasswordUpdateSelection = sVal;
	}

	public String[] getPasswordUpdateSelection(){
		return m_sPasswordUpdateSelection;
	}

	public void setPassword(String sVal) throws IllegalUserDataException{
		m_sPassword = sVal;
	}

	public String getPassword(){
		return m_sPassword;
	}

	public void setVerifyPassword(String sVal) throws IllegalUserDataException{
		m_sVerifyPassword = sVal;
	}

	public String getVerifyPassword(){
		return m_sVerifyPassword;
	}

	public void setDefinePPPSelection(String sVal[]) throws IllegalUserDataException{
		m_sDefinePPPSelection = sVal;
	}

	public String[] getDefinePPPSelection(){
		return m_sDefinePPPSelection;
	}

	/**
	 * IPv4 and IPv6 panels use different radio element names, so the check follows the version.
	 * Index 0 of the selection must be present.
	 */
	public boolean isDefinePPP(){
		if(m_iInterfaceVersion == 4){
			if(m_sDefinePPPSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV4.IDD_CONN_PROF_YES_RB")){
				return true;
			}
			return false;
		}
		if(m_sDefinePPPSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV6.IDD_CONN_PROF_YES_RB")){
			return true;
		}
		return false;
	}

	public ValueDescriptor[] getConnectionProfileList(){
		return m_vdConnectionProfile;
	}

	/**
	 * The connection profile also becomes the interface id used by commands and table rows.
	 */
	public void setConnectionProfile(String sVal) throws IllegalUserDataException{
		m_sInterfaceID = sVal;
		m_sConnectionProfile = sVal;
	}

	public String getConnectionProfile(){
		return m_sConnectionProfile;
	}

	/**
	 * Only the two IPv4 radio names select version 4. Any other value, including a null array,
	 * switches both version fields to 6. The array itself is stored unchanged, even when null.
	 */
	public void setInterfaceIdDefinitionSelection(String sVal[]) throws IllegalUserDataException{
		if(sVal != null && (sVal[0].equalsIgnoreCase("PS_OSPF_IFCIPV4.IDD_IFC_ID_IPADDRESS_RB") || sVal[0].equalsIgnoreCase("PS_OSPF_IFCIPV4.IDD_IFC_ALIAS_RB"))){
			m_iInterfaceVersion = 4;
			m_iInterfaceVersionType = 4;
		}
		else{
			m_iInterfaceVersion = 6;
			m_iInterfaceVersionType = 6;	
		}
		m_sInterfaceIdDefinitionSelection = sVal;
	}

	public String[] getInterfaceIdDefinitionSelection(){
		return m_sInterfaceIdDefinitionSelection;
	}

	/**
	 * Returns 0 for the IP-address radio and 1 for anything else. getInterfaceTypeSelection maps
	 * these to toolkit codes 2 and 1.
	 */
	public int getIfcIDSelection(){
		if(m_iInterfaceVersion == 4){
			if(m_sInterfaceIdDefinitionSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV4.IDD_IFC_ID_IPADDRESS_RB")){
				return 0;
			}
			return 1;
		}
		if(m_sInterfaceIdDefinitionSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV6.IDD_IFC_ID_IPADDRESS_RB")){
			return 0;
		}
		return 1;
	}
	
	/**
	 * If the toolkit's address check for the current version throws, neither field is assigned and
	 * the previous id stays.
	 */
	public void setIPAddressID(String sVal) throws IllegalUserDataException{
		OSPFAS400SystemToolkit.validateIPAddress(m_iInterfaceVersion, sVal, getContext());
		m_sInterfaceID = sVal;
		m_sIPAddressID = sVal;
	}

	public String getIPAddressID(){
		return m_sIPAddressID;
	}

	public void setAliasNameID(String sVal) throws IllegalUserDataException{
		m_sInterfaceID = sVal;
		m_sAliasNameID = sVal;
	}

	/**
	 * A missing alias or the *NONE placeholder is shown as an empty cell.
	 */
	public String getAliasNameID(){
		if(m_sAliasNameID == null){
			return "";
		}
		if(m_sAliasNameID .equalsIgnoreCase("*NONE")){
			return "";
		}
		return m_sAliasNameID ;
	}

	public void setAreaID(String sVal) throws IllegalUserDataException{
		m_sAreaID = sVal;
	}

	public String getAreaIDToCmd(){
		if("0.0.0.0".equalsIgnoreCase(m_sAreaID)){
			return "*BACKBONE";
		}
		return "'" + m_sAreaID + "'";
	}

	public String getAreaID(){
		return m_sAreaID;
	}

	public void setIsRouterPriority(boolean bVal) throws IllegalUserDataException{
		m_bIsRouterPriority = bVal;
	}

	public boolean isIsRouterPriority(){
		return m_bIsRouterPriority;
	}

	public void setRouterPriorityValue( double dVal) throws IllegalUserDataException{
		m_dRouterPriorityValue = dVal;
	}

	public double getRouterPriorityValue(){
		return m_dRouterPriorityValue;
	}

	public void setIsInterfaceUsage(boolean bVal) throws IllegalUserDataException{
		m_bIsInterfaceUsage = bVal;
	}

	public boolean isIsInterfaceUsage(){
		return m_bIsInterfaceUsage;
	}

	/**
	 * Sends *PRIMARY only when usage is checked and the primary label is chosen; every other case
	 * sends *BACKUP.
	 */
	public String getInterfaceUsageToCmd(){
		if(m_bIsInterfaceUsage){
			if(m_sInterfaceUsageValue.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_OSPF_IFC_USAGE_PRIMARY"))){
				return "*PRIMARY";
			}
			return "*BACKUP";
		}
		return "*BACKUP";
	}
	
	public ValueDescriptor[] getInterfaceUsageValueList(){
		return m_vdInterfaceUsageValue;
	}

	public void setInterfaceUsageValue(String sVal) throws IllegalUserDataException{
		m_sInterfaceUsageValue = sVal;
	}

	public String getInterfaceUsageValue(){
		return m_sInterfaceUsageValue;
	}

	/**
	 * Table text: the chosen usage label, or the localized "No" when usage is unchecked.
	 */
	public String getIfcUsageToString(){
		if(m_bIsInterfaceUsage){
			return m_sInterfaceUsageValue;
		}
		return getString(MRILoader.SERVERS, "IDS_STRING_NO");
	}
	
	public void setIsConnectedToNetwork(boolean bVal) throws IllegalUserDataException{
		m_bIsConnectedToNetwork = bVal;
	}

	public boolean isIsConnectedToNetwork(){
		return m_bIsConnectedToNetwork;
	}

	public String getConnectedtoNetworkToCmd(){
		if(m_bIsConnectedToNetwork){
			return "*YES";
		}
		return "*NO";
	}

	public ValueDescriptor[] getNonbroadcastLinkList(){
		return m_vdNonbroadcastLink;
	}

	public void setNonbroadcastLink(String sVal) throws IllegalUserDataException{
		m_sNonbroadcastLink = sVal;
	}

	public String getNonbroadcastLink(){
		return m_sNonbroadcastLink;
	}

	/**
	 * Yes and No labels become *YES and *NO; any other text, such as an empty value left by
	 * loadForIPv6, becomes *DFT.
	 */
	public String getNonbroadcastLinkToCmd(){
		if(m_sNonbroadcastLink.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_STRING_YES"))){
			return "*YES";
		}
		if(m_sNonbroadcastLink.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_STRING_NO"))){
			return "*NO";
		}
		return "*DFT";
	}
	
	public void setNonbroadcastPollInt( double dVal) throws IllegalUserDataException{
		m_dNonbroadcastPollInt = dVal;
	}

	public double getNonbroadcastPollInt(){
		return m_dNonbroadcastPollInt;
	}

	public void setLinkAdvertisedChk(boolean bVal) throws IllegalUserDataException{
		m_bLinkAdvertisedChk = bVal;
	}

	public boolean isLinkAdvertisedChk(){
		return m_bLinkAdvertisedChk;
	}

	public String getLinkAdvertisedToCmd(){
		if(m_bLinkAdvertisedChk){
			return "*YES";
		}
		return "*NO";
	}
	public Capabilities getCapabilities(){
		return null;
	}

    public void verifyChanges() throws IllegalUserDataException {
    	
    	// Stays false unless one of the duplicate checks runs and passes, so an unmatched
    	// selection also ends in the exception below.
    	boolean bIsNotDuplicated = false; 
    	String interfaceId=null;
		// Id and area checks apply only to an interface that is being created and has not been
		// saved.
		if (m_bIsNew && !m_bIsEditing) {
			if (m_iInterfaceVersion == 4) {
				if (m_sDefinePPPSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV4.IDD_CONN_PROF_YES_RB")) {
					interfaceId = m_sConnectionProfile;
					bIsNotDuplicated = validateInterfaceIsNotDuplicated(interfaceId);
				} else if (m_sInterfaceIdDefinitionSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV4.IDD_IFC_ID_IPADDRESS_RB")) {
					interfaceId = m_sIPAddressID;
					bIsNotDuplicated = validateInterfaceIsNotDuplicated(interfaceId);
				} else if (m_sInterfaceIdDefinitionSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV4.IDD_IFC_ALIAS_RB")) {
					interfaceId = m_sAliasNameID;
					bIsNotDuplicated = validateInterfaceIsNotDuplicated(interfaceId);
				}
			} else if (m_iInterfaceVersion == 6) {
				if (m_sInterfaceIdDefinitionSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV6.IDD_IFC_ID_IPADDRESS_RB")) {
					interfaceId = m_sIPAddressID;
					bIsNotDuplicated = validateInterfaceIsNotDuplicated(interfaceId);
				} else if (m_sInterfaceIdDefinitionSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV6.IDD_IFC_ALIAS_RB")) {
					interfaceId = m_sAliasNameID;
					bIsNotDuplicated = validateInterfaceIsNotDuplicated(interfaceId);
				}
			}
			// validateInterfaceIsNotDuplicated has already shown its own message, so the exception
			// carries no text.
			if (!bIsNotDuplicated) {
				throw new IllegalUserDataException();
			}
			// Must follow the duplicate check. getSelectedOSPFArea throws when no area can be
			// found, which stops verification before the id lookup.
			m_oArea = getSelectedOSPFArea();
			m_sAreaID = m_oArea.getAreaID();
			try {
				List oList;
				if (isDefinePPP()) {
					// Code 3 asks the toolkit to check a PPP profile. An empty result means the
					// profile is not accepted, and the error names the profile on the connection
					// profile field.
					oList = m_oToolkit.validateOSPFInterfaceId(m_sConnectionProfile, 3,	m_iInterfaceVersion);
					if (oList.size() <= 0) {
						String sMSG = getString(MRILoader.SERVERS,"IDS_OSPF_IFC_ID_NOT_VALID_PPPPROFILE",m_sConnectionProfile);
						IllegalUserDataException exc = new IllegalUserDataException(sMSG);
						exc.setFailingElement("PS_OSPF_IFCIPV4.IDD_CONNECTION_PROFILE");
						throw exc;
					}
					// For PPP the profile name also fills the address field, and m_bIsPPP switches
					// the IFC value to *PPPCNNPRF.
					m_sIPAddressID = m_sConnectionProfile;
					m_bIsPPP = true;
				} else {
					m_bIsPPP = false;
					if (getIfcIDSelection() == 0) {
						oList = m_oToolkit.validateOSPFInterfaceId(m_sIPAddressID,2, m_iInterfaceVersion);
					} else {
						oList = m_oToolkit.validateOSPFInterfaceId(m_sAliasNameID, 1, m_iInterfaceVersion);
					}
				}
				// Element 0 is the id the toolkit resolved and element 1 the interface type. They
				// replace what the user typed and prime the type cache. An empty address or alias
				// result leaves both unchanged.
				if (oList.size() > 0) {
					m_sInterfaceID = (String) oList.get(0);
					m_sInterfaceType = (String) oList.get(1);
				}
			} catch (IllegalUserDataException e) {
				throw e;
			}
			catch (PlatformException e) { 
				// a failed system call is treated as if the interface validated
				e.printStackTrace(); 
			}
		}
		// Password checks apply only to IPv4. The required flag is worked out again here because
		// the area's authentication may have changed since setAuthenticationType ran.
		if(m_iInterfaceVersion == 4){
			m_bAuthPassRequired = validateInterfaceAuth(m_sAuthenticationType);
			if(m_bAuthPassRequired){
				// The password and its verification must match exactly before the format rules are
				// checked.
				if(!m_sPassword.equals(m_sVerifyPassword)){
					TaskMessage tmDisplayMsg = new TaskMessage(m_myUTM, getString(MRILoader.SERVERS, "IDS_OSPF_IFC_IPV4_AUTH_VERIFY_PASS_ERROR"),
							getString(MRILoader.SERVERS, "IDS_OSPF_IFC_IPV4_AUTH_ERROR_TITLE"), 
							1, null, null);
					tmDisplayMsg.invoke();
					throw new IllegalUserDataException();
				}
				if(!validateAuthentication()){
					TaskMessage tmDisplayMsg = new TaskMessage(m_myUTM, getString(MRILoader.SERVERS, "IDS_OSPF_IFC_IPV4_AUTH_ERROR", m_sSelectedAuthType),
							getString(MRILoader.SERVERS, "IDS_OSPF_IFC_IPV4_AUTH_ERROR_TITLE"), 
							1, null, null);
					tmDisplayMsg.invoke();
					throw new IllegalUserDataException();
				}
			}
		}
    }
    
	/**
	 * MD5 and password always need a password. The area option needs one only when the selected
	 * area uses MD5 or a password, and resolving that area may throw.
	 */
	private boolean validateInterfaceAuth(String sVal) throws IllegalUserDataException{
		if(getString(MRILoader.SERVERS, "IDS_AUTH_MD5").equalsIgnoreCase(sVal)
			|| getString(MRILoader.SERVERS, "IDS_AUTH_PASSWORD").equalsIgnoreCase(sVal)){
			return true;
		}
		if(getString(MRILoader.SERVERS, "IDS_AUTH_AREA").equalsIgnoreCase(sVal)){
			OSPFArea_DB oArea = getSelectedOSPFArea();
			return oArea.isAuthenticationMD5orPassword();
		}
		return false;
	}
	
	/**
	 * The password type needs letters and digits only, at least 8 characters, so "abc12345" passes
	 * and "abc-1234" fails. Every other type, including the area option, uses the MD5 rule: at
	 * least 16 hex digits, so "0123456789abcdef" passes.
	 */
	private boolean validateAuthentication(){
		if(m_sAuthenticationType.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_AUTH_PASSWORD"))){
			return validateAuthPasswordType(m_sPassword);
		}
		return validateAuthMD5Type(m_sPassword);
	}
    
	private boolean validateAuthPasswordType(String sVal){
		Pattern oNoneAlphaNumericPattern = Pattern.compile("[^A-Za-z0-9]");
		Matcher oMatcher = oNoneAlphaNumericPattern.matcher(sVal);
		return !oMatcher.find() && sVal.length() >=8;
	}
	
	private boolean validateAuthMD5Type(String sVal){
		return (isHexValue(sVal) && sVal.length() >=16);
	}
	
	/**
	 * Null or empty is never hex. The loop goes on past a bad character, but once bIsHex is false
	 * it stays false.
	 */
	private boolean isHexValue(String sVal) {
		if(sVal == null || sVal.length()<=0){
			return false;
		}
		boolean bIsHex = true;
		char chValue[] = sVal.toCharArray();
		for(int i=0; i<chValue.length; i++){
			switch(chValue[i]){
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
			case 'A':
			case 'B':
			case 'C':
			case 'D':
			case 'E':
			case 'F':
			case 'a':
			case 'b':
			case 'c':
			case 'd':
			case 'e':
			case 'f':
				break;
			default:
				bIsHex = false;
				break;
			}
		}
		return bIsHex;
	}
	
	/**
	 * Fails if the toolkit reports the id among the interfaces already added. For interfaces
	 * created from an area with a known m_oArea, it also fails if that area already holds the id.
	 * On failure it shows the duplicate message itself and returns false.
	 */
	public boolean validateInterfaceIsNotDuplicated(String sIfcID){
		if(!m_oToolkit.validateAddedInterfaces(sIfcID) || (m_bIsCreatedFromArea && 
				(m_oArea != null && m_oToolkit.isDuplicated(m_oArea.getInterfaces(), sIfcID)))){
			TaskMessage tmDisplayMsg = new TaskMessage(m_myUTM, getString(MRILoader.SERVERS, "IDS_OSPF_IFC_ID_DUPLICATED_ERROR", sIfcID),
					getString(MRILoader.SERVERS, "IDS_OSPF_CONFIGURATION_ERROR_TITLE"), 
                    1, null, null);
			tmDisplayMsg.invoke();
			return false;
		}
		return true;
	}
	
	public void load() {

		// Fills display defaults that copyInto or the copy constructor may have left null, before
		// any code below compares them.
		if(m_sSupressionOfHello == null){
			m_sSupressionOfHello = OSPFResources.getString("IDS_OSPF_IFC_HELLO_SUP_ALLOW", getContext());
		}
		if(m_sAuthenticationType == null){
			m_sAuthenticationType = OSPFResources.getString("IDS_AUTH_AREA", getContext());
		}
		if(m_sInterfaceUsageValue == null){
			m_sInterfaceUsageValue = OSPFResources.getString("IDS_OSPF_IFC_USAGE_BACKUP", getContext());
		}
		if(m_sNonbroadcastLink == null){
			m_sNonbroadcastLink= OSPFResources.getString("IDS_STRING_NO", getContext());
		}

		// The neighbor router list group exists only for IPv4 interfaces.
		if(m_iInterfaceVersion == 6){
			//remove group not relevant for ipv6
			m_myUTM.removeGroup("PS_OSPF_NEIGHBOR_IFC_ROUTER_LIST");
		}
		
		if(m_iInterfaceVersion == 4){
			m_myUTM.setAttribute("PS_OSPF_IFC_NONBROADCAST.IDD_POLL_INTERVAL", 28, "1");
			m_myUTM.setAttribute("PS_OSPF_IFC_NONBROADCAST.IDD_POLL_INTERVAL", 29, "65535");
			// Asks the panel to notify on completion of the key id combo box. For new IPv4
			// interfaces the combo box is enabled only when MD5 is already chosen.
			m_myUTM.setNotifyComplete("PS_OSPF_IFCIPV4_AUTH.IDD_AUTH_KEY_ID_CBX", true);
			if(!m_bIsEditing && m_iInterfaceVersion == 4){
				m_myUTM.setEnabled("PS_OSPF_IFCIPV4_AUTH.IDD_AUTH_KEY_ID_CBX", m_sAuthenticationType.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_AUTH_MD5")));
			}
		}
		// When editing an interface that has a stored password, the verification copy is
		// pre-filled so the match check in verifyChanges passes unless the user changes the
		// password, and password update is set to Yes.
		if(m_bIsEditing &&(m_sAuthenticationType.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_AUTH_PASSWORD"))
				|| m_sAuthenticationType.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_AUTH_MD5")))){
			m_sVerifyPassword = m_sPassword;
			m_sPasswordUpdateSelection = new String[]{"PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_YES_RB"};
		}
		if(m_bIsCreatedFromArea || m_bIsEditing){
			m_myUTM.setShown(m_iInterfaceVersion == 4 ? 
					"PS_OSPF_IFCIPV4.IDD_AREA_DEFINITION_GRP" : "PS_OSPF_IFCIPV6.IDD_AREA_DEFINITION_GRP" ,false);
		}
		// The table managers must exist before loadForIPv4 or loadForIPv6, because loadAreas adds
		// rows to m_ctrlTableArea and isAreaIDSelected reads it at the end of load.
		if(m_iInterfaceVersion == 4){
			m_ctrlTableNeighbor = new UITableManager(m_myUTM, "PS_OSPF_NEIGHBOR_IFC_ROUTER_LIST.IDD_NEIGHBOR_ROUTER_TABLE");
			m_ctrlTableArea = new UITableManager(m_myUTM, "PS_OSPF_IFCIPV4.IDD_AREA_IDS_TABLE");
			loadForIPv4();
		}
		else{
			m_ctrlTableArea = new UITableManager(m_myUTM, "PS_OSPF_IFCIPV6.IDD_AREA_IDS_TABLE");
			loadForIPv6();
			//Do not show non broadcast group for ipv6
			m_myUTM.setShown("PS_OSPF_IFC_NONBROADCAST", false);
		}
		m_myUTM.setEnabled(m_iInterfaceVersion == 4 ? 
				"PS_OSPF_IFCIPV4.IDD_IFC_USAGE_CBX" : "PS_OSPF_IFCIPV6.IDD_IFC_USAGE_CBX", m_bIsInterfaceUsage);
		m_myUTM.setEnabled(m_iInterfaceVersion == 4 ? 
			    "PS_OSPF_IFCIPV4.IDD_ROUTE_PRIORITY" : "PS_OSPF_IFCIPV6.IDD_ROUTE_PRIORITY", m_bIsRouterPriority);
		// Point-to-point interval and hello suppression are shown only for IPv4; the protocol
		// instance only for IPv6.
		m_myUTM.setShown("PS_OSPF_IFCADV.IDD_POINT_TO_POINT_INT", m_iInterfaceVersion == 4);
		m_myUTM.setShown("PS_OSPF_IFCADV.IFC_PP_INT_LB", m_iInterfaceVersion == 4);
		m_myUTM.setShown("PS_OSPF_IFCADV.IDD_SUPRESSION_HELLO", m_iInterfaceVersion == 4);
		m_myUTM.setShown("PS_OSPF_IFCADV.IDD_IPV6_PROTOCOL_INSTANCE", m_iInterfaceVersion == 6);
		
		// When the toolkit's backbone check fails for this version, the backbone radio is disabled
		// and the existing-area radio is selected instead.
		if(!m_oToolkit.isBackboneArea(m_iInterfaceVersion)){
			m_myUTM.setEnabled(m_iInterfaceVersion == 4 ? 
                    "PS_OSPF_IFCIPV4.IDD_BACKBONE_AREA_RB" : "PS_OSPF_IFCIPV6.IDD_BACKBONE_AREA_RB", false);
			m_myUTM.setSelected(m_iInterfaceVersion == 4 ? 
                    "PS_OSPF_IFCIPV4.IDD_EXISTING_AREA_RB" : "PS_OSPF_IFCIPV6.IDD_EXISTING_AREA_RB", true);
		}
		m_bWasSaved = false;
		// May replace m_sConnectionProfile with the first profile found on the system.
		loadConnectionProfiles();
		// Called for its side effect: it copies the area of the selected table row into m_sAreaID.
		// The boolean result is not used.
		isAreaIDSelected();
	  
	}

	/**
	 * Area rows are added before the reset below, so an area id already set, for example by an
	 * area that created this interface, can preselect its row. A new interface then gets every
	 * field reset, clearing values left from earlier use of this bean.
	 */
	private void loadForIPv4(){
		m_myUTM.setShown("PS_OSPF_IFCIPV4.IDD_IFC_ID_GRP", !m_bIsEditing);
		m_myUTM.setShown("PS_OSPF_IFCIPV4.IDD_IFC_ID", m_bIsEditing);
		loadIPv4Areas();
		if(!m_bIsEditing){
			if(m_bIsCreatedFromArea){
				m_myUTM.setShown("PS_OSPF_IFCIPV4.IDD_AREA_DEFINITION_GRP" ,false);
			}
			else{
				m_sAreaID = "";
				m_myUTM.setShown("PS_OSPF_IFCIPV4.IDD_AREA_DEFINITION_GRP" ,true);
			}
			loadAdvSettings();
			m_bIsNeighborRouterListDefined = false;
			m_sAuthenticationType = OSPFResources.getString("IDS_AUTH_AREA", getContext());
			m_vdAuthenticationType = new ValueDescriptor[0];
			m_sAuthenticationKey = "0";
			m_vdAuthenticationKey = new ValueDescriptor[0];
			m_sPasswordUpdateSelection = new String[]{"PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_NO_RB"};
			m_sPassword = "";
			m_sVerifyPassword = "";
			m_sDefinePPPSelection = new String[]{"PS_OSPF_IFCIPV4.IDD_CONN_PROF_NO_RB"};
			m_sInterfaceIdDefinitionSelection = new String[]{"PS_OSPF_IFCIPV4.IDD_IFC_ID_IPADDRESS_RB"};
			m_sIPAddressID = "";
			m_sAliasNameID = "";
			// New interfaces start with router priority and interface usage unchecked, although
			// the field initializers set both to true.
			m_bIsRouterPriority = false;
			m_dRouterPriorityValue = 1;
			m_bIsInterfaceUsage = false;
			m_sInterfaceUsageValue = OSPFResources.getString("IDS_OSPF_IFC_USAGE_BACKUP", getContext());
			m_vdInterfaceUsageValue = new ValueDescriptor[0];
			m_bIsConnectedToNetwork = false;
			m_sNonbroadcastLink = OSPFResources.getString("IDS_STRING_NO", getContext());
			m_vdNonbroadcastLink = new ValueDescriptor[0];
			m_dNonbroadcastPollInt = 120;
			m_bLinkAdvertisedChk = false;
			m_htNeighborRouters =Collections.synchronizedMap(new TreeMap());
		}
	}
	/**
	 * Each descriptor gets an element name unique by index, such as "Profile:0:" plus the name,
	 * with the profile name as title. Whenever profiles exist, the first title becomes the current
	 * profile. A PlatformException is only traced, and the list and selection are left as they
	 * were.
	 */
	private void loadConnectionProfiles(){
		try {
			Vector vConnectionProfiles = m_oToolkit.getPPPProfiles();
			if(vConnectionProfiles != null && vConnectionProfiles.size()>0){
				m_vdConnectionProfile = new ValueDescriptor[vConnectionProfiles.size()];
				for(int i=0; i<vConnectionProfiles.size(); i++){
		    	    String value = (String)vConnectionProfiles.get(i);
		    	    m_vdConnectionProfile[i]= new ValueDescriptor("Profile:"+i+":"+value, value);	
				}			
				m_sConnectionProfile = m_vdConnectionProfile[0].getTitle();
			}
		} catch (PlatformException e) {
			debugError("Errory trying to get the Point-to-Point profiles from the system : " + e.toString());
		}
	}

	private void loadIPv4Areas(){
		loadAreas(4);
	}

	private void loadIPv6Areas(){
		loadAreas(6);
	}
	
	/**
	 * Adds one single-column row per area of the given version. The element name includes index
	 * and version, such as "AreaID:2version:4:" plus the id, so names stay unique. The row equal
	 * to m_sAreaID is selected, and the existing-area radio is turned on for a non-empty match.
	 */
	private void loadAreas(int iVersion){
		Vector vAreas = iVersion == 4 ? m_oToolkit.getIPv4Areas() : m_oToolkit.getIPv6Areas();
		String sExistingArea = iVersion  == 4 ? "PS_OSPF_IFCIPV4.IDD_EXISTING_AREA_RB" : "PS_OSPF_IFCIPV6.IDD_EXISTING_AREA_RB";
		String sAreaID = "";
	    ItemDescriptor[] item = new ItemDescriptor[1];
	    String value;
	    for (int i = 0; i < vAreas.size(); i++) {
	    	value = (String)vAreas.get(i);
	    	item[0] = new ItemDescriptor("AreaID:"+i+"version:"+iVersion+":"+value, value);
	    	m_ctrlTableArea.addNewRow(item);
	    	if(value.equals(m_sAreaID)){
		    	m_ctrlTableArea.setSelectedRow(i);
	    		m_myUTM.setSelected(sExistingArea, !"".equals(value));
	    	}
	    }
	    
	}

	/**
	 * For either version, copies column 0 of the first selected row into m_sAreaID. It returns
	 * true when a row is selected or when a non-empty area id was already stored.
	 */
	private boolean isAreaIDSelected(){
		if(m_iInterfaceVersion == 4){
			if(m_ctrlTableArea.getSelectedRowsCount() != 0){
				m_sAreaID = m_ctrlTableArea.getValueAt(m_ctrlTableArea.getSelectedFirstIndex(), 0);
			}
		}
		else{
			if(m_ctrlTableArea.getSelectedRowsCount() != 0){
				m_sAreaID = m_ctrlTableArea.getValueAt(m_ctrlTableArea.getSelectedFirstIndex(), 0);
			}
		}
		return m_ctrlTableArea.getSelectedRowsCount() != 0 ||  !m_sAreaID.equals("");
	}
	
	/**
	 * Tries, in this order: the table row or stored id for a new interface not created from an
	 * area, then the backbone radio, then an assigned m_oArea with a non-empty id, then the stored
	 * m_sAreaID. A TaskDefinitionException from reading the radio group is only traced, and the
	 * later fallbacks still run.
	 */
	private OSPFArea_DB getSelectedOSPFArea() throws IllegalUserDataException{
		try {
			// area selected in the area table
			if(!m_bIsEditing && !m_bIsCreatedFromArea && isAreaIDSelected()){
				return m_oToolkit.getArea(m_sAreaID, m_iInterfaceVersion);
			}
			// backbone area selected
			if(!m_bIsEditing && !m_bIsCreatedFromArea && isBackBoneArea()){
				return m_oToolkit.getBackboneArea(m_iInterfaceVersion);
			}

		} catch (TaskDefinitionException e) {
			debugError("Task field action error: ");
			e.printStackTrace();
		}
		// area assigned to this interface
		if(m_oArea != null && !"".equals(m_oArea.getAreaID())){
			return m_oArea;
		}
		// stored area id
		if(m_sAreaID != null && !"".equals(m_sAreaID)){
			return m_oToolkit.getArea(m_sAreaID, m_iInterfaceVersion); 
		}
		// if no valid area id was found
	    throw new IllegalUserDataException(getString(MRILoader.SERVERS, "IDS_OSPF_AREA_ID_SELECT_ERROR"));
	}

	private boolean isBackBoneArea(){
		String sAreaIDSelectionGroup = m_iInterfaceVersion == 4 ? "PS_OSPF_IFCIPV4.IDD_AREA_ID_SELECTION_RBG": "PS_OSPF_IFCIPV6.IDD_AREA_ID_SELECTION_RBG";
		String sBackboneArea = m_iInterfaceVersion == 4 ? "PS_OSPF_IFCIPV4.IDD_BACKBONE_AREA_RB": "PS_OSPF_IFCIPV6.IDD_BACKBONE_AREA_RB";
		if((m_oToolkit == null || m_oToolkit.isBackboneArea(m_iInterfaceVersion)) && (!m_bIsCreatedFromArea || "".equals(m_sAreaID))){
			if(!m_bIsEditing && m_myUTM.getSelectedElementNames(sAreaIDSelectionGroup)[0].equalsIgnoreCase(sBackboneArea)){
				m_sAreaID = "0.0.0.0";
				return true;
			}
			if("0.0.0.0".equals(m_sAreaID)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * IPv6 interfaces cannot use connection profiles, so those controls are hidden. For a new
	 * interface the reset mirrors loadForIPv4, but text fields are emptied instead of set to
	 * localized defaults.
	 */
	private void loadForIPv6(){
		m_myUTM.setShown("PS_OSPF_IFCIPV6.IDD_IFC_ID_GRP", !m_bIsEditing);
		m_myUTM.setShown("PS_OSPF_IFCIPV6.IDD_IFC_ID", m_bIsEditing);
		m_myUTM.setShown("PS_OSPF_IFCIPV6.IDD_CONNECTION_PROFILE_RBG" ,false);
		m_myUTM.setShown("PS_OSPF_IFCIPV6.CONN_PROFILE_LB" ,false);
		loadIPv6Areas();
		if(!m_bIsEditing){
			if(m_bIsCreatedFromArea){
				m_myUTM.setShown("PS_OSPF_IFCIPV6.IDD_AREA_DEFINITION_GRP" ,false);
			}
			else{
				m_sAreaID = "";
				m_myUTM.setShown("PS_OSPF_IFCIPV6.IDD_AREA_DEFINITION_GRP" ,true);
			}
			loadAdvSettings();
			m_bIsNeighborRouterListDefined = false;
			m_sAuthenticationType = "";
			m_vdAuthenticationType = new ValueDescriptor[0];
			m_sAuthenticationKey = "";
			m_vdAuthenticationKey = new ValueDescriptor[0];
			m_sPasswordUpdateSelection = new String[0];
			m_sPassword = "";
			m_sVerifyPassword = "";
			m_sDefinePPPSelection = new String[1];
			m_sConnectionProfile = "";
			m_vdConnectionProfile = new ValueDescriptor[0];
			m_sInterfaceIdDefinitionSelection = new String[1];
			m_sIPAddressID = "";
			m_sAliasNameID = "";
			m_bIsRouterPriority = false;
			m_dRouterPriorityValue = 1;
			m_bIsInterfaceUsage = false;
			m_sInterfaceUsageValue = "";
			m_vdInterfaceUsageValue = new ValueDescriptor[0];
			m_bIsConnectedToNetwork = false;
			m_sNonbroadcastLink = "";
			m_vdNonbroadcastLink = new ValueDescriptor[0];
			m_dNonbroadcastPollInt = 120;
			m_bLinkAdvertisedChk = false;
			m_htNeighborRouters =Collections.synchronizedMap(new TreeMap());
			// The selection arrays were recreated with length 1 above and are filled here, so
			// isDefinePPP and getIfcIDSelection find an IPv6 element name at index 0.
			m_sDefinePPPSelection[0] = "PS_OSPF_IFCIPV6.IDD_CONN_PROF_NO_RB";
			m_sInterfaceIdDefinitionSelection[0] = "PS_OSPF_IFCIPV6.IDD_IFC_ID_IPADDRESS_RB";
		}
	}

	/**
	 * Resets the advanced settings to their defaults. The protocol instance is set to "none",
	 * which the command sends as "0".
	 */
	private void loadAdvSettings(){
		m_dRetransmissionInt = 5;
		m_dTransmissionDelay = 1;
		m_dDataBaseExchange = 40;
		m_dInactiveRouterTimeOut = 40;
		m_sPPPInterval = "60";
		m_vdPPPInterval = new ValueDescriptor[0];
		m_dHelloInt = 10;
		m_vdSupressionOfHello = new ValueDescriptor[0];
		m_sSupressionOfHello = getString(MRILoader.SERVERS, "IDS_OSPF_IFC_HELLO_SUP_ALLOW");
		m_dLinkCost = 1;
		m_sIPv6ProtocolInstance = getString(MRILoader.SERVERS, "IDS_STRING_NONE");
		m_vdIPv6ProtocolInstance = new ValueDescriptor[0];
	}
	
	/**
	 * Clears the id field that the chosen definition method does not use: a PPP profile or an
	 * address clears the alias, and an alias clears m_sInterfaceID. After an alias save the
	 * table's id column is blank and the alias column holds the name.
	 */
	public void save(){
		if(m_iInterfaceVersion == 4){
			if(m_sDefinePPPSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV4.IDD_CONN_PROF_YES_RB")){
				m_sAliasNameID = "";
			}
			else if(m_sInterfaceIdDefinitionSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV4.IDD_IFC_ID_IPADDRESS_RB")){
				m_sAliasNameID = "";
			}
			else if(m_sInterfaceIdDefinitionSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV4.IDD_IFC_ALIAS_RB")){
				m_sInterfaceID = "";
			}
		}
		else if(m_iInterfaceVersion == 6){
			if(m_sInterfaceIdDefinitionSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV6.IDD_IFC_ID_IPADDRESS_RB")){
				m_sAliasNameID = "";
			}
			else if(m_sInterfaceIdDefinitionSelection[0].equalsIgnoreCase("PS_OSPF_IFCIPV6.IDD_IFC_ALIAS_RB")){
				m_sInterfaceID = "";
			}
		}
		// Re-keys the neighbors before m_bIsNew is cleared. Callers check getWasSaved to see that
		// save completed.
		updateNeighborsIds();
		m_bIsNew = false;
		m_bWasSaved = true;
	}
	/* When saving a new interface, set this interface's ID on all its neighbors
	 * and re-key the neighbor map by their updated unique ids.
	 */
	private void updateNeighborsIds(){
		// Existing interfaces keep their neighbor keys; only a new interface's neighbors get the
		// id it was just given.
		if(m_bIsEditing || m_htNeighborRouters == null || (m_htNeighborRouters .isEmpty())){
			return;
		}
		OSPFConfigurationNeighborRouter_DB oNeighbor;
		Iterator it = m_htNeighborRouters.values().iterator() ;
		Map oNewHash =Collections.synchronizedMap(new TreeMap());
		// Iterating a synchronized map needs its lock. Each key is read after setInterfaceID, so
		// the new keys reflect this interface's final id.
		synchronized(m_htNeighborRouters){
			while(it.hasNext()){
				oNeighbor = (OSPFConfigurationNeighborRouter_DB)it.next();
				oNeighbor.setInterfaceID(m_sInterfaceID);
				oNewHash.put(oNeighbor.getNeighborUniqueId(), oNeighbor);
			}
		}
		m_htNeighborRouters.clear();
		m_htNeighborRouters = oNewHash;
	}
	
	/**
	 * Rejects a key already in the map, shows the duplicate message on the bean's own task
	 * manager, and returns whether the neighbor was added.
	 */
	public boolean addNeighborRouter(String sNeighborID, OSPFConfigurationNeighborRouter_DB oNeighbor){
		if(m_htNeighborRouters.containsKey(sNeighborID)){
			TaskMessage tmDisplayMsg = new TaskMessage(m_myUTM, getString(MRILoader.SERVERS, "IDS_OSPF_NEIGH_4IFC_DUPLICATED_ERROR"),
					getString(MRILoader.SERVERS, "IDS_OSPF_NEIGH_ERROR_TITLE"), 
	                1, null, null);
			tmDisplayMsg.invoke();
			return false;
		}
		m_htNeighborRouters.put(sNeighborID,oNeighbor);
		return true;
	}

	/**
	 * Same as the overload above, but the message goes to the given task manager, and the
	 * list-defined flag is set even when the neighbor is rejected.
	 */
	public boolean addNeighborRouter(String sNeighborID, OSPFConfigurationNeighborRouter_DB oNeighbor, UserTaskManager utm){
		m_bIsNeighborRouterListDefined = true;
		if(m_htNeighborRouters.containsKey(sNeighborID)){
			TaskMessage tmDisplayMsg = new TaskMessage(utm, getString(MRILoader.SERVERS, "IDS_OSPF_NEIGH_4IFC_DUPLICATED_ERROR"),
					getString(MRILoader.SERVERS, "IDS_OSPF_NEIGH_ERROR_TITLE"), 
	                1, null, null);
			tmDisplayMsg.invoke();
			return false;
		}
		m_htNeighborRouters.put(sNeighborID,oNeighbor);
		return true;
	}
	
	/**
	 * Removing a key that is not present shows an error message instead of doing nothing silently.
	 */
	public void removeNeighborRouter(String sNeighborID){
		if(!m_htNeighborRouters.containsKey(sNeighborID)){
			TaskMessage tmDisplayMsg = new TaskMessage(m_myUTM, getString(MRILoader.SERVERS, "IDS_OSPF_NEIGH_4IFC_DELETE_ERROR"),
					getString(MRILoader.SERVERS, "IDS_OSPF_NEIGH_ERROR_TITLE"), 
	                1, null, null);
			tmDisplayMsg.invoke();
		}
		else{
			m_htNeighborRouters.remove(sNeighborID);
		}
	}

	/**
	 * Removes the old key and stores the neighbor under its current unique id, so a changed router
	 * id moves the entry. An unchanged id simply replaces it.
	 */
	public void updateNeighborRouter(String sOldNeighborID, OSPFConfigurationNeighborRouter_DB oNeighbor){
		OSPFAS400SystemToolkit.traceOSPFInfo(this + ".updateNeighborRouter() " + sOldNeighborID);
		m_htNeighborRouters.remove(sOldNeighborID);
		m_htNeighborRouters.put(oNeighbor.getNeighborUniqueId(),oNeighbor);
	}

	public int getNeghborsCount(){
		return m_htNeighborRouters.size();
	}
	
	public String getCmdForAction(int iAction){
		String sId = "";
		
		switch(iAction){
		case 1:
			sId = "ADDOSPFIFC";
			break;
		case 2:
			return "RMVOSPFIFC IFC(".concat(getInterfaceIDToCmd()).concat(")");
		case 3:
			sId = "CHGOSPFIFC";
			break;
		}
		String cmd = ( sId + " IFC(").concat(getInterfaceIDToCmd()).concat(") ");

		if(isDefinePPP()){
			cmd = cmd.concat("PPPCNNPRF(").concat(getPPPToCmd()).concat(") ");
		}
		// Numeric settings are truncated to integers, so a hello interval of 10.0 becomes
		// ITVHELLO(10).
		cmd = cmd.concat("AREA(").concat(getAreaIDToCmd()).concat(") ").
			concat("RETMSITV(").concat(Integer.toString((int)m_dRetransmissionInt)).concat(") ").
			concat("TMSDLY(").concat(Integer.toString((int)m_dTransmissionDelay)).concat(") ").
			concat("RTRPTY(").concat(Integer.toString((int)m_dRouterPriorityValue)).concat(") ").
			concat("ITVHELLO(").concat(Integer.toString((int)m_dHelloInt)).concat(") ").
			concat("DBEXCHTIMO(").concat(Integer.toString((int)m_dDataBaseExchange)).concat(") ").
			concat("INACTTIMO(").concat(Integer.toString((int)m_dInactiveRouterTimeOut)).concat(") ").
			concat("COST(").concat(Integer.toString((int)m_dLinkCost)).concat(") ").
			concat("IFCUSG(").concat(getInterfaceUsageToCmd()).concat(") ");
		if(getInterfaceVersion() == 4){
			cmd = cmd.concat("AUTHTYPE(").concat(getAuthenticationTypeToCmd()).concat(") ");
			// The key id and the quoted password form one value, for example AUTHVAL(5
			// 'abcd1234').
			if(m_bAuthPassRequired){
				cmd = cmd.concat("AUTHVAL(").concat(getAuthenticationKeyToCmd()).
				concat(" '").concat(m_sPassword).concat("'").concat(") ");
			}
			cmd = cmd.concat("NBCLNK(").concat(getNonbroadcastLinkToCmd()).concat(") ").
			concat("NBCPOLLITV(").concat(Integer.toString((int)m_dNonbroadcastPollInt)).concat(") ");
				// Subnet, point-to-point poll and demand-circuit parameters are sent only for PPP
				// interfaces. SUPHELLO is added only when the demand circuit box is checked.
				if(isDefinePPP()){
					cmd = cmd.concat("SUBNET(").concat(getConnectedtoNetworkToCmd()).concat(") ").
					concat("PTPPOLLITV(").concat(getPPPIntervalToCmd()).concat(") ").
					concat("DMDCCT(").concat(getLinkAdvertisedToCmd()).concat(") ");
					if(isLinkAdvertisedChk()){
						cmd = cmd.concat("SUPHELLO(").concat(getSupressionOfHelloToCmd()).concat(") ");
					}
				}
				// The neighbor list is sent only when neighbors exist and isNeighborListEnabled
				// allows it.
				if(m_htNeighborRouters.values().size() > 0 && isNeighborListEnabled()){
					cmd = cmd.concat("NGHRTRL(").concat(getNeighborsToCmd()).concat(") ");
				}
		} else if(getInterfaceVersion() == 6){
			// IPv6 commands carry INSTANCE but no authentication or non-broadcast parameters.
			cmd = cmd.concat("INSTANCE(").concat(getIPv6ProtocolInstanceToCmd()).concat(") ");
		}
		return cmd;
	}
	
	/**
	 * Joins entries of the form ('routerId' eligibility) with ", " in the map's sorted key order.
	 * The eligibility flag goes from boolean to text to command form through the toolkit.
	 */
	public String getNeighborsToCmd(){
		String sNeighbors = "";
		synchronized(m_htNeighborRouters) {
			Iterator it = m_htNeighborRouters.values().iterator() ;
			while(it.hasNext()){
				if(!sNeighbors.equals("")){
					sNeighbors = sNeighbors.concat(", ");
				}
				OSPFConfigurationNeighborRouter_DB oNeighbor = (OSPFConfigurationNeighborRouter_DB)it.next();
				sNeighbors = sNeighbors + "('" + oNeighbor.getRouterID() + "' " + m_oToolkit.getYesOrNoCmdFromString(m_oToolkit.getYesOrNoStringFromBoolean(oNeighbor.isIsEligible())) + ")";
			}
		}
		return sNeighbors;
	}
	
	/**
	 * The context is set first because every resource lookup below uses it. m_oToolkit must
	 * already be set, since it is used below and by the neighbor beans. Numeric fields fall back
	 * to the loadAdvSettings defaults when parseInt gets text it cannot use.
	 */
	public void copyInto(IPv6_OSPF_INTERFACE  oIPv6_OSPF_INTERFACE, OSPFFileConfiguration oFile, ICciContext oContext) {
		setContext(oContext);
		m_sSupressionOfHello = OSPFResources.getString("IDS_OSPF_IFC_HELLO_SUP_ALLOW", getContext());
		m_sAuthenticationType = OSPFResources.getString("IDS_AUTH_AREA", getContext());
		m_sInterfaceUsageValue = OSPFResources.getString("IDS_OSPF_IFC_USAGE_BACKUP", getContext());
		m_sNonbroadcastLink = OSPFResources.getString("IDS_STRING_NO", getContext());
		m_sIPAddressID = oIPv6_OSPF_INTERFACE.getIP_Address();
		m_sInterfaceID = m_sIPAddressID;
		m_sInterfaceIdDefinitionSelection = new String[]{"PS_OSPF_IFCIPV6.IDD_IFC_ID_IPADDRESS_RB"};
		m_iInterfaceVersion = 6;
		m_iInterfaceVersionType = 6;
		m_bIsRouterPriority = !oIPv6_OSPF_INTERFACE.getRouter_Priority().equals("");
		// Router priority, neighbor list and interface usage count as defined whenever the file
		// supplies a non-empty value or any neighbor.
		m_bIsNeighborRouterListDefined = oIPv6_OSPF_INTERFACE.getNeighborList().size() > 0;
		m_bIsInterfaceUsage = !oIPv6_OSPF_INTERFACE.getParallel_OSPF().equals("");
		m_sNonbroadcastLink = oIPv6_OSPF_INTERFACE.getNon_Broadcast().equals("") ? OSPFResources.getString("IDS_STRING_NO", getContext()) : oIPv6_OSPF_INTERFACE.getNon_Broadcast();
		m_sAreaID = oIPv6_OSPF_INTERFACE.getAttached_To_Area();
		m_dRetransmissionInt = OSPFAS400SystemToolkit.parseInt(oIPv6_OSPF_INTERFACE.getRetransmission_Interval(), 5);
		m_dTransmissionDelay = OSPFAS400SystemToolkit.parseInt(oIPv6_OSPF_INTERFACE.getTransmission_Delay(), 1);
		m_dRouterPriorityValue = OSPFAS400SystemToolkit.parseInt(oIPv6_OSPF_INTERFACE.getRouter_Priority(), 1);
		m_dHelloInt = OSPFAS400SystemToolkit.parseInt(oIPv6_OSPF_INTERFACE.getHello_Interval(), 10);
		m_dDataBaseExchange = OSPFAS400SystemToolkit.parseInt(oIPv6_OSPF_INTERFACE.getDB_Exchange_Interval(), 40);
		m_dInactiveRouterTimeOut = OSPFAS400SystemToolkit.parseInt(oIPv6_OSPF_INTERFACE.getInactive_Router_Interval(), 40);
		m_dLinkCost = OSPFAS400SystemToolkit.parseInt(oIPv6_OSPF_INTERFACE.getCost(), 1);
		m_sInterfaceUsageValue = m_oToolkit.getStringFromBoundle(oIPv6_OSPF_INTERFACE.getParallel_OSPF());
		// Runs after the id and version are set, because the IPv6 type lookup uses them. If a type
		// is already cached, it is returned unchanged.
		m_sInterfaceType = getInterfaceType();
		m_sIPv6ProtocolInstance = oIPv6_OSPF_INTERFACE.getInstance();
		OSPFInterfaceNeighborRouter_DB oNeighbor;
		OSPF_INTERFACE_NEIGHBOR oOSPF_INTERFACE_NEIGHBOR;
		for(int i = 0; i < oIPv6_OSPF_INTERFACE.getNeighborList().size(); i++){
			oNeighbor = new OSPFInterfaceNeighborRouter_DB();
			oOSPF_INTERFACE_NEIGHBOR = (OSPF_INTERFACE_NEIGHBOR)oIPv6_OSPF_INTERFACE.getNeighborList().get(i);
			oNeighbor.setContext(getContext());
			oNeighbor.setSystemObject(m_systemObject);
			oNeighbor.setToolkit(m_oToolkit);
			oNeighbor.copyInto(oOSPF_INTERFACE_NEIGHBOR, oFile, m_sIPAddressID, getContext());
			// IPv6 neighbors are keyed by the file object's text alone, unlike the IPv4 branch.
			m_htNeighborRouters.put(oOSPF_INTERFACE_NEIGHBOR.toString(), oNeighbor);
		}
	}
	
	/**
	 * Same flow as the IPv6 overload. A non-empty connection profile makes this a PPP interface,
	 * and the profile, not the address, becomes the interface id.
	 */
	public void copyInto(OSPF_INTERFACE oOSPF_INTERFACE, OSPFFileConfiguration oFile, ICciContext oContext) {
		setContext(oContext);
		m_sSupressionOfHello = OSPFResources.getString("IDS_OSPF_IFC_HELLO_SUP_ALLOW", getContext());
		m_sAuthenticationType = OSPFResources.getString("IDS_AUTH_AREA", getContext());
		m_sInterfaceUsageValue = OSPFResources.getString("IDS_OSPF_IFC_USAGE_BACKUP", getContext());
		m_sNonbroadcastLink = OSPFResources.getString("IDS_STRING_NO", getContext());
		m_sIPAddressID = oOSPF_INTERFACE.getIP_address();
		m_sInterfaceID = m_sIPAddressID;
		if(!oOSPF_INTERFACE.getConnection_Profile().equals("")){
			m_sConnectionProfile = oOSPF_INTERFACE.getConnection_Profile();
			m_sDefinePPPSelection = new String[]{"PS_OSPF_IFCIPV4.IDD_CONN_PROF_YES_RB"};
			m_sInterfaceID = m_sConnectionProfile;
			m_bIsPPP = true;
		}
		else{
			m_sDefinePPPSelection = new String[]{"PS_OSPF_IFCIPV4.IDD_CONN_PROF_NO_RB"};
			m_bIsPPP = false;
		}
		m_sInterfaceIdDefinitionSelection = new String[]{"PS_OSPF_IFCIPV4.IDD_IFC_ID_IPADDRESS_RB"};
		m_iInterfaceVersion = 4;
		m_iInterfaceVersionType = 4;
		// Non-broadcast is reduced to the Yes or No label: empty or No gives No, and any other
		// text gives Yes.
		m_sNonbroadcastLink = oOSPF_INTERFACE.getNon_Broadcast().equals("") ? OSPFResources.getString("IDS_STRING_NO", getContext()) : oOSPF_INTERFACE.getNon_Broadcast().equalsIgnoreCase(OSPFResources.getString("IDS_STRING_NO", getContext())) ? OSPFResources.getString("IDS_STRING_NO", getContext()) : OSPFResources.getString("IDS_STRING_YES", getContext());
		m_bIsRouterPriority = !oOSPF_INTERFACE.getRouter_Priority().equals("");
		m_bIsNeighborRouterListDefined = oOSPF_INTERFACE.getNeighborList().size() > 0;
		// The authentication flags compare the file's text with the localized labels, so a
		// password type sets m_bAuthPassRequired and an MD5 type sets m_bIsAuthMD5.
		m_bAuthPassRequired = oOSPF_INTERFACE.getAuthentication_Type().equalsIgnoreCase(OSPFResources.getString("IDS_AUTH_PASSWORD", getContext()));
		m_bIsAuthMD5 = oOSPF_INTERFACE.getAuthentication_Type().equalsIgnoreCase(OSPFResources.getString("IDS_AUTH_MD5", getContext()));
		m_bIsInterfaceUsage = !oOSPF_INTERFACE.getParallel_OSPF().equals("");
		m_bLinkAdvertisedChk = oOSPF_INTERFACE.getDemand_Circuit().equalsIgnoreCase(OSPFResources.getString("IDS_STRING_YES", getContext()));
		m_sAreaID = oOSPF_INTERFACE.getAttached_To_Area();
		m_dRetransmissionInt = OSPFAS400SystemToolkit.parseInt(oOSPF_INTERFACE.getRetransmission_Interval(), 5);
		m_dTransmissionDelay = OSPFAS400SystemToolkit.parseInt(oOSPF_INTERFACE.getTransmission_Delay(), 1);
		m_dRouterPriorityValue = OSPFAS400SystemToolkit.parseInt(oOSPF_INTERFACE.getRouter_Priority(), 1);
		m_dHelloInt = OSPFAS400SystemToolkit.parseInt(oOSPF_INTERFACE.getHello_Interval(), 10);
		m_dDataBaseExchange = OSPFAS400SystemToolkit.parseInt(oOSPF_INTERFACE.getDB_Exchange_Interval(), 40);
		m_dInactiveRouterTimeOut = OSPFAS400SystemToolkit.parseInt(oOSPF_INTERFACE.getInactive_Router_Interval(), 40);
		m_dLinkCost = OSPFAS400SystemToolkit.parseInt(oOSPF_INTERFACE.getCost0(), 1);
		m_sAuthenticationType = m_oToolkit.getStringFromBoundle(oOSPF_INTERFACE.getAuthentication_Type());
		m_sAuthenticationKey = oOSPF_INTERFACE.getAuthentication_Key_ID();
		m_sPassword = oOSPF_INTERFACE.getAuthentication_Key();
		m_sInterfaceUsageValue = m_oToolkit.getStringFromBoundle(oOSPF_INTERFACE.getParallel_OSPF());
		m_sPPPInterval = oOSPF_INTERFACE.getPP_Poll_Interval();
		m_sInterfaceType = getInterfaceType();
		OSPFInterfaceNeighborRouter_DB oNeighbor;
		OSPF_INTERFACE_NEIGHBOR oOSPF_INTERFACE_NEIGHBOR;
		for(int i = 0; i < oOSPF_INTERFACE.getNeighborList().size(); i++){
			oNeighbor = new OSPFInterfaceNeighborRouter_DB();
			oOSPF_INTERFACE_NEIGHBOR = (OSPF_INTERFACE_NEIGHBOR)oOSPF_INTERFACE.getNeighborList().get(i);
			oNeighbor.setContext(getContext());
			oNeighbor.setSystemObject(m_systemObject);
			oNeighbor.setToolkit(m_oToolkit);
			oNeighbor.copyInto(oOSPF_INTERFACE_NEIGHBOR, oFile, m_sIPAddressID, getContext());
			// Keys combine the neighbor's text with this interface's id through the toolkit. For
			// PPP interfaces that id is the profile name.
			m_htNeighborRouters.put(OSPFAS400SystemToolkit.getNeighborUniqueId(oOSPF_INTERFACE_NEIGHBOR.toString(), m_sInterfaceID), oNeighbor);
		}
	}

	/**
	 * Counter appended to every cell name in asRowTable. It grows with each getUnique call and is
	 * never reset, so cell names stay distinct across rows and refreshes.
	 */
	private int m_iUnique;
	/**
	 * Table 1 includes the area column and table 2 leaves it out. Any other table value gives id,
	 * alias and PPP interval only. IPv4 rows add a non-broadcast column. Each cell name is the
	 * value, toString() and a fresh counter value. getInterfaceType may call the toolkit when no
	 * type is cached.
	 */
	public ItemDescriptor[] asRowTable(int iTable){
		if(iTable == 1){
			return m_iInterfaceVersion == 4 ? 
				new ItemDescriptor[]{ 
				        	new ItemDescriptor(m_sInterfaceID + toString() + getUnique(), m_sInterfaceID),
							new ItemDescriptor(getAliasNameID() + toString() + getUnique(), getAliasNameID()),
							new ItemDescriptor(getNonbroadcastLink() + toString() + getUnique(), getNonbroadcastLink()),
							new ItemDescriptor(getInterfaceType() + toString() + getUnique(), getInterfaceType()),
							new ItemDescriptor(getAreaID() + toString() + getUnique(), getAreaID()),
							new ItemDescriptor((int)getLinkCost() + toString() + getUnique(), (int)getLinkCost() + ""),
							new ItemDescriptor(getInterfaceUsageValue() + toString() + getUnique(), getInterfaceUsageValue()),
							new ItemDescriptor(getHelloIntToString() + toString() + getUnique(), getHelloIntToString()),
							new ItemDescriptor(getInactiveRouterTimeOutToString() + toString() + getUnique(), getInactiveRouterTimeOutToString()),
							new ItemDescriptor(getDataBaseExchangeToString() + toString() + getUnique(), getDataBaseExchangeToString()),
			}
			: new ItemDescriptor[]{ 
					new ItemDescriptor(m_sInterfaceID + toString() + getUnique(), m_sInterfaceID),
					new ItemDescriptor(getAliasNameID() + toString() + getUnique(), getAliasNameID()),
					new ItemDescriptor(getInterfaceType() + toString() + getUnique(), getInterfaceType()),
					new ItemDescriptor(getAreaID() + toString() + getUnique(), getAreaID()),
					new ItemDescriptor((int)getLinkCost() + toString() + getUnique(), (int)getLinkCost() + ""),
					new ItemDescriptor(getInterfaceUsageValue() + toString() + getUnique(), getInterfaceUsageValue()),
					new ItemDescriptor(getHelloIntToString() + toString() + getUnique(), getHelloIntToString()),
					new ItemDescriptor(getInactiveRouterTimeOutToString() + toString() + getUnique(), getInactiveRouterTimeOutToString()),
					new ItemDescriptor(getDataBaseExchangeToString() + toString() + getUnique(), getDataBaseExchangeToString()),
			};
		}
		return iTable == 2 ?
				(m_iInterfaceVersion == 4 ? 
				new ItemDescriptor[]{ 
			        	new ItemDescriptor(m_sInterfaceID + toString() + getUnique(), m_sInterfaceID),
						new ItemDescriptor(getAliasNameID() + toString() + getUnique(), getAliasNameID()),
						new ItemDescriptor(getNonbroadcastLink() + toString() + getUnique(), getNonbroadcastLink()),
						new ItemDescriptor(getInterfaceType() + toString() + getUnique(), getInterfaceType()),
						new ItemDescriptor((int)getLinkCost() + toString() + getUnique(), (int)getLinkCost() + ""),
						new ItemDescriptor(getInterfaceUsageValue() + toString() + getUnique(), getInterfaceUsageValue()),
						new ItemDescriptor(getHelloIntToString() + toString() + getUnique(), getHelloIntToString()),
						new ItemDescriptor(getInactiveRouterTimeOutToString() + toString() + getUnique(), getInactiveRouterTimeOutToString()),
						new ItemDescriptor(getDataBaseExchangeToString() + toString() + getUnique(), getDataBaseExchangeToString()),
		}
		: new ItemDescriptor[]{ 
				new ItemDescriptor(m_sInterfaceID + toString() + getUnique(), m_sInterfaceID),
				new ItemDescriptor(getAliasNameID() + toString() + getUnique(), getAliasNameID()),
				new ItemDescriptor(getInterfaceType() + toString() + getUnique(), getInterfaceType()),
				new ItemDescriptor((int)getLinkCost() + toString() + getUnique(), (int)getLinkCost() + ""),
				new ItemDescriptor(getInterfaceUsageValue() + toString() + getUnique(), getInterfaceUsageValue()),
				new ItemDescriptor(getHelloIntToString() + toString() + getUnique(), getHelloIntToString()),
				new ItemDescriptor(getInactiveRouterTimeOutToString() + toString() + getUnique(), getInactiveRouterTimeOutToString()),
				new ItemDescriptor(getDataBaseExchangeToString() + toString() + getUnique(), getDataBaseExchangeToString()),
		}) : new ItemDescriptor[]{ 
				new ItemDescriptor(m_sInterfaceID + toString() + getUnique(), m_sInterfaceID),
				new ItemDescriptor(getAliasNameID() + toString() + getUnique(), getAliasNameID()),
				new ItemDescriptor(getPPPInterval() + toString() + getUnique(), getPPPInterval()),
		};
	}

	/**
	 * Returns the live map, so callers see and change this bean's neighbors and must hold its lock
	 * while iterating.
	 */
	public Map getNeighbors() {
		return m_htNeighborRouters;
	}
	
	/**
	 * The iterator is over the live synchronized map and is returned without holding its lock.
	 */
	public Iterator getNeighborsElements(){
		return m_htNeighborRouters.values().iterator();
	}
	
	public int getUnique() {
		return m_iUnique++;
	}

	/**
	 * Created in load for the current version's area table; the setter lets a caller supply one
	 * instead.
	 */
	private UITableManager m_ctrlTableArea ;
	public UITableManager getCtrlTableArea() {
		return m_ctrlTableArea;
	}

	public void setCtrlTableArea(UITableManager tableArea) {
		m_ctrlTableArea = tableArea;
	}

	private UITableManager m_ctrlTableNeighbor;
	public UITableManager getCtrlTableNeighbor() {
		return m_ctrlTableNeighbor;
	}

	public void setCtrlTableNeighbor(UITableManager ctrlTableNeighbor) {
		this.m_ctrlTableNeighbor = ctrlTableNeighbor;
	}

	/**
	 * Selection codes passed to validateOSPFInterfaceId: 3 for a PPP profile, 2 for an IP address,
	 * 1 for an alias.
	 */
	public int getInterfaceTypeSelection() {
		if(isDefinePPP()){
			return 3;
		}
    	if(getIfcIDSelection() == 0){
    		return 2;
    	}
		return 1;
	}
	/**
	 * Returns the text that matches the code from getInterfaceTypeSelection, so the two always
	 * describe the same choice.
	 */
	private String getInterfaceTypeSelectionID(){
		if(isDefinePPP()){
			return m_sConnectionProfile;
		}
    	if(getIfcIDSelection() == 0){
    		return m_sIPAddressID;
    	}
		return m_sAliasNameID;
	}
	
	/**
	 * PPP interfaces and an explicit No never allow neighbors, and an explicit Yes always does.
	 * Any other text, for example an empty value, defers to whether the interface type equals the
	 * localized non-broadcast type.
	 */
	public boolean isNeighborListEnabled() {
		if(isDefinePPP() || m_sNonbroadcastLink.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_STRING_NO"))){
			return false;
		}
		if(m_sNonbroadcastLink.equalsIgnoreCase(getString(MRILoader.SERVERS, "IDS_STRING_YES"))){
			return true;
		}
		if(getInterfaceType().equalsIgnoreCase(OSPFResources.getString("IDS_OSPF_IFC_NONBROADCAST_TYPE", getContext()))){
			return true;
		}
		return false;
	}

	public void setArea(OSPFArea_DB oArea){
		m_oArea = oArea;
	}

	public OSPFArea_DB getArea(){
		return m_oArea;
	}

	/**
	 * True once the map holds 10 or more neighbors.
	 */
	public boolean isMaxNumOfNeighbors() {
		return (m_htNeighborRouters != null && !(m_htNeighborRouters.isEmpty()) && m_htNeighborRouters.values().size() >= 10);
	}

}
