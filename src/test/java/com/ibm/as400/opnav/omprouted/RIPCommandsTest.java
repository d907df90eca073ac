/*
 * Checks the CL command strings that RIP configuration objects build, for the general attributes
 * and for interfaces with their nested filters, and the copying of one declared field by
 * reflection. Every object gets the same English context, so the option text the setters receive
 * matches the expected strings. The interface test walks one object from add to change to remove
 * by flipping its new, editing and remove flags between calls to getRIPCmd. The command is rebuilt
 * from the current state on every call.
 */
package com.ibm.as400.opnav.omprouted;

import static org.junit.Assert.assertEquals;

import com.ibm.ccp.ICciContext;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Test;

public class RIPCommandsTest {

	/**
	 * English locale with no system object; text() and the helpers give it to every object, so
	 * expected strings hold English option text.
	 */
	static final ICciContext CTX = new ICciContext(Locale.ENGLISH, null);

	/**
	 * Looks up a constant's display text, so setters receive what a user would pick from a list
	 * rather than the constant itself.
	 */
	static String text(RIPConstant eKey) {
		return RIPUtility.getStringRIP(eKey.VALUE, CTX);
	}

	/**
	 * A fresh interface counts as new: getRIPCmd gives ADDRIPIFC for it, and an empty string once
	 * it is marked for removal.
	 */
	static RIPInterface newInterface(RIPConstant eType, String sId) {
		RIPInterface oInterface = new RIPInterface();
		oInterface.initialize();
		oInterface.setRIPType(eType);
		oInterface.setContext(CTX);
		oInterface.setInterfaceIdentifier(sId);
		return oInterface;
	}

	/**
	 * The filter is bound to its interface by the constructor; an empty mask or prefix leaves that
	 * part out of the FILTER entry, as in ('*' *NOSND ).
	 */
	static RIPFilter newFilter(RIPInterface oInterface, String sRoute, String sMask, String sPrefix, String sType) {
		RIPFilter oFilter = new RIPFilter(oInterface);
		oFilter.setDestinationRoute(sRoute);
		oFilter.setSubnetMask(sMask);
		oFilter.setPrefixLength(sPrefix);
		oFilter.setFilterType(sType);
		return oFilter;
	}

	@Test
	public void generalAttributesGiveOneCHGRIPA() {
		RIPGeneral oGeneral = new RIPGeneral();
		oGeneral.setRIPType(RIPConstant.IPv4);
		oGeneral.setContext(CTX);
		oGeneral.initialize();
		// After initialize every value is at its default, and the IPv4 object still writes the IP6
		// keywords.
		assertEquals("CHGRIPA AUTOSTART(*NO) COND(*ALWAYS) ACPDFT(*NO) COST(1) SNDONLY(*ALL) "
				+ "IP6COND(*ALWAYS) IP6ACPDFT(*NO) IP6COST(1) IP6SNDONLY(*ALL)", oGeneral.getRIPCmd());
		assertEquals("IPv4_RIPGeneral", oGeneral.getUniqueId());

		// Clearing IPv4 send-all and send-VIP makes SNDONLY list the remaining kinds, *DEFAULT
		// *DIRECT *TRIGGERED; on the IPv6 side, clearing all, default and triggered leaves
		// *VIRTUAL *DIRECT.
		oGeneral.setAutoStart(true);
		oGeneral.setIPv4Cost(5);
		oGeneral.setIPv4Condition(text(RIPConstant.MRI_NEVER));
		oGeneral.setIPv4SendAll(false);
		oGeneral.setIPv4SendVIP(false);
		oGeneral.setIPv6Condition(text(RIPConstant.MRI_OSPF));
		oGeneral.setIPv6AcceptDefault(true);
		oGeneral.setIPv6SendAll(false);
		oGeneral.setIPv6SendDefault(false);
		oGeneral.setIPv6SendTriggered(false);
		assertEquals("CHGRIPA AUTOSTART(*YES) COND(*NEVER) ACPDFT(*NO) COST(5) SNDONLY(*DEFAULT *DIRECT *TRIGGERED) "
				+ "IP6COND(*OSPF) IP6ACPDFT(*YES) IP6COST(1) IP6SNDONLY(*VIRTUAL *DIRECT)", oGeneral.getRIPCmd());
		// The unique id follows the current RIP type without another initialize.
		oGeneral.setRIPType(RIPConstant.IPv6);
		assertEquals("IPv6_RIPGeneral", oGeneral.getUniqueId());
	}

	@Test
	public void ipv4InterfaceGivesAddWithFiltersThenChangeThenRemove() {
		RIPInterface oInterface = newInterface(RIPConstant.IPv4, "10.1.1.1");
		oInterface.setRcvRIP(text(RIPConstant.MRI_RIP1));
		// An in metric of 2.9 is written INMETRIC(2): the fraction is dropped, not rounded.
		oInterface.setInMetric(2.9);
		oInterface.setAuthKey("key1");
		// Filters appear in the order they were added, each as route, type, then mask, inside
		// FILTER.
		oInterface.addNested(newFilter(oInterface, "10.2.0.0", "255.255.0.0", "", text(RIPConstant.MRI_NORCV)));
		oInterface.addNested(newFilter(oInterface, "*", "", "", text(RIPConstant.MRI_NOSND)));
		assertEquals("ADDRIPIFC IFC('10.1.1.1') RCVRIP(*RIP1) RCVDYNHOST(*NO) SNDRIP(*YES) SNDONLY(*ALL) SNDDFTRTE(*NO) "
				+ "SNDSTTRTE(*NO) SNDHOSTRTE(*NO) SNDRVSRTE(*YES) INMETRIC(2) OUTMETRIC(0) "
				+ "FILTER(('10.2.0.0' *NORCV '255.255.0.0') ('*' *NOSND ) ) "
				+ "RCVDYNNET(*YES) RCVDYNSUBN(*YES) SNDNETRTE(*YES) SNDSUBNRTE(*YES) RIPV2(*YES) AUTKEY('key1')",
				oInterface.getRIPCmd());

		// Clearing new and setting editing turns ADDRIPIFC into CHGRIPIFC; emptying the nested map
		// drops FILTER, and although the auth key is still set, no AUTKEY is written.
		oInterface.setNew(false);
		oInterface.setEditing(true);
		oInterface.setRIPv2(false);
		oInterface.setSendAll(false);
		oInterface.setSendTriggeredRoutes(false);
		oInterface.getNestedMap().clear();
		assertEquals("CHGRIPIFC IFC('10.1.1.1') RCVRIP(*RIP1) RCVDYNHOST(*NO) SNDRIP(*YES) SNDONLY(*VIRTUAL *DEFAULT *DIRECT) "
				+ "SNDDFTRTE(*NO) SNDSTTRTE(*NO) SNDHOSTRTE(*NO) SNDRVSRTE(*YES) INMETRIC(2) OUTMETRIC(0) "
				+ "RCVDYNNET(*YES) RCVDYNSUBN(*YES) SNDNETRTE(*YES) SNDSUBNRTE(*YES) RIPV2(*NO)", oInterface.getRIPCmd());

		// Remove outranks the other flags and gives only the interface id.
		oInterface.setRemove(true);
		assertEquals("RMVRIPIFC IFC('10.1.1.1')", oInterface.getRIPCmd());
		// An interface still marked new gives an empty command when removed.
		RIPInterface oNeverAdded = newInterface(RIPConstant.IPv4, "10.1.1.2");
		oNeverAdded.setRemove(true);
		assertEquals("", oNeverAdded.getRIPCmd());
	}

	@Test
	public void ipv6InterfaceGivesHostPrefixFiltersAndItsOwnPart() {
		RIPInterface oInterface = newInterface(RIPConstant.IPv6, "fe80::1");
		oInterface.setRcvRIP(text(RIPConstant.MRI_NO));
		oInterface.setSendPrefixRoutes(false);
		// A prefix length puts *HOST and the length where an IPv4 filter has its mask, and the
		// IPv6 interface ends with the three prefix and router keywords instead of the IPv4 ones.
		oInterface.addNested(newFilter(oInterface, "2001:db8::", "", "64", text(RIPConstant.MRI_NOSND)));
		assertEquals("ADDRIPIFC IFC('fe80::1') RCVRIP(*NO) RCVDYNHOST(*NO) SNDRIP(*YES) SNDONLY(*ALL) SNDDFTRTE(*NO) "
				+ "SNDSTTRTE(*NO) SNDHOSTRTE(*NO) SNDRVSRTE(*YES) INMETRIC(1) OUTMETRIC(0) "
				+ "FILTER(('2001:db8::' *NOSND *HOST 64) ) RCVPFXRTE(*YES) SNDPFXRTE(*NO) SNDRTRARTE(*YES)",
				oInterface.getRIPCmd());
	}

	@Test
	public void declaredFieldIsCopiedIntoAnotherObject() throws Exception {
		RIPGeneral oFrom = new RIPGeneral();
		oFrom.setIPv4Cost(7);
		RIPGeneral oTo = new RIPGeneral();
		// getDeclaredField reads one field by reflection and setDeclaredField writes it into
		// another object, so one field moves without the rest; the private name must match the
		// class's own.
		Field oField = RIPGeneral.class.getDeclaredField("m_iIPv4Cost");
		oTo.setDeclaredField(oField, oFrom.getDeclaredField(oField));
		assertEquals(7, oTo.getIPv4Cost());

		RIPInterface oFromIfc = newInterface(RIPConstant.IPv4, "10.1.1.1");
		oFromIfc.setAuthKey("secret");
		RIPInterface oToIfc = new RIPInterface();
		oField = RIPInterface.class.getDeclaredField("m_sAuthKey");
		oToIfc.setDeclaredField(oField, oFromIfc.getDeclaredField(oField));
		assertEquals("secret", oToIfc.getAuthKey());
	}
}
