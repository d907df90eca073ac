/*
 * Drives the RIP filter dialog bean the way the host does: back-end filter in, openDialog,
 * setters, verifyChanges, save, then the row shown in the filter list. On opening, the bean reads
 * the filter's interface type and its new or edit state to decide which elements are enabled or
 * shown and what the caption says. verifyChanges checks route, mask or prefix, and refuses a new
 * filter whose route the interface already has. Each refusal is an IllegalUserDataException naming
 * the failing element. It reuses the English context and builders from RIPCommandsTest.
 */
package com.ibm.as400.opnav.omprouted;

import static com.ibm.as400.opnav.omprouted.RIPCommandsTest.CTX;
import static com.ibm.as400.opnav.omprouted.RIPCommandsTest.newInterface;
import static com.ibm.as400.opnav.omprouted.RIPCommandsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.UserTaskManager;

import org.junit.Test;

public class RIPFilterBeanTest {

	/**
	 * The bean as the host holds it, with its task manager in reach.
	 */
	static class OpenedBean extends RIPFilterBean {
		/**
		 * Hands the tests the bean's m_myUTM, on which they read element states after openDialog.
		 */
		UserTaskManager utm() {
			return m_myUTM;
		}
	}

	/**
	 * Context and back-end filter are set before openDialog, whose element states depend on that
	 * filter's type and state.
	 */
	static OpenedBean open(RIPFilter oFilter) {
		OpenedBean oBean = new OpenedBean();
		oBean.setContext(CTX);
		oBean.setBackEnd(oFilter);
		oBean.openDialog();
		return oBean;
	}

	/**
	 * Collects each descriptor's title in order, so a whole row compares in one assertArrayEquals;
	 * an empty row gives an empty array.
	 */
	static String[] titles(ItemDescriptor[] aoRow) {
		String[] asTitles = new String[aoRow.length];
		for (int i = 0; i < aoRow.length; i++) {
			asTitles[i] = aoRow[i].getTitle();
		}
		return asTitles;
	}

	@Test
	public void openingSetsTheDialogUpForNewIPv4AndEditedIPv6() {
		OpenedBean oBean = open(new RIPFilter(newInterface(RIPConstant.IPv4, "10.1.1.1")));
		UserTaskManager utm = oBean.utm();
		// A new IPv4 filter: destination editable, mask shown, prefix hidden, type read-only,
		// plain caption; the prefix defaults to 128 and the type to No send, with No receive
		// second in the type list.
		assertEquals(true, utm.getState(RIPConstant.IDD_FILTER_DIALOG_DSTRTE.VALUE, "enabled"));
		assertEquals(true, utm.getState(RIPConstant.IDD_FILTER_DIALOG_SUBNETMASK.VALUE, "shown"));
		assertEquals(false, utm.getState(RIPConstant.IDD_FILTER_DIALOG_PFXLEN.VALUE, "shown"));
		assertEquals(true, utm.getState(RIPConstant.IDD_FILTER_DIALOG_TYPE.VALUE, "read-only"));
		assertEquals("RIP Filter", utm.getState(RIPConstant.PANEL_FILTER.VALUE, "caption"));
		assertEquals("128", oBean.getPrefixLength());
		assertEquals(text(RIPConstant.MRI_NOSND), oBean.getFilterType());
		assertEquals(text(RIPConstant.MRI_NORCV), oBean.getFilterTypeList()[1].getTitle());

		// An IPv6 filter under edit locks its destination, shows the prefix in place of the mask
		// and adds the route to the caption.
		RIPFilter oEdited = new RIPFilter(newInterface(RIPConstant.IPv6, "fe80::1"));
		oEdited.setDestinationRoute("2001:db8::");
		oEdited.setPrefixLength("64");
		oEdited.setNew(false);
		oEdited.setEditing(true);
		oBean = open(oEdited);
		utm = oBean.utm();
		assertEquals(false, utm.getState(RIPConstant.IDD_FILTER_DIALOG_DSTRTE.VALUE, "enabled"));
		assertEquals(false, utm.getState(RIPConstant.IDD_FILTER_DIALOG_SUBNETMASK.VALUE, "shown"));
		assertEquals(true, utm.getState(RIPConstant.IDD_FILTER_DIALOG_PFXLEN.VALUE, "shown"));
		assertEquals("RIP Filter - 2001:db8::", utm.getState(RIPConstant.PANEL_FILTER.VALUE, "caption"));
		assertEquals("64", oBean.getPrefixLength());
	}

	@Test
	public void goodInputPasses() throws Exception {
		// A dotted IPv4 route with a contiguous mask passes, as does "*" with an empty mask, and
		// an IPv6 route with prefix 64.
		RIPFilterBean oBean = open(new RIPFilter(newInterface(RIPConstant.IPv4, "10.1.1.1")));
		oBean.setDestinationRoute("10.2.0.0");
		oBean.setSubnetMask("255.255.255.0");
		oBean.verifyChanges();
		oBean.setDestinationRoute("*");
		oBean.setSubnetMask("");
		oBean.verifyChanges();
		oBean = open(new RIPFilter(newInterface(RIPConstant.IPv6, "fe80::1")));
		oBean.setDestinationRoute("2001:db8::");
		oBean.setPrefixLength("64");
		oBean.verifyChanges();
	}

	/**
	 * Passes only if verifyChanges throws for that element with sText inside the message; the
	 * message doubles as the assertion text, so a mismatch shows it.
	 */
	static void assertRefused(RIPFilterBean oBean, String sElement, String sText) {
		try {
			oBean.verifyChanges();
			fail("accepted");
		} catch (IllegalUserDataException e) {
			assertEquals(sElement, e.getFailingElement());
			assertTrue(e.getMessage(), e.getMessage().contains(sText));
		}
	}

	@Test
	public void badRouteMaskOrPrefixIsRefusedWithItsText() throws Exception {
		RIPFilterBean oBean = open(new RIPFilter(newInterface(RIPConstant.IPv4, "10.1.1.1")));
		oBean.setSubnetMask("255.255.255.0");
		// Three-part, non-numeric and empty routes all fail on the route element, and the message
		// quotes the route, e.g. destination route "abc".
		for (String sRoute : new String[] {"10.1.1", "abc", ""}) {
			oBean.setDestinationRoute(sRoute);
			assertRefused(oBean, RIPConstant.IDD_FILTER_DIALOG_DSTRTE.VALUE, "destination route \"" + sRoute + "\"");
		}
		oBean.setDestinationRoute("10.2.0.0");
		for (String sMask : new String[] {"255.0.255.0", "300.0.0.0"}) {
			oBean.setSubnetMask(sMask);
			assertRefused(oBean, RIPConstant.IDD_FILTER_DIALOG_SUBNETMASK.VALUE, sMask);
		}
		oBean = open(new RIPFilter(newInterface(RIPConstant.IPv6, "fe80::1")));
		oBean.setDestinationRoute("2001:db8::");
		// Prefix 0, 129 and non-numeric text all fail with text giving the range 1 to 128.
		for (String sPrefix : new String[] {"0", "129", "x"}) {
			oBean.setPrefixLength(sPrefix);
			assertRefused(oBean, RIPConstant.IDD_FILTER_DIALOG_PFXLEN.VALUE, "1 to 128");
		}
		// An IPv4 route on a filter of an IPv6 interface is refused on the route element.
		oBean.setDestinationRoute("10.2.0.0");
		assertRefused(oBean, RIPConstant.IDD_FILTER_DIALOG_DSTRTE.VALUE, "10.2.0.0");
	}

	@Test
	public void newFilterWhoseRouteTheInterfaceHasIsRefusedButAnEditIsNot() throws Exception {
		RIPInterface oInterface = newInterface(RIPConstant.IPv4, "10.1.1.1");
		// The existing filter nested in the interface is what a new filter with the same route
		// collides with.
		RIPFilter oExisting = RIPCommandsTest.newFilter(oInterface, "10.2.0.0", "255.255.0.0", "", "");
		oInterface.addNested(oExisting);
		RIPFilterBean oBean = open(new RIPFilter(oInterface));
		oBean.setDestinationRoute("10.2.0.0");
		oBean.setSubnetMask("255.255.0.0");
		assertRefused(oBean, RIPConstant.IDD_FILTER_DIALOG_DSTRTE.VALUE,
				"The RIP interface already has a filter for 10.2.0.0.");

		// The same route opened as an edit of the existing filter passes.
		oExisting.setNew(false);
		oExisting.setEditing(true);
		open(oExisting).verifyChanges();
	}

	@Test
	public void savedFilterListsAsARowAndGoesIntoItsInterfaceCommand() throws Exception {
		RIPInterface oInterface = newInterface(RIPConstant.IPv4, "10.1.1.1");
		RIPFilter oFilter = new RIPFilter(oInterface);
		RIPFilterBean oBean = open(oFilter);
		oBean.setDestinationRoute("10.2.0.0");
		oBean.setSubnetMask("255.255.0.0");
		oBean.verifyChanges();
		// After save the back-end filter holds the route, mask and default No send type, as the
		// interface command shows once the filter is nested.
		oBean.save();
		assertTrue(oBean.getWasSaved());
		assertArrayEquals(new String[] {"10.2.0.0", "255.255.0.0", "No send"}, titles(oBean.asRowTable()));
		oInterface.addNested(oFilter);
		assertTrue(oInterface.getRIPCmd().contains(" FILTER(('10.2.0.0' *NOSND '255.255.0.0') ) "));
		// load clears the saved flag.
		oBean.load();
		assertFalse(oBean.getWasSaved());

		// The row follows the bean's current fields without a save; with route "*" the mask column
		// is empty even though a mask was set before.
		oBean.setDestinationRoute("*");
		assertArrayEquals(new String[] {"*", "", "No send"}, titles(oBean.asRowTable()));
		// For IPv6 the second column holds the prefix length, here the default 128.
		RIPFilterBean oBean6 = open(new RIPFilter(newInterface(RIPConstant.IPv6, "fe80::1")));
		oBean6.setDestinationRoute("2001:db8::");
		assertArrayEquals(new String[] {"2001:db8::", "128", "No send"}, titles(oBean6.asRowTable()));
	}
}
