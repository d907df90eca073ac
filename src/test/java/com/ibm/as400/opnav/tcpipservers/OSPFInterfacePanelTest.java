/*
 * Exercises the OSPF interface panel bean as the fixture opens it. It covers element setup on
 * open, per-field checks in the setters, verifyChanges for a new interface, save and the ADD, RMV
 * and CHG commands, neighbor list bookkeeping, and the rows and copies of loaded interfaces. The
 * fixture's SYSTEM text supplies LAN1, LAN2, LAN6 and the profiles DIALUP1 and DIALUP2, which the
 * verify checks look up. Messages shown without an exception are read from the captured standard
 * error. Element states are read through the task manager of the most recently opened panel.
 */
package com.ibm.as400.opnav.tcpipservers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.as400.opnav.ospf.OSPF_INTERFACE_NEIGHBOR;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Arrays;

import org.junit.Test;

public class OSPFInterfacePanelTest extends OSPFPanelFixture {

	@Test
	public void openingNewPanelsSetsElementsAreasAndProfiles() throws Exception {
		configure(AREAS);
		// A new IPv4 panel gives the poll interval element 1 and 65535, lists both IPv4 areas,
		// defaults the profile to the first, disables the backbone choice while no backbone is
		// configured, selects existing area and leaves the neighbor list unremoved.
		OSPFInterface_DB oBean = open(4);
		assertEquals("1", m_utm.getState("PS_OSPF_IFC_NONBROADCAST.IDD_POLL_INTERVAL", "attribute 28"));
		assertEquals("65535", m_utm.getState("PS_OSPF_IFC_NONBROADCAST.IDD_POLL_INTERVAL", "attribute 29"));
		assertEquals("0.0.0.1 0.0.0.2", firstTitles(m_utm.getTableRows("PS_OSPF_IFCIPV4.IDD_AREA_IDS_TABLE")));
		assertEquals("DIALUP1", oBean.getConnectionProfile());
		assertEquals("DIALUP2", oBean.getConnectionProfileList()[1].getTitle());
		assertEquals(false, m_utm.getState("PS_OSPF_IFCIPV4.IDD_BACKBONE_AREA_RB", "enabled"));
		assertEquals(true, m_utm.getState("PS_OSPF_IFCIPV4.IDD_EXISTING_AREA_RB", "selected"));
		assertNull(m_utm.getState("PS_OSPF_NEIGHBOR_IFC_ROUTER_LIST", "removed"));

		// The IPv6 panel removes the neighbor list, hides the nonbroadcast page and profile
		// choice, and lists only area 0.0.0.3.
		open(6);
		assertEquals(true, m_utm.getState("PS_OSPF_NEIGHBOR_IFC_ROUTER_LIST", "removed"));
		assertEquals(false, m_utm.getState("PS_OSPF_IFC_NONBROADCAST", "shown"));
		assertEquals(false, m_utm.getState("PS_OSPF_IFCIPV6.IDD_CONNECTION_PROFILE_RBG", "shown"));
		assertEquals("0.0.0.3", firstTitles(m_utm.getTableRows("PS_OSPF_IFCIPV6.IDD_AREA_IDS_TABLE")));

		configure(AREAS + "Area Area_Number=0.0.0.0 ;");
		open(4);
		assertNull(m_utm.getState("PS_OSPF_IFCIPV4.IDD_BACKBONE_AREA_RB", "enabled"));
	}

	@Test
	public void fieldChecksRefuseOutOfRangeValuesWithTheirElement() throws Exception {
		configure(AREAS);
		OSPFInterface_DB oBean = open(4);
		// The interval takes "none" as well as numbers up to 65535; 0, 70000 and text fail on the
		// point-to-point element and leave the last good value in place.
		oBean.setPPPInterval("none");
		oBean.setPPPInterval("65535");
		for (String sValue : new String[] {"0", "70000", "abc"}) {
			assertRefused(sValue, "PS_OSPF_IFCADV.IDD_POINT_TO_POINT_INT", oBean::setPPPInterval);
		}
		assertEquals("65535", oBean.getPPPInterval());
		// The protocol instance stops at 255 and the key id starts at 1.
		oBean.setIPv6ProtocolInstance("255");
		assertRefused("256", "PS_OSPF_IFCADV.IDD_IPV6_PROTOCOL_INSTANCE", oBean::setIPv6ProtocolInstance);
		oBean.setAuthenticationKey("1");
		assertRefused("0", "PS_OSPF_IFCIPV4_AUTH.IDD_AUTH_KEY_ID_CBX", oBean::setAuthenticationKey);

		// An invalid address is refused with a message naming it, and the previous address stays.
		oBean.setIPAddressID("10.1.1.1");
		try {
			oBean.setIPAddressID("10.1.1");
			fail("accepted");
		} catch (IllegalUserDataException e) {
			assertEquals("10.1.1 is not a valid IP address of this version.", e.getMessage());
		}
		assertEquals("10.1.1.1", oBean.getIPAddressID());
		// After the switch to version 6, an IPv4 address is refused with no failing element set.
		oBean.setInterfaceVersion(6);
		oBean.setIPAddressID("fe80::1");
		assertRefused("10.1.1.1", null, oBean::setIPAddressID);
	}

	@Test
	public void authenticationTypeEnablesKeyAndWarnsWhenAPasswordIsNeeded() throws Exception {
		configure(AREAS);
		OSPFInterface_DB oBean = open(4);
		String sUpdate = "PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_RBG";
		// MD5 enables the key id and the password update choice, selects its Yes button and writes
		// the warning to standard error.
		oBean.setAuthenticationType("md5");
		assertEquals(true, m_utm.getState("PS_OSPF_IFCIPV4_AUTH.IDD_AUTH_KEY_ID_CBX", "enabled"));
		assertEquals(true, m_utm.getState(sUpdate, "enabled"));
		assertEquals("PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_YES_RB", m_utm.getSelectedElementNames(sUpdate)[0]);
		assertTrue(m_oErr.toString().contains(text("IDS_OSPF_IFC_IPV4_AUTH_WAR_MESSAGE")));

		// None disables the key id and selects No.
		oBean.setAuthenticationType(text("IDS_AUTH_NONE"));
		assertEquals(false, m_utm.getState("PS_OSPF_IFCIPV4_AUTH.IDD_AUTH_KEY_ID_CBX", "enabled"));
		assertEquals("PS_OSPF_IFCIPV4_AUTH.IDD_PASSWORD_UPDATE_NO_RB", m_utm.getSelectedElementNames(sUpdate)[0]);

		selectArea(4, 0);
		oBean.setAuthenticationType(text("IDS_AUTH_AREA"));
		assertEquals(false, m_utm.getState(sUpdate, "enabled"));
		selectArea(4, 1);
		oBean.setAuthenticationType(text("IDS_AUTH_AREA"));
		assertEquals(true, m_utm.getState(sUpdate, "enabled"));
	}

	@Test
	public void verifyingANewInterfaceFindsItsAreaAndItsSystemInterface() throws Exception {
		configure(AREAS + "Area Area_Number=0.0.0.0 ;\nOSPF_Interface IP_address=10.1.1.1 Attached_To_Area=0.0.0.1 ;");
		OSPFInterface_DB oBean = open(4);
		oBean.setIPAddressID("10.1.1.1");
		assertVerifyRefused(oBean, "The interface 10.1.1.1 is already configured.");

		oBean.setIPAddressID("10.1.2.1");
		assertVerifyRefused(oBean, text("IDS_OSPF_AREA_ID_SELECT_ERROR"));
		m_utm.setSelectedElementNames("PS_OSPF_IFCIPV4.IDD_AREA_ID_SELECTION_RBG",
				new String[] {"PS_OSPF_IFCIPV4.IDD_BACKBONE_AREA_RB"});
		oBean.verifyChanges();
		assertEquals("0.0.0.0", oBean.getAreaID());
		assertEquals("10.1.2.1", oBean.getInterfaceID());
		assertEquals("Non-broadcast", oBean.getInterfaceType());

		oBean = open(4);
		selectArea(4, 0);
		oBean.setInterfaceIdDefinitionSelection(new String[] {"PS_OSPF_IFCIPV4.IDD_IFC_ALIAS_RB"});
		oBean.setAliasNameID("LAN2");
		oBean.verifyChanges();
		assertEquals("0.0.0.1", oBean.getAreaID());
		assertEquals("10.1.2.1", oBean.getInterfaceID());
		oBean.setAliasNameID("LAN9");
		oBean.setArea(m_oToolkit.getArea("0.0.0.1", 4));
		assertVerifyRefused(oBean, "The system has no TCP/IP interface LAN9.");

		oBean = open(4);
		oBean.setAreaID("0.0.0.1");
		// With a profile, verify uses the profile as interface id with type Point-to-point; an
		// unknown profile fails on the profile element.
		oBean.setDefinePPPSelection(new String[] {"PS_OSPF_IFCIPV4.IDD_CONN_PROF_YES_RB"});
		oBean.setConnectionProfile("DIALUP2");
		oBean.verifyChanges();
		assertEquals("DIALUP2", oBean.getInterfaceID());
		assertEquals("Point-to-point", oBean.getInterfaceType());
		oBean.setConnectionProfile("DIALUP9");
		try {
			oBean.verifyChanges();
			fail("accepted");
		} catch (IllegalUserDataException e) {
			assertEquals("The system has no point-to-point profile DIALUP9.", e.getMessage());
			assertEquals("PS_OSPF_IFCIPV4.IDD_CONNECTION_PROFILE", e.getFailingElement());
		}
	}

	@Test
	public void ipv4PasswordsMustMatchAndFitTheirType() throws Exception {
		configure(AREAS);
		OSPFInterface_DB oBean = open(4);
		oBean.setIPAddressID("10.1.2.1");
		selectArea(4, 0);
		oBean.setAuthenticationType(text("IDS_AUTH_PASSWORD"));
		oBean.setPassword("abcd1234");
		// Password and its verify copy must match.
		oBean.setVerifyPassword("abcd1235");
		assertVerifyRefused(oBean, text("IDS_OSPF_IFC_IPV4_AUTH_VERIFY_PASS_ERROR"));
		// For Password type, abc123, shorter than the accepted abcd1234, and abc 1234, with a
		// space, are refused.
		for (String sBad : new String[] {"abc123", "abc 1234"}) {
			oBean.setPassword(sBad);
			oBean.setVerifyPassword(sBad);
			assertVerifyRefused(oBean, "does not fit Password authentication");
		}
		oBean.setPassword("abcd1234");
		oBean.setVerifyPassword("abcd1234");
		oBean.verifyChanges();

		oBean.setAuthenticationType(text("IDS_AUTH_MD5"));
		// For MD5, fifteen characters, or sixteen containing g, are refused; sixteen hex digits
		// pass.
		for (String sBad : new String[] {"0123456789abcde", "0123456789abcdeg"}) {
			oBean.setPassword(sBad);
			oBean.setVerifyPassword(sBad);
			assertVerifyRefused(oBean, "does not fit MD5 authentication");
		}
		oBean.setPassword("0123456789abcdef");
		oBean.setVerifyPassword("0123456789abcdef");
		oBean.verifyChanges();
	}

	@Test
	public void savedInterfacesGiveTheirCommands() throws Exception {
		configure(AREAS + "Area Area_Number=0.0.0.0 ;");
		OSPFInterface_DB oBean = open(4);
		oBean.setIPAddressID("10.1.2.1");
		oBean.setAreaID("0.0.0.0");
		oBean.setAuthenticationType(text("IDS_AUTH_MD5"));
		oBean.setAuthenticationKey("3");
		oBean.setPassword("0123456789abcdef");
		oBean.setVerifyPassword("0123456789abcdef");
		oBean.setIsInterfaceUsage(true);
		oBean.setInterfaceUsageValue(text("IDS_OSPF_IFC_USAGE_PRIMARY"));
		oBean.setLinkCost(7.8);
		oBean.verifyChanges();
		oBean.save();
		// After save, action 1 gives ADD and 2 gives RMV; the backbone is written AREA(*BACKBONE)
		// and link cost 7.8 becomes COST(7).
		assertEquals("ADDOSPFIFC IFC('10.1.2.1') AREA(*BACKBONE) RETMSITV(5) TMSDLY(1) RTRPTY(1) ITVHELLO(10) "
				+ "DBEXCHTIMO(40) INACTTIMO(40) COST(7) IFCUSG(*PRIMARY) AUTHTYPE(*MD5) AUTHVAL(3 '0123456789abcdef') "
				+ "NBCLNK(*NO) NBCPOLLITV(120) ", oBean.getCmdForAction(1));
		assertEquals("RMVOSPFIFC IFC('10.1.2.1')", oBean.getCmdForAction(2));

		// A profile interface with an advertised link and hello suppression; the None poll
		// interval is written as 0.
		oBean = open(4);
		oBean.setAreaID("0.0.0.1");
		oBean.setDefinePPPSelection(new String[] {"PS_OSPF_IFCIPV4.IDD_CONN_PROF_YES_RB"});
		oBean.setConnectionProfile("DIALUP1");
		oBean.setLinkAdvertisedChk(true);
		oBean.setSupressionOfHello(text("IDS_OSPF_IFC_HELLO_SUP_REQUEST"));
		oBean.setPPPInterval("None");
		oBean.verifyChanges();
		oBean.save();
		assertEquals("CHGOSPFIFC IFC(*PPPCNNPRF) PPPCNNPRF(DIALUP1) AREA('0.0.0.1') RETMSITV(5) TMSDLY(1) RTRPTY(1) "
				+ "ITVHELLO(10) DBEXCHTIMO(40) INACTTIMO(40) COST(1) IFCUSG(*BACKUP) AUTHTYPE(*AREA) NBCLNK(*NO) "
				+ "NBCPOLLITV(120) SUBNET(*NO) PTPPOLLITV(0) DMDCCT(*YES) SUPHELLO(*REQUEST) ", oBean.getCmdForAction(3));

		// The IPv6 command has INSTANCE and none of the IPv4 authentication or broadcast keywords.
		oBean = open(6);
		selectArea(6, 0);
		oBean.setIPAddressID("fe80::1");
		oBean.setIPv6ProtocolInstance("4");
		oBean.verifyChanges();
		oBean.save();
		assertEquals("ADDOSPFIFC IFC('fe80::1') AREA('0.0.0.3') RETMSITV(5) TMSDLY(1) RTRPTY(1) ITVHELLO(10) "
				+ "DBEXCHTIMO(40) INACTTIMO(40) COST(1) IFCUSG(*BACKUP) INSTANCE(4) ", oBean.getCmdForAction(1));
	}

	/**
	 * The neighbor's unique id, which the bean uses as its key, is router@interface, as the key
	 * assertions show.
	 */
	static OSPFInterfaceNeighborRouter_DB neighbor(String sRouter, boolean bEligible, String sInterface) {
		OSPFInterfaceNeighborRouter_DB oNeighbor = new OSPFInterfaceNeighborRouter_DB();
		oNeighbor.copyInto(new OSPF_INTERFACE_NEIGHBOR(sRouter, bEligible), null, sInterface, null);
		return oNeighbor;
	}

	@Test
	public void savingReKeysNeighborsAndClearsTheIdNotChosen() throws Exception {
		configure(AREAS);
		OSPFInterface_DB oBean = open(4);
		oBean.setAliasNameID("LAN2");
		oBean.setIPAddressID("10.1.2.1");
		oBean.setInterfaceIdDefinitionSelection(new String[] {"PS_OSPF_IFCIPV4.IDD_IFC_ID_IPADDRESS_RB"});
		oBean.addNeighborRouter("10.1.2.9", neighbor("10.1.2.9", true, ""));
		oBean.save();
		assertEquals("", oBean.getAliasNameID());
		assertEquals(Arrays.asList("10.1.2.9@10.1.2.1"), Arrays.asList(oBean.getNeighbors().keySet().toArray()));

		// With the alias button, the address is cleared instead.
		oBean = open(4);
		oBean.setInterfaceIdDefinitionSelection(new String[] {"PS_OSPF_IFCIPV4.IDD_IFC_ALIAS_RB"});
		oBean.setAliasNameID("LAN2");
		oBean.save();
		assertEquals("", oBean.getInterfaceID());
		assertEquals("LAN2", oBean.getAliasNameID());
	}

	@Test
	public void neighborsAreKeptOnceAndCountedToTen() throws Exception {
		configure(AREAS);
		OSPFInterface_DB oBean = open(4);
		OSPFInterfaceNeighborRouter_DB oNeighbor = neighbor("10.1.2.2", true, "10.1.2.1");
		// A duplicate key returns false and, given the task manager, writes the duplicate error;
		// removing an unknown key writes the delete error and leaves the count at 1.
		assertTrue(oBean.addNeighborRouter(oNeighbor.getNeighborUniqueId(), oNeighbor));
		assertFalse(oBean.addNeighborRouter(oNeighbor.getNeighborUniqueId(), oNeighbor, m_utm));
		assertTrue(m_oErr.toString().contains(text("IDS_OSPF_NEIGH_4IFC_DUPLICATED_ERROR")));
		assertTrue(oBean.isIsNeighborRouterListDefined());
		oBean.removeNeighborRouter("10.9.9.9@10.1.2.1");
		assertTrue(m_oErr.toString().contains(text("IDS_OSPF_NEIGH_4IFC_DELETE_ERROR")));
		assertEquals(1, oBean.getNeghborsCount());

		// update re-keys the neighbor under its new interface id.
		oNeighbor.setInterfaceID("10.1.1.1");
		oBean.updateNeighborRouter("10.1.2.2@10.1.2.1", oNeighbor);
		assertEquals(Arrays.asList("10.1.2.2@10.1.1.1"), Arrays.asList(oBean.getNeighbors().keySet().toArray()));
		// Nine more neighbors bring the count to ten, where isMaxNumOfNeighbors turns true; one
		// removal clears it.
		for (int i = 1; i < 10; i++) {
			assertFalse(oBean.isMaxNumOfNeighbors());
			oBean.addNeighborRouter("n" + i, neighbor("10.1.2." + (10 + i), false, "10.1.1.1"));
		}
		assertEquals(10, oBean.getNeghborsCount());
		assertTrue(oBean.isMaxNumOfNeighbors());
		oBean.removeNeighborRouter("n1");
		assertFalse(oBean.isMaxNumOfNeighbors());
	}

	@Test
	public void rowsCopiesTypeAndNeighborListFollowTheInterface() throws Exception {
		configure(AREAS + "OSPF_Interface IP_address=10.1.2.1 Attached_To_Area=0.0.0.1 Cost0=3 Parallel_OSPF=Primary"
				+ " Non_Broadcast=Yes DR_Neighbor=10.1.2.2 ;\nIPv6_OSPF_Interface IP_Address=fe80::1 Attached_To_Area=0.0.0.3 ;");
		OSPFInterface_DB oIPv4 = m_oToolkit.getInterfaces().get(0);
		OSPFInterface_DB oIPv6 = m_oToolkit.getInterfaces().get(1);
		// The asRowTable argument picks the columns: 1 includes the area, 2 leaves it out, 3 gives
		// address and two blanks, 0 three cells; the IPv6 row lacks the IPv4 Yes column and shows
		// an empty usage.
		assertArrayEquals(new String[] {"10.1.2.1", "", "Yes", "Non-broadcast", "0.0.0.1", "3", "Primary", "10", "40", "40"},
				titles(oIPv4.asRowTable(1)));
		assertArrayEquals(new String[] {"10.1.2.1", "", "Yes", "Non-broadcast", "3", "Primary", "10", "40", "40"},
				titles(oIPv4.asRowTable(2)));
		assertArrayEquals(new String[] {"10.1.2.1", "", ""}, titles(oIPv4.asRowTable(3)));
		assertArrayEquals(new String[] {"fe80::1", "", "Non-broadcast", "0.0.0.3", "1", "", "10", "40", "40"},
				titles(oIPv6.asRowTable(1)));
		assertEquals(8, oIPv6.asRowTable(2).length);
		assertEquals(3, oIPv6.asRowTable(0).length);
		// Each call builds descriptors with fresh names, so rows from two calls differ by name.
		ItemDescriptor[] aoRow = oIPv4.asRowTable(1);
		assertFalse(aoRow[0].getName().equals(oIPv4.asRowTable(1)[0].getName()));

		// The copy gives the same command but keeps its own neighbor map: removing from the copy
		// leaves the original with one.
		OSPFInterface_DB oCopy = new OSPFInterface_DB(oIPv4);
		assertEquals(oIPv4.getCmdForAction(3), oCopy.getCmdForAction(3));
		oCopy.removeNeighborRouter("10.1.2.2@10.1.2.1");
		assertEquals(0, oCopy.getNeghborsCount());
		assertEquals(1, oIPv4.getNeghborsCount());

		// The type is asked once: another address, with another type on the system, does not change it.
		oIPv4.setIPAddressID("10.1.1.1");
		assertEquals("Non-broadcast", oIPv4.getInterfaceType());

		// The list is enabled for an IPv4 nonbroadcast link and disabled when nonbroadcast is No
		// or a profile is chosen; a new IPv6 interface enables it with neither.
		assertTrue(oIPv4.isNeighborListEnabled());
		oIPv4.setNonbroadcastLink(text("IDS_STRING_NO"));
		assertFalse(oIPv4.isNeighborListEnabled());
		OSPFInterface_DB oNewIPv6 = open(6);
		oNewIPv6.setIPAddressID("fe80::1");
		assertTrue(oNewIPv6.isNeighborListEnabled());
		oIPv4.setNonbroadcastLink(text("IDS_STRING_YES"));
		oIPv4.setDefinePPPSelection(new String[] {"PS_OSPF_IFCIPV4.IDD_CONN_PROF_YES_RB"});
		assertFalse(oIPv4.isNeighborListEnabled());
	}
}
