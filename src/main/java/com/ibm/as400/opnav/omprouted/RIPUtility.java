/*
 * Converts RIP dialog values into CL command words, checks filter dialog input and builds table
 * rows. Texts come from the RIP bundle in the context's locale; the converters map a localized
 * text back to the RIPConstant whose text it equals and emit that constant's name as a starred CL
 * word, and each check throws an IllegalUserDataException naming the panel element to flag.
 */
package com.ibm.as400.opnav.omprouted;

import com.ibm.as400.opnav.tcpipservers.OSPFAS400SystemToolkit;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;

import java.util.ResourceBundle;

/**
 * RIP texts, the conversions of panel values into CL values, the checks of the filter dialog and
 * the table row builder.
 */
public class RIPUtility {

	private static final String RIP_TEXTS = "com.ibm.as400.opnav.omprouted.RIPTexts";

	public static String getStringRIP(String sKey, ICciContext ctx) {
		return ResourceBundle.getBundle(RIP_TEXTS, ctx.getLocale()).getString(sKey);
	}

	/**
	 * The text of the key with {0}, {1}, ... filled from the arguments.
	 */
	public static String getString(String sKey, ICciContext ctx, String... asArgs) {
		String sText = getStringRIP(sKey, ctx);
		for (int i = 0; i < asArgs.length; i++) {
			// Placeholders are replaced one argument at a time; a placeholder with no matching
			// argument stays in the text.
			sText = sText.replace("{" + i + "}", asArgs[i]);
		}
		return sText;
	}

	public static String getBooleanToCmd(boolean bValue, ICciContext ctx) {
		return bValue ? "*YES" : "*NO";
	}

	/**
	 * The always, OSPF and never texts give *ALWAYS, *OSPF and *NEVER; an empty text gives *ALWAYS.
	 */
	public static String getConditionToCmd(String sCondition, ICciContext ctx) {
		return getTextToCmd(sCondition, ctx, RIPConstant.MRI_ALWAYS, RIPConstant.MRI_OSPF, RIPConstant.MRI_NEVER);
	}

	/**
	 * The receive-RIP texts give *ANY, *RIP1, *RIP2 and *NO; an empty text gives *ANY.
	 */
	public static String getIfcCmd(String sRcvRIP, ICciContext ctx) {
		return getTextToCmd(sRcvRIP, ctx, RIPConstant.MRI_ANY, RIPConstant.MRI_RIP1, RIPConstant.MRI_RIP2, RIPConstant.MRI_NO);
	}

	/**
	 * The no-send and no-receive texts give *NOSND and *NORCV; an empty text gives *NOSND.
	 */
	public static String getFilterTypeCmd(String sType, ICciContext ctx) {
		return getTextToCmd(sType, ctx, RIPConstant.MRI_NOSND, RIPConstant.MRI_NORCV);
	}

	/**
	 * The CL value of a text is "*" and its key without "MRI_". A text that is none of them gives
	 * the first one's value.
	 */
	private static String getTextToCmd(String sText, ICciContext ctx, RIPConstant... aeTexts) {
		// Every candidate is compared, so when two texts are equal the later one wins; a null or
		// unmatched text keeps the first candidate. Example: the text of MRI_OSPF gives "*" +
		// "OSPF" = "*OSPF".
		RIPConstant eFound = aeTexts[0];
		for (RIPConstant eText : aeTexts) {
			if (getStringRIP(eText.VALUE, ctx).equalsIgnoreCase(sText)) {
				eFound = eText;
			}
		}
		return "*" + eFound.VALUE.substring("MRI_".length());
	}

	/**
	 * *ALL when all routes are sent, else the chosen ones among *VIRTUAL *DEFAULT *DIRECT
	 * *TRIGGERED.
	 */
	public static String getSndOnlyCmd(boolean bAll, boolean bDefault, boolean bDirect, boolean bVIP,
			boolean bTriggered) {
		if (bAll) {
			return "*ALL";
		}
		// The words come out in this fixed order whatever the argument order: bDefault and
		// bTriggered give "*DEFAULT *TRIGGERED"; with nothing chosen the result is empty.
		String sCmd = (bVIP ? " *VIRTUAL" : "") + (bDefault ? " *DEFAULT" : "") + (bDirect ? " *DIRECT" : "")
				+ (bTriggered ? " *TRIGGERED" : "");
		return sCmd.trim();
	}

	/**
	 * The identifier must be the wildcard, where bAsteriskAllowed, or an address of the filter's
	 * RIP type.
	 */
	public static void validateIdentifer(RIPFilter oFilter, boolean bAsteriskAllowed, String sType,
			ICciContext ctx) throws IllegalUserDataException {
		String sId = oFilter.getIdentifier();
		if (bAsteriskAllowed && RIPConstant.ASTERISK.VALUE.equals(sId)) {
			return;
		}
		// Any RIP type other than IPv4 is checked as IPv6.
		if (!OSPFAS400SystemToolkit.isIPAddress(oFilter.getRIPType() == RIPConstant.IPv4 ? 4 : 6, sId)) {
			throw newException(getString(RIPConstant.MRI_INVALID_ROUTE.VALUE, ctx, sId, sType),
					RIPConstant.IDD_FILTER_DIALOG_DSTRTE);
		}
	}

	/**
	 * Refuses a filter whose unique id another filter of its RIP interface already has.
	 */
	public static void validateUniqueId(RIPFilter oFilter, String sMsgKey, ICciContext ctx)
			throws IllegalUserDataException {
		Object oOther = oFilter.getInterface().getNestedMap().get(oFilter.getUniqueId());
		// Finding the filter itself is allowed, so a filter being edited under its own route
		// passes.
		if (oOther != null && oOther != oFilter) {
			throw newException(getString(sMsgKey, ctx, oFilter.getUniqueId()), RIPConstant.IDD_FILTER_DIALOG_DSTRTE);
		}
	}

	/**
	 * The mask must be a dotted IPv4 mask whose one bits are contiguous from the left. The filter
	 * dialog passes no address to match it against and always requires the mask, so neither
	 * argument changes the check.
	 */
	public static void validateSubnetMask(String sMask, String sAddress, boolean bRequired, ICciContext ctx)
			throws IllegalUserDataException {
		if (OSPFAS400SystemToolkit.isIPAddress(4, sMask)) {
			int iMask = 0;
			// isIPAddress(4, ...) has already guaranteed four parts of 0 to 255, so parseInt
			// cannot fail and the parts fill the 32 bits exactly.
			for (String sByte : sMask.split("\\.")) {
				iMask = (iMask << 8) | Integer.parseInt(sByte);
			}
			if ((~iMask & (~iMask + 1)) == 0) {
				return;
			}
		}
		throw newException(getString(RIPConstant.MRI_INVALID_SUBNETMASK.VALUE, ctx, sMask),
				RIPConstant.IDD_FILTER_DIALOG_SUBNETMASK);
	}

	public static void validatePrefixLength(String sPrefixLen, ICciContext ctx) throws IllegalUserDataException {
		// An empty or non-numeric text becomes 0 and is refused like "129"; "64" passes.
		int iPrefixLen = OSPFAS400SystemToolkit.parseInt(sPrefixLen, 0);
		if (iPrefixLen < 1 || iPrefixLen > 128) {
			throw newException(getString(RIPConstant.MRI_INVALID_PREFIXLEN.VALUE, ctx),
					RIPConstant.IDD_FILTER_DIALOG_PFXLEN);
		}
	}

	private static IllegalUserDataException newException(String sMessage, RIPConstant eElement) {
		IllegalUserDataException oExc = new IllegalUserDataException(sMessage);
		oExc.setFailingElement(eElement.VALUE);
		return oExc;
	}

	/**
	 * One cell a column, named by the object's unique id and the column.
	 */
	public static ItemDescriptor[] buildRow(RIPASObject oObject, String... asCells) {
		ItemDescriptor[] aoRow = new ItemDescriptor[asCells.length];
		for (int i = 0; i < asCells.length; i++) {
			// Cell names are the unique id, ':' and the column, so the first cell of a filter for
			// route R is named "R:0"; UITableManager finds selected rows by that first-cell name.
			aoRow[i] = new ItemDescriptor(oObject.getUniqueId() + ":" + i, asCells[i]);
		}
		return aoRow;
	}
}
